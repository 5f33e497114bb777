package FenmeNex;

import javax.microedition.lcdui.Graphics;

/**
 * La clase opcions es la que muestra el usuario desde
 * que se inicializa el juego
 *
 */
public class Opcio {

	// TODO: Hacerlo más genérico y que se pueda añadir opciones de forma
	// genérica. Así me ahorro tener que hacer uno por cada opcion posible (de forma genérica)
	// supongo que no será muy complicado... la opcion seleccionada inicialmente se puede pasar por parametro y las siguientes no han de estar seleccionadas
	private static int ALTURA, AMPLADA;
	private int x,y;
	private boolean seleccionada; // TODO aqui podria usar una máscara de bits? (no son mas que 1,0)
	private int tipo;
	public final static int NOUJOC = 0;
	public final static int INSTRUCCIONS = 1;
	public final static int SORTIR = 2;

	AnimacioMenu animmenu = new AnimacioMenu ();

	public Opcio (int x_inicial, int y_inicial, int alt, int amp, int tipo) {

		// Static, so each new Opcio overwrites the size for all of them.
		ALTURA = alt;
		AMPLADA = amp;
		x = x_inicial;
		y = y_inicial;
		seleccionada = false;
		this.tipo = tipo;

	}

	public void marcaSeleccionada () {
		seleccionada = true;
	}

	public void marcaNoSeleccionada () {
		seleccionada = false;
	}

	public boolean estaSeleccionada() {
		return seleccionada;
	}

	// TODO pensar si no es mejor almacenar tb el String
	// Pinta la opcion segun su tipo
	public void update(Graphics m) {
		// x and y are not used when drawing. Each tipo has fixed text and box positions 20 px
		// apart, and an unknown tipo draws nothing.
		switch (tipo) {
			case NOUJOC:
				m.setColor(255,254,192);
				// MIDP treats anchor 0 as TOP|LEFT.
				m.drawString("Nuevo Juego",33,35,0);
				if (seleccionada)
					m.drawRoundRect(24, 35, 77, 16, 10, 5);
				break;
			case INSTRUCCIONS:
				m.setColor(255,254,192);
				m.drawString("Instrucciones",32,55,0);
				if (seleccionada)
					m.drawRoundRect(24, 55, 77, 16, 10, 5);
				break;
			case SORTIR:
				m.setColor(255,254,192);
				m.drawString("Salir",52,75,0);
				if (seleccionada)
					m.drawRoundRect(24, 75, 77, 16, 10, 5);
				break;
		}
	}

	public void paint(Graphics g) {
			update(g);
	}


}
