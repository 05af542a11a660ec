/*
 * A greenDAO session that owns the DAOs for comic reading history and comic favorites. The
 * constructor copies each DAO's config from the shared map, gives the copy an identity scope of
 * the requested type, builds the DAO on it and registers it under its entity class. The session's
 * generic entity operations can then find the right DAO.
 */
package unnamed;

import com.wellatro.news.ui.newslist.newstructure.comic.bean.ComicFavorite;
import com.wellatro.news.ui.newslist.newstructure.comic.bean.ComicFavoriteDao;
import com.wellatro.news.ui.newslist.newstructure.comic.bean.ComicReadingHistory;
import com.wellatro.news.ui.newslist.newstructure.comic.bean.ComicReadingHistoryDao;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class ComicDaoSession extends AbstractDaoSession {
    public final DaoConfig readingHistoryConfig;
    public final DaoConfig favoriteConfig;
    public final ComicReadingHistoryDao readingHistoryDao;
    public final ComicFavoriteDao favoriteDao;

    public ComicDaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>,DaoConfig> daoConfigMap) {
        super(db);

        // The map must hold an entry for both DAO classes, or get returns null and clone fails.
        // Cloning keeps the identity scope set up here off the shared config in the map.
        this.readingHistoryConfig = daoConfigMap.get(ComicReadingHistoryDao.class).clone();
        this.readingHistoryConfig.initIdentityScope(type);

        this.favoriteConfig = daoConfigMap.get(ComicFavoriteDao.class).clone();
        this.favoriteConfig.initIdentityScope(type);

        // The DAOs are built after their configs have their identity scope, and before registerDao
        // uses them.
        this.readingHistoryDao = new ComicReadingHistoryDao(this.readingHistoryConfig, this);
        this.favoriteDao = new ComicFavoriteDao(this.favoriteConfig, this);

        // registerDao ties each entity class to its DAO in this session.
        registerDao(ComicReadingHistory.class, this.readingHistoryDao);
        registerDao(ComicFavorite.class, this.favoriteDao);
    }

    public ComicReadingHistoryDao getReadingHistoryDao() {
        return this.readingHistoryDao;
    }

}
