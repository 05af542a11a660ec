/*
 * Manages a city lookup database that ships as the asset "city.db" and is copied into the app's
 * database directory. createDatabase should run before any query: it copies the asset when no file
 * exists, and replaces the file when its schema version is not 7. getDatabase lazily opens one
 * shared readable handle through CityDbHelper. queryByName uses that handle for prefix searches on
 * city names, and readCityFromCursor maps the current row to a City.
 */
package com.wellatro.news.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import androidx.annotation.Nullable;

import com.wellatro.news.data.City;
import com.wellatro.news.util.ContextUtil;
import com.wellatro.news.util.LogUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public final class CityDbUtil {
    /**
     * Assigned only by the constructor and left null if opening fails. It is volatile so that the
     * double-checked test in getDatabase sees a fully published handle.
     */
    public static volatile SQLiteDatabase database = null;

    /**
     * Order matters: readCityFromCursor reads positions 0 to 3, so reordering these changes which
     * City field receives which column.
     */
    public static final String[] queryColumns = new String[]{
            "c_name",
            "c_id",
            "longitude",
            "latitude",
            "_id"};

    /**
     * Returns null when the helper could not open the database, and the next call retries because
     * the field is still null.
     */
    @Nullable
    public static SQLiteDatabase getDatabase() {
        if (database == null) {
            synchronized (CityDbUtil.class) {
                if (database == null) {
                    // The instance is discarded; the constructor runs only to assign the static
                    // field.
                    new CityDbUtil();
                }
            }
        }
        return database;
    }

    public CityDbUtil() {
        CityDbHelper helper = new CityDbHelper(ContextUtil.getContext());

        try {
            database = helper.getReadableDatabase();
        } catch (SQLiteException e) {
            LogUtils.printStackTrace(e);
        }
    }

    /**
     * Synchronized so two callers cannot copy over the file at once. Any version other than 7
     * deletes the file and copies the asset afresh.
     */
    public static synchronized void createDatabase() {
        SQLiteDatabase sqLiteDatabase = getExistingDatabase();

        if (sqLiteDatabase != null) {
            if (sqLiteDatabase.getVersion() != 7) {
                // Closed before deleteDatabase so the file is not removed while a handle still has
                // it open.
                sqLiteDatabase.close();
                ContextUtil.getContext().deleteDatabase("city.db");
                copyDatabase();
            } else {
                sqLiteDatabase.close();
            }
        } else {
            copyDatabase();
        }
    }

    /**
     * Opens the file directly, bypassing CityDbHelper, only so its version can be read. It returns
     * null when the file is absent or cannot be opened, and createDatabase treats that as a signal
     * to copy.
     */
    public static SQLiteDatabase getExistingDatabase() {
        SQLiteDatabase sqLiteDatabase = null;
        try {
            File file = ContextUtil.getContext().getDatabasePath("city.db");

            if (file != null && file.exists()) {
                sqLiteDatabase = SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.OPEN_READWRITE);
            }
        } catch (SQLiteException e) {
            LogUtils.printStackTrace(e);
        }

        return sqLiteDatabase;
    }


    /**
     * Streams the asset in 4096-byte chunks, overwriting any existing file at the database path.
     */
    public static void copyDatabase() {
        int copyCount;
        byte[] arrayBuffer = new byte[4096];
        InputStream inputStream = null;
        File dbFile = null;
        FileOutputStream fos = null;
        try {
            inputStream = ContextUtil.getContext().getAssets().open("city.db");
            dbFile = ContextUtil.getContext().getDatabasePath("city.db");
            // The databases directory may not exist yet on first launch, so it is created first.
            dbFile.getParentFile().mkdirs();
            fos = new FileOutputStream(dbFile);

            while ((copyCount = inputStream.read(arrayBuffer)) != -1) {
                fos.write(arrayBuffer, 0, copyCount);
            }

            fos.flush();

            // SQLite would apply a stale rollback journal left next to the new file when it opens
            // the file, so that journal is deleted.
            String journalPathName = dbFile.getAbsolutePath() + "-journal";

            File journalFile = new File(journalPathName);

            if (journalFile.exists()) {
                journalFile.delete();
            }
        } catch (IOException e) {
            // On failure the partial file is deleted, with deleteDatabase as a fallback, so a
            // truncated copy is not opened later.
            LogUtils.printStackTrace(e);
            if (dbFile != null) {
                if (!dbFile.delete()) {
                    ContextUtil.getContext().deleteDatabase("city.db");
                }
            }
        } finally {
            try {
                if (inputStream != null) {
                    inputStream.close();
                }

                if (fos != null) {
                    fos.close();
                }
            } catch (Exception e) {
                LogUtils.printStackTrace(e);
            }
        }
    }

    /**
     * Returns null when there is no database or the query throws; otherwise the caller must close
     * the cursor. A null, empty or all-whitespace name adds no WHERE clause and so returns every
     * row.
     */
    public static Cursor queryByName(String cityName) {
        SQLiteDatabase db = getDatabase();

        if (db == null) {
            return null;
        }

        if (cityName != null) {
            cityName = cityName.trim();
        }

        String queryStr = null;
        String[] selectionArgs = null;
        if (cityName != null && !"".equals(cityName)) {
            queryStr = "c_name LIKE ? ";
            // The trailing % makes this a prefix match, so "Ber" matches every name beginning with
            // "Ber". The value is bound as an argument rather than spliced into the SQL.
            selectionArgs = new String[]{
                    "" + cityName + "%"};
        }

        Cursor cursor = null;
        try {
            cursor = db.query("city",
                    queryColumns, queryStr, selectionArgs,
                    null, null, null);
        } catch (Exception e) {
            LogUtils.printStackTrace(e);
        }

        return cursor;
    }

    /**
     * Expects a cursor already positioned on a row, for example after moveToFirst; an unpositioned
     * or exhausted cursor gives null. The _id column is not read.
     */
    @Nullable
    public static City readCityFromCursor(Cursor cursor) {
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
