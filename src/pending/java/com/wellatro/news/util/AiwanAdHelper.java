package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.wellatro.ad.data.AdvertisementCard;
import com.wellatro.news.ui.content.AdHipuWebViewActivity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import okhttp3.HttpUrl;

import org.json.JSONObject;

import retrofit2.http.GET;
import retrofit2.http.Query;
import com.wellatro.news.util.ContextUtil;
import com.wellatro.news.util.LogUtils;
import com.wellatro.news.util.DeviceInfoUtil;

public class GameListLauncher {
    public static final String TAG = "w06";
    public static AdvertisementCard adCard;

    public static void openGame(Context context, String token, String imei) {
        openGameList(context, token, imei);
    }

    public static String getTag() {
        return TAG;
    }

    public static boolean needsRegistration(String accountId) {
        SharedPreferences sharedPreferences = ContextUtil.getSharedPreferences("aiwan_prefs");
        String oldToken = sharedPreferences.getString(accountId + "Token", "");
        String oldIMEI = sharedPreferences.getString(accountId + "IMEI", "");
        return TextUtils.isEmpty(oldToken) || TextUtils.isEmpty(oldIMEI);
    }

    public static void openGameForAccount(Context context, String accountId) {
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
        HttpUrl httpUrl = HttpUrl.parse(openGameListUrl)
                .newBuilder()
                .addQueryParameter("resourceid", "10001")
                .addQueryParameter("Token", TextUtils.isEmpty(token) ? "" : token)
                .addQueryParameter("IMEI", TextUtils.isEmpty(imei) ? "" : imei)
                .build();
        String url = httpUrl.toString();
        long cid = System.currentTimeMillis();
        Intent intent = new Intent(context, AdHipuWebViewActivity.class);
        intent.putExtra("ad_card", adCard);
        intent.putExtra("url", url);
        intent.putExtra("cid", cid);
        context.startActivity(intent);
    }

    public static void registerGameUser(Context context) {
        //构建注册请求
        String adPosId = "10001";
        String siloId = String.valueOf(DataCacheManager.getInstance().getAccount().userId);
        String imei = DeviceInfoUtil.getRealIMEI();
        String sign = ExtraKeyParser.digest(adPosId + "|" + siloId + "|" + imei);
        SharedPreferences sharedPreferences = ContextUtil.getSharedPreferences("aiwan_prefs");
        String userToken = DataCacheManager.getInstance().getAccount().utk;
        ServiceCache.create(RetrofitProvider.forBaseUrl("http://api.gamepartner.example"), GameRegisterApi.class)
                .registerUser(adPosId, siloId, imei, sign)
                .compose(ResponseTransformers.defaultTransformer())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<JSONObject>() {
                    @Override
                    public void accept(JSONObject jsonObject) throws Exception {
                        int resultType = jsonObject.getInt("ResultType");
                        if (resultType != 3) {
                            String message = jsonObject.getString("Message");
                            LogUtils.d(TAG, "game registration failed with message from server : " + message);
                            openGame(context, null, null);
                        } else {
                            JSONObject dataJsonObject = jsonObject.getJSONObject("Data");
                            String token = dataJsonObject.getString("Token");
                            String imei = dataJsonObject.getString("IMEI");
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
                        LogUtils.d(TAG, "game registration failed with exception : " + throwable.getMessage());
                        openGame(context, null, null);
                    }
                });
    }

    public interface GameRegisterApi {
        @GET("api/home/AdvUserRegister")
        Observable<JSONObject> registerUser(@Query("resourceid") String adPosId,
                                            @Query("uid") String siloId,
                                            @Query("imei") String imei,
                                            @Query("sign") String sign);
    }
}
