/*
 * MIDlet entry point: the Menu is built when the MIDlet is constructed, with level 1, and startApp
 * makes it the current screen.
 */
package FenmeNex;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.midlet.MIDlet;

public class FenmeNexMain extends MIDlet

{
	Displayable current = Display.getDisplay(this).getCurrent();

	public static int opcio;
	
	public int nivellActual = 1;

	Menu menu = new Menu(this, nivellActual);		

	public void startApp() 
	{
		// Iniciem el joc amb el menu principal
		Display.getDisplay(this).setCurrent(menu);		
	}

	protected void pauseApp() 
	{	
	}	

	/**
	 * notifyDestroyed tells the platform the MIDlet has ended.
	 */
	public void destroyApp(boolean unconditional) 
	{
		notifyDestroyed();
	}
	
}
