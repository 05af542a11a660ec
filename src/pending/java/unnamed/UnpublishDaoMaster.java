/*
 * greenDAO master for a version 1 schema with three DAO classes. It registers them, opens sessions
 * over them, and offers helpers that create or drop all of their tables. Open helpers create the
 * tables on first open, and DropAllOpenHelper upgrades by dropping every table and recreating it,
 * which discards stored rows.
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.wellatro.news.ui.publishjoke.dao.UnpublishDao;
import com.wellatro.news.ui.publishjoke.dao.UnpublishEmojiDao;
import com.wellatro.news.ui.publishjoke.dao.UnpublishTuWenDao;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

public class UnpublishDaoMaster extends AbstractDaoMaster {
    /**
     * Calls the three DAO classes in a fixed order and passes ifNotExists through unchanged.
     */
    public static void createAllTables(Database db, boolean ifNotExists) {
        UnpublishDao.c(db, ifNotExists);
        UnpublishTuWenDao.c(db, ifNotExists);
        UnpublishEmojiDao.c(db, ifNotExists);
    }

    public static void dropAllTables(Database db, boolean ifExists) {
        UnpublishDao.d(db, ifExists);
        UnpublishTuWenDao.d(db, ifExists);
        UnpublishEmojiDao.d(db, ifExists);
    }

    public static abstract class CreateTablesOpenHelper extends DatabaseOpenHelper {
        public CreateTablesOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            // Opens at schema version 1, the same number the master passes to its superclass.
            super(context, name, factory, 1);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version 1");
            // false is used because onCreate runs only for a new database, where no table exists
            // yet.
            UnpublishDaoMaster.createAllTables(db, false);
        }
    }

    public static class DropAllOpenHelper extends CreateTablesOpenHelper {
        public DropAllOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // Drops with ifExists true so a missing table does not stop the upgrade, then rebuilds
            // through onCreate.
            UnpublishDaoMaster.dropAllTables(db, true);
            onCreate(db);
        }
    }

    public UnpublishDaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    public UnpublishDaoMaster(Database db) {
        super(db, 1);
        registerDaoClass(UnpublishDao.class);
        registerDaoClass(UnpublishTuWenDao.class);
        registerDaoClass(UnpublishEmojiDao.class);
    }

    @Override
    public UnpublishDaoSession newSession() {
        // The default session uses Session identity scope; the other overload lets callers choose
        // the scope.
        return new UnpublishDaoSession(this.db, IdentityScopeType.Session, this.daoConfigMap);
    }

    @Override
    public UnpublishDaoSession newSession(IdentityScopeType type) {
        return new UnpublishDaoSession(this.db, type, this.daoConfigMap);
    }
}
