/*
 * Lazily opens the greenDAO database "xima_play_history.db" and shares one session through static
 * fields. Each DAO getter wraps its DAO in a new DaoWrapper tagged with the DAO's name, or returns
 * null when the session or the DAO is missing.
 */
package unnamed;

import com.wellatro.news.HipuApplication;
import com.wellatro.news.ui.newslist.newstructure.xima.helpers.data.dao.AlbumDao;
import com.wellatro.news.ui.newslist.newstructure.xima.helpers.data.dao.PlayHistoryDao;
import com.wellatro.news.ui.newslist.newstructure.xima.helpers.data.dao.TrackDao;

import org.greenrobot.greendao.identityscope.IdentityScopeType;

public class XimaDaoManager {
    public static XimaDaoMaster.DevOpenHelper openHelper;
    public static XimaDaoMaster daoMaster;
    public static XimaDaoSession daoSession;

    public static XimaDaoSession getDaoSession() {
        // Initialization is tried again on every call while the session is still null, for example
        // after a failed open.
        if (daoSession == null) {
            initDatabase();
        }
        return daoSession;
    }

    public static DaoWrapper getAlbumDao() {
        // Each getter calls getDaoSession twice, so after a failed open the open is attempted
        // twice per call.
        if (getDaoSession() != null) {
            AlbumDao albumDao = getDaoSession().getAlbumDao();
            if (albumDao != null) {
                return new DaoWrapper(albumDao, "AlbumDao");
            }
        }
        return null;
    }

    public static DaoWrapper getTrackDao() {
        if (getDaoSession() != null) {
            TrackDao trackDao = getDaoSession().getTrackDao();
            if (trackDao != null) {
                return new DaoWrapper(trackDao, "TrackDao");
            }
        }
        return null;
    }

    public static DaoWrapper getPlayHistoryDao() {
        if (getDaoSession() != null) {
            PlayHistoryDao playHistoryDao = getDaoSession().getPlayHistoryDao();
            if (playHistoryDao != null) {
                return new DaoWrapper(playHistoryDao, "PlayHistoryDao");
            }
        }
        return null;
    }

    public static void initDatabase() {
        // Any failure is printed and swallowed, and the fields keep whatever was assigned before
        // it, so callers get a null session and null DAO wrappers.
        try {
            openHelper = new XimaDaoMaster.DevOpenHelper(HipuApplication.getInstance().getApplication(), "xima_play_history.db", null);
            daoMaster = new XimaDaoMaster(openHelper.getWritableDatabase());
            // Session identity scope: within this session, loading the same row again returns the
            // same entity object.
            daoSession = daoMaster.newSession(IdentityScopeType.Session);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
