package FenmeNex;

import static FenmeNex.Telefon.*;
import static org.junit.Assert.*;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Image;

import org.junit.After;
import org.junit.Test;
import org.microemu.MIDletBridge;

/**
 * One test a job of the game, each through a new FenmeNexMain in the headless phone.
 */
public class FeinesTest {

	@After
	public void capFilAcabaEnExcepcio() {
		assertTrue(excepcions.toString(), excepcions.isEmpty());
	}

	@Test
	public void arrencaAlMenuAmbNuevoJuegoTriat() {
		Menu menu = arrencar();
		assertTrue(menu.opcioNouJoc.estaSeleccionada());
		assertFalse(menu.opcioInstruccions.estaSeleccionada());
		assertFalse(menu.opcioSortir.estaSeleccionada());
	}

	@Test
	public void amuntIAvallMouenLaTriaFinsAlsExtrems() {
		Menu menu = arrencar();
		Opcio[] opcions = { menu.opcioNouJoc, menu.opcioInstruccions, menu.opcioSortir };
		int[] tecles = { Canvas.UP, Canvas.DOWN, Canvas.DOWN, Canvas.DOWN, Canvas.UP };
		int[] triades = { 0, 1, 2, 2, 1 };
		for (int i = 0; i < tecles.length; i++) {
			tecla(tecles[i]);
			for (int j = 0; j < opcions.length; j++)
				assertEquals("after key " + i + ", option " + j, j == triades[i], opcions[j].estaSeleccionada());
		}
		// A screen over the menu ends its thread; shown again, the menu waits with one new thread.
		Thread fil = menu.miThread;
		tapar(menu);
		esperar("the old thread's end", () -> !fil.isAlive());
		assertNotNull(menu.miThread);
	}

	@Test
	public void instruccionsIVolverTornenAlMenu() {
		Menu menu = arrencar();
		tecla(Canvas.DOWN);
		tecla(Canvas.FIRE);
		esperar("the instructions", () -> actual() instanceof Instruccio);
		Instruccio instruccions = (Instruccio) actual();
		esperar("Volver", () -> instruccions.backCommand != null);
		assertEquals("Volver", instruccions.backCommand.getLabel());
		assertNotNull(instruccions.imatge);
		// Covered by another screen and shown again, it has its picture and Volver.
		tapar(instruccions);
		esperar("Volver again", () -> instruccions.backCommand != null);
		assertNotNull(instruccions.imatge);
		MIDletBridge.getMIDletAccess().getDisplayAccess().commandAction(instruccions.backCommand, instruccions);
		esperar("the menu again", () -> actual() == menu && menu.miThread != null);
		assertTrue(menu.opcioNouJoc.estaSeleccionada());
	}

	@Test
	public void salirAcabaElMidlet() throws InterruptedException {
		Menu menu = arrencar();
		javax.microedition.midlet.MIDlet midlet = MIDletBridge.getCurrentMIDlet();
		Thread filDelMenu = menu.miThread;
		tecla(Canvas.DOWN);
		tecla(Canvas.DOWN);
		tecla(Canvas.FIRE);
		filDelMenu.join(5000);
		assertFalse(filDelMenu.isAlive());
		assertNull(MIDletBridge.getMIDletContext(midlet));
	}

	@Test
	public void nuevoJuegoComencaElNivell1() {
		Menu menu = arrencar();
		Pantalla p = jugar();
		assertEquals(1, menu.nivellActual);
		assertNotNull(p.nivell.fase);
		assertEquals(3, p.nivell.claus.size());
		assertEquals(3, p.nivell.enemics.size());
		assertEquals(3, p.elMiner.numeroVides());
		// From the origin (110,100) the miner steps off to the left and lands on the floor.
		assertEquals(108, p.elMiner.x);
		Enemic enemic = (Enemic) p.nivell.enemics.elementAt(0);
		int x = enemic.x;
		esperar("the enemies' frames", () -> enemic.x != x);
		// A screen over the level ends its thread; shown again, the level starts afresh.
		Thread fil = p.miThread;
		tapar(p);
		esperar("the old thread's end", () -> !fil.isAlive());
		esperar("the landing again", () -> p.elMiner != null && p.elMiner.y == 104 && p.elMiner.estaTalonada());
	}

	@Test
	public void elMinerCaminaBotaCauIAterra() {
		arrencar();
		Miner m = jugar().elMiner;
		// GAME_C from (108,104) jumps left onto the block whose top is row 114.
		tecla(Canvas.GAME_C);
		esperar("the landing on the block", () -> !m.estaBotant() && m.y == 92);
		int x = m.x;
		assertTrue(x < 108);
		// RIGHT walks to the block's edge, and the miner falls off it to the floor.
		premer(Canvas.RIGHT);
		esperar("the fall off the ledge", () -> m.y == 104 && m.estaTalonada());
		deixar(Canvas.RIGHT);
		assertTrue(m.x > x);
		int x2 = m.x;
		tecla(Canvas.UP);
		esperar("the rise", () -> m.y < 90);
		esperar("the landing", () -> !m.estaBotant() && m.y == 104);
		assertEquals(x2, m.x);
		tecla(Canvas.GAME_D);
		esperar("the jump right", () -> !m.estaBotant() && m.y == 104);
		assertTrue(m.x > x2 + 10);
		// LEFT walks while held and stops against the block (columns 42..93).
		premer(Canvas.LEFT);
		esperar("the wall", () -> m.x == 93);
		dormir(200);
		assertEquals(93, m.x);
		deixar(Canvas.LEFT);
	}

	@Test
	public void unEnemicTreuUnaVidaIReiniciaElNivell() {
		arrencar();
		Pantalla p = jugar();
		Miner m = p.elMiner;
		Clau clau = (Clau) p.nivell.claus.elementAt(0);
		posar(m, 8, 4);
		esperar("the key", () -> clau.agafada());
		p.nivell.porta.obrirPorta();
		// On the top-left platform, in the path of the bomb that goes along row 32.
		posar(m, 40, 20);
		esperar("a life lost", () -> m.numeroVides() == 2);
		esperar("the miner at the origin", () -> m.x == 108 && m.y == 104);
		assertFalse(clau.agafada());
		assertEquals(3, p.nivell.numeroClausRestants());
		assertFalse(p.nivell.porta.portaOberta());
		// The key freed again can be taken again.
		posar(m, 8, 4);
		esperar("the key again", () -> clau.agafada());
	}

	@Test
	public void lesTresClausObrenLaPorta() {
		arrencar();
		Pantalla p = jugar();
		int[][] llocs = { { 8, 4 }, { 8, 60 }, { 82, 92 } };
		for (int i = 0; i < llocs.length; i++) {
			assertFalse(p.nivell.porta.portaOberta());
			posar(p.elMiner, llocs[i][0], llocs[i][1]);
			int resten = 2 - i;
			esperar("key " + i, () -> p.nivell.numeroClausRestants() == resten);
			assertTrue(((Clau) p.nivell.claus.elementAt(i)).agafada());
		}
		assertTrue(p.nivell.porta.portaOberta());
		// Each key taken leaves none of its cells behind.
		for (int i = 0; i < 128; i++)
			for (int j = 0; j < 128; j++)
				assertFalse(i + "," + j, p.nivell.estatClaus.matrix[i][j]);
	}

	@Test
	public void laPortaObertaPortaAlNivell2() {
		Menu menu = arrencar();
		Pantalla p1 = jugar();
		sortir(p1, 6, 104);
		Pantalla p2 = nivell(p1);
		assertEquals(2, menu.nivellActual);
		assertEquals(8, p2.nivell.origen_x);
		assertEquals(3, p2.nivell.claus.size());
		assertEquals(6, p2.elMiner.x);
	}

	@Test
	public void laDarreraVidaPerdudaMostraGameOverIElMenu() {
		Menu menu = arrencar();
		Pantalla p = jugar();
		Miner m = p.elMiner;
		m.reduirVides();
		m.reduirVides();
		// The level's hazard cell on the block, at (66,104).
		posar(m, 68, 92);
		Image pantalla = Image.createImage(128, 128);
		int[] pixel = new int[1];
		esperar("the game over picture", () -> {
			p.paint(pantalla.getGraphics());
			pantalla.getRGB(pixel, 0, 1, 64, 64, 1, 1);
			return (pixel[0] & 0xffffff) == 0x800000;
		});
		assertEquals(0, m.numeroVides());
		esperar("the menu", () -> actual() == menu);
		assertEquals(1, menu.nivellActual);
		dormir(500);
		assertSame(menu, actual());
	}

	@Test
	public void sortirDelNivell2TornaAlMenu() {
		Menu menu = arrencar();
		Pantalla p1 = jugar();
		sortir(p1, 6, 104);
		sortir(nivell(p1), 106, 14);
		esperar("the menu", () -> actual() == menu);
		assertEquals(1, menu.nivellActual);
		dormir(500);
		assertSame(menu, actual());
	}
}
