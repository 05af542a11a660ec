/*
 * Maps ComicReadingHistory objects to rows of the COMIC_READING_HISTORY SQLite table for greenDAO.
 * createTable also builds a descending index on the last reading time. bindValues fills insert and
 * update statements, and readKey and readEntity rebuild entities from cursor rows. Rows are keyed
 * by the text albumId, and the column order fixed by the Properties ordinals must agree across the
 * schema, the bind indices and the cursor offsets.
 */
package com.wellatro.news.ui.newslist.newstructure.comic.bean;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class ComicReadingHistoryDao extends AbstractDao<ComicReadingHistory, String> {

    public static final String TABLENAME = "COMIC_READING_HISTORY";

    /**
     * These are column descriptors for building queries, with 0-based ordinals. Only AlbumId is
     * the primary key, and LAST_READING_TIME is the one long-typed column.
     */
    public static class Properties {
        public final static Property AlbumId = new Property(0, String.class, "albumId", true, "ALBUM_ID");
        public final static Property DocId = new Property(1, String.class, "docId", false, "DOC_ID");
        public final static Property Title = new Property(2, String.class, "title", false, "TITLE");
        public final static Property Cover_h = new Property(3, String.class, "cover_h", false, "COVER_H");
        public final static Property Cover_v = new Property(4, String.class, "cover_v", false, "COVER_V");
        public final static Property Type = new Property(5, String.class, "type", false, "TYPE");
        public final static Property Author = new Property(6, String.class, "author", false, "AUTHOR");
        public final static Property Reading_chapter_id = new Property(7, String.class, "reading_chapter_id", false, "READING_CHAPTER_ID");
        public final static Property Reading_chapter_url = new Property(8, String.class, "reading_chapter_url", false, "READING_CHAPTER_URL");
        public final static Property Reading_chapter_order_num = new Property(9, int.class, "reading_chapter_order_num", false, "READING_CHAPTER_ORDER_NUM");
        public final static Property Last_reading_time = new Property(10, long.class, "last_reading_time", false, "LAST_READING_TIME");
    }


    public ComicReadingHistoryDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // The same prefix is reused for the index below, so with ifNotExists true neither the
        // table nor the index creation fails on an existing database.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"COMIC_READING_HISTORY\" (" + //
                "\"ALBUM_ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: albumId
                "\"DOC_ID\" TEXT NOT NULL ," + // 1: docId
                "\"TITLE\" TEXT NOT NULL ," + // 2: title
                "\"COVER_H\" TEXT," + // 3: cover_h
                "\"COVER_V\" TEXT," + // 4: cover_v
                "\"TYPE\" TEXT," + // 5: type
                "\"AUTHOR\" TEXT," + // 6: author
                "\"READING_CHAPTER_ID\" TEXT NOT NULL ," + // 7: reading_chapter_id
                "\"READING_CHAPTER_URL\" TEXT NOT NULL ," + // 8: reading_chapter_url
                "\"READING_CHAPTER_ORDER_NUM\" INTEGER NOT NULL ," + // 9: reading_chapter_order_num
                "\"LAST_READING_TIME\" INTEGER NOT NULL );"); // 10: last_reading_time
        // Creates last_reading_time_index on LAST_READING_TIME in descending order, which serves
        // queries that order or filter history by reading time.
        db.execSQL("CREATE INDEX " + constraint + "last_reading_time_index ON COMIC_READING_HISTORY (\"LAST_READING_TIME\" DESC);");
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // SQLite removes a table's indexes when the table is dropped, so no separate DROP INDEX is
        // needed for last_reading_time_index.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"COMIC_READING_HISTORY\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, ComicReadingHistory entity) {
        // Resets every parameter to NULL first, so a skipped nullable column cannot keep a value
        // bound for a previous entity.
        stmt.clearBindings();

        // Each column is bound at its ordinal plus one: ALBUM_ID (0) at 1, AUTHOR (6) at 7,
        // LAST_READING_TIME (10) at 11. The string columns bound without a null check are NOT NULL
        // in the schema, so the entity must hold values for them.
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

        // AUTHOR is nullable like the covers and the type. A null value leaves the parameter NULL,
        // which readEntity turns back into a Java null.
        String author = entity.getAuthor();
        if (author != null) {
            stmt.bindString(7, author);
        }
        stmt.bindString(8, entity.getReading_chapter_id());
        stmt.bindString(9, entity.getReading_chapter_url());
        stmt.bindLong(10, entity.getReading_chapter_order_num());
        // The timestamp is already a long and is bound as is. The int order number above is
        // widened to long.
        stmt.bindLong(11, entity.getLast_reading_time());
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, ComicReadingHistory entity) {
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

        String author = entity.getAuthor();
        if (author != null) {
            stmt.bindString(7, author);
        }
        stmt.bindString(8, entity.getReading_chapter_id());
        stmt.bindString(9, entity.getReading_chapter_url());
        stmt.bindLong(10, entity.getReading_chapter_order_num());
        stmt.bindLong(11, entity.getLast_reading_time());
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is the first of this table's columns, found at offset + 0.
        return cursor.getString(offset + 0);
    }

    @Override
    public ComicReadingHistory readEntity(Cursor cursor, int offset) {
        // Passes values positionally to the eleven-argument constructor, reading column offset +
        // ordinal for each. Nullable columns are tested with isNull, and the last column is read
        // with getLong so the full timestamp is kept.
        ComicReadingHistory entity = new ComicReadingHistory( //
                cursor.getString(offset + 0), // albumId
                cursor.getString(offset + 1), // docId
                cursor.getString(offset + 2), // title
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // cover_h
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // cover_v
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // type
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // author
                cursor.getString(offset + 7), // reading_chapter_id
                cursor.getString(offset + 8), // reading_chapter_url
                cursor.getInt(offset + 9), // reading_chapter_order_num
                cursor.getLong(offset + 10) // last_reading_time
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ComicReadingHistory entity, int offset) {
        // Refreshes an existing entity in place from the row, using the same column mapping as the
        // constructor-based read.
        entity.setAlbumId(cursor.getString(offset + 0));
        entity.setDocId(cursor.getString(offset + 1));
        entity.setTitle(cursor.getString(offset + 2));
        entity.setCover_h(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCover_v(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setType(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setAuthor(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setReading_chapter_id(cursor.getString(offset + 7));
        entity.setReading_chapter_url(cursor.getString(offset + 8));
        entity.setReading_chapter_order_num(cursor.getInt(offset + 9));
        entity.setLast_reading_time(cursor.getLong(offset + 10));
    }

    @Override
    public final String updateKeyAfterInsert(ComicReadingHistory entity, long rowId) {
        // Returns the albumId the entity already holds, because the key is not derived from the
        // SQLite rowid.
        return entity.getAlbumId();
    }

    @Override
    public String getKey(ComicReadingHistory entity) {
        if (entity != null) {
            return entity.getAlbumId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ComicReadingHistory entity) {
        // This always throws, so no code path may rely on hasKey for reading-history entities.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    public final boolean isEntityUpdateable() {
        // Returning true enables in-place updates and refreshes through the three-argument
        // readEntity.
        return true;
    }

}
