/*
 * Keeps widget news items in one SQLite table named content and serves them through a
 * ContentProvider. Insert adds a row and notifies observers of its row URI, query passes the
 * caller's projection, selection and sort order straight to that table, and delete trims the table
 * by recency. The nested helper creates the table and, when the version changes, drops and
 * recreates it.
 */
package com.wellatro.news.widget;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;

import com.wellatro.news.util.LogUtils;

public class WidgetContentProvide extends ContentProvider {

    public static final Uri CONTENT_URI = Uri.parse("content://com.jalrelia.wellatro/widgetcontent");
    public ContentDbHelper dbHelper;

    @Override
    public boolean onCreate() {
        Context context = getContext();
        // Raising the version number above 1 makes the helper run onUpgrade, which discards all
        // stored rows.
        dbHelper = new ContentDbHelper(context, "widgetcontent.db", null, 1);
        return true;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        // always keeps only the 30 newest rows, whatever the selection
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        // The subquery ranks rows by dateLong, largest first, and a row survives if its docId
        // matches any of the top 30; with 35 rows and distinct docIds, 5 are removed, while
        // repeated docIds can leave more than 30.
        String sql = "docId not in ( select docId from content order by dateLong desc limit 30) ";
        int affectedRows = db.delete("content", sql, null);
        return affectedRows;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        long rowId = db.insert("content", "content", values);
        // SQLiteDatabase.insert returns -1 on failure, and autoincrement ids start at 1, so any
        // positive id means a stored row.
        if (rowId > 0) {   // insert success
            Uri rowUri = ContentUris.withAppendedId(CONTENT_URI, rowId);
            // Observers registered on CONTENT_URI with descendants enabled also hear about the new
            // row.
            getContext().getContentResolver().notifyChange(rowUri, null);
            return rowUri;
        } else {
            throw new SQLException("Failed to insert row into " + uri);
        }
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        SQLiteQueryBuilder builder = new SQLiteQueryBuilder();
        builder.setTables("content");
        // No grouping or having clause is applied; the caller owns the returned cursor and must
        // close it.
        Cursor c = builder.query(
                db, projection, selection,
                selectionArgs, null, null,
                sortOrder);
        return c;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }

    public static class ContentDbHelper extends SQLiteOpenHelper {

        public ContentDbHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
            super(context, name, factory, version);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            // dateLong is the column delete relies on to decide which rows are newest.
            String sql =
                    "create table content ("
                            + "_id integer primary key autoincrement, "
                            + "date TEXT, dateLong INTEGER, docId TEXT, imageUrl TEXT, "
                            + "title TEXT, more TEXT" + ");";
            db.execSQL(sql);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            LogUtils.w(
                    "ContentDBHelper",
                    "Upgrading database from version " + oldVersion + " to " + newVersion
                            + ", which will destroy all old data");
            db.execSQL("DROP TABLE IF EXISTS content");
            // Recreates the empty table with the current schema.
            onCreate(db);
        }

    }

}
