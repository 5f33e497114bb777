/*
 * Moves and draws one enemy along a back-and-forth path: the constructor picks an animation by
 * tipus, moure shifts the position by velocitat, reports it to the map and toggles direction after
 * longitud units, and update draws the current frame. Static types get no animation, so they are
 * neither drawn nor moved.
 */
package FenmeNex;

import javax.microedition.lcdui.Graphics;

public class Enemic {

	private static int ALTURA;
	private static int AMPLADA;

	private int recorregut;
	private int longitud;
	private int velocitat;
	public int tipus;
	/**
	 * When true, VERTICAL enemies move up (y decreases) and HORITZONTAL enemies move right (x
	 * increases).
	 */
	private boolean sentitPositiu;

	public static final int ESTATIC_ADALT = 0;
	public static final int ESTATIC_ABAIX = 1;
	public static final int VERTICAL = 2;
	public static final int HORITZONTAL = 3;

	public int x;
	public int y;
	Graphics m;

	AnimacioBomba bomba;
	AnimacioMurci murci;
	private Mapa mapa;

	public Enemic (int x_inicial, int y_inicial, int alt, int amp, int longitud, int velocitat, int tipus, boolean sentit, Mapa nivell) {
		ALTURA = alt;
		AMPLADA = amp;

		x = x_inicial;
		y = y_inicial;

		this.tipus = tipus;
		sentitPositiu = sentit;

		recorregut = 0;
		this.longitud = longitud;
		this.velocitat = velocitat;

		mapa = nivell;

		switch (tipus) {
		case VERTICAL:
			murci = new AnimacioMurci();
			break;
		case HORITZONTAL:
			bomba = new AnimacioBomba();
			break;
		default://ESTATIC
			break;
		}						
	}

	public void update(Graphics m) {	
		switch (tipus) {
		case VERTICAL:
			murci.pintarEnemic(x, y, m);
			break;
		case HORITZONTAL:
			bomba.pintarEnemic(x, y, m);
			break;
		default://ESTATIC
			break;
		}
	}

	protected void paint(Graphics g) {
		update(g); 
	}

	public void moure() {
		// Donem moviment segons el sentit del mateix
		if (sentitPositiu) {
			if (tipus == VERTICAL) {
				y = y - velocitat;
				mapa.estatEnemics.actualitzaVerticalUp(x, y);
			}
			else if (tipus == HORITZONTAL) {
				x = x + velocitat;
				mapa.estatEnemics.actualitzaHoritzontalRight(x, y);
			}
		}
		else {
			if (tipus == VERTICAL) {
				y = y + velocitat;
				mapa.estatEnemics.actualitzaVerticalDown(x, y);
			}
			else if (tipus == HORITZONTAL) {
				x = x - velocitat;
				mapa.estatEnemics.actualitzaHoritzontalLeft(x, y);
			}
		}
		// The distance is counted even for static types, but canviarSentit only resets it for the
		// moving ones.
		recorregut += velocitat;

		if (canviarSentit())
			sentitPositiu = ! sentitPositiu;

		switch (tipus) {
		case VERTICAL:
			murci.nextFrame();
			break;
		case HORITZONTAL:
			bomba.nextFrame();
			break;
		default://ESTATIC
			break;
		}
	}

	private boolean canviarSentit() {
		// The test is exact equality. With velocitat 2 and longitud 10, five moves bring
		// recorregut to 10; it then resets to 0 and the direction flips.
		if (tipus == VERTICAL && recorregut == longitud) {
			recorregut = 0;
			return true;
		}
		else if (tipus == HORITZONTAL && recorregut == longitud) {
			recorregut = 0;
			return true;
		}
		return false;
	}
}
