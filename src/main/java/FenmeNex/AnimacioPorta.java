/*
 * Two-frame door animation: animacioOberta flips the current index and pintarPorta draws that
 * image at the given point. The index is static, so all instances flip and draw the same frame.
 */
package FenmeNex;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class AnimacioPorta {

	private static final int NIMATGES = 2;	
	private Image[] images = new Image[NIMATGES];
	private static int frame;
	

	public AnimacioPorta()
	{
		inicialitzaAnimacio();
	}

	
	//	Inicialitza les imatges de l'animació
	private void inicialitzaAnimacio()
	{
		//	Carreguem les imatges
		frame = 0;
		
		images[0] = makeImage("/FenmeNex/Misc/Porta_oberta1.png");
		images[1] = makeImage("/FenmeNex/Misc/Porta_oberta2.png");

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
	
	public void animacioOberta()
	{
		// Toggles between 0 and 1. Because the index is static, a call from any instance advances
		// it for every instance.
		if (frame == 1)
			frame = 0;
		else
			frame = 1;
	}
	public void pintarPorta(int x, int y, Graphics g)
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
