/*
 * Opens a video card's target either in the installed video app or in the in-app web view, and
 * submits view and click reports. The card overload picks the inline h5 and urlAndroid pair when
 * isInline is set and falls back to the card's plain fields for whichever is empty. The string
 * overload then routes by whether package com.youku.phone is installed. Every open path, success
 * or failure, reaches the caller through dispatchEvent, which skips a null listener.
 */
package com.wellatro.news.video.youku;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.wellatro.news.ui.BaseActivity;
import com.wellatro.news.ui.content.YdWebViewActivity;
import com.wellatro.news.ui.newslist.data.YoukuVideoCard;
import com.wellatro.news.util.LogUtils;
import com.wellatro.news.util.ScanAppUtil;
import com.wellatro.report.Report;

public class YouKuManager {
    public static final String TAG = YouKuManager.class.getSimpleName();
    public static YouKuManager youKuManager = null;

    public void openYouKuAction(Context context, YoukuVideoCard youkuCard, YouKuActionListener listener, boolean isInline) {
        if (youkuCard == null) {
            dispatchEvent(listener, false, "youkuCard is null");
            return;
        }
        String h5;
        String urlAndroid;
        if (isInline) {
            h5 = youkuCard.h5_inline;
            urlAndroid = youkuCard.urlAndroid_inline;
        } else {
            h5 = null;
            urlAndroid = null;
        }
        // Empty inline values, and both values when isInline is false, fall back to the plain
        // fields; an empty h5_inline with a set urlAndroid_inline yields h5 from h5 and the inline
        // app URL.
        if (TextUtils.isEmpty(h5)) {
            h5 = youkuCard.h5;
        }
        if (TextUtils.isEmpty(urlAndroid)) {
            urlAndroid = youkuCard.urlAndroid;
        }
        // Only the both-empty case fails here; with one value set, the install check still decides
        // which of the two gets used.
        if (TextUtils.isEmpty(h5) && TextUtils.isEmpty(urlAndroid)) {
            dispatchEvent(listener, false, "h5 or urlAndroid is null");
            return;
        }
        openYouKuAction(context, h5, urlAndroid, youkuCard.title, listener);
    }

    public void openYouKuAction(Context context, String h5, String urlAndroid, String title, YouKuActionListener listener) {
        if (ScanAppUtil.isPackageInstalled("com.youku.phone")) {
            openYouKuByApp(context, urlAndroid, listener);
        } else {
            openYouKuByWebView(context, h5, title, listener);
        }
    }

    public void openYouKuByWebView(Context context, String h5, String title, YouKuActionListener listener) {
        if (h5.indexOf("http") != 0) {
            h5 = "https://" + h5;
        }
        // Success is dispatched whether or not the context was a BaseActivity and the page
        // actually launched.
        if (context instanceof BaseActivity) {
            YdWebViewActivity.launchActivity((Activity) context, title, true, h5);
        }
        dispatchEvent(listener, true, "open_youku_from_h5");
        LogUtils.d(TAG, "openYouKuByWebView:" + h5);
    }

    public void openYouKuByApp(Context context, String urlAndroid, YouKuActionListener listener) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(urlAndroid));
            // NEW_TASK lets startActivity work when the context is not an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            dispatchEvent(listener, true, "open_youku_from_app");
            LogUtils.d(TAG, "openYouKuByApp:" + urlAndroid);
        } catch (Exception e) {
            // Any failure, such as no activity handling the URI, is reported with the exception
            // message appended.
            dispatchEvent(listener, false, "openYouKuByAppError" + e.getMessage());
        }
    }

    public void reportYouKuView(String title, String videoUrl) {
        try {
            ContentValues values = new ContentValues(1);
            values.put("title", title);
            // Exceptions from building or submitting the report are swallowed; the video URL
            // serves as the document id.
            new Report.Builder(3186)
                    .page(154)
                    .docId(videoUrl)
                    .extraParams(values)
                    .submit();
        } catch (Exception e) {
        }
    }

    public void reportYouKuClick(String title, String videoUrl, boolean isYoukuInstalled) {
        try {
            ContentValues values = new ContentValues(2);
            values.put("title", title);
            // Records the path the click takes, app when the caller says the app is installed and
            // h5 otherwise.
            values.put("open_detail", isYoukuInstalled ? "app" : "h5");
            new Report.Builder(3187)
                    .page(154)
                    .docId(videoUrl)
                    .extraParams(values)
                    .submit();
        } catch (Exception e) {
        }
    }

    public static YouKuManager getInstance() {
        if (youKuManager == null) {
            synchronized (YouKuManager.class) {
                if (youKuManager == null) {
                    youKuManager = new YouKuManager();
                }
            }
        }
        return youKuManager;
    }

    public final void dispatchEvent(YouKuActionListener listener, boolean isSucc, String msg) {
        if (listener != null) {
            listener.onClick(isSucc, msg);
        }
    }

    public interface YouKuActionListener {
        void onClick(boolean isSucc, String msg);
    }
}
