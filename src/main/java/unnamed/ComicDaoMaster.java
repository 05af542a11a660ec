/*
 * Wires greenDAO to a version-1 schema with two comic tables, reading history and favorites. Both
 * constructors register the two DAO classes, and each new session shares this master's database
 * and DAO config map. The static create and drop helpers act on the two tables in the same order.
 * The open helper creates the tables when the database is first created, and the upgrade helper
 * drops and recreates them, so an upgrade discards every stored row.
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.wellatro.news.ui.newslist.newstructure.comic.bean.ComicFavoriteDao;
import com.wellatro.news.ui.newslist.newstructure.comic.bean.ComicReadingHistoryDao;
import com.wellatro.news.ui.newslist.newstructure.comic.bean.DaoSession;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

public class ComicDaoMaster extends AbstractDaoMaster {

    public ComicDaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    public ComicDaoMaster(Database db) {
        // Schema version 1 here must match the version 1 passed by the open helper.
        super(db, 1);
        registerDaoClass(ComicReadingHistoryDao.class);
        registerDaoClass(ComicFavoriteDao.class);
    }

    @Override
    public DaoSession newSession() {
        // The default session uses Session identity scope, so entities loaded in one session are
        // cached by key within that session.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    public static void createAllTables(Database db, boolean ifNotExists) {
        ComicReadingHistoryDao.createTable(db, ifNotExists);
        ComicFavoriteDao.createTable(db, ifNotExists);
    }

    public static void dropAllTables(Database db, boolean ifExists) {
        ComicReadingHistoryDao.dropTable(db, ifExists);
        ComicFavoriteDao.dropTable(db, ifExists);
    }

    public static abstract class ComicSchemaOpenHelper extends DatabaseOpenHelper {
        public ComicSchemaOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, 1);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version 1");
            // False means the tables are created without IF NOT EXISTS, which relies on onCreate
            // running only against a fresh database.
            createAllTables(db, false);
        }
    }

    public static class ComicSchemaUpgradeHelper extends ComicSchemaOpenHelper {
        public ComicSchemaUpgradeHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            // Any version change, including a downgrade passed here, takes the same
            // drop-and-recreate path with no data migration.
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // Passing true for ifExists lets the drop succeed even if a table is already missing,
            // so the recreate that follows still runs.
            dropAllTables(db, true);
            onCreate(db);
        }
    }
}
