/*
 * Lazily opens the Migu play-history database and hands out wrapped DAOs for channel and movie
 * history. getDaoSession builds the helper, the master and the session on first use. If that
 * throws, the exception is only printed, daoSession stays null and the DAO getters return null.
 * The next call then tries again.
 */
package unnamed;

import com.wellatro.news.HipuApplication;
import com.wellatro.news.ui.newslist.newstructure.migutv.helpers.data.dao.MiguChannelHistoryDao;
import com.wellatro.news.ui.newslist.newstructure.migutv.helpers.data.dao.MiguMovieHistoryDao;

import org.greenrobot.greendao.identityscope.IdentityScopeType;

public class MiguHistoryDaos {
    public static MiguDaoMaster daoMaster;
    public static MiguDaoMaster.DropCreateOpenHelper dbHelper;
    public static MiguHistoryDaoSession daoSession;

    public static MiguHistoryDaoSession getDaoSession() {
        if (daoSession == null) {
            initDaoSession();
        }
        return daoSession;
    }

    /**
     * Returns null when the session or the DAO is missing, so callers must check the result; each
     * call makes a new DaoWrapper.
     */
    public static DaoWrapper getChannelHistoryDao() {
        if (getDaoSession() != null) {
            MiguChannelHistoryDao dao = getDaoSession().getChannelHistoryDao();
            if (dao != null) {
                return new DaoWrapper(dao, "MiguChannelHistoryDao");
            }
        }
        return null;
    }

    public static DaoWrapper getMovieHistoryDao() {
        if (getDaoSession() != null) {
            MiguMovieHistoryDao dao = getDaoSession().getMovieHistoryDao();
            if (dao != null) {
                return new DaoWrapper(dao, "MiguMovieHistoryDao");
            }
        }
        return null;
    }

    public static void initDaoSession() {
        try {
            dbHelper = new MiguDaoMaster.DropCreateOpenHelper(HipuApplication.getInstance().getApplication(), "migu_play_history.db", null);
            daoMaster = new MiguDaoMaster(dbHelper.getWritableDatabase());
            daoSession = daoMaster.newSession(IdentityScopeType.Session);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
