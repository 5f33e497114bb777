package FenmeNex;

import javax.microedition.lcdui.Graphics;

public class Porta {
    /*Alto y Ancho de la puerta*/
    private static int ALTURA, AMPLADA;
    
    /*Posición*/
    private int x,y;
    
    /*Está abierta o no*/
    private boolean oberta;
    
    /*Objeto animación puerta*/
    /*Le da movimiento*/
    AnimacioPorta porta = new AnimacioPorta();
    
    
    public Porta(int x_inicial, int y_inicial, int alt, int amp) {
        ALTURA = alt;
        AMPLADA = amp;
        x = x_inicial;
        y = y_inicial;
    
        oberta = false;
    }
    
    /**
    * Pinta la puerta, y la anima cuando
    * está abierta
    */
    public void update(Graphics m) {
        porta.pintarPorta(x,y,m);
        // Drawn first. The opening animation advances only while the door is open.
        if (oberta) porta.animacioOberta();
    }
    
    /**
    * Detecta si hemos salido por la puerta
    */
    public boolean sortida(int x, int y) {
        // The miner's y must lie strictly inside the door's height, with a 7 px horizontal margin.
        // Example: for a door at x=100 and 16 wide, x must be over 93 and under 109.
        if (oberta && (y > this.y) &&  (y < this.y + ALTURA) && (x + 7 > this.x) && (x < this.x + AMPLADA - 7))
            return true;
        return false;
    }
    
    public void obrirPorta() {
        oberta = true;
    }
    
    public void tancarPorta() {
        oberta = false;
    }
    
    public boolean portaOberta() {
        return oberta;
    }
    protected void paint(Graphics g) {
        update(g);
    }
}
