/*
 * Builds one session that owns the two Migu history DAOs and registers each under its entity
 * class, so the base session can route entity operations to the right DAO. The constructor copies
 * each DAO's config from the supplied map, sets up that copy's identity scope with the given type,
 * and then creates the DAO against the copy and this session.
 */
package com.wellatro.news.ui.newslist.newstructure.migutv.helpers.data.dao;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Holds the DAOs for the Migu history tables.
 *
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    public final DaoConfig miguMovieHistoryDaoConfig;
    public final DaoConfig miguChannelHistoryDaoConfig;

    public final com.wellatro.news.ui.newslist.newstructure.migutv.helpers.data.dao.MiguMovieHistoryDao miguMovieHistoryDao;
    public final com.wellatro.news.ui.newslist.newstructure.migutv.helpers.data.dao.MiguChannelHistoryDao miguChannelHistoryDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning gives this session its own config, so the identity scope set up next is not
        // shared with the map's entry or with other sessions built from the same map; the map
        // needs an entry for each of the two DAO classes.
        miguMovieHistoryDaoConfig = daoConfigMap.get(MiguMovieHistoryDao.class).clone();
        miguMovieHistoryDaoConfig.initIdentityScope(type);

        miguChannelHistoryDaoConfig = daoConfigMap.get(MiguChannelHistoryDao.class).clone();
        miguChannelHistoryDaoConfig.initIdentityScope(type);

        miguMovieHistoryDao = new MiguMovieHistoryDao(miguMovieHistoryDaoConfig, this);
        miguChannelHistoryDao = new MiguChannelHistoryDao(miguChannelHistoryDaoConfig, this);

        registerDao(MiguMovieHistory.class, miguMovieHistoryDao);
        registerDao(MiguChannelHistory.class, miguChannelHistoryDao);
    }

    public MiguMovieHistoryDao getMiguMovieHistoryDao() {
        return miguMovieHistoryDao;
    }

    public MiguChannelHistoryDao getMiguChannelHistoryDao() {
        return miguChannelHistoryDao;
    }

}
