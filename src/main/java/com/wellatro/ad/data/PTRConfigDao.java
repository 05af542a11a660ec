/*
 * Maps PTRConfig entities to rows of the PTRCONFIG SQLite table for greenDAO, with forty columns
 * whose order is fixed by the ordinals in Properties. createTable and dropTable manage the schema.
 * The two bindValues overloads write an entity into the parameters of a prepared statement, and
 * readKey and the readEntity methods turn a cursor row back into a key or an entity. Column
 * position is the shared contract: the property with ordinal n is bound at parameter n + 1 and
 * read from cursor column offset + n. Adding, removing or reordering a column therefore means
 * changing Properties, the CREATE statement, both bindValues bodies and both readEntity bodies
 * together.
 */
package com.wellatro.ad.data;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "PTRCONFIG".
 */
public class PTRConfigDao extends AbstractDao<PTRConfig, Long> {

    /**
     * Table name for queries; createTable and dropTable spell the same name as a literal, so a
     * rename must touch all three places.
     */
    public static final String TABLENAME = "PTRCONFIG";

    /**
     * Properties of entity PTRConfig.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property takes an ordinal, a Java type, a field name, a primary-key flag and a
         * column name. The ordinal doubles as the cursor column index relative to the read offset,
         * and ColId is the only entry with the primary-key flag set. It uses the boxed Long so
         * that an entity not yet inserted can carry null and let SQLite assign the key.
         */
        public final static Property ColId = new Property(0, Long.class, "colId", true, "COL_ID");
        /**
         * Properties with primitive types, such as this one, map to NOT NULL columns, so the
         * binders always bind them and the readers take them without a null check.
         */
        public final static Property Aid = new Property(1, long.class, "aid", false, "AID");
        public final static Property Eid = new Property(2, String.class, "eid", false, "EID");
        public final static Property Tid = new Property(3, String.class, "tid", false, "TID");
        public final static Property AdsFrom = new Property(4, String.class, "adsFrom", false, "ADS_FROM");
        public final static Property Ex = new Property(5, String.class, "ex", false, "EX");
        public final static Property ClickMonitorUrlsStr = new Property(6, String.class, "clickMonitorUrlsStr", false, "CLICK_MONITOR_URLS_STR");
        public final static Property ViewMonitorUrlsStr = new Property(7, String.class, "viewMonitorUrlsStr", false, "VIEW_MONITOR_URLS_STR");
        public final static Property AlsMonitorUrlStr = new Property(8, String.class, "alsMonitorUrlStr", false, "ALS_MONITOR_URL_STR");
        public final static Property DspName = new Property(9, String.class, "dspName", false, "DSP_NAME");
        public final static Property AdMessage = new Property(10, String.class, "adMessage", false, "AD_MESSAGE");
        public final static Property Template = new Property(11, int.class, "template", false, "TEMPLATE");
        public final static Property ExternalApp = new Property(12, int.class, "externalApp", false, "EXTERNAL_APP");
        public final static Property ShowShare = new Property(13, int.class, "showShare", false, "SHOW_SHARE");
        public final static Property PlaySound = new Property(14, int.class, "playSound", false, "PLAY_SOUND");
        public final static Property ReportEvent = new Property(15, int.class, "reportEvent", false, "REPORT_EVENT");
        public final static Property AdDuration = new Property(16, int.class, "adDuration", false, "AD_DURATION");
        public final static Property ImageUrl = new Property(17, String.class, "imageUrl", false, "IMAGE_URL");
        public final static Property LocalImageFilePath = new Property(18, String.class, "localImageFilePath", false, "LOCAL_IMAGE_FILE_PATH");
        public final static Property DeeplinkUrl = new Property(19, String.class, "deeplinkUrl", false, "DEEPLINK_URL");
        public final static Property HybridContentString = new Property(20, String.class, "hybridContentString", false, "HYBRID_CONTENT_STRING");
        public final static Property Type = new Property(21, int.class, "type", false, "TYPE");
        public final static Property ClickUrl = new Property(22, String.class, "clickUrl", false, "CLICK_URL");
        public final static Property AdChannelId = new Property(23, String.class, "adChannelId", false, "AD_CHANNEL_ID");
        public final static Property AdChannelName = new Property(24, String.class, "adChannelName", false, "AD_CHANNEL_NAME");
        public final static Property AdChannelType = new Property(25, String.class, "adChannelType", false, "AD_CHANNEL_TYPE");
        public final static Property AdChannelImage = new Property(26, String.class, "adChannelImage", false, "AD_CHANNEL_IMAGE");
        public final static Property DocId = new Property(27, String.class, "docId", false, "DOC_ID");
        public final static Property MiniProgramId = new Property(28, String.class, "miniProgramId", false, "MINI_PROGRAM_ID");
        public final static Property MiniProgramPath = new Property(29, String.class, "miniProgramPath", false, "MINI_PROGRAM_PATH");
        /**
         * This boolean is kept in an INTEGER column as 1 for true and 0 for false; the conversion
         * is in bindValues and readEntity.
         */
        public final static Property SpecialFreqCtrl = new Property(30, boolean.class, "specialFreqCtrl", false, "SPECIAL_FREQ_CTRL");
        public final static Property RemainingViewNum = new Property(31, int.class, "remainingViewNum", false, "REMAINING_VIEW_NUM");
        public final static Property Action = new Property(32, String.class, "action", false, "ACTION");
        public final static Property ActionParams = new Property(33, String.class, "actionParams", false, "ACTION_PARAMS");
        public final static Property DisplayPosition = new Property(34, int.class, "displayPosition", false, "DISPLAY_POSITION");
        /**
         * The three time values are stored as raw longs in INTEGER columns; this DAO converts no
         * units.
         */
        public final static Property StartTime = new Property(35, long.class, "startTime", false, "START_TIME");
        public final static Property ExpireTime = new Property(36, long.class, "expireTime", false, "EXPIRE_TIME");
        public final static Property LastShowTime = new Property(37, long.class, "lastShowTime", false, "LAST_SHOW_TIME");
        public final static Property FromId = new Property(38, String.class, "fromId", false, "FROM_ID");
        public final static Property AdType = new Property(39, int.class, "adType", false, "AD_TYPE");
    }


    /**
     * Both arguments go straight to AbstractDao; this class declares no fields, so all DAO state
     * lives in the base class.
     */
    public PTRConfigDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }
    
    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS and does nothing
        // when the table already exists; with false, SQLite raises an error in that case.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // COL_ID is declared INTEGER PRIMARY KEY, which makes it an alias for the SQLite rowid,
        // and AUTOINCREMENT keeps SQLite from reusing the ids of deleted rows. Columns backed by
        // Java primitives are NOT NULL, while text columns accept NULL so that null strings
        // round-trip. The trailing comments give each column's ordinal, which must match
        // Properties.
        db.execSQL("CREATE TABLE " + constraint + "\"PTRCONFIG\" (" +
                "\"COL_ID\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: colId
                "\"AID\" INTEGER NOT NULL ," + // 1: aid
                "\"EID\" TEXT," + // 2: eid
                "\"TID\" TEXT," + // 3: tid
                "\"ADS_FROM\" TEXT," + // 4: adsFrom
                "\"EX\" TEXT," + // 5: ex
                "\"CLICK_MONITOR_URLS_STR\" TEXT," + // 6: clickMonitorUrlsStr
                "\"VIEW_MONITOR_URLS_STR\" TEXT," + // 7: viewMonitorUrlsStr
                "\"ALS_MONITOR_URL_STR\" TEXT," + // 8: alsMonitorUrlStr
                "\"DSP_NAME\" TEXT," + // 9: dspName
                "\"AD_MESSAGE\" TEXT," + // 10: adMessage
                "\"TEMPLATE\" INTEGER NOT NULL ," + // 11: template
                "\"EXTERNAL_APP\" INTEGER NOT NULL ," + // 12: externalApp
                "\"SHOW_SHARE\" INTEGER NOT NULL ," + // 13: showShare
                "\"PLAY_SOUND\" INTEGER NOT NULL ," + // 14: playSound
                "\"REPORT_EVENT\" INTEGER NOT NULL ," + // 15: reportEvent
                "\"AD_DURATION\" INTEGER NOT NULL ," + // 16: adDuration
                "\"IMAGE_URL\" TEXT," + // 17: imageUrl
                "\"LOCAL_IMAGE_FILE_PATH\" TEXT," + // 18: localImageFilePath
                "\"DEEPLINK_URL\" TEXT," + // 19: deeplinkUrl
                "\"HYBRID_CONTENT_STRING\" TEXT," + // 20: hybridContentString
                "\"TYPE\" INTEGER NOT NULL ," + // 21: type
                "\"CLICK_URL\" TEXT," + // 22: clickUrl
                "\"AD_CHANNEL_ID\" TEXT," + // 23: adChannelId
                "\"AD_CHANNEL_NAME\" TEXT," + // 24: adChannelName
                "\"AD_CHANNEL_TYPE\" TEXT," + // 25: adChannelType
                "\"AD_CHANNEL_IMAGE\" TEXT," + // 26: adChannelImage
                "\"DOC_ID\" TEXT," + // 27: docId
                "\"MINI_PROGRAM_ID\" TEXT," + // 28: miniProgramId
                "\"MINI_PROGRAM_PATH\" TEXT," + // 29: miniProgramPath
                "\"SPECIAL_FREQ_CTRL\" INTEGER NOT NULL ," + // 30: specialFreqCtrl
                "\"REMAINING_VIEW_NUM\" INTEGER NOT NULL ," + // 31: remainingViewNum
                "\"ACTION\" TEXT," + // 32: action
                "\"ACTION_PARAMS\" TEXT," + // 33: actionParams
                "\"DISPLAY_POSITION\" INTEGER NOT NULL ," + // 34: displayPosition
                "\"START_TIME\" INTEGER NOT NULL ," + // 35: startTime
                "\"EXPIRE_TIME\" INTEGER NOT NULL ," + // 36: expireTime
                "\"LAST_SHOW_TIME\" INTEGER NOT NULL ," + // 37: lastShowTime
                "\"FROM_ID\" TEXT," + // 38: fromId
                "\"AD_TYPE\" INTEGER NOT NULL );"); // 39: adType
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // ifExists decides whether dropping a missing table is a no-op or an SQLite error; all
        // stored rows are lost either way.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PTRCONFIG\"";
        db.execSQL(sql);
    }

    /**
     * Fills the parameters of a statement whose placeholders follow column order, using parameter
     * n + 1 for ordinal n. For example, a PTRConfig with a null colId, aid 7 and a null eid leaves
     * parameters 1 and 3 unbound and binds 7 at parameter 2.
     */
    @Override
    public final void bindValues(DatabaseStatement stmt, PTRConfig entity) {
        // Clearing first matters when a statement is reused: a nullable field skipped below must
        // come out as NULL, not as the value bound for the previous entity.
        stmt.clearBindings();
 
        // A null colId leaves parameter 1 as NULL, so SQLite assigns a new row id on insert.
        Long colId = entity.getColId();
        if (colId != null) {
            stmt.bindLong(1, colId);
        }
        // Primitive getters are bound without a check, matching the NOT NULL columns.
        stmt.bindLong(2, entity.getAid());
 
        // Nullable text is bound only when it is non-null; otherwise the cleared parameter stays
        // NULL, which the readers turn back into null.
        String eid = entity.getEid();
        if (eid != null) {
            stmt.bindString(3, eid);
        }
 
        String tid = entity.getTid();
        if (tid != null) {
            stmt.bindString(4, tid);
        }
 
        String adsFrom = entity.getAdsFrom();
        if (adsFrom != null) {
            stmt.bindString(5, adsFrom);
        }
 
        String ex = entity.getEx();
        if (ex != null) {
            stmt.bindString(6, ex);
        }
 
        String clickMonitorUrlsStr = entity.getClickMonitorUrlsStr();
        if (clickMonitorUrlsStr != null) {
            stmt.bindString(7, clickMonitorUrlsStr);
        }
 
        String viewMonitorUrlsStr = entity.getViewMonitorUrlsStr();
        if (viewMonitorUrlsStr != null) {
            stmt.bindString(8, viewMonitorUrlsStr);
        }
 
        String alsMonitorUrlStr = entity.getAlsMonitorUrlStr();
        if (alsMonitorUrlStr != null) {
            stmt.bindString(9, alsMonitorUrlStr);
        }
 
        String dspName = entity.getDspName();
        if (dspName != null) {
            stmt.bindString(10, dspName);
        }
 
        String adMessage = entity.getAdMessage();
        if (adMessage != null) {
            stmt.bindString(11, adMessage);
        }
        // The int values widen to long for bindLong, and an SQLite INTEGER holds them without
        // loss.
        stmt.bindLong(12, entity.getTemplate());
        stmt.bindLong(13, entity.getExternalApp());
        stmt.bindLong(14, entity.getShowShare());
        stmt.bindLong(15, entity.getPlaySound());
        stmt.bindLong(16, entity.getReportEvent());
        stmt.bindLong(17, entity.getAdDuration());
 
        String imageUrl = entity.getImageUrl();
        if (imageUrl != null) {
            stmt.bindString(18, imageUrl);
        }
 
        String localImageFilePath = entity.getLocalImageFilePath();
        if (localImageFilePath != null) {
            stmt.bindString(19, localImageFilePath);
        }
 
        String deeplinkUrl = entity.getDeeplinkUrl();
        if (deeplinkUrl != null) {
            stmt.bindString(20, deeplinkUrl);
        }
 
        String hybridContentString = entity.getHybridContentString();
        if (hybridContentString != null) {
            stmt.bindString(21, hybridContentString);
        }
        // type sits between two runs of nullable text, so its parameter 22 must stay in step with
        // ordinal 21 even though the surrounding fields are strings.
        stmt.bindLong(22, entity.getType());
 
        String clickUrl = entity.getClickUrl();
        if (clickUrl != null) {
            stmt.bindString(23, clickUrl);
        }
 
        String adChannelId = entity.getAdChannelId();
        if (adChannelId != null) {
            stmt.bindString(24, adChannelId);
        }
 
        String adChannelName = entity.getAdChannelName();
        if (adChannelName != null) {
            stmt.bindString(25, adChannelName);
        }
 
        String adChannelType = entity.getAdChannelType();
        if (adChannelType != null) {
            stmt.bindString(26, adChannelType);
        }
 
        String adChannelImage = entity.getAdChannelImage();
        if (adChannelImage != null) {
            stmt.bindString(27, adChannelImage);
        }
 
        String docId = entity.getDocId();
        if (docId != null) {
            stmt.bindString(28, docId);
        }
 
        String miniProgramId = entity.getMiniProgramId();
        if (miniProgramId != null) {
            stmt.bindString(29, miniProgramId);
        }
 
        String miniProgramPath = entity.getMiniProgramPath();
        if (miniProgramPath != null) {
            stmt.bindString(30, miniProgramPath);
        }
        // The boolean is written as 1L or 0L, the form that readEntity decodes with a nonzero
        // test.
        stmt.bindLong(31, entity.getSpecialFreqCtrl() ? 1L: 0L);
        stmt.bindLong(32, entity.getRemainingViewNum());
 
        String action = entity.getAction();
        if (action != null) {
            stmt.bindString(33, action);
        }
 
        String actionParams = entity.getActionParams();
        if (actionParams != null) {
            stmt.bindString(34, actionParams);
        }
        // Display position and the three times are primitive, so they are bound without checks;
        // the long times go to bindLong unchanged.
        stmt.bindLong(35, entity.getDisplayPosition());
        stmt.bindLong(36, entity.getStartTime());
        stmt.bindLong(37, entity.getExpireTime());
        stmt.bindLong(38, entity.getLastShowTime());
 
        String fromId = entity.getFromId();
        if (fromId != null) {
            stmt.bindString(39, fromId);
        }
        // Parameter 40 is the last one and belongs to ordinal 39, so the statement must have
        // exactly forty placeholders.
        stmt.bindLong(40, entity.getAdType());
    }

    /**
     * Performs the same binding as the DatabaseStatement overload, but for the platform
     * SQLiteStatement type. The two bodies must stay identical in order and null handling;
     * otherwise the same entity would be stored differently depending on which statement type the
     * base class passes.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, PTRConfig entity) {
        // Clears earlier bindings for the same reason as in the other overload.
        stmt.clearBindings();
 
        Long colId = entity.getColId();
        if (colId != null) {
            stmt.bindLong(1, colId);
        }
        stmt.bindLong(2, entity.getAid());
 
        String eid = entity.getEid();
        if (eid != null) {
            stmt.bindString(3, eid);
        }
 
        String tid = entity.getTid();
        if (tid != null) {
            stmt.bindString(4, tid);
        }
 
        String adsFrom = entity.getAdsFrom();
        if (adsFrom != null) {
            stmt.bindString(5, adsFrom);
        }
 
        String ex = entity.getEx();
        if (ex != null) {
            stmt.bindString(6, ex);
        }
 
        String clickMonitorUrlsStr = entity.getClickMonitorUrlsStr();
        if (clickMonitorUrlsStr != null) {
            stmt.bindString(7, clickMonitorUrlsStr);
        }
 
        String viewMonitorUrlsStr = entity.getViewMonitorUrlsStr();
        if (viewMonitorUrlsStr != null) {
            stmt.bindString(8, viewMonitorUrlsStr);
        }
 
        String alsMonitorUrlStr = entity.getAlsMonitorUrlStr();
        if (alsMonitorUrlStr != null) {
            stmt.bindString(9, alsMonitorUrlStr);
        }
 
        String dspName = entity.getDspName();
        if (dspName != null) {
            stmt.bindString(10, dspName);
        }
 
        String adMessage = entity.getAdMessage();
        if (adMessage != null) {
            stmt.bindString(11, adMessage);
        }
        stmt.bindLong(12, entity.getTemplate());
        stmt.bindLong(13, entity.getExternalApp());
        stmt.bindLong(14, entity.getShowShare());
        stmt.bindLong(15, entity.getPlaySound());
        stmt.bindLong(16, entity.getReportEvent());
        stmt.bindLong(17, entity.getAdDuration());
 
        String imageUrl = entity.getImageUrl();
        if (imageUrl != null) {
            stmt.bindString(18, imageUrl);
        }
 
        String localImageFilePath = entity.getLocalImageFilePath();
        if (localImageFilePath != null) {
            stmt.bindString(19, localImageFilePath);
        }
 
        String deeplinkUrl = entity.getDeeplinkUrl();
        if (deeplinkUrl != null) {
            stmt.bindString(20, deeplinkUrl);
        }
 
        String hybridContentString = entity.getHybridContentString();
        if (hybridContentString != null) {
            stmt.bindString(21, hybridContentString);
        }
        stmt.bindLong(22, entity.getType());
 
        String clickUrl = entity.getClickUrl();
        if (clickUrl != null) {
            stmt.bindString(23, clickUrl);
        }
 
        String adChannelId = entity.getAdChannelId();
        if (adChannelId != null) {
            stmt.bindString(24, adChannelId);
        }
 
        String adChannelName = entity.getAdChannelName();
        if (adChannelName != null) {
            stmt.bindString(25, adChannelName);
        }
 
        String adChannelType = entity.getAdChannelType();
        if (adChannelType != null) {
            stmt.bindString(26, adChannelType);
        }
 
        String adChannelImage = entity.getAdChannelImage();
        if (adChannelImage != null) {
            stmt.bindString(27, adChannelImage);
        }
 
        String docId = entity.getDocId();
        if (docId != null) {
            stmt.bindString(28, docId);
        }
 
        String miniProgramId = entity.getMiniProgramId();
        if (miniProgramId != null) {
            stmt.bindString(29, miniProgramId);
        }
 
        String miniProgramPath = entity.getMiniProgramPath();
        if (miniProgramPath != null) {
            stmt.bindString(30, miniProgramPath);
        }
        stmt.bindLong(31, entity.getSpecialFreqCtrl() ? 1L: 0L);
        stmt.bindLong(32, entity.getRemainingViewNum());
 
        String action = entity.getAction();
        if (action != null) {
            stmt.bindString(33, action);
        }
 
        String actionParams = entity.getActionParams();
        if (actionParams != null) {
            stmt.bindString(34, actionParams);
        }
        stmt.bindLong(35, entity.getDisplayPosition());
        stmt.bindLong(36, entity.getStartTime());
        stmt.bindLong(37, entity.getExpireTime());
        stmt.bindLong(38, entity.getLastShowTime());
 
        String fromId = entity.getFromId();
        if (fromId != null) {
            stmt.bindString(39, fromId);
        }
        stmt.bindLong(40, entity.getAdType());
    }

    /**
     * Reads only the primary key from the column at offset and returns null for a NULL cell;
     * offset lets the entity's columns start anywhere in a wider row.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * Builds a new entity from one cursor row starting at offset; the arguments follow the
     * constructor's parameter order, which matches the column ordinals. The key and the text
     * columns are checked with isNull so that a NULL cell becomes null. Primitive columns are read
     * directly because the schema forbids NULL in them.
     */
    @Override
    public PTRConfig readEntity(Cursor cursor, int offset) {
        PTRConfig entity = new PTRConfig(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // colId
            cursor.getLong(offset + 1), // aid
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // eid
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // tid
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // adsFrom
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // ex
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // clickMonitorUrlsStr
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // viewMonitorUrlsStr
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // alsMonitorUrlStr
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // dspName
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // adMessage
            cursor.getInt(offset + 11), // template
            cursor.getInt(offset + 12), // externalApp
            cursor.getInt(offset + 13), // showShare
            cursor.getInt(offset + 14), // playSound
            cursor.getInt(offset + 15), // reportEvent
            cursor.getInt(offset + 16), // adDuration
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // imageUrl
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // localImageFilePath
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // deeplinkUrl
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // hybridContentString
            cursor.getInt(offset + 21), // type
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // clickUrl
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // adChannelId
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // adChannelName
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // adChannelType
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // adChannelImage
            cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // docId
            cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28), // miniProgramId
            cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29), // miniProgramPath
            cursor.getShort(offset + 30) != 0, // specialFreqCtrl
            cursor.getInt(offset + 31), // remainingViewNum
            cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32), // action
            cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33), // actionParams
            cursor.getInt(offset + 34), // displayPosition
            cursor.getLong(offset + 35), // startTime
            cursor.getLong(offset + 36), // expireTime
            cursor.getLong(offset + 37), // lastShowTime
            cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38), // fromId
            cursor.getInt(offset + 39) // adType
        );
        return entity;
    }
     
    /**
     * Overwrites every field of an existing entity from the row at offset instead of creating a
     * new one, so an instance already held elsewhere sees the stored values. It must set the same
     * forty fields, from the same columns, as the constructor call above.
     */
    @Override
    public void readEntity(Cursor cursor, PTRConfig entity, int offset) {
        // A NULL key cell sets colId to null, the same way the constructor path handles it.
        entity.setColId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setAid(cursor.getLong(offset + 1));
        entity.setEid(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTid(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setAdsFrom(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setEx(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setClickMonitorUrlsStr(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setViewMonitorUrlsStr(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setAlsMonitorUrlStr(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setDspName(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setAdMessage(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setTemplate(cursor.getInt(offset + 11));
        entity.setExternalApp(cursor.getInt(offset + 12));
        entity.setShowShare(cursor.getInt(offset + 13));
        entity.setPlaySound(cursor.getInt(offset + 14));
        entity.setReportEvent(cursor.getInt(offset + 15));
        entity.setAdDuration(cursor.getInt(offset + 16));
        entity.setImageUrl(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setLocalImageFilePath(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setDeeplinkUrl(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setHybridContentString(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setType(cursor.getInt(offset + 21));
        entity.setClickUrl(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setAdChannelId(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setAdChannelName(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setAdChannelType(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setAdChannelImage(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setDocId(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setMiniProgramId(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        entity.setMiniProgramPath(cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29));
        // A stored 1 reads back as true and 0 as false; any other nonzero value also gives true.
        entity.setSpecialFreqCtrl(cursor.getShort(offset + 30) != 0);
        entity.setRemainingViewNum(cursor.getInt(offset + 31));
        entity.setAction(cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32));
        entity.setActionParams(cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33));
        entity.setDisplayPosition(cursor.getInt(offset + 34));
        entity.setStartTime(cursor.getLong(offset + 35));
        entity.setExpireTime(cursor.getLong(offset + 36));
        entity.setLastShowTime(cursor.getLong(offset + 37));
        entity.setFromId(cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38));
        entity.setAdType(cursor.getInt(offset + 39));
     }
    
    /**
     * Called after an insert with the id that SQLite returned. Because COL_ID aliases the rowid,
     * that id is the primary key, so it is copied into the entity and also returned as the key.
     * For example, the first insert into a new table returns 1, and the entity's colId becomes 1.
     */
    @Override
    public final Long updateKeyAfterInsert(PTRConfig entity, long rowId) {
        entity.setColId(rowId);
        return rowId;
    }
    
    /**
     * Returns null both for a null entity and for one not yet inserted, so a caller cannot tell
     * the two cases apart from the result.
     */
    @Override
    public Long getKey(PTRConfig entity) {
        if(entity != null) {
            return entity.getColId();
        } else {
            return null;
        }
    }

    /**
     * Unlike getKey, this dereferences the entity without a check, so it needs a non-null
     * argument; it returns true when the entity already carries a colId.
     */
    @Override
    public boolean hasKey(PTRConfig entity) {
        return entity.getColId() != null;
    }

    /**
     * Returning true allows the base class's update and refresh operations on this entity type.
     */
    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
    
}
