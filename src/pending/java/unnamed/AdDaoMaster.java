/*
 * greenDAO schema master for the ad database at schema version 37. The constructor registers
 * twelve DAO classes into daoConfigMap, and every session from newSession shares that map and the
 * same Database. The static createAllTables and dropAllTables act on the same twelve tables. The
 * open helpers use them for first-time creation and, in the dev helper, for destructive upgrades.
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.wellatro.ad.data.AdDownloadFileDao;
import com.wellatro.ad.data.AdvertisementCardDao;
import com.wellatro.ad.data.AdvertisementExposeDao;
import com.wellatro.ad.data.BlosoomConfigDao;
import com.wellatro.ad.data.ChannelFloatingAdExposeRecordDao;
import com.wellatro.ad.data.FloatingAdExposeRecordDao;
import com.wellatro.ad.data.HybridAdLocalImageDao;
import com.wellatro.ad.data.JiLiAdCardDao;
import com.wellatro.ad.data.PTRConfigDao;
import com.wellatro.ad.data.PTRImageConfigDao;
import com.wellatro.ad.data.SplashLocalImageDao;
import com.wellatro.ad.data.SplashScreenConfigDao;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Version 37 here must stay equal to the one passed by AdOpenHelper, or the session's schema and
 * the opened database disagree.
 */
public class AdDaoMaster extends AbstractDaoMaster {

    /**
     * Creates underlying database table using DAOs.
     */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // Tables are created one DAO at a time in registration order; with ifNotExists false, an
        // existing table makes its CREATE statement fail.
        AdvertisementCardDao.createTable(db, ifNotExists);
        AdDownloadFileDao.createTable(db, ifNotExists);
        SplashScreenConfigDao.createTable(db, ifNotExists);
        SplashLocalImageDao.createTable(db, ifNotExists);
        HybridAdLocalImageDao.createTable(db, ifNotExists);
        FloatingAdExposeRecordDao.createTable(db, ifNotExists);
        ChannelFloatingAdExposeRecordDao.createTable(db, ifNotExists);
        PTRConfigDao.createTable(db, ifNotExists);
        BlosoomConfigDao.createTable(db, ifNotExists);
        PTRImageConfigDao.createTable(db, ifNotExists);
        AdvertisementExposeDao.createTable(db, ifNotExists);
        JiLiAdCardDao.createTable(db, ifNotExists);
    }

    /**
     * Drops underlying database table using DAOs.
     */
    public static void dropAllTables(Database db, boolean ifExists) {
        // ifExists true lets a drop skip tables that were never created, such as after a partial
        // create.
        AdvertisementCardDao.dropTable(db, ifExists);
        AdDownloadFileDao.dropTable(db, ifExists);
        SplashScreenConfigDao.dropTable(db, ifExists);
        SplashLocalImageDao.dropTable(db, ifExists);
        HybridAdLocalImageDao.dropTable(db, ifExists);
        FloatingAdExposeRecordDao.dropTable(db, ifExists);
        ChannelFloatingAdExposeRecordDao.dropTable(db, ifExists);
        PTRConfigDao.dropTable(db, ifExists);
        BlosoomConfigDao.dropTable(db, ifExists);
        PTRImageConfigDao.dropTable(db, ifExists);
        AdvertisementExposeDao.dropTable(db, ifExists);
        JiLiAdCardDao.dropTable(db, ifExists);
    }

    /**
     * Fixes the database version at 37 and creates the tables on a fresh database; onUpgrade is
     * left to subclasses.
     */
    public static abstract class AdOpenHelper extends DatabaseOpenHelper {
        public AdOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, 37);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version 37");
            // onCreate runs only for a database that does not exist yet, so plain CREATE TABLE
            // without IF NOT EXISTS is expected to succeed.
            createAllTables(db, false);
        }
    }

    /** Drops all tables on upgrade. */
    public static class AdDevOpenHelper extends AdOpenHelper {
        public AdDevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        /**
         * Any version change, for example 36 to 37, discards every row in all twelve tables rather
         * than migrating them.
         */
        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            dropAllTables(db, true);
            // Recreates the empty schema right after the drop so the database is usable when the
            // upgrade returns.
            onCreate(db);
        }
    }

    /**
     * Wraps a raw Android SQLiteDatabase in greenDAO's StandardDatabase so both constructors share
     * one registration path.
     */
    public AdDaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    public AdDaoMaster(Database db) {
        super(db, 37);
        // Registration builds each DAO's config; a DAO left out here gets no entry in daoConfigMap
        // and no DAO in new sessions.
        registerDaoClass(AdvertisementCardDao.class);
        registerDaoClass(AdDownloadFileDao.class);
        registerDaoClass(SplashScreenConfigDao.class);
        registerDaoClass(SplashLocalImageDao.class);
        registerDaoClass(HybridAdLocalImageDao.class);
        registerDaoClass(FloatingAdExposeRecordDao.class);
        registerDaoClass(ChannelFloatingAdExposeRecordDao.class);
        registerDaoClass(PTRConfigDao.class);
        registerDaoClass(BlosoomConfigDao.class);
        registerDaoClass(PTRImageConfigDao.class);
        registerDaoClass(AdvertisementExposeDao.class);
        registerDaoClass(JiLiAdCardDao.class);
    }

    @Override
    public AdDaoSession newSession() {
        // Defaults to the Session identity scope, under which entities loaded through one session
        // are kept in that session's scope.
        return new AdDaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public AdDaoSession newSession(IdentityScopeType type) {
        return new AdDaoSession(db, type, daoConfigMap);
    }

}
