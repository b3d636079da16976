package fr.garsavio.magic.business.service.impl;

import fr.garsavio.magic.business.service.CardService;
import fr.garsavio.magic.domain.dao.CardDao;
import fr.garsavio.magic.domain.model.Card;

import java.util.List;

/**
 * Classe d'implémentation de l'interface CardService
 */
public class CardServiceImpl implements CardService {

	/**
	 * Injected through setCardDao; every finder throws NullPointerException if it was never set.
	 */
	CardDao cardDao;
	
	/**
	 * Mutateur sur l'objet cardDao 
	 * 
	 * @param cardDao la CardDao à mettre à jour
	 */
	public void setCardDao(CardDao cardDao) {
		this.cardDao = cardDao;
	}
	
	
	@Override
	public List<String> findAllArtists() throws Exception {
		
		
		// Delegates as is, so the list stays distinct and sorted by artist.
		return cardDao.selectAllArtists();
	}

	@Override
	public List<Card> findAllCards() throws Exception {
		
		return cardDao.readAll();
	}

	@Override
	public Card findCardById(Integer cardId) throws Exception {
		
		// A null cardId is passed straight on to the DAO.
		return cardDao.read(cardId);
	}
}
