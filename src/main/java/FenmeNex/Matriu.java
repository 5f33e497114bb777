package FenmeNex;

/**
 * La clase matriz es la encargada de tener el control de las
 * colisiones entre el personaje principal, el mapa y sus elementos
 */
public class Matriu {

	// contiene todos los posibles pixeles que un objetivo podria tener
	// en pantalla, para detectar si existe colision o no hay que mirar
	// si en esos pixeles existe algun objeto y si algun otro objeto
	// se encuentra en el "rango de deteccion de colision" de algun
	// pixel de alguno de los objetos. Hay que mirar si el objetivo se
	// mueve hacia alguno de estos pixeles para determinar si entonces
	// entrara en conflicto con algun otro objeto o no
	// todos aquellos pixeles que contienen a un objetivo contendran un
	// valor true y aquellos que no tengan ningun objetivo contendran false
	// por defecto
	public boolean matrix[][] = new boolean[128][128];

	/**
	 * Marks columns x+1..x+amp and rows y+1..y+alt. So (6,6,10,10) sets 7..16 both ways, and x+amp
	 * and y+alt must be at most 127.
	 */
	public void omplir (int x, int y, int alt, int amp) {

		// completa los pixeles correspondientes a los objetos tanto del mapa como
		// los valores de la altura y el ancho de deteccion de colision se establecen
		int x2 = x+1;
		int y2 = y+1;
		int amp2 = x2+amp;
		int alt2 = y2+alt;
		for (int i=x2; i<amp2; i++)
			for (int j=y2; j<alt2; j++)
				matrix[i][j] = true;
	}

	/**
	 * No offset here: marks columns x..x+amp-1 and rows y..y+alt-1.
	 */
	public void omplirParets (int x, int y, int alt, int amp) {

		int amp2 = x+amp;
		int alt2 = y+alt;
		for (int i=x; i<amp2; i++)
			for (int j=y; j<alt2; j++)
				matrix[i][j] = true;
	}

	public void inicialitza () {
		for (int i=127; i>=0; i--)
			for (int j=127; j>=0; j--)
				matrix[i][j] = false;
	}

	/**
	 * y is the position after a one-pixel step up. It adds row y+1 and drops row y+9 over columns
	 * x+1..x+8, leaving the block that omplir(x,y,8,8) would mark.
	 */
	public void actualitzaVerticalUp (int x, int y) {

		int x2 = x+1;
		int x3 = x+9;
		int y2 = y+1;
		int y3 = y+9;
		for (int i=x2; i<x3; i++) {
			matrix[i][y2] = true;
			matrix[i][y3] = false;
		}

	}

	/**
	 * Same for a one-pixel step down: drops row y and adds row y+8.
	 */
	public void actualitzaVerticalDown (int x, int y) {

		int x2 = x+1;
		int x3 = x+9;
		int y2 = y+8;
		for (int i=x2; i<x3; i++) {
			matrix[i][y] = false;
			matrix[i][y2] = true;
		}
	}

	/**
	 * x is the position after a two-pixel step right. Sets columns x+7 and x+8 and clears x-1 and
	 * x over rows y..y+9, so x must be at least 1.
	 */
	public void actualitzaHoritzontalRight (int x, int y) {

		int y2 = y+10;
		int x2 = x+8;
		int x3 = x+7;
		int x4 = x-1;
		for (int i=y; i<y2; i++) {
			matrix[x2][i] = true;
			matrix[x3][i] = true;
			matrix[x][i] = false;
			matrix[x4][i] = false;
		}
	}

	/**
	 * Mirror of the right step: clears x+9 and x+10, and sets x+1 and x+2.
	 */
	public void actualitzaHoritzontalLeft (int x, int y) {

		int y2 = y+10;
		int x2 = x+10;
		int x3 = x+9;
		int x4 = x+1;
		int x5 = x+2;
		for (int i=y; i<y2; i++) {
			matrix[x2][i] = false;
			matrix[x3][i] = false;
			matrix[x4][i] = true;
			matrix[x5][i] = true;
		}
	}

	/**
	 * Samples only the outline of the box x..x+6, y..y+22, every second pixel. Corners are
	 * included because 6 and 22 are even.
	 */
	public boolean ferirMiner (int x, int y) {

		int x2 = x+6;
		int y2 = y+22;

		for (int i=x; i<=x2;i+=2) {
			if ((matrix[i][y]) || (matrix[i][y2])) {
				return true;
			}
		}
		for (int i=y; i<=y2;i+=2) {
			if ((matrix[x][i]) || (matrix[x2][i])) {
				return true;
			}
		}

		return false;
	}

	/**
	 * Clears the block that omplir(x,y,10,10) marks for a key.
	 */
	public void borrarClau (int x, int y) {

		int x2 = x+1;
		int x3 = x+11;
		int y2 = y+1;
		int y3 = y+11;
		for (int i=x2; i<x3; i++) {
			for (int j=y2; j<y3;j++) {
				matrix[i][j] = false;
			}
		}

	}

	/**
	 * Probes the column just past the box, x+amp+1, at rows y+4, y+6, ... below y+alt-2. With alt
	 * 22 that is rows y+4..y+18, so rows near the head and feet are not probed.
	 */
	public boolean colisionaDreta (int x, int y, int alt, int amp) {

		// La deteccion de colision consiste en comprobar los pixeles del contorno
		// de la imagen que queremos mover con los pixeles que hay en el siguiente
		// paso. Si los pixeles coinciden significa que detectamos una colision

		int y2 = y+4;
		int y3 = y+alt-2;
		int x2 = x+amp+1;
		for (int i=y2; i<y3; i+=2) {
			if (matrix[x2][i]) {
				return true;
			}
		}
		return false;
	}

	public boolean colisionaEsquerra (int x, int y, int alt, int amp) {

		int y2 = y+4;
		int y3 = y+alt-2;
		int x2 = x-1;
		for (int i=y2; i<y3; i+=2) {
			if (matrix[x2][i]) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Reads row y-1, so y must be at least 1.
	 */
	public boolean colisionaAdalt (int x, int y, int alt, int amp) {

		int x2 = x+2;
		int x3 = x+amp-2;
		int y2 = y-1;
		for (int i=x2; i<=x3; i+=2) {
			if (matrix[i][y2]) {
				return true;
			}
		}
		return false;
	}


	/**
	 * Probes row y+alt at x+2, x+4, ... up to x+amp-2. With amp 6 only x+2 and x+4 are read.
	 */
	public boolean colisionaAbaix (int x, int y, int alt, int amp) {

		int x2 = x+2;
		int x3 = x+amp-2;
		int y2 = y+alt;
		for (int i=x2; i<=x3; i+=2) {
			if (matrix[i][y2]) {
				return true;
			}
		}
		return false;
	}



}
