/*
 * Declares read operations for cards: all cards, one card by integer id, and artist names.
 */
package fr.garsavio.magic.business.service;

import fr.garsavio.magic.domain.model.Card;

import java.util.List;

public interface CardService {

	public List<Card> findAllCards() throws Exception;

	public Card findCardById(Integer cardId) throws Exception;

	public List<String> findAllArtists() throws Exception;
}
