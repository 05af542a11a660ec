/*
 * Lazily opens the "favorites.db" SQLite database through greenDAO and hands out wrapped DAOs for
 * favorites, tags and the links between them. init builds the open helper, a master on the
 * writable database and one session with a session-wide identity scope, and keeps all three in
 * shared static fields. Each getter goes through getDaoSession, which runs init again while no
 * session exists, then wraps that session's DAO in an AbstractDaoWrapper together with a name
 * string.
 */
package com.wellatro.news.favorite.data.dao;

import com.wellatro.data.persistence.sqlite.AbstractDaoWrapper;
import com.wellatro.news.util.ContextUtil;

import org.greenrobot.greendao.identityscope.IdentityScopeType;

public class DBHelper {

    public static DaoMaster.DevOpenHelper dbHelper;
    public static DaoMaster daoMaster;
    public static DaoSession writableSession;

    public static void init() {
        try {

            dbHelper = new DaoMaster.DevOpenHelper(ContextUtil.getContext(), "favorites.db",
                    null);

            daoMaster = new DaoMaster(dbHelper.getWritableDatabase());
            // With the Session identity scope, loading the same key twice through this session
            // returns the same cached entity object.
            writableSession = daoMaster.newSession(IdentityScopeType.Session);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Returns the shared session, running init again on every call while the session is still
     * null.
     */
    public static DaoSession getDaoSession() {
        if (writableSession == null) {
            init();
        }
        return writableSession;
    }

    public static AbstractDaoWrapper getFavoriteDao() {
        AbstractDaoWrapper favoriteDao = null;
        // The session and its DAO are both checked, so on any earlier failure the caller gets null
        // rather than an exception.
        DaoSession session = getDaoSession();
        if (session != null) {
            FavoriteDao dao = session.getFavoriteDao();
            if (dao != null) {
                favoriteDao = new AbstractDaoWrapper(dao, "FavoriteDao");
            }
        }
        return favoriteDao;
    }

    public static AbstractDaoWrapper getFavoriteTagDao() {
        AbstractDaoWrapper daoWrapper = null;
        DaoSession session = getDaoSession();
        if (session != null) {
            FavoriteTagDao dao = session.getFavoriteTagDao();
            if (dao != null) {
                daoWrapper = new AbstractDaoWrapper(dao, "FavoriteTagDao");
            }
        }
        return daoWrapper;
    }

    public static AbstractDaoWrapper getTagDao() {
        AbstractDaoWrapper daoWrapper = null;
        DaoSession session = getDaoSession();
        if (session != null) {
            TagDao dao = session.getTagDao();
            if (dao != null) {
                daoWrapper = new AbstractDaoWrapper(dao, "TagDao");
            }
        }
        return daoWrapper;
    }

}
