/*
 * Supplies the settings that a file-backed save-and-retry manager reads: the base cache path where
 * saved requests go, two lists of API path fragments, and a retry limit of 20. A single lazily
 * created instance is shared. Each list getter wraps one of the public static arrays without
 * copying it, so reassigning an array element later changes what the lists show.
 */
package com.wellatro.news.api.network;

import com.wellatro.network.error.retry.FileRequestSaveAndRetryManager;
import com.wellatro.news.common.util.StorageUtil;

import java.util.Arrays;
import java.util.List;

public class YdFileRequestSaveAndRetryConfig implements FileRequestSaveAndRetryManager.FileRequestSaveAndRetryConfig {
    /**
     * Volatile, so that a thread passing the unlocked null check in getInstance sees a fully
     * constructed object.
     */
    public static volatile YdFileRequestSaveAndRetryConfig mInstance;
    public static String[] retryWhiteList = new String[]{
            "interact/like-news",
            "interact/dislike-news",
            "proxy/feedback",
            "ads/upload-lingxi-log",
            "ads/upload-xiaomi-log",
            "ads/upload-appx-log"
    };
    public static String[] retryClearPreviousWhiteList = new String[]{
            "push/bind_huawei_push_token",
            "push/bind_honor_push_token",
            "push/bind_umeng_push_token",
            "push/bind_umeng_push_token",
            "push/bind_xiaomi_push_token"};

    public static YdFileRequestSaveAndRetryConfig getInstance() {
        if (mInstance == null) {
            synchronized (YdFileRequestSaveAndRetryConfig.class) {
                // The second check inside the lock stops two threads that both passed the first
                // check from creating two instances.
                if (mInstance == null) {
                    mInstance = new YdFileRequestSaveAndRetryConfig();
                }
            }
        }
        return mInstance;
    }

    @Override
    public String getFileDir() {
        return StorageUtil.getBaseCachePath();
    }

    @Override
    public List<String> getRetryRequestWhiteList() {
        return Arrays.asList(retryWhiteList);
    }

    @Override
    public List<String> getUniqueRetryRequestWhiteList() {
        return Arrays.asList(retryClearPreviousWhiteList);
    }

    @Override
    public int getMaxRetryCount() {
        return 20;
    }
}
