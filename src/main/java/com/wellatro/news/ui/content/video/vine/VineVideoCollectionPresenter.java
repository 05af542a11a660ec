/*
 * Drives a video-collection list in the vine player. start() either goes straight to refresh() or
 * reads the channel cache and settles on a current card in mCard. That card is the cached card
 * matching the intent's "vine_play_card_id" extra, or a VideoLiveCard built from the intent when
 * the cache is empty or fails. A Dagger component built per call injects a prefetch helper bound
 * to mCard, which loads the first page and later pages. Each page goes to updateList and to the
 * view's setNewsCollectionResponse, and nothing is fetched unless mCard is a VideoLiveCard.
 */
package com.wellatro.news.ui.content.video.vine;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.wellatro.cleanmvp.DefaultDisposableObserver;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.experiment.ExperimentManager;
import com.wellatro.news.experiment.TabMiniAutoPlayExperiment;
import com.wellatro.news.ugcvideo.CommonUploadVideoTaskManager;
import com.wellatro.news.ui.newslist.data.VideoLiveCard;
import com.wellatro.news.ui.newslist.newstructure.channel.ChannelData;
import com.wellatro.news.ui.newslist.newstructure.channel.common.domain.ReadChannelCacheRequest;
import com.wellatro.news.ui.newslist.newstructure.common.adapter.RefreshData;
import com.wellatro.news.ui.newslist.newstructure.common.domain.FetchUpdatedListUseCaseWrapperForUpdatableCardListRepository;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.DecreaseRefCountUseCase;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.IncreaseRefCountUseCase;
import com.wellatro.news.ui.newsmain.newscollection.VideoCollectionPrefetchHelper;
import com.wellatro.news.ui.newsmain.newscollection.inject.DaggerNewsCollectionPrefetchComponent;
import com.wellatro.news.ui.newsmain.newscollection.inject.NewsCollectionModule;
import com.wellatro.news.ui.newsmain.newscollection.inject.NewsCollectionPrefetchModule;
import com.wellatro.news.util.LogUtils;
import com.wellatro.thor.domain.ReadCacheUseCase;
import com.wellatro.thor.domain.bean.ReadCacheRequest;
import com.wellatro.thor.domain.bean.ReadCacheResponse;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

public class VineVideoCollectionPresenter extends VineBasePresenter {

    private final ReadCacheUseCase<Card> readCacheUseCase;
    /**
     * Intent extras are read only when this is a VineActivity; for any other context the id lookup
     * yields null and no fallback card is built.
     */
    private Context context;
    private static final String TAG = "VineVideoCollectionPresenter";

    @Inject
    public VideoCollectionPrefetchHelper prefetchHelper;

    public VineVideoCollectionPresenter(@NonNull Context context,
                                        @NonNull VineContract.View vineView,
                                        String playCardId,
                                        RefreshData refreshData,
                                        ReadCacheUseCase<Card> readCacheUseCase,
                                        int fromSource,
                                        IncreaseRefCountUseCase increaseRefCountUseCase,
                                        DecreaseRefCountUseCase decreaseRefCountUseCase,
                                        FetchUpdatedListUseCaseWrapperForUpdatableCardListRepository updatedListItemCases) {
        super(fromSource, increaseRefCountUseCase,decreaseRefCountUseCase,updatedListItemCases);
        mPlayId = playCardId;
        this.refreshData = refreshData;
        this.readCacheUseCase = readCacheUseCase;
        this.context = context;
        // setView runs last because the override uses readCacheUseCase, which must already be
        // assigned.
        setView(vineView);
    }

    @Override
    public void setView(VineContract.View vineView) {
        super.setView(vineView);
        if (vineView != null) {
            readCacheUseCase.setLifecycleOwner(vineView);
        }
    }

    @Override
    public void start() {
        super.start();
        // Both conditions are needed: the experiment's jumpVineMain flag and source 4. refresh()
        // skips the cache read entirely, so mCard must already hold a VideoLiveCard for anything
        // to load.
        if (ExperimentManager.getInstance().getExperiment(TabMiniAutoPlayExperiment.class).jumpVineMain() && getSource() == 4) {
            refresh();
        } else {
            readCacheUseCase.execute(createReadCacheRequest(), new DefaultDisposableObserver<ReadCacheResponse<Card>>() {
                @Override
                public void onNext(ReadCacheResponse<Card> stringReadCacheResponse) {
                    String curCollectionCardId = null;
                    if (context instanceof VineActivity) {
                        // Read on every response; it stays null outside a VineActivity, and
                        // TextUtils.equals then matches only cards whose id is also null.
                        curCollectionCardId = ((VineActivity) context).getIntent().getStringExtra("vine_play_card_id");
                    }
                    List<Card> canReadList = stringReadCacheResponse.itemList;
                    // Only the first matching card is used. If the cache is non-empty but nothing
                    // matches, mCard is left as it was and no fallback card is built.
                    if (canReadList != null && canReadList.size() > 0) {
                        for (Card c : canReadList) {
                            if (TextUtils.equals(c.id, curCollectionCardId)) {
                                List<Card> list = new ArrayList<>();
                                list.add(c);
                                mCard = c;
                                // The view first gets a one-card list holding just the matched
                                // card, with code 2.
                                updateList(list, 2);
                                break;
                            }
                        }
                    } else {
                        if (context instanceof VineActivity) {
                            fetchCollectionCard();
                        }
                    }
                    // Prefetch runs after either branch; if neither left a VideoLiveCard in mCard,
                    // it does nothing.
                    prefetchCollectionData();
                }
                @Override
                public void onError(Throwable e) {
                    // Unlike onNext, the error path prefetches only for a VineActivity context,
                    // right after building the fallback card.
                    if (context instanceof VineActivity) {
                        fetchCollectionCard();
                        prefetchCollectionData();
                    }
                }
            });
        }
    }

    /**
     * Callers check for VineActivity first, since the casts would throw for any other context. The
     * placeholder card takes its docid and id from the play-card extra and lists the single
     * collection id.
     */
    private void fetchCollectionCard() {
        String curCollectionCardId = ((VineActivity) context).getIntent().getStringExtra("vine_play_card_id");
        String collectionId = ((VineActivity) context).getIntent().getStringExtra("collection_id");
        VideoLiveCard videoLiveCard = new VideoLiveCard();
        mCard = videoLiveCard;
        videoLiveCard.docid = curCollectionCardId;
        videoLiveCard.id = curCollectionCardId;
        List<String> videoCollectionIdList = new ArrayList<>();
        // A missing "collection_id" extra leaves one null entry in this list, because
        // getStringExtra returns null for absent keys.
        videoCollectionIdList.add(collectionId);
        videoLiveCard.setVideoCollection(videoCollectionIdList);
    }

    private ReadCacheRequest createReadCacheRequest() {
        ChannelData channelData = ChannelData.newBuilder(refreshData).build();
        // The cache request is derived from refreshData through ChannelData, so refreshData must
        // be set before start().
        return ReadChannelCacheRequest.fromChannelData(channelData);
    }

    @Override
    public void refresh() {
        // Finished upload tasks are cleared before the list reloads.
        CommonUploadVideoTaskManager.getInstance().cleanFinishedTasks();
        mPlayId = "";
        init = true;
        // The cache is not read again; the reload relies on the mCard already held.
        prefetchCollectionData();
    }

    @Override
    public void updateList(List<Card> newList, int hasMore) {
        super.updateList(newList, hasMore);
    }

    @Override
    public void loadMore() {
        loadMoreCollectionData();
    }

    private void prefetchCollectionData() {
        if (mCard instanceof VideoLiveCard) {
            // The component is rebuilt and injected on every call, so prefetchHelper is replaced
            // with one bound to the current context and mCard.
            DaggerNewsCollectionPrefetchComponent.builder()
                    .newsCollectionModule(new NewsCollectionModule(context))
                    .newsCollectionPrefetchModule(new NewsCollectionPrefetchModule(mCard))
                    .build()
                    .inject(this);
            prefetchHelper.prefetchData(response -> {
                LogUtils.d("NewsCollection", "VineVideoCollectionPresenter 刷新 " + response.itemList.size() + " , response.hasMore = " + response.hasMore);
                // More data maps to 2 and exhaustion to 3. updateList runs even when the view is
                // gone; only the setNewsCollectionResponse call is skipped.
                updateList(response.itemList, response.hasMore ? 2 : 3);
                VineContract.View view = mView.get();
                if (view == null) return;
                view.setNewsCollectionResponse(response);
            }, false);
        }
    }

    private void loadMoreCollectionData() {
        if (mCard instanceof VideoLiveCard) {
            DaggerNewsCollectionPrefetchComponent.builder()
                    .newsCollectionModule(new NewsCollectionModule(context))
                    .newsCollectionPrefetchModule(new NewsCollectionPrefetchModule(mCard))
                    .build()
                    .inject(this);
            // Here the view is checked before any request, because the current list used as the
            // paging anchor comes from the view.
            VineContract.View view = mView.get();
            if (view == null) return;
            List<Card> originDataList = objectToCard(view);
            // With no Card items on screen, no load-more request is sent.
            if (!originDataList.isEmpty()) {
                prefetchHelper.loadMoreData(response -> {
                    LogUtils.d("NewsCollection", "VineVideoCollectionPresenter 更多 " + response.itemList.size() + " , response.hasMore = " + response.hasMore);
                    updateList(response.itemList, response.hasMore ? 2 : 3);
                    // The view captured when the request started is used here, not looked up
                    // again.
                    view.setNewsCollectionResponse(response);
                }, originDataList);
            }

        }
    }

    @NotNull
    private List<Card> objectToCard(VineContract.View view) {
        // Keeps only the Card entries of the view's mixed list, in their original order; a null
        // list gives an empty result.
        List<Object> originDataList = view.getDataList();
        List<Card> originCardList = new ArrayList<>();
        if (originDataList != null) {
            for (Object object : originDataList) {
                if (object instanceof Card) {
                    originCardList.add((Card) object);
                }
            }
        }
        return originCardList;
    }

    @Override
    public void afterUpdateDataSuccess(List<Card> list) {
        // Updated data is always reported with code 2.
        updateList(list, 2);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (readCacheUseCase != null) {
            // The cache read is disposed only after the base class has detached.
            readCacheUseCase.dispose();
        }
    }

    @Override
    public int getType() {
        // Type code 7 distinguishes this presenter from the topic (2) and single (3) presenters.
        return 7;
    }

}
