package com.wellatro.ad.data;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "ADVERTISEMENT_CARD".
 */
public class AdvertisementCardDao extends AbstractDao<AdvertisementCard, Long> {

    public static final String TABLENAME = "ADVERTISEMENT_CARD";

    /**
     * Properties of entity AdvertisementCard.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property ColId = new Property(0, Long.class, "colId", true, "COL_ID");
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
        public final static Property HideOnFirst = new Property(59, boolean.class, "hideOnFirst", false, "HIDE_ON_FIRST");
    }

    public AdvertisementCardDao(DaoConfig config) {
        super(config);
    }

    public AdvertisementCardDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"ADVERTISEMENT_CARD\" (" + //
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
                "\"HIDE_ON_FIRST\" INTEGER NOT NULL );"); // 59: hideOnFirst
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ADVERTISEMENT_CARD\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, AdvertisementCard entity) {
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
        stmt.bindLong(31, entity.getSpecialFreqCtrl() ? 1L : 0L);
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
        stmt.bindLong(60, entity.getHideOnFirst() ? 1L : 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, AdvertisementCard entity) {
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
        stmt.bindLong(31, entity.getSpecialFreqCtrl() ? 1L : 0L);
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
        stmt.bindLong(60, entity.getHideOnFirst() ? 1L : 0L);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public AdvertisementCard readEntity(Cursor cursor, int offset) {
        AdvertisementCard entity = new AdvertisementCard( //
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
            cursor.getShort(offset + 59) != 0 // hideOnFirst
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, AdvertisementCard entity, int offset) {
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
        entity.setHideOnFirst(cursor.getShort(offset + 59) != 0);
    }

    @Override
    protected final Long updateKeyAfterInsert(AdvertisementCard entity, long rowId) {
        entity.setColId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(AdvertisementCard entity) {
        if (entity != null) {
            return entity.getColId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(AdvertisementCard entity) {
        return entity.getColId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
