/*
 * Manages a city SQLite database shipped as the asset "city.db". The asset is copied into the
 * app's database directory, and the copy is replaced when its stored version is not 7. One
 * readable connection is opened lazily and kept in a static volatile field for all callers.
 * queryCities finds cities by name prefix, and cursorToCity turns the current row into a City.
 * Call checkCityDatabaseVersion before the first getDatabase: once the connection is cached, a
 * later copy replaces the file underneath it.
 */
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import androidx.annotation.Nullable;

import com.wellatro.news.data.City;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import com.wellatro.news.util.ContextUtil;
import com.wellatro.news.util.LogUtils;
import com.wellatro.news.db.CityDbHelper;

public final class CityDatabase {
    /**
     * Order matters because cursorToCity reads by index: 0 name, 1 id, 2 longitude, 3 latitude.
     * _id is fetched but not mapped.
     */
    public static final String[] CITY_COLUMNS = {"c_name", "c_id", "longitude", "latitude", "_id"};
    /**
     * Only the constructor writes this field; volatile lets the double-checked read in getDatabase
     * see a fully published connection.
     */
    public static volatile SQLiteDatabase database;

    /**
     * An instance is built only to set the static connection. On SQLiteException the field keeps
     * its old value, null on first use, and the error is only logged.
     */
    public CityDatabase() {
        SQLiteOpenHelper cityOpenHelper = new CityDbHelper(ContextUtil.getContext());
        try {
            database = cityOpenHelper.getReadableDatabase();
        } catch (SQLiteException e) {
            LogUtils.printStackTrace(e);
        }
    }

    /**
     * Synchronized so two callers cannot delete and copy the file at once. No file or a failed
     * open gives a copy; a version other than 7 gives close, delete and copy again; version 7 only
     * closes the probe connection.
     */
    public static synchronized void checkCityDatabaseVersion() {
        SQLiteDatabase existingDatabase = openExistingDatabase();
        if (existingDatabase != null) {
            if (existingDatabase.getVersion() != 7) {
                existingDatabase.close();
                // The file is closed before it is deleted; deleteDatabase also removes the
                // companion files of the old database.
                ContextUtil.getContext().deleteDatabase("city.db");
                copyCityDatabase();
            } else {
                existingDatabase.close();
            }
        } else {
            copyCityDatabase();
        }
    }

    public static void copyCityDatabase() {
        InputStream input = null;
        FileOutputStream output = null;
        File databaseFile = null;
        try {
            input = ContextUtil.getContext().getAssets().open("city.db");
            databaseFile = ContextUtil.getContext().getDatabasePath("city.db");
            // The database directory may not exist on first run. The mkdirs result is ignored: if
            // the directory is missing, FileOutputStream throws and the catch below handles it.
            databaseFile.getParentFile().mkdirs();
            output = new FileOutputStream(databaseFile);
            byte[] buffer = new byte[4096];
            // Copies in 4096-byte chunks until read returns -1, writing only the bytes read
            // because the last chunk is usually partial.
            while (true) {
                int read = input.read(buffer);
                if (read == -1) {
                    break;
                }
                output.write(buffer, 0, read);
            }
            output.flush();
            // Remove a leftover journal belonging to the previous database file
            File journal = new File(databaseFile.getAbsolutePath() + "-journal");
            if (journal.exists()) {
                journal.delete();
            }
        } catch (IOException e) {
            LogUtils.printStackTrace(e);
            // A partial copy is removed so the next version check finds no file and copies again;
            // deleteDatabase is the fallback when delete fails.
            if (databaseFile != null && !databaseFile.delete()) {
                ContextUtil.getContext().deleteDatabase("city.db");
            }
        } finally {
            try {
                if (input != null) {
                    input.close();
                }
                if (output != null) {
                    output.close();
                }
            } catch (Exception e) {
                LogUtils.printStackTrace(e);
            }
        }
    }

    public static SQLiteDatabase getDatabase() {
        // Double-checked locking: the lock is taken only while the connection is still null, and
        // the second check stops two threads from both opening it.
        if (database == null) {
            synchronized (CityDatabase.class) {
                if (database == null) {
                    new CityDatabase();
                }
            }
        }
        return database;
    }

    public static SQLiteDatabase openExistingDatabase() {
        SQLiteDatabase existingDatabase = null;
        try {
            File databasePath = ContextUtil.getContext().getDatabasePath("city.db");
            if (databasePath == null || !databasePath.exists()) {
                return null;
            }
            // Flags 0 open the file read-write; a failed open is logged and returns null, the same
            // result as a missing file.
            existingDatabase = SQLiteDatabase.openDatabase(databasePath.getPath(), null, 0);
        } catch (SQLiteException e) {
            LogUtils.printStackTrace(e);
        }
        return existingDatabase;
    }

    public static Cursor queryCities(String keyword) {
        SQLiteDatabase database = getDatabase();
        if (database == null) {
            return null;
        }
        String selection = "c_name LIKE ? ";
        String[] selectionArgs;
        if (keyword != null) {
            keyword = keyword.trim();
        }
        // A null or blank keyword drops the WHERE clause and returns every row. Otherwise it is a
        // prefix match: " ab " is trimmed and becomes the argument "ab%".
        if (keyword == null || "".equals(keyword)) {
            selection = null;
            selectionArgs = null;
        } else {
            selectionArgs = new String[]{keyword + "%"};
        }
        try {
            // The caller owns the returned cursor and must close it; null means no connection or a
            // failed query.
            return database.query("city", CITY_COLUMNS, selection, selectionArgs, null, null, null);
        } catch (Exception e) {
            LogUtils.printStackTrace(e);
            return null;
        }
    }

    @Nullable
    public static City cursorToCity(Cursor cursor) {
        // Returns null unless the cursor is on a row, so callers must move it first; this method
        // never moves the cursor.
        if (cursor == null || cursor.isAfterLast() || cursor.isBeforeFirst()) {
            return null;
        }
        City city = new City();
        city.cityName = cursor.getString(0);
        city.cityCid = cursor.getString(1);
        city.longitude = cursor.getString(2);
        city.latitude = cursor.getString(3);
        return city;
    }
}
