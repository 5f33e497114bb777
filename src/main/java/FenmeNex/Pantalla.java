package FenmeNex;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Game canvas that runs its own loop thread. After the first full frame it redraws only the
 * background under moving sprites, clipped to small rectangles, and then draws each sprite again
 * on top.
 */
public class Pantalla extends Canvas implements Runnable {
    
    /**
    * Rango de visualización del juego.
    */
    private int ALTURA, AMPLADA, x, y, ENTERRA;
    
    private boolean gameOver, teMaten, nivellAcabat, repintar;
    
    private int NUM_PLATAFORMES, NUM_ENEMICS;
    
    private boolean possibilitat = true;
    private boolean pintarfondo = true;
    
    /*Número de enemigos*/
    private int numero_enemics;
    
    /*Número de claves*/
    private int numero_claus;
    
    /**
     * Target frame period in milliseconds. If repaint and serviceRepaints take 15 ms, the loop
     * waits the remaining 30 ms. A frame that takes 45 ms or more gets no wait.
     */
    private static final int  MILLIS_PER_TICK = 45; //Velocidad Juego
    /**
    *  El thread que provee el movimiento principal del juego.
    */
    Thread miThread;
    
    /*Mapa*/
    public Mapa nivell;
    
    /*Nuestro Miner*/
    Miner elMiner;
    
    /*Menu*/
    private Menu menu;
    
    /*Midlet*/
    private FenmeNexMain midlet;
    
    /*Enemigos*/
    Enemic lEnemic;
    
    /*Claves*/
    Clau laClau;
    
    /*Vidas*/
    Vida laVida;
    
    //via imagen intermedia, muy horrible :)
    Image offscreen;
    private boolean buffer1Actiu = true;
    
    /*
    * Se llama al mostrarse la pantalla: carga el nivel y arranca el thread del juego
    */
    protected void showNotify() {
        gameOver = false;
        teMaten = false;
        repintar = true;
        ENTERRA = ALTURA;
        // A new Mapa is built from the menu's current level every time the screen is shown, so a
        // level always starts from its initial state.
        nivell = new Mapa(menu.nivellActual);
        numero_enemics = nivell.enemics.size();
        numero_claus = nivell.claus.size();
        
        // hideNotify sets elMiner to null, so a new Miner is created here after the screen has
        // been hidden.
        if (elMiner == null)
            this.elMiner = new Miner(99, 100, 126);
        if (miThread == null) {
            miThread = new Thread(this);
            /*Nos aseguramos de que el objeto MiThread haga una referencia al objeto pantalla, que actua como ejecutable "runnable"*/
        }
        // A thread can be started only once. This relies on hideNotify clearing miThread so that a
        // new Thread is created on the next show.
        miThread.start();
    }
    
    /*
    * Llamado cuando la pantalla deja de mostrarse
    */
    protected void hideNotify() {
        if (miThread != null) {
            ENTERRA = 0;
            NUM_PLATAFORMES = 0;
            NUM_ENEMICS = 0;
            // This releases animations and sets elMiner to null, so the miner must not be used
            // after the screen is hidden.
            buidarMemoria();
            miThread = null;
        }
    }
    
    /*
    * El juego toma el menu como padre
    */
    public Pantalla(FenmeNexMain mid, Menu men, int nivellAct) {
        ALTURA = getHeight();
        AMPLADA = getWidth();
        x = 40;
        y = 40;      
        midlet = mid; //metemos el MIDlet
        menu = men; //metemos el Menu
    } 
    /** 
    * Pinta el fondo del mapa en el lienzo gráfico
    */
    private void pintarFons(Graphics g) {
        g.drawImage(nivell.fase,0,0, 0);
    }
    
    /**
    * Pinta una zona entera de color negro
    */
    private void pintarFondoNegre(Graphics g) {
        g.setColor(0, 0, 0);
        g.fillRect(0, 0, 128, 128);
    }
    
    /**
    * Obtiene la imagen del fondo del nivel como buffer intermedio
    */
    private void initbuffers() {
        Image offscreen = nivell.fase;
    }
    
    /*
    * Nos aseguramos de pintar toda la imagen solo la primera vez
    */
    boolean primer = true;
    boolean arasi = true;
    boolean torn = true;
    boolean pintarMiner = false;
    
    int x2;
    int y2;
    public void paint(Graphics g) {
        
        // The game over screen appears only when the game ended by losing lives. When the last
        // level is finished, nivellAcabat is true and this screen is skipped.
        if (gameOver && !nivellAcabat) {
            GameOver pantallaFinal = new GameOver(0, 0, 128, 128);
            pantallaFinal.update(g);
        } else {
        
        //desabilito el efecte de parpadeig
        if (offscreen != null) {
            g = offscreen.getGraphics(); //obtiene el contexto grafico de la imagen a "offscreen"
        }
        if (buffer1Actiu) {
            
            /*Primero pintamos el fondo*/
            if (primer) { //primera vez
                // Full redraw of the background, keys not yet taken, lives and miner.
                // reiniciarPantalla sets primer again, so this happens after every lost life too.
                pintarFons(g);
                
                /*Pinto todas las calves*/
                for (int i = 0; i < numero_claus; i++) {
                    laClau = (Clau) nivell.claus.elementAt(i);
                    if (!laClau.agafada()) //si no esta agafada, pintamosla
                        laClau.update(g);
                }
                
                /*Pintar las vidas*/
                for (int i = 0; i < elMiner.numeroVides(); i++) {
                    laVida = (Vida) nivell.vides.elementAt(i);
                    laVida.update(g);
                }
                
                /*Pinto el Miner por si a caso*/
                elMiner.update(g);
                
                primer  = false;
            }
            
            
            if (!teMaten) { //No estoy muerto
                
                /*
                    * Pinto el recontexto al que pertenece el miner para evitar el efecto
                    * fantasma del "miner" cuando este se mueve continuamente
                    *
                    */
                if (elMiner.direccioActual() == Miner.ATURAT && elMiner.estaCaient()) {
                    // clipRect only narrows the current clip. The background is repainted in a
                    // 22x26 box starting 8 px left and 3 px above the miner, which erases the
                    // previous frame of the fall.
                    g.clipRect(elMiner.x - 8, elMiner.y - 3, 22, 26);
                    pintarFons(g);
                    /*Pintar en ste clip el salto en diagonal*/
                    elMiner.update(g);
                } else {
                    /*
                    * Pintamos el un rectangulo dentro de la imagen original
                    * para ai no pintar todo el frame, sino solo un rectangulo de la imagen
                    * original
                    */
                    switch(elMiner.direccioActual()) {
                        case Miner.DRETA:
                            g.clipRect(elMiner.x - 8, elMiner.y, 17, 26);
                            pintarFons(g);
                            break;
                        case Miner.ESQUERRA:
                            g.clipRect(elMiner.x - 4, elMiner.y, 17, 26);
                            pintarFons(g);
                            break;
                        case Miner.BOTDRETA:
                            if (elMiner.puja) {
                                g.clipRect(elMiner.x - 8, elMiner.y, 16, 30);
                                pintarFons(g);
                            } else {
                                g.clipRect(elMiner.x - 8, elMiner.y - 2, 28, 20);
                                pintarFons(g);
                            }
                            break;
                        case Miner.BOTESQUERRA:
                            if (elMiner.puja) {
                                g.clipRect(elMiner.x - 2, elMiner.y, 18, 30);
                                pintarFons(g);
                            } else {
                                g.clipRect(elMiner.x - 2, elMiner.y - 2, 28, 20);
                                pintarFons(g);
                            }
                            break;
                        case Miner.BOTAMUNT:
                            if (elMiner.puja) {
                                g.clipRect(elMiner.x - 7, elMiner.y + 8, 20, 22);
                                pintarFons(g);
                            } else {
                                g.clipRect(elMiner.x - 7, elMiner.y - 2, 28, 16);
                                pintarFons(g);
                            }
                            break;
                        default:
                            g.clipRect(elMiner.x - 7, elMiner.y - 2, 20, 28);
                            pintarFons(g);
                            break;
                    }
                    //Restablecemos el clip a toda la pantalla
                    g.setClip(0, 0, 128, 128);
                    //actualizamos al miner (repintarlo)
                    elMiner.update(g);
                }
            } else { //Estoy muerto
                // The background is restored in a 34x32 box around the miner. Then the dying
                // animation is drawn over it.
                g.setClip(0, 0, 128, 128);
                g.clipRect(elMiner.x - 7, elMiner.y - 4, 34, 32);
                pintarFons(g);
                elMiner.morir(g);
            }
            
            /*Pintar las calves*/
            g.setClip(0, 0, 128, 128);
            for (int i = 0; i < numero_claus; i++) {
                laClau = (Clau)nivell.claus.elementAt(i);
                
                // A key that has been taken is erased once from its 10x10 cell. Clearing the flag
                // stops it from being erased again on every frame.
                if (laClau.repintarFons && laClau.agafada()) {
                    
                    g.clipRect(laClau.x, laClau.y, 10, 10);
                    pintarFons(g);
                    laClau.repintarFons = false;
                    nivell.claus.setElementAt(laClau, i);
                } else {
                    
                    if (!laClau.agafada()) {
                        laClau.update(g);
                    }
                    
                }
            }
            
            /*Pintar los enemigos*/
            g.setClip(0,0,128,128);
            for (int i = 0; i < numero_enemics; i++) {
                lEnemic = (Enemic)nivell.enemics.elementAt(i);
                x2 = lEnemic.x;
                y2 = lEnemic.y;
                
                g.setClip(0,0,128,128);
                // The enemy is erased at its old position before moure changes x and y. Example:
                // an enemy at (50,60) clears from (48,58) to (61,71).
                g.clipRect(x2 - 2, y2 - 2, 14, 14);
                pintarFons(g);
                
                lEnemic.moure();
                lEnemic.update(g);
            }
            g.setClip(0,0,128,128);
            
            //Pintar la puerta, solo cuando está abierta
            if (nivell.porta.portaOberta()) {
                nivell.porta.update(g);
            }
        }
    
        
     }
    }
    
    /**
     * Game logic for one tick: ground and wall collisions, jump or fall, walking, enemy and key
     * hits, and the level exit. Drawing happens only in paint.
     */
    private void actualitzarPantalla() {
        
        //Comprobamos si hemos tocado el suelo
        elMiner.talonada(detectarColisioAbaix());
        if (elMiner.estaBotant()) {
            
            // During a jump, BOTDRETA checks the right side. Every other direction checks the
            // left side.
            if (elMiner.direccioActual() == Miner.BOTDRETA)
                elMiner.costelladaBot(detectarColisioDreta());
            else  elMiner.costelladaBot(detectarColisioEsquerra());
            
            //Chocamos contra algo por arriba?
            if (!detectarColisioAdalt()) {
                elMiner.carabassotadaBot(false);
            } else {
                elMiner.carabassotadaBot(true);
            }
            
            //Salto del miner
            elMiner.botar();
        } else {
            elMiner.talonada(detectarColisioAbaix());
            elMiner.caure();
            
            //Si no estamos chocando a la derecha o izquierda tenemos posibilidad de movernos
            if (!detectarColisioDreta() && elMiner.direccioActual() == Miner.DRETA) {
                possibilitat = true;
                elMiner.moure();
            } else if (detectarColisioDreta() && possibilitat) {
                possibilitat = false;
            }
            
            if (!detectarColisioEsquerra() && elMiner.direccioActual() == Miner.ESQUERRA) {
                possibilitat = true;
                elMiner.moure();
            } else if (detectarColisioEsquerra() && possibilitat) {
                possibilitat = false;
            }
        }
        
        /*Detección de colisión sobre enemigos, si nos matan salimos*/
        teMaten = nivell.estatEnemics.ferirMiner(elMiner.x, elMiner.y);
        
        /*Detección de colisión de la clave*/
        if (nivell.estatClaus.ferirMiner(elMiner.x, elMiner.y)) {
            // Only the first untaken key that overlaps the miner is collected per tick. The door
            // opens when the remaining count drops to zero or below.
            for (int i = 0; i < numero_claus; i++) {
                laClau = (Clau)nivell.claus.elementAt(i);
                if (!laClau.agafada() && laClau.colisio(elMiner.x, elMiner.y, elMiner.AMPLADA, elMiner.ALTURA)) {
                    laClau.marcaAgafada();
                    /*Decrementar el número de claves*/
                    nivell.claus.setElementAt(laClau, i);
                    nivell.reduirClaus();
                    
                    if (nivell.numeroClausRestants() <= 0) nivell.porta.obrirPorta();
                    
                    // Removes the key from the collision state so it can't be collected again.
                    nivell.estatClaus.borrarClau(laClau.x, laClau.y);
                    break;
                }
            }
        }
        
        /*Esto es el final del nivel*/
        if (nivell.porta.portaOberta() && nivell.porta.sortida(elMiner.x, elMiner.y)) {
            nivellAcabat = true;
        }
        
    }
    /**
    * Bucle principal del juego, ejecutado por el thread
    * creado en showNotify.
    */
    public void run() {
        /*Inicializamos los buffers*/
        initbuffers();
        repaint();
        
        try{
            // The outer loop runs once per life, the inner loop once per tick.
            while (!gameOver && !nivellAcabat) {
                
                /*
                * Comenzamos desde la posición inicial del nivel
                */
                reiniciarPantalla();
                /*
                * Mientras estemos vivos
                */
                // hideNotify frees the level and clears miThread, so a thread no longer current stops.
                while (!teMaten && !nivellAcabat && miThread == Thread.currentThread()) {
                    actualitzarPantalla();
                        //Tenemos que sacar un frame por MILLIS_PER_TICK
                    long startTime = System.currentTimeMillis();
                    repaint();
                    // Blocks until paint has run, so each tick draws exactly one finished frame.
                    serviceRepaints();
                        //calcular el tiempo que tardo en suspender la thread al siguiente
                        //movimiento o animación
                    long timeTaken = System.currentTimeMillis() - startTime;
                    
                    if (timeTaken < MILLIS_PER_TICK) {
                        // wait must hold the monitor of this. It acts as a timed sleep until the
                        // next tick.
                        synchronized(this) {
                            wait(MILLIS_PER_TICK - timeTaken);
                        }
                    }
                }
                if (miThread != Thread.currentThread()) return;
            
                //Una vida menos
                elMiner.reduirVides();
                
                /*Pinto el miner perdiendo la vida*/
                repaint();
                
                //Si mis vidas son cero ahora game over a tope
                if (elMiner.numeroVides() <= 0) {
                    // With no lives left, the menu goes back to level 1.
                    gameOver = true;
                    nivellAcabat = false;
                    menu.nivellActual = 1;
                }
            }
        } catch (InterruptedException ie){
   }
        /*Detectamos si sale del bucle porque se ha acabado el nivel*/
        if (nivellAcabat) {
            // Finishing level 1 moves the menu to level 2. Finishing any other level ends the
            // game and sends the menu back to level 1.
            if (menu.nivellActual == 1) {
                menu.nivellActual = 2;
            } else {
                gameOver = true;
                menu.nivellActual = 1;
            }
            
        }
        
        /*Pintamos el GameOver por si a caso*/
        repaint();
       
        
        try { //dejo dormir 1 seg al thread actual antes de volver al menú
            // sleep is static, so this pauses the current thread for 1 second and the last frame
            // stays on screen before the menu returns.
            miThread.sleep(1000);
        } catch (InterruptedException ie) {
            
        }
        
        /*Antes de salir*/
        Display.getDisplay(midlet).setCurrent(menu);
    }
    
    /*
    * Este método se llama al empezar el nivel y cada vez que
    * se pierde una vida.
    * Lo que hace es establecer los nuevos parámetros al nivel y al "miner"
    */
    public void reiniciarPantalla() {
        
        //Retorno al miner a su posición de origen
        elMiner.setX(nivell.origen_x);
        elMiner.setY(nivell.origen_y);
        elMiner.establirDireccio(Miner.ATURAT);
        elMiner.mirantDreta = false;
        
        /*Retornar las calves a su posición inicial*/   
        for (int i = 0; i < numero_claus; i++) {
            Clau laClau = (Clau)nivell.claus.elementAt(i);
            // Every key becomes collectable again, with its cells back in the keys' grid.
            // repintarFons is set so its cell is cleared once if the key is taken.
            laClau.marcaLliure();
            nivell.estatClaus.omplir(laClau.x, laClau.y, 10, 10);
            laClau.repintarFons = true;
            nivell.claus.setElementAt(laClau, i);
        }
        // Resets the remaining-key counter to the full count so the door opens only after every
        // key is collected again.
        nivell.num_claus = numero_claus;
        /*Tanca la porta*/
        nivell.porta.tancarPorta();
        
        /*Ja no em maten*/
        teMaten = false;
        pintarfondo = true;
        primer = true;
        elMiner.establirDireccio(Miner.ATURAT);
        elMiner.moure();
        /*Repintar la pantalla*/
        repaint();
        serviceRepaints();
    }
    
    private void buidarMemoria() {
        nivell.fase = null;
        elMiner.machote.alliberarMemoria();
        elMiner = null;
        
        //Alliberem les animacions de les claus
        for (int i = 0; i < numero_claus; i++) {
            laClau = (Clau) nivell.claus.elementAt(i);
            laClau.clau.alliberarMemoria();
        }
        nivell.claus.removeAllElements();
        laClau = null;
        
        //Fent dependre la memòria dels tipus d'enemigos
        //Condicional amb el tipus de enemigos
        for (int i = 0; i < numero_enemics; i++) {
            lEnemic = (Enemic) nivell.enemics.elementAt(i);
            // HORITZONTAL enemies hold a bomba animation. All other types hold murci.
            if (lEnemic.tipus == Enemic.HORITZONTAL) {
                lEnemic.bomba.alliberarMemoria();
            } else {
                lEnemic.murci.alliberarMemoria();
            }
        }
        nivell.enemics.removeAllElements();
        lEnemic = null;
        //la puerta
        nivell.porta.porta.alliberarMemoria();
        nivell.porta = null;
        
        //Las vidas
        for (int i = 0; i < 3; i++) {
            laVida = (Vida) nivell.vides.elementAt(i);
            laVida.vida.alliberarMemoria();
        }
        nivell.vides.removeAllElements();
        laVida = null;
    }
    /*
    * Va a intentar mirar, si no hay ninguna tecla pulsada = 0.
    */
    public void keyReleased(int keyCode) {
        // Releasing a key during a jump has no effect, so the jump keeps its direction.
        if (elMiner.estaBotant()) return;
        elMiner.establirDireccio(Miner.ATURAT);
        repintar = true;
    }
    /*
    * Este es, el metodo donde especificamos la acción dependiendo que tecla del d-pad
    * del terminal pulsemos
    */
    public void keyPressed(int keyCode) {
        //Todo el rato chequeamos para saber si estamos sobre algún suelo
        elMiner.talonada(detectarColisioAbaix());
        
        //Si estamos botando no dejamos pulsar nada
        if (elMiner.estaBotant()) {
            // A key press during a jump only advances the jump.
            elMiner.botar();
            repintar = true;
            return;
        } else if (!elMiner.estaTalonada()) { //si estaba botando y después caigo me toca
            //esperar
            return;
        }
        switch(getGameAction(keyCode)) {
            case Canvas.LEFT :
                //Un altre cop, no sortir dels límits de la pantalla
                if (!detectarColisioEsquerra()) {
                    elMiner.establirDireccio(Miner.ESQUERRA);
                } 
                repintar = true;
                break;
            case Canvas.RIGHT:
                if (!detectarColisioDreta()) {
                    elMiner.establirDireccio(Miner.DRETA);   
                }
                repintar = true;
                break;
            // GAME_D, GAME_C and UP each select a jump direction and prepare the
            // jump parameters.
            case Canvas.GAME_D:
                elMiner.establirDireccio(Miner.BOTDRETA);
                elMiner.establirParametresBot();
                repintar = true;
                break;
            case Canvas.GAME_C:
                elMiner.establirDireccio(Miner.BOTESQUERRA);
                elMiner.establirParametresBot();
                repintar = true;
                break;
            case Canvas.UP:
                elMiner.establirDireccio(Miner.BOTAMUNT);
                elMiner.establirParametresBot();
                repintar = true;
                break;
        }
    }
    
    /**
    * Encara que elMiner es global per a la Pantalla, provem de detectar la 
    * col·lisió amb una transferència de paràmetres.
    * Algunes d'aquestes mètriques, es poden calcular abans de provar la
    * col.lisió amb un determinat suelo :)
    */
    private boolean detectarColisioEsquerra() {
        
        // Every check passes the miner's current position and size to the level's collision state.
        return nivell.estatPantalla.colisionaEsquerra(elMiner.x, elMiner.y, elMiner.ALTURA, elMiner.AMPLADA);
    }
    private boolean detectarColisioDreta() {
        
        return nivell.estatPantalla.colisionaDreta(elMiner.x, elMiner.y, elMiner.ALTURA, elMiner.AMPLADA);
    }
    private boolean detectarColisioAdalt() {
        
        return nivell.estatPantalla.colisionaAdalt(elMiner.x, elMiner.y, elMiner.ALTURA, elMiner.AMPLADA);
    }
    private boolean detectarColisioAbaix() {
        
        
        return nivell.estatPantalla.colisionaAbaix(elMiner.x, elMiner.y, elMiner.ALTURA, elMiner.AMPLADA);
    }
}
