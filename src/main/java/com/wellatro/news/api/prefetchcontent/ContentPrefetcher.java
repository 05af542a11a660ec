/*
 * Keeps a three-slot ring of prefetch content API calls, each paired with the docIds it requested.
 * prefetchProcessEntry filters a loaded card list on an IO thread down to prefetchable
 * ContentCards with no local content. It passes them to prefetchContentList, which reuses the next
 * slot, and then reports the loaded and prefetched ids. getFetchNewsContentApi and
 * removeDocIdFromPrefetchApi search the slots newest first. The slot lists exist only when the
 * instance comes from getInstance; the slot methods synchronize on the instance.
 */
package com.wellatro.news.api.prefetchcontent;

import com.wellatro.news.api.doc.GetNewsContentApi;
import com.wellatro.news.api.performancereport.PerformanceDataSender;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.data.card.ContentCard;
import com.wellatro.news.data.card.NewsContent;
import com.wellatro.news.db.HipuDBUtil;
import com.wellatro.report.Report;
import com.wellatro.thor.util.TextUtils;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class ContentPrefetcher {

    private static final int PREFETCH_POOL_SIZE = 3; //预请求API池的大小，循环使用
    /**
     * Slot i of this array and of prefetchDocsList belong together.
     */
    public final GetNewsContentApi[] prefetchAPIPool = new GetNewsContentApi[PREFETCH_POOL_SIZE];
    public final List<String>[] prefetchDocsList = new List[PREFETCH_POOL_SIZE];
    /**
     * -1 before the first prefetch, so the first batch goes to slot 0.
     */
    public int usingIndex = -1;

    public static ContentPrefetcher sInstance;

    public static ContentPrefetcher getInstance(){
        if(null == sInstance){
            synchronized (ContentPrefetcher.class){
                if (null == sInstance){
                    sInstance = new ContentPrefetcher();

                    // The lists are created only here; the null checks elsewhere cover instances
                    // made some other way.
                    for(int i = 0; i < PREFETCH_POOL_SIZE; i++){
                        sInstance.prefetchDocsList[i] = new ArrayList<>();
                    }
                }
            }
        }
        return sInstance;
    }

    public synchronized GetNewsContentApi getFetchNewsContentApi(String docId){
        if (TextUtils.isEmpty(docId)) return null;

        // Walks from the newest slot backwards: with usingIndex 1, i runs 4, 3, 2, giving slots 1,
        // 0, 2. With usingIndex -1 the slots are still empty, so the result is null.
        for(int i = usingIndex + PREFETCH_POOL_SIZE; i > usingIndex; i--){
            int index = i % PREFETCH_POOL_SIZE;
            if (prefetchDocsList[index] != null && prefetchDocsList[index].contains(docId)){
                return prefetchAPIPool[index];
            }
        }
        return null;
    }

    public synchronized void removeDocIdFromPrefetchApi(String docId, boolean onlySingle){
        if (TextUtils.isEmpty(docId)) return;

        for(int i = usingIndex + PREFETCH_POOL_SIZE; i > usingIndex; i--){
            int index = i % PREFETCH_POOL_SIZE;
            if (prefetchDocsList[index] != null && prefetchDocsList[index].contains(docId)){
                // onlySingle drops just this docId; otherwise the whole slot's id list is emptied,
                // though its API object stays in the pool.
                if (onlySingle){
                    prefetchDocsList[index].remove(docId);
                } else {
                    prefetchDocsList[index].clear();
                }
                // Only the newest slot that holds the docId is changed.
                return;
            }
        }
    }

    public synchronized void prefetchContentList(List<Card> prefetchDocsList){
        // An empty batch leaves usingIndex and all slots unchanged.
        if (prefetchDocsList == null || prefetchDocsList.isEmpty()) return;

        //Move this new api call into the next pool index. And remove the oldest api among those not used.
        usingIndex = ((usingIndex+1) % PREFETCH_POOL_SIZE);

        if (this.prefetchDocsList[usingIndex] == null) return;

        // The reused slot holds the oldest batch; its docIds lose their stored API timings because
        // their API object is about to be replaced.
        for (String docId : this.prefetchDocsList[usingIndex]){
            PerformanceDataSender.getInstance().removeApiInfo(docId);
        }

        this.prefetchDocsList[usingIndex].clear();
        String[] docIds = new String[prefetchDocsList.size()];

        int i = 0;
        for (Card card : prefetchDocsList) {
            // Ids are kept in card order, both in the slot list and in the request.
            this.prefetchDocsList[usingIndex].add(card.id);
            docIds[i++] = card.id;
        }

        // Only the first card's channel is checked for isInsight below, so the flag applies to the
        // whole batch.
        GetNewsContentApi api = new GetNewsContentApi(null, true);
        api.docId(docIds);
        api.defaultOptions();
        //特定频道需要设置isInsight
        if (TextUtils.equals(prefetchDocsList.get(0).channelFromId, "e2959951")
           || TextUtils.equals(prefetchDocsList.get(0).channelId, "74813563109")){
            api.isInsight(1);
        }
        // Stored before dispatch so getFetchNewsContentApi can find it while the request runs.
        prefetchAPIPool[usingIndex] = api;
        api.dispatch();
    }

    public static void prefetchProcessEntry(List<Card> cardList) {

        //此处多的一段代码用于统计本次加载了哪些文章，这些文章中哪些进行了预请求
        final StringBuilder sbAll = new StringBuilder();
        final StringBuilder sbPrefetch = new StringBuilder();

        // The two builders are filled in filter and read in subscribe; toList waits for every
        // card, so the reads see all appends.
        Observable.just(cardList)
                .subscribeOn(Schedulers.io())
                .flatMapIterable(new Function<List<Card>, Iterable<Card>>() {
                    @Override
                    public Iterable<Card> apply(List<Card> cards) {
                        return cards;
                    }
                })
                .filter(new Predicate<Card>() { //过滤出需要预取的对象
                    @Override
                    public boolean test(Card card){
                        //此处多的一段代码用于统计本次加载了哪些文章，这些文章中哪些进行了预请求
                        if (card != null && !TextUtils.isEmpty(card.id)){
                            // Every card with a non-empty id is counted as loaded, prefetched or
                            // not.
                            sbAll.append(card.id).append(";");
                        } else {
                            return false;
                        }
                        if (!(card instanceof ContentCard) || !card.allowPrefetch()){ //只有允许预取的ContentCard才进行预请求
                            return false;
                        }

                        // A card is prefetched only when no stored content exists or it cannot be
                        // converted to news.
                        NewsContent newsContent = HipuDBUtil.readOneNewsContent(card.id);
                        if (newsContent == null || newsContent.toNews() == null){
                            sbPrefetch.append(card.id).append(";");
                            return true;
                        } else { //本地已有内容，不需要预请求
                            return false;
                        }
                    }
                })
                .toList()
                .observeOn(Schedulers.io())
                .subscribe(new Consumer<List<Card>>() {
                    @Override
                    public void accept(List<Card> cards) {
                        // An empty list makes prefetchContentList return at once, but the report
                        // below is still sent.
                        getInstance().prefetchContentList(cards);

                        //上报本次加载的文章和预请求的文章
                        String allIds = sbAll.toString();
                        String prefetchIds = sbPrefetch.toString();
                        int size1 = 0,size2 = 0;
                        if (!TextUtils.isEmpty(allIds)){
                            // E.g. "a;b;" splits into 2 ids, and trimming the trailing ';' gives
                            // "a;b".
                            size1 = allIds.split(";").length;
                            allIds = allIds.substring(0, allIds.length() - 1);
                        }
                        if (!TextUtils.isEmpty(prefetchIds)){
                            size2 = prefetchIds.split(";").length;
                            prefetchIds = prefetchIds.substring(0, prefetchIds.length() - 1);
                        }
                        new Report.Builder(39)
                                .actionId("newsActivity")
                                .extraParams("view_doc_id", allIds)
                                .extraParams("preload_doc_id", prefetchIds)
                                .extraParams("view_doc_num", size1)
                                .extraParams("preload_doc_num", size2)
                                .submit();
                    }
                });
    }

}
