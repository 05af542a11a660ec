/*
 * Fetches a user's medal details from MedalApi through one shared instance and turns the JSON
 * reply into a MedalDetailInfo. The request is subscribed on the io scheduler and its results are
 * delivered on the Android main thread.
 */
package unnamed;

import com.wellatro.network.ApiDispatcher;
import com.wellatro.network.QueryMap;
import com.wellatro.news.profile.data.MedalDetailInfo;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import org.json.JSONObject;

public class MedalRepository {
    /**
     * volatile makes the instance written inside the synchronized block visible to threads that
     * read it in the unlocked first check.
     */
    public static volatile MedalRepository instance;

    public static MedalRepository getInstance() {
        if (instance == null) {
            synchronized (MedalRepository.class) {
                if (instance == null) {
                    instance = new MedalRepository();
                }
            }
        }
        return instance;
    }

    public Observable<MedalDetailInfo> fetchMedalDetail(String userId) {
        QueryMap queryMap = QueryMap.newInstance();
        // The user id goes out as the search_userid query parameter.
        queryMap.putSafety("search_userid", userId);
        return ServiceCache.getService(MedalApi.class)
                .getMedalList(queryMap)
                .compose(ApiDispatcher.applyObserveOnMainThreadWithDefaultRetry(null))
                .map(new Function<JSONObject, MedalDetailInfo>() {
                    @Override
                    public MedalDetailInfo apply(JSONObject s) throws Exception {
                        if (s != null) {
                            return MedalDetailInfo.fromJSON(s);
                        }
                        return null;
                    }
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
