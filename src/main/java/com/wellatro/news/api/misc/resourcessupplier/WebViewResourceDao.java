/*
 * Maps WebViewResource objects to rows of the WEB_VIEW_RESOURCE table, keyed by their URL string.
 * createTable and dropTable manage the table. The two bindValues overloads write an entity's seven
 * fields into a statement, and the two readEntity overloads read them back from a cursor, starting
 * at an offset the caller gives. Column order is fixed by the Properties indexes, so bind
 * positions (index plus one), cursor offsets and the CREATE TABLE column list must change
 * together.
 */
package com.wellatro.news.api.misc.resourcessupplier;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "WEB_VIEW_RESOURCE".
 */
public class WebViewResourceDao extends AbstractDao<WebViewResource, String> {

    public static final String TABLENAME = "WEB_VIEW_RESOURCE";

    /**
     * Properties of entity WebViewResource.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column index; only Url is flagged as the primary key, matching
         * URL TEXT PRIMARY KEY in createTable.
         */
        public final static Property Url = new Property(0, String.class, "url", true, "URL");
        public final static Property ContentType = new Property(1, String.class, "contentType", false, "CONTENT_TYPE");
        public final static Property Version = new Property(2, String.class, "version", false, "VERSION");
        public final static Property Info = new Property(3, String.class, "info", false, "INFO");
        public final static Property OtherInfo = new Property(4, String.class, "otherInfo", false, "OTHER_INFO");
        public final static Property Content = new Property(5, String.class, "content", false, "CONTENT");
        public final static Property ContentLength = new Property(6, int.class, "contentLength", false, "CONTENT_LENGTH");
    }


    public WebViewResourceDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement is CREATE TABLE IF NOT EXISTS and does nothing on an
        // existing table; with false, SQLite fails if the table already exists.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"WEB_VIEW_RESOURCE\" (" + //
                "\"URL\" TEXT PRIMARY KEY NOT NULL ," + // 0: url
                "\"CONTENT_TYPE\" TEXT NOT NULL ," + // 1: contentType
                "\"VERSION\" TEXT NOT NULL ," + // 2: version
                "\"INFO\" TEXT," + // 3: info
                "\"OTHER_INFO\" TEXT," + // 4: otherInfo
                "\"CONTENT\" TEXT NOT NULL ," + // 5: content
                "\"CONTENT_LENGTH\" INTEGER NOT NULL );"); // 6: contentLength
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"WEB_VIEW_RESOURCE\"";
        db.execSQL(sql);
    }

    /**
     * @inheritdoc
     */
    @Override
    public final void bindValues(DatabaseStatement stmt, WebViewResource entity) {
        // Clearing first matters because a null info or otherInfo is stored by leaving its slot
        // unbound; without it, a reused statement would keep the previous entity's value in slots
        // 4 and 5.
        stmt.clearBindings();

        // Url, contentType, version and content are bound without a null check, matching their NOT
        // NULL columns.
        stmt.bindString(1, entity.getUrl());
        stmt.bindString(2, entity.getContentType());
        stmt.bindString(3, entity.getVersion());

        String info = entity.getInfo();
        if (info != null) {
            stmt.bindString(4, info);
        }

        String otherInfo = entity.getOtherInfo();
        if (otherInfo != null) {
            stmt.bindString(5, otherInfo);
        }
        stmt.bindString(6, entity.getContent());
        stmt.bindLong(7, entity.getContentLength());
    }

    /**
     * @inheritdoc
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, WebViewResource entity) {
        // Same binding as the DatabaseStatement overload, but for a plain Android SQLiteStatement;
        // keep both in step.
        stmt.clearBindings();

        stmt.bindString(1, entity.getUrl());
        stmt.bindString(2, entity.getContentType());
        stmt.bindString(3, entity.getVersion());

        String info = entity.getInfo();
        if (info != null) {
            stmt.bindString(4, info);
        }

        String otherInfo = entity.getOtherInfo();
        if (otherInfo != null) {
            stmt.bindString(5, otherInfo);
        }
        stmt.bindString(6, entity.getContent());
        stmt.bindLong(7, entity.getContentLength());
    }

    /**
     * @inheritdoc
     */
    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is the URL in the first column of the segment that starts at offset.
        return cursor.getString(offset + 0);
    }

    /**
     * @inheritdoc
     */
    @Override
    public WebViewResource readEntity(Cursor cursor, int offset) {
        // Reads seven consecutive columns from offset; only info and otherInfo are tested with
        // isNull, so a SQL NULL there becomes Java null. With offset 2, the URL comes from column
        // 2 and contentLength from column 8.
        WebViewResource entity = new WebViewResource( //
                cursor.getString(offset + 0), // url
                cursor.getString(offset + 1), // contentType
                cursor.getString(offset + 2), // version
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // info
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // otherInfo
                cursor.getString(offset + 5), // content
                cursor.getInt(offset + 6) // contentLength
        );
        return entity;
    }

    /**
     * @inheritdoc
     */
    @Override
    public void readEntity(Cursor cursor, WebViewResource entity, int offset) {
        // Refills an existing entity instead of allocating one, with the same column order and
        // null handling as the overload above.
        entity.setUrl(cursor.getString(offset + 0));
        entity.setContentType(cursor.getString(offset + 1));
        entity.setVersion(cursor.getString(offset + 2));
        entity.setInfo(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setOtherInfo(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setContent(cursor.getString(offset + 5));
        entity.setContentLength(cursor.getInt(offset + 6));
    }

    /**
     * @inheritdoc
     */
    @Override
    public final String updateKeyAfterInsert(WebViewResource entity, long rowId) {
        // The SQLite row id is ignored because the key is the entity's own URL, which is already
        // set before insert.
        return entity.getUrl();
    }

    /**
     * @inheritdoc
     */
    @Override
    public String getKey(WebViewResource entity) {
        if (entity != null) {
            return entity.getUrl();
        } else {
            return null;
        }
    }

    /**
     * @inheritdoc
     */
    @Override
    public boolean hasKey(WebViewResource entity) {
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    /**
     * @inheritdoc
     */
    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

}
