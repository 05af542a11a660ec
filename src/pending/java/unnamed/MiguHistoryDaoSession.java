/*
 * A greenDAO session that owns the movie-history and channel-history DAOs. The constructor copies
 * each DAO's template config from the map and sets up its identity scope with the given type. It
 * then builds the DAO against this session and registers it under its entity class, and the
 * getters return those same instances.
 */
package unnamed;

import com.wellatro.news.ui.newslist.newstructure.migutv.helpers.data.dao.MiguChannelHistory;
import com.wellatro.news.ui.newslist.newstructure.migutv.helpers.data.dao.MiguChannelHistoryDao;
import com.wellatro.news.ui.newslist.newstructure.migutv.helpers.data.dao.MiguMovieHistory;
import com.wellatro.news.ui.newslist.newstructure.migutv.helpers.data.dao.MiguMovieHistoryDao;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class MiguHistoryDaoSession extends AbstractDaoSession {

    public final DaoConfig movieDaoConfig;
    public final DaoConfig channelDaoConfig;

    public final MiguMovieHistoryDao movieHistoryDao;
    public final MiguChannelHistoryDao channelHistoryDao;

    public MiguHistoryDaoSession(Database db,
                                 IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
                                         daoConfigMap) {
        super(db);

        // The config is cloned so the identity scope set up here belongs to this session, not to
        // the template shared through the map. The map must hold an entry for each DAO class;
        // otherwise get() returns null and the clone() call fails.
        movieDaoConfig = daoConfigMap.get(MiguMovieHistoryDao.class).clone();
        movieDaoConfig.initIdentityScope(type);

        channelDaoConfig = daoConfigMap.get(MiguChannelHistoryDao.class).clone();
        channelDaoConfig.initIdentityScope(type);

        movieHistoryDao = new MiguMovieHistoryDao(movieDaoConfig, this);
        channelHistoryDao = new MiguChannelHistoryDao(channelDaoConfig, this);

        registerDao(MiguMovieHistory.class, movieHistoryDao);
        registerDao(MiguChannelHistory.class, channelHistoryDao);
    }

    public MiguChannelHistoryDao getChannelHistoryDao() {
        return channelHistoryDao;
    }


    public MiguMovieHistoryDao getMovieHistoryDao() {
        return movieHistoryDao;
    }
}
