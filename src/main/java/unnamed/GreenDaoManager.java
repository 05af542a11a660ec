/*
 * Lazily opens the comic.db database through ComicDaoMaster and keeps one static DaoSession, from
 * which createDao hands out the comic reading history DAO wrapped in a DaoWrapper. If opening
 * fails, the error is logged and the session stays null, so getDaoSession tries init again on the
 * next call and createDao returns null.
 */
package unnamed;

import com.wellatro.news.ui.newslist.newstructure.comic.bean.ComicReadingHistoryDao;
import com.wellatro.news.ui.newslist.newstructure.comic.bean.DaoSession;

import org.greenrobot.greendao.identityscope.IdentityScopeType;
import com.wellatro.news.util.LogUtils;
import com.wellatro.news.util.ContextUtil;

/**
 * Comic module exclusive GreenDao
 */
public class GreenDaoManager {

    public static DaoSession daoSession;
    public static ComicDaoMaster.ComicSchemaUpgradeHelper helper;
    public static ComicDaoMaster daoMaster;

    public static DaoSession getDaoSession() {
        if (daoSession == null) {
            init();
        }
        return daoSession;
    }

    public static DaoWrapper createDao() {
        if (getDaoSession() != null) {
            ComicReadingHistoryDao dao = getDaoSession().getComicReadingHistoryDao();
            if (dao != null) {
                return new DaoWrapper(dao, "ComicReadingHistoryDao");
            }
        }
        return null;
    }

    public static void init() {
        try {
            helper = new ComicDaoMaster.ComicSchemaUpgradeHelper(ContextUtil.getContext(), "comic.db", null);
            daoMaster = new ComicDaoMaster(helper.getWritableDatabase());
            // The Session identity scope makes this session cache the entities it loads.
            daoSession = daoMaster.newSession(IdentityScopeType.Session);
        } catch (Exception e) {
            LogUtils.printStackTrace(e);
        }
    }
}
