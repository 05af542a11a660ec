package com.wellatro.ad.db;

import android.text.TextUtils;

import com.wellatro.ad.data.AdDownloadFile;
import com.wellatro.ad.data.AdDownloadFileDao;
import com.wellatro.ad.data.AdvertisementCard;
import com.wellatro.ad.data.AdvertisementCardDao;
import com.wellatro.data.persistence.sqlite.AbstractDaoWrapper;
import com.wellatro.news.util.LogUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Download records of app ads: the card stored with its download id and status, and the package
 * files that were downloaded. Every method does nothing when the DAO is unavailable.
 */
public class AdvertisementDbUtil {
    public static final String TAG = "AdvertisementLog";

    public static final int STATUS_DOWNLOADING = 2;
    public static final int STATUS_PAUSED = 4;
    public static final int STATUS_FINISHED = 8;

    /** Stores the card under a download manager id, replacing earlier rows of its aid. */
    public static boolean createAdRecord(AdvertisementCard adCard, String event, long downloadId, boolean reportEvent) {
        AbstractDaoWrapper dao = AdDaoDBHelper.getAdvertisementCardDao();
        if (dao == null || adCard == null) {
            return false;
        }
        deleteByAid(dao, adCard);
        adCard.setDownloadId(downloadId);
        adCard.setReportEvent(reportEvent ? 1 : 0);
        adCard.setTime(System.currentTimeMillis());
        adCard.setEvent(event);
        dao.insertOrReplace(adCard);
        return true;
    }

    /** Stores the card under a downloader id as downloading, replacing earlier rows of its aid. */
    public static boolean createAdRecord(AdvertisementCard adCard, String event, String downloadId, boolean reportEvent) {
        AbstractDaoWrapper dao = AdDaoDBHelper.getAdvertisementCardDao();
        if (dao == null || adCard == null) {
            return false;
        }
        deleteByAid(dao, adCard);
        adCard.setNewDownloadId(downloadId);
        adCard.setDownloadStatus(STATUS_DOWNLOADING);
        adCard.setReportEvent(reportEvent ? 1 : 0);
        adCard.setTime(System.currentTimeMillis());
        adCard.setEvent(event);
        dao.insertOrReplace(adCard);
        return true;
    }

    private static void deleteByAid(AbstractDaoWrapper dao, AdvertisementCard adCard) {
        List<AdvertisementCard> list = dao.queryBuilder().where(AdvertisementCardDao.Properties.Aid.eq(adCard.getAid())).list();
        if (list != null && !list.isEmpty()) {
            dao.deleteInTx(list);
        }
    }

    public static boolean deleteAdRecordByDownloadId(long downloadId) {
        AbstractDaoWrapper dao = AdDaoDBHelper.getAdvertisementCardDao();
        if (dao == null) {
            return false;
        }
        dao.deleteInTx(dao.queryBuilder().where(AdvertisementCardDao.Properties.DownloadId.eq(downloadId)).list());
        return true;
    }

    public static boolean deleteAdRecordByDownloadId(String downloadId) {
        AbstractDaoWrapper dao = AdDaoDBHelper.getAdvertisementCardDao();
        if (dao == null || TextUtils.isEmpty(downloadId)) {
            return false;
        }
        dao.deleteInTx(dao.queryBuilder().where(AdvertisementCardDao.Properties.NewDownloadId.eq(downloadId)).list());
        return true;
    }

    /** The download manager id stored for the card's aid, or -1. */
    public static long getAdvertisementCardDownloadId(AdvertisementCard adCard) {
        AbstractDaoWrapper dao = AdDaoDBHelper.getAdvertisementCardDao();
        long downloadId = -1;
        if (dao != null && adCard != null) {
            List<AdvertisementCard> list = dao.queryBuilder().where(AdvertisementCardDao.Properties.Aid.eq(adCard.getAid())).list();
            if (list != null && !list.isEmpty()) {
                downloadId = list.get(0).getDownloadId();
            }
            LogUtils.d(TAG, "Download id is : " + downloadId + " for AdvertisementCard : " + adCard);
        }
        return downloadId;
    }

    /** The downloader id stored for the card's aid, or "". */
    public static String getAdCardNewDownloadId(AdvertisementCard adCard) {
        AbstractDaoWrapper dao = AdDaoDBHelper.getAdvertisementCardDao();
        String downloadId = "";
        if (dao != null && adCard != null) {
            List<AdvertisementCard> list = dao.queryBuilder().where(AdvertisementCardDao.Properties.Aid.eq(adCard.getAid())).list();
            if (list != null && !list.isEmpty()) {
                downloadId = list.get(0).getNewDownloadId();
            }
            LogUtils.d(TAG, "Download id is : " + downloadId + " for AdvertisementCard : " + adCard);
        }
        return downloadId;
    }

    /** Sets status, progress and package name on every row of the downloader id. */
    public static boolean updateDownloadAdStatus(AdvertisementCard adCard, String downloadId, int status, int progress) {
        AbstractDaoWrapper dao = AdDaoDBHelper.getAdvertisementCardDao();
        if (dao == null || adCard == null || TextUtils.isEmpty(downloadId)) {
            return false;
        }
        List<AdvertisementCard> list = dao.queryBuilder().where(AdvertisementCardDao.Properties.NewDownloadId.eq(downloadId)).list();
        if (list == null || list.isEmpty()) {
            return false;
        }
        for (AdvertisementCard card : list) {
            card.setDownloadStatus(status);
            card.setDownloadProgress(progress);
            card.setPackageName(adCard.getPackageName());
        }
        dao.updateInTx(list);
        return true;
    }

    public static void removeAdRecord(AdvertisementCard adCard) {
        AbstractDaoWrapper dao = AdDaoDBHelper.getAdvertisementCardDao();
        if (dao != null && adCard != null) {
            List<AdvertisementCard> list = dao.queryBuilder().where(AdvertisementCardDao.Properties.Aid.eq(adCard.getAid())).list();
            if (list != null && !list.isEmpty()) {
                dao.deleteInTx(list);
            }
        }
    }

    /** The downloading, paused and finished records, oldest first; expired ones are deleted first. */
    public static ArrayList<AdvertisementCard> getValidDownloadRecords() {
        AbstractDaoWrapper dao = AdDaoDBHelper.getAdvertisementCardDao();
        if (dao == null) {
            return new ArrayList<>();
        }
        deleteExpiredRecords(dao);
        List<AdvertisementCard> list = dao.queryBuilder().whereOr(
                AdvertisementCardDao.Properties.DownloadStatus.eq(STATUS_DOWNLOADING),
                AdvertisementCardDao.Properties.DownloadStatus.eq(STATUS_PAUSED),
                AdvertisementCardDao.Properties.DownloadStatus.eq(STATUS_FINISHED))
                .orderAsc(AdvertisementCardDao.Properties.Time).list();
        return withMonitorUrls(list);
    }

    /** The finished records; expired ones are deleted first. */
    public static ArrayList<AdvertisementCard> getValidAdsCanShow() {
        AbstractDaoWrapper dao = AdDaoDBHelper.getAdvertisementCardDao();
        if (dao == null) {
            return new ArrayList<>();
        }
        deleteExpiredRecords(dao);
        List<AdvertisementCard> list = dao.queryBuilder()
                .where(AdvertisementCardDao.Properties.DownloadStatus.eq(STATUS_FINISHED)).list();
        return withMonitorUrls(list);
    }

    private static ArrayList<AdvertisementCard> withMonitorUrls(List<AdvertisementCard> list) {
        ArrayList<AdvertisementCard> result = new ArrayList<>();
        if (list != null) {
            for (AdvertisementCard card : list) {
                card.clickMonitorUrls = AdvertisementCard.convertStringArray(card.getClickMonitorUrlsStr());
                card.viewMonitorUrls = AdvertisementCard.convertStringArray(card.getViewMonitorUrlsStr());
                result.add(card);
            }
        }
        return result;
    }

    private static void deleteExpiredRecords(AbstractDaoWrapper dao) {
        List<AdvertisementCard> list = dao.queryBuilder()
                .where(AdvertisementCardDao.Properties.ExpireTime.lt(System.currentTimeMillis())).list();
        if (list == null || list.isEmpty()) {
            return;
        }
        for (AdvertisementCard card : list) {
            String file = card.getNewDownloadId();
            if (!TextUtils.isEmpty(file) && new File(file).exists()) {
                new File(file).delete();
            }
        }
        dao.deleteInTx(list);
    }

    /** Records that a package's file was downloaded to the path. */
    public static boolean addDownloadPackageRecord(String packageName, String filePath) {
        AbstractDaoWrapper dao = AdDaoDBHelper.getAdDownloadFileDao();
        if (dao == null || TextUtils.isEmpty(packageName) || TextUtils.isEmpty(filePath)) {
            return false;
        }
        AdDownloadFile record = new AdDownloadFile();
        record.setPackageName(packageName);
        record.setLocalFile(filePath);
        dao.insertOrReplace(record);
        return true;
    }
}
