/*
 * Tests the launcher, the JNDI datasource binding, CardService and the Card DAO against a real
 * database. initContext binds the datasource in JNDI, then builds the Spring context and takes the
 * service, the DAO and a JdbcTemplate on the context's DataSource. Before each test, insertCards
 * resets Card to three known rows, and the expected counts, ids and artists below depend on them.
 */
package fr.garsavio.magic;

import static org.junit.Assert.*;

import fr.garsavio.magic.business.service.CardService;
import fr.garsavio.magic.domain.dao.GenericDao;
import fr.garsavio.magic.domain.jndi.JndiDatasourceCreator;
import fr.garsavio.magic.domain.model.Card;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.sql.Connection;
import java.util.Arrays;

import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.sql.DataSource;

import org.hibernate.criterion.Restrictions;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.context.ApplicationContext;
import org.springframework.context.support.ClassPathXmlApplicationContext;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.util.FileSystemUtils;

/**
 * Tests des tâches du programme sur la base magic_the_gathering_web (la table Card y est vidée).
 */
public class LauncherTest {

	private static CardService cardService;
	private static GenericDao<Card, Integer> cardDao;
	private static JdbcTemplate jdbc;

	@SuppressWarnings("unchecked")
	@BeforeClass
	public static void initContext() throws Exception {
		// Binds the datasource under java:comp/env/jdbc/dbMagicWeb, the name looked up in
		// jndiBindingWorksFromScratchAndAgain, before the context is built.
		JndiDatasourceCreator.create();
		ApplicationContext context = new ClassPathXmlApplicationContext("applicationContext.xml");
		cardService = (CardService) context.getBean("cardService");
		cardDao = (GenericDao<Card, Integer>) context.getBean("cardDao");
		jdbc = new JdbcTemplate(context.getBean(DataSource.class));
	}

	@Before
	public void insertCards() {
		jdbc.update("delete from Card");
		// The values are positional (id, artist). Zed appears twice, so the distinct artists are
		// Avon and Zed.
		jdbc.update("insert into Card values (12, 'Zed'), (13, 'Avon'), (14, 'Zed')");
	}

	@Test
	public void launcherPrintsCard12ThenEachArtistOnce() throws Exception {
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		// Captures everything main prints. autoflush is true, so the bytes are in printed before
		// the assertion.
		System.setOut(new PrintStream(printed, true));
		try {
			Launcher.main(new String[0]);
		} finally {
			// Restores the real stdout even if main throws, so later output is not swallowed.
			System.setOut(out);
		}
		// Expects card 12, then each artist once in ascending order. endsWith allows for output
		// printed earlier.
		assertTrue(printed.toString().endsWith("Card [id=12, artist=Zed]\n[Avon, Zed]\n"));
	}

	@Test
	public void jndiBindingWorksFromScratchAndAgain() throws Exception {
		FileSystemUtils.deleteRecursively(new File("target/jndi"));
		// A plain file at target/jndi makes the binding fail with NamingException.
		new File("target/jndi").createNewFile();
		assertThrows(NamingException.class, JndiDatasourceCreator::create);
		FileSystemUtils.deleteRecursively(new File("target/jndi"));
		// Called twice on a fresh directory to check that rebinding an existing name also works.
		JndiDatasourceCreator.create();
		JndiDatasourceCreator.create();
		DataSource ds = (DataSource) new InitialContext().lookup("java:comp/env/jdbc/dbMagicWeb");
		try (Connection connection = ds.getConnection()) {
			assertEquals("magic_the_gathering_web", connection.getCatalog());
		}
	}

	@Test
	public void findCardById() throws Exception {
		assertEquals("Avon", cardService.findCardById(13).getArtist());
		assertNull(cardService.findCardById(99));
	}

	@Test
	public void findAllCards() throws Exception {
		assertEquals(3, cardService.findAllCards().size());
	}

	@Test
	public void findAllArtistsOnceAscending() throws Exception {
		assertEquals(Arrays.asList("Avon", "Zed"), cardService.findAllArtists());
	}

	@Test
	public void cardDaoKeepsCards() {
		Card card = new Card();
		card.setArtist("Mia");
		Integer id = cardDao.create(card);
		Card other = new Card();
		other.setArtist("Mia");
		// IDENTITY generation gives the second card a different id.
		assertNotEquals(id, cardDao.create(other));
		assertEquals("Mia", jdbc.queryForObject("select artist from Card where id = ?", String.class, id));

		card = cardDao.read(id);
		card.setArtist("Lou");
		cardDao.update(card);
		assertEquals("Lou", jdbc.queryForObject("select artist from Card where id = ?", String.class, id));

		cardDao.delete(card);
		assertNull(cardDao.read(id));
		// 3 seeded rows + 2 created − 1 deleted = 4.
		assertEquals(4, jdbc.queryForObject("select count(*) from Card", Integer.class).intValue());
	}

	@Test
	public void cardDaoFindsByCriteria() {
		assertEquals(2, cardDao.readByCriteria(Restrictions.eq("artist", "Zed")).size());
		// Both Zed rows (12 and 14) match the first restriction, and id > 12 leaves only 14.
		assertEquals(14, cardDao.readByCriteria(Restrictions.eq("artist", "Zed"), Restrictions.gt("id", 12))
				.get(0).getId().intValue());
		assertEquals(3, cardDao.readByCriteria().size());
	}
}
