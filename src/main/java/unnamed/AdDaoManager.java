/*
 * Opens the ad SQLite database through greenDAO on first use and hands out each ad table's DAO
 * wrapped in a DaoWrapper together with a fixed label. Every DAO getter goes through
 * getDaoSession, which calls initDatabase whenever the static session is still null. If
 * initialization failed, the session stays null and the getter returns null. Each getter also uses
 * isDaoOpen to return null when the underlying database has been closed, so callers must
 * null-check every result. The three static fields hold the state that all callers share.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;

import com.wellatro.ad.AdvertisementModule;
import com.wellatro.ad.data.AdDownloadFileDao;
import com.wellatro.ad.data.AdvertisementCardDao;
import com.wellatro.ad.data.AdvertisementExposeDao;
import com.wellatro.ad.data.BlosoomConfigDao;
import com.wellatro.ad.data.ChannelFloatingAdExposeRecordDao;
import com.wellatro.ad.data.DaoMaster;
import com.wellatro.ad.data.DaoSession;
import com.wellatro.ad.data.FloatingAdExposeRecordDao;
import com.wellatro.ad.data.HybridAdLocalImageDao;
import com.wellatro.ad.data.PTRConfigDao;
import com.wellatro.ad.data.PTRImageConfigDao;
import com.wellatro.ad.data.SplashLocalImageDao;
import com.wellatro.ad.data.SplashScreenConfigDao;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

public class AdDaoManager {
    /**
     * Set by initDatabase once the writable database has been obtained; stays null if opening
     * failed before that point.
     */
    public static DaoMaster daoMaster;
    /**
     * Null until initDatabase fully succeeds; getDaoSession treats null as "not initialized yet"
     * and tries initialization again on each call.
     */
    public static DaoSession daoSession;
    /**
     * Assigned first in initDatabase, so it can be non-null even when the master and session are
     * not.
     */
    public static DaoMaster.DevOpenHelper openHelper;

    /**
     * The same pattern repeats in each getter: null when no session could be created, null when
     * the database is closed, otherwise a new wrapper on every call around the session's cached
     * DAO.
     */
    public static DaoWrapper getAdDownloadFileDao() {
        if (getDaoSession() == null) {
            return null;
        }
        AdDownloadFileDao adDownloadFileDao = getDaoSession().getAdDownloadFileDao();
        if (!isDaoOpen(adDownloadFileDao)) {
            return null;
        }
        return new DaoWrapper(adDownloadFileDao, "AdDownloadFileDao");
    }

    public static DaoWrapper getAdvertisementExposeDao() {
        if (getDaoSession() == null) {
            return null;
        }
        AdvertisementExposeDao advertisementExposeDao = getDaoSession().getAdvertisementExposeDao();
        if (!isDaoOpen(advertisementExposeDao)) {
            return null;
        }
        return new DaoWrapper(advertisementExposeDao, "AdvertisementExposeDao");
    }

    public static DaoWrapper getAdvertisementCardDao() {
        if (getDaoSession() == null) {
            return null;
        }
        AdvertisementCardDao advertisementCardDao = getDaoSession().getAdvertisementCardDao();
        if (!isDaoOpen(advertisementCardDao)) {
            return null;
        }
        return new DaoWrapper(advertisementCardDao, "AdvertisementCardDao");
    }

    /**
     * The label given to the wrapper is the literal string here, which is spelled differently from
     * the DAO class name.
     */
    public static DaoWrapper getBlossomConfigDao() {
        if (getDaoSession() == null) {
            return null;
        }
        BlosoomConfigDao blosoomConfigDao = getDaoSession().getBlosoomConfigDao();
        if (!isDaoOpen(blosoomConfigDao)) {
            return null;
        }
        return new DaoWrapper(blosoomConfigDao, "BlossomConfigDao");
    }

    /**
     * The wrapper label is "ChannelExposeRecordDao" while the session method names the channel
     * floating-ad record DAO.
     */
    public static DaoWrapper getChannelExposeRecordDao() {
        if (getDaoSession() == null) {
            return null;
        }
        ChannelFloatingAdExposeRecordDao channelFloatingAdExposeRecordDao =
                getDaoSession().getChannelFloatingAdExposeRecordDao();
        if (!isDaoOpen(channelFloatingAdExposeRecordDao)) {
            return null;
        }
        return new DaoWrapper(channelFloatingAdExposeRecordDao, "ChannelExposeRecordDao");
    }

    /**
     * Lazy entry point: the first call opens the database, and later calls return the stored
     * session. If initDatabase swallowed an exception, this returns null and the next call
     * retries.
     */
    public static DaoSession getDaoSession() {
        if (daoSession == null) {
            initDatabase();
        }
        return daoSession;
    }

    public static DaoWrapper getFloatingAdExposeRecordDao() {
        if (getDaoSession() == null) {
            return null;
        }
        FloatingAdExposeRecordDao floatingAdExposeRecordDao = getDaoSession().getFloatingAdExposeRecordDao();
        if (!isDaoOpen(floatingAdExposeRecordDao)) {
            return null;
        }
        return new DaoWrapper(floatingAdExposeRecordDao, "FloatingAdExposeRecordDao");
    }

    public static DaoWrapper getHybridAdLocalImageDao() {
        if (getDaoSession() == null) {
            return null;
        }
        HybridAdLocalImageDao hybridAdLocalImageDao = getDaoSession().getHybridAdLocalImageDao();
        if (!isDaoOpen(hybridAdLocalImageDao)) {
            return null;
        }
        return new DaoWrapper(hybridAdLocalImageDao, "HybridAdLocalImageDao");
    }

    public static DaoWrapper getPTRConfigDao() {
        if (getDaoSession() == null) {
            return null;
        }
        PTRConfigDao pTRConfigDao = getDaoSession().getPTRConfigDao();
        if (!isDaoOpen(pTRConfigDao)) {
            return null;
        }
        return new DaoWrapper(pTRConfigDao, "PTRConfigDao");
    }

    public static DaoWrapper getPTRImageDao() {
        if (getDaoSession() == null) {
            return null;
        }
        PTRImageConfigDao pTRImageConfigDao = getDaoSession().getPTRImageConfigDao();
        if (!isDaoOpen(pTRImageConfigDao)) {
            return null;
        }
        return new DaoWrapper(pTRImageConfigDao, "PTRImageDao");
    }

    public static DaoWrapper getSplashLocalImageDao() {
        if (getDaoSession() == null) {
            return null;
        }
        SplashLocalImageDao splashLocalImageDao = getDaoSession().getSplashLocalImageDao();
        if (!isDaoOpen(splashLocalImageDao)) {
            return null;
        }
        return new DaoWrapper(splashLocalImageDao, "SplashLocalImageDao");
    }

    public static DaoWrapper getSplashScreenConfigDao() {
        if (getDaoSession() == null) {
            return null;
        }
        SplashScreenConfigDao splashScreenConfigDao = getDaoSession().getSplashScreenConfigDao();
        if (!isDaoOpen(splashScreenConfigDao)) {
            return null;
        }
        return new DaoWrapper(splashScreenConfigDao, "SplashScreenConfigDao");
    }

    /**
     * Opens or creates "ad.db" with the module's application context and starts a session. Any
     * exception is printed and swallowed, so fields assigned before the failure keep their new
     * values. For example, openHelper can be set while daoMaster and daoSession remain null.
     */
    public static void initDatabase() {
        try {
            openHelper = new DaoMaster.DevOpenHelper(AdvertisementModule.getApplicationContext(), "ad.db", null);
            // getWritableDatabase actually opens the file and can create it; failures here leave
            // daoMaster and daoSession unset.
            daoMaster = new DaoMaster(openHelper.getWritableDatabase());
            // The Session identity scope makes entities loaded through this session cached by key,
            // so repeated loads of the same row return the same object.
            daoSession = daoMaster.newSession(IdentityScopeType.Session);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A null DAO counts as closed.
     */
    public static boolean isDaoOpen(AbstractDao<?, ?> dao) {
        if (dao == null) {
            return false;
        }
        // Only a standard database can be checked; any other kind counts as open
        if (dao.getDatabase() instanceof StandardDatabase) {
            // Unwraps greenDAO's wrapper to reach the Android SQLiteDatabase, because only that
            // object reports whether it is open.
            SQLiteDatabase database = ((StandardDatabase) dao.getDatabase()).getSQLiteDatabase();
            return database != null && database.isOpen();
        }
        return true;
    }
}
