/*
 * Builds a greenDAO session for the Favorite, Tag and FavoriteTag entities. Each DAO config is
 * cloned from the shared map and given its own identity scope of the requested type. The DAOs are
 * then created, bound to this session and registered by entity class, so the base session's
 * generic operations can route each entity to its DAO.
 */
package unnamed;

import com.wellatro.news.favorite.data.dao.Favorite;
import com.wellatro.news.favorite.data.dao.FavoriteDao;
import com.wellatro.news.favorite.data.dao.FavoriteTag;
import com.wellatro.news.favorite.data.dao.FavoriteTagDao;
import com.wellatro.news.favorite.data.dao.Tag;
import com.wellatro.news.favorite.data.dao.TagDao;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class FavoriteDaoSession extends AbstractDaoSession {

    public final DaoConfig favoriteDaoConfig;
    public final DaoConfig tagDaoConfig;
    public final DaoConfig favoriteTagDaoConfig;

    public final FavoriteDao favoriteDao;
    public final TagDao tagDao;
    public final FavoriteTagDao favoriteTagDao;

    public FavoriteDaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);
        // Cloning gives this session its own identity scope instead of changing the shared map's
        // config; the map must hold all three DAO classes, or get returns null and the clone call
        // throws.
        favoriteDaoConfig = daoConfigMap.get(FavoriteDao.class).clone();
        favoriteDaoConfig.initIdentityScope(type);
        tagDaoConfig = daoConfigMap.get(TagDao.class).clone();
        tagDaoConfig.initIdentityScope(type);
        favoriteTagDaoConfig = daoConfigMap.get(FavoriteTagDao.class).clone();
        favoriteTagDaoConfig.initIdentityScope(type);

        favoriteDao = new FavoriteDao(favoriteDaoConfig, this);
        tagDao = new TagDao(tagDaoConfig, this);
        favoriteTagDao = new FavoriteTagDao(favoriteTagDaoConfig, this);
        // Registration maps each entity class to its DAO, which is how the AbstractDaoSession
        // generic insert, load and delete calls find the right DAO.
        registerDao(Favorite.class, favoriteDao);
        registerDao(Tag.class, tagDao);
        registerDao(FavoriteTag.class, favoriteTagDao);
    }

    public FavoriteDao getFavoriteDao() {
        return this.favoriteDao;
    }

    public FavoriteTagDao getFavoriteTagDao() {
        return this.favoriteTagDao;
    }

    public TagDao getTagDao() {
        return this.tagDao;
    }
}
