/*
 * Single shared client for the tacit activity endpoints. Each method builds a query map, adds a
 * fake_date entry in test mode when a custom current time is set, calls the GirlsActivityApi
 * service, unwraps the response with a lifecycle transformer, maps the JSON to a result type,
 * subscribes on the io scheduler and delivers results on the Android main thread. getTacitProgress
 * also stores the current tacit value and necklace flag in ImageOptionsFactory as a side effect.
 */
package unnamed;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.wellatro.apidatasource.api.lovereward.response.TacitActionResponse;
import com.wellatro.apidatasource.api.lovereward.response.TacitProgressBean;
import com.wellatro.network.QueryMap;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import org.json.JSONObject;
import com.wellatro.rxlifecycle.LifecycleTransformers;

public class TacitRepository {

    /**
     * Volatile, so the double-checked locking in getInstance publishes a fully built instance to
     * other threads.
     */
    public volatile static TacitRepository instance;

    public static TacitRepository getInstance() {
        if (instance == null) {
            synchronized (TacitRepository.class) {
                if (instance == null) {
                    instance = new TacitRepository();
                }
            }
        }
        return instance;
    }

    /**
     * The action argument is sent under the "source" key; no other task parameters are added.
     */
    public Observable<TacitActionResponse> getTacitAction(int action) {
        QueryMap params = QueryMap.newInstance();
        params.putSafety("source", action);
        // fake_date is sent only when test mode is on and the stored time is also non-empty;
        // otherwise the query holds only the source.
        if (NetworkUtil.isTestMode() && !TextUtils.isEmpty(SettingsManager.getInstance().getMyCurrentTime())) {
            params.putSafety("fake_date", SettingsManager.getInstance().getMyCurrentTime());
        }
        // Because the main-thread switch comes after map, JSON parsing runs on the background
        // thread and only the mapped response reaches the main thread.
        return ApiClient.getService(GirlsActivityApi.class).getGirlsTask(params)
                .compose(LifecycleTransformers.transformResult(null))
                .map(new Function<JSONObject, TacitActionResponse>() {
                    @Override
                    public TacitActionResponse apply(JSONObject output) throws Exception {
                        return TacitActionResponse.fromJson(output);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Sends three task parameters, action, order and source, plus the same optional fake_date as
     * getTacitAction.
     */
    public Observable<TacitActionResponse> getTacitActionWithParams(int taskItemId, int articleListOrderId, int source) {
        QueryMap params = QueryMap.newInstance();
        params.putSafety("action", taskItemId);
        params.putSafety("order", articleListOrderId);
        params.putSafety("source", source);
        if (NetworkUtil.isTestMode() && !TextUtils.isEmpty(SettingsManager.getInstance().getMyCurrentTime())) {
            params.putSafety("fake_date", SettingsManager.getInstance().getMyCurrentTime());
        }
        return ApiClient.getService(GirlsActivityApi.class).getGirlsTask(params)
                .compose(LifecycleTransformers.transformResult(null))
                .map(new Function<JSONObject, TacitActionResponse>() {
                    @Override
                    public TacitActionResponse apply(JSONObject output) throws Exception {
                        return TacitActionResponse.fromJson(output);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Progress takes no parameters apart from the optional fake_date.
     */
    public Observable<TacitInfo> getTacitProgress() {
        QueryMap params = QueryMap.newInstance();
        if (NetworkUtil.isTestMode() && !TextUtils.isEmpty(SettingsManager.getInstance().getMyCurrentTime())) {
            params.putSafety("fake_date", SettingsManager.getInstance().getMyCurrentTime());
        }
        return ApiClient.getService(GirlsActivityApi.class).getGirlsProgress(params)
                .compose(LifecycleTransformers.transformResult(null))
                .map(new Function<JSONObject, TacitInfo>() {
                    @Override
                    public TacitInfo apply(JSONObject output) throws Exception {
                        // A fresh TacitInfo is returned on every call; without a "result" object
                        // it stays at its defaults and loaded is left unset, so callers can tell a
                        // missing payload from a loaded one.
                        TacitInfo response = new TacitInfo();
                        if (output != null && output.optJSONObject("result") != null) {
                            TacitProgressBean highlightTaskResponse = TacitProgressBean.fromJson(output.optJSONObject("result"));
                            if (highlightTaskResponse != null) {
                                // When the bean parses, the tacit value and necklace flag are also
                                // written to ImageOptionsFactory, so that shared state changes as
                                // soon as the mapping runs, whether or not a subscriber uses the
                                // emitted value.
                                ImageOptionsFactory.setCurrentTacit(highlightTaskResponse.tacit);
                                ImageOptionsFactory.setBuyNecklace(highlightTaskResponse.isBuyNecklace);
                                response.tacitNodes = highlightTaskResponse.tacitNodeList;
                                response.url = highlightTaskResponse.url;
                                response.startTime = highlightTaskResponse.startTime;
                                response.endTime = highlightTaskResponse.endTime;
                                response.tacit = highlightTaskResponse.tacit;
                                response.activeStatus = highlightTaskResponse.activeStatus;
                            }
                            // loaded becomes true whenever a result object exists, even if the
                            // bean parsed to null and no fields were copied.
                            response.loaded = true;
                        }
                        return response;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * useTime is sent under the "position" key, together with questionId and answer.
     */
    public Observable<TacitResponse> submitAnswer(String itemId, String answer, int useTime) {
        QueryMap params = QueryMap.newInstance();
        params.putSafety("questionId", itemId);
        params.putSafety("answer", answer);
        params.putSafety("position", useTime);
        if (NetworkUtil.isTestMode() && !TextUtils.isEmpty(SettingsManager.getInstance().getMyCurrentTime())) {
            params.putSafety("fake_date", SettingsManager.getInstance().getMyCurrentTime());
        }
        return ApiClient.getService(GirlsActivityApi.class).getGirlsAnswer(params)
                .compose(LifecycleTransformers.transformResult(null))
                .map(new Function<JSONObject, TacitResponse>() {
                    @Override
                    public TacitResponse apply(JSONObject output) throws Exception {
                        // The result object is turned back into a string and parsed with Gson into
                        // TacitResponse; a missing result object makes the mapper return null.
                        if (output != null && output.optJSONObject("result") != null) {
                            Gson gson = new Gson();
                            String resultStr = output.optJSONObject("result").toString();
                            TacitResponse tacitResponse = null;
                            if (!TextUtils.isEmpty(resultStr)) {
                                tacitResponse = gson.fromJson(resultStr, TacitResponse.class);
                            }
                            return tacitResponse;
                        }
                        return null;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Posts a single action string and emits the boolean "result" field, which is false when the
     * response is null or the field is absent.
     */
    public Observable<Boolean> submitAction(String action) {
        QueryMap params = QueryMap.newInstance();
        params.putSafety("action", action);
        if (NetworkUtil.isTestMode() && !TextUtils.isEmpty(SettingsManager.getInstance().getMyCurrentTime())) {
            params.putSafety("fake_date", SettingsManager.getInstance().getMyCurrentTime());
        }
        return ApiClient.getService(GirlsActivityApi.class).getGirlsReward(params)
                .compose(LifecycleTransformers.transformBoolean(null))
                .map(new Function<JSONObject, Boolean>() {
                    @Override
                    public Boolean apply(JSONObject output) throws Exception {
                        return output != null ? output.optBoolean("result") : false;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

}
