/*
 * Static helpers over two tables that AdDaoManager hands out: advertisement cards, looked up by
 * aid or by a download id, and download-file records pairing a package name with a local file.
 * Every method fetches its DAO first and returns false, null, "", -1 or an empty list when it is
 * missing, so callers must check results. Card writes first delete all rows with the same aid and
 * then insert. The two listing queries first purge expired cards and their files, then rebuild
 * each card's monitor URL arrays from the stored strings.
 */
package unnamed;

import android.text.TextUtils;

import com.wellatro.ad.data.AdDownloadFileDao;
import com.wellatro.ad.data.AdvertisementCard;
import com.wellatro.ad.data.AdvertisementCardDao;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import com.wellatro.news.util.LogUtils;
import com.wellatro.news.util.Log;
import com.wellatro.news.preference.GlobalConfig;

public class AdDownloadRecords {


    /**
     * Read once when the class loads, so changing the log level later has no effect on this flag.
     */
    public static boolean advertisementLogEnabled =
            Log.isLoggable("AdvertisementLog", android.util.Log.VERBOSE);

    /**
     * Writes only when the DAO and both strings are present. localFile goes into the first text
     * and packageName into the second. The method returns true without checking what the insert
     * did.
     */
    public static boolean insertDownloadRecord(String packageName, String localFile) {
        DaoWrapper downloadFileDao = AdDaoManager.getAdDownloadFileDao();
        if (!(downloadFileDao == null || TextUtils.isEmpty(packageName) || TextUtils.isEmpty(localFile))) {
            TripleRecord record = new TripleRecord();
            record.setFirstText(localFile);
            record.setSecondText(packageName);
            downloadFileDao.insertOrReplaceEntity(record);
            return true;
        }
        return false;
    }

    /**
     * Mutates and stores the caller's card. Deleting every row with the same aid before inserting
     * leaves exactly one row for that aid. The time is stamped now, and reportEvent is stored as 1
     * or 0.
     */
    @Deprecated
    public static boolean replaceCardWithDownloadId(AdvertisementCard advertisementCard, String event, long downloadId, boolean reportEvent) {
        DaoWrapper aidTable = AdDaoManager.getAdvertisementCardDao();
        if (aidTable == null) {
            return false;
        }
        List<AdvertisementCard> list = aidTable.queryBuilder().where(AdvertisementCardDao.Properties.Aid.eq(advertisementCard.getAid())).list();
        if (list != null) {
            aidTable.deleteEntitiesInTx(list);
        }
        advertisementCard.setDownloadId(downloadId);
        advertisementCard.setReportEvent(reportEvent ? 1 : 0);
        advertisementCard.setTime(System.currentTimeMillis());
        advertisementCard.setEvent(event);
        aidTable.insertOrReplaceEntity(advertisementCard);
        return true;
    }

    /**
     * Same replace-by-aid flow as the numeric variant, but it also forces downloadStatus to 2.
     * queryDownloadingCards selects that status, so the stored card is then listed as downloading.
     */
    public static boolean replaceCardWithNewDownloadId(AdvertisementCard advertisementCard, String event, String newDownloadId, boolean reportEvent) {
        DaoWrapper aidTable = AdDaoManager.getAdvertisementCardDao();
        if (aidTable == null) {
            return false;
        }
        List<AdvertisementCard> list = aidTable.queryBuilder().where(AdvertisementCardDao.Properties.Aid.eq(advertisementCard.getAid())).list();
        // A null result is skipped so the delete runs only on a real list. An empty list still
        // reaches deleteEntitiesInTx.
        if (list != null) {
            aidTable.deleteEntitiesInTx(list);
        }
        advertisementCard.setNewDownloadId(newDownloadId);
        advertisementCard.setDownloadStatus(2);
        advertisementCard.setReportEvent(reportEvent ? 1 : 0);
        advertisementCard.setTime(System.currentTimeMillis());
        advertisementCard.setEvent(event);
        aidTable.insertOrReplaceEntity(advertisementCard);
        return true;
    }

    /**
     * Deletes every card with the given numeric id. It returns true even when nothing matched.
     */
    @Deprecated
    public static boolean deleteCardsByDownloadId(long downloadId) {
        DaoWrapper aidTable = AdDaoManager.getAdvertisementCardDao();
        if (aidTable == null) {
            return false;
        }
        aidTable.deleteEntitiesInTx(aidTable.queryBuilder().where(AdvertisementCardDao.Properties.DownloadId.eq(downloadId)).list());
        return true;
    }

    public static boolean deleteCardsByNewDownloadId(String newDownloadId) {
        DaoWrapper aidTable = AdDaoManager.getAdvertisementCardDao();
        // An empty id is rejected so that it never matches and deletes cards whose new download id
        // is blank.
        if (aidTable == null || TextUtils.isEmpty(newDownloadId)) {
            return false;
        }
        aidTable.deleteEntitiesInTx(aidTable.queryBuilder().where(AdvertisementCardDao.Properties.NewDownloadId.eq(newDownloadId)).list());
        return true;
    }

    public static boolean deleteDownloadFiles(String packageName, String localFile) {
        DaoWrapper downloadFileDao = AdDaoManager.getAdDownloadFileDao();
        if (downloadFileDao == null || TextUtils.isEmpty(localFile) || TextUtils.isEmpty(packageName)) {
            return false;
        }
        // A record is removed only when both its package name and its local file equal the
        // arguments. Several matches are deleted in one transaction.
        downloadFileDao.deleteEntitiesInTx(downloadFileDao.queryBuilder().where(AdDownloadFileDao.Properties.PackageName.eq(packageName)).where(AdDownloadFileDao.Properties.LocalFile.eq(localFile)).list());
        return true;
    }

    // Removes expired cards together with their downloaded files
    public static void deleteExpiredCards(DaoWrapper aidTable) {
        // One timestamp serves the whole pass, so a card is expired only if its ExpireTime is
        // strictly below this value.
        long currentTimeMillis = System.currentTimeMillis();
        List<AdvertisementCard> list = aidTable.queryBuilder().where(AdvertisementCardDao.Properties.ExpireTime.lt(currentTimeMillis)).list();
        for (AdvertisementCard advertisementCard : list) {
            // The card's new download id is passed to deleteFile as a file path. Its install tip
            // is cleared before the rows are deleted below. aidTable must be non-null here, and
            // both listing queries check it first.
            deleteFile(advertisementCard.getNewDownloadId());
            GlobalConfig.getInstance().removeAdInstallTip(advertisementCard.getAid());
        }
        aidTable.deleteEntitiesInTx(list);
    }

    /**
     * Any exception is printed and swallowed, including the NullPointerException that new
     * File(null) throws for a null path. The boolean returned by delete is ignored, so a file that
     * cannot be deleted goes unnoticed.
     */
    public static void deleteFile(String path) {
        try {
            File file = new File(path);
            if (file.exists()) {
                file.delete();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns "" when the DAO or the card is missing or no row has the card's aid. If several rows
     * share the aid, the first one is used. Logging runs only when both DAO and card exist.
     */
    public static String queryNewDownloadId(AdvertisementCard advertisementCard) {
        DaoWrapper aidTable = AdDaoManager.getAdvertisementCardDao();
        String newDownloadId = "";
        if (!(aidTable == null || advertisementCard == null)) {
            List<AdvertisementCard> list = aidTable.queryBuilder().where(AdvertisementCardDao.Properties.Aid.eq(advertisementCard.getAid())).list();
            if (!(list == null || list.isEmpty())) {
                newDownloadId = list.get(0).getNewDownloadId();
            }
            LogUtils.d("AdvertisementLog", "Download id is : " + newDownloadId + " for AdvertisementCard : " + advertisementCard);
        }
        return newDownloadId;
    }

    /**
     * Returns null when the DAO is missing or nothing matches. It takes the first matching row and
     * fills clickMonitorUrls and viewMonitorUrls from their stored string forms before returning
     * it.
     */
    @Deprecated
    public static AdvertisementCard queryCardByDownloadId(long downloadId) {
        DaoWrapper aidTable = AdDaoManager.getAdvertisementCardDao();
        if (aidTable == null) {
            return null;
        }
        List list = aidTable.queryBuilder().where(AdvertisementCardDao.Properties.DownloadId.eq(downloadId)).list();
        if (list == null || list.isEmpty()) {
            return null;
        }
        AdvertisementCard advertisementCard = (AdvertisementCard) list.get(0);
        advertisementCard.clickMonitorUrls = AdvertisementCard.convertStringArray(advertisementCard.getClickMonitorUrlsStr());
        advertisementCard.viewMonitorUrls = AdvertisementCard.convertStringArray(advertisementCard.getViewMonitorUrlsStr());
        return advertisementCard;
    }

    public static AdvertisementCard queryCardByNewDownloadId(String newDownloadId) {
        DaoWrapper aidTable = AdDaoManager.getAdvertisementCardDao();
        if (aidTable == null) {
            return null;
        }
        // A null newDownloadId is not rejected here and goes straight into the eq condition.
        List list = aidTable.queryBuilder().where(AdvertisementCardDao.Properties.NewDownloadId.eq(newDownloadId)).list();
        if (list == null || list.isEmpty()) {
            return null;
        }
        AdvertisementCard advertisementCard = (AdvertisementCard) list.get(0);
        advertisementCard.clickMonitorUrls = AdvertisementCard.convertStringArray(advertisementCard.getClickMonitorUrlsStr());
        advertisementCard.viewMonitorUrls = AdvertisementCard.convertStringArray(advertisementCard.getViewMonitorUrlsStr());
        return advertisementCard;
    }

    public static long queryDownloadId(AdvertisementCard advertisementCard) {
        DaoWrapper aidTable = AdDaoManager.getAdvertisementCardDao();
        // -1 is the value returned when the DAO or the card is missing or no row has the card's
        // aid.
        long downloadId = -1;
        if (!(aidTable == null || advertisementCard == null)) {
            List<AdvertisementCard> list = aidTable.queryBuilder().where(AdvertisementCardDao.Properties.Aid.eq(advertisementCard.getAid())).list();
            if (!(list == null || list.isEmpty())) {
                downloadId = list.get(0).getDownloadId();
            }
            LogUtils.d("AdvertisementLog", "Download id is : " + String.valueOf(downloadId) + " for AdvertisementCard : " + advertisementCard);
        }
        return downloadId;
    }

    public static List<String> queryLocalFilesByPackage(String packageName) {
        // A fresh list is always returned. It is empty when the DAO or the package name is missing
        // or nothing matches.
        List<String> localFiles = new ArrayList<>();
        DaoWrapper downloadFileDao = AdDaoManager.getAdDownloadFileDao();
        if (downloadFileDao != null && !TextUtils.isEmpty(packageName)) {
            Collection<TripleRecord> list = downloadFileDao.queryBuilder().where(AdDownloadFileDao.Properties.PackageName.eq(packageName)).list();
            if (list != null && !list.isEmpty()) {
                for (TripleRecord record : list) {
                    // Each matching record adds its second text.
                    localFiles.add(record.getSecondText());
                }
            }
        }
        return localFiles;
    }

    public static ArrayList<AdvertisementCard> queryDownloadingCards() {
        DaoWrapper aidTable = AdDaoManager.getAdvertisementCardDao();
        if (aidTable == null) {
            return new ArrayList<>();
        }
        // Purging before the query keeps expired cards and their files out of the result.
        deleteExpiredCards(aidTable);
        // Statuses 2, 4 and 8 are treated as downloading, and the list is sorted oldest Time
        // first. replaceCardWithNewDownloadId stores status 2.
        ArrayList<AdvertisementCard> arrayList = (ArrayList) aidTable.queryBuilder().whereOr(AdvertisementCardDao.Properties.DownloadStatus.eq(2), AdvertisementCardDao.Properties.DownloadStatus.eq(4), AdvertisementCardDao.Properties.DownloadStatus.eq(8)).orderAsc(AdvertisementCardDao.Properties.Time).list();
        if (arrayList != null) {
            Iterator<AdvertisementCard> it = arrayList.iterator();
            while (it.hasNext()) {
                AdvertisementCard next = it.next();
                next.clickMonitorUrls = AdvertisementCard.convertStringArray(next.getClickMonitorUrlsStr());
                next.viewMonitorUrls = AdvertisementCard.convertStringArray(next.getViewMonitorUrlsStr());
            }
        }
        return arrayList;
    }

    public static ArrayList<AdvertisementCard> queryFinishedCards() {
        DaoWrapper aidTable = AdDaoManager.getAdvertisementCardDao();
        if (aidTable == null) {
            return new ArrayList<>();
        }
        deleteExpiredCards(aidTable);
        // Only status 8 is selected, unsorted. These cards also appear in queryDownloadingCards.
        ArrayList<AdvertisementCard> arrayList = (ArrayList) aidTable.queryBuilder().where(AdvertisementCardDao.Properties.DownloadStatus.eq(8)).list();
        if (arrayList != null) {
            Iterator<AdvertisementCard> it = arrayList.iterator();
            while (it.hasNext()) {
                AdvertisementCard next = it.next();
                next.clickMonitorUrls = AdvertisementCard.convertStringArray(next.getClickMonitorUrlsStr());
                next.viewMonitorUrls = AdvertisementCard.convertStringArray(next.getViewMonitorUrlsStr());
            }
        }
        return arrayList;
    }

    public static void removeCard(AdvertisementCard advertisementCard) {
        DaoWrapper aidTable = AdDaoManager.getAdvertisementCardDao();
        // A null card or a missing DAO makes this a no-op. Otherwise the install tip is cleared,
        // then the entity is deleted.
        if (aidTable != null && advertisementCard != null) {
            GlobalConfig.getInstance().removeAdInstallTip(advertisementCard.getAid());
            aidTable.deleteEntity(advertisementCard);
        }
    }

    public static void removeCardByNewDownloadId(String newDownloadId) {
        // When no card matches, queryCardByNewDownloadId returns null, and removeCard ignores it.
        removeCard(queryCardByNewDownloadId(newDownloadId));
    }

    /**
     * Rows are matched by newDownloadId, not by the passed card's aid. From the passed card, only
     * packageName is copied into every match, along with the given status and progress. Returns
     * false when the DAO, the card or the id is missing or nothing matches.
     */
    public static boolean updateCardStatus(AdvertisementCard advertisementCard, String newDownloadId, int downloadStatus, int downloadProgress) {
        DaoWrapper aidTable = AdDaoManager.getAdvertisementCardDao();
        if (aidTable == null || advertisementCard == null || TextUtils.isEmpty(newDownloadId)) {
            return false;
        }
        List<AdvertisementCard> list = aidTable.queryBuilder().where(AdvertisementCardDao.Properties.NewDownloadId.eq(newDownloadId)).list();
        if (list == null || list.isEmpty()) {
            return false;
        }
        Iterator<AdvertisementCard> it = list.iterator();
        while (it.hasNext()) {
            AdvertisementCard next = it.next();
            next.setDownloadStatus(downloadStatus);
            next.setDownloadProgress(downloadProgress);
            next.setPackageName(advertisementCard.getPackageName());
            aidTable.updateEntity(next);
        }
        return true;
    }
}
