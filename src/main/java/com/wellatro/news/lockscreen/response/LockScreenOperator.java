/*
 * Lazily created singleton that fetches the lock-screen push list. loadLockScreenList builds a
 * query with a platform value and a push token, then calls LockScreenApi through the shared retry
 * transformer. It then maps the reply's "result" object to a LockScreenResponse with Gson. If the
 * reply or its result is missing, it emits an empty response instead. The push token depends on
 * the device ROM, with a fallback source.
 */
package com.wellatro.news.lockscreen.response;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.wellatro.network.ApiDispatcher;
import com.wellatro.network.ApiGenerator;
import com.wellatro.network.QueryMap;
import com.wellatro.news.util.PushInfoUtil;
import com.wellatro.news.util.RomUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import org.json.JSONObject;

public class LockScreenOperator {
    /**
     * volatile makes a fully constructed instance visible to other threads under double-checked
     * locking.
     */
    private static volatile LockScreenOperator instance;

    public static LockScreenOperator getInstance() {
        // The outer check skips locking once the instance is set. The inner check, done under the
        // lock, stops two racing threads from each creating one.
        if (instance == null) {
            synchronized (LockScreenOperator.class) {
                if (instance == null) {
                    instance = new LockScreenOperator();
                }
            }
        }
        return instance;
    }

    public Observable<LockScreenResponse> loadLockScreenList() {
        QueryMap queryMap = QueryMap.newInstance();
        queryMap.putSafety("platform", 1);
        queryMap.putSafety("pushtoken", getPushToken());
        return ApiGenerator.createApi(LockScreenApi.class)
                .getLockScreenList(queryMap)
                .compose(ApiDispatcher.applyObserveOnMainThreadWithDefaultRetry(null))
                .map(new Function<JSONObject, LockScreenResponse>() {
                    @Override
                    public LockScreenResponse apply(JSONObject o) throws Exception {
                        // A null reply, or one with no "result" object, maps to a default
                        // LockScreenResponse. This matters because RxJava 2's map may not return
                        // null.
                        if (o == null || o.optJSONObject("result") == null) {
                            return new LockScreenResponse();
                        }
                        Gson gson = new Gson();
                        String resultJsonStr = o.optJSONObject("result").toString();
                        if (TextUtils.isEmpty(resultJsonStr)) {
                            return new LockScreenResponse();
                        }
                        // Gson fills the fields named by the SerializedName keys and ignores any
                        // other keys in the result.
                        LockScreenResponse response= gson.fromJson(resultJsonStr, LockScreenResponse.class);
                        return response;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Picks the push channel from the ROM checks, in order Xiaomi, Oppo, Huawei, Vivo, and getui
     * otherwise; the first match wins. If that channel has no token, the umeng token is used
     * instead. For example, a Huawei device with no stored huawei token sends its umeng token.
     */
    private String getPushToken() {
        String pushType;
        if (RomUtil.isXiaomi()) {
            pushType = "xiaomi";
        } else if (RomUtil.isOppo()) {
            pushType = "oppo";
        } else if (RomUtil.isHuawei()) {
            pushType = "huawei";
        } else if (RomUtil.isVivo()) {
            pushType = "vivo";
        } else {
            pushType = "getui";
        }

        String pushToken = PushInfoUtil.getPushToken(pushType);
        if (TextUtils.isEmpty(pushToken)) {
            pushToken = PushInfoUtil.getPushToken("umeng");
        }

        return pushToken;
    }
}
