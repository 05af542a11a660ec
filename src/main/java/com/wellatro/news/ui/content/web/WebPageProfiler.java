/*
 * Collects timings for one content page load and logs them. startFetchContent and
 * fetchContentCompleted bracket the content fetch, onPageStarted stamps the first page start,
 * saveLoadPageTime stores navigation timing split into DNS, connect, TTFB, base page and front
 * end, and reportData writes the results to the log. A value of -1 in the millisecond fields means
 * that step has not been recorded.
 */
package com.wellatro.news.ui.content.web;

import androidx.annotation.Nullable;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.content.ContentContainer;
import com.wellatro.news.util.Log;

import java.net.URL;

public class WebPageProfiler {
    public static final String TAG = "WebPageProfiler";
    public long mFetchTimeStart = -1; //单位毫秒
    public long mFetchContentTime = -1; //单位毫秒
    public long mPageStartTime = -1; //单位毫秒

    // 统计各页面加载耗时
    public int mDns, mConnect, mTtfb, mBasePage, mFrontEnd;
    public URL mURL;

    public void startFetchContent() {
        mFetchTimeStart = System.currentTimeMillis();
        Log.d(TAG, "Fetch fetchCardContent:" + mFetchTimeStart);
    }

    public void fetchContentCompleted() {
        // Duration in ms since startFetchContent; a start at 1000 and a call at 1350 give 350.
        mFetchContentTime = System.currentTimeMillis() - mFetchTimeStart;
    }

    public void reportData(ContentContainer contentView, @Nullable Card newsData) {
        if (newsData == null) {
            return;
        }

        int contentLoadFrom = contentView.mContentType;
        // Only mContentType 0 is measured; other content types log a skip message.
        if (contentLoadFrom == 0) {
            boolean isNormalContent = newsData.mediaType == 0;

            // A start of -1 means no fetch was started, which is logged as a cache hit; if
            // fetchContentCompleted was never called, the time up to this report is used.
            if (mFetchTimeStart == -1) {
                Log.d(TAG, "Fetch data from cache.");
            } else {
                if (mFetchContentTime == -1) {
                    mFetchContentTime = System.currentTimeMillis() - mFetchTimeStart;
                }
                Log.d(TAG, "Fetch time = " + mFetchContentTime + "ms.");
            }
            WebViewCard.WebPageData pageData = contentView.getWebPageLoadData();
            if (pageData != null) {
                Log.d(TAG, "load duration = " + pageData.pageLoadDuration + ", isSuccessful = " + pageData.pageLoadSuccessful);
            }

            // Navigation timing is logged only for cards whose mediaType is not 0.
            if (!isNormalContent) {
                logNavigationTimingData(mURL, mDns, mConnect, mTtfb, mBasePage, mFrontEnd);
            }
        } else {
            Log.d(TAG, "No need to send measure data.");
        }
    }

    public void onPageStarted() {
        // Later calls keep the first start time, so repeated page starts do not move it.
        if (mPageStartTime == -1) {
            mPageStartTime = System.currentTimeMillis();
        }
        Log.d(TAG, "onPageStarted");
    }

    public void saveLoadPageTime(URL url, int dns, int connect, int ttfb, int basepage, int frontend) {
        mURL = url;
        this.mDns = dns;
        this.mConnect = connect;
        this.mTtfb = ttfb;
        this.mBasePage = basepage;
        this.mFrontEnd = frontend;
    }

    public final void logNavigationTimingData(URL mURL, int mDns, int mConnect, int mTtfb, int mBasePage, int mFrontEnd) {
        StringBuilder sb = new StringBuilder();
        sb.append("(dns:" + mDns);
        sb.append(", connect = " + mConnect);
        sb.append(", ttfb = " + mTtfb);
        sb.append(", basePage = " + mBasePage);
        sb.append(", frontEnd = " + mFrontEnd);
        if (mURL != null) {
            sb.append(", host = " + mURL.getHost());
            sb.append(", path = " + mURL.getPath());
            sb.append(")");
        }
        Log.d(TAG, sb.toString());
    }
}
