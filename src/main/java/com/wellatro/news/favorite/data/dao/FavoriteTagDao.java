/*
 * A greenDAO data-access object that maps FavoriteTag entities to the FAVORITE_TAG table, which
 * links a user id, a favorite id and a tag id. The Properties ordinals, the statement bind
 * positions (ordinal plus one) and the cursor offsets all follow the same column order as
 * createTable, so any change to a column has to be made in all of them together. The table
 * declares no key column, so every key-related override returns null or false.
 */
package com.wellatro.news.favorite.data.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class FavoriteTagDao extends AbstractDao<FavoriteTag, Void> {

    public static final String TABLENAME = "FAVORITE_TAG";

    /**
     * Properties of entity FavoriteTag.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 lines up with cursor offset+0 in readEntity and with bind position 1 in
         * bindValues.
         */
        public final static Property UserId = new Property(0, long.class, "userId", false, "USER_ID");
        public final static Property FavoriteId = new Property(1, String.class, "favoriteId", false, "FAVORITE_ID");
        public final static Property TagId = new Property(2, String.class, "tagId", false, "TAG_ID");
    }


    public FavoriteTagDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it
        // against an existing table does not fail.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // No primary or unique key is declared, so the table itself does not reject duplicate
        // (user, favorite, tag) rows, and insertOrReplace has no conflict to replace on.
        db.execSQL("CREATE TABLE " + constraint + "\"FAVORITE_TAG\" (" + //
                "\"USER_ID\" INTEGER NOT NULL ," + // 0: userId
                "\"FAVORITE_ID\" TEXT NOT NULL ," + // 1: favoriteId
                "\"TAG_ID\" TEXT NOT NULL );"); // 2: tagId
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FAVORITE_TAG\"";
        db.execSQL(sql);
    }

    /**
     * @inheritdoc
     */
    @Override
    public final void bindValues(DatabaseStatement stmt, FavoriteTag entity) {
        // Clearing first removes parameters left over from an earlier entity when the statement is
        // reused; positions are 1-based, so USER_ID is 1 and TAG_ID is 3.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getUserId());
        stmt.bindString(2, entity.getFavoriteId());
        stmt.bindString(3, entity.getTagId());
    }

    /**
     * @inheritdoc
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, FavoriteTag entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getUserId());
        stmt.bindString(2, entity.getFavoriteId());
        stmt.bindString(3, entity.getTagId());
    }

    /**
     * @inheritdoc
     */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        // There is no key column to read, so no key is ever produced from a row.
        return null;
    }

    /**
     * @inheritdoc
     */
    @Override
    public FavoriteTag readEntity(Cursor cursor, int offset) {
        // The offset lets the entity start part way through a wider row; with offset 0, USER_ID is
        // read from index 0 and TAG_ID from index 2.
        FavoriteTag entity = new FavoriteTag( //
                cursor.getLong(offset + 0), // userId
                cursor.getString(offset + 1), // favoriteId
                cursor.getString(offset + 2) // tagId
        );
        return entity;
    }

    /**
     * @inheritdoc
     */
    @Override
    public void readEntity(Cursor cursor, FavoriteTag entity, int offset) {
        // This fills an existing instance using the same column order as the constructor-based
        // readEntity.
        entity.setUserId(cursor.getLong(offset + 0));
        entity.setFavoriteId(cursor.getString(offset + 1));
        entity.setTagId(cursor.getString(offset + 2));
    }

    /**
     * @inheritdoc
     */
    @Override
    public final Void updateKeyAfterInsert(FavoriteTag entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }

    /**
     * @inheritdoc
     */
    @Override
    public Void getKey(FavoriteTag entity) {
        // Entities have no key, so lookups or deletes by entity key have nothing to use.
        return null;
    }

    @Override
    public boolean hasKey(FavoriteTag entity) {
        return false;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

}
