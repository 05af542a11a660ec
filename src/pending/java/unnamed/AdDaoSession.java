/*
 * Builds and owns one greenDAO DAO for each ad-related entity, all sharing the database passed in.
 * The constructor runs in three ordered passes: it clones and scopes a config for every DAO,
 * constructs each DAO on its config and this session, then registers each DAO under its entity
 * class so the session's generic entity methods can find it. All twelve config and DAO fields are
 * final and set once there. Getters cover every DAO except jiLiAdCardDao, which callers read
 * through its public field.
 */
package unnamed;

import com.wellatro.ad.data.AdDownloadFile;
import com.wellatro.ad.data.AdDownloadFileDao;
import com.wellatro.ad.data.AdvertisementCard;
import com.wellatro.ad.data.AdvertisementCardDao;
import com.wellatro.ad.data.AdvertisementExposeDao;
import com.wellatro.ad.data.BlosoomConfig;
import com.wellatro.ad.data.BlosoomConfigDao;
import com.wellatro.ad.data.ChannelFloatingAdExposeRecordDao;
import com.wellatro.ad.data.FloatingAdExposeRecordDao;
import com.wellatro.ad.data.HybridAdLocalImageDao;
import com.wellatro.ad.data.JiLiAdCard;
import com.wellatro.ad.data.JiLiAdCardDao;
import com.wellatro.ad.data.PTRConfig;
import com.wellatro.ad.data.PTRConfigDao;
import com.wellatro.ad.data.PTRImageConfig;
import com.wellatro.ad.data.PTRImageConfigDao;
import com.wellatro.ad.data.SplashLocalImageDao;
import com.wellatro.ad.data.SplashScreenConfig;
import com.wellatro.ad.data.SplashScreenConfigDao;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;
import com.wellatro.ad.data.SplashLocalImage;
import com.wellatro.ad.data.AdvertisementExpose;
import com.wellatro.ad.data.ChannelFloatingAdExposeRecord;

/**
 * Session that builds one DAO per ad table and owns them for its lifetime. Each DAO gets a config
 * cloned from the shared map, so identity scopes are per session.
 */
public class AdDaoSession extends AbstractDaoSession {

    /**
     * Each config field keeps the scoped clone that its DAO is built on, so the session and that
     * DAO refer to the same per-session config.
     */
    public final DaoConfig advertisementCardConfig;
    public final DaoConfig adDownloadFileConfig;
    public final DaoConfig splashScreenConfig;
    public final DaoConfig splashLocalImageConfig;
    public final DaoConfig hybridAdLocalImageConfig;
    public final DaoConfig floatingAdExposeRecordConfig;
    public final DaoConfig channelFloatingAdExposeRecordConfig;
    public final DaoConfig pullRefreshConfig;
    public final DaoConfig blosoomConfig;
    public final DaoConfig ptrImageConfig;
    public final DaoConfig advertisementExposeConfig;

    public final DaoConfig jiLiAdCardConfig;

    /**
     * Each DAO field is paired with the config field of the same table; the pairing is set only by
     * the constructor calls below.
     */
    public final AdvertisementCardDao advertisementCardDao;
    public final AdDownloadFileDao adDownloadFileDao;
    public final SplashScreenConfigDao splashScreenConfigDao;
    public final SplashLocalImageDao splashLocalImageDao;
    public final HybridAdLocalImageDao hybridAdLocalImageDao;
    public final FloatingAdExposeRecordDao floatingAdExposeRecordDao;
    public final ChannelFloatingAdExposeRecordDao channelFloatingAdExposeRecordDao;
    public final PTRConfigDao ptrConfigDao;
    public final BlosoomConfigDao blosoomConfigDao;
    public final PTRImageConfigDao ptrImageConfigDao;
    public final AdvertisementExposeDao advertisementExposeDao;

    /**
     * No getter returns this DAO, so callers reach it through this public final field.
     */
    public final JiLiAdCardDao jiLiAdCardDao;

    /**
     * The type argument is applied to every config alike, so one session either caches entities in
     * all twelve DAOs or in none; daoConfigMap is only read and its templates are left unscoped.
     */
    public AdDaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>,
            DaoConfig> daoConfigMap) {
        // Java requires the super call first; it stores db for the session-level operations that
        // use the DAOs registered below.
        super(db);

        // The map's configs are shared templates, so each is cloned before initIdentityScope;
        // scoping the template itself would let sessions share one entity cache. Every DAO class
        // used below must be in the map, or get returns null and clone throws a
        // NullPointerException.
        advertisementCardConfig = daoConfigMap.get(AdvertisementCardDao.class).clone();
        // initIdentityScope acts on the clone only, so a second session built from the same map
        // gets its own scope of the same type.
        advertisementCardConfig.initIdentityScope(type);

        adDownloadFileConfig = daoConfigMap.get(AdDownloadFileDao.class).clone();
        adDownloadFileConfig.initIdentityScope(type);

        splashScreenConfig = daoConfigMap.get(SplashScreenConfigDao.class).clone();
        splashScreenConfig.initIdentityScope(type);

        splashLocalImageConfig = daoConfigMap.get(SplashLocalImageDao.class).clone();
        splashLocalImageConfig.initIdentityScope(type);

        hybridAdLocalImageConfig = daoConfigMap.get(HybridAdLocalImageDao.class).clone();
        hybridAdLocalImageConfig.initIdentityScope(type);

        floatingAdExposeRecordConfig = daoConfigMap.get(FloatingAdExposeRecordDao.class).clone();
        floatingAdExposeRecordConfig.initIdentityScope(type);

        channelFloatingAdExposeRecordConfig =
                daoConfigMap.get(ChannelFloatingAdExposeRecordDao.class).clone();
        channelFloatingAdExposeRecordConfig.initIdentityScope(type);

        // pullRefreshConfig is the config for PTRConfigDao; ptrImageConfig below is the one for
        // PTRImageConfigDao.
        pullRefreshConfig = daoConfigMap.get(PTRConfigDao.class).clone();
        pullRefreshConfig.initIdentityScope(type);

        blosoomConfig = daoConfigMap.get(BlosoomConfigDao.class).clone();
        blosoomConfig.initIdentityScope(type);

        ptrImageConfig = daoConfigMap.get(PTRImageConfigDao.class).clone();
        ptrImageConfig.initIdentityScope(type);

        advertisementExposeConfig = daoConfigMap.get(AdvertisementExposeDao.class).clone();
        advertisementExposeConfig.initIdentityScope(type);

        jiLiAdCardConfig = daoConfigMap.get(JiLiAdCardDao.class).clone();
        jiLiAdCardConfig.initIdentityScope(type);

        // Configs must be cloned and scoped before this point, since each DAO takes its config
        // when constructed.
        advertisementCardDao = new AdvertisementCardDao(advertisementCardConfig, this);
        // Each DAO receives this session while the DAO fields assigned after it are still null, so
        // a DAO constructor must not read sibling DAO fields through the session.
        adDownloadFileDao = new AdDownloadFileDao(adDownloadFileConfig, this);
        splashScreenConfigDao = new SplashScreenConfigDao(splashScreenConfig, this);
        splashLocalImageDao = new SplashLocalImageDao(splashLocalImageConfig, this);
        hybridAdLocalImageDao = new HybridAdLocalImageDao(hybridAdLocalImageConfig, this);
        floatingAdExposeRecordDao = new FloatingAdExposeRecordDao(floatingAdExposeRecordConfig, this);
        channelFloatingAdExposeRecordDao =
                new ChannelFloatingAdExposeRecordDao(channelFloatingAdExposeRecordConfig, this);
        ptrConfigDao = new PTRConfigDao(pullRefreshConfig, this);
        blosoomConfigDao = new BlosoomConfigDao(blosoomConfig, this);
        ptrImageConfigDao = new PTRImageConfigDao(ptrImageConfig, this);
        advertisementExposeDao = new AdvertisementExposeDao(advertisementExposeConfig, this);
        jiLiAdCardDao = new JiLiAdCardDao(jiLiAdCardConfig, this);

        // Keys are the entity classes that session-level calls such as insert(entity) look up by
        // runtime class. Each class maps to exactly one DAO, so a class given here must be the
        // type that DAO reads and writes.
        registerDao(AdvertisementCard.class, advertisementCardDao);
        registerDao(AdDownloadFile.class, adDownloadFileDao);
        registerDao(SplashScreenConfig.class, splashScreenConfigDao);
        registerDao(SplashLocalImage.class, splashLocalImageDao);
        registerDao(HybridAdLocalImage.class, hybridAdLocalImageDao);
        registerDao(FloatingAdExposeRecord.class, floatingAdExposeRecordDao);
        registerDao(ChannelFloatingAdExposeRecord.class, channelFloatingAdExposeRecordDao);
        registerDao(PTRConfig.class, ptrConfigDao);
        registerDao(BlosoomConfig.class, blosoomConfigDao);
        registerDao(PTRImageConfig.class, ptrImageConfigDao);
        registerDao(AdvertisementExpose.class, advertisementExposeDao);
        // Registration comes last, once every DAO exists, so no registered entry can point to an
        // unbuilt DAO; an entity class left out here has no DAO for the session's generic methods
        // to use.
        registerDao(JiLiAdCard.class, jiLiAdCardDao);
    }

    /**
     * Getters return the same instances built in the constructor. The fields are also public and
     * final.
     */
    public AdDownloadFileDao getAdDownloadFileDao() {
        return adDownloadFileDao;
    }

    public AdvertisementCardDao getAdvertisementCardDao() {
        return advertisementCardDao;
    }

    public AdvertisementExposeDao getAdvertisementExposeDao() {
        return advertisementExposeDao;
    }

    public BlosoomConfigDao getBlosoomConfigDao() {
        return blosoomConfigDao;
    }

    public ChannelFloatingAdExposeRecordDao getChannelFloatingAdExposeRecordDao() {
        return channelFloatingAdExposeRecordDao;
    }

    public FloatingAdExposeRecordDao getFloatingAdExposeRecordDao() {
        return floatingAdExposeRecordDao;
    }

    public HybridAdLocalImageDao getHybridAdLocalImageDao() {
        return hybridAdLocalImageDao;
    }

    public PTRConfigDao getPTRConfigDao() {
        return ptrConfigDao;
    }

    public PTRImageConfigDao getPTRImageConfigDao() {
        return ptrImageConfigDao;
    }

    public SplashLocalImageDao getSplashLocalImageDao() {
        return splashLocalImageDao;
    }

    public SplashScreenConfigDao getSplashScreenConfigDao() {
        return splashScreenConfigDao;
    }

}
