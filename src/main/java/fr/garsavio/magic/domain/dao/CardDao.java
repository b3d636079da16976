/*
 * Card DAO keyed by Integer, inheriting the generic operations and adding one artist-name query.
 */
package fr.garsavio.magic.domain.dao;

import fr.garsavio.magic.domain.model.Card;

import java.util.List;

import org.springframework.dao.DataAccessException;

public interface CardDao extends GenericDao<Card, Integer>
{
	public List<String> selectAllArtists()  throws DataAccessException;
}
