/*
 * Holds one process-wide greenDAO setup for the unpublishs.db database in static fields and hands
 * out its DAOs wrapped in DaoWrapper. getDaoSession builds the helper, master and session on first
 * use through init. reset closes the helper and clears master and session, so the next
 * getDaoSession reopens the database. Each DAO getter returns null when no session could be
 * created.
 */
package unnamed;

import android.database.sqlite.SQLiteOpenHelper;

import com.wellatro.news.HipuApplication;
import com.wellatro.news.ui.publishjoke.dao.DaoMaster;
import com.wellatro.news.ui.publishjoke.dao.DaoSession;
import com.wellatro.news.ui.publishjoke.dao.UnpublishDao;
import com.wellatro.news.ui.publishjoke.dao.UnpublishEmojiDao;
import com.wellatro.news.ui.publishjoke.dao.UnpublishTuWenDao;

import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * GreenDao DB管理
 */

public class UnpublishDbManager {
    private static final String UNPUBLISH_DB_NAME = "unpublishs.db";

    public static DaoMaster.DevOpenHelper openHelper;
    public static DaoSession daoSession;
    public static DaoMaster daoMaster;


    /**
     * openHelper stays assigned after close; the next init replaces it with a new helper.
     */
    public static void reset() {
        SQLiteOpenHelper helper = openHelper;
        if (helper != null) {
            helper.close();
        }
        daoMaster = null;
        daoSession = null;
    }

    public static DaoSession getDaoSession() {
        // A failed init leaves daoSession null, so every call retries init until one succeeds.
        if (daoSession == null) {
            init();
        }
        return daoSession;
    }

    static public DaoWrapper getUnpublishDao() {
        // getDaoSession is called twice here; the second call reuses the session made by the
        // first.
        if (getDaoSession() != null) {
            UnpublishDao originDao = getDaoSession().getUnpublishDao();
            DaoWrapper wrapper = null;
            if (originDao != null) {
                wrapper = new DaoWrapper(originDao, "UnPublishDao");
            }
            return wrapper;
        }
        return null;
    }

    static public DaoWrapper getUnpublishEmojiDao() {
        if (getDaoSession() != null) {
            UnpublishEmojiDao originDao = getDaoSession().getUnpublishEmojiDao();
            DaoWrapper wrapper = null;
            if (originDao != null) {
                wrapper = new DaoWrapper(originDao, "UnpublishEmojiDao");
            }
            return wrapper;
        }
        return null;
    }

    static public DaoWrapper getUnpublishTuWenDao() {
        if (getDaoSession() != null) {
            UnpublishTuWenDao originDao = getDaoSession().getUnpublishTuWenDao();
            DaoWrapper wrapper = null;
            if (originDao != null) {
                wrapper = new DaoWrapper(originDao, "UnpublishTuWenDao");
            }
            return wrapper;
        }
        return null;
    }


    /**
     * Opens the database for writing right away, so open or upgrade errors surface here. Those
     * errors are only printed, and the fields set after the failing step keep their old values.
     */
    public static void init() {
        try {
            openHelper = new DaoMaster.DevOpenHelper(HipuApplication.getInstance().getApplication(), UNPUBLISH_DB_NAME, null);
            daoMaster = new DaoMaster(openHelper.getWritableDatabase());
            // With a session identity scope, entities loaded through this session are cached by
            // it, so reset also drops that cache.
            daoSession = daoMaster.newSession(IdentityScopeType.Session);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
