/*
 * Holds process-wide promotion state (enabled flag, bind flag, own invite code) and the entry
 * points into the promotion web pages. The setters are plain static writes, except that
 * setJiliEnabled posts a JiliEnableChangeEvent when the value actually changes. Each go*Page
 * method passes through the hasAccount() gate before its *Inner method builds a URL with query
 * parameters and launches HipuWebViewActivity. toastError turns a throwable into a user-facing
 * message.
 */
package com.wellatro.news.ui.huodong.jili;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.wellatro.network.exception.ApiException;
import com.wellatro.news.HipuConstants;
import com.wellatro.news.common.util.ToastUtils;
import com.wellatro.news.data.card.News;
import com.wellatro.news.event.ui.JiliEnableChangeEvent;
import com.wellatro.news.thread.ThreadUtils;
import com.wellatro.news.ui.content.HipuWebViewActivity;
import com.wellatro.news.ui.guide.LightLoginActivity;
import com.wellatro.news.ui.guide.NormalLoginPosition;
import com.wellatro.news.ui.guide.OnLoginStateListener;
import com.wellatro.news.ui.huodong.widget.webdialog.WebDialog;
import com.wellatro.news.ui.share2.business.DefaultShareListener;
import com.wellatro.news.ui.share2.business.adapter.UrlShareDataAdapter;
import com.wellatro.news.util.ContextUtil;
import com.wellatro.share2.YdShare;
import com.wellatro.share2.YdSocialMedia;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class JiliUtil {
    /**
     * The page URLs are formed at class initialisation by appending fixed paths to
     * HipuConstants.H5_PAGE_SERVER.
     */
    public static final String BASE_URL = HipuConstants.H5_PAGE_SERVER;
    public static final String JILI_FEED_DIALOG = BASE_URL + "/app/promotion-pop";
    public static final String JILI_CHECKIN_PAGE = BASE_URL + "/app/promotion";
    public static final String JILI_INVITE_PAGE = BASE_URL + "/app/promotion/invite";
    public static final String JILI_SHARE_INVITE_PAGE = BASE_URL + "/app/promotion/inviteShare";
    /**
     * These statics start as false, false and null until their setters run. With inviteCode still
     * null, AcceptInviteActivity's self-invite check compares the incoming code against null.
     */
    public static boolean bindInviteCode;

    public static boolean JiliEnabled;
    public static String inviteCode;

    public static boolean isJiliEnabled() {
        return JiliEnabled;
    }

    public static void setJiliEnabled(boolean JiliEnabled) {
        // XOR is true only when the old and new values differ, so setting the same value twice
        // posts nothing. The event is posted before the field is written, so a subscriber
        // delivered synchronously that calls isJiliEnabled() sees the old value, while
        // event.enable carries the new one.
        if (JiliUtil.JiliEnabled ^ JiliEnabled) {
            EventBus.getDefault().post(new JiliEnableChangeEvent(JiliEnabled));
        }
        JiliUtil.JiliEnabled = JiliEnabled;
    }

    public static boolean isBindInviteCode() {
        return bindInviteCode;
    }

    public static void setBindInviteCode(boolean bindInviteCode) {
        JiliUtil.bindInviteCode = bindInviteCode;
    }

    public static String getInviteCode() {
        return inviteCode;
    }

    public static void setInviteCode(String inviteCode) {
        JiliUtil.inviteCode = inviteCode;
    }

    /**
     * Returns whether the dialog was shown. Nothing happens while the promotion is disabled.
     */
    public static boolean showFeedJiliDialog(Context context) {
        if (isJiliEnabled()) {
            WebDialog webDialog = new WebDialog(context, "other");
            webDialog.show(JILI_FEED_DIALOG);
            return true;
        }
        return false;
    }

    public static void goJiliPage(final Context context, final String entrance) {
        if (!hasAccount()) {
            LightLoginActivity.launchActivityWithListener(context, new OnLoginStateListener() {
                        @Override
                        public void onLoginSuccess(Intent loginDataIntent) {
                            goJiliPageInner(context, entrance);
                        }

                        @Override
                        public void onLoginCancel() {

                        }
                    }, 113,
                    NormalLoginPosition.LOCAL_GO_JILI_PAGE);
        } else {
            goJiliPageInner(context, entrance);

        }
    }

    public static void goJiliPageInner(Context context, String entrance) {
        String url = JILI_CHECKIN_PAGE;
        // For example, entrance "buoy" gives JILI_CHECKIN_PAGE + "?entrance=buoy", while a null or
        // empty entrance leaves the bare URL.
        if (!TextUtils.isEmpty(entrance)) {
            url = Uri.parse(url).buildUpon().appendQueryParameter("entrance", entrance).build().toString();
        }
        HipuWebViewActivity.launch(new HipuWebViewActivity.IntentBuilder(context)
                .url(url)
                .build());
    }

    public static void shareInvitePage(final Activity activity, News news, final YdSocialMedia socialMedia) {
        String url = Uri.parse(JiliUtil.JILI_SHARE_INVITE_PAGE)
                .buildUpon().appendQueryParameter("invitation_code", getInviteCode())
                .build().toString();
        // news must be non-null, since its title and summary are read here on the calling thread.
        final UrlShareDataAdapter shareDataAdapter = new UrlShareDataAdapter(news.title,
                news.summary, url, 2131232428);
        // Only the share call is deferred through ThreadUtils.post2UI. The URL and adapter are
        // built before that.
        ThreadUtils.post2UI(new Runnable() {
            @Override
            public void run() {
                YdShare.getInstance().share(activity, shareDataAdapter.getWeiXinShareData(socialMedia), socialMedia, new DefaultShareListener(activity, shareDataAdapter, socialMedia, false));
            }
        });
    }

    public static void goInvitePage(final Context context, final String inviteCode, @Nullable final String entrance) {
        if (!hasAccount()) {
            LightLoginActivity.launchActivityWithListener(context, new OnLoginStateListener() {
                        @Override
                        public void onLoginSuccess(Intent loginDataIntent) {
                            goInvitePageInner(context, inviteCode, entrance);
                        }

                        @Override
                        public void onLoginCancel() {

                        }
                    }, 113,
                    NormalLoginPosition.LOCAL_GO_INVITE_PAGE);
        } else {
            goInvitePageInner(context, inviteCode, entrance);

        }
    }

    public static boolean hasAccount() {
        // Returns true unconditionally, so each go*Page method calls its Inner method directly and
        // the login branch is not taken.
        return true;
    }

    public static void goInvitePageInner(Context context, String inviteCode, @Nullable String entrance) {
        String url = JILI_INVITE_PAGE;
        // Each parameter is appended only when non-empty, re-parsing the current URL each time.
        // For example, code "ABC" with entrance "x" gives JILI_INVITE_PAGE +
        // "?invitation_code=ABC&entrance=x".
        if (!TextUtils.isEmpty(inviteCode)) {
            url = Uri.parse(url).buildUpon().appendQueryParameter("invitation_code", inviteCode).build().toString();
        }
        if (!TextUtils.isEmpty(entrance)) {
            url = Uri.parse(url).buildUpon().appendQueryParameter("entrance", entrance).build().toString();
        }
        HipuWebViewActivity.launch(new HipuWebViewActivity.IntentBuilder(context)
                .url(url)
                .build());
    }

    public static void goWalletPage(final Context context) {
        if (!hasAccount()) {
            LightLoginActivity.launchActivityWithListener(context, new OnLoginStateListener() {
                        @Override
                        public void onLoginSuccess(Intent loginDataIntent) {
                            goWalletPageInner(context);
                        }

                        @Override
                        public void onLoginCancel() {

                        }
                    }, 113,
                    NormalLoginPosition.LOCAL_GO_INVITE_PAGE);
        } else {
            goWalletPageInner(context);

        }
    }

    public static void goWalletPageInner(Context context) {
        String url = "http://m.portal.example/hybrid/wallet/index";
        if (!TextUtils.isEmpty(inviteCode)) {
            url = Uri.parse(url).buildUpon()
                    .build().toString();
        }
        // The wallet page is the only one here opened with a transparent toolbar.
        HipuWebViewActivity.launch(new HipuWebViewActivity.IntentBuilder(context)
                .url(url)
                .toolbarType("transparent")
                .build());
    }

    public static void toastError(Throwable throwable) {
        // A non-empty getMessage() wins. Otherwise the text falls back to "出错啦", or to "出错啦-" plus
        // the code for an ApiException.
        String errorMessage = throwable != null ? throwable.getMessage() : null;
        if (TextUtils.isEmpty(errorMessage)) {
            errorMessage = "出错啦";
            if (throwable instanceof ApiException) {
                ApiException apiException = (ApiException) throwable;
                errorMessage = "出错啦-" + apiException.errorCode;
                String content = apiException.content;
                try {
                    // A non-empty "error" field in the JSON content replaces the fallback. Null or
                    // non-JSON content throws here and is swallowed, so an ApiException with code
                    // 500 and content "oops" shows "出错啦-500", while content {"error":"x"} shows
                    // "x".
                    JSONObject jsonObject = new JSONObject(content);
                    String error = jsonObject.optString("error");
                    if (!TextUtils.isEmpty(error)) {
                        errorMessage = error;
                    }
                } catch (Exception e) {

                }
            }
        }
        ToastUtils.showShort(ContextUtil.getContext(), errorMessage);
    }
}
