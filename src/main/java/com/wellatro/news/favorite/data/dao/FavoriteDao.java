/*
 * Maps Favorite beans to the FAVORITE SQLite table for greenDAO. Properties lists thirteen columns
 * with ordinals 0 to 12, and the same order drives the CREATE TABLE text. It also drives the
 * 1-based statement positions in bindValues (ordinal plus one) and the cursor reads in readEntity
 * (offset plus ordinal). The key is the text ID column, so the row id SQLite assigns on insert is
 * not used as the key. A schema change must keep all of these places in step.
 */
package com.wellatro.news.favorite.data.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class FavoriteDao extends AbstractDao<Favorite, String> {

    public static final String TABLENAME = "FAVORITE";

    /**
     * Each Property carries an ordinal, a Java type, a field name, a primary-key flag and a column
     * name. For example, DisplayTemplate has ordinal 5, is read at cursor offset+5 and is bound at
     * position 6.
     */
    public static class Properties {
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property DocId = new Property(1, String.class, "docId", false, "DOC_ID");
        public final static Property UserId = new Property(2, long.class, "userId", false, "USER_ID");
        public final static Property CreateTs = new Property(3, String.class, "createTs", false,
                "CREATE_TS");
        public final static Property UpdateTs = new Property(4, String.class, "updateTs", false,
                "UPDATE_TS");
        public final static Property DisplayTemplate = new Property(5, int.class,
                "displayTemplate", false,
                "DISPLAY_TEMPLATE");
        public final static Property DisplayImage = new Property(6, String.class, "displayImage",
                false, "DISPLAY_IMAGE");
        public final static Property DisplayTitle = new Property(7, String.class, "displayTitle",
                false, "DISPLAY_TITLE");
        public final static Property ExtraInfo = new Property(8, String.class, "extraInfo", false,
                "EXTRA_INFO");
        public final static Property ImageCount = new Property(9, Integer.class, "imageCount",
                false,
                "IMAGE_COUNT");
        public final static Property CoverV = new Property(10, String.class, "coverV", false,
                "COVER_V");
        public final static Property AlbumId = new Property(11, String.class, "albumId", false,
                "ALBUM_ID");
        public final static Property VideoDuration = new Property(12, Integer.class, "videoDuration",
                false,
                "VIDEO_DURATION");
    }


    /**
     * DaoSession passes a config cloned for it, so this DAO shares that session's identity scope.
     */
    public FavoriteDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists set, the statement does nothing when the table already exists. Five
        // columns are NOT NULL (ID, USER_ID, CREATE_TS, UPDATE_TS, DISPLAY_TEMPLATE), and the rest
        // accept NULL.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"FAVORITE\" (" +
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"DOC_ID\" TEXT," + // 1: docId
                "\"USER_ID\" INTEGER NOT NULL ," + // 2: userId
                "\"CREATE_TS\" TEXT NOT NULL ," + // 3: createTs
                "\"UPDATE_TS\" TEXT NOT NULL ," + // 4: updateTs
                "\"DISPLAY_TEMPLATE\" INTEGER NOT NULL ," + // 5: displayTemplate
                "\"DISPLAY_IMAGE\" TEXT," + // 6: displayImage
                "\"DISPLAY_TITLE\" TEXT," + // display title
                "\"EXTRA_INFO\" TEXT," + // extra info of favorite target
                "\"IMAGE_COUNT\" INTEGER," + // imageCount
                "\"COVER_V\" TEXT," +
                "\"ALBUM_ID\" TEXT," +
                "\"VIDEO_DURATION\" INTEGER);"); // videoDuration
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // Without ifExists, dropping a table that does not exist makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FAVORITE\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, Favorite entity) {
        // Statements are reused across entities. Clearing first makes every parameter skipped
        // below bind as NULL instead of keeping the previous entity's value.
        stmt.clearBindings();
        // id, createTs and updateTs are bound without null checks, in line with their NOT NULL
        // columns, so callers must fill them.
        stmt.bindString(1, entity.getId());

        String docId = entity.getDocId();
        if (docId != null) {
            stmt.bindString(2, docId);
        }
        // userId and displayTemplate are primitives, so they always bind a number, which is 0 when
        // never set.
        stmt.bindLong(3, entity.getUserId());
        stmt.bindString(4, entity.getCreateTs());
        stmt.bindString(5, entity.getUpdateTs());
        stmt.bindLong(6, entity.getDisplayTemplate());

        String displayImage = entity.getDisplayImage();
        if (displayImage != null) {
            stmt.bindString(7, displayImage);
        }

        String displayTitle = entity.getDisplayTitle();
        if (displayTitle != null) {
            stmt.bindString(8, displayTitle);
        }

        String extraInfo = entity.getExtraInfo();
        if (extraInfo != null) {
            stmt.bindString(9, extraInfo);
        }

        // The Integer is unboxed into bindLong only after the null check. A null count therefore
        // becomes NULL rather than an exception.
        Integer imageCount = entity.getImageCount();
        if (imageCount != null) {
            stmt.bindLong(10, imageCount);
        }

        String coverV = entity.getCoverV();
        if (coverV != null) {
            stmt.bindString(11, coverV);
        }

        String albumId = entity.getAlbumId();
        if (albumId != null) {
            stmt.bindString(12, albumId);
        }

        Integer videoDuration = entity.getVideoDuration();
        if (videoDuration != null) {
            stmt.bindLong(13, videoDuration);
        }
    }

    /**
     * Binds the same values in the same order as the overload above, but on a raw Android
     * statement. The two overloads must change together.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, Favorite entity) {
        stmt.clearBindings();
        stmt.bindString(1, entity.getId());

        String docId = entity.getDocId();
        if (docId != null) {
            stmt.bindString(2, docId);
        }
        stmt.bindLong(3, entity.getUserId());
        stmt.bindString(4, entity.getCreateTs());
        stmt.bindString(5, entity.getUpdateTs());
        stmt.bindLong(6, entity.getDisplayTemplate());

        String displayImage = entity.getDisplayImage();
        if (displayImage != null) {
            stmt.bindString(7, displayImage);
        }

        String displayTitle = entity.getDisplayTitle();
        if (displayTitle != null) {
            stmt.bindString(8, displayTitle);
        }

        String extraInfo = entity.getExtraInfo();
        if (extraInfo != null) {
            stmt.bindString(9, extraInfo);
        }

        Integer imageCount = entity.getImageCount();
        if (imageCount != null) {
            stmt.bindLong(10, imageCount);
        }

        String coverV = entity.getCoverV();
        if (coverV != null) {
            stmt.bindString(11, coverV);
        }

        String albumId = entity.getAlbumId();
        if (albumId != null) {
            stmt.bindString(12, albumId);
        }

        Integer videoDuration = entity.getVideoDuration();
        if (videoDuration != null) {
            stmt.bindLong(13, videoDuration);
        }
    }

    /**
     * Reads the text key from the first column of this entity's block, which starts at offset.
     */
    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.getString(offset + 0);
    }

    /**
     * @inheritdoc
     */
    @Override
    public Favorite readEntity(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor row, which lets joined queries
        // place other columns first. Nullable columns go through isNull so that NULL stays null
        // instead of becoming 0 or an empty string. NOT NULL columns are read directly.
        Favorite entity = new Favorite( //
                cursor.getString(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // docId
                cursor.getLong(offset + 2), // userId
                cursor.getString(offset + 3), // createTs
                cursor.getString(offset + 4), // updateTs
                cursor.getInt(offset + 5), // display_template
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // displayImage
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // display title
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // extra_info
                cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9), // imgCount
                cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // coverV
                cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // albumId
                cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12) // video_duration
        );
        return entity;
    }

    /**
     * Fills an existing instance using the same offsets as the constructor call above. The two
     * readers must stay aligned.
     */
    @Override
    public void readEntity(Cursor cursor, Favorite entity, int offset) {
        entity.setId(cursor.getString(offset + 0));
        entity.setDocId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUserId(cursor.getLong(offset + 2));
        entity.setCreateTs(cursor.getString(offset + 3));
        entity.setUpdateTs(cursor.getString(offset + 4));
        entity.setDisplayTemplate(cursor.getInt(offset + 5));
        entity.setDisplayImage(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setDisplayTitle(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setExtraInfo(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setImageCount(cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9));
        entity.setCoverV(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setAlbumId(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setVideoDuration(cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12));
    }

    /**
     * The key is the text id already on the entity. The SQLite row id is ignored, so inserting
     * never changes the key.
     */
    @Override
    public final String updateKeyAfterInsert(Favorite entity, long rowId) {
        return entity.getId();
    }

    /**
     * @inheritdoc
     */
    @Override
    public String getKey(Favorite entity) {
        // A null entity gives a null key instead of throwing.
        if (entity != null) {
            return entity.getId();
        } else { return null; }
    }

    /**
     * @inheritdoc
     */
    @Override
    public boolean hasKey(Favorite entity) {
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    /**
     * Returns true, telling greenDAO that Favorite instances are mutable, which matches the
     * three-argument readEntity that writes into an existing object.
     */
    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

}
