/*
 * Opens the "unpublishs.db" greenDAO database when it is first needed, keeps the helper, master
 * and session in static fields, and hands out each DAO wrapped in AbstractDaoWrapper. closeDb
 * closes the helper and clears the master and session, so the next getter call goes through init
 * again and reopens the database. Every getter returns null when opening failed, and
 * UnPublishLocalDataSource treats that as a failed save or read.
 */
package com.wellatro.news.ui.publishjoke.unpublishpersistent;

import com.wellatro.data.persistence.sqlite.AbstractDaoWrapper;
import com.wellatro.news.HipuApplication;
import com.wellatro.news.ui.publishjoke.dao.DaoMaster;
import com.wellatro.news.ui.publishjoke.dao.DaoSession;
import com.wellatro.news.ui.publishjoke.dao.UnpublishDao;
import com.wellatro.news.ui.publishjoke.dao.UnpublishEmojiDao;
import com.wellatro.news.ui.publishjoke.dao.UnpublishTuWenDao;

import org.greenrobot.greendao.identityscope.IdentityScopeType;

public class UnpublishDBHelper {
    public static DaoMaster daoMaster;
    public static DaoSession writableSession;

    /**
     * DevOpenHelper drops and recreates all tables when the schema version changes, so saved
     * drafts do not survive a schema upgrade.
     */
    public static DaoMaster.DevOpenHelper dbHelper;

    public UnpublishDBHelper() {
    }


    /**
     * An exception is only printed; writableSession then stays null, the getters return null, and
     * the callers return early.
     */
    public static void init() {
        try {
            dbHelper = new DaoMaster.DevOpenHelper(HipuApplication.getInstance().getApplication(), "unpublishs.db", null);
            daoMaster = new DaoMaster(dbHelper.getWritableDatabase());
            // A session-scoped identity cache keeps entities only while this session lives, and
            // closeDb throws the session away after each operation.
            writableSession = daoMaster.newSession(IdentityScopeType.Session);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static DaoSession getDaoSession() {
        if (writableSession == null) {
            init();
        }

        return writableSession;
    }

    /**
     * Builds a new wrapper on each call; returns null when no session can be opened or the session
     * has no such DAO.
     */
    public static AbstractDaoWrapper getUnpublishDao() {
        if (getDaoSession() != null) {
            UnpublishDao unpublishDao = getDaoSession().getUnpublishDao();
            if (unpublishDao != null) {
                return new AbstractDaoWrapper(unpublishDao, "UnPublishDao");
            }
        }
        return null;
    }

    public static AbstractDaoWrapper getUnpublishTuWenDao() {
        if (getDaoSession() != null) {
            UnpublishTuWenDao unpublishTuWenDao = getDaoSession().getUnpublishTuWenDao();
            if (unpublishTuWenDao != null) {
                return new AbstractDaoWrapper(unpublishTuWenDao, "UnpublishTuWenDao");
            }
        }
        return null;
    }

    public static AbstractDaoWrapper getUnpublishEmojiDao() {
        if (getDaoSession() != null) {
            UnpublishEmojiDao unpublishEmojiDao = getDaoSession().getUnpublishEmojiDao();
            if (unpublishEmojiDao != null) {
                return new AbstractDaoWrapper(unpublishEmojiDao, "UnpublishEmojiDao");
            }
        }
        return null;
    }

    /**
     * Clearing writableSession is what makes getDaoSession call init again on the next request.
     */
    public static void closeDb() {
        if(dbHelper != null)
            dbHelper.close();
        daoMaster = null;
        writableSession = null;
    }

}
