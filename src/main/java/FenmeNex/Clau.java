package FenmeNex;

import javax.microedition.lcdui.Graphics;

public class Clau {

	/**
	 * Static: every new Clau overwrites the size for all keys, so all keys must share one size.
	 */
	private static int ALTURA;
	private static int AMPLADA;

	public int x;
	public int y;
	public boolean repintarFons;

	private boolean agafada;
	/**
	 * Starts true, so the first update both draws and advances; the image changes on every second
	 * call.
	 */
	private boolean proximFrame = true;

	AnimacioClau clau = new AnimacioClau();

	public Clau (int x_inicial, int y_inicial, int alt, int amp) {
		ALTURA = alt;
		AMPLADA = amp;
		x = x_inicial;
		y = y_inicial;
		agafada = false;
		repintarFons = true;
	}

	// Permet consultar la posició en la qual es troba la clau
	public int getX() {
		return x;
	}
	public int getY() {
		return y;
	}
	public void marcaAgafada() {
		agafada = true;
	}
	public void marcaLliure() {
		agafada = false;
	}
	public boolean agafada() {
		return agafada;
	}

	public void update(Graphics m) {
		clau.pintarClau(x, y, m);
		// L'animació avança un frame cada dues crides
		if (proximFrame)
		{
			clau.nextFrame();
			proximFrame = false;
		}
		else
			proximFrame = true;
	}

	protected void paint(Graphics g) {
		update(g);
	}

	//	Detecta la col·lisió de la clau amb el miner. 
	//	Rep les seves coordenades i dimensions. 
	public boolean colisio(int x, int y, int amp, int alt)
	{
		// A key already taken never collides again until marcaLliure. Example: a key at x=10 with
		// AMPLADA 8 and a miner at x=12 with amp 16 gives right edge 18, which lies in 12..28, so
		// it is a hit.
		if (!agafada) {
			// Cas 1: alguna part d'algun filat es troba entre el minerY i miner Y+ALTURA
			if (((this.y >= y && this.y <= y+alt) || (this.y+ALTURA >= y && this.y+ALTURA <= y+alt))) 
			{
				// Cas 1: La meva part esquerra entre el miner esquerra i el miner dreta
				if (this.x >= x && this.x < x+amp)
					return true;
				// Cas 2: La meva part dreta entre el miner esquerra i el miner dreta
				else if (this.x+AMPLADA >= x && this.x+AMPLADA <= x+amp)
					return true;
				// Cas 3: La meva part dreta | part esquerra estan a la vora de les del miner
				else if (this.x <= x && this.x+AMPLADA >= x+amp)
					return true;
			}
		}
		return false;
	}
}
