package FenmeNex;

import javax.microedition.lcdui.Graphics;

/**
 * La clase miner es la que esta designara
 * a mover los movimientos del personaje protagonista
 *
 */
public class Miner {

	// Intencion inicial del Miner
	public static final int ATURAT = 0;
	public static final int DRETA = 1;
	public static final int ESQUERRA = 2;
	public static final int BOTDRETA = 3;
	public static final int BOTESQUERRA = 4;
	public static final int BOTAMUNT = 5;
	public static final int PUJADABOT = 10;
	// Tamaño
	public int ALTURA, AMPLADA;
	/**
	 * These are static, so all Miner instances share lives, jump state, facing and direction. The
	 * constructor resets them.
	 */
	private static int num_vides;
	// Posicion
	public int x,y;

	public boolean puja;
	// Offset para que no moleste la colision con los enemigos
	private static int x_offset, y_offset;
	private static int temps_pujada;
	// Carabassota puede reutilizarse en cualquier elemento de clase Miner
	private static boolean carabassotada, costellada, talonada;
	public static boolean mirantDreta;
	private static boolean botant, caient;
	// Direccion origen
	private static int direccio;
	// Imagen(es)
	AnimacioMiner machote = new AnimacioMiner();

	public Miner (int x_inicial, int y_inicial, int enterra_inicial) {

		ALTURA = 22;
		AMPLADA = 6;
		num_vides = 3;
		// Offset para que no moleste la colision con los enemigos
		x_offset = 8;
		// Offset para que no moleste la colision con las plataformas
		y_offset = 3;
		// sumamos el offset para que digan la posup inicial que es
		x = x_inicial + x_offset;
		// x and y are collision coordinates, and update subtracts the offsets to draw. An origin
		// of (110,100) gives x 118 and y 103.
		y = y_inicial + y_offset;

		direccio = ATURAT;
		botant = false;
		caient = true;
		carabassotada = false;
		talonada = true;
		mirantDreta = false;
		temps_pujada = 0;

		machote.estaticDreta();

	}

	public int numeroVides () {
		return num_vides;
	}

	/**
	 * There is no lower bound here.
	 */
	public void reduirVides() {
		num_vides--;
	}

	/**
	 * Locks the same monitor as moure, so the direction can't change while moure is applying it.
	 */
	public void establirDireccio(int dir) {
		synchronized(this) {
			direccio = dir;
		}
	}

	public int direccioActual() {
		return direccio;
	}

	public boolean estaBotant() {
		return botant;
	}

	/**
	 * Call this before the first botar of a jump, since it restarts the 10-tick rise.
	 */
	public void establirParametresBot() {

		botant = true;
		temps_pujada = 0;
		costellada = false;
		carabassotada = false;
		puja = true;

	}

	/**
	 * direccio is read on every tick, so changing it mid-jump changes the arc from that tick on.
	 */
	public void botar() {

		if (direccio == BOTESQUERRA) {
			machote.pujaBote();
			// paso de intencion izquierdista a saltar
			botarEsquerra();
			mirantDreta = false;
		}
		else if (direccio == BOTDRETA) {
			machote.pujaBotd();
			// paso de intencion derechista a saltar
			botarDreta();
			mirantDreta = true;
		}
		else {
			// paso al metodo botar
			botarAdalt();
		}

	}

	/**
	 * The rise lasts 10 ticks: 4 ticks of 4 px then 6 of 2 px, 28 px in total. After that it falls
	 * 2 px per tick until talonada is set. While carabassotada is set, y stays put but the tick
	 * count still runs.
	 */
	private void botarAdalt () {

		// si aun no he llegado al limite de alturas del salto puedo seguir
		// subiendo, puedo seguir subiendo mientras no estoy con carabassota
		if (temps_pujada < PUJADABOT) {
			machote.pujaRecte();
			if (!carabassotada) {
				if (temps_pujada < 4)
					// subida inicial rapida
					y = y-4;
				else
					// ir lentamente subiendo y llegar a la altura máxima
					y = y-2;
			}
			temps_pujada++;
		}
		// cuando llego al punto máximo puedo empezar a caer
		else {
			puja = false;
			machote.cauRecte();
			if (!talonada)
				y = y+2;
			// Si toco algo del suelo no puedo seguir cayendo
			if (talonada) {
				if (mirantDreta)
					machote.estaticDretaFirme();
				else
					machote.estaticEsquerraFirme();
				botant = false;
				carabassotada = false;
			}
		}
	}

	private void botarEsquerra () {

		// Sideways jumps move 2 px per rising tick (20 px over the rise) and 1 px per falling
		// tick. costellada freezes only x.
		if (temps_pujada < PUJADABOT) {
			machote.pujaBote();
			if (!carabassotada) {
				if (temps_pujada < 4)
					// subida inicial rapida
					y = y-4;
				else
					// ir lentamente subiendo y llegar a la altura máxima
					y = y-2;
			}
			if (!costellada)
				x = x-2;
			temps_pujada++;
		}
		else {
			puja = false;
			machote.cauBote();
			if (!talonada)
				y = y+2;
			if (!costellada)
				x--;
			if (talonada) {
				machote.estaticEsquerraFirme();
				botant = false;
				carabassotada = false;
			}
		}

	}

	private void botarDreta () {

		if (temps_pujada < PUJADABOT) {
			machote.pujaBotd();
			// Colision vertical
			if (!carabassotada) {
				if (temps_pujada < 4)
					// subida inicial rapida
					y = y-4;
				else
					// ir lentamente subiendo y llegar a la altura máxima
					y = y-2;
			}
			// Colision horizontal
			if (!costellada)
				x = x+2;
			temps_pujada++;
		}
		else {
			puja = false;
			machote.cauBotd();
			if (!talonada)
				y = y+2;
			if (!costellada)
				x++;
			if (talonada) {
				machote.estaticDretaFirme();
				botant = false;
				carabassotada = false;
			}
		}

	}

	public void carabassotadaBot (boolean b) {

		carabassotada = b;

	}

	public void costelladaBot (boolean b) {

		costellada = b;
	}

	public void morir(Graphics g) {

		if (mirantDreta)
			machote.mortDreta(x,y,g);
		else
			machote.mortEsquerra(x,y,g);
	}

	public void talonada (boolean b) {
		talonada = b;
	}

	public boolean tocaEnterra () {
		return talonada;
	}

	/**
	 * On the first tick off a ledge it steps 2 px toward the facing side, sets ATURAT, then falls
	 * straight 2 px per tick. On the ground the standing frame is set only when a fall has just
	 * ended.
	 */
	public void caure () {

		if (!talonada) {
			 if (caient) {
		    		if (mirantDreta) {
		    			x = x+2;
		    			machote.cauBotd();
		    		}
		    		else {
		    			x = x-2;
		    			machote.cauBote();
		    		}
		    		direccio = ATURAT;
		    		caient = false;
		    	}
		    	y = y+2;
		}
		else {
			if (mirantDreta) {
				if (!caient) {
					machote.estaticDretaFirme();
				}
			}
			else
				if (!caient) {
					machote.estaticEsquerraFirme();
			}
		    caient = true;
		}
	}

	public boolean estaTalonada () {
		return talonada;
	}

	public boolean estaCaient () {
		return caient;
	}

	public void moure () {

		synchronized(this) {

			// Only standing and walking are handled here; jump directions move through botar.
			switch (direccio) {

			// quieto
			case ATURAT:
				if (mirantDreta)
					machote.estaticDretaFirme();
		    		else
		    			machote.estaticEsquerraFirme();
		    			break;
		    		// avanzar hacia la derecha
		    		case DRETA:
		    			x = x+2;
		    			machote.caminarDreta();
		    			mirantDreta = true;
		    			break;
		    		// avanzar hacia la izquierda
		    		case ESQUERRA:
		    			x = x-2;
		    			machote.caminarEsquerra();
		    			mirantDreta = false;
		    			break;
	    		}


		}
	}

	public void setX(int x) {
		this.x = x;
	}

	public void setY(int y) {
		this.y = y;
	}

	public void update(Graphics g) {
		// Draws the sprite back at the position before the offsets were added.
		machote.pintarMiner(x-x_offset,y-y_offset,g);
	}

	protected void paint(Graphics g) {
		update(g);
	}

}
