package FenmeNex;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * La clase menu es l'encarregada de mostrar
 * el que interseca al usuari desde que l'aplicacio
 * s'inicia.
 *
 */
public class Menu extends Canvas implements Runnable {

	/**
	 * Static, so these are shared by every Menu. showNotify resets triat and sortir each time the
	 * menu is shown.
	 */
	private static int ALTURA, AMPLADA, x, y;
	private static boolean triat, sortir;
	private final static int X_NOUJOC = 52;
	private final static int X_SORTIR = 106;
	private static FenmeNexMain midlet;
	Image	offscreen;
	private boolean buffer1Actiu = true;
	public int nivellActual;
	public boolean mostrarLoading = false;
	private static boolean repintar;
	private Mapa nivell;
	private final static int MILLIS_PER_TICK = 60; // 60 ms


	Pantalla pantalla;
	Instruccio instruccions;
	Miner elMiner;
	Opcio opcioNouJoc, opcioSortir, opcioInstruccions;
	Thread miThread;
	AnimacioMenu animmenu = new AnimacioMenu ();

	public Menu(FenmeNexMain m, int nivellAct) {

		ALTURA = getHeight();
		AMPLADA = getWidth();
		midlet = m;
		nivellActual = nivellAct;

	}

	private void pintarFons(Graphics g) {

		g.setColor(0, 0, 0);
		g.fillRect(0, 0, 128, 128);
	}

	private void pintarOpcions (Graphics g) {

		opcioNouJoc.update(g);
		opcioInstruccions.update(g);
		opcioSortir.update(g);
	}

	/**
	 * Always fills a fixed 128x128 area. The ALTURA and AMPLADA read in the constructor are not
	 * used here.
	 */
	public void paint(Graphics g) {

		// Utilizar el buffer que toca
		if (offscreen != null) {
			g = offscreen.getGraphics();
		}
		if (!mostrarLoading) {
			// Pintar un fondo
			pintarFons(g);
			// Dibujar las opciones del menu
			pintarOpcions(g);
			// Poner un recuadro en el botón seleccionado
			if (opcioNouJoc.estaSeleccionada())
				g.drawRoundRect(24, 35, 77, 16, 10, 5);
		// Pintamos loading para que se pueda ver
		}
		else {
			// Cleared on the first paint, so "Cargando..." shows for one frame and later repaints
			// draw the menu again.
			mostrarLoading = false;
			// Pintar fondo negro
			g.setColor(0,0,0);
			g.fillRect(0,0,128,128);
			// Pintar el loading
			g.setColor(255,254,190);
			g.drawString("Cargando...",35,64,0);
		}
	}

	/*
	 ***********************************************************************************
	 ***********************************************************************************
	 CONTROL DE LO QUE OCURRE CUANDO LLAMO AL MIDLET
	 ***********************************************************************************
	 ***********************************************************************************
	 */

	protected void showNotify() {
		// Se muestra la pantalla del menu
		triat = false;
		sortir = false;
		if (opcioNouJoc == null)
			opcioNouJoc = new Opcio (2, 82, 8, 52, Opcio.NOUJOC);
		if (opcioInstruccions == null)
			opcioInstruccions = new Opcio (48, 96, 6, 58, Opcio.INSTRUCCIONS);
		if (opcioSortir == null)
			opcioSortir = new Opcio (X_SORTIR, 106, 6, 20, Opcio.SORTIR);
		// A Thread can be started only once. This relies on hideNotify having nulled miThread,
		// since a second start on the same Thread throws IllegalThreadStateException.
		if (miThread == null) {
			// Nuevo hilo solo para el menu
			miThread = new Thread(this);
		}
		// La primera es la seleccionada
		opcioNouJoc.marcaSeleccionada();
		miThread.start();

	}

	protected void hideNotify() {
		// Hay cambio de pantalla de Menu a Pantalla
		if (miThread != null) {
			miThread = null;
			triat = false;
			sortir = false;
			opcioNouJoc = null;
			opcioInstruccions = null;
			opcioSortir = null;
		}

	}

	public void run() {

		// En el nivel 1 se espera la eleccion del menu; en otro nivel se carga directamente la fase
		if (nivellActual == 1) {

			// Control de tiempo para que vaya un poco más fino el motor gráfico
			try {
			        while (!triat) {
				            // hideNotify clears miThread, so a thread no longer current stops here.
				            if (miThread != Thread.currentThread()) return;
				            long startTime = System.currentTimeMillis();
				            repaint();
				            // Esperar lo que falte para completar MILLIS_PER_TICK
				            long timeTaken = System.currentTimeMillis() - startTime;
				            // repaint only queues a paint, so timeTaken is usually near zero and
				            // each pass waits close to 60 ms.
				            if (timeTaken < MILLIS_PER_TICK) {
				                // wait needs the monitor of this, or it throws
				                // IllegalMonitorStateException.
				                synchronized (this) {
				                    wait(MILLIS_PER_TICK - timeTaken);
				                }
				            }
			        }
			    } catch (InterruptedException ex) {
			    }


			// Si el solicitado es el sorir
			if (opcioSortir.estaSeleccionada())
				midlet.destroyApp(false);

			// Si el solicitado son las intrucciones
			else if (opcioInstruccions.estaSeleccionada()) {
				instruccions = new Instruccio (midlet,this);
				Display.getDisplay(midlet).setCurrent(instruccions);
			}

			// Si el solicitado es el nuevo juego
			else if (opcioNouJoc.estaSeleccionada()) {
				pantalla = new Pantalla (midlet,this,nivellActual);
				Display.getDisplay(midlet).setCurrent(pantalla);
			}

		}

		else {

			mostrarLoading = true;
			// serviceRepaints blocks until the queued paint is done, so the loading text is on
			// screen before the Pantalla constructor runs.
			repaint();
			serviceRepaints();
			pantalla = new Pantalla (midlet,this,nivellActual);
			Display.getDisplay(midlet).setCurrent(pantalla);
		}

	}

	public void keyPressed(int keyCode) {

		// getGameAction maps device keys, so any key the device assigns to UP, DOWN or FIRE works.
		int code = getGameAction(keyCode);

		switch (code) {

		// Moves stop at the first and last option with no wrap, and exactly one option stays
		// selected.
		case Canvas.UP:
			if (opcioInstruccions.estaSeleccionada()) {
				opcioInstruccions.marcaNoSeleccionada();
				opcioNouJoc.marcaSeleccionada();
			}
			else if (opcioSortir.estaSeleccionada()) {
				opcioSortir.marcaNoSeleccionada();
				opcioInstruccions.marcaSeleccionada();
			}
			break;

		case Canvas.DOWN:
			if (opcioNouJoc.estaSeleccionada()) {
				opcioInstruccions.marcaSeleccionada();
				opcioNouJoc.marcaNoSeleccionada();
			}
			else if (opcioInstruccions.estaSeleccionada()) {
				opcioSortir.marcaSeleccionada();
				opcioInstruccions.marcaNoSeleccionada();
			}
			break;

		case Canvas.FIRE:
			// This only ends the wait loop in run, which then reads the selected option.
			triat = true;
			break;

		default:
			break;
		}

	}

}
