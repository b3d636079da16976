/*
 * Provides create, read, update, delete and criteria queries for the one entity class passed to
 * the constructor, through Hibernate. The class is @Transactional, so each public call runs in a
 * Spring transaction, and getSession returns that transaction's session. readAll is readByCriteria
 * with no restrictions.
 */
package fr.garsavio.magic.domain.dao.hibernate;

import fr.garsavio.magic.domain.dao.GenericDao;

import java.io.Serializable;
import java.util.List;

import org.hibernate.Criteria;
import org.hibernate.Session;
import org.hibernate.criterion.Criterion;
import org.springframework.orm.hibernate5.support.HibernateDaoSupport;
import org.springframework.transaction.annotation.Transactional;

/**
 * Implémentation Hibernate de GenericDao : chaque appel s'exécute dans une transaction Spring.
 */
@Transactional
public class GenericDaoImpl<T, PK extends Serializable> extends HibernateDaoSupport implements GenericDao<T, PK> {

	private Class<T> type;

	public GenericDaoImpl(Class<T> type) {
		this.type = type;
	}

	/**
	 * Session Hibernate de la transaction en cours.
	 */
	protected Session getSession() {
		return currentSession();
	}

	@SuppressWarnings("unchecked")
	@Override
	public PK create(T entity) {
		// save returns the generated identifier as Serializable; the unchecked cast assumes it
		// matches PK.
		return (PK) getSession().save(entity);
	}

	@Override
	public T read(PK id) {
		// Returns null when no row has that id; the test expects null for id 99.
		return getSession().get(type, id);
	}

	@Override
	public List<T> readAll() {
		return readByCriteria();
	}

	@SuppressWarnings("unchecked")
	@Override
	public List<T> readByCriteria(Criterion... criterions) {
		Criteria criteria = getSession().createCriteria(type);
		// Criteria.add combines restrictions with AND; with no arguments, every row of the
		// entity's table is returned.
		for (Criterion criterion : criterions) {
			criteria.add(criterion);
		}
		return criteria.list();
	}

	@Override
	public void update(T entity) {
		getSession().update(entity);
	}

	@Override
	public void delete(T entity) {
		getSession().delete(entity);
	}
}
