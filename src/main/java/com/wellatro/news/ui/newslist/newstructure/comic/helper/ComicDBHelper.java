/*
 * Lazily opens the comic SQLite database and keeps one shared DAO session in static fields, then
 * hands out a wrapped reading-history DAO from that session.
 */
package com.wellatro.news.ui.newslist.newstructure.comic.helper;

import com.wellatro.data.persistence.sqlite.AbstractDaoWrapper;
import com.wellatro.news.ui.newslist.newstructure.comic.bean.ComicReadingHistoryDao;
import com.wellatro.news.ui.newslist.newstructure.comic.bean.DaoMaster;
import com.wellatro.news.ui.newslist.newstructure.comic.bean.DaoSession;
import com.wellatro.news.util.ContextUtil;
import com.wellatro.news.util.LogUtils;

import org.greenrobot.greendao.identityscope.IdentityScopeType;

public class ComicDBHelper {

    public static DaoSession writableSession;
    public static DaoMaster daoMaster;
    public static DaoMaster.DevOpenHelper dbHelper;

    /**
     * An exception is logged and swallowed, so the session can stay null and callers must check
     * for it.
     */
    public static void init() {
        try {
            dbHelper = new DaoMaster.DevOpenHelper(ContextUtil.getApplicationContext(), "comic.db", null);
            daoMaster = new DaoMaster(dbHelper.getWritableDatabase());
            // The Session identity scope makes DAOs from this session share entity instances for
            // the session's lifetime.
            writableSession = daoMaster.newSession(IdentityScopeType.Session);
        } catch (Exception e) {
            LogUtils.printStackTrace(e);
        }
    }

    /**
     * Initialization is retried on every call while the session is still null, for example after a
     * failed open.
     */
    public static DaoSession getDaoSession() {
        if (writableSession == null) {
            init();
        }
        return writableSession;
    }

    /**
     * Returns null when the session or the DAO is unavailable; otherwise it wraps the DAO with its
     * name as a label.
     */
    public static AbstractDaoWrapper getReadingHistoryDao() {
        if (getDaoSession() != null) {
            ComicReadingHistoryDao dao = getDaoSession().getComicReadingHistoryDao();
            if (dao != null) {
                return new AbstractDaoWrapper(dao, "ComicReadingHistoryDao");
            }
        }
        return null;
    }

}
