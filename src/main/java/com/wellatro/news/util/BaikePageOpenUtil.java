/*
 * Resolves a profile URL through BaikeMYApi for the current user and opens the result in
 * HipuWebViewActivity. A response counts only when its status is the string "true" and it carries
 * a non-empty url. Any other response, and any error left after the dispatcher's retry handling,
 * opens a fallback page. That page is the disease page, or the expert page when expertUrl is set,
 * both built from the default user's id.
 */
package com.wellatro.news.util;

import android.content.Context;
import android.text.TextUtils;

import com.wellatro.apidatasource.api.baike.BaikeMYApi;
import com.wellatro.apidatasource.api.baike.response.BaikeMYResponse;
import com.wellatro.network.ApiDispatcher;
import com.wellatro.network.ApiGenerator;
import com.wellatro.news.data.GlobalDataCache;
import com.wellatro.news.ui.content.HipuWebViewActivity;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class BaikePageOpenUtil {

    /**
     * Both fallback URLs are built once in the static initializer. They therefore hold the userid
     * current when the class was first loaded, not when a page is opened.
     */
    public static String defaultUrl = "https://m.baikemy.com/disease/" + GlobalDataCache.getInstance().getDefaultUserData().userid;
    public static String defaultExpertUrl = "https://m.baikemy.com/expert/" + GlobalDataCache.getInstance().getDefaultUserData().userid + "/index";

    public static void openBaikePage(final Context context, String profileUrl, final boolean expertUrl) {
        ApiGenerator.createApi(BaikeMYApi.class)
                .getRealUrl(profileUrl, String.valueOf(GlobalDataCache.getInstance().getDefaultUserData().userid))
                .compose(ApiDispatcher.applyMainThreadSchedulers())
                .compose(ApiDispatcher.applyErrorHandlersWithDefaultRetry())
                .subscribe(new Observer<BaikeMYResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaikeMYResponse baikeMYResponse) {
                        String url;
                        // TextUtils.equals tolerates a null status, which then falls through to
                        // the fallback like any other value that is not "true".
                        if (TextUtils.equals(baikeMYResponse.getStatus(), "true") && !TextUtils.isEmpty(baikeMYResponse.url)) {
                            url = baikeMYResponse.url;
                        } else {
                            url = expertUrl ? defaultExpertUrl : defaultUrl;
                        }
                        HipuWebViewActivity.launch(new HipuWebViewActivity.IntentBuilder(context)
                                .url(url)
                                .build());
                    }

                    @Override
                    public void onError(Throwable ex) {
                        String url = expertUrl ? defaultExpertUrl : defaultUrl;
                        HipuWebViewActivity.launch(new HipuWebViewActivity.IntentBuilder(context)
                                .url(url)
                                .build());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
