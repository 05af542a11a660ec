/*
 * A greenDAO data-access object that maps Tag entities to the TAG table, which is keyed by a text
 * ID and also holds a user id, a creation timestamp and a name, all NOT NULL. The ordinals in
 * Properties, the bind positions (ordinal plus one) and the cursor offsets in readKey and
 * readEntity all follow the createTable column order, so a column change has to be applied to each
 * of them. Because ID is the primary key, insertOrReplace with an existing id overwrites that row,
 * and deleteByKey removes a tag by its id string; LocalDataSource relies on both.
 */
package com.wellatro.news.favorite.data.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class TagDao extends AbstractDao<Tag, String> {

    public static final String TABLENAME = "TAG";

    /**
     * Properties of entity Tag.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The true flag marks this property as the primary key; readKey, getKey and
         * updateKeyAfterInsert all use this column.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property UserId = new Property(1, long.class, "userId", false, "USER_ID");
        public final static Property CreateTs = new Property(2, String.class, "createTs", false, "CREATE_TS");
        public final static Property Name = new Property(3, String.class, "name", false, "NAME");
    }


    public TagDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // With a TEXT PRIMARY KEY, the caller has to supply the ID; inserting a Tag whose id is
        // null fails against the NOT NULL constraint.
        db.execSQL("CREATE TABLE " + constraint + "\"TAG\" (" + //
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"USER_ID\" INTEGER NOT NULL ," + // 1: userId
                "\"CREATE_TS\" TEXT NOT NULL ," + // 2: createTs
                "\"NAME\" TEXT NOT NULL );"); // 3: name
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TAG\"";
        db.execSQL(sql);
    }

    /**
     * @inheritdoc
     */
    @Override
    public final void bindValues(DatabaseStatement stmt, Tag entity) {
        // Positions are 1-based and follow the column order: ID 1, USER_ID 2, CREATE_TS 3, NAME 4.
        stmt.clearBindings();
        stmt.bindString(1, entity.getId());
        stmt.bindLong(2, entity.getUserId());
        stmt.bindString(3, entity.getCreateTs());
        stmt.bindString(4, entity.getName());
    }

    /**
     * @inheritdoc
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, Tag entity) {
        stmt.clearBindings();
        stmt.bindString(1, entity.getId());
        stmt.bindLong(2, entity.getUserId());
        stmt.bindString(3, entity.getCreateTs());
        stmt.bindString(4, entity.getName());
    }

    /**
     * @inheritdoc
     */
    @Override
    public String readKey(Cursor cursor, int offset) {
        // Reads only the ID column at the given offset, so the key is available without building a
        // Tag.
        return cursor.getString(offset + 0);
    }

    /**
     * @inheritdoc
     */
    @Override
    public Tag readEntity(Cursor cursor, int offset) {
        // With offset 0, indexes 0 to 3 map to id, userId, createTs and name in that order.
        Tag entity = new Tag( //
                cursor.getString(offset + 0), // id
                cursor.getLong(offset + 1), // userId
                cursor.getString(offset + 2), // createTs
                cursor.getString(offset + 3) // name
        );
        return entity;
    }

    /**
     * @inheritdoc
     */
    @Override
    public void readEntity(Cursor cursor, Tag entity, int offset) {
        // This refills an existing instance in place, using the same offsets as the constructing
        // readEntity.
        entity.setId(cursor.getString(offset + 0));
        entity.setUserId(cursor.getLong(offset + 1));
        entity.setCreateTs(cursor.getString(offset + 2));
        entity.setName(cursor.getString(offset + 3));
    }

    /**
     * @inheritdoc
     */
    @Override
    public final String updateKeyAfterInsert(Tag entity, long rowId) {
        // The key is the caller-supplied string id, so the SQLite rowId is ignored.
        return entity.getId();
    }

    /**
     * @inheritdoc
     */
    @Override
    public String getKey(Tag entity) {
        // A null entity yields a null key instead of throwing.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Tag entity) {
        // Every call throws, so callers must not depend on hasKey for Tag entities.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

}
