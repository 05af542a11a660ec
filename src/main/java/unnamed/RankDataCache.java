/*
 * Keeps a process-wide cache of rank results, the selected category and a rank position.
 * fetchResults serves the cached list when it is non-empty. Otherwise it calls requestRankData,
 * which replaces the cache with the response and passes the response's list to the callback. An
 * error yields an empty list and leaves the cache as it was. indexOfKey and selectRankById search
 * only the cached results, so they find nothing before a successful fetch.
 */
package unnamed;

import com.wellatro.network.ApiDispatcher;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.wellatro.apidatasource.api.xima.reponse.XimaRankDataV2;
import com.wellatro.apidatasource.api.xima.reponse.XimaRankDataV2.Result;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * 榜单数据缓存
 */
public class RankDataCache {
    /**
     * Double-checked lazy singleton; volatile makes the constructed instance visible to threads
     * that skip the lock.
     */
    public static volatile RankDataCache INSTANCE;
    public List<Result> results = new ArrayList<>();
    public int rankIndex;
    public String categoryId;
    public String categoryName;
    /**
     * Collects each request's subscription.
     */
    public CompositeDisposable disposables = new CompositeDisposable();

    public static CompositeDisposable disposablesOf(RankDataCache cache) {
        return cache.disposables;
    }

    public static List resultsOf(RankDataCache cache) {
        return cache.results;
    }

    public static RankDataCache getInstance() {
        if (INSTANCE == null) {
            synchronized (RankDataCache.class) {
                if (INSTANCE == null) {
                    INSTANCE = new RankDataCache();
                }
            }
        }
        return INSTANCE;
    }

    public String getCategoryId() {
        return this.categoryId;
    }

    public String getCategoryName() {
        return this.categoryName;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    /**
     * A hit passes the cache's own list, not a copy, so the callback sees later replacements. A
     * null callback still triggers the request when the cache is empty.
     */
    public void fetchResults(ResultsCallback callback) {
        List<Result> cached = getResults();
        if (!cached.isEmpty()) {
            if (callback != null) {
                callback.onResults(cached);
            }
        } else {
            requestRankData(callback);
        }
    }

    public int getRankIndex() {
        return rankIndex;
    }

    public List<Result> getResults() {
        return results;
    }

    public final void requestRankData(final ResultsCallback callback) {
        // The response is delivered through ApiDispatcher's scheduler and retrying error
        // transformers. onTerminateDetach drops the observer reference once the stream ends.
        ServiceCache.getService(XimaMallApi.class)
                .rankList()
                .compose(ApiDispatcher.applyMainThreadSchedulers())
                .compose(ApiDispatcher.applyErrorHandlersWithDefaultRetry())
                .onTerminateDetach()
                .subscribe(new Observer<XimaRankDataV2>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposablesOf(RankDataCache.this).add(d);
                    }

                    @Override
                    public void onNext(XimaRankDataV2 response) {
                        // The cache is cleared before the copy, so an empty or null result leaves
                        // it empty. The callback then receives the raw result, which may be null.
                        resultsOf(RankDataCache.this).clear();
                        final List<Result> data = response.getResult();
                        if (data != null && !data.isEmpty()) {
                            resultsOf(RankDataCache.this).addAll(data);
                        }
                        if (callback != null) {
                            callback.onResults(response.getResult());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (callback != null) {
                            // A failure reports an empty list but keeps any previously cached
                            // results.
                            callback.onResults(new ArrayList<Result>());
                        }
                    }

                    @Override
                    public void onComplete() {}
                });
    }

    /**
     * Returns the first index whose key matches. Both an empty cache and a missing key return 0,
     * which cannot be told apart from a match at position 0.
     */
    public int indexOfKey(@NonNull String key) {
        final List<Result> list = this.results;
        if (list.isEmpty()) {
            return 0;
        }
        for (int i = 0, size = list.size(); i < size; i++) {
            if (TextUtils.equals(list.get(i).getKey(), key)) {
                return i;
            }
        }
        return 0;
    }

    public void resetRankIndex() {
        rankIndex = 0;
    }

    /**
     * listIndex must be within the cached results. The whole rank list is scanned, so the last
     * entry with the id wins, and no match leaves rankIndex unchanged. A rankListId of 0 is
     * ignored.
     */
    public void selectRankById(int listIndex, int rankListId) {
        final List<Result> list = this.results;
        if (list.isEmpty() || rankListId == 0) {
            return;
        }
        final List<Result.RankList> rankList = list.get(listIndex).getRankList();
        for (int rlIndex = 0, rlSize = rankList.size(); rlIndex < rlSize; rlIndex++) {
            if (rankList.get(rlIndex).getRank_list_id() == rankListId) {
                rankIndex = rlIndex;
            }
        }
    }

    public interface ResultsCallback {
        void onResults(List<Result> results);
    }
}
