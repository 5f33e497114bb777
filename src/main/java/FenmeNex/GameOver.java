/*
 * Wraps the game-over picture at a fixed position set in the constructor; update and paint draw it
 * there.
 */
package FenmeNex;

import javax.microedition.lcdui.Graphics;

public class GameOver {

	private static int ALTURA;
	private static int AMPLADA;

	private int x;
	private int y;

	AnimacioGameOver gameOver = new AnimacioGameOver();

	public GameOver (int x_inicial, int y_inicial, int alt, int amp) {
		ALTURA = alt;
		AMPLADA = amp;
		x = x_inicial;
		y = y_inicial;
	}

	public void update(Graphics m) {

		gameOver.pintarGameOver(x,y,m);
	}

	protected void paint(Graphics g) {
		update(g);
	}
}
