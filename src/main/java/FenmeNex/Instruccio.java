package FenmeNex;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class Instruccio extends Canvas implements CommandListener, Runnable
{
	Image imatge = null;

	Command backCommand;
	 
    Thread miThread;
    
    /**
     * Static: the last Instruccio built decides which menu and midlet commandAction uses.
     */
    private static Menu menu;
    
    private static FenmeNexMain midlet;
	
	public Instruccio(FenmeNexMain mid, Menu men)
	{
		//Carreguem la imatge
		imatge=makeImage("/FenmeNex/Misc/Instrucciones.png");
		
		setCommandListener(this);
		
		menu=men;
		
		midlet=mid;
	}
	
	//Convertim la imatge a Image
	private static Image makeImage (String filename)
	{
		Image image = null;
		
		try {
			image = Image.createImage(filename);
				}
		catch (Exception e) {
			
				}
		return image;
	}

	//Cridada al iniciar
	public void showNotify() {
		// A finished Thread cannot be started again. hideNotify clears miThread, so the next
		// showNotify builds a new one.
		if (miThread == null) {
			miThread = new Thread (this);			
		}//end if
		// hideNotify drops the picture, so it is loaded again here.
		if (imatge == null) imatge = makeImage("/FenmeNex/Misc/Instrucciones.png");

		miThread.start ();		
		
	}//end showNotify	

	//Cridada al parar
	public void hideNotify() {
		if (miThread != null) {
			miThread = null;
			// run adds a new Volver on every show, so this one goes.
			removeCommand(backCommand);
			backCommand = null;
			imatge = null;
		}//end if
	}//end hideNotify

	/**
	 * Adds the Volver command and repaints from the worker thread; each show creates and adds a
	 * new Command, and hideNotify removes it.
	 */
	public void run() {
		//Create Back command button
		backCommand = new Command("Volver",Command.SCREEN ,1);
		
		//Add back command button
		addCommand (backCommand);
		
		repaint();
	}//end run

	//Pintada de les instruccions
    public void paint( Graphics g ) 
    {
    	g.drawImage(imatge, 0 , 0, 0);
    }

    //Tractem la comanda del boto de tornar
    public void commandAction (Command c, Displayable d) {
		// Compares by reference, so only the current backCommand instance returns to the menu.
		if (c == backCommand) {
			Display.getDisplay(midlet).setCurrent (menu);
		}		
	}//end method

}
