package FenmeNex;

import java.util.Vector;

import javax.microedition.lcdui.Image;

/**
 * La clase Mapa es la responsable de la aparencia y
 * funcionamiento correcto de todos los elementos del mapa.
 * Las plataformas, enemigos, vidas, claves y la puerta la define
 * esta clase
 */
public class Mapa {

	// Nivel
	public Image fase = null;
	// Matrices de ocupaciones para la deteccion
	public Matriu estatPantalla = new Matriu();
	public Matriu estatEnemics = new Matriu();
	public Matriu estatClaus = new Matriu();
	// Puerta
	public Porta porta;
	// Vectores de elementos
	public Vector vides = new Vector();
	public Vector enemics = new Vector();
	public Vector claus = new Vector();
	/**
	 * Static, so every Mapa shares the count. Only fase1Claus and fase2Claus reset it to 3, so
	 * building a level 0 or 3 map keeps the previous value.
	 */
	public static int num_claus = 0;
	// Puntos de origen
	public int origen_x, origen_y;

	/**
	 * nivel 0 is the title screen with walls only. nivel 3 sets just the image, so porta stays
	 * null, the origin is (0,0) and all grids stay clear. Any other value builds nothing.
	 */
	public Mapa (int nivel) {

		 switch (nivel) {
			 case 0: fase = makeImage("/FenmeNex/Misc/Caratula.png");
			 		origen_x = 20;
			 		origen_y = 50;
			 		fase0Plataformes();
			 		break;
			 case 1: fase = makeImage("/FenmeNex/Pantalles/Pantalla1.png");
			 		origen_x = 110;
			 		origen_y = 100;
			 		fase1Vides();
			 		fase1Porta();
			 		fase1Claus();
			 		fase1Plataformes();
			 		fase1Enemics();
			 		break;
			 case 2: fase = makeImage("/FenmeNex/Pantalles/Pantalla2.png");
			 		origen_x = 8;
			 		origen_y = 100;
			 		fase2Vides();
			 		fase2Porta();
			 		fase2Claus();
			 		fase2Plataformes();
			 		fase2Enemics();
			 		break;
			 case 3: fase = makeImage("/FenmeNex/Pantalles/Pantalla3.png");
			 		break;
			 default: break;
		 }

	}

	/**
	 * Returns null when the resource can't be loaded. The exception is dropped, so a null fase
	 * must be allowed for.
	 */
	private static Image makeImage(String filename) {

		Image image = null;

		try {
			image = Image.createImage(filename);
		} catch (Exception e) {}

		return image;
	}


	// TODO: Programar el resto de fases

	/**
	 * Pantalla 1
	 */

	public void fase1Vides () {

		Vida laVida = new Vida(52,118,8,8);
		vides.addElement(laVida);
		laVida = new Vida(66,118,8,8);
		vides.addElement(laVida);
		laVida = new Vida(78,118,8,8);
		vides.addElement(laVida);
	}

	public void fase1Porta () {
		porta = new Porta(9,99,27,9);
	}

	public void fase1Claus () {

		estatClaus.inicialitza();
		// omplir desplaza un pixel el recuadro de colision respecto
		// a las coordenadas de la clave
		estatClaus.omplir(6,6,10,10);
		// For example the key at (6,64) marks columns 7..16 and rows 65..74 in estatClaus.
		estatClaus.omplir(6,64,10,10);
		estatClaus.omplir(80,84,10,10);
		Clau laClau = new Clau(6,6,10,10);
		claus.addElement(laClau);
		laClau = new Clau(6,64,10,10);
		claus.addElement(laClau);
		laClau = new Clau(80,84,10,10);
		claus.addElement(laClau);
		// Tenemos 3 claus para recoger
		num_claus = 3;
	}

	public void reduirClaus () {
		num_claus--;
	}

	public int numeroClausRestants () {
		return num_claus;
	}



	public void fase1Enemics () {

		estatEnemics.inicialitza();
		estatEnemics.omplir(4,32,8,8);
		estatEnemics.omplir(88,8,8,8);
		estatEnemics.omplir(30,101,8,8);
		estatEnemics.omplir(32,116,8,8);
		// enemigos extra
		estatEnemics.omplir(66,104,8,8);
		estatEnemics.omplir(20,2,8,8);
		estatEnemics.omplir(50,2,8,8);

		// Each Enemic starts on the cell marked for it above, so moving one means changing both
		// places.
		Enemic lEnemic = new Enemic (4,32,10,10,64,2,Enemic.HORITZONTAL,true,this);

		enemics.addElement(lEnemic);
		lEnemic = new Enemic (88,8,10,10,52,1,Enemic.VERTICAL,false,this);
		enemics.addElement(lEnemic);
		lEnemic = new Enemic (30,101,10,10,52,1,Enemic.VERTICAL,true,this);
		enemics.addElement(lEnemic);

	}

	/**
	 * These walls use the same numbers as the three menu Opcio boxes built in Menu.showNotify.
	 */
	public void fase0Plataformes () {

		estatPantalla.inicialitza();
		// omplirParets takes (x, y, alt, amp), with alt along y and amp along x. So (0,0,128,2)
		// fills columns 0..1 over rows 0..127, and (126,0,128,2) fills columns 126..127.
		estatPantalla.omplirParets(0,0,128,2); // lateral superior
		estatPantalla.omplirParets(126,0,128,2); // lateral derecho
		estatPantalla.omplirParets(2,82,8,52); // paret 1
		estatPantalla.omplirParets(48,96,6,58); // paret 2
		estatPantalla.omplirParets(106,106,6,20); // paret 3

	}

	public void fase1Plataformes () {

		// Each fase method clears its own grid first, so cells from an earlier fill of this Mapa
		// don't carry over.
		estatPantalla.inicialitza();
		estatPantalla.omplirParets(0,0,128,2); // lateral superior
		estatPantalla.omplirParets(0,0,2,128); // lateral izquierdo
		estatPantalla.omplirParets(126,0,128,2); // lateral derecho
		// (0,126,2,128) fills rows 126..127 across all columns. Any x+amp or y+alt above 128
		// throws ArrayIndexOutOfBoundsException.
		estatPantalla.omplirParets(0,126,2,128); // lateral inferior
		estatPantalla.omplirParets(2,42,4,78); // paret vertical
		estatPantalla.omplirParets(104,48,4,22); // plataforma portal
		estatPantalla.omplirParets(2,82,4,30); // vertical
		estatPantalla.omplirParets(60,72,8,34); // plataforma izquierda horizontal
		estatPantalla.omplirParets(56,72,42,8); // plataforma izquierda vertical
		estatPantalla.omplirParets(42,114,12,52); // plataforma vertical con enemigos
		estatPantalla.omplirParets(108,96,4,20); // plataforma vertical derecha
	}

	/**
	 * Pantalla 2
	 */

	public void fase2Vides () {

		Vida laVida = new Vida(4,0,8,8);
		vides.addElement(laVida);
		laVida = new Vida(14,0,8,8);
		vides.addElement(laVida);
		laVida = new Vida(24,0,8,8);
		vides.addElement(laVida);
	}

	public void fase2Porta () {
		porta = new Porta(109,8,27,9);
	}

	public void fase2Claus () {

		estatClaus.inicialitza();
		estatClaus.omplir(8,20,10,10);
		estatClaus.omplir(60,10,10,10);
		// omplir adds one pixel, so (110,44,10,10) reaches column 120. x+amp must stay at most
		// 127.
		estatClaus.omplir(110,44,10,10);
		Clau laClau = new Clau(8,20,10,10);
		claus.addElement(laClau);
		laClau = new Clau(60,10,10,10);
		claus.addElement(laClau);
		laClau = new Clau(110,44,10,10);
		claus.addElement(laClau);
		// Tenemos 3 claus para recoger
		num_claus = 3;
	}

	public void fase2Enemics () {

		estatEnemics.inicialitza();
		estatEnemics.omplir(36,100,8,8);
		estatEnemics.omplir(82,20,8,8);
		estatEnemics.omplir(110,116,8,8);

		Enemic lEnemic = new Enemic (36,100,10,10,80,1,Enemic.VERTICAL,true,this);
		enemics.addElement(lEnemic);
		lEnemic = new Enemic (82,20,10,10,70,1,Enemic.VERTICAL,false,this);
		enemics.addElement(lEnemic);
		lEnemic = new Enemic (110,116,10,10,80,2,Enemic.HORITZONTAL,false,this);
		enemics.addElement(lEnemic);
	}

	public void fase2Plataformes () {

		estatPantalla.inicialitza();
		estatPantalla.omplirParets(0,0,128,2); // lateral superior
		estatPantalla.omplirParets(0,0,2,128); // lateral izquierdo
		estatPantalla.omplirParets(126,0,128,2); // lateral derecho
		estatPantalla.omplirParets(0,126,2,128); // lateral inferior
		estatPantalla.omplirParets(2,58,4,16); // plat. 1
		estatPantalla.omplirParets(2,88,4,32); // plat. 2
		estatPantalla.omplirParets(48,88,4,32); // plat. 3
		estatPantalla.omplirParets(94,104,10,32); // plat. 4
		estatPantalla.omplirParets(94,66,4,32); // plat. 5
		estatPantalla.omplirParets(94,36,4,32); // plat. 6
		estatPantalla.omplirParets(48,50,4,32); // plat. 7
		estatPantalla.omplirParets(0,0,8,36); // plat. 8 (portal)
	}

}
