package FenmeNex;

import javax.microedition.lcdui.Graphics;

public class Vida {
    /*Alto y Ancho de la vida*/
    private static int ALTURA, AMPLADA;
    
    /*Posición*/
    private int x,y;
    
    
    /*Objeto animación vida*/
    /*Le da movimiento*/
    AnimacioVida vida = new AnimacioVida();
    
    
    public Vida(int x_inicial, int y_inicial, int alt, int amp) {
        ALTURA = alt;
        AMPLADA = amp;
        x = x_inicial;
        y = y_inicial;
    
    }
    
    /**
    * Pinta la vida
    */
    public void update(Graphics m) {
        // Always drawn at the position given when it was built.
        vida.pintarVida(x,y,m);
    }
    
    
    protected void paint(Graphics g) {
        update(g);
    }
}
