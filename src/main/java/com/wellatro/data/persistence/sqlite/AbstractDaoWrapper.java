package com.wellatro.data.persistence.sqlite;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;

import java.util.List;

/**
 * A greenDAO dao together with the name it is known by. Every call is passed to the dao; queries
 * are built through QueryBuilderWrapper.
 *
 * @param <T> the entity type
 * @param <D> the dao type
 */
public class AbstractDaoWrapper<T, D extends AbstractDao<T, ?>> {

    public final D dao;
    public final String daoName;

    public AbstractDaoWrapper(D dao, String daoName) {
        this.dao = dao;
        this.daoName = daoName;
    }

    public QueryBuilderWrapper<T> queryBuilder() {
        return new QueryBuilderWrapper<>(dao.queryBuilder());
    }

    public Database getDatabase() {
        return dao.getDatabase();
    }

    @SuppressWarnings("unchecked")
    private AbstractDao<T, Object> keyDao() {
        return (AbstractDao<T, Object>) dao;
    }

    public T load(Object key) {
        return keyDao().load(key);
    }

    public List<T> loadAll() {
        return dao.loadAll();
    }

    public long insert(T entity) {
        return dao.insert(entity);
    }

    public void insertInTx(Iterable<T> entities) {
        dao.insertInTx(entities);
    }

    @SafeVarargs
    public final void insertInTx(T... entities) {
        dao.insertInTx(entities);
    }

    public long insertOrReplace(T entity) {
        return dao.insertOrReplace(entity);
    }

    public void insertOrReplaceInTx(Iterable<T> entities) {
        dao.insertOrReplaceInTx(entities);
    }

    @SafeVarargs
    public final void insertOrReplaceInTx(T... entities) {
        dao.insertOrReplaceInTx(entities);
    }

    public void update(T entity) {
        dao.update(entity);
    }

    public void updateInTx(Iterable<T> entities) {
        dao.updateInTx(entities);
    }

    @SafeVarargs
    public final void updateInTx(T... entities) {
        dao.updateInTx(entities);
    }

    public void deleteInTx(Iterable<T> entities) {
        dao.deleteInTx(entities);
    }

    @SafeVarargs
    public final void deleteInTx(T... entities) {
        dao.deleteInTx(entities);
    }

    public void deleteByKey(Object key) {
        keyDao().deleteByKey(key);
    }

    public void deleteByKeyInTx(Iterable<Object> keys) {
        keyDao().deleteByKeyInTx(keys);
    }

    public void deleteByKeyInTx(Object... keys) {
        keyDao().deleteByKeyInTx(keys);
    }

    public void deleteAll() {
        dao.deleteAll();
    }
}
