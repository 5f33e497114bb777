package FenmeNex;

import java.util.Vector;
import java.util.function.BooleanSupplier;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;

import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/**
 * Runs FenmeNexMain in MicroEmulator's headless phone, in this JVM, and presses its keys.
 */
class Telefon {

	/** Uncaught exceptions of the threads started since the last arrencar. */
	static final Vector excepcions = new Vector();
	private static long primerFil;

	static {
		Thread.setDefaultUncaughtExceptionHandler((t, e) -> {
			if (t.getId() > primerFil)
				excepcions.addElement(t.getName() + ": " + e);
		});
	}

	/** Starts a new FenmeNexMain and returns its menu once it is on the screen. */
	static Menu arrencar() {
		primerFil = new Thread().getId();
		excepcions.removeAllElements();
		Headless.main(new String[] { "--rms", "memory", "--appclassloader", "system", "FenmeNex.FenmeNexMain" });
		esperar("the menu", () -> actual() instanceof Menu && ((Menu) actual()).miThread != null);
		return (Menu) actual();
	}

	/** Picks Nuevo Juego on the menu and returns level 1 once the miner has landed. */
	static Pantalla jugar() {
		tecla(Canvas.FIRE);
		return nivell(null);
	}

	/** Waits for a level other than the one given, until its miner has landed on the floor. */
	static Pantalla nivell(Pantalla anterior) {
		esperar("a level", () -> actual() instanceof Pantalla && actual() != anterior);
		Pantalla p = (Pantalla) actual();
		esperar("the landing", () -> p.elMiner != null && p.elMiner.y == 104 && p.elMiner.estaTalonada());
		return p;
	}

	/** Opens the door and puts the miner in it; the level's loop does the rest. */
	static void sortir(Pantalla p, int x, int y) {
		p.nivell.porta.obrirPorta();
		posar(p.elMiner, x, y);
	}

	static void posar(Miner m, int x, int y) {
		m.y = y;
		m.x = x;
	}

	/** Puts another screen over the one given, as a call would, and then shows the given one again. */
	static void tapar(Displayable d) {
		Display display = Display.getDisplay(MIDletBridge.getCurrentMIDlet());
		display.setCurrent(new Form("Trucada"));
		esperar("the other screen", () -> actual() instanceof Form);
		dormir(200);
		display.setCurrent(d);
		esperar("the screen again", () -> actual() == d);
	}

	static Displayable actual() {
		return Display.getDisplay(MIDletBridge.getCurrentMIDlet()).getCurrent();
	}

	static void premer(int accio) {
		MIDletBridge.getMIDletAccess().getDisplayAccess().keyPressed(((Canvas) actual()).getKeyCode(accio));
	}

	static void deixar(int accio) {
		MIDletBridge.getMIDletAccess().getDisplayAccess().keyReleased(((Canvas) actual()).getKeyCode(accio));
	}

	/** Presses and releases a key, and waits until the phone has handled both. */
	static void tecla(int accio) {
		premer(accio);
		deixar(accio);
		boolean[] fet = new boolean[1];
		Display.getDisplay(MIDletBridge.getCurrentMIDlet()).callSerially(() -> fet[0] = true);
		esperar("the key", () -> fet[0]);
	}

	/** Waits up to ten seconds for the condition, and fails when it never holds. */
	static void esperar(String que, BooleanSupplier condicio) {
		long fi = System.currentTimeMillis() + 10000;
		while (!condicio.getAsBoolean()) {
			if (System.currentTimeMillis() > fi)
				throw new AssertionError("never: " + que);
			dormir(10);
		}
	}

	static void dormir(long ms) {
		try {
			Thread.sleep(ms);
		} catch (InterruptedException e) {
			throw new RuntimeException(e);
		}
	}
}
