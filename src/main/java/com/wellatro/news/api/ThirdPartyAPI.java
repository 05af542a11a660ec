package com.wellatro.news.api;

import com.wellatro.news.tasks.BaseTaskListener;
import com.wellatro.news.tasks.TaskExecuteException;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import org.json.JSONObject;

/**
 * A simple implement of API. It is used to fetch content from a url other than the app's own API server. So it will not parse response.
 * You need to implement {@link StringProcessor} to get the response content.
 *
 */
public class ThirdPartyAPI extends BaseAPITask {
    public StringProcessor mStringProcessor;
    public String mUrl;

    public interface StringProcessor {
        void onGetResponseAsString(final String url, final String response);
    }

    /**
     * Construct `ThirdPartyAPI` instance
     *
     * @param listener The listener's callback be triggered when the task starts/loading/ends/error/canceled.
     * @param processor Callback when got response. It will be triggered on an io thread.
     */
    public ThirdPartyAPI(BaseTaskListener listener, StringProcessor processor) {
        super(listener);
        mPriority = 0;
        mStringProcessor = processor;
    }

    /**
     * Initial necessary parameters
     * @param url Absolute URL to request
     * @param isJSONResult Whether the response will be a JSON String.
     * @param needCookies Whether we need add `Tracking Params` cookies to request.
     */
    public void setParameters(String url, boolean isJSONResult, boolean needCookies) {
        mApiRequest = new APIRequest("");
        mApiRequest.setFullPath(url);
        mUrl = url;
        mIsJSONResult = isJSONResult;
        mbNeedCookies = needCookies;
        mHasContentToPost = false;
    }

    @Override
    public int handleNonJsonResult(String content) throws TaskExecuteException {
        Observable.just(content)
                .observeOn(Schedulers.io())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        if (mStringProcessor != null) {
                            mStringProcessor.onGetResponseAsString(mUrl, s);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // OMIT exception
                    }
                });
        return 0;
    }

    @Override
    public void parseResponseContent(final JSONObject object) {
        // not implemented for general task
    }
}
