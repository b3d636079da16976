package fr.garsavio.magic.domain.jndi;

import java.io.File;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.naming.Reference;
import javax.naming.StringRefAddr;

/**
 * Cette classe se charge de créer la liaison avec la source de données.
 * 
 */
public class JndiDatasourceCreator {

	private static final String URL 		= "jdbc:mysql://localhost:3306/magic_the_gathering_web?autoReconnect=true";
	private static final String USERNAME 	= "root";
	private static final String PASSWORD 	= "";
	private static final String JNDI_NAME 	= "dbMagicWeb";
	private static final String JNDI_ROOT 	= "target/jndi";

	/**
	 * Crée ou remplace la liaison JNDI de la source de données.
	 * 
	 * @throws Exception une exception de type <code>Exception</code>
	 */
	public static void create() throws Exception 
	{
		try 
		{
			// Selects the file-system JNDI provider, which stores the binding on disk rather than
			// in a server.
			System.setProperty(Context.INITIAL_CONTEXT_FACTORY, "com.sun.jndi.fscontext.RefFSContextFactory");
			// racine du fournisseur, avec les dossiers des sous-contextes java:comp/env/jdbc
			new File(JNDI_ROOT + "/java:comp/env/jdbc").mkdirs();
			System.setProperty(Context.PROVIDER_URL, "file:" + JNDI_ROOT);
	
			InitialContext ic = new InitialContext();
	
			// A Reference instead of a live DataSource: on lookup, the DBCP factory builds the
			// pool from the addresses below.
			Reference ref = new Reference("javax.sql.DataSource", "org.apache.commons.dbcp.BasicDataSourceFactory", null);
			
			ref.add(new StringRefAddr("driverClassName", 	"com.mysql.jdbc.Driver"));	
			ref.add(new StringRefAddr("url", 				URL));
			ref.add(new StringRefAddr("username", 			USERNAME));
			ref.add(new StringRefAddr("password", 			PASSWORD));
	
			// rebind replaces any existing binding, so repeated runs do not fail on an existing
			// name.
			ic.rebind("java:comp/env/jdbc/" + JNDI_NAME, ref);
		} 
		catch (NamingException ex) 
		{
			// l'erreur remonte à l'appelant, avant la création du contexte Spring
			throw ex;
		}
	}
}
