/*
 * Maps ComicFavorite objects to rows of the COMIC_FAVORITE SQLite table for greenDAO. createTable
 * and dropTable manage the schema. bindValues writes an entity's fields into an insert or update
 * statement, and readKey and the two readEntity methods turn a cursor row back into a key, a new
 * entity or a refreshed one. Rows are keyed by the text albumId, so the SQLite rowid produced by
 * an insert is not used as the key. The column order fixed by the Properties ordinals must agree
 * across the CREATE statement, the bind indices and the cursor offsets.
 */
package com.wellatro.news.ui.newslist.newstructure.comic.bean;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class ComicFavoriteDao extends AbstractDao<ComicFavorite, String> {

    public static final String TABLENAME = "COMIC_FAVORITE";

    /**
     * These are column descriptors used to build query conditions. The first argument is the
     * 0-based column ordinal, and only AlbumId is flagged as the primary key.
     */
    public static class Properties {
        public final static Property AlbumId = new Property(0, String.class, "albumId", true, "ALBUM_ID");
        public final static Property DocId = new Property(1, String.class, "docId", false, "DOC_ID");
        public final static Property Title = new Property(2, String.class, "title", false, "TITLE");
        public final static Property Cover_h = new Property(3, String.class, "cover_h", false, "COVER_H");
        public final static Property Cover_v = new Property(4, String.class, "cover_v", false, "COVER_V");
        public final static Property Type = new Property(5, String.class, "type", false, "TYPE");
        public final static Property Reading_chapter_id = new Property(6, String.class, "reading_chapter_id", false, "READING_CHAPTER_ID");
        public final static Property Reading_chapter_url = new Property(7, String.class, "reading_chapter_url", false, "READING_CHAPTER_URL");
        public final static Property Reading_chapter_order_num = new Property(8, int.class, "reading_chapter_order_num", false, "READING_CHAPTER_ORDER_NUM");
        public final static Property Newest_chapter_id = new Property(9, String.class, "newest_chapter_id", false, "NEWEST_CHAPTER_ID");
        public final static Property Newest_chapter_url = new Property(10, String.class, "newest_chapter_url", false, "NEWEST_CHAPTER_URL");
        public final static Property Newest_chapter_order_num = new Property(11, int.class, "newest_chapter_order_num", false, "NEWEST_CHAPTER_ORDER_NUM");
    }


    public ComicFavoriteDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // When ifNotExists is true the statement becomes CREATE TABLE IF NOT EXISTS
        // "COMIC_FAVORITE" (...), so running it on a database that already has the table does
        // nothing instead of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"COMIC_FAVORITE\" (" + //
                "\"ALBUM_ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: albumId
                "\"DOC_ID\" TEXT NOT NULL ," + // 1: docId
                "\"TITLE\" TEXT NOT NULL ," + // 2: title
                "\"COVER_H\" TEXT," + // 3: cover_h
                "\"COVER_V\" TEXT," + // 4: cover_v
                "\"TYPE\" TEXT," + // 5: type
                "\"READING_CHAPTER_ID\" TEXT NOT NULL ," + // 6: reading_chapter_id
                "\"READING_CHAPTER_URL\" TEXT NOT NULL ," + // 7: reading_chapter_url
                "\"READING_CHAPTER_ORDER_NUM\" INTEGER NOT NULL ," + // 8: reading_chapter_order_num
                "\"NEWEST_CHAPTER_ID\" TEXT NOT NULL ," + // 9: newest_chapter_id
                "\"NEWEST_CHAPTER_URL\" TEXT NOT NULL ," + // 10: newest_chapter_url
                "\"NEWEST_CHAPTER_ORDER_NUM\" INTEGER NOT NULL );"); // 11: newest_chapter_order_num
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"COMIC_FAVORITE\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, ComicFavorite entity) {
        // Clearing first resets every parameter to NULL. The nullable columns below are skipped
        // when their value is null, so without this step a reused statement would keep the
        // previous entity's cover or type.
        stmt.clearBindings();

        // Bind indices are 1-based while Property ordinals are 0-based, so each column is bound at
        // its ordinal plus one: ALBUM_ID (0) at 1, COVER_H (3) at 4, NEWEST_CHAPTER_ORDER_NUM (11)
        // at 12. These string columns are NOT NULL in the schema and are bound without a null
        // check, so the entity must hold values for them.
        stmt.bindString(1, entity.getAlbumId());
        stmt.bindString(2, entity.getDocId());
        stmt.bindString(3, entity.getTitle());

        // COVER_H, COVER_V and TYPE are this table's only nullable columns. A null value is simply
        // not bound, so the parameter stays NULL from clearBindings.
        String cover_h = entity.getCover_h();
        if (cover_h != null) {
            stmt.bindString(4, cover_h);
        }

        String cover_v = entity.getCover_v();
        if (cover_v != null) {
            stmt.bindString(5, cover_v);
        }

        String type = entity.getType();
        if (type != null) {
            stmt.bindString(6, type);
        }
        stmt.bindString(7, entity.getReading_chapter_id());
        stmt.bindString(8, entity.getReading_chapter_url());
        // The int order number is widened to long, which is the binding used for SQLite INTEGER
        // columns.
        stmt.bindLong(9, entity.getReading_chapter_order_num());
        stmt.bindString(10, entity.getNewest_chapter_id());
        stmt.bindString(11, entity.getNewest_chapter_url());
        stmt.bindLong(12, entity.getNewest_chapter_order_num());
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, ComicFavorite entity) {
        stmt.clearBindings();

        stmt.bindString(1, entity.getAlbumId());
        stmt.bindString(2, entity.getDocId());
        stmt.bindString(3, entity.getTitle());

        String cover_h = entity.getCover_h();
        if (cover_h != null) {
            stmt.bindString(4, cover_h);
        }

        String cover_v = entity.getCover_v();
        if (cover_v != null) {
            stmt.bindString(5, cover_v);
        }

        String type = entity.getType();
        if (type != null) {
            stmt.bindString(6, type);
        }
        stmt.bindString(7, entity.getReading_chapter_id());
        stmt.bindString(8, entity.getReading_chapter_url());
        stmt.bindLong(9, entity.getReading_chapter_order_num());
        stmt.bindString(10, entity.getNewest_chapter_id());
        stmt.bindString(11, entity.getNewest_chapter_url());
        stmt.bindLong(12, entity.getNewest_chapter_order_num());
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // offset is the cursor column where this table's columns begin. The key is the first
        // column, so with offset 0 it reads column 0.
        return cursor.getString(offset + 0);
    }

    @Override
    public ComicFavorite readEntity(Cursor cursor, int offset) {
        // Each field is read from column offset + ordinal, so with offset 0 TITLE comes from
        // column 2. Nullable columns are tested with isNull first so that a NULL becomes a Java
        // null.
        ComicFavorite entity = new ComicFavorite( //
                cursor.getString(offset + 0), // albumId
                cursor.getString(offset + 1), // docId
                cursor.getString(offset + 2), // title
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // cover_h
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // cover_v
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // type
                cursor.getString(offset + 6), // reading_chapter_id
                cursor.getString(offset + 7), // reading_chapter_url
                cursor.getInt(offset + 8), // reading_chapter_order_num
                cursor.getString(offset + 9), // newest_chapter_id
                cursor.getString(offset + 10), // newest_chapter_url
                cursor.getInt(offset + 11) // newest_chapter_order_num
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ComicFavorite entity, int offset) {
        // Overwrites every field of an existing entity from the row instead of allocating a new
        // one, with the same offset rule and null handling as the constructor-based read.
        entity.setAlbumId(cursor.getString(offset + 0));
        entity.setDocId(cursor.getString(offset + 1));
        entity.setTitle(cursor.getString(offset + 2));
        entity.setCover_h(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCover_v(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setType(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setReading_chapter_id(cursor.getString(offset + 6));
        entity.setReading_chapter_url(cursor.getString(offset + 7));
        entity.setReading_chapter_order_num(cursor.getInt(offset + 8));
        entity.setNewest_chapter_id(cursor.getString(offset + 9));
        entity.setNewest_chapter_url(cursor.getString(offset + 10));
        entity.setNewest_chapter_order_num(cursor.getInt(offset + 11));
    }

    @Override
    public final String updateKeyAfterInsert(ComicFavorite entity, long rowId) {
        // The key is the albumId the entity already carries, so the rowId from the insert is
        // ignored.
        return entity.getAlbumId();
    }

    @Override
    public String getKey(ComicFavorite entity) {
        if (entity != null) {
            return entity.getAlbumId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ComicFavorite entity) {
        // This always throws, so no caller path may depend on hasKey for this entity type.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    public final boolean isEntityUpdateable() {
        // Returning true lets greenDAO update entities and refresh them in place through the
        // three-argument readEntity.
        return true;
    }

}
