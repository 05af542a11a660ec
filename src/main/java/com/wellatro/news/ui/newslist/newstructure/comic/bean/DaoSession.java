/*
 * Builds and holds the two comic DAOs for one database and registers them by entity class. Each
 * DAO gets its own clone of the DaoConfig from the given map, with an identity scope of the
 * requested type, so entity caching is kept per session.
 */
package com.wellatro.news.ui.newslist.newstructure.comic.bean;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    public final DaoConfig comicReadingHistoryDaoConfig;
    public final DaoConfig comicFavoriteDaoConfig;

    public final ComicReadingHistoryDao comicReadingHistoryDao;
    public final ComicFavoriteDao comicFavoriteDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // The configs are cloned and scoped before the DAOs below are built, because the DAO
        // constructors take them.
        comicReadingHistoryDaoConfig = daoConfigMap.get(ComicReadingHistoryDao.class).clone();
        comicReadingHistoryDaoConfig.initIdentityScope(type);

        comicFavoriteDaoConfig = daoConfigMap.get(ComicFavoriteDao.class).clone();
        comicFavoriteDaoConfig.initIdentityScope(type);

        comicReadingHistoryDao = new ComicReadingHistoryDao(comicReadingHistoryDaoConfig, this);
        comicFavoriteDao = new ComicFavoriteDao(comicFavoriteDaoConfig, this);

        // Registration lets the session's generic entity operations find the matching DAO from an
        // entity's class.
        registerDao(ComicReadingHistory.class, comicReadingHistoryDao);
        registerDao(ComicFavorite.class, comicFavoriteDao);
    }

    /**
     * Only the history DAO has a getter. The favorites DAO is reached through its public field.
     */
    public ComicReadingHistoryDao getComicReadingHistoryDao() {
        return comicReadingHistoryDao;
    }

}
