package com.wellatro.news.util;

import com.wellatro.news.ImageLoaderMgr;
import com.wellatro.news.thread.ThreadUtils;

/**
 * Housekeeping of the image module.
 */
public class ImageModuleUtils {

    /**
     * Empties the images' disk cache on a worker thread, since the image library won't do it on
     * the main thread.
     */
    public static void clearImageDiskCache() {
        ThreadUtils.exec(new Runnable() {
            @Override
            public void run() {
                ImageLoaderMgr.getInstance().clearDiskCache();
            }
        });
    }
}
