/*
 * Builds one greenDAO session that holds a DAO for each of the Favorite, Tag and FavoriteTag
 * entities. The constructor copies each entity's DaoConfig from the supplied map and gives the
 * copy its own identity scope of the requested type. It then creates the DAO on that copy and
 * registers the DAO under its entity class, so session-level calls can dispatch by entity type.
 */
package com.wellatro.news.favorite.data.dao;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    public final DaoConfig favoriteDaoConfig;
    public final DaoConfig tagDaoConfig;
    public final DaoConfig favoriteTagDaoConfig;

    public final FavoriteDao favoriteDao;
    public final TagDao tagDao;
    public final FavoriteTagDao favoriteTagDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning keeps the identity cache private to this session. The map must hold an entry for
        // each of the three DAO classes, or get(...).clone() throws NullPointerException.
        favoriteDaoConfig = daoConfigMap.get(FavoriteDao.class).clone();
        favoriteDaoConfig.initIdentityScope(type);

        tagDaoConfig = daoConfigMap.get(TagDao.class).clone();
        tagDaoConfig.initIdentityScope(type);

        favoriteTagDaoConfig = daoConfigMap.get(FavoriteTagDao.class).clone();
        favoriteTagDaoConfig.initIdentityScope(type);

        favoriteDao = new FavoriteDao(favoriteDaoConfig, this);
        tagDao = new TagDao(tagDaoConfig, this);
        favoriteTagDao = new FavoriteTagDao(favoriteTagDaoConfig, this);

        registerDao(Favorite.class, favoriteDao);
        registerDao(Tag.class, tagDao);
        registerDao(FavoriteTag.class, favoriteTagDao);
    }

    public FavoriteDao getFavoriteDao() {
        return favoriteDao;
    }

    public TagDao getTagDao() {
        return tagDao;
    }

    public FavoriteTagDao getFavoriteTagDao() {
        return favoriteTagDao;
    }

}
