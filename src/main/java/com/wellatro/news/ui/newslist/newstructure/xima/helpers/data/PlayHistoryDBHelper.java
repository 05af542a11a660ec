/*
 * Opens a greenDAO database named "xima_play_history.db" on first use and hands out wrapped DAOs
 * for its album, track and play-history tables. The helper, master and session live in static
 * fields shared by every caller. getDaoSession runs init only when no session exists yet, and each
 * DAO getter goes through it. A getter returns null when the session or its DAO is missing.
 */
package com.wellatro.news.ui.newslist.newstructure.xima.helpers.data;

import com.wellatro.data.persistence.sqlite.AbstractDaoWrapper;
import com.wellatro.news.HipuApplication;
import com.wellatro.news.ui.newslist.newstructure.xima.helpers.data.dao.AlbumDao;
import com.wellatro.news.ui.newslist.newstructure.xima.helpers.data.dao.DaoMaster;
import com.wellatro.news.ui.newslist.newstructure.xima.helpers.data.dao.DaoSession;
import com.wellatro.news.ui.newslist.newstructure.xima.helpers.data.dao.PlayHistoryDao;
import com.wellatro.news.ui.newslist.newstructure.xima.helpers.data.dao.TrackDao;

import org.greenrobot.greendao.identityscope.IdentityScopeType;

public class PlayHistoryDBHelper {

    public static DaoSession writableSession;
    public static DaoMaster daoMaster;
    public static DaoMaster.DevOpenHelper dbHelper;

    /**
     * Each field is assigned in turn, so a throw part way leaves the later fields as they were;
     * the exception is printed and swallowed rather than passed to the caller.
     */
    public static void init() {
        try {
            dbHelper = new DaoMaster.DevOpenHelper(HipuApplication.getInstance().getApplication(), "xima_play_history.db", null);
            daoMaster = new DaoMaster(dbHelper.getWritableDatabase());
            writableSession = daoMaster.newSession(IdentityScopeType.Session);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static DaoSession getDaoSession() {
        // A null session may mean it was never opened or that an earlier init failed before the
        // session was created; either way another open is attempted here.
        if (writableSession == null) {
            init();
        }
        return writableSession;
    }

    public static AbstractDaoWrapper getAlbumDao() {
        // Each call builds a new wrapper around the session's single AlbumDao instance.
        if (getDaoSession() != null) {
            AlbumDao albumDao = getDaoSession().getAlbumDao();
            if (null != albumDao) {
                return new AbstractDaoWrapper(albumDao, "AlbumDao");
            }
        }
        return null;
    }

    public static AbstractDaoWrapper getTrackDao() {
        if (getDaoSession() != null) {
            TrackDao dao = getDaoSession().getTrackDao();
            if (null != dao) {
                return new AbstractDaoWrapper(dao, "TrackDao");
            }
        }
        return null;
    }

    public static AbstractDaoWrapper getPlayHistoryDao() {
        if (getDaoSession() != null) {
            PlayHistoryDao dao = getDaoSession().getPlayHistoryDao();
            if (null != dao) {
                return new AbstractDaoWrapper(dao, "PlayHistoryDao");
            }
        }
        return null;
    }
}
