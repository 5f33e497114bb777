/*
 * Keeps twenty sprite images for the player character and one current index: state methods for
 * walking, jumping, standing and dying set or step that index, and pintarMiner draws it at the
 * given position. The index is static, so every instance shares it, and the constructor starts it
 * on frame 4.
 */
package FenmeNex;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class AnimacioMiner {


	private static final int NIMATGES = 20;	
	private Image[] images = new Image[NIMATGES];
	private static int frame;
	

	public AnimacioMiner()
	{
		inicialitzaAnimacio();
	}

	
	//	Inicialitza les imatges del miner
	private void inicialitzaAnimacio()
	{
		//	Carreguem les imatges
		frame = 4;
		
		// The layout follows the state methods: 0-3 are stepped by caminarEsquerra, 4-7 by
		// caminarDreta, 8-13 are the puja/cau pairs, 14-17 the two death pairs and 18-19 the Firme
		// poses.
		images[0] = makeImage("/FenmeNex/Png_minis_izq/pasa2_iz.png");
		images[1] = makeImage("/FenmeNex/Png_minis_izq/estatic_iz.png");
		images[2] = makeImage("/FenmeNex/Png_minis_izq/pasa1_iz.png");
		images[3] = makeImage("/FenmeNex/Png_minis_izq/estatic_iz.png");

		images[4] = makeImage("/FenmeNex/Png_minis_de/estatic_de.png");
		images[5] = makeImage("/FenmeNex/Png_minis_de/pasa1_de.png");
		images[6] = makeImage("/FenmeNex/Png_minis_de/estatic_de.png");
		images[7] = makeImage("/FenmeNex/Png_minis_de/pasa2_de.png");
		
		images[8] = makeImage("/FenmeNex/Png_minis_izq/bot_e1.png");
		images[9] = makeImage("/FenmeNex/Png_minis_izq/bot_e2.png");
		
		images[10] = makeImage("/FenmeNex/Png_mini_frente/bot_up1.png");
		images[11] = makeImage("/FenmeNex/Png_mini_frente/bot_up2.png");
		
		images[12] = makeImage("/FenmeNex/Png_minis_de/bot_d1.png");
		images[13] = makeImage("/FenmeNex/Png_minis_de/bot_d2.png");

		images[14] = makeImage("/FenmeNex/Png_minis_de/premort_de.png");
		images[15] = makeImage("/FenmeNex/Png_minis_de/mort_de.png");

		images[16] = makeImage("/FenmeNex/Png_minis_izq/premort_iz.png");
		images[17] = makeImage("/FenmeNex/Png_minis_izq/mort_iz.png");
		
		images[18] = makeImage("/FenmeNex/Png_minis_izq/estatic_es.png");
		images[19] = makeImage("/FenmeNex/Png_minis_de/estatic_dre.png");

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
	
	/**
	 * Draws both death frames in order at the same spot within one call, then leaves the index on
	 * standing frame 4.
	 */
	public void mortDreta(int x,int y, Graphics m)
	{
		frame = 14;
		
		pintarMiner(x,y,m);
		
		frame = 15;
		
		pintarMiner(x,y,m);
		
		estaticDreta();
	}

	public void mortEsquerra(int x,int y, Graphics m)
	{
		frame = 16;
		
		pintarMiner(x,y,m);
		
		frame = 17;
		
		pintarMiner(x,y,m);
		
		estaticEsquerra();
	}
	
	
	public void estaticDreta()
	{
		frame = 4;
	}
	
	public void estaticEsquerra()
	{
		frame =3;
	}
	
	public void estaticEsquerraFirme()
	{
		frame = 18;
	}
	
	public void estaticDretaFirme()
	{
		frame = 19;
	}
	
	public void caminarDreta()
	{
		// From 4 it steps to 5, 6 and 7; at 7 the test fails and it restarts at 4, giving the
		// cycle 4,5,6,7,4. Any other frame, such as a jump frame, goes straight to 4.
		if ((frame>=4) && (frame<=6))
			frame++;
		else
			frame =4;
	}

	public void caminarEsquerra()
	{
		// Mirrors caminarDreta but counts down: 3,2,1,0, then back to 3. Any frame outside 1-3
		// resets to 3.
		if ((frame>=1) && (frame<=3))
			frame--;
		else
			frame =3;
	}

	
	public void pujaBotd()
	{
		frame = 12;
	}
	
	public void cauBotd()
	{
		frame =13;
	}
	
	public void pujaRecte()
	{
		frame =10;
	}
	
	public void cauRecte()
	{
		frame =11;
	}
	
	public void pujaBote()
	{
		frame =8;
	}
	
	public void cauBote()
	{
		frame =9;
	}

	public void pintarMiner(int x, int y, Graphics g)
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
