/*
 * A JPA entity for the Card table, with a database-generated id and an artist name.
 */
package fr.garsavio.magic.domain.model;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;

/**
 * Carte de la table Card.
 */
@Entity
public class Card {

	/**
	 * Identifiant, généré par la base.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	private Integer id;

	private String artist;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getArtist() {
		return artist;
	}

	public void setArtist(String artist) {
		this.artist = artist;
	}

	@Override
	public String toString() {
		// Prints, for example, "Card [id=12, artist=Zed]", and LauncherTest expects exactly this
		// form.
		return "Card [id=" + id + ", artist=" + artist + "]";
	}
}
