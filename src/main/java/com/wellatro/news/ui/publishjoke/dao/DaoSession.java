/*
 * Builds one greenDAO session over a database for three draft tables. For each DAO the constructor
 * clones its config from the shared map and gives the copy an identity scope of the requested
 * type. It then creates the DAO on that copy and registers it under its entity class, so
 * session-level calls on an entity reach the right DAO. Cloning leaves the map's configs
 * untouched, so several sessions built from one map keep separate identity scopes.
 */
package com.wellatro.news.ui.publishjoke.dao;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    public final DaoConfig unpublishDaoConfig;
    public final DaoConfig unpublishTuWenDaoConfig;
    public final DaoConfig unpublishEmojiDaoConfig;

    public final UnpublishDao unpublishDao;
    public final UnpublishTuWenDao unpublishTuWenDao;
    public final UnpublishEmojiDao unpublishEmojiDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // The map must hold an entry for each of the three DAO classes; a missing one makes get
        // return null and the clone call fail.
        unpublishDaoConfig = daoConfigMap.get(UnpublishDao.class).clone();
        unpublishDaoConfig.initIdentityScope(type);

        unpublishTuWenDaoConfig = daoConfigMap.get(UnpublishTuWenDao.class).clone();
        unpublishTuWenDaoConfig.initIdentityScope(type);

        unpublishEmojiDaoConfig = daoConfigMap.get(UnpublishEmojiDao.class).clone();
        unpublishEmojiDaoConfig.initIdentityScope(type);

        unpublishDao = new UnpublishDao(unpublishDaoConfig, this);
        unpublishTuWenDao = new UnpublishTuWenDao(unpublishTuWenDaoConfig, this);
        unpublishEmojiDao = new UnpublishEmojiDao(unpublishEmojiDaoConfig, this);

        registerDao(Unpublish.class, unpublishDao);
        registerDao(UnpublishTuWen.class, unpublishTuWenDao);
        registerDao(UnpublishEmoji.class, unpublishEmojiDao);
    }

    public UnpublishDao getUnpublishDao() {
        return unpublishDao;
    }

    public UnpublishTuWenDao getUnpublishTuWenDao() {
        return unpublishTuWenDao;
    }

    public UnpublishEmojiDao getUnpublishEmojiDao() {
        return unpublishEmojiDao;
    }

}
