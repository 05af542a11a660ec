/*
 * Maps DownloadEntity objects to the DOWNLOAD_ENTITY SQLite table for greenDAO, with the url
 * string as the primary key. Properties fixes each field's ordinal, and that ordinal is used both
 * as the cursor offset when reading and, plus one, as the statement index when binding. Both
 * bindValues overloads and both readEntity methods must keep that same ten-column order. Booleans
 * travel as INTEGER 1 or 0, and null fields stay SQL NULL in both directions.
 */
package com.wellatro.yddownload.data;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "DOWNLOAD_ENTITY".
 */
public class DownloadEntityDao extends AbstractDao<DownloadEntity, String> {

    /**
     * Must match the quoted name used in createTable and dropTable.
     */
    public static final String TABLENAME = "DOWNLOAD_ENTITY";

    /**
     * Properties of entity DownloadEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The ordinal is the column position read at cursor offset + ordinal and bound at index
         * ordinal + 1. The true flag marks url as the primary key.
         */
        public final static Property Url = new Property(0, String.class, "url", true, "URL");
        public final static Property Path = new Property(1, String.class, "path", false, "PATH");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
        public final static Property AbsolutePath = new Property(3, Boolean.class, "absolutePath", false, "ABSOLUTE_PATH");
        public final static Property ProxyUrl = new Property(4, String.class, "proxyUrl", false, "PROXY_URL");
        public final static Property IsCache = new Property(5, Boolean.class, "isCache", false, "IS_CACHE");
        public final static Property Proxy = new Property(6, Boolean.class, "proxy", false, "PROXY");
        public final static Property MaxLength = new Property(7, Long.class, "maxLength", false, "MAX_LENGTH");
        public final static Property Validate = new Property(8, Long.class, "validate", false, "VALIDATE");
        public final static Property Date = new Property(9, Long.class, "date", false, "DATE");
    }


    /**
     * The session passes in the config that holds the table's statements and identity scope.
     */
    public DownloadEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists, creating a table that already exists is a no-op instead of an SQL
        // error.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Boolean fields are stored as INTEGER columns holding 1 or 0, and longs as INTEGER. Only
        // URL is NOT NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"DOWNLOAD_ENTITY\" (" +
                "\"URL\" TEXT PRIMARY KEY NOT NULL ," + // 0: url
                "\"PATH\" TEXT," + // 1: path
                "\"NAME\" TEXT," + // 2: name
                "\"ABSOLUTE_PATH\" INTEGER," + // 3: absolutePath
                "\"PROXY_URL\" TEXT," + // 4: proxyUrl
                "\"IS_CACHE\" INTEGER," + // 5: isCache
                "\"PROXY\" INTEGER," + // 6: proxy
                "\"MAX_LENGTH\" INTEGER," + // 7: maxLength
                "\"VALIDATE\" INTEGER," + // 8: validate
                "\"DATE\" INTEGER);"); // 9: date
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists, dropping a missing table does not raise an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DOWNLOAD_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, DownloadEntity entity) {
        // Statements are reused between entities, and clearing resets every parameter to NULL. A
        // null field skipped below would otherwise keep the previous entity's value.
        stmt.clearBindings();

        // Bound without a null check because url is the NOT NULL primary key.
        stmt.bindString(1, entity.getUrl());

        String path = entity.getPath();
        if (path != null) {
            stmt.bindString(2, path);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }

        Boolean absolutePath = entity.getAbsolutePath();
        if (absolutePath != null) {
            // true binds 1 and false binds 0; readEntity turns any non-zero value back into true.
            stmt.bindLong(4, absolutePath ? 1L : 0L);
        }

        String proxyUrl = entity.getProxyUrl();
        if (proxyUrl != null) {
            stmt.bindString(5, proxyUrl);
        }

        Boolean isCache = entity.getIsCache();
        if (isCache != null) {
            stmt.bindLong(6, isCache ? 1L : 0L);
        }

        Boolean proxy = entity.getProxy();
        if (proxy != null) {
            stmt.bindLong(7, proxy ? 1L : 0L);
        }

        Long maxLength = entity.getMaxLength();
        if (maxLength != null) {
            stmt.bindLong(8, maxLength);
        }

        Long validate = entity.getValidate();
        if (validate != null) {
            stmt.bindLong(9, validate);
        }

        Long date = entity.getDate();
        if (date != null) {
            stmt.bindLong(10, date);
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, DownloadEntity entity) {
        stmt.clearBindings();

        stmt.bindString(1, entity.getUrl());

        String path = entity.getPath();
        if (path != null) {
            stmt.bindString(2, path);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }

        Boolean absolutePath = entity.getAbsolutePath();
        if (absolutePath != null) {
            stmt.bindLong(4, absolutePath ? 1L : 0L);
        }

        String proxyUrl = entity.getProxyUrl();
        if (proxyUrl != null) {
            stmt.bindString(5, proxyUrl);
        }

        Boolean isCache = entity.getIsCache();
        if (isCache != null) {
            stmt.bindLong(6, isCache ? 1L : 0L);
        }

        Boolean proxy = entity.getProxy();
        if (proxy != null) {
            stmt.bindLong(7, proxy ? 1L : 0L);
        }

        Long maxLength = entity.getMaxLength();
        if (maxLength != null) {
            stmt.bindLong(8, maxLength);
        }

        Long validate = entity.getValidate();
        if (validate != null) {
            stmt.bindLong(9, validate);
        }

        Long date = entity.getDate();
        if (date != null) {
            stmt.bindLong(10, date);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is the first column of the entity's block, read at offset + 0.
        return cursor.getString(offset + 0);
    }

    @Override
    public DownloadEntity readEntity(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor row, so columns are read at
        // offset + 0 through offset + 9 in Properties order.
        DownloadEntity entity = new DownloadEntity(
                cursor.getString(offset + 0), // url
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // path
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // name
                cursor.isNull(offset + 3) ? null : cursor.getShort(offset + 3) != 0, // absolutePath
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // proxyUrl
                cursor.isNull(offset + 5) ? null : cursor.getShort(offset + 5) != 0, // isCache
                cursor.isNull(offset + 6) ? null : cursor.getShort(offset + 6) != 0, // proxy
                cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7), // maxLength
                cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8), // validate
                cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9) // date
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, DownloadEntity entity, int offset) {
        // Refreshes an existing object in place using the same offsets as the constructor path
        // above, so every field is overwritten, including with null.
        entity.setUrl(cursor.getString(offset + 0));
        entity.setPath(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setAbsolutePath(cursor.isNull(offset + 3) ? null : cursor.getShort(offset + 3) != 0);
        entity.setProxyUrl(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setIsCache(cursor.isNull(offset + 5) ? null : cursor.getShort(offset + 5) != 0);
        entity.setProxy(cursor.isNull(offset + 6) ? null : cursor.getShort(offset + 6) != 0);
        entity.setMaxLength(cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7));
        entity.setValidate(cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8));
        entity.setDate(cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9));
    }

    @Override
    public final String updateKeyAfterInsert(DownloadEntity entity, long rowId) {
        return entity.getUrl();
    }

    @Override
    public String getKey(DownloadEntity entity) {
        if (entity != null) {
            return entity.getUrl();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(DownloadEntity entity) {
        // Any call throws, so key presence cannot be tested through this method for this entity
        // type.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    public final boolean isEntityUpdateable() {
        // Returning true tells greenDAO that entities of this type can be updated in place.
        return true;
    }

}
