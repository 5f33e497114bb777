package FenmeNex;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Two-frame bomb sprite; nextFrame alternates the frame 0, 1, 0, 1.
 */
public class AnimacioBomba {

	private static final int NIMATGES = 2;	
	private Image[] images = new Image[NIMATGES];
	/**
	 * Static, so every AnimacioBomba shares one frame index and advancing any instance advances
	 * all of them.
	 */
	private static int frame;
	

	public AnimacioBomba()
	{
		inicialitzaAnimacio();
	}

	
	//	Inicialitza les imatges de l'animació
	private void inicialitzaAnimacio()
	{
		//	Carreguem les imatges
		frame = 0;
		
		images[0] = makeImage("/FenmeNex/Enemics/bomba1.png");
		images[1] = makeImage("/FenmeNex/Enemics/bomba2.png");

	}
	

	public Graphics pillarGraphics()
	{
		// Images loaded from a file are immutable, so the frame becomes a mutable copy first.
		if (!images[frame].isMutable()) {
			Image copia = Image.createImage(images[frame].getWidth(), images[frame].getHeight());
			copia.getGraphics().drawImage(images[frame], 0, 0, 0);
			images[frame] = copia;
		}
		return images[frame].getGraphics();
	}
	
	
	//	Pren un fitxer d’imatge i el converteix en format Image
	private static Image makeImage (String filename)
	{
		// Returns null when createImage throws; the exception is discarded.
		Image image = null;
		try {
			image = Image.createImage(filename);
		} catch (Exception e) {

		}
		return image;
	}

	public void nextFrame()
	{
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
