/*
 * Holds one process-wide greenDAO session over the "ad.db" database and hands out wrapped DAOs for
 * the advertising tables. init opens the database and builds the master and a session, and
 * getDaoSession runs init whenever the session is still null. Each getter asks the shared session
 * for one DAO and checks through isOpen that its SQLiteDatabase is still open. It then wraps the
 * DAO in an AbstractDaoWrapper under a label string. Callers get null when init failed or the
 * database is closed, so every returned DAO must be null-checked.
 */
package com.wellatro.ad.db;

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
import com.wellatro.data.persistence.sqlite.AbstractDaoWrapper;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

public class AdDaoDBHelper {

    /**
     * Null until init succeeds; getDaoSession treats null as not initialized, so a failed init is
     * attempted again on the next call.
     */
    public static DaoSession writableSession;
    public static DaoMaster.DevOpenHelper dbHelper;
    public static DaoMaster daoMaster;

    public static void init() {
        try {
            dbHelper = new DaoMaster.DevOpenHelper(AdvertisementModule.getApplicationContext(), "ad.db", null);
            // getWritableDatabase opens or creates the database file here, so schema creation or
            // upgrade happens during init rather than on the first query.
            daoMaster = new DaoMaster(dbHelper.getWritableDatabase());
            // The Session identity scope keeps one entity instance per key for the life of this
            // session, so two loads of the same row can return the same object.
            writableSession = daoMaster.newSession(IdentityScopeType.Session);
        } catch (Exception e) {
            // Failures are only printed: fields assigned before the exception stay set,
            // writableSession stays null and every getter returns null.
            e.printStackTrace();
        }
    }

    public static DaoSession getDaoSession() {
        // Lazy initialization on first use; the result is null if init threw.
        if (writableSession == null)
            init();
        return writableSession;
    }

    public static AbstractDaoWrapper getAdvertisementCardDao() {
        AbstractDaoWrapper dao = null;
        // getDaoSession is called twice here; once init has succeeded, both calls return the same
        // session.
        if (getDaoSession() != null) {
            AdvertisementCardDao advertisementCardDao = getDaoSession().getAdvertisementCardDao();
            if (isOpen(advertisementCardDao)) {
                // The label string is passed to the wrapper together with the DAO; each getter
                // below follows the same pattern.
                dao = new AbstractDaoWrapper(advertisementCardDao, "AdvertisementCardDao");
            }
        }
        return dao;
    }

    public static AbstractDaoWrapper getAdExposeDao() {
        AbstractDaoWrapper dao = null;
        if (getDaoSession() != null) {
            AdvertisementExposeDao adExposeDao = getDaoSession().getAdvertisementExposeDao();
            if (isOpen(adExposeDao)) {
                dao = new AbstractDaoWrapper(adExposeDao, "AdvertisementExposeDao");
            }
        }
        return dao;
    }

    public static AbstractDaoWrapper getAdDownloadFileDao() {
        AbstractDaoWrapper dao = null;
        if (getDaoSession() != null) {
            AdDownloadFileDao adDownloadFileDao = getDaoSession().getAdDownloadFileDao();
            if (isOpen(adDownloadFileDao)) {
                dao = new AbstractDaoWrapper(adDownloadFileDao, "AdDownloadFileDao");
            }
        }
        return dao;
    }

    public static AbstractDaoWrapper getSplashScreenConfigDao() {
        AbstractDaoWrapper dao = null;
        if (getDaoSession() != null) {
            SplashScreenConfigDao splashScreenConfigDao = getDaoSession().getSplashScreenConfigDao();
            if (isOpen(splashScreenConfigDao)) {
                dao = new AbstractDaoWrapper(splashScreenConfigDao, "SplashScreenConfigDao");
            }
        }
        return dao;
    }

    public static AbstractDaoWrapper getSplashLocalImageDao() {
        AbstractDaoWrapper dao = null;
        if (getDaoSession() != null) {
            SplashLocalImageDao splashLocalImageDao = getDaoSession().getSplashLocalImageDao();
            if (isOpen(splashLocalImageDao)) {
                dao = new AbstractDaoWrapper(splashLocalImageDao, "SplashLocalImageDao");
            }
        }
        return dao;
    }

    public static AbstractDaoWrapper getHybridAdLocalImageDao() {
        AbstractDaoWrapper dao = null;
        if (getDaoSession() != null) {
            HybridAdLocalImageDao hybridAdLocalImageDao = getDaoSession().getHybridAdLocalImageDao();
            if (isOpen(hybridAdLocalImageDao)) {
                dao = new AbstractDaoWrapper(hybridAdLocalImageDao, "HybridAdLocalImageDao");
            }
        }
        return dao;
    }

    public static AbstractDaoWrapper getFloatingAdExposeRecordDao() {
        AbstractDaoWrapper dao = null;
        if (getDaoSession() != null) {
            FloatingAdExposeRecordDao floatingAdExposeRecordDao = getDaoSession().getFloatingAdExposeRecordDao();
            if (isOpen(floatingAdExposeRecordDao)) {
                dao = new AbstractDaoWrapper(floatingAdExposeRecordDao, "FloatingAdExposeRecordDao");
            }
        }
        return dao;
    }

    public static AbstractDaoWrapper getChannelExposeRecordDao() {
        AbstractDaoWrapper dao = null;
        if (getDaoSession() != null) {
            ChannelFloatingAdExposeRecordDao channelExposeRecordDao = getDaoSession().getChannelFloatingAdExposeRecordDao();
            if (isOpen(channelExposeRecordDao)) {
                // The label used here is ChannelExposeRecordDao rather than the DAO class name
                // ChannelFloatingAdExposeRecordDao.
                dao = new AbstractDaoWrapper(channelExposeRecordDao, "ChannelExposeRecordDao");
            }
        }
        return dao;
    }

    public static AbstractDaoWrapper getPTRConfigDao() {
        AbstractDaoWrapper dao = null;
        if (getDaoSession() != null) {
            PTRConfigDao ptrConfigDao = getDaoSession().getPTRConfigDao();
            if (isOpen(ptrConfigDao)) {
                dao = new AbstractDaoWrapper(ptrConfigDao, "PTRConfigDao");
            }
        }
        return dao;
    }

    public static AbstractDaoWrapper getBlossomConfigDao() {
        AbstractDaoWrapper dao = null;
        if (getDaoSession() != null) {
            BlosoomConfigDao ptrConfigDao = getDaoSession().getBlosoomConfigDao();
            if (isOpen(ptrConfigDao)) {
                // The label is spelled BlossomConfigDao while the DAO class is BlosoomConfigDao.
                dao = new AbstractDaoWrapper(ptrConfigDao, "BlossomConfigDao");
            }
        }
        return dao;
    }

    public static AbstractDaoWrapper getPTRImageDao() {
        AbstractDaoWrapper dao = null;
        if (getDaoSession() != null) {
            PTRImageConfigDao ptrImageConfigDao = getDaoSession().getPTRImageConfigDao();
            if (isOpen(ptrImageConfigDao)) {
                // The label here is PTRImageDao rather than the DAO class name PTRImageConfigDao.
                dao = new AbstractDaoWrapper(ptrImageConfigDao, "PTRImageDao");
            }
        }
        return dao;
    }

    /**
     * Returns false only for a null DAO, or for a StandardDatabase whose SQLiteDatabase is null or
     * closed; any other Database implementation is reported open because its state is not checked.
     */
    public static boolean isOpen(AbstractDao dao) {
        if (dao == null) {
            return false;
        }
        boolean isOpen = true;
        // StandardDatabase wraps the Android SQLiteDatabase, which is the only case that exposes
        // an isOpen check.
        if (dao.getDatabase() instanceof StandardDatabase) {
            SQLiteDatabase sqLiteDatabase = ((StandardDatabase) dao.getDatabase()).getSQLiteDatabase();
            isOpen = (sqLiteDatabase != null && sqLiteDatabase.isOpen());
        }
        return isOpen;
    }

}
