/*
 * Maps SplashScreenConfig objects to rows of the SPLASH_SCREEN_CONFIG SQLite table and back, as a
 * greenDAO AbstractDao keyed by the nullable Long colId. The nested Properties list fixes each
 * field's ordinal, Java type and column name. That ordinal is the column's position in
 * createTable, its cursor offset in readKey and both readEntity methods, and one less than its
 * bind index in both bindValues methods, so all five places must change together. On insert,
 * bindValues fills a statement, SQLite assigns a row id when colId is null, and
 * updateKeyAfterInsert copies that id back into the entity. Nullable text columns and the key are
 * bound only when non-null and read back as null from NULL; primitive columns are NOT NULL and
 * always bound.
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
 * DAO for table "SPLASH_SCREEN_CONFIG".
 */
public class SplashScreenConfigDao extends AbstractDao<SplashScreenConfig, Long> {

    /**
     * Table name for this DAO; createTable and dropTable also write it inline in their SQL, so
     * renaming the table means editing all three places.
     */
    public static final String TABLENAME = "SPLASH_SCREEN_CONFIG";

    /**
     * Properties of entity SplashScreenConfig.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 and the only property whose fourth argument marks it as primary key. Its boxed
         * Long type lets an entity carry no id until its first insert, which is what readKey,
         * getKey and hasKey test.
         */
        public final static Property ColId = new Property(0, Long.class, "colId", true, "COL_ID");
        /**
         * Primitive long, so the column is INTEGER NOT NULL and bindValues binds it without a null
         * check; the entity can hold 0 or another number here, never an absent value.
         */
        public final static Property Aid = new Property(1, long.class, "aid", false, "AID");
        /**
         * Ordinal 2 means cursor position offset + 2 and bind index 3. Every String property
         * follows this pattern and maps to a nullable TEXT column, so null in the entity becomes
         * NULL in the row and null again on reading.
         */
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
         * int properties like this one map to INTEGER NOT NULL columns, are bound with bindLong
         * after widening to long, and are read back with cursor.getInt.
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
        /**
         * An int placed between text columns; ordinal 21 fixes both its position in CREATE TABLE
         * and its cursor offset, and its bind index is 22.
         */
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
         * A boolean is stored in an INTEGER NOT NULL column as 1 or 0: bindValues writes 1L or 0L,
         * and the readers decode getShort(...) != 0, so any non-zero stored value comes back as
         * true.
         */
        public final static Property SpecialFreqCtrl = new Property(30, boolean.class, "specialFreqCtrl", false, "SPECIAL_FREQ_CTRL");
        public final static Property RemainingViewNum = new Property(31, int.class, "remainingViewNum", false, "REMAINING_VIEW_NUM");
        public final static Property Action = new Property(32, String.class, "action", false, "ACTION");
        public final static Property ActionParams = new Property(33, String.class, "actionParams", false, "ACTION_PARAMS");
        public final static Property DisplayPosition = new Property(34, int.class, "displayPosition", false, "DISPLAY_POSITION");
        /**
         * StartTime, EndTime, Aid and ColId are the long-typed properties; these two are read with
         * getLong rather than getInt, so values outside int range keep their value.
         */
        public final static Property StartTime = new Property(35, long.class, "startTime", false, "START_TIME");
        public final static Property EndTime = new Property(36, long.class, "endTime", false, "END_TIME");
        public final static Property Max = new Property(37, int.class, "max", false, "MAX");
        public final static Property DisplayCount = new Property(38, int.class, "displayCount", false, "DISPLAY_COUNT");
        public final static Property IsValid = new Property(39, int.class, "isValid", false, "IS_VALID");
        public final static Property FullScreen = new Property(40, int.class, "fullScreen", false, "FULL_SCREEN");
        public final static Property SplashDuration = new Property(41, int.class, "splashDuration", false, "SPLASH_DURATION");
        public final static Property DisplayType = new Property(42, int.class, "displayType", false, "DISPLAY_TYPE");
        /**
         * The only double property; it maps to a REAL NOT NULL column and is the one field written
         * with bindDouble and read with getDouble.
         */
        public final static Property DisplayProbability = new Property(43, double.class, "displayProbability", false, "DISPLAY_PROBABILITY");
        public final static Property VideoUrl = new Property(44, String.class, "videoUrl", false, "VIDEO_URL");
        public final static Property VideoLocalPath = new Property(45, String.class, "videoLocalPath", false, "VIDEO_LOCAL_PATH");
        public final static Property NoFlag = new Property(46, int.class, "noFlag", false, "NO_FLAG");
        public final static Property ScreenType = new Property(47, int.class, "screenType", false, "SCREEN_TYPE");
        public final static Property PanoramaUrl = new Property(48, String.class, "panoramaUrl", false, "PANORAMA_URL");
        /**
         * Second boolean property after SpecialFreqCtrl, encoded the same way: true is stored as
         * 1, false as 0.
         */
        public final static Property IsCache = new Property(49, boolean.class, "isCache", false, "IS_CACHE");
        public final static Property ImageDuration = new Property(50, int.class, "imageDuration", false, "IMAGE_DURATION");
        public final static Property PlayMonitorUrlStr = new Property(51, String.class, "playMonitorUrlStr", false, "PLAY_MONITOR_URL_STR");
        public final static Property FirstMonitorUrlStr = new Property(52, String.class, "firstMonitorUrlStr", false, "FIRST_MONITOR_URL_STR");
        public final static Property MidMonitorUrlStr = new Property(53, String.class, "midMonitorUrlStr", false, "MID_MONITOR_URL_STR");
        public final static Property ThirdMonitorUrlStr = new Property(54, String.class, "thirdMonitorUrlStr", false, "THIRD_MONITOR_URL_STR");
        public final static Property FinishMonitorUrlStr = new Property(55, String.class, "finishMonitorUrlStr", false, "FINISH_MONITOR_URL_STR");
        public final static Property S5MonitorUrlStr = new Property(56, String.class, "s5MonitorUrlStr", false, "S5_MONITOR_URL_STR");
        public final static Property S15MonitorUrlStr = new Property(57, String.class, "s15MonitorUrlStr", false, "S15_MONITOR_URL_STR");
        public final static Property S30MonitorUrlStr = new Property(58, String.class, "s30MonitorUrlStr", false, "S30_MONITOR_URL_STR");
        public final static Property SnMonitorUrlJson = new Property(59, String.class, "snMonitorUrlJson", false, "SN_MONITOR_URL_JSON");
        public final static Property ProgressBar = new Property(60, int.class, "progressBar", false, "PROGRESS_BAR");
        public final static Property BgColor = new Property(61, String.class, "bgColor", false, "BG_COLOR");
        public final static Property HideSplashImage = new Property(62, int.class, "hideSplashImage", false, "HIDE_SPLASH_IMAGE");
        public final static Property CorrelatedAd = new Property(63, String.class, "correlatedAd", false, "CORRELATED_AD");
        public final static Property ZoomTime = new Property(64, int.class, "zoomTime", false, "ZOOM_TIME");
        public final static Property MultiClickTypeStr = new Property(65, String.class, "multiClickTypeStr", false, "MULTI_CLICK_TYPE_STR");
        public final static Property ImageUrlsStr = new Property(66, String.class, "imageUrlsStr", false, "IMAGE_URLS_STR");
        public final static Property CodeSiteUrl = new Property(67, String.class, "codeSiteUrl", false, "CODE_SITE_URL");
        public final static Property ZipLocalPath = new Property(68, String.class, "zipLocalPath", false, "ZIP_LOCAL_PATH");
        public final static Property TabType = new Property(69, int.class, "tabType", false, "TAB_TYPE");
        public final static Property DomainType = new Property(70, int.class, "domainType", false, "DOMAIN_TYPE");
        public final static Property ButtonName = new Property(71, String.class, "buttonName", false, "BUTTON_NAME");
        /**
         * Last property, ordinal 72, so the table has 73 columns; its bind index 73 and cursor
         * position offset + 72 are the highest used below.
         */
        public final static Property SplashIconUrl = new Property(72, String.class, "splashIconUrl", false, "SPLASH_ICON_URL");
    }


    /**
     * Passes the table configuration and the owning session to AbstractDao, whose insert, query
     * and update paths call the overrides below.
     */
    public SplashScreenConfigDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the fragment is "IF NOT EXISTS " including its trailing space,
        // giving CREATE TABLE IF NOT EXISTS "SPLASH_SCREEN_CONFIG" (...). With false it is empty,
        // and SQLite raises an error if the table already exists.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Column order here must match the Properties ordinals, because the readers address
        // columns by position (offset + ordinal) and bind indices are ordinal + 1. COL_ID is
        // INTEGER PRIMARY KEY AUTOINCREMENT, so inserting NULL there makes SQLite pick a new id
        // larger than any used before in this table. Each primitive property gets NOT NULL, while
        // String columns stay nullable.
        db.execSQL("CREATE TABLE " + constraint + "\"SPLASH_SCREEN_CONFIG\" (" +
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
                "\"END_TIME\" INTEGER NOT NULL ," + // 36: endTime
                "\"MAX\" INTEGER NOT NULL ," + // 37: max
                "\"DISPLAY_COUNT\" INTEGER NOT NULL ," + // 38: displayCount
                "\"IS_VALID\" INTEGER NOT NULL ," + // 39: isValid
                "\"FULL_SCREEN\" INTEGER NOT NULL ," + // 40: fullScreen
                "\"SPLASH_DURATION\" INTEGER NOT NULL ," + // 41: splashDuration
                "\"DISPLAY_TYPE\" INTEGER NOT NULL ," + // 42: displayType
                "\"DISPLAY_PROBABILITY\" REAL NOT NULL ," + // 43: displayProbability
                "\"VIDEO_URL\" TEXT," + // 44: videoUrl
                "\"VIDEO_LOCAL_PATH\" TEXT," + // 45: videoLocalPath
                "\"NO_FLAG\" INTEGER NOT NULL ," + // 46: noFlag
                "\"SCREEN_TYPE\" INTEGER NOT NULL ," + // 47: screenType
                "\"PANORAMA_URL\" TEXT," + // 48: panoramaUrl
                "\"IS_CACHE\" INTEGER NOT NULL ," + // 49: isCache
                "\"IMAGE_DURATION\" INTEGER NOT NULL ," + // 50: imageDuration
                "\"PLAY_MONITOR_URL_STR\" TEXT," + // 51: playMonitorUrlStr
                "\"FIRST_MONITOR_URL_STR\" TEXT," + // 52: firstMonitorUrlStr
                "\"MID_MONITOR_URL_STR\" TEXT," + // 53: midMonitorUrlStr
                "\"THIRD_MONITOR_URL_STR\" TEXT," + // 54: thirdMonitorUrlStr
                "\"FINISH_MONITOR_URL_STR\" TEXT," + // 55: finishMonitorUrlStr
                "\"S5_MONITOR_URL_STR\" TEXT," + // 56: s5MonitorUrlStr
                "\"S15_MONITOR_URL_STR\" TEXT," + // 57: s15MonitorUrlStr
                "\"S30_MONITOR_URL_STR\" TEXT," + // 58: s30MonitorUrlStr
                "\"SN_MONITOR_URL_JSON\" TEXT," + // 59: snMonitorUrlJson
                "\"PROGRESS_BAR\" INTEGER NOT NULL ," + // 60: progressBar
                "\"BG_COLOR\" TEXT," + // 61: bgColor
                "\"HIDE_SPLASH_IMAGE\" INTEGER NOT NULL ," + // 62: hideSplashImage
                "\"CORRELATED_AD\" TEXT," + // 63: correlatedAd
                "\"ZOOM_TIME\" INTEGER NOT NULL ," + // 64: zoomTime
                "\"MULTI_CLICK_TYPE_STR\" TEXT," + // 65: multiClickTypeStr
                "\"IMAGE_URLS_STR\" TEXT," + // 66: imageUrlsStr
                "\"CODE_SITE_URL\" TEXT," + // 67: codeSiteUrl
                "\"ZIP_LOCAL_PATH\" TEXT," + // 68: zipLocalPath
                "\"TAB_TYPE\" INTEGER NOT NULL ," + // 69: tabType
                "\"DOMAIN_TYPE\" INTEGER NOT NULL ," + // 70: domainType
                "\"BUTTON_NAME\" TEXT," + // 71: buttonName
                "\"SPLASH_ICON_URL\" TEXT);"); // 72: splashIconUrl
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // Builds DROP TABLE [IF EXISTS] "SPLASH_SCREEN_CONFIG". With ifExists false, dropping a
        // missing table raises an SQLite error instead of doing nothing. All stored rows are lost,
        // and createTable must run again before this DAO can read or write.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SPLASH_SCREEN_CONFIG\"";
        db.execSQL(sql);
    }

    /**
     * Fills an insert or update statement from the entity through greenDAO's Database abstraction.
     * The SQLiteStatement overload below does the same work on the Android type, and the two must
     * bind identical indices, or rows written through one path would read back into the wrong
     * fields.
     */
    @Override
    public final void bindValues(DatabaseStatement stmt, SplashScreenConfig entity) {
        // A statement may be reused for many entities, so clearing first makes each nullable field
        // skipped below bind as NULL instead of keeping the previous entity's value.
        stmt.clearBindings();

        // A null colId leaves index 1 unbound, which means NULL, so SQLite's AUTOINCREMENT assigns
        // the key. A non-null colId is written as given and must not already exist for a plain
        // insert to succeed.
        Long colId = entity.getColId();
        if (colId != null) {
            stmt.bindLong(1, colId);
        }
        // Bind index 2 is ordinal 1 plus one. getAid returns a primitive, so there is no null case
        // to skip, and 0 is stored as 0.
        stmt.bindLong(2, entity.getAid());

        // This pattern is used for every nullable text column: read the value once into a local
        // and bind it only when non-null. Index 3 here pairs with cursor position offset + 2 when
        // the row is read back.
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
        // Six int columns at indices 12 to 17 (ordinals 11 to 16). They are bound unconditionally
        // to satisfy their NOT NULL constraints, and each int widens to long without loss.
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
        // TYPE sits between two text columns, so index 22 here pairs with cursor position offset +
        // 21 in readEntity.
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
        // The boolean becomes 1L or 0L; readEntity turns it back with getShort(...) != 0, so true
        // is stored as 1 and read back as true.
        stmt.bindLong(31, entity.getSpecialFreqCtrl() ? 1L: 0L);
        // Index 32 for ordinal 31. Because the value is primitive, a 0 is written as 0 rather than
        // skipped.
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
        // startTime and endTime are longs bound at 36 and 37 and read back with getLong at offset
        // + 35 and offset + 36.
        stmt.bindLong(36, entity.getStartTime());
        stmt.bindLong(37, entity.getEndTime());
        stmt.bindLong(38, entity.getMax());
        stmt.bindLong(39, entity.getDisplayCount());
        stmt.bindLong(40, entity.getIsValid());
        stmt.bindLong(41, entity.getFullScreen());
        stmt.bindLong(42, entity.getSplashDuration());
        stmt.bindLong(43, entity.getDisplayType());
        // The one floating-point bind, for the REAL column at index 44; a value such as 0.25 is
        // stored and read back as a double.
        stmt.bindDouble(44, entity.getDisplayProbability());

        String videoUrl = entity.getVideoUrl();
        if (videoUrl != null) {
            stmt.bindString(45, videoUrl);
        }

        String videoLocalPath = entity.getVideoLocalPath();
        if (videoLocalPath != null) {
            stmt.bindString(46, videoLocalPath);
        }
        // noFlag and screenType at indices 47 and 48 are NOT NULL ints and are bound without a
        // null check.
        stmt.bindLong(47, entity.getNoFlag());
        stmt.bindLong(48, entity.getScreenType());

        String panoramaUrl = entity.getPanoramaUrl();
        if (panoramaUrl != null) {
            stmt.bindString(49, panoramaUrl);
        }
        // Index 50 for ordinal 49, using the same 1/0 encoding as specialFreqCtrl at index 31.
        stmt.bindLong(50, entity.getIsCache() ? 1L: 0L);
        stmt.bindLong(51, entity.getImageDuration());

        String playMonitorUrlStr = entity.getPlayMonitorUrlStr();
        if (playMonitorUrlStr != null) {
            stmt.bindString(52, playMonitorUrlStr);
        }

        String firstMonitorUrlStr = entity.getFirstMonitorUrlStr();
        if (firstMonitorUrlStr != null) {
            stmt.bindString(53, firstMonitorUrlStr);
        }

        String midMonitorUrlStr = entity.getMidMonitorUrlStr();
        if (midMonitorUrlStr != null) {
            stmt.bindString(54, midMonitorUrlStr);
        }

        String thirdMonitorUrlStr = entity.getThirdMonitorUrlStr();
        if (thirdMonitorUrlStr != null) {
            stmt.bindString(55, thirdMonitorUrlStr);
        }

        String finishMonitorUrlStr = entity.getFinishMonitorUrlStr();
        if (finishMonitorUrlStr != null) {
            stmt.bindString(56, finishMonitorUrlStr);
        }

        String s5MonitorUrlStr = entity.getS5MonitorUrlStr();
        if (s5MonitorUrlStr != null) {
            stmt.bindString(57, s5MonitorUrlStr);
        }

        String s15MonitorUrlStr = entity.getS15MonitorUrlStr();
        if (s15MonitorUrlStr != null) {
            stmt.bindString(58, s15MonitorUrlStr);
        }

        String s30MonitorUrlStr = entity.getS30MonitorUrlStr();
        if (s30MonitorUrlStr != null) {
            stmt.bindString(59, s30MonitorUrlStr);
        }

        String snMonitorUrlJson = entity.getSnMonitorUrlJson();
        if (snMonitorUrlJson != null) {
            stmt.bindString(60, snMonitorUrlJson);
        }
        // Index 61 for progressBar (ordinal 60). The binds after it alternate between nullable
        // text and NOT NULL int columns, and each index must keep matching createTable's column
        // order.
        stmt.bindLong(61, entity.getProgressBar());

        String bgColor = entity.getBgColor();
        if (bgColor != null) {
            stmt.bindString(62, bgColor);
        }
        stmt.bindLong(63, entity.getHideSplashImage());

        String correlatedAd = entity.getCorrelatedAd();
        if (correlatedAd != null) {
            stmt.bindString(64, correlatedAd);
        }
        stmt.bindLong(65, entity.getZoomTime());

        String multiClickTypeStr = entity.getMultiClickTypeStr();
        if (multiClickTypeStr != null) {
            stmt.bindString(66, multiClickTypeStr);
        }

        String imageUrlsStr = entity.getImageUrlsStr();
        if (imageUrlsStr != null) {
            stmt.bindString(67, imageUrlsStr);
        }

        String codeSiteUrl = entity.getCodeSiteUrl();
        if (codeSiteUrl != null) {
            stmt.bindString(68, codeSiteUrl);
        }

        String zipLocalPath = entity.getZipLocalPath();
        if (zipLocalPath != null) {
            stmt.bindString(69, zipLocalPath);
        }
        stmt.bindLong(70, entity.getTabType());
        stmt.bindLong(71, entity.getDomainType());

        String buttonName = entity.getButtonName();
        if (buttonName != null) {
            stmt.bindString(72, buttonName);
        }

        String splashIconUrl = entity.getSplashIconUrl();
        // Last column, index 73 for ordinal 72, and nothing is bound after it. A property appended
        // to Properties needs a matching bind at index 74 here and in the overload below.
        if (splashIconUrl != null) {
            stmt.bindString(73, splashIconUrl);
        }
    }

    /**
     * Does the same binding as the Database overload above, but directly on Android's
     * SQLiteStatement. Any change to one method's indices, null checks or boolean encoding has to
     * be repeated here.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, SplashScreenConfig entity) {
        // Same reason as in the other overload: without clearing, values from an earlier entity
        // would persist at indices skipped for null fields.
        stmt.clearBindings();

        // A null key stays unbound so the table's AUTOINCREMENT supplies one, which
        // updateKeyAfterInsert later writes back into the entity.
        Long colId = entity.getColId();
        if (colId != null) {
            stmt.bindLong(1, colId);
        }
        // Unconditional, like every primitive column; 0 is a valid stored value and is not treated
        // as absent.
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
        // Indices 12 to 17 mirror the int block in the first overload exactly, in the same order.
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
        // The boolean encoding must match the other overload and the getShort(...) != 0 decoding
        // in both readEntity methods.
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
        stmt.bindLong(37, entity.getEndTime());
        stmt.bindLong(38, entity.getMax());
        stmt.bindLong(39, entity.getDisplayCount());
        stmt.bindLong(40, entity.getIsValid());
        stmt.bindLong(41, entity.getFullScreen());
        stmt.bindLong(42, entity.getSplashDuration());
        stmt.bindLong(43, entity.getDisplayType());
        // The only bindDouble call in this overload, for DISPLAY_PROBABILITY at index 44.
        stmt.bindDouble(44, entity.getDisplayProbability());

        String videoUrl = entity.getVideoUrl();
        if (videoUrl != null) {
            stmt.bindString(45, videoUrl);
        }

        String videoLocalPath = entity.getVideoLocalPath();
        if (videoLocalPath != null) {
            stmt.bindString(46, videoLocalPath);
        }
        stmt.bindLong(47, entity.getNoFlag());
        stmt.bindLong(48, entity.getScreenType());

        String panoramaUrl = entity.getPanoramaUrl();
        if (panoramaUrl != null) {
            stmt.bindString(49, panoramaUrl);
        }
        // isCache at index 50 uses the same 1/0 encoding as specialFreqCtrl at 31.
        stmt.bindLong(50, entity.getIsCache() ? 1L: 0L);
        stmt.bindLong(51, entity.getImageDuration());

        String playMonitorUrlStr = entity.getPlayMonitorUrlStr();
        if (playMonitorUrlStr != null) {
            stmt.bindString(52, playMonitorUrlStr);
        }

        String firstMonitorUrlStr = entity.getFirstMonitorUrlStr();
        if (firstMonitorUrlStr != null) {
            stmt.bindString(53, firstMonitorUrlStr);
        }

        String midMonitorUrlStr = entity.getMidMonitorUrlStr();
        if (midMonitorUrlStr != null) {
            stmt.bindString(54, midMonitorUrlStr);
        }

        String thirdMonitorUrlStr = entity.getThirdMonitorUrlStr();
        if (thirdMonitorUrlStr != null) {
            stmt.bindString(55, thirdMonitorUrlStr);
        }

        String finishMonitorUrlStr = entity.getFinishMonitorUrlStr();
        if (finishMonitorUrlStr != null) {
            stmt.bindString(56, finishMonitorUrlStr);
        }

        String s5MonitorUrlStr = entity.getS5MonitorUrlStr();
        if (s5MonitorUrlStr != null) {
            stmt.bindString(57, s5MonitorUrlStr);
        }

        String s15MonitorUrlStr = entity.getS15MonitorUrlStr();
        if (s15MonitorUrlStr != null) {
            stmt.bindString(58, s15MonitorUrlStr);
        }

        String s30MonitorUrlStr = entity.getS30MonitorUrlStr();
        if (s30MonitorUrlStr != null) {
            stmt.bindString(59, s30MonitorUrlStr);
        }

        String snMonitorUrlJson = entity.getSnMonitorUrlJson();
        if (snMonitorUrlJson != null) {
            stmt.bindString(60, snMonitorUrlJson);
        }
        stmt.bindLong(61, entity.getProgressBar());

        String bgColor = entity.getBgColor();
        if (bgColor != null) {
            stmt.bindString(62, bgColor);
        }
        stmt.bindLong(63, entity.getHideSplashImage());

        String correlatedAd = entity.getCorrelatedAd();
        if (correlatedAd != null) {
            stmt.bindString(64, correlatedAd);
        }
        stmt.bindLong(65, entity.getZoomTime());

        String multiClickTypeStr = entity.getMultiClickTypeStr();
        if (multiClickTypeStr != null) {
            stmt.bindString(66, multiClickTypeStr);
        }

        String imageUrlsStr = entity.getImageUrlsStr();
        if (imageUrlsStr != null) {
            stmt.bindString(67, imageUrlsStr);
        }

        String codeSiteUrl = entity.getCodeSiteUrl();
        if (codeSiteUrl != null) {
            stmt.bindString(68, codeSiteUrl);
        }

        String zipLocalPath = entity.getZipLocalPath();
        if (zipLocalPath != null) {
            stmt.bindString(69, zipLocalPath);
        }
        stmt.bindLong(70, entity.getTabType());
        stmt.bindLong(71, entity.getDomainType());

        String buttonName = entity.getButtonName();
        if (buttonName != null) {
            stmt.bindString(72, buttonName);
        }

        String splashIconUrl = entity.getSplashIconUrl();
        if (splashIconUrl != null) {
            // Final bind at index 73; this overload ends with the same width as the other.
            stmt.bindString(73, splashIconUrl);
        }
    }

    /**
     * Reads only the key column at offset + 0. Offset is the position of this entity's first
     * column in the cursor row, so it is 0 for a plain query on this table and larger when other
     * columns come first.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The isNull check keeps a NULL key as null rather than turning it into a number, which
        // matches hasKey's test for an entity without a key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * Builds a fresh entity from one cursor row using the all-fields constructor. Its 73 arguments
     * are positional, so their order must match both the constructor's parameter list and the
     * column order; otherwise values land in the wrong fields, with no error where the types
     * agree.
     */
    @Override
    public SplashScreenConfig readEntity(Cursor cursor, int offset) {
        // Each nullable column is tested with isNull before reading, so NULL becomes null; NOT
        // NULL primitive columns are read directly. With offset 0, for example, aid comes from
        // position 1 and splashIconUrl from position 72.
        SplashScreenConfig entity = new SplashScreenConfig( //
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
            cursor.getLong(offset + 36), // endTime
            cursor.getInt(offset + 37), // max
            cursor.getInt(offset + 38), // displayCount
            cursor.getInt(offset + 39), // isValid
            cursor.getInt(offset + 40), // fullScreen
            cursor.getInt(offset + 41), // splashDuration
            cursor.getInt(offset + 42), // displayType
            cursor.getDouble(offset + 43), // displayProbability
            cursor.isNull(offset + 44) ? null : cursor.getString(offset + 44), // videoUrl
            cursor.isNull(offset + 45) ? null : cursor.getString(offset + 45), // videoLocalPath
            cursor.getInt(offset + 46), // noFlag
            cursor.getInt(offset + 47), // screenType
            cursor.isNull(offset + 48) ? null : cursor.getString(offset + 48), // panoramaUrl
            cursor.getShort(offset + 49) != 0, // isCache
            cursor.getInt(offset + 50), // imageDuration
            cursor.isNull(offset + 51) ? null : cursor.getString(offset + 51), // playMonitorUrlStr
            cursor.isNull(offset + 52) ? null : cursor.getString(offset + 52), // firstMonitorUrlStr
            cursor.isNull(offset + 53) ? null : cursor.getString(offset + 53), // midMonitorUrlStr
            cursor.isNull(offset + 54) ? null : cursor.getString(offset + 54), // thirdMonitorUrlStr
            cursor.isNull(offset + 55) ? null : cursor.getString(offset + 55), // finishMonitorUrlStr
            cursor.isNull(offset + 56) ? null : cursor.getString(offset + 56), // s5MonitorUrlStr
            cursor.isNull(offset + 57) ? null : cursor.getString(offset + 57), // s15MonitorUrlStr
            cursor.isNull(offset + 58) ? null : cursor.getString(offset + 58), // s30MonitorUrlStr
            cursor.isNull(offset + 59) ? null : cursor.getString(offset + 59), // snMonitorUrlJson
            cursor.getInt(offset + 60), // progressBar
            cursor.isNull(offset + 61) ? null : cursor.getString(offset + 61), // bgColor
            cursor.getInt(offset + 62), // hideSplashImage
            cursor.isNull(offset + 63) ? null : cursor.getString(offset + 63), // correlatedAd
            cursor.getInt(offset + 64), // zoomTime
            cursor.isNull(offset + 65) ? null : cursor.getString(offset + 65), // multiClickTypeStr
            cursor.isNull(offset + 66) ? null : cursor.getString(offset + 66), // imageUrlsStr
            cursor.isNull(offset + 67) ? null : cursor.getString(offset + 67), // codeSiteUrl
            cursor.isNull(offset + 68) ? null : cursor.getString(offset + 68), // zipLocalPath
            cursor.getInt(offset + 69), // tabType
            cursor.getInt(offset + 70), // domainType
            cursor.isNull(offset + 71) ? null : cursor.getString(offset + 71), // buttonName
            cursor.isNull(offset + 72) ? null : cursor.getString(offset + 72) // splashIconUrl
        );
        // Returned as built; no field is checked or adjusted beyond the null and boolean
        // conversions in the argument list.
        return entity;
    }

    /**
     * Refills an existing entity in place from a cursor row, as when an object already in memory
     * is refreshed. It must read exactly the same positions as the constructor-based readEntity
     * above.
     */
    @Override
    public void readEntity(Cursor cursor, SplashScreenConfig entity, int offset) {
        // Every field is overwritten, including colId, so no stale value survives the reload; a
        // NULL column resets the field to null.
        entity.setColId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        // Primitive setters receive the raw column value without an isNull check, because the
        // schema makes these columns NOT NULL.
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
        // Six consecutive int columns at offset + 11 through offset + 16, each read with getInt in
        // the same order they were bound.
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
        // Same boolean decoding as the other reader: any non-zero stored value becomes true.
        entity.setSpecialFreqCtrl(cursor.getShort(offset + 30) != 0);
        entity.setRemainingViewNum(cursor.getInt(offset + 31));
        entity.setAction(cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32));
        entity.setActionParams(cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33));
        entity.setDisplayPosition(cursor.getInt(offset + 34));
        // Long columns are read with getLong, so a time value beyond int range keeps its full
        // value.
        entity.setStartTime(cursor.getLong(offset + 35));
        entity.setEndTime(cursor.getLong(offset + 36));
        entity.setMax(cursor.getInt(offset + 37));
        entity.setDisplayCount(cursor.getInt(offset + 38));
        entity.setIsValid(cursor.getInt(offset + 39));
        entity.setFullScreen(cursor.getInt(offset + 40));
        entity.setSplashDuration(cursor.getInt(offset + 41));
        entity.setDisplayType(cursor.getInt(offset + 42));
        // The REAL column is read with getDouble at offset + 43, the only such read in this
        // method.
        entity.setDisplayProbability(cursor.getDouble(offset + 43));
        entity.setVideoUrl(cursor.isNull(offset + 44) ? null : cursor.getString(offset + 44));
        entity.setVideoLocalPath(cursor.isNull(offset + 45) ? null : cursor.getString(offset + 45));
        entity.setNoFlag(cursor.getInt(offset + 46));
        entity.setScreenType(cursor.getInt(offset + 47));
        entity.setPanoramaUrl(cursor.isNull(offset + 48) ? null : cursor.getString(offset + 48));
        // isCache is decoded like specialFreqCtrl, so a stored 0 sets false and a stored 1 sets
        // true.
        entity.setIsCache(cursor.getShort(offset + 49) != 0);
        entity.setImageDuration(cursor.getInt(offset + 50));
        entity.setPlayMonitorUrlStr(cursor.isNull(offset + 51) ? null : cursor.getString(offset + 51));
        entity.setFirstMonitorUrlStr(cursor.isNull(offset + 52) ? null : cursor.getString(offset + 52));
        entity.setMidMonitorUrlStr(cursor.isNull(offset + 53) ? null : cursor.getString(offset + 53));
        entity.setThirdMonitorUrlStr(cursor.isNull(offset + 54) ? null : cursor.getString(offset + 54));
        entity.setFinishMonitorUrlStr(cursor.isNull(offset + 55) ? null : cursor.getString(offset + 55));
        entity.setS5MonitorUrlStr(cursor.isNull(offset + 56) ? null : cursor.getString(offset + 56));
        entity.setS15MonitorUrlStr(cursor.isNull(offset + 57) ? null : cursor.getString(offset + 57));
        entity.setS30MonitorUrlStr(cursor.isNull(offset + 58) ? null : cursor.getString(offset + 58));
        entity.setSnMonitorUrlJson(cursor.isNull(offset + 59) ? null : cursor.getString(offset + 59));
        entity.setProgressBar(cursor.getInt(offset + 60));
        entity.setBgColor(cursor.isNull(offset + 61) ? null : cursor.getString(offset + 61));
        entity.setHideSplashImage(cursor.getInt(offset + 62));
        entity.setCorrelatedAd(cursor.isNull(offset + 63) ? null : cursor.getString(offset + 63));
        entity.setZoomTime(cursor.getInt(offset + 64));
        entity.setMultiClickTypeStr(cursor.isNull(offset + 65) ? null : cursor.getString(offset + 65));
        entity.setImageUrlsStr(cursor.isNull(offset + 66) ? null : cursor.getString(offset + 66));
        entity.setCodeSiteUrl(cursor.isNull(offset + 67) ? null : cursor.getString(offset + 67));
        entity.setZipLocalPath(cursor.isNull(offset + 68) ? null : cursor.getString(offset + 68));
        entity.setTabType(cursor.getInt(offset + 69));
        entity.setDomainType(cursor.getInt(offset + 70));
        entity.setButtonName(cursor.isNull(offset + 71) ? null : cursor.getString(offset + 71));
        // Last setter, at offset + 72. A property added later needs a setter call here as well as
        // a constructor argument in the other readEntity.
        entity.setSplashIconUrl(cursor.isNull(offset + 72) ? null : cursor.getString(offset + 72));
     }

    /**
     * Called after a successful insert with the row id that SQLite reports. Because COL_ID is an
     * INTEGER PRIMARY KEY, that row id is the key itself, so storing it makes the in-memory entity
     * match its row.
     */
    @Override
    public final Long updateKeyAfterInsert(SplashScreenConfig entity, long rowId) {
        // Overwrites any earlier colId, including one the caller set before inserting; a first
        // insert into a table that has never held rows stores 1.
        entity.setColId(rowId);
        return rowId;
    }

    /**
     * A null entity yields null instead of throwing, and so does an entity whose colId is null.
     */
    @Override
    public Long getKey(SplashScreenConfig entity) {
        if(entity != null) {
            return entity.getColId();
        } else {
            return null;
        }
    }

    /**
     * Unlike getKey, this reads entity without a null check, so the caller must pass a non-null
     * entity. The result is true exactly when colId is non-null, for example after
     * updateKeyAfterInsert has run.
     */
    @Override
    public boolean hasKey(SplashScreenConfig entity) {
        return entity.getColId() != null;
    }

    /**
     * Returning true allows AbstractDao's update operations on this entity type; updates reuse the
     * same bindValues column layout as inserts.
     */
    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

}
