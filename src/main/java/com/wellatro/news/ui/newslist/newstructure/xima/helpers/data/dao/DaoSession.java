/*
 * Builds one greenDAO session over a database. It clones each of the three table configurations
 * from the shared map and gives every copy an identity scope of the requested type. It then
 * creates and registers one DAO per entity class. The getters return those same DAO instances for
 * as long as the session lives.
 */
package com.wellatro.news.ui.newslist.newstructure.xima.helpers.data.dao;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    public final DaoConfig albumDaoConfig;
    public final DaoConfig trackDaoConfig;
    public final DaoConfig playHistoryDaoConfig;

    public final AlbumDao albumDao;
    public final TrackDao trackDao;
    public final PlayHistoryDao playHistoryDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning keeps this session's identity scope off the shared map entry. A map with no
        // AlbumDao entry throws NullPointerException here, and the same holds for the other two.
        albumDaoConfig = daoConfigMap.get(AlbumDao.class).clone();
        albumDaoConfig.initIdentityScope(type);

        trackDaoConfig = daoConfigMap.get(TrackDao.class).clone();
        trackDaoConfig.initIdentityScope(type);

        playHistoryDaoConfig = daoConfigMap.get(PlayHistoryDao.class).clone();
        playHistoryDaoConfig.initIdentityScope(type);

        albumDao = new AlbumDao(albumDaoConfig, this);
        trackDao = new TrackDao(trackDaoConfig, this);
        playHistoryDao = new PlayHistoryDao(playHistoryDaoConfig, this);

        // Registering ties each entity class to its DAO so the base session's generic entity
        // methods can find the right one.
        registerDao(Album.class, albumDao);
        registerDao(Track.class, trackDao);
        registerDao(PlayHistory.class, playHistoryDao);
    }

    public AlbumDao getAlbumDao() {
        return albumDao;
    }

    public TrackDao getTrackDao() {
        return trackDao;
    }

    public PlayHistoryDao getPlayHistoryDao() {
        return playHistoryDao;
    }

}
