/*
 * greenDAO session over one Database for three entity types, Album, Track and PlayHistory. The
 * constructor clones each DAO's config from the supplied map, gives the clone an identity scope of
 * the requested type, builds the DAO against this session and registers it by entity class. The
 * getters return those same instances for the life of the session.
 */
package unnamed;

import com.wellatro.news.ui.newslist.newstructure.xima.helpers.data.dao.Album;
import com.wellatro.news.ui.newslist.newstructure.xima.helpers.data.dao.AlbumDao;
import com.wellatro.news.ui.newslist.newstructure.xima.helpers.data.dao.PlayHistory;
import com.wellatro.news.ui.newslist.newstructure.xima.helpers.data.dao.PlayHistoryDao;
import com.wellatro.news.ui.newslist.newstructure.xima.helpers.data.dao.Track;
import com.wellatro.news.ui.newslist.newstructure.xima.helpers.data.dao.TrackDao;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class XimaDaoSession extends AbstractDaoSession {

    public final DaoConfig albumConfig;
    public final DaoConfig trackConfig;
    public final DaoConfig playHistoryConfig;

    public final AlbumDao albumDao;
    public final TrackDao trackDao;
    public final PlayHistoryDao playHistoryDao;

    public XimaDaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            configMap) {
        super(db);

        // Cloning keeps initIdentityScope from changing the config held in the shared map. A map
        // without an entry for any of the three DAO classes makes get return null, and the clone
        // call then throws NullPointerException.
        albumConfig = configMap.get(AlbumDao.class).clone();
        albumConfig.initIdentityScope(type);

        trackConfig = configMap.get(TrackDao.class).clone();
        trackConfig.initIdentityScope(type);

        playHistoryConfig = configMap.get(PlayHistoryDao.class).clone();
        playHistoryConfig.initIdentityScope(type);

        albumDao = new AlbumDao(albumConfig, this);
        trackDao = new TrackDao(trackConfig, this);
        playHistoryDao = new PlayHistoryDao(playHistoryConfig, this);

        registerDao(Album.class, albumDao);
        registerDao(Track.class, trackDao);
        registerDao(PlayHistory.class, playHistoryDao);
    }

    public AlbumDao getAlbumDao() {
        return albumDao;
    }

    public PlayHistoryDao getPlayHistoryDao() {
        return playHistoryDao;
    }

    public TrackDao getTrackDao() {
        return trackDao;
    }

}
