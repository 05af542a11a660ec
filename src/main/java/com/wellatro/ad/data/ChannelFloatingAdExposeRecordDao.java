/*
 * Maps ChannelFloatingAdExposeRecord objects to the CHANNEL_FLOATING_AD_EXPOSE_RECORD table
 * through greenDAO's AbstractDao. createTable and dropTable manage the schema, the bindValues
 * overloads write an entity into a statement, and readEntity and readKey rebuild entities or keys
 * from cursor columns in the same order. After an insert, updateKeyAfterInsert stores the
 * generated row id in the entity, which hasKey and getKey then report. The Properties ordinals,
 * the bind indices (ordinal plus one) and the cursor offsets all share one column order, so they
 * must change together.
 */
package com.wellatro.ad.data;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class ChannelFloatingAdExposeRecordDao extends AbstractDao<ChannelFloatingAdExposeRecord, Long> {
    public static final String TABLENAME = "CHANNEL_FLOATING_AD_EXPOSE_RECORD";

    /**
     * Each Property gives the ordinal, Java type, field name, primary-key flag and column name of
     * one column. The ordinal is also the cursor offset that readEntity uses.
     */
    public static class Properties {
        public final static Property ColId = new Property(0, Long.class, "colId", true, "COL_ID");
        public final static Property ChannelId = new Property(1, String.class, "channelId", false, "CHANNEL_ID");
        public final static Property GroupId = new Property(2, String.class, "groupId", false, "GROUP_ID");
        public final static Property ExposeTime = new Property(3, long.class, "exposeTime", false, "EXPOSE_TIME");
        public final static Property ExposeCount = new Property(4, int.class, "exposeCount", false, "EXPOSE_COUNT");
    }

    public ChannelFloatingAdExposeRecordDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // COL_ID is INTEGER PRIMARY KEY AUTOINCREMENT, so SQLite assigns it when an insert leaves
        // it NULL and does not reuse ids after deletion.
        db.execSQL("CREATE TABLE " + constraint + "\"CHANNEL_FLOATING_AD_EXPOSE_RECORD\" (" +
                "\"COL_ID\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: colId
                "\"CHANNEL_ID\" TEXT," + // 1: channelId
                "\"GROUP_ID\" TEXT," + // 2: groupId
                "\"EXPOSE_TIME\" INTEGER NOT NULL ," + // 3: exposeTime
                "\"EXPOSE_COUNT\" INTEGER NOT NULL );"); // 4: exposeCount
        // Unique index on the channel and group pair: inserting a second row with the same two
        // non-null values fails. SQLite treats NULLs as distinct here, so rows with a null
        // channelId or groupId never collide.
        db.execSQL("CREATE UNIQUE INDEX " + constraint +
                "IDX_CHANNEL_FLOATING_AD_EXPOSE_RECORD_CHANNEL_ID_GROUP_ID ON CHANNEL_FLOATING_AD_EXPOSE_RECORD (\"CHANNEL_ID\",\"GROUP_ID\");");
    }

    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CHANNEL_FLOATING_AD_EXPOSE_RECORD\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, ChannelFloatingAdExposeRecord entity) {
        // Clearing first makes a null field bind as NULL instead of keeping a value from the
        // previous entity on a reused statement. A null colId then lets SQLite assign the key.
        stmt.clearBindings();

        Long colId = entity.getColId();
        if (colId != null) {
            stmt.bindLong(1, colId);
        }

        String channelId = entity.getChannelId();
        if (channelId != null) {
            stmt.bindString(2, channelId);
        }

        String groupId = entity.getGroupId();
        if (groupId != null) {
            stmt.bindString(3, groupId);
        }
        // exposeTime and exposeCount are primitives and their columns are NOT NULL, so they are
        // always bound.
        stmt.bindLong(4, entity.getExposeTime());
        stmt.bindLong(5, entity.getExposeCount());
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, ChannelFloatingAdExposeRecord entity) {
        stmt.clearBindings();

        Long colId = entity.getColId();
        if (colId != null) {
            stmt.bindLong(1, colId);
        }

        String channelId = entity.getChannelId();
        if (channelId != null) {
            stmt.bindString(2, channelId);
        }

        String groupId = entity.getGroupId();
        if (groupId != null) {
            stmt.bindString(3, groupId);
        }
        stmt.bindLong(4, entity.getExposeTime());
        stmt.bindLong(5, entity.getExposeCount());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor, which lets the same reader
        // work on wider result rows.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public ChannelFloatingAdExposeRecord readEntity(Cursor cursor, int offset) {
        // Columns 3 and 4 are read without a null check because the schema declares them NOT NULL.
        ChannelFloatingAdExposeRecord entity = new ChannelFloatingAdExposeRecord(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0),
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2),
                cursor.getLong(offset + 3),
                cursor.getInt(offset + 4)
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ChannelFloatingAdExposeRecord entity, int offset) {
        entity.setColId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setChannelId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setGroupId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setExposeTime(cursor.getLong(offset + 3));
        entity.setExposeCount(cursor.getInt(offset + 4));
    }

    @Override
    public final Long updateKeyAfterInsert(ChannelFloatingAdExposeRecord entity, long rowId) {
        // Writes the row id SQLite generated back into colId, so the same object can later be
        // updated or deleted by key.
        entity.setColId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(ChannelFloatingAdExposeRecord entity) {
        if (entity != null) {
            return entity.getColId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ChannelFloatingAdExposeRecord entity) {
        // A null colId means the entity has not been inserted yet.
        return entity.getColId() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

}
