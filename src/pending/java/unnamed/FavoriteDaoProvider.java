/*
 * Opens the favorites.db database lazily and hands out its three DAOs, each wrapped in a
 * DaoWrapper with a name. Every getter goes through getDaoSession, which runs initDaos while no
 * session exists. A failed open is therefore retried on the next call, and getters return null
 * while it keeps failing.
 */
package unnamed;

import com.wellatro.news.favorite.data.dao.FavoriteDao;
import com.wellatro.news.favorite.data.dao.FavoriteTagDao;
import com.wellatro.news.favorite.data.dao.TagDao;

import org.greenrobot.greendao.identityscope.IdentityScopeType;
import com.wellatro.news.util.ContextUtil;

public class FavoriteDaoProvider {
    public static FavoriteDaoMaster.OpenHelper openHelper;
    public static FavoriteDaoMaster daoMaster;
    public static FavoriteDaoSession daoSession;

    public static DaoWrapper getFavoriteDao() {
        FavoriteDao favoriteDao;
        // Returns null when no session could be opened or the session has no FavoriteDao, so
        // callers must check the result.
        return (getDaoSession() == null || (favoriteDao = getDaoSession().getFavoriteDao()) == null) ? null : new DaoWrapper(favoriteDao, "FavoriteDao");
    }

    public static DaoWrapper getFavoriteTagDao() {
        FavoriteTagDao favoriteTagDao;
        return (getDaoSession() == null || (favoriteTagDao = getDaoSession().getFavoriteTagDao()) == null) ? null : new DaoWrapper(favoriteTagDao, "FavoriteTagDao");
    }

    public static DaoWrapper getTagDao() {
        TagDao tagDao;
        return (getDaoSession() == null || (tagDao = getDaoSession().getTagDao()) == null) ? null : new DaoWrapper(tagDao, "TagDao");
    }

    public static FavoriteDaoSession getDaoSession() {
        if (daoSession == null) {
            initDaos();
        }
        return daoSession;
    }

    public static void initDaos() {
        try {
            openHelper = new FavoriteDaoMaster.OpenHelper(ContextUtil.getContext(), "favorites.db", null);
            daoMaster = new FavoriteDaoMaster(openHelper.getWritableDatabase());
            // With session identity scope, loading the same row twice in this session yields the
            // same entity object.
            daoSession = daoMaster.newSession(IdentityScopeType.Session);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
