/*
 * Two-frame animation used for the vertical enemy: the constructor loads both images, nextFrame
 * toggles between them and pintarEnemic draws the current one.
 */
package FenmeNex;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class AnimacioMurci {

	private static final int NIMATGES = 2;	
	private Image[] images = new Image[NIMATGES];
	private int frame;
	

	public AnimacioMurci()
	{
		inicialitzaAnimacio();
	}

	
	//	Inicialitza les imatges de l'animació
	private void inicialitzaAnimacio()
	{
		//	Carreguem les imatges
		frame = 0;
		
		images[0] = makeImage("/FenmeNex/Enemics/murzi1.png");
		images[1] = makeImage("/FenmeNex/Enemics/murzi2.png");

	}
	

	//	Pren un fitxer d’imatge i el converteix en format Image
	private static Image makeImage (String filename)
	{
		// Stays null when loading fails.
		Image image = null;
		try {
			image = Image.createImage(filename);
		} catch (Exception e) {

		}
		return image;
	}
	
	public void nextFrame()
	{
		// Any value other than 1 goes to 1, so successive calls alternate 0,1,0,1.
		if (frame == 1)
			frame = 0;
		else
			frame = 1;
	}
	public void pintarEnemic(int x, int y, Graphics g)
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
