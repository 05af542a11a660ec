/*
 * Fetches local news for the device's province and hands the parsed result to a callback.
 * requestProvinceNews adds the province name to the query and calls the province-news API. It
 * passes the JSON through the shared transformer and parses it into a ProvinceNewsResult. It then
 * calls either onResult or onRequestFailed. The request and parsing run on the io scheduler, while
 * the callbacks run on the main thread.
 */
package unnamed;

import android.annotation.SuppressLint;

import com.wellatro.network.QueryMap;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import org.json.JSONObject;
import com.wellatro.rxlifecycle.LifecycleTransformers;
import com.wellatro.news.util.LocationUtils;

public class ProvinceNewsRequester {

    public interface ResultCallback {

        /**
         * 请求本地新闻成功
         *
         * @param provinceNewsResult 请求内容
         */
        void onResult(ProvinceNewsResult provinceNewsResult);

        /**
         * 请求失败
         */
        void onRequestFailed();
    }

    /**
     * 请求本地化数据
     */
    @SuppressLint("CheckResult")
    public static void requestProvinceNews(QueryMap queryMap, final ResultCallback callback) {
        // A null map is replaced so the province can still be added. A map passed in is changed by
        // the call.
        if (queryMap == null) {
            queryMap = new QueryMap();
        }
        // The province name is read from LocationUtils at call time, so each request uses the
        // current value.
        queryMap.putSafety("province_name", LocationUtils.getProvinceName());
        // The returned subscription is discarded, which is why the CheckResult lint warning is
        // suppressed above, and the caller gets no handle to cancel the request.
        ApiClient.create(ProvinceNewsApi.class).getProvinceNews(queryMap)
                .compose(LifecycleTransformers.jsonTransformer())
                .map(new Function<JSONObject, ProvinceNewsResult>() {
                    @Override
                    public ProvinceNewsResult apply(JSONObject jsonObject) throws Exception {
                        // Parsing runs on the io scheduler together with the network call, because
                        // subscribeOn covers the whole chain above it; only the delivery below
                        // moves to the main thread.
                        return new ProvinceNewsParser().parse(jsonObject);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ProvinceNewsResult>() {
                    // The Disposable is ignored, so nothing here can dispose the request once it
                    // starts.
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(ProvinceNewsResult provinceNewsResult) {
                        if (callback != null) {
                            callback.onResult(provinceNewsResult);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Every error, including a parse failure thrown inside map, ends here. A
                        // null callback drops both outcomes.
                        if (callback != null) {
                            callback.onRequestFailed();
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
