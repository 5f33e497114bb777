package FenmeNex;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Holds one game over image; NIMATGES is not read by this class.
 */
public class AnimacioGameOver {

	private static final int NIMATGES = 4;	
	private Image images;

	public AnimacioGameOver()
	{
		inicialitzaAnimacio();
	}

	//	Inicialitza la imatge de fi de joc
	private void inicialitzaAnimacio()
	{
		images =  makeImage("/FenmeNex/Misc/Gameover.png");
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
	
	public void pintarGameOver(int x, int y, Graphics g)
	{
		g.drawImage(images, x, y, 0);
	}

	public void alliberarMemoria()
	{
		// After this call the instance has no image left, so build a new one before drawing again.
		images=null;
	}
}
