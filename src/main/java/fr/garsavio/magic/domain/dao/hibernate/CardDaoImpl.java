/*
 * Hibernate-backed card DAO built on the generic implementation, adding a query that lists artist
 * names.
 */
package fr.garsavio.magic.domain.dao.hibernate;

import fr.garsavio.magic.domain.dao.CardDao;
import fr.garsavio.magic.domain.model.Card;

import java.util.List;

import org.hibernate.Query;
import org.springframework.dao.DataAccessException;

public class CardDaoImpl extends GenericDaoImpl<Card, Integer> implements CardDao {


	public CardDaoImpl(Class<Card> type) {
		super(type);

	}

	@Override
	public List<String> selectAllArtists()  throws DataAccessException {
		// HQL distinct returns each artist value once, sorted ascending by default.
		Query qry = getSession().createQuery("select distinct(artist) from Card order by artist");
		
		return qry.list();
	}

}
