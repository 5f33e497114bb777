/*
 * Holds an off and an on image for each of three menu entries and draws one of them: each option
 * method selects its entry's pair, and pintarOpcio draws the chosen image. Since one index is
 * shared by all entries, the matching option method has to be called before each draw.
 */
package FenmeNex;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class AnimacioMenu {


	private static final int NIMATGES = 6;	
	private Image[] images = new Image[NIMATGES];
	private int frame;
	

	public AnimacioMenu()
	{
		inicialitzaAnimacio();
	}

	
	//	Inicialitza les imatges de les opcions del menú
	private void inicialitzaAnimacio()
	{
		//	Carreguem les imatges
		frame = 0;
		
		// Images are stored in pairs, the even index unselected and the next odd index selected:
		// 0/1 for NouJoc, 2/3 for Sortir, 4/5 for Instruccions.
		images[0] = makeImage("/FenmeNex/Misc/Nuevojuego_off.png");
		images[1] = makeImage("/FenmeNex/Misc/Nuevojuego_on.png");
		images[2] = makeImage("/FenmeNex/Misc/Salir_off.png");
		images[3] = makeImage("/FenmeNex/Misc/Salir_on.png");
		images[4] = makeImage("/FenmeNex/Misc/Instrucciones_off.png");
		images[5] = makeImage("/FenmeNex/Misc/Instrucciones_on.png");

	}
	

	//	Pren un fitxer d’imatge i el converteix en format Image
	private static Image makeImage (String filename)
	{
		Image image = null;
		try {
			image = Image.createImage(filename);
		} catch (Exception e) {

		}
		return image;
	}
	
		
	public void Sortir(boolean seleccionat)
	{
		if (seleccionat)
			frame = 3;
		else
			frame = 2;
	}
	
	public void NouJoc(boolean seleccionat)
	{
		if (seleccionat)
			frame = 1;
		else
			frame = 0;
	}
	
	public void Instruccions(boolean seleccionat)
	{
		if (seleccionat)
			frame = 5;
		else
			frame = 4;
	}
	
	public void pintarOpcio(int x, int y, Graphics g)
	{
		// Draws the last selected image; until an option method runs, frame 0 is shown.
		g.drawImage(images[frame], x, y, 0);
	}

	public void alliberarMemoria()
	{
		for (int i = 0; i < NIMATGES; i++)
		{
			images[i]=null;
		}

	}
}
