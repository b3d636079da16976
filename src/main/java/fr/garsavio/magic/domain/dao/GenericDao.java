package fr.garsavio.magic.domain.dao;

import java.io.Serializable;
import java.util.List;

import org.hibernate.criterion.Criterion;

/**
 * Generic CRUD contract; PK must be Serializable to serve as a Hibernate identifier.
 */
public interface GenericDao<T, PK extends Serializable> {

	/**
	 * Persiste une nouvelle instance.
	 */
	PK create(T entity);

	/**
	 * Lis un objet via sa clef primaire.
	 */
	T read(PK id);

	/**
	 * Lis tous les objets.
	 */
	List<T> readAll();
	
	/**
	 * Lis une liste d'objet a partir de critere.
	 */
	List<T> readByCriteria(Criterion... criterions);

	/**
	 * Writes the state of an already persisted instance.
	 */
	void update(T entity);

	/**
	 * Suppretion d'un éléement.
	 */
	void delete(T entity);
	
}
