package FenmeNex;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Single life image; NIMATGES is not read here.
 */
public class AnimacioVida {

	private static final int NIMATGES = 4;	
	private Image images;

	public AnimacioVida()
	{
		inicialitzaAnimacio();
	}

	//	Inicialitza la imatge de la vida
	private void inicialitzaAnimacio()
	{
		images =  makeImage("/FenmeNex/Misc/Vida.png");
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
	
	public void pintarVida(int x, int y, Graphics g)
	{
		g.drawImage(images, x, y, 0);
	}

	/**
	 * Drops the image reference, so pintarVida needs a fresh instance afterwards.
	 */
	public void alliberarMemoria()
	{
		images=null;
	}
}
