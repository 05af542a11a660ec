/*
 * Declares app-level operations behind the ApiService type, grouped around text view HTML and link
 * handling, app info reporting and fetching, plugin download, login bookkeeping and sign-off, and
 * preserved message and channel access.
 */
package com.wellatro.common_business.api;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.style.URLSpan;
import android.widget.TextView;

import com.wellatro.beehive.api.ApiService;

import org.json.JSONObject;

public interface AppApiService extends ApiService {

    /**
     * Set the text view with html string.
     * Enable url click listener.
     * @param tv
     * @param context
     */
    void setTextViewHTML(TextView tv, Context context);

    void sendAppInfo(boolean reportNow);

    void getInfo(final OnGetInfo listener);

    /**
     * 下载插件
     */
    void downloadPlugin(String pluginName);

    /**
     * Callback for getInfo that reports only success or failure, with no payload.
     */
    interface OnGetInfo {
        void onSuccess();
        void onFail();
    }

    void saveLoginLastOperationTime();

    void doSignOff(Context context);

    void parseAccountExtraData(JSONObject resultJson, int loginType);

    void dealPreservedMessage();

    void setHyperClickListener(TextView tv, SpannableStringBuilder ssb, URLSpan urlSpan);

    String getPreservedChannel();

    boolean isUserGuideActivity(Context context);
}
