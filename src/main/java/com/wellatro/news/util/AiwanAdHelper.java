/*
 * Opens a partner game list page in an in-app web view, optionally after registering the active
 * account with the partner server. Per-account Token and IMEI values are cached in the
 * "aiwan_prefs" preferences under an account prefix plus "Token" or "IMEI". needRegistration and
 * openLinkForAiwan read those keys, and registerForAiwan writes them. Every path ends in
 * openGameList, which builds the URL and starts AdHipuWebViewActivity.
 */
package com.wellatro.news.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.wellatro.ad.data.AdvertisementCard;
import com.wellatro.network.ApiDispatcher;
import com.wellatro.network.ApiGenerator;
import com.wellatro.network.RetrofitCreator;
import com.wellatro.news.data.GlobalDataCache;
import com.wellatro.news.ui.content.AdHipuWebViewActivity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import okhttp3.HttpUrl;

import org.json.JSONObject;

import retrofit2.http.GET;
import retrofit2.http.Query;

public class AiwanAdHelper {
    public static final String TAG = "w06";
    /**
     * Shared static card attached to every web view intent; it holds whatever was last assigned
     * and may be null.
     */
    public static AdvertisementCard sAdCard;

    public static void openGame(Context context, String token, String imei) {
        openGameList(context, token, imei);
    }

    public static String getTag() {
        return TAG;
    }

    /**
     * A missing key reads as the empty default, so a half-saved pair also counts as needing
     * registration.
     */
    public static boolean needRegistration(String accountId) {
        SharedPreferences sharedPreferences = ContextUtil.getSharedPreferences("aiwan_prefs");
        String oldToken = sharedPreferences.getString(accountId + "Token", "");
        String oldIMEI = sharedPreferences.getString(accountId + "IMEI", "");
        return TextUtils.isEmpty(oldToken) || TextUtils.isEmpty(oldIMEI);
    }

    /**
     * With nothing cached, both values read as empty strings and the URL carries empty Token and
     * IMEI parameters.
     */
    public static void openLinkForAiwan(Activity context, String accountId) {
        SharedPreferences sharedPreferences = ContextUtil.getSharedPreferences("aiwan_prefs");
        String oldToken = sharedPreferences.getString(accountId + "Token", "");
        String oldIMEI = sharedPreferences.getString(accountId + "IMEI", "");
        openGameList(context, oldToken, oldIMEI);
    }

    /**
     * 打开游戏列表
     *
     * @param context 上下文
     * @param token   token
     * @param imei    imei
     */
    public static void openGameList(Context context, String token, String imei) {
        String openGameListUrl = "http://h5.gamepartner.example/GameList/GameAllList";
        // Null or empty values are sent as empty query values rather than omitted, so all three
        // parameters always appear.
        HttpUrl httpUrl = HttpUrl.parse(openGameListUrl)
                .newBuilder()
                .addQueryParameter("resourceid", "10001")
                .addQueryParameter("Token", TextUtils.isEmpty(token) ? "" : token)
                .addQueryParameter("IMEI", TextUtils.isEmpty(imei) ? "" : imei)
                .build();
        String url = httpUrl.toString();
        // The launch time in milliseconds becomes the cid extra, giving each launch a new value.
        long cid = System.currentTimeMillis();
        Intent intent = new Intent(context, AdHipuWebViewActivity.class);
        intent.putExtra("ad_card", sAdCard);
        intent.putExtra("url", url);
        intent.putExtra("cid", cid);
        context.startActivity(intent);
    }

    public static void registerForAiwan(final Activity context) {
        //构建注册请求
        String adPosId = "10001";
        String siloId = String.valueOf(GlobalDataCache.getInstance().getActiveAccount().userid);
        String imei = DeviceInfoUtil.getRealIMEI();
        // The signature is the 32-character MD5 of the three query values joined by pipes; for
        // user id 42 and IMEI "abc" the input is "10001|42|abc".
        String sign = EncryptUtil.getMD5_32(adPosId + "|" + siloId + "|" + imei);
        final SharedPreferences sharedPreferences = ContextUtil.getSharedPreferences("aiwan_prefs");
        // Read before the request so the callback stores under the account that was active when it
        // was sent.
        final String userToken = GlobalDataCache.getInstance().getActiveAccount().utk;
        ApiGenerator.createApiWithRetrofit(RetrofitCreator.createRetrofit("http://api.gamepartner.example"), GameRegisterApi.class)
                .registerUser(adPosId, siloId, imei, sign)
                .compose(ApiDispatcher.<JSONObject>applyErrorHandlersWithDefaultRetry())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<JSONObject>() {
                    @Override
                    public void accept(JSONObject jsonObject) throws Exception {
                        int resultType = jsonObject.getInt("ResultType");
                        // Only ResultType 3 counts as success; any other value logs the server
                        // message and opens the list without credentials.
                        if (resultType != 3) {
                            String message = jsonObject.getString("Message");
                            LogUtils.d(TAG, "game registration failed with message from server : " + message);
                            openGame(context, null, null);
                        } else {
                            JSONObject dataJsonObject = jsonObject.getJSONObject("Data");
                            String token = dataJsonObject.getString("Token");
                            String imei = dataJsonObject.getString("IMEI");
                            // Credentials are cached only when both are non-empty, but the list
                            // opens with whatever the server returned.
                            if (!TextUtils.isEmpty(token) && !TextUtils.isEmpty(imei)) {
                                sharedPreferences
                                        .edit()
                                        .putString(userToken + "Token", token)
                                        .putString(userToken + "IMEI", imei)
                                        .apply();
                            }
                            openGame(context, token, imei);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Network or parsing failures still open the list, without credentials.
                        LogUtils.d(TAG, "game registration failed with exception : " + throwable.getMessage());
                        openGame(context, null, null);
                    }
                });
    }

    /**
     * Retrofit turns the four parameters into query fields of a GET request against the partner
     * API base URL.
     */
    public interface GameRegisterApi {
        @GET("api/home/AdvUserRegister")
        Observable<JSONObject> registerUser(@Query("resourceid") String adPosId,
                                            @Query("uid") String siloId,
                                            @Query("imei") String imei,
                                            @Query("sign") String sign);
    }
}
