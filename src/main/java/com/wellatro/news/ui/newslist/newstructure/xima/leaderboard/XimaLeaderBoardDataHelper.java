/*
 * Holds leaderboard state shared across screens in one lazily created instance. The state is the
 * cached list of ranking pages, the current page key and category name, and an initial category
 * index. getData serves the cached list when it is non-empty; otherwise it fetches the list over
 * the network and refills the cache. Fragments write the current page and category as the user
 * moves between them, and click handlers read them back for their reports.
 */
package com.wellatro.news.ui.newslist.newstructure.xima.leaderboard;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.wellatro.apidatasource.api.xima.XimaApi;
import com.wellatro.apidatasource.api.xima.reponse.XimaRankDataV2;
import com.wellatro.network.ApiDispatcher;
import com.wellatro.network.ApiGenerator;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class XimaLeaderBoardDataHelper {
    /**
     * Volatile, so the double-checked locking in getInstance sees a fully built instance.
     */
    public static volatile XimaLeaderBoardDataHelper ximaLeaderBoardDataHelper=null;

    public String currentPageKey;
    public String currentCategryName;
    public int initCategryIndex;

    /**
     * getLocalData returns this same list object, so holders of it see later refills and clears.
     */
    public List<XimaRankDataV2.Result> ximaRankDatas = new ArrayList<>();
    public CompositeDisposable mDisposables=new CompositeDisposable();

    public interface CallBack{
        void onSuccess(List<XimaRankDataV2.Result> results);
    }

    public static XimaLeaderBoardDataHelper getInstance(){
        if (ximaLeaderBoardDataHelper == null){
            synchronized (XimaLeaderBoardDataHelper.class){
                if (ximaLeaderBoardDataHelper == null){
                    ximaLeaderBoardDataHelper = new XimaLeaderBoardDataHelper();
                }
            }
        }
        return ximaLeaderBoardDataHelper;
    }

    /**
     * Returns the index of the page whose key equals key. It returns 0 when the cache is empty or
     * nothing matches, so 0 cannot tell a match on the first page from a miss. For example, with
     * keys a, b and c, looking up c gives 2 and looking up z gives 0.
     */
    public int getPosition(@NonNull String key){
        if (ximaRankDatas.isEmpty())
            return 0;
        int size = ximaRankDatas.size();
        for (int i=0;i<size;i++){
            if (!TextUtils.equals(ximaRankDatas.get(i).getKey(),key))
                continue;
            return i;
        }
        return 0;
    }

    /**
     * When cached data exists, the callback runs synchronously. Otherwise it runs later, from the
     * network call.
     */
    public void getData(CallBack callBack){
        List<XimaRankDataV2.Result> results =getLocalData();
        if (!results.isEmpty()){
            if (callBack!=null)
                callBack.onSuccess(results);
        }else getNetworkData(callBack);
    }

    public final void getNetworkData(final CallBack callBack){
        ApiGenerator.createApi(XimaApi.class).getRankList()
                .compose(ApiDispatcher.applyMainThreadSchedulers())
                .compose(ApiDispatcher.applyErrorHandlersWithDefaultRetry())
                .onTerminateDetach()
                .subscribe(new Observer<XimaRankDataV2>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposables.add(d);
                    }

                    @Override
                    public void onNext(XimaRankDataV2 ximaRankDataV2) {
                        // The cache is cleared before refilling. A response with a null or empty
                        // result therefore leaves it empty, and the next getData fetches again.
                        ximaRankDatas.clear();
                        List<XimaRankDataV2.Result> list = ximaRankDataV2.getResult();
                        if (list!=null&&!list.isEmpty()){
                            ximaRankDatas.addAll(list);
                        }
                        if (callBack!=null)
                            callBack.onSuccess(ximaRankDataV2.getResult());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors reach the callback as an empty list, so callers see a failure the
                        // same way as a response with no pages.
                        if (callBack!=null)
                            callBack.onSuccess(new ArrayList<>());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public List<XimaRankDataV2.Result> getLocalData(){
        return ximaRankDatas;
    }

    public String getCurrentPageKey() {
        return currentPageKey;
    }

    public void setCurrentPageKey(String currentPageKey) {
        this.currentPageKey = currentPageKey;
    }

    public String getCurrentCategryName() {
        return currentCategryName;
    }

    public void setCurrentCategryName(String currentCategryName) {
        this.currentCategryName = currentCategryName;
    }

    /**
     * Within the page at categoryIndex, finds the rank list whose id equals categoryId and stores
     * its position. A zero id, an empty cache or no match leaves the index unchanged. The loop
     * does not stop at a match, so if several entries match, the last one wins.
     */
    public void  setInitCategryIndex(int categoryIndex,int categoryId){
        if (ximaRankDatas.isEmpty()||categoryId==0)
            return;
        List<XimaRankDataV2.Result.RankList> rankList =ximaRankDatas.get(categoryIndex).getRankList();
        int size=rankList.size();
        for (int i=0;i<size;i++){
            if (rankList.get(i).getRank_list_id()!=categoryId)
                continue;
            this.initCategryIndex=i;
        }
    }

    public int getInitCategryIndex() {
        return initCategryIndex;
    }

    public void resetInitCategryIndex(){
        this.initCategryIndex=0;
    }
}
