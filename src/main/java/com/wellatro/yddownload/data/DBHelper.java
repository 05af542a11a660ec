/*
 * Keeps a single greenDAO session on "ydDownload.db", opened lazily on the first DAO access, and
 * offers synchronized static operations on the download table. Every access goes through
 * getDaoSession, which calls init again while the session is still null. A failed open therefore
 * makes operations do nothing, not throw, and is retried on the next call. Each insert first runs
 * a sweep that deletes expired rows together with their downloaded and temporary files, at most
 * once every four hours.
 */
package com.wellatro.yddownload.data;

import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import com.wellatro.news.util.LogUtils;
import com.wellatro.yddownload.download.YDDownloadApplication;
import com.wellatro.yddownload.download.YDDownloadManager;

import java.io.File;
import java.util.List;

import org.greenrobot.greendao.identityscope.IdentityScopeType;

public class DBHelper {
    public static DaoSession writableSession;
    public static DaoMaster daoMaster;
    public static DaoMaster.DevOpenHelper dbHelper;
    public static long lastClearTime = -1;

    public static void init() {
        try {
            // greenDAO's DevOpenHelper drops and recreates all tables when the schema version
            // rises, so stored download rows do not survive such an upgrade.
            dbHelper = new DaoMaster.DevOpenHelper(YDDownloadApplication.INSTANCE.getApplication(), "ydDownload.db", null);
            //获取可写数据库
            SQLiteDatabase db = dbHelper.getWritableDatabase();
            //获取数据库对象
            daoMaster = new DaoMaster(db);
            //获取Dao对象管理者
            writableSession = daoMaster.newSession(IdentityScopeType.Session);
        } catch (Exception e) {
            // Failures are only printed, which leaves writableSession null; getDownloadDao then
            // returns null and every operation below is skipped.
            e.printStackTrace();
        }

    }

    public static DaoSession getDaoSession() {
        if (writableSession == null) {
            init();
        }
        return writableSession;
    }

    public static DownloadEntityDao getDownloadDao() {
        DaoSession daoSession = getDaoSession();
        // A null result tells callers the database could not be opened; each caller checks it
        // before use.
        return daoSession != null ? daoSession.getDownloadEntityDao() : null;
    }

    /**
     * Returns null when the database is unavailable or the query throws, otherwise the full table,
     * which may be an empty list.
     */
    public synchronized static List<DownloadEntity> loadAll() {
        List<DownloadEntity> downloadData = null;
        DownloadEntityDao downloadDao = getDownloadDao();
        if (downloadDao != null) {
            try {
                downloadData = downloadDao.loadAll();
            } catch (SQLException e) {
                LogUtils.printStackTrace(e);
            }
        }
        return downloadData;
    }

    public synchronized static void insertOrReplace(DownloadEntity download) {
        DownloadEntityDao downloadDao = getDownloadDao();
        if (downloadDao != null) {
            try {
                // The sweep runs under the same class lock as the insert, before the row is
                // written.
                removeInvalid();
                downloadDao.insertOrReplace(download);
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
    }

    public static synchronized void removeInvalid() {
        long now = System.currentTimeMillis();
        // 4 * 60 * 60 * 1000 = 14,400,000 ms. lastClearTime starts at -1, so the first call always
        // sweeps, and a call three hours after a sweep returns here.
        if (now - lastClearTime < 4 * 60 * 60 * 1000) {
            return;
        }
        // The timestamp is set before the query, so a sweep that throws still waits four hours
        // before it is tried again.
        lastClearTime = now;
        DownloadEntityDao downloadDao = getDownloadDao();
        if (downloadDao != null) {
            try {
                DownloadEntityDao dao = getDownloadDao();
                // Selects rows with 0 < validate < now. In SQL a NULL never passes either
                // comparison, so rows with validate 0 or null are never swept. A row with validate
                // = now - 1 is selected.
                List<DownloadEntity> entities = dao.queryBuilder().where(DownloadEntityDao.Properties.Validate.lt(System.currentTimeMillis())).where(DownloadEntityDao.Properties.Validate.gt(0)).list();
                if (entities == null || entities.size() == 0) return;
                for (int i = 0; i < entities.size(); i++) {
                    String url = entities.get(i).getUrl();
                    // Both the final file and any temporary file for the URL are deleted before
                    // the rows are removed.
                    File file = YDDownloadManager.Companion.getInstance().getFile(url, true);
                    File tmpFile = YDDownloadManager.Companion.getInstance().getTempFileWithUrl(url);
                    if (file != null) {
                        file.delete();
                    }
                    if (tmpFile != null && tmpFile.exists()) {
                        tmpFile.delete();
                    }
                }
                // All selected rows are deleted in one transaction after the file loop ends.
                downloadDao.deleteInTx(entities);
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Removes only the row whose primary key is this URL; files on disk are left in place.
     */
    public synchronized static void deleteByKey(String url) {
        DownloadEntityDao downloadDao = getDownloadDao();
        if (downloadDao != null) {
            try {
                downloadDao.deleteByKey(url);
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
    }
}
