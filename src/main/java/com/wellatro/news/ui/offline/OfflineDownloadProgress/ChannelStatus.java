/*
 * Tracks one channel's offline download stage and turns it into a 0 to 100 percentage. The list
 * comes first, then the content, then the images if they are wanted, and images fill the last 75
 * points.
 */
package com.wellatro.news.ui.offline.OfflineDownloadProgress;

import com.wellatro.news.util.Log;

/**
 * Description: ChannelStatus用于描述一个频道下载的进度，细节包括：是否下载了list、content或是
 * 需要下载图片，如果需要下载图片，多少需要下载，多少已下载
 */
public class ChannelStatus {
    public boolean mListDownloaded = false;
    public boolean mContentDownloaded = false;
    public boolean mImagesNeeded;
    public int mTotalImages;
    public volatile int mUnFinishedImages;

    public ChannelStatus(boolean imageNeeded) {
        mImagesNeeded = imageNeeded;
        if (mImagesNeeded) {
            // Equal totals give an image share of zero, so progress stays at 25 after content
            // until the real counts are set.
            mTotalImages = 10000;
            mUnFinishedImages = 10000;
        }
    }

    public int getProgress() {
        if (!mListDownloaded) {
            return 0;
        } else if (mListDownloaded && !mContentDownloaded) {
            // Before content arrives, image-enabled channels report 10 and text-only ones report
            // 40.
            return mImagesNeeded ? 10 : 40;
        } else if (mContentDownloaded) {
            if (!mImagesNeeded) {
                return 100;
            } else {
                // 考虑图片和文字的权重，数量有差异的情况；图片占75%
                if (mTotalImages == 0) {
                    return 100;
                } else {
                    Log.d("OfflineDebugger", "notD: " + String.valueOf(mUnFinishedImages) + ", all: " + String.valueOf(mTotalImages));
                    // Example: with 40 of 100 images unfinished, (60/100)*75 = 45, plus 25 gives
                    // 70. The clamp below caps the result at 100 when the unfinished count is
                    // negative.
                    int progress = (int) ((float) (mTotalImages - mUnFinishedImages) / mTotalImages * 75) + 25;
                    return progress > 100 ? 100 : progress;
                }
            }
        }
        return 0;
    }
}
