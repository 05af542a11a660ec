/*
 * Maps BlosoomConfig entities to rows of a 42-column SQLite table and back, on top of greenDAO's
 * AbstractDao. createTable and dropTable manage the schema. The two bindValues overloads copy an
 * entity's fields into a prepared statement, and readKey and the two readEntity overloads copy a
 * cursor row back into an entity. Every member depends on one shared column order: ordinal n in
 * Properties is bind parameter n+1 and cursor column offset+n. After an insert,
 * updateKeyAfterInsert writes the new row id into colId, and getKey and hasKey report that id to
 * the base class.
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
 * DAO for table "BLOSOOM_CONFIG".
*/
public class BlosoomConfigDao extends AbstractDao<BlosoomConfig, Long> {

    /**
     * createTable and dropTable also spell this name out literally, so renaming the table means
     * changing all three places.
     */
    public static final String TABLENAME = "BLOSOOM_CONFIG";

    /**
     * Properties of entity BlosoomConfig.<br/>
     * Can be used for QueryBuilder and for referencing column names.
*/
    public static class Properties {
        /**
         * Each Property holds the ordinal, Java type, field name, primary-key flag and column
         * name. The ordinal must equal the column's position in createTable and the cursor offset
         * used by both readEntity methods. ColId is the only property flagged as key, and it is a
         * boxed Long so that it can stay null until the row is inserted.
         */
        public final static Property ColId = new Property(0, Long.class, "colId", true, "COL_ID");
        /**
         * Aid is a primitive long with a NOT NULL column, so it has no null state. It is bound and
         * read without the null checks that the String fields get.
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
        /**
         * Template through AdDuration are primitive ints stored in INTEGER NOT NULL columns.
         * Because the columns never hold NULL, the readers call getInt on them directly.
         */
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
         * The only boolean property. It is stored as INTEGER 1 or 0 because SQLite has no boolean
         * type; see the conversion in bindValues and readEntity.
         */
        public final static Property SpecialFreqCtrl = new Property(30, boolean.class, "specialFreqCtrl", false, "SPECIAL_FREQ_CTRL");
        public final static Property RemainingViewNum = new Property(31, int.class, "remainingViewNum", false, "REMAINING_VIEW_NUM");
        public final static Property Action = new Property(32, String.class, "action", false, "ACTION");
        public final static Property ActionParams = new Property(33, String.class, "actionParams", false, "ACTION_PARAMS");
        public final static Property DisplayPosition = new Property(34, int.class, "displayPosition", false, "DISPLAY_POSITION");
        public final static Property EnableRotate = new Property(35, int.class, "enableRotate", false, "ENABLE_ROTATE");
        /**
         * FromId and BlossomImgs are the only String properties whose columns are declared NOT
         * NULL. That is why they are bound and read without null checks, unlike every other text
         * field.
         */
        public final static Property FromId = new Property(36, String.class, "fromId", false, "FROM_ID");
        public final static Property BlossomImgs = new Property(37, String.class, "blossomImgs", false, "BLOSSOM_IMGS");
        public final static Property EnableScale = new Property(38, int.class, "enableScale", false, "ENABLE_SCALE");
        /**
         * StartTime, EndTime and LastShowTime are primitive longs in NOT NULL INTEGER columns.
         * They are bound with bindLong and read with getLong, so values beyond int range keep full
         * precision.
         */
        public final static Property StartTime = new Property(39, long.class, "startTime", false, "START_TIME");
        public final static Property EndTime = new Property(40, long.class, "endTime", false, "END_TIME");
        public final static Property LastShowTime = new Property(41, long.class, "lastShowTime", false, "LAST_SHOW_TIME");
    }


    /**
     * The DaoConfig supplies the table metadata that AbstractDao uses to build and cache its
     * statements. The session is passed through to the base class unchanged.
     */
    public BlosoomConfigDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // When ifNotExists is false, the constraint is empty, and the CREATE fails if the table
        // already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column names are quoted so that words SQLite treats as keywords, such as ACTION, parse
        // as plain identifiers. COL_ID as INTEGER PRIMARY KEY aliases the rowid, and AUTOINCREMENT
        // stops SQLite from reusing ids of deleted rows. The column order here fixes every offset
        // used below.
        db.execSQL("CREATE TABLE " + constraint + "\"BLOSOOM_CONFIG\" (" + //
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
                "\"ENABLE_ROTATE\" INTEGER NOT NULL ," + // 35: enableRotate
                "\"FROM_ID\" TEXT NOT NULL ," + // 36: fromId
                "\"BLOSSOM_IMGS\" TEXT NOT NULL ," + // 37: blossomImgs
                "\"ENABLE_SCALE\" INTEGER NOT NULL ," + // 38: enableScale
                "\"START_TIME\" INTEGER NOT NULL ," + // 39: startTime
                "\"END_TIME\" INTEGER NOT NULL ," + // 40: endTime
                "\"LAST_SHOW_TIME\" INTEGER NOT NULL );"); // 41: lastShowTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without IF EXISTS, dropping a table that is absent raises an SQL error instead of doing
        // nothing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BLOSOOM_CONFIG\"";
        db.execSQL(sql);
    }

    /**
     * Binds for greenDAO's Database abstraction. The SQLiteStatement overload below must bind
     * exactly the same values at the same indices, because either one can be used depending on the
     * statement type.
     */
    @Override
    public final void bindValues(DatabaseStatement stmt, BlosoomConfig entity) {
        // Compiled statements are reused across many entities. Clearing first resets every
        // parameter to NULL, so a null field skipped below cannot inherit the previous entity's
        // value at that index.
        stmt.clearBindings();
 
        // A null colId leaves parameter 1 as NULL. On insert, SQLite then assigns the next id: for
        // example, if the largest id ever used is 6, the new row gets 7, and updateKeyAfterInsert
        // copies it back.
        Long colId = entity.getColId();
        if (colId != null) {
            stmt.bindLong(1, colId);
        }
        // The primitive aid is always bound. Its parameter is 2 because Aid has ordinal 1.
        stmt.bindLong(2, entity.getAid());
 
        // Every nullable String follows this pattern: bind only when non-null, otherwise leave the
        // NULL set by clearBindings. Eid has ordinal 2, so it binds to parameter 3.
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
        // These int fields widen to long for bindLong. SQLite stores them as INTEGER, and
        // readEntity narrows them back with getInt.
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
        // Type has ordinal 21, so it binds to parameter 22 and is read back from offset+21.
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
        // The boolean becomes 1L or 0L. readEntity turns any nonzero value back into true, so the
        // round trip keeps the flag.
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
        stmt.bindLong(36, entity.getEnableRotate());
        // fromId and blossomImgs are bound without a null check, which matches their NOT NULL
        // columns. Callers must set both fields to non-null strings before inserting or updating.
        stmt.bindString(37, entity.getFromId());
        stmt.bindString(38, entity.getBlossomImgs());
        stmt.bindLong(39, entity.getEnableScale());
        stmt.bindLong(40, entity.getStartTime());
        stmt.bindLong(41, entity.getEndTime());
        // Parameter 42 is the last one and corresponds to LAST_SHOW_TIME at ordinal 41. Adding a
        // column means appending a bind here, in the other overload, in both readers and in
        // createTable, all in the same order.
        stmt.bindLong(42, entity.getLastShowTime());
    }

    /**
     * Mirrors the DatabaseStatement overload for a raw Android SQLiteStatement. Any change to the
     * bindings must be made in both methods.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, BlosoomConfig entity) {
        // Same reason as in the other overload: the statement may still carry the previous
        // entity's values.
        stmt.clearBindings();
 
        // As above, a null colId lets SQLite choose the id on insert.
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
        // The boolean is converted to 1L or 0L here as well, so both overloads write the same
        // stored form.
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
        stmt.bindLong(36, entity.getEnableRotate());
        // Android's SQLiteStatement.bindString throws IllegalArgumentException on a null value. A
        // null fromId or blossomImgs therefore fails at bind time rather than reaching the NOT
        // NULL constraint.
        stmt.bindString(37, entity.getFromId());
        stmt.bindString(38, entity.getBlossomImgs());
        stmt.bindLong(39, entity.getEnableScale());
        stmt.bindLong(40, entity.getStartTime());
        stmt.bindLong(41, entity.getEndTime());
        // The last binding, at parameter 42, must stay aligned with the DatabaseStatement
        // overload.
        stmt.bindLong(42, entity.getLastShowTime());
    }

    /**
     * Reads only the primary key from a row whose entity columns start at offset. It returns null
     * when COL_ID is NULL, and the boxed id otherwise.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Offset + 0 is the key because ColId has ordinal 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public BlosoomConfig readEntity(Cursor cursor, int offset) {
        // The offset lets this entity's columns start anywhere in the row: with offset 3, for
        // example, aid is read from column 4. The constructor arguments are positional, so their
        // order must match the ordinals exactly. Nullable strings pass through isNull so NULL
        // becomes null, while NOT NULL columns are read directly.
        BlosoomConfig entity = new BlosoomConfig( //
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
            cursor.getInt(offset + 35), // enableRotate
            cursor.getString(offset + 36), // fromId
            cursor.getString(offset + 37), // blossomImgs
            cursor.getInt(offset + 38), // enableScale
            cursor.getLong(offset + 39), // startTime
            cursor.getLong(offset + 40), // endTime
            cursor.getLong(offset + 41) // lastShowTime
        );
        // The new instance is returned as is; any caching of it is left to the caller.
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, BlosoomConfig entity, int offset) {
        // Refills an existing instance in place instead of allocating one, using the same offsets
        // as the constructor form. Every field is overwritten, including colId, so fields the
        // entity held before are replaced by the row's values.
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
        // Any nonzero stored value maps to true and 0 maps to false, the inverse of the 1L/0L
        // written by bindValues.
        entity.setSpecialFreqCtrl(cursor.getShort(offset + 30) != 0);
        entity.setRemainingViewNum(cursor.getInt(offset + 31));
        entity.setAction(cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32));
        entity.setActionParams(cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33));
        entity.setDisplayPosition(cursor.getInt(offset + 34));
        entity.setEnableRotate(cursor.getInt(offset + 35));
        // No isNull check is made here, because the NOT NULL columns guarantee a value for fromId
        // and blossomImgs.
        entity.setFromId(cursor.getString(offset + 36));
        entity.setBlossomImgs(cursor.getString(offset + 37));
        entity.setEnableScale(cursor.getInt(offset + 38));
        entity.setStartTime(cursor.getLong(offset + 39));
        entity.setEndTime(cursor.getLong(offset + 40));
        // The last column read, at offset+41, must stay aligned with the final binding in both
        // bindValues overloads.
        entity.setLastShowTime(cursor.getLong(offset + 41));
     }
    
    /** @inheritdoc */
    @Override
    public final Long updateKeyAfterInsert(BlosoomConfig entity, long rowId) {
        // rowId is the new row's rowid, which equals COL_ID because an INTEGER PRIMARY KEY aliases
        // the rowid. Storing it in the entity lets later updates and deletes by key find the row.
        entity.setColId(rowId);
        // The same id is returned as the boxed key to the base class.
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(BlosoomConfig entity) {
        // A null entity yields a null key rather than an exception.
        if(entity != null) {
            return entity.getColId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(BlosoomConfig entity) {
        // Unlike getKey, this dereferences entity, so the caller must pass a non-null one. It
        // returns false for an entity that was never inserted and never given an id.
        return entity.getColId() != null;
    }

    /** @inheritdoc */
    @Override    
    public final boolean isEntityUpdateable() {
        // Returning true tells AbstractDao that entities of this type may be updated and refreshed
        // by their key.
        return true;
    }
    
}
