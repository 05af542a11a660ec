/*
 * Opens the greenDAO database file "migu_play_history.db" the first time it is needed and hands
 * out wrapped DAOs for channel and movie play history. getDaoSession runs init on first use. init
 * builds the open helper, then a DaoMaster over the writable database, then one session whose
 * identity cache is scoped to that session. The static fields hold these objects for the rest of
 * the process. Both DAO getters wrap the session's DAO in an AbstractDaoWrapper tagged with the
 * DAO's name.
 */
package com.wellatro.news.ui.newslist.newstructure.migutv.historydb;

import com.wellatro.data.persistence.sqlite.AbstractDaoWrapper;
import com.wellatro.news.HipuApplication;
import com.wellatro.news.ui.newslist.newstructure.migutv.helpers.data.dao.DaoMaster;
import com.wellatro.news.ui.newslist.newstructure.migutv.helpers.data.dao.DaoSession;
import com.wellatro.news.ui.newslist.newstructure.migutv.helpers.data.dao.MiguChannelHistoryDao;
import com.wellatro.news.ui.newslist.newstructure.migutv.helpers.data.dao.MiguMovieHistoryDao;

import org.greenrobot.greendao.identityscope.IdentityScopeType;

public class MiguHistoryDBHelper {
    public static DaoMaster daoMaster;
    public static DaoSession writableSession;

    public static DaoMaster.DevOpenHelper dbHelper;

    /**
     * Any exception while opening the database is printed and swallowed. writableSession then
     * stays null, so the next getDaoSession call runs init again.
     */
    public static void init() {
        try {
            dbHelper = new DaoMaster.DevOpenHelper(HipuApplication.getInstance().getApplication(),
                    "migu_play_history.db", null);
            daoMaster = new DaoMaster(dbHelper.getWritableDatabase());
            writableSession = daoMaster.newSession(IdentityScopeType.Session);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static DaoSession getDaoSession() {
        // Only the first caller pays for opening the database; later calls reuse the stored
        // session.
        if (writableSession == null) {
            init();
        }
        return writableSession;
    }

    /**
     * Returns null instead of throwing when no session could be opened or the session has no such
     * DAO, so a caller must check the result before using it.
     */
    public static AbstractDaoWrapper getMiguChannelHistoryDao() {
        if (getDaoSession() != null) {
            MiguChannelHistoryDao dao = getDaoSession().getMiguChannelHistoryDao();
            if (dao != null) {
                return new AbstractDaoWrapper(dao, "MiguChannelHistoryDao");
            }
        }
        return null;
    }

    public static AbstractDaoWrapper getMiguMovieHistoryDao() {
        if (getDaoSession() != null) {
            MiguMovieHistoryDao dao = getDaoSession().getMiguMovieHistoryDao();
            if (dao != null) {
                return new AbstractDaoWrapper(dao, "MiguMovieHistoryDao");
            }
        }
        return null;
    }
}
