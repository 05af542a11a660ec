/*
 * Festival refresh header settings kept in a named preference store and exposed as a process-wide
 * singleton. Setters fill in the schedule, image URLs and image size in memory, and commit
 * persists them only when they pass validation. downloadImages then fetches each missing image
 * into a local cache folder. shouldShowImage gates display on local paths, size, time window and a
 * per-day show count. The presenter reads the local paths and sizes to decode images and calls
 * increaseAndCommitShowCountOneDay after each successful show.
 */
package com.wellatro.news.ui.newslist.newstructure.channel.common.refreshcomponent.header;

import android.text.TextUtils;

import com.wellatro.news.common.util.StorageUtil;
import com.wellatro.news.preference.BaseConfig;
import com.wellatro.news.preference.GlobalConfig;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.yddownload.download.DownloadEntityBuilder;
import com.wellatro.yddownload.download.YDDownloadManager;

import java.io.File;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

public class FestivalRefreshHeaderConfig extends BaseConfig {
    /**
     * Every image is stored in this folder under a file name built from its URL's hash code, so
     * download and lookup must build names the same way.
     */
    private static final String LOCAL_PATH = StorageUtil.getImageCachePath() + File.separator + "static_image" + File.separator + "festival_refresh_header";
    private static final String KEY_MAX_SHOW_COUNT_ONE_DAY = "maxShowCountOneDay";
    private static final String KEY_SHOW_COUNT_ONE_DAY = "showCountOneDay";
    private static final String KEY_START_TIME = "startTime";
    private static final String KEY_END_TIME = "endTime";
    private static final String KEY_IMAGE_URL = "imageUrl";
    private static final String KEY_IMAGE_WIDTH = "imageWidth";
    private static final String KEY_IMAGE_HEIGHT = "imageHeight";
    private static final String KEY_DAY_OF_MONTH = "dayOfMonth";
    /**
     * At most this many URL positions of a setImageUrl call are examined.
     */
    private static final int MAX_IMAGE_URL_COUNT = 5;
    private static final int MAX_IMAGE_HEIGHT = 360;
    private static volatile FestivalRefreshHeaderConfig mInstance;

    /**
     * Only some fields are volatile; showCountOneDay, dayOfMonth and the collections are read and
     * written without synchronization.
     */
    private volatile int maxShowCountOneDay;
    private int showCountOneDay;
    private volatile long startTime;
    private volatile long endTime;
    private Set<String> imageUrls;
    private List<String> imageLocalPaths;
    private volatile int imageWidth;
    private volatile int imageHeight;
    private int dayOfMonth;

    public static FestivalRefreshHeaderConfig getInstance() {
        if (mInstance == null) {
            synchronized (FestivalRefreshHeaderConfig.class) {
                if (mInstance == null) {
                    mInstance = new FestivalRefreshHeaderConfig();
                }
            }
        }
        return mInstance;
    }

    private FestivalRefreshHeaderConfig() {
        super("festival_refresh_header");
        // State is reloaded from storage here. Defaults of zero leave isValidData and isSizeValid
        // false until real values are set.
        maxShowCountOneDay = getInt(KEY_MAX_SHOW_COUNT_ONE_DAY, 0);
        showCountOneDay = getInt(KEY_SHOW_COUNT_ONE_DAY, 0);
        startTime = getLong(KEY_START_TIME, 0);
        endTime = getLong(KEY_END_TIME, 0);
        imageUrls = getStringSet(KEY_IMAGE_URL, new HashSet<String>());
        imageWidth = getInt(KEY_IMAGE_WIDTH, 0);
        imageHeight = getInt(KEY_IMAGE_HEIGHT, 0);
        // Minus one never matches a real day of month, so the first hasShowMaxCount call resets
        // the daily count.
        dayOfMonth = getInt(KEY_DAY_OF_MONTH, -1);
        // The local path list is copy-on-write so that it can be iterated while another thread
        // replaces its contents.
        imageLocalPaths = new CopyOnWriteArrayList<>();
        for (String imageUrl : imageUrls) {
            imageLocalPaths.add(getImageLocalPath(imageUrl));
        }
    }

    public FestivalRefreshHeaderConfig setMaxShowCountOneDay(int maxShowCountOneDay) {
        this.maxShowCountOneDay = maxShowCountOneDay;
        return this;
    }

    public FestivalRefreshHeaderConfig setStartTime(long startTime) {
        // Input is in seconds and is stored in milliseconds; for example 60 becomes 60000, which
        // is then compared with System.currentTimeMillis.
        this.startTime = startTime * 1000;
        return this;
    }

    public FestivalRefreshHeaderConfig setEndTime(long endTime) {
        this.endTime = endTime * 1000;
        return this;
    }

    public FestivalRefreshHeaderConfig setImageUrl(String... imageUrls) {
        // Both collections are emptied even when the argument is null, so a null call removes
        // every image.
        this.imageUrls.clear();
        imageLocalPaths.clear();
        if (imageUrls != null) {
            // Positions are counted before empty strings are skipped. Seven URLs with an empty
            // first entry examine indexes 0 to 4 and keep four of them. Duplicates collapse in the
            // set.
            for (int i = 0; i < imageUrls.length && i != MAX_IMAGE_URL_COUNT; i++) {
                if (!TextUtils.isEmpty(imageUrls[i])) {
                    this.imageUrls.add(imageUrls[i]);
                }
            }
            for (String imageUrl : this.imageUrls) {
                imageLocalPaths.add(getImageLocalPath(imageUrl));
            }
        }
        return this;
    }

    public FestivalRefreshHeaderConfig setImageWidth(int imageWidth) {
        // The value is divided by three in integer math before conversion. For example 1080
        // becomes 360 dp and then pixels; 2 becomes 0, which fails isSizeValid.
        this.imageWidth = DensityUtil.dp2px(imageWidth / 3);
        return this;
    }

    public FestivalRefreshHeaderConfig setImageHeight(int imageHeight) {
        this.imageHeight = DensityUtil.dp2px(imageHeight / 3);
        return this;
    }

    public FestivalRefreshHeaderConfig commit() {
        // Invalid data is neither written nor cleared; the in-memory values still change, but
        // storage keeps the previous valid settings.
        if (!isValidData()) {
            return this;
        }
        edit().putInt(KEY_MAX_SHOW_COUNT_ONE_DAY, maxShowCountOneDay)
                .putLong(KEY_START_TIME, startTime)
                .putLong(KEY_END_TIME, endTime)
                .putStringSet(KEY_IMAGE_URL, imageUrls)
                .putInt(KEY_IMAGE_WIDTH, imageWidth)
                .putInt(KEY_IMAGE_HEIGHT, imageHeight)
                .apply();
        return this;
    }

    public void downloadImages() {
        if (!isValidData()) {
            return;
        }
        // Downloads run only when the global permission flag is granted.
        if (!GlobalConfig.getInstance().getAllowGxbPermission()) {
            return;
        }
        for (String imageUrl : imageUrls) {
            // Images already cached are not downloaded again.
            if (new File(getImageLocalPath(imageUrl)).exists()) {
                continue;
            }
            YDDownloadManager.Companion.getInstance().addTask(
                    new DownloadEntityBuilder()
                            .setUrl(imageUrl)
                            .setPath(LOCAL_PATH)
                            .setName(String.valueOf(imageUrl.hashCode()))
                            .absolutePath(true)
                            .build(), null);
        }
    }

    // hash may conflict, but the probability is very low
    private String getImageLocalPath(String imageUrl) {
        return LOCAL_PATH + File.separator + imageUrl.hashCode();
    }

    private boolean isValidData() {
        // The window must end strictly after it starts; equal times are rejected.
        if (endTime <= startTime) {
            return false;
        }
        if (imageUrls.isEmpty()) {
            return false;
        }
        if (!isSizeValid()) {
            return false;
        }
        return true;
    }

    private boolean isSizeValid() {
        // Height must be positive and at most 120 dp in pixels. Width must be positive and no
        // larger than the longer screen side, so a landscape-width image is still accepted.
        return imageWidth > 0 && imageHeight > 0 && imageHeight <= DensityUtil.dp2px(120.0F) && imageWidth <= Math.max(DensityUtil.getScreenWidth(), DensityUtil.getScreenHeight());
    }

    public void increaseAndCommitShowCountOneDay() {
        // A daily maximum of zero means unlimited, so no count is recorded.
        if (maxShowCountOneDay == 0) return;
        // The stored day is written with the count so that a restart keeps counting the same day.
        edit().putInt(KEY_DAY_OF_MONTH, dayOfMonth)
                .putInt(KEY_SHOW_COUNT_ONE_DAY, ++showCountOneDay)
                .apply();
    }

    public boolean shouldShowImage() {
        // The cheaper checks run first. hasShowMaxCount runs last because it may write to storage
        // when the day changes.
        return !imageLocalPaths.isEmpty() && isSizeValid()
                && !isExpired()
                && isScheduled()
                && !hasShowMaxCount();
    }

    public boolean isExpired() {
        return System.currentTimeMillis() > endTime;
    }

    public boolean isScheduled() {
        return System.currentTimeMillis() >= startTime;
    }

    public boolean hasShowMaxCount() {
        if (maxShowCountOneDay == 0) {
            return false;
        }
        // Only the day of month is compared, and a mismatch resets the counter in memory and in
        // storage.
        int today = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
        if (dayOfMonth != today) {
            dayOfMonth = today;
            showCountOneDay = 0;
            edit().putInt(KEY_DAY_OF_MONTH, dayOfMonth)
                    .putInt(KEY_SHOW_COUNT_ONE_DAY, showCountOneDay)
                    .apply();
        }
        // With a maximum of 3, counts 0 to 2 still allow a show, and 3 blocks it.
        return showCountOneDay >= maxShowCountOneDay;
    }

    public List<String> getImageLocalPaths() {
        // The live list is returned, so callers see later setImageUrl changes.
        return imageLocalPaths;
    }

    public int getMaxShowCountOneDay() {
        return maxShowCountOneDay;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public int getImageWidth() {
        return imageWidth;
    }

    public int getImageHeight() {
        return imageHeight;
    }
}
