package fr.garsavio.magic;

import fr.garsavio.magic.business.service.CardService;
import fr.garsavio.magic.domain.jndi.JndiDatasourceCreator;
import fr.garsavio.magic.domain.model.Card;

import java.util.List;

import org.springframework.context.ApplicationContext;
import org.springframework.context.support.ClassPathXmlApplicationContext;

/**
 * Cette classe permet de lancer l'application en console.
 */
public class Launcher {
	
	/**
	 * Stays null until initContext has run, so main must call initContext before any service call.
	 */
	private static CardService cardService;

	/**
	 * Cette méthode initialise le context Spring et l'objet <code>CardService</code>.
	 * 
	 * @throws Exception
	 */
	private static void initContext() throws Exception 
	{	
		// création et liaison de la source de données
		JndiDatasourceCreator.create();
		
		// initialisation du contexte Spring
		String[] springFiles = { 
				"applicationContext.xml" 
		};
				
		// The context reads applicationContext.xml from the classpath; its datasource can only be
		// resolved because the JNDI binding was created just above.
		ApplicationContext applicationContext = new ClassPathXmlApplicationContext(springFiles);
		
		// "catching" du bean CardService
		cardService = (CardService) applicationContext.getBean("cardService");
	}
	
	/**
	 * Ce programme vérifie la connexion JDBC vers la base de données, et à travers l'utilisation d'Hibernate, 
	 * il affiche la carte d'identifiant 12, puis la liste des noms d'artistes dans un ordre ascendant, 
	 * sans doublon.
	 * 
	 * @param args les arguments de la console
	 * @throws Exception
	 */
	public static void main(String[] args) throws Exception 
	{	
		// Must come first, otherwise cardService is still null and the next call throws
		// NullPointerException.
		initContext();
		
		// test et affichage de la récupération d'une carte
		Card c = cardService.findCardById(12);
		// Prints "null" if no card has identifier 12.
		System.out.println(c);
		
		// test et affichage de la récupération de la liste de tous les artistes présents dans la base
		List<String> artists = cardService.findAllArtists();
		System.out.println(artists);
	}
}
