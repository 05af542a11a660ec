package com.wellatro.news.util;

import android.database.Cursor;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.wellatro.news.thread.ThreadUtils;
import com.wellatro.news.ui.publishjoke.gallerywall.LocalFolderData;
import com.wellatro.news.ui.publishjoke.gallerywall.LocalMediaData;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 从图片中获取地址信息
 */
public final class LocationFromImageCache {

    public static final LocationFromImageCache INSTANCE = new LocationFromImageCache();
    private static final int SCAN_FINISH = 563;
    /**
     * -999 lies outside both valid ranges, so hasnotLocation() stays true until a photo with GPS
     * tags has been read.
     */
    public double longitude = -999, latitude = -999;
    public final Map<String, LocalFolderData> mDirectoryFilesMap = new HashMap<>();
    public final ScanHandler mHandler = new ScanHandler(this);

    public static LocationFromImageCache getInstance() {
        return INSTANCE;
    }

    /**
     * True when either coordinate is outside the ranges longitude -180..180 and latitude -90..90,
     * which includes the -999 start values.
     */
    public boolean hasnotLocation() {
        return longitude > 180 || longitude < -180 || latitude > 90 || latitude < -90;
    }

    public final void scanImages() {
        final Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        // The first element is the selection clause; the next two fill its two placeholders.
        final String[] selectionArgs = {MediaStore.Images.Media.MIME_TYPE + "=? or "
                + MediaStore.Images.Media.MIME_TYPE + "=?", "image/jpeg", "image/tiff"};

        ThreadUtils.exec(new Runnable() {
            @Override
            public void run() {
                Cursor cursor = ContextUtil.getContext().getContentResolver().query(uri, null, selectionArgs[0],
                        new String[]{selectionArgs[1], selectionArgs[2]}, MediaStore.Images.Media.DATE_MODIFIED + " DESC");
                // A null cursor still posts SCAN_FINISH, so a registered observer is told the scan
                // ended.
                if (cursor == null) {
                    mHandler.sendEmptyMessage(SCAN_FINISH);
                    return;
                }

                // Tracks the folder with the most pictures. The comparison is strictly greater, so
                // on a tie the folder that reached that count first is kept.
                String mMaxPicCountDirectory = "";
                int mMaxPicCount = 0;
                while (cursor.moveToNext()) {
                    String filePath = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
                    long fileSize = cursor.getInt(cursor.getColumnIndex(MediaStore.Images.Media.SIZE));
                    String fileName = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DISPLAY_NAME));

                    File parentFile = new File(filePath).getParentFile();
                    if (parentFile == null) {
                        continue;
                    }

                    String directory = parentFile.getAbsolutePath();
                    LocalFolderData localFolderData = mDirectoryFilesMap.get(directory);
                    // Entries are never removed, so a second scan adds its files to the folders
                    // built by the first.
                    if (localFolderData == null) {
                        localFolderData = new LocalFolderData(directory);
                        mDirectoryFilesMap.put(directory, localFolderData);
                    }

                    int fileId = cursor.getInt(cursor.getColumnIndex(MediaStore.Images.Media._ID));
                    Uri picUri = Uri.parse(uri + File.separator + fileId);

                    LocalMediaData localMediaData = new LocalMediaData(picUri, fileName,
                            filePath, fileSize, 273);

                    localFolderData.addLocalMediaData(localMediaData);
                    int size = localFolderData.getPicCount();
                    if (size > mMaxPicCount) {
                        mMaxPicCount = size;
                        mMaxPicCountDirectory = directory;
                    }
                }
                cursor.close();

                // If no picture was found, the directory is "" and has no map entry. In that case,
                // and when no file in the folder has GPS tags, no SCAN_FINISH is posted.
                tryToGetLocationFromImage(mMaxPicCountDirectory);
            }
        });
    }

    /**
     * Runs on the scan thread. Files keep the cursor's DATE_MODIFIED DESC order, so the newest
     * photo with GPS tags in the biggest folder wins and the loop stops there.
     */
    public final void tryToGetLocationFromImage(String mMaxPicCountDirectory) {
        LocalFolderData folderData = mDirectoryFilesMap.get(mMaxPicCountDirectory);
        if (folderData == null) {
            return;
        }
        List<LocalMediaData> localMediaDatas = folderData.getLocalMediaDataList();
        if (localMediaDatas == null || localMediaDatas.isEmpty()) {
            return;
        }
        for (LocalMediaData localMediaData : localMediaDatas) {
            if (localMediaData != null && getLocation(localMediaData.filePath)) {
                mHandler.sendEmptyMessage(SCAN_FINISH);
                return;
            }
        }
    }

    /**
     * 读取照片中的经纬度数据
     *
     * @param filePath 文件路径
     */
    public final boolean getLocation(String filePath) {
        ExifInterface exifInterface;
        try {
            exifInterface = new ExifInterface(filePath);

            String gpsLatitude = exifInterface.getAttribute(ExifInterface.TAG_GPS_LATITUDE);
            String gpsLatitudeRef = exifInterface.getAttribute(ExifInterface.TAG_GPS_LATITUDE_REF);
            String gpsLongitudeRef = exifInterface.getAttribute(ExifInterface.TAG_GPS_LONGITUDE_REF);
            String gpsLongitude = exifInterface.getAttribute(ExifInterface.TAG_GPS_LONGITUDE);
            // Coordinates change only when all four tags are present; otherwise the previous
            // values stay.
            if (!TextUtils.isEmpty(gpsLatitude) && !TextUtils.isEmpty(gpsLatitudeRef) && !TextUtils.isEmpty(gpsLongitude) && !TextUtils.isEmpty(gpsLongitudeRef)) {
                // "S" latitudes and "W" longitudes become negative.
                latitude = score2dimensionality(gpsLatitude) * (TextUtils.equals(gpsLatitudeRef, "S") ? -1 : 1);
                longitude = score2dimensionality(gpsLongitude) * (TextUtils.equals(gpsLongitudeRef, "W") ? -1 : 1);
                return true;
            }
        } catch (IOException e) {
            LogUtils.printStackTrace(e);
        }
        return false;
    }

    /**
     * 将度/分/秒格式的string转成double
     */
    public static double score2dimensionality(String dimen) {
        double result = 0;
        if (dimen == null) {
            return result;
        }

        // Expects EXIF rationals for degrees, minutes and seconds. Each part is divided by 60^i.
        // For example, "39/1,54/1,3000/100" gives 39 + 54/60 + 30/3600 = 39.9083.
        String[] split = dimen.split(",");
        for (int i = 0; i < split.length; i++) {
            String[] s = split[i].split("/");
            double v = Double.parseDouble(s[0]) / Double.parseDouble(s[1]);
            result += (v / StrictMath.pow(60.0, i));
        }
        return result;
    }

    public interface LocationFromImageObserver {
        void onLocationChanged();
    }

    public WeakReference<LocationFromImageObserver> weakReference;

    /**
     * A null observer is ignored and no scan starts. Each call replaces the previous observer and
     * starts a new scan.
     */
    public void registerAsWeakReference(LocationFromImageObserver observer) {
        if (observer == null) {
            return;
        }
        weakReference = new WeakReference<>(observer);

        scanImages();
    }

    public double getLongitude() {
        return longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    /**
     * The observer is held weakly, so the notice is dropped once it has been collected.
     */
    public final void afterScan() {
        LocationFromImageObserver observer = weakReference.get();
        if (observer != null) {
            observer.onLocationChanged();
        }
    }

    /**
     * Created with the default Handler constructor, so it binds to the Looper of the thread that
     * first loads this class. It holds the cache weakly.
     */
    public static class ScanHandler extends Handler {
        public final WeakReference<LocationFromImageCache> mRef;

        public ScanHandler(LocationFromImageCache ref) {
            mRef = new WeakReference<>(ref);
        }

        @Override
        public void handleMessage(Message msg) {
            LocationFromImageCache cache;
            if (msg.what == SCAN_FINISH && (cache = mRef.get()) != null) {
                cache.afterScan();
            }
        }
    }


}
