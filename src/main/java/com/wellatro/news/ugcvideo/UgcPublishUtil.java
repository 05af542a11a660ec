/*
 * Keeps a static flag saying whether the active account is an original account. checkAccount()
 * sets it to false at once for accounts that are not WeMedia. Otherwise it asks the server and
 * sets the flag from result.is_original, using false when result is missing or the request fails.
 * Until that reply arrives, isOriginalAccount() returns whatever value was stored before.
 */
package com.wellatro.news.ugcvideo;

import android.text.TextUtils;

import com.wellatro.apidatasource.api.ugc.UgcApi;
import com.wellatro.network.ApiDispatcher;
import com.wellatro.network.ApiGenerator;
import com.wellatro.network.listener.ApiListenerWrapper;
import com.wellatro.news.data.GlobalDataCache;

import java.io.File;

import org.json.JSONObject;

public class UgcPublishUtil {

    public static boolean isOriginalAccount;

    public static boolean isOriginalAccount() {
        return isOriginalAccount;
    }

    public static void checkAccount() {
        if (!GlobalDataCache.getInstance().getActiveAccount().isWeMedia()) {
            isOriginalAccount = false;
            return;
        }

        ApiGenerator.createApi(UgcApi.class)
                .isOriginalAccount()
                .compose(ApiDispatcher.<JSONObject>applyErrorHandlersWithDefaultRetry())
                .subscribe(new ApiListenerWrapper<JSONObject>() {
                    @Override
                    public void onSuccess(JSONObject responseData) {
                        // A reply without a "result" object counts as not original, and a missing
                        // "is_original" field defaults to false.
                        JSONObject resultObj = responseData.optJSONObject("result");
                        if (resultObj != null) {
                            isOriginalAccount = resultObj.optBoolean("is_original", false);
                        } else {
                            isOriginalAccount = false;
                        }
                    }

                    @Override
                    public void onFail(Throwable e) {
                        isOriginalAccount = false;
                        // The flag is set before the wrapper's own failure handling runs.
                        super.onFail(e);
                    }
                });
    }

    /**
     * True only for a non-empty path that names an existing file or directory.
     */
    public static boolean isValidPath(String path) {
        return !TextUtils.isEmpty(path) && new File(path).exists();
    }
}
