/*
 * Loops a five-frame key animation: the constructor loads the images into a fixed array, nextFrame
 * advances the index cyclically and pintarClau draws whichever frame is current.
 */
package FenmeNex;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class AnimacioClau {

	private static final int NIMATGES = 5;	
	private Image[] images = new Image[NIMATGES];
	private int frame;


	public AnimacioClau()
	{
		inicialitzaAnimacio();
	}

	//	Inicialitza les imatges de l'animació
	private void inicialitzaAnimacio()
	{
		//	Carreguem les imatges
		frame = 0;

		images[0] = makeImage("/FenmeNex/Clau/clau1.png");
		images[1] = makeImage("/FenmeNex/Clau/clau2.png");
		images[2] = makeImage("/FenmeNex/Clau/clau3.png");
		images[3] = makeImage("/FenmeNex/Clau/clau4.png");
		images[4] = makeImage("/FenmeNex/Clau/clau5.png");

	}
		
	//	Pren un fitxer d’imatge i el converteix en format Image
	private static Image makeImage (String filename)
	{
		// Stays null when loading fails, so the array slot for that frame is left null.
		Image image = null;
		try {
			image = Image.createImage(filename);
		} catch (Exception e) {

		}
		return image;
	}

	public void nextFrame()
	{
		// Index 4 is the last slot, so frame runs 0,1,2,3,4 and then wraps back to 0.
		if (frame == 4)
			frame = 0;
		else
			frame++;
	}
	
	public void pintarClau(int x, int y, Graphics g)
	{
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
