/*
 * greenDAO master for a schema with a single table, the one WebViewResourceDao manages. OpenHelper
 * creates that table when a database is first created. DevOpenHelper handles any version change by
 * dropping and recreating the table, so stored rows are lost. Each DaoSession built here shares
 * the DAO configs registered in the constructor.
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.wellatro.news.api.misc.resourcessupplier.DaoSession;
import com.wellatro.news.api.misc.resourcessupplier.WebViewResourceDao;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

public class WebViewResourceDaoMaster extends AbstractDaoMaster {
    /**
     * Both the open helper and the master use this value; raising it makes an existing database go
     * through onUpgrade when it is opened.
     */
    public static final int SCHEMA_VERSION = 1;

    public static void createAllTables(Database db, boolean ifNotExists) {
        WebViewResourceDao.createTable(db, ifNotExists);
    }

    public static void dropAllTables(Database db, boolean ifExists) {
        WebViewResourceDao.dropTable(db, ifExists);
    }

    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        /**
         * No migration happens: every upgrade discards all stored web view resources and rebuilds
         * an empty table.
         */
        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            dropAllTables(db, true);
            onCreate(db);
        }
    }

    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            createAllTables(db, false);
        }
    }

    public WebViewResourceDaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    public WebViewResourceDaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        // Registering the DAO class adds its config to daoConfigMap, which each session created by
        // newSession receives.
        registerDaoClass(WebViewResourceDao.class);
    }

    @Override
    public DaoSession newSession() {
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

}
