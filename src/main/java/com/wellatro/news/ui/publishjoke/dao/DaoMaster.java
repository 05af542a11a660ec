package com.wellatro.news.ui.publishjoke.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * greenDAO master for schema version 1, with the DAOs of the unpublished drafts.
 */
public class DaoMaster extends AbstractDaoMaster {

    public DaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        // Schema version 1 must stay equal to the version passed in OpenHelper.
        super(db, 1);
        registerDaoClass(UnpublishDao.class);
        registerDaoClass(UnpublishTuWenDao.class);
        registerDaoClass(UnpublishEmojiDao.class);
    }

    @Override
    public DaoSession newSession() {
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    public static void createAllTables(Database db, boolean ifNotExists) {
        UnpublishDao.createTable(db, ifNotExists);
        UnpublishTuWenDao.createTable(db, ifNotExists);
        UnpublishEmojiDao.createTable(db, ifNotExists);
    }

    public static void dropAllTables(Database db, boolean ifExists) {
        UnpublishDao.dropTable(db, ifExists);
        UnpublishTuWenDao.dropTable(db, ifExists);
        UnpublishEmojiDao.dropTable(db, ifExists);
    }

    /**
     * Creates tables on first open. Upgrade handling is left to subclasses.
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, 1);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version 1");
            createAllTables(db, false);
        }
    }

    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        /**
         * Every upgrade drops the table and recreates it empty; the saved drafts are lost.
         */
        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            dropAllTables(db, true);
            onCreate(db);
        }
    }
}
