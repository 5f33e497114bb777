package FenmeNex;

import static org.junit.Assert.*;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The rules the jobs rest on. The game's images load only on a phone, so one is started first.
 */
public class ReglesTest {

	@BeforeClass
	public static void telefon() {
		Telefon.arrencar();
	}

	/** The cells that omplir(x, y, 8, 8) marks, and none around them. */
	private static void assertBloc(Matriu m, int x, int y) {
		for (int i = x - 1; i <= x + 10; i++)
			for (int j = y - 1; j <= y + 10; j++)
				assertEquals(i + "," + j, i > x && i <= x + 8 && j > y && j <= y + 8, m.matrix[i][j]);
	}

	@Test
	public void matriuOmplirDesplacaUnPixelIOmplirParetsNo() {
		Matriu m = new Matriu();
		m.omplir(20, 30, 8, 8);
		assertBloc(m, 20, 30);
		m.omplirParets(40, 50, 4, 20);
		assertTrue(m.matrix[40][50] && m.matrix[59][53]);
		assertFalse(m.matrix[39][50] || m.matrix[60][53] || m.matrix[59][54]);
		m.inicialitza();
		assertFalse(m.matrix[21][31] || m.matrix[40][50]);
	}

	@Test
	public void matriuElsPassosDelsEnemicsMouenElSeuBloc() {
		Matriu m = new Matriu();
		m.omplir(88, 8, 8, 8);
		m.actualitzaVerticalDown(88, 9);
		assertBloc(m, 88, 9);
		m.actualitzaVerticalUp(88, 8);
		assertBloc(m, 88, 8);
		Matriu h = new Matriu();
		h.omplir(4, 32, 8, 8);
		h.actualitzaHoritzontalRight(6, 32);
		assertTrue(h.matrix[7][36] && h.matrix[14][36]);
		assertFalse(h.matrix[6][36] || h.matrix[15][36]);
		h.actualitzaHoritzontalLeft(4, 32);
		assertTrue(h.matrix[5][36] && h.matrix[12][36]);
		assertFalse(h.matrix[4][36] || h.matrix[13][36]);
	}

	@Test
	public void matriuFerirMinerMiraElContornDeLaCaixa() {
		Matriu m = new Matriu();
		m.omplirParets(50, 60, 1, 1);
		assertTrue(m.ferirMiner(50, 50));
		assertTrue(m.ferirMiner(44, 38));
		assertFalse(m.ferirMiner(47, 50));
		assertFalse(m.ferirMiner(51, 50));
	}

	@Test
	public void matriuCadaSondaMiraElPixelDelSeuCostat() {
		// A miner at (50,50), 22 tall and 6 wide.
		Matriu m = new Matriu();
		m.omplirParets(57, 60, 1, 1);
		assertTrue(m.colisionaDreta(50, 50, 22, 6));
		assertFalse(m.colisionaEsquerra(50, 50, 22, 6));
		m.omplirParets(49, 60, 1, 1);
		assertTrue(m.colisionaEsquerra(50, 50, 22, 6));
		m.omplirParets(52, 72, 1, 1);
		assertTrue(m.colisionaAbaix(50, 50, 22, 6));
		assertFalse(m.colisionaAdalt(50, 50, 22, 6));
		m.omplirParets(54, 49, 1, 1);
		assertTrue(m.colisionaAdalt(50, 50, 22, 6));
	}

	@Test
	public void minerElsArcsDelsBots() {
		Miner m = new Miner(42, 77, 126);
		assertEquals(50, m.x);
		assertEquals(80, m.y);
		// Straight up: 4 ticks of 4 px and 6 of 2 px, then down 2 px a tick until it stands.
		m.establirDireccio(Miner.BOTAMUNT);
		m.establirParametresBot();
		for (int i = 0; i < 10; i++)
			m.botar();
		assertEquals(52, m.y);
		m.talonada(false);
		m.botar();
		assertEquals(54, m.y);
		m.talonada(true);
		m.botar();
		assertFalse(m.estaBotant());
		// To the left: 2 px a rising tick and 1 px a falling one; a wall holds x alone.
		m.establirDireccio(Miner.BOTESQUERRA);
		m.establirParametresBot();
		m.talonada(false);
		for (int i = 0; i < 10; i++)
			m.botar();
		assertEquals(30, m.x);
		assertEquals(26, m.y);
		m.botar();
		assertEquals(29, m.x);
		m.costelladaBot(true);
		m.botar();
		assertEquals(29, m.x);
		assertEquals(30, m.y);
		// To the right under a ceiling: y holds while the rise goes on.
		m.establirDireccio(Miner.BOTDRETA);
		m.establirParametresBot();
		m.carabassotadaBot(true);
		for (int i = 0; i < 10; i++)
			m.botar();
		assertEquals(49, m.x);
		assertEquals(30, m.y);
		assertTrue(m.estaBotant());
	}

	@Test
	public void minerCaminaICauDelsCaires() {
		Miner m = new Miner(42, 77, 126);
		m.establirDireccio(Miner.DRETA);
		m.moure();
		assertEquals(52, m.x);
		m.establirDireccio(Miner.ESQUERRA);
		m.moure();
		m.moure();
		assertEquals(48, m.x);
		// Off a ledge: one step of 2 px to the side it faces, then it stops walking and falls.
		m.talonada(false);
		m.caure();
		assertEquals(46, m.x);
		assertEquals(82, m.y);
		assertEquals(Miner.ATURAT, m.direccioActual());
		m.caure();
		assertEquals(46, m.x);
		assertEquals(84, m.y);
		m.talonada(true);
		m.caure();
		assertEquals(84, m.y);
	}

	@Test
	public void clauTocaElMinerNomesMentreEsLliure() {
		Clau clau = new Clau(6, 64, 10, 10);
		assertTrue(clau.colisio(8, 60, 6, 22));
		assertTrue(clau.colisio(4, 60, 6, 22));
		assertTrue(clau.colisio(14, 70, 6, 22));
		assertFalse(clau.colisio(17, 60, 6, 22));
		assertFalse(clau.colisio(8, 75, 6, 22));
		clau.marcaAgafada();
		assertFalse(clau.colisio(8, 60, 6, 22));
	}

	@Test
	public void portaSortidaNomesObertaIDinsElForat() {
		Porta porta = new Porta(9, 99, 27, 9);
		assertFalse(porta.sortida(6, 104));
		porta.obrirPorta();
		assertTrue(porta.sortida(6, 104));
		assertFalse(porta.sortida(2, 104));
		assertFalse(porta.sortida(11, 104));
		assertFalse(porta.sortida(6, 99));
		assertFalse(porta.sortida(6, 126));
	}

	@Test
	public void enemicTornaEnAcabarElRecorregut() {
		Mapa mapa = new Mapa(4);
		mapa.estatEnemics.omplir(88, 8, 8, 8);
		Enemic murci = new Enemic(88, 8, 10, 10, 52, 1, Enemic.VERTICAL, false, mapa);
		for (int i = 0; i < 52; i++)
			murci.moure();
		assertEquals(60, murci.y);
		murci.moure();
		assertEquals(59, murci.y);
		for (int i = 0; i < 51; i++)
			murci.moure();
		assertEquals(8, murci.y);
		assertBloc(mapa.estatEnemics, 88, 8);
		Enemic bomba = new Enemic(4, 32, 10, 10, 64, 2, Enemic.HORITZONTAL, true, mapa);
		for (int i = 0; i < 32; i++)
			bomba.moure();
		assertEquals(68, bomba.x);
		bomba.moure();
		assertEquals(66, bomba.x);
	}

	@Test
	public void mapaNivells1i2() {
		for (int nivell = 1; nivell <= 2; nivell++) {
			Mapa mapa = new Mapa(nivell);
			assertNotNull(mapa.fase);
			assertNotNull(mapa.porta);
			assertEquals(3, mapa.vides.size());
			assertEquals(3, mapa.enemics.size());
			// Each level counts its own three keys, whatever the last one left.
			assertEquals(3, mapa.claus.size());
			assertEquals(3, mapa.numeroClausRestants());
			mapa.reduirClaus();
			assertEquals(2, mapa.numeroClausRestants());
			// The miner starts clear of walls and enemies, and each key and enemy starts on its cells.
			assertFalse(mapa.estatPantalla.ferirMiner(mapa.origen_x, mapa.origen_y));
			assertFalse(mapa.estatEnemics.ferirMiner(mapa.origen_x, mapa.origen_y));
			for (int i = 0; i < 3; i++) {
				Clau clau = (Clau) mapa.claus.elementAt(i);
				assertTrue(mapa.estatClaus.matrix[clau.x + 1][clau.y + 1]);
				Enemic enemic = (Enemic) mapa.enemics.elementAt(i);
				assertTrue(mapa.estatEnemics.matrix[enemic.x + 1][enemic.y + 1]);
			}
		}
	}
}
