package com.wellatro.ad.data;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * {@inheritDoc}
 *
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig advertisementCardDaoConfig;
    private final DaoConfig adDownloadFileDaoConfig;
    private final DaoConfig splashScreenConfigDaoConfig;
    private final DaoConfig splashLocalImageDaoConfig;
    private final DaoConfig hybridAdLocalImageDaoConfig;
    private final DaoConfig floatingAdExposeRecordDaoConfig;
    private final DaoConfig channelFloatingAdExposeRecordDaoConfig;
    private final DaoConfig ptrConfigDaoConfig;
    private final DaoConfig blosoomConfigDaoConfig;
    private final DaoConfig ptrImageConfigDaoConfig;
    private final DaoConfig advertisementExposeDaoConfig;
    private final DaoConfig jiLiAdCardDaoConfig;

    private final AdvertisementCardDao advertisementCardDao;
    private final AdDownloadFileDao adDownloadFileDao;
    private final SplashScreenConfigDao splashScreenConfigDao;
    private final SplashLocalImageDao splashLocalImageDao;
    private final HybridAdLocalImageDao hybridAdLocalImageDao;
    private final FloatingAdExposeRecordDao floatingAdExposeRecordDao;
    private final ChannelFloatingAdExposeRecordDao channelFloatingAdExposeRecordDao;
    private final PTRConfigDao ptrConfigDao;
    private final BlosoomConfigDao blosoomConfigDao;
    private final PTRImageConfigDao ptrImageConfigDao;
    private final AdvertisementExposeDao advertisementExposeDao;
    private final JiLiAdCardDao jiLiAdCardDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        advertisementCardDaoConfig = daoConfigMap.get(AdvertisementCardDao.class).clone();
        advertisementCardDaoConfig.initIdentityScope(type);

        adDownloadFileDaoConfig = daoConfigMap.get(AdDownloadFileDao.class).clone();
        adDownloadFileDaoConfig.initIdentityScope(type);

        splashScreenConfigDaoConfig = daoConfigMap.get(SplashScreenConfigDao.class).clone();
        splashScreenConfigDaoConfig.initIdentityScope(type);

        splashLocalImageDaoConfig = daoConfigMap.get(SplashLocalImageDao.class).clone();
        splashLocalImageDaoConfig.initIdentityScope(type);

        hybridAdLocalImageDaoConfig = daoConfigMap.get(HybridAdLocalImageDao.class).clone();
        hybridAdLocalImageDaoConfig.initIdentityScope(type);

        floatingAdExposeRecordDaoConfig = daoConfigMap.get(FloatingAdExposeRecordDao.class).clone();
        floatingAdExposeRecordDaoConfig.initIdentityScope(type);

        channelFloatingAdExposeRecordDaoConfig = daoConfigMap.get(ChannelFloatingAdExposeRecordDao.class).clone();
        channelFloatingAdExposeRecordDaoConfig.initIdentityScope(type);

        ptrConfigDaoConfig = daoConfigMap.get(PTRConfigDao.class).clone();
        ptrConfigDaoConfig.initIdentityScope(type);

        blosoomConfigDaoConfig = daoConfigMap.get(BlosoomConfigDao.class).clone();
        blosoomConfigDaoConfig.initIdentityScope(type);

        ptrImageConfigDaoConfig = daoConfigMap.get(PTRImageConfigDao.class).clone();
        ptrImageConfigDaoConfig.initIdentityScope(type);

        advertisementExposeDaoConfig = daoConfigMap.get(AdvertisementExposeDao.class).clone();
        advertisementExposeDaoConfig.initIdentityScope(type);

        jiLiAdCardDaoConfig = daoConfigMap.get(JiLiAdCardDao.class).clone();
        jiLiAdCardDaoConfig.initIdentityScope(type);

        advertisementCardDao = new AdvertisementCardDao(advertisementCardDaoConfig, this);
        adDownloadFileDao = new AdDownloadFileDao(adDownloadFileDaoConfig, this);
        splashScreenConfigDao = new SplashScreenConfigDao(splashScreenConfigDaoConfig, this);
        splashLocalImageDao = new SplashLocalImageDao(splashLocalImageDaoConfig, this);
        hybridAdLocalImageDao = new HybridAdLocalImageDao(hybridAdLocalImageDaoConfig, this);
        floatingAdExposeRecordDao = new FloatingAdExposeRecordDao(floatingAdExposeRecordDaoConfig, this);
        channelFloatingAdExposeRecordDao = new ChannelFloatingAdExposeRecordDao(channelFloatingAdExposeRecordDaoConfig, this);
        ptrConfigDao = new PTRConfigDao(ptrConfigDaoConfig, this);
        blosoomConfigDao = new BlosoomConfigDao(blosoomConfigDaoConfig, this);
        ptrImageConfigDao = new PTRImageConfigDao(ptrImageConfigDaoConfig, this);
        advertisementExposeDao = new AdvertisementExposeDao(advertisementExposeDaoConfig, this);
        jiLiAdCardDao = new JiLiAdCardDao(jiLiAdCardDaoConfig, this);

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
        registerDao(JiLiAdCard.class, jiLiAdCardDao);
    }

    public void clear() {
        advertisementCardDaoConfig.clearIdentityScope();
        adDownloadFileDaoConfig.clearIdentityScope();
        splashScreenConfigDaoConfig.clearIdentityScope();
        splashLocalImageDaoConfig.clearIdentityScope();
        hybridAdLocalImageDaoConfig.clearIdentityScope();
        floatingAdExposeRecordDaoConfig.clearIdentityScope();
        channelFloatingAdExposeRecordDaoConfig.clearIdentityScope();
        ptrConfigDaoConfig.clearIdentityScope();
        blosoomConfigDaoConfig.clearIdentityScope();
        ptrImageConfigDaoConfig.clearIdentityScope();
        advertisementExposeDaoConfig.clearIdentityScope();
        jiLiAdCardDaoConfig.clearIdentityScope();
    }

    public AdvertisementCardDao getAdvertisementCardDao() {
        return advertisementCardDao;
    }

    public AdDownloadFileDao getAdDownloadFileDao() {
        return adDownloadFileDao;
    }

    public SplashScreenConfigDao getSplashScreenConfigDao() {
        return splashScreenConfigDao;
    }

    public SplashLocalImageDao getSplashLocalImageDao() {
        return splashLocalImageDao;
    }

    public HybridAdLocalImageDao getHybridAdLocalImageDao() {
        return hybridAdLocalImageDao;
    }

    public FloatingAdExposeRecordDao getFloatingAdExposeRecordDao() {
        return floatingAdExposeRecordDao;
    }

    public ChannelFloatingAdExposeRecordDao getChannelFloatingAdExposeRecordDao() {
        return channelFloatingAdExposeRecordDao;
    }

    public PTRConfigDao getPTRConfigDao() {
        return ptrConfigDao;
    }

    public BlosoomConfigDao getBlosoomConfigDao() {
        return blosoomConfigDao;
    }

    public PTRImageConfigDao getPTRImageConfigDao() {
        return ptrImageConfigDao;
    }

    public AdvertisementExposeDao getAdvertisementExposeDao() {
        return advertisementExposeDao;
    }

    public JiLiAdCardDao getJiLiAdCardDao() {
        return jiLiAdCardDao;
    }

}
