/*
 * Base for a SQLite table whose subclasses supply the column types and the mapping of a row object
 * to ContentValues. createTable() turns the column map into a CREATE TABLE statement with an
 * autoincrement _id key. insertRow() writes one mapped row and reports any failure instead of
 * throwing.
 */
package unnamed;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import com.bytedance.sdk.component.utils.n;

import java.util.HashMap;

public abstract class SqliteTable<T> {
    /**
     * Matches the primary-key column that createTable() always adds.
     */
    public final String idColumn = "_id";
    public final String tableName;

    public abstract HashMap<String, String> getColumnTypes();

    public abstract ContentValues toContentValues(T t);

    public SqliteTable(String name) {
        this.tableName = name;
    }

    public void insertRow(SQLiteDatabase writableDatabase, T t) {
        // A null database or row is silently skipped.
        if (writableDatabase == null || t == null) {
            return;
        }

        try {
            writableDatabase.insert(tableName,null,toContentValues(t));
        }catch (Exception e) {
            NpthErrorReporter.reportThrowable(e);
        }
    }

    /**
     * Columns {title: TEXT} give "CREATE TABLE t (_id INTEGER PRIMARY KEY AUTOINCREMENT, title
     * TEXT)"; the trailing comma is deleted before the closing parenthesis. HashMap iteration
     * order decides the column order, and a null map creates nothing.
     */
    public void createTable(SQLiteDatabase writableDatabase) {
        try {
            StringBuilder sql = new StringBuilder();

            sql.append("CREATE TABLE ");
            sql.append(tableName);
            sql.append(" (_id INTEGER PRIMARY KEY AUTOINCREMENT, ");

            final HashMap<String, String> columnTypes = getColumnTypes();
            if (columnTypes != null) {
                for (String key : columnTypes.keySet()) {
                    sql.append(key).append(" ").append(columnTypes.get(key)).append(",");
                }

                sql.delete(sql.length() - 1,sql.length());
                sql.append(")");
                writableDatabase.execSQL(sql.toString());
            }
        }catch (Exception e) {
            n.vf(e);
        }
    }
}
