/*
 * Maps JiLiAdCard objects to rows of one SQLite table through greenDAO's AbstractDao, using 68
 * columns whose order is fixed by the Properties ordinals. createTable and dropTable manage the
 * schema. The two bindValues overloads copy an entity's fields into statement parameters, and the
 * two readEntity overloads copy a cursor row back into a new or an existing object. Column
 * position ties all of these together: the field with ordinal n is bound at parameter n + 1 and
 * read from cursor column offset + n, so the schema string, the Properties table, both binders and
 * both readers must list the fields in the same order. The COL_ID key is generated by SQLite on
 * insert and copied back into the object by updateKeyAfterInsert.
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
 * DAO for table "JI_LI_AD_CARD".
*/
public class JiLiAdCardDao extends AbstractDao<JiLiAdCard, Long> {

    /**
     * createTable and dropTable spell this table name out again as quoted literals, so renaming
     * the table means changing all three strings together.
     */
    public static final String TABLENAME = "JI_LI_AD_CARD";

    /**
     * Properties of entity JiLiAdCard.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first Property argument is the ordinal, and it fixes two positions: the cursor
         * column (offset + ordinal) and the statement parameter (ordinal + 1). ColId is the only
         * entry with the primary-key flag set. Its boxed Long type lets null stand for a row that
         * has not been inserted yet.
         */
        public final static Property ColId = new Property(0, Long.class, "colId", true, "COL_ID");
        /**
         * Primitive field types such as this long map to NOT NULL columns, which are always bound
         * and read without a null check. String fields map to nullable TEXT columns.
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
         * Like the other int-typed properties, template is a NOT NULL column, so an entity that
         * never set it stores the Java default 0 rather than NULL.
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
         * Declared boolean but stored as INTEGER: bindValues writes 1 or 0, and both readers treat
         * any nonzero stored value as true.
         */
        public final static Property SpecialFreqCtrl = new Property(30, boolean.class, "specialFreqCtrl", false, "SPECIAL_FREQ_CTRL");
        public final static Property RemainingViewNum = new Property(31, int.class, "remainingViewNum", false, "REMAINING_VIEW_NUM");
        public final static Property Action = new Property(32, String.class, "action", false, "ACTION");
        public final static Property ActionParams = new Property(33, String.class, "actionParams", false, "ACTION_PARAMS");
        public final static Property DisplayPosition = new Property(34, int.class, "displayPosition", false, "DISPLAY_POSITION");
        public final static Property Net = new Property(35, String.class, "net", false, "NET");
        public final static Property Event = new Property(36, String.class, "event", false, "EVENT");
        public final static Property Time = new Property(37, long.class, "time", false, "TIME");
        public final static Property Source = new Property(38, String.class, "source", false, "SOURCE");
        public final static Property PackageName = new Property(39, String.class, "packageName", false, "PACKAGE_NAME");
        public final static Property DownloadId = new Property(40, long.class, "downloadId", false, "DOWNLOAD_ID");
        public final static Property NewDownloadId = new Property(41, String.class, "newDownloadId", false, "NEW_DOWNLOAD_ID");
        public final static Property ExpireTime = new Property(42, long.class, "expireTime", false, "EXPIRE_TIME");
        public final static Property StartTime = new Property(43, long.class, "startTime", false, "START_TIME");
        public final static Property StartAppStore = new Property(44, int.class, "startAppStore", false, "START_APP_STORE");
        public final static Property Position = new Property(45, int.class, "position", false, "POSITION");
        public final static Property DownloadStatus = new Property(46, int.class, "downloadStatus", false, "DOWNLOAD_STATUS");
        public final static Property DownloadProgress = new Property(47, int.class, "downloadProgress", false, "DOWNLOAD_PROGRESS");
        public final static Property DownloadFinishTime = new Property(48, long.class, "downloadFinishTime", false, "DOWNLOAD_FINISH_TIME");
        public final static Property StdMonitorUrlStr = new Property(49, String.class, "stdMonitorUrlStr", false, "STD_MONITOR_URL_STR");
        public final static Property FidMonitorUrlStr = new Property(50, String.class, "fidMonitorUrlStr", false, "FID_MONITOR_URL_STR");
        public final static Property StiMonitorUrlStr = new Property(51, String.class, "stiMonitorUrlStr", false, "STI_MONITOR_URL_STR");
        public final static Property FiiMonitorUrlStr = new Property(52, String.class, "fiiMonitorUrlStr", false, "FII_MONITOR_URL_STR");
        public final static Property SnMonitorUrlJson = new Property(53, String.class, "snMonitorUrlJson", false, "SN_MONITOR_URL_JSON");
        public final static Property ApkChannel = new Property(54, String.class, "apkChannel", false, "APK_CHANNEL");
        public final static Property AppRef = new Property(55, String.class, "appRef", false, "APP_REF");
        public final static Property AppClientId = new Property(56, String.class, "appClientId", false, "APP_CLIENT_ID");
        public final static Property AppSignature = new Property(57, String.class, "appSignature", false, "APP_SIGNATURE");
        public final static Property Nonce = new Property(58, String.class, "nonce", false, "NONCE");
        /**
         * Unlike the int columns around it, showType is a long, so the readers use getLong at
         * ordinal 59; changing its Java type means changing those reads and the binds at parameter
         * 60 as well.
         */
        public final static Property ShowType = new Property(59, long.class, "showType", false, "SHOW_TYPE");
        public final static Property Pattern = new Property(60, int.class, "pattern", false, "PATTERN");
        public final static Property AppName = new Property(61, String.class, "appName", false, "APP_NAME");
        public final static Property RewardPoint = new Property(62, String.class, "rewardPoint", false, "REWARD_POINT");
        public final static Property RewardType = new Property(63, int.class, "rewardType", false, "REWARD_TYPE");
        public final static Property TaskType = new Property(64, int.class, "taskType", false, "TASK_TYPE");
        public final static Property Toast = new Property(65, String.class, "toast", false, "TOAST");
        public final static Property TaskFinish = new Property(66, int.class, "taskFinish", false, "TASK_FINISH");
        /**
         * ExtraReward has the highest ordinal, 67, so the table has 68 columns and statements use
         * parameters 1 through 68. A new field would take ordinal 68 and parameter 69, and it must
         * be appended in that position to createTable, both bindValues overloads and both readers.
         */
        public final static Property ExtraReward = new Property(67, int.class, "extraReward", false, "EXTRA_REWARD");
    }


    /**
     * Passes the config, which carries the table metadata and database handle, and the owning
     * session straight to AbstractDao; this class holds no instance state of its own.
     */
    public JiLiAdCardDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the statement becomes CREATE TABLE IF NOT EXISTS, so running it
        // against a database that already has the table does nothing instead of raising an SQLite
        // error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here must follow the Properties ordinals exactly, because the readers
        // address columns only by position. COL_ID as INTEGER PRIMARY KEY becomes an alias of
        // SQLite's rowid, and AUTOINCREMENT keeps the ids of deleted rows from being handed out
        // again. Primitive fields get NOT NULL; the String fields stay nullable.
        db.execSQL("CREATE TABLE " + constraint + "\"JI_LI_AD_CARD\" (" + //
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
                "\"NET\" TEXT," + // 35: net
                "\"EVENT\" TEXT," + // 36: event
                "\"TIME\" INTEGER NOT NULL ," + // 37: time
                "\"SOURCE\" TEXT," + // 38: source
                "\"PACKAGE_NAME\" TEXT," + // 39: packageName
                "\"DOWNLOAD_ID\" INTEGER NOT NULL ," + // 40: downloadId
                "\"NEW_DOWNLOAD_ID\" TEXT," + // 41: newDownloadId
                "\"EXPIRE_TIME\" INTEGER NOT NULL ," + // 42: expireTime
                "\"START_TIME\" INTEGER NOT NULL ," + // 43: startTime
                "\"START_APP_STORE\" INTEGER NOT NULL ," + // 44: startAppStore
                "\"POSITION\" INTEGER NOT NULL ," + // 45: position
                "\"DOWNLOAD_STATUS\" INTEGER NOT NULL ," + // 46: downloadStatus
                "\"DOWNLOAD_PROGRESS\" INTEGER NOT NULL ," + // 47: downloadProgress
                "\"DOWNLOAD_FINISH_TIME\" INTEGER NOT NULL ," + // 48: downloadFinishTime
                "\"STD_MONITOR_URL_STR\" TEXT," + // 49: stdMonitorUrlStr
                "\"FID_MONITOR_URL_STR\" TEXT," + // 50: fidMonitorUrlStr
                "\"STI_MONITOR_URL_STR\" TEXT," + // 51: stiMonitorUrlStr
                "\"FII_MONITOR_URL_STR\" TEXT," + // 52: fiiMonitorUrlStr
                "\"SN_MONITOR_URL_JSON\" TEXT," + // 53: snMonitorUrlJson
                "\"APK_CHANNEL\" TEXT," + // 54: apkChannel
                "\"APP_REF\" TEXT," + // 55: appRef
                "\"APP_CLIENT_ID\" TEXT," + // 56: appClientId
                "\"APP_SIGNATURE\" TEXT," + // 57: appSignature
                "\"NONCE\" TEXT," + // 58: nonce
                "\"SHOW_TYPE\" INTEGER NOT NULL ," + // 59: showType
                "\"PATTERN\" INTEGER NOT NULL ," + // 60: pattern
                "\"APP_NAME\" TEXT," + // 61: appName
                "\"REWARD_POINT\" TEXT," + // 62: rewardPoint
                "\"REWARD_TYPE\" INTEGER NOT NULL ," + // 63: rewardType
                "\"TASK_TYPE\" INTEGER NOT NULL ," + // 64: taskType
                "\"TOAST\" TEXT," + // 65: toast
                "\"TASK_FINISH\" INTEGER NOT NULL ," + // 66: taskFinish
                "\"EXTRA_REWARD\" INTEGER NOT NULL );"); // 67: extraReward
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // ifExists adds IF EXISTS, so dropping a table that was never created does not raise an
        // error; the name is quoted the same way as in createTable.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"JI_LI_AD_CARD\"";
        // Every stored ad card row goes with the table, and queries through this DAO fail until
        // createTable runs again.
        db.execSQL(sql);
    }

    /**
     * Fills a greenDAO DatabaseStatement. Parameter indices are 1-based, so each field's index is
     * its ordinal plus one: colId goes to 1, aid to 2 and extraReward to 68. Primitive fields are
     * always bound, while colId and each String field are bound only when non-null.
     */
    @Override
    public final void bindValues(DatabaseStatement stmt, JiLiAdCard entity) {
        // Skipped parameters must read as NULL. Clearing first resets every parameter to NULL, so
        // a value bound for an earlier entity on the same statement cannot carry over into this
        // row.
        stmt.clearBindings();
 
        // A null colId is left unbound, so COL_ID receives NULL and SQLite assigns the next id
        // itself. A non-null colId is written as the row's key.
        Long colId = entity.getColId();
        if (colId != null) {
            stmt.bindLong(1, colId);
        }
        // aid needs no null check because it is a primitive long. Its column is NOT NULL, and a
        // value of 0 is stored as 0, not as a missing value.
        stmt.bindLong(2, entity.getAid());
 
        // Each String column follows this pattern: a null getter result skips the bind, which
        // leaves the parameter NULL after clearBindings.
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
        // The int fields from template through adDuration are bound unconditionally at parameters
        // 12 to 17, matching ordinals 11 to 16; bindLong widens each int to a long without
        // changing its value.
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
        // type sits between two String fields, at ordinal 21 and parameter 22, so inserting a
        // field before it shifts this index and every index after it.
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
        // SQLite has no boolean type, so the flag is stored as 1 for true and 0 for false in a NOT
        // NULL INTEGER column; both readers turn it back into a boolean with a nonzero test.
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
 
        String net = entity.getNet();
        if (net != null) {
            stmt.bindString(36, net);
        }
 
        String event = entity.getEvent();
        if (event != null) {
            stmt.bindString(37, event);
        }
        // time is bound at parameter 38 from ordinal 37, and the readers fetch it with getLong, so
        // the full 64-bit value round-trips.
        stmt.bindLong(38, entity.getTime());
 
        String source = entity.getSource();
        if (source != null) {
            stmt.bindString(39, source);
        }
 
        String packageName = entity.getPackageName();
        if (packageName != null) {
            stmt.bindString(40, packageName);
        }
        stmt.bindLong(41, entity.getDownloadId());
 
        String newDownloadId = entity.getNewDownloadId();
        if (newDownloadId != null) {
            stmt.bindString(42, newDownloadId);
        }
        // The primitives from expireTime through downloadFinishTime fill parameters 43 to 49 in
        // ordinal order 42 to 48. The readers use getLong for the three long fields and getInt for
        // the four int fields between them.
        stmt.bindLong(43, entity.getExpireTime());
        stmt.bindLong(44, entity.getStartTime());
        stmt.bindLong(45, entity.getStartAppStore());
        stmt.bindLong(46, entity.getPosition());
        stmt.bindLong(47, entity.getDownloadStatus());
        stmt.bindLong(48, entity.getDownloadProgress());
        stmt.bindLong(49, entity.getDownloadFinishTime());
 
        String stdMonitorUrlStr = entity.getStdMonitorUrlStr();
        if (stdMonitorUrlStr != null) {
            stmt.bindString(50, stdMonitorUrlStr);
        }
 
        String fidMonitorUrlStr = entity.getFidMonitorUrlStr();
        if (fidMonitorUrlStr != null) {
            stmt.bindString(51, fidMonitorUrlStr);
        }
 
        String stiMonitorUrlStr = entity.getStiMonitorUrlStr();
        if (stiMonitorUrlStr != null) {
            stmt.bindString(52, stiMonitorUrlStr);
        }
 
        String fiiMonitorUrlStr = entity.getFiiMonitorUrlStr();
        if (fiiMonitorUrlStr != null) {
            stmt.bindString(53, fiiMonitorUrlStr);
        }
 
        String snMonitorUrlJson = entity.getSnMonitorUrlJson();
        if (snMonitorUrlJson != null) {
            stmt.bindString(54, snMonitorUrlJson);
        }
 
        String apkChannel = entity.getApkChannel();
        if (apkChannel != null) {
            stmt.bindString(55, apkChannel);
        }
 
        String appRef = entity.getAppRef();
        if (appRef != null) {
            stmt.bindString(56, appRef);
        }
 
        String appClientId = entity.getAppClientId();
        if (appClientId != null) {
            stmt.bindString(57, appClientId);
        }
 
        String appSignature = entity.getAppSignature();
        if (appSignature != null) {
            stmt.bindString(58, appSignature);
        }
 
        String nonce = entity.getNonce();
        if (nonce != null) {
            stmt.bindString(59, nonce);
        }
        // showType is bound from a long and pattern from an int, at 60 and 61; the readers mirror
        // this with getLong at offset + 59 and getInt at offset + 60.
        stmt.bindLong(60, entity.getShowType());
        stmt.bindLong(61, entity.getPattern());
 
        String appName = entity.getAppName();
        if (appName != null) {
            stmt.bindString(62, appName);
        }
 
        String rewardPoint = entity.getRewardPoint();
        if (rewardPoint != null) {
            stmt.bindString(63, rewardPoint);
        }
        stmt.bindLong(64, entity.getRewardType());
        stmt.bindLong(65, entity.getTaskType());
 
        String toast = entity.getToast();
        if (toast != null) {
            stmt.bindString(66, toast);
        }
        stmt.bindLong(67, entity.getTaskFinish());
        // Parameter 68 is the final column, so after this call every parameter from 1 to 68 holds
        // either the entity's value or NULL.
        stmt.bindLong(68, entity.getExtraReward());
    }

    /**
     * Applies the same mapping through Android's SQLiteStatement. The two overloads must stay
     * identical in order and in null handling, or rows written through one path would read back
     * differently from rows written through the other.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, JiLiAdCard entity) {
        // Clearing matters here for the same reason: an unbound parameter must mean NULL for this
        // entity, not a value left from the previous one.
        stmt.clearBindings();
 
        Long colId = entity.getColId();
        if (colId != null) {
            // An explicit colId fixes the row's key; leaving it unbound lets SQLite choose the
            // key, which updateKeyAfterInsert then copies back into the entity.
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
        // template through adDuration again occupy parameters 12 to 17; keep this block aligned
        // with the matching block in the other overload when adding or reordering int fields.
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
        // true becomes 1L and false becomes 0L, the same encoding the DatabaseStatement overload
        // uses.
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
 
        String net = entity.getNet();
        if (net != null) {
            stmt.bindString(36, net);
        }
 
        String event = entity.getEvent();
        if (event != null) {
            stmt.bindString(37, event);
        }
        stmt.bindLong(38, entity.getTime());
 
        String source = entity.getSource();
        if (source != null) {
            stmt.bindString(39, source);
        }
 
        String packageName = entity.getPackageName();
        if (packageName != null) {
            stmt.bindString(40, packageName);
        }
        stmt.bindLong(41, entity.getDownloadId());
 
        String newDownloadId = entity.getNewDownloadId();
        if (newDownloadId != null) {
            stmt.bindString(42, newDownloadId);
        }
        stmt.bindLong(43, entity.getExpireTime());
        stmt.bindLong(44, entity.getStartTime());
        stmt.bindLong(45, entity.getStartAppStore());
        stmt.bindLong(46, entity.getPosition());
        stmt.bindLong(47, entity.getDownloadStatus());
        stmt.bindLong(48, entity.getDownloadProgress());
        stmt.bindLong(49, entity.getDownloadFinishTime());
 
        String stdMonitorUrlStr = entity.getStdMonitorUrlStr();
        if (stdMonitorUrlStr != null) {
            stmt.bindString(50, stdMonitorUrlStr);
        }
 
        String fidMonitorUrlStr = entity.getFidMonitorUrlStr();
        if (fidMonitorUrlStr != null) {
            stmt.bindString(51, fidMonitorUrlStr);
        }
 
        String stiMonitorUrlStr = entity.getStiMonitorUrlStr();
        if (stiMonitorUrlStr != null) {
            stmt.bindString(52, stiMonitorUrlStr);
        }
 
        String fiiMonitorUrlStr = entity.getFiiMonitorUrlStr();
        if (fiiMonitorUrlStr != null) {
            stmt.bindString(53, fiiMonitorUrlStr);
        }
 
        String snMonitorUrlJson = entity.getSnMonitorUrlJson();
        if (snMonitorUrlJson != null) {
            stmt.bindString(54, snMonitorUrlJson);
        }
 
        String apkChannel = entity.getApkChannel();
        if (apkChannel != null) {
            stmt.bindString(55, apkChannel);
        }
 
        String appRef = entity.getAppRef();
        if (appRef != null) {
            stmt.bindString(56, appRef);
        }
 
        String appClientId = entity.getAppClientId();
        if (appClientId != null) {
            stmt.bindString(57, appClientId);
        }
 
        String appSignature = entity.getAppSignature();
        if (appSignature != null) {
            stmt.bindString(58, appSignature);
        }
 
        String nonce = entity.getNonce();
        if (nonce != null) {
            stmt.bindString(59, nonce);
        }
        stmt.bindLong(60, entity.getShowType());
        stmt.bindLong(61, entity.getPattern());
 
        String appName = entity.getAppName();
        if (appName != null) {
            stmt.bindString(62, appName);
        }
 
        String rewardPoint = entity.getRewardPoint();
        if (rewardPoint != null) {
            stmt.bindString(63, rewardPoint);
        }
        stmt.bindLong(64, entity.getRewardType());
        stmt.bindLong(65, entity.getTaskType());
 
        String toast = entity.getToast();
        if (toast != null) {
            stmt.bindString(66, toast);
        }
        stmt.bindLong(67, entity.getTaskFinish());
        // The last parameter, 68, matches ordinal 67 and the final column in createTable.
        stmt.bindLong(68, entity.getExtraReward());
    }

    /**
     * Reads only the key column at offset + 0. The isNull check keeps a NULL COL_ID apart from a
     * stored 0, which getLong alone could not do.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public JiLiAdCard readEntity(Cursor cursor, int offset) {
        // Builds a new JiLiAdCard through its all-fields constructor, reading column offset + n
        // for the field with ordinal n; because the arguments are positional, their order must
        // match the constructor's parameters. With offset 5, colId comes from column 5 and
        // extraReward from column 72. String columns and colId turn NULL into null, and primitive
        // columns are read directly.
        JiLiAdCard entity = new JiLiAdCard( //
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
            cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35), // net
            cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36), // event
            cursor.getLong(offset + 37), // time
            cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38), // source
            cursor.isNull(offset + 39) ? null : cursor.getString(offset + 39), // packageName
            cursor.getLong(offset + 40), // downloadId
            cursor.isNull(offset + 41) ? null : cursor.getString(offset + 41), // newDownloadId
            cursor.getLong(offset + 42), // expireTime
            cursor.getLong(offset + 43), // startTime
            cursor.getInt(offset + 44), // startAppStore
            cursor.getInt(offset + 45), // position
            cursor.getInt(offset + 46), // downloadStatus
            cursor.getInt(offset + 47), // downloadProgress
            cursor.getLong(offset + 48), // downloadFinishTime
            cursor.isNull(offset + 49) ? null : cursor.getString(offset + 49), // stdMonitorUrlStr
            cursor.isNull(offset + 50) ? null : cursor.getString(offset + 50), // fidMonitorUrlStr
            cursor.isNull(offset + 51) ? null : cursor.getString(offset + 51), // stiMonitorUrlStr
            cursor.isNull(offset + 52) ? null : cursor.getString(offset + 52), // fiiMonitorUrlStr
            cursor.isNull(offset + 53) ? null : cursor.getString(offset + 53), // snMonitorUrlJson
            cursor.isNull(offset + 54) ? null : cursor.getString(offset + 54), // apkChannel
            cursor.isNull(offset + 55) ? null : cursor.getString(offset + 55), // appRef
            cursor.isNull(offset + 56) ? null : cursor.getString(offset + 56), // appClientId
            cursor.isNull(offset + 57) ? null : cursor.getString(offset + 57), // appSignature
            cursor.isNull(offset + 58) ? null : cursor.getString(offset + 58), // nonce
            cursor.getLong(offset + 59), // showType
            cursor.getInt(offset + 60), // pattern
            cursor.isNull(offset + 61) ? null : cursor.getString(offset + 61), // appName
            cursor.isNull(offset + 62) ? null : cursor.getString(offset + 62), // rewardPoint
            cursor.getInt(offset + 63), // rewardType
            cursor.getInt(offset + 64), // taskType
            cursor.isNull(offset + 65) ? null : cursor.getString(offset + 65), // toast
            cursor.getInt(offset + 66), // taskFinish
            cursor.getInt(offset + 67) // extraReward
        );
        // colId in the returned object is already filled from the row, so hasKey reports true for
        // it unless COL_ID was NULL.
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, JiLiAdCard entity, int offset) {
        // Overwrites every field of an existing object in place through setters, using the same
        // column positions as the constructor-based reader. A NULL in the row clears the matching
        // String field instead of leaving the old value.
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
        // The int columns are read with getInt and no isNull check, since createTable declares
        // them NOT NULL.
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
        // getShort with a nonzero test reads 1 as true and 0 as false; any other nonzero integer
        // also reads as true.
        entity.setSpecialFreqCtrl(cursor.getShort(offset + 30) != 0);
        entity.setRemainingViewNum(cursor.getInt(offset + 31));
        entity.setAction(cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32));
        entity.setActionParams(cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33));
        entity.setDisplayPosition(cursor.getInt(offset + 34));
        entity.setNet(cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35));
        entity.setEvent(cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36));
        entity.setTime(cursor.getLong(offset + 37));
        entity.setSource(cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38));
        entity.setPackageName(cursor.isNull(offset + 39) ? null : cursor.getString(offset + 39));
        entity.setDownloadId(cursor.getLong(offset + 40));
        entity.setNewDownloadId(cursor.isNull(offset + 41) ? null : cursor.getString(offset + 41));
        entity.setExpireTime(cursor.getLong(offset + 42));
        entity.setStartTime(cursor.getLong(offset + 43));
        entity.setStartAppStore(cursor.getInt(offset + 44));
        entity.setPosition(cursor.getInt(offset + 45));
        entity.setDownloadStatus(cursor.getInt(offset + 46));
        entity.setDownloadProgress(cursor.getInt(offset + 47));
        entity.setDownloadFinishTime(cursor.getLong(offset + 48));
        entity.setStdMonitorUrlStr(cursor.isNull(offset + 49) ? null : cursor.getString(offset + 49));
        entity.setFidMonitorUrlStr(cursor.isNull(offset + 50) ? null : cursor.getString(offset + 50));
        entity.setStiMonitorUrlStr(cursor.isNull(offset + 51) ? null : cursor.getString(offset + 51));
        entity.setFiiMonitorUrlStr(cursor.isNull(offset + 52) ? null : cursor.getString(offset + 52));
        entity.setSnMonitorUrlJson(cursor.isNull(offset + 53) ? null : cursor.getString(offset + 53));
        entity.setApkChannel(cursor.isNull(offset + 54) ? null : cursor.getString(offset + 54));
        entity.setAppRef(cursor.isNull(offset + 55) ? null : cursor.getString(offset + 55));
        entity.setAppClientId(cursor.isNull(offset + 56) ? null : cursor.getString(offset + 56));
        entity.setAppSignature(cursor.isNull(offset + 57) ? null : cursor.getString(offset + 57));
        entity.setNonce(cursor.isNull(offset + 58) ? null : cursor.getString(offset + 58));
        // showType is read with getLong to match the bindLong of a long; getInt here would cut off
        // values outside the int range.
        entity.setShowType(cursor.getLong(offset + 59));
        entity.setPattern(cursor.getInt(offset + 60));
        entity.setAppName(cursor.isNull(offset + 61) ? null : cursor.getString(offset + 61));
        entity.setRewardPoint(cursor.isNull(offset + 62) ? null : cursor.getString(offset + 62));
        entity.setRewardType(cursor.getInt(offset + 63));
        entity.setTaskType(cursor.getInt(offset + 64));
        entity.setToast(cursor.isNull(offset + 65) ? null : cursor.getString(offset + 65));
        entity.setTaskFinish(cursor.getInt(offset + 66));
        // Final column, at offset + 67. This reader creates no new object, so the caller keeps the
        // same reference with refreshed contents.
        entity.setExtraReward(cursor.getInt(offset + 67));
     }
    
    /** @inheritdoc */
    @Override
    public final Long updateKeyAfterInsert(JiLiAdCard entity, long rowId) {
        // rowId is the id SQLite assigned on insert. Because COL_ID is declared INTEGER PRIMARY
        // KEY, it is the rowid itself, so copying it back gives the object the key stored in its
        // row. Example: inserting the first row with a null colId yields rowId 1, and the entity's
        // colId becomes 1.
        entity.setColId(rowId);
        // The same value is returned boxed, as the key AbstractDao uses for this entity
        // afterwards.
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(JiLiAdCard entity) {
        // A null entity returns null instead of throwing. A non-null entity returns its colId,
        // which stays null until the row has been inserted or loaded.
        if(entity != null) {
            return entity.getColId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public final boolean isEntityUpdateable() {
        // Returning true declares JiLiAdCard objects mutable, which lets AbstractDao write values
        // back into them, such as the generated key through updateKeyAfterInsert.
        return true;
    }
    
    /** @inheritdoc */
    @Override
    public boolean hasKey(JiLiAdCard entity) {
        // Unlike getKey, this calls the getter directly, so the entity must be non-null. A null
        // colId means the object has no key yet, and the method reports false.
        return entity.getColId() != null;
    }

}
