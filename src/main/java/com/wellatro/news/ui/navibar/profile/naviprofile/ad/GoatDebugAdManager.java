/*
 * Fetches a debug ad for a parsed GoatDebugAdRoute and publishes the result to
 * NaviProfileDataCache, where the profile list picks it up. requestDebugAd checks the route,
 * cancels any request still running, and clears the cached ad. It then sends an HTTPS GET and the
 * token as the Authorization header. The URL keeps the link's own query minus the device keys and
 * adds fresh device values. Replies are handled on the main thread: success stores the parsed ad,
 * while a non-zero code or an error clears the cache and shows a toast. The one shared instance
 * keeps the current Disposable, so only the latest request stores a result.
 */
package com.wellatro.news.ui.navibar.profile.naviprofile.ad;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.wellatro.apidatasource.api.GeneralApi;
import com.wellatro.network.ApiGenerator;
import com.wellatro.news.ui.navibar.profile.naviprofile.NaviProfileDataCache;
import com.wellatro.news.util.ContextUtil;
import com.wellatro.news.util.DeviceInfoUtil;
import com.wellatro.news.util.LogUtils;
import com.wellatro.news.util.NetworkInfoUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

public final class GoatDebugAdManager {
    /**
     * Query names dropped from the source link, matched in lower case. Seven are re-added from the
     * device. "token" is never re-added, so the token leaves the URL and travels only in the
     * header.
     */
    public static final Set<String> DEVICE_PARAM_KEYS = new HashSet<>(Arrays.asList(
            "ip", "oaid", "androidid", "model", "make", "osv", "ua", "token"));

    /**
     * Volatile so the double-checked lazy creation in getInstance never hands out a half-built
     * instance.
     */
    public static volatile GoatDebugAdManager instance;

    /**
     * Subscription of the request in flight, replaced on every call; access goes through the
     * synchronized requestDebugAd.
     */
    public Disposable requestDisposable;

    public static GoatDebugAdManager getInstance() {
        if (instance == null) {
            synchronized (GoatDebugAdManager.class) {
                if (instance == null) {
                    instance = new GoatDebugAdManager();
                }
            }
        }
        return instance;
    }

    /**
     * Synchronized so two quick calls cannot both keep a live subscription and race to write the
     * cache.
     */
    public synchronized void requestDebugAd(final GoatDebugAdRoute route) {
        // A route without track id or token still clears any ad shown before, so the page never
        // keeps a stale ad.
        if (route == null || TextUtils.isEmpty(route.getTrackId()) || TextUtils.isEmpty(route.getToken())) {
            NaviProfileDataCache.getInstance().setGoatDebugAd(null);
            return;
        }

        // Disposing the earlier request keeps its late response from overwriting the ad of the
        // newer route.
        if (requestDisposable != null && !requestDisposable.isDisposed()) {
            requestDisposable.dispose();
        }
        // Cleared before sending so the old ad disappears while the new one loads.
        NaviProfileDataCache.getInstance().setGoatDebugAd(null);

        String url = buildDebugUrl(route);
        LogUtils.d("GoatDebugAd", "request trackId=" + route.getTrackId() + ", host=" + route.getSourceUri().getHost());
        requestDisposable = ApiGenerator.createApi(GeneralApi.class)
                .thirdPartyGetRequest(url, buildHeaders(route), Collections.emptyMap())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<JSONObject>() {
                    @Override
                    public void accept(JSONObject response) {
                        // optInt yields 0 when "code" is missing, so a reply without a code is
                        // treated as success.
                        if (response.optInt("code") != 0) {
                            showErrorToast(response);
                            NaviProfileDataCache.getInstance().setGoatDebugAd(null);
                            return;
                        }
                        // fromResponse may give null (logged as hasAd=false); storing null then
                        // hides the ad as a failure would.
                        GoatDebugAd ad = GoatDebugAd.fromResponse(response, route.getTrackId(), route.getToken());
                        LogUtils.d("GoatDebugAd", "response"
                                + " code=" + response.optInt("code")
                                + ", hasAd=" + (ad != null)
                                + ", imageCount=" + (ad != null ? ad.getImageCount() : 0));
                        NaviProfileDataCache.getInstance().setGoatDebugAd(ad);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        LogUtils.e("GoatDebugAd", "request failed trackId=" + route.getTrackId() + ", error=" + throwable.getMessage());
                        LogUtils.printStackTrace(throwable);
                        showNativeToast("广告请求失败");
                        NaviProfileDataCache.getInstance().setGoatDebugAd(null);
                    }
                });
    }

    /**
     * Shows the server's "error" text, or the fixed failure message when that field is empty or
     * absent.
     */
    public final void showErrorToast(JSONObject response) {
        String errorMessage = response.optString("error");
        if (TextUtils.isEmpty(errorMessage)) {
            errorMessage = "广告请求失败";
        }
        showNativeToast(errorMessage);
    }

    /**
     * Toasts must be shown on the main looper, so calls from other threads are posted there. An
     * empty message or a missing context shows nothing.
     */
    public final void showNativeToast(final String message) {
        if (TextUtils.isEmpty(message)) {
            return;
        }
        final Context context = ContextUtil.getContext();
        if (context == null) {
            return;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        } else {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    public final String buildDebugUrl(GoatDebugAdRoute route) {
        Uri sourceUri = route.getSourceUri();
        Uri.Builder builder = sourceUri.buildUpon()
                .scheme("https")
                .clearQuery();

        appendSourceQueryParameters(builder, sourceUri);
        builder.appendQueryParameter("ip", safe(NetworkInfoUtil.getIpAddress()))
                .appendQueryParameter("oaid", safe(DeviceInfoUtil.getOaid()))
                .appendQueryParameter("androidid", safe(DeviceInfoUtil.getAndroidId()))
                .appendQueryParameter("model", safe(Build.MODEL))
                .appendQueryParameter("make", safe(Build.MANUFACTURER))
                .appendQueryParameter("osv", safe(Build.VERSION.RELEASE))
                .appendQueryParameter("ua", safe(DeviceInfoUtil.getUserAgent()));
        return builder.build().toString();
    }

    public final void appendSourceQueryParameters(Uri.Builder builder, Uri sourceUri) {
        for (String name : sourceUri.getQueryParameterNames()) {
            // Lower-casing makes "IP" or "Token" match the keys too, so a link cannot supply its
            // own device values.
            if (DEVICE_PARAM_KEYS.contains(name.toLowerCase(Locale.US))) {
                continue;
            }
            List<String> values = sourceUri.getQueryParameters(name);
            // A name with no returned values is still passed on with an empty value rather than
            // lost.
            if (values.isEmpty()) {
                builder.appendQueryParameter(name, "");
                continue;
            }
            for (String value : values) {
                builder.appendQueryParameter(name, value);
            }
        }
    }

    public final Map<String, String> buildHeaders(GoatDebugAdRoute route) {
        if (route == null || TextUtils.isEmpty(route.getToken())) {
            return Collections.emptyMap();
        }
        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", route.getToken());
        return headers;
    }

    /**
     * Turns null into "" so every device key is always appended, even when the value is unknown.
     */
    public final String safe(String value) {
        return value == null ? "" : value;
    }
}
