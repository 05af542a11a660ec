/*
 * Hosts a playlet collection screen made of four parts: a vertical episode list, an optional
 * five-column catalogue of episode ranges, a share button and a collect (favorite) toggle.
 * onCreateView reads the arguments, inflates the layout, has Dagger fill the presenter, and then
 * cross-links the presenter, both adapters and the list view. Card data arrives later through
 * setCardList, which seeds the presenter. A tap on a catalogue range asks the presenter to switch
 * the visible card list. Collect taps run a favorite or unfavorite use case, update mCard from the
 * result, post a LikeDocEvent and show a banner for five seconds.
 */
package com.wellatro.news.ui.newsmain.newscollection.presentation;

import com.jalrelia.wellatro.R;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.wellatro.cleanmvp.DefaultDisposableObserver;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.event.doc.LikeDocEvent;
import com.wellatro.news.favorite.failedcases.FavoriteFailedProcessor;
import com.wellatro.news.favorite.perspectives.favoritesList.FavoritesListActivity;
import com.wellatro.news.ui.BaseFragment;
import com.wellatro.news.ui.newslist.data.VideoLiveCard;
import com.wellatro.news.ui.newslist.newstructure.domain.card.FavoriteDocUseCase;
import com.wellatro.news.ui.newslist.newstructure.domain.card.UnFavoriteDocUseCase;
import com.wellatro.news.ui.newslist.newstructure.domain.card.exception.CommonErrorException;
import com.wellatro.news.ui.newslist.newstructure.domain.card.exception.FavoriteException;
import com.wellatro.news.ui.newslist.newstructure.domain.card.model.CardRequest;
import com.wellatro.news.ui.newslist.newstructure.domain.card.model.CardResponse;
import com.wellatro.news.ui.newsmain.newscollection.VideoCollectionPrefetchHelper;
import com.wellatro.news.ui.newsmain.newscollection.data.ShowShareFragmentEvent;
import com.wellatro.news.ui.newsmain.newscollection.domain.NewsCollectionResponse;
import com.wellatro.news.ui.newsmain.newscollection.inject.DaggerPlayLetCollectionComponent;
import com.wellatro.news.ui.newsmain.newscollection.inject.PlayLetCollectionModule;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class PlayLetCollectionFragment extends BaseFragment implements CollectionView
{
    public static final String TAG = "PlayLetCollectionFragment";
    @Inject
    public PlayLetCollectionPresenter presenter;
    /**
     * Holds the latest non-empty list passed to setCardList and is handed out through
     * getPrefetchList.
     */
    public List<Card> prefetchList;
    private PlayLetCollectionAdapter adapter;
    private PlayLetCatalogueAdapter catalogueAdapter;
    private RecyclerView listView, playletCatalogue;
    private View playletShare, playletCollect, playletCollectSuccess, playletCollectSuccessCancel;
    private TextView playletCollectTip;
    private ImageView playletCollectIcon;
    private String fromPage;
    private PlayLetCollectionAdapter.OnItemClickListener onItemClickListener;
    private VideoCollectionPrefetchHelper prefetchHelper;
    /**
     * Both use cases receive this fragment and are disposed in onDestroy.
     */
    private final FavoriteDocUseCase mFavoriteUseCase = new FavoriteDocUseCase(this, Schedulers.io(), AndroidSchedulers.mainThread());
    private final UnFavoriteDocUseCase mUnFavoriteUseCase = new UnFavoriteDocUseCase(this, Schedulers.io(), AndroidSchedulers.mainThread());
    /**
     * Set from the "card" argument and replaced by setCardList. It decides whether the catalogue
     * exists and which collect state is shown.
     */
    private Card mCard;


    /**
     * The click listener is stored in a field, not in the arguments bundle.
     */
    public static PlayLetCollectionFragment newInstance(Bundle bundle, PlayLetCollectionAdapter.OnItemClickListener onItemClickListener) {
        PlayLetCollectionFragment playLetCollectionFragment = new PlayLetCollectionFragment();
        playLetCollectionFragment.setArguments(bundle);
        playLetCollectionFragment.onItemClickListener = onItemClickListener;
        return playLetCollectionFragment;
    }

    public void setPrefetchHelper(VideoCollectionPrefetchHelper prefetchHelper) {
        this.prefetchHelper = prefetchHelper;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Must run first, because mCard and fromPage decide how the catalogue and the adapter are
        // set up below.
        parseData();
        final View view = inflateView(inflater, container, R.layout.fragment_play_let_collection);
        // Fills the injected presenter field, which every later call in this method uses.
        DaggerPlayLetCollectionComponent.builder()
                .playLetCollectionModule(new PlayLetCollectionModule(getContext()))
                .build().inject(this);
        listView = view.findViewById(R.id.presta_recycler_view);
        playletCatalogue = view.findViewById(R.id.rv_playlet_catalogue);
        playletShare = view.findViewById(R.id.tv_share);
        playletCollect = view.findViewById(R.id.ll_collect);
        playletCollectTip = view.findViewById(R.id.tv_collect);
        playletCollectIcon = view.findViewById(R.id.iv_collect);
        playletCollectSuccess = view.findViewById(R.id.fl_collect_success);
        playletCollectSuccessCancel = view.findViewById(R.id.tv_cancel_collect);

        adapter = new PlayLetCollectionAdapter();
        listView.setAdapter(adapter);
        listView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        playletShare.setOnClickListener(v -> {
            EventBus.getDefault().post(new ShowShareFragmentEvent(true));
        });
        playletCollect.setOnClickListener(v -> {
            likeOrUnlikeDoc();
        });
        playletCollectSuccess.setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), FavoritesListActivity.class);
            getActivity().startActivity(intent);
            getActivity().overridePendingTransition(R.anim.doc_pop_in, R.anim.doc_pop_out);
        });
        // Creates catalogueAdapter only when mCard is a VideoLiveCard. Otherwise the presenter
        // receives null as its catalogue adapter.
        setPlayletCatalogue();
        this.presenter.setView(this);
        this.presenter.setNewsAdapter(adapter);
        this.presenter.setCatalogueAdapter(catalogueAdapter);
        this.presenter.setNewsListView(listView);
        // The adapter needs fromPage, the presenter and the list view before it can bind rows or
        // scroll.
        adapter.setFromPage(this.fromPage);
        adapter.setPresenter(this.presenter);
        adapter.setNewsListView(listView);
        adapter.setOnItemClickListener(this.onItemClickListener);
        return view;
    }

    private void setPlayletCatalogue() {
        if (mCard instanceof VideoLiveCard) {
            // When the count is 0, the first collection doc's getCVcDocIds value is used instead.
            // If there are no docs, total stays 0 and the catalogue is empty.
            int total = ((VideoLiveCard) mCard).getVideoCollectionCount();
            if (total == 0 && ((VideoLiveCard) mCard).videoCollectionDocs != null && !((VideoLiveCard) mCard).videoCollectionDocs.isEmpty()) {
                total = ((VideoLiveCard) mCard).videoCollectionDocs.get(0).getCVcDocIds();
            }
            // Group the episodes into ranges of ten, e.g. "1-10", "11-20"
            List<String> list = new ArrayList<>();
            for (int start = 1; start <= total; start += 10) {
                int end = Math.min(start + 9, total);
                // With total 23 this gives "1-10", "11-20", "21-23". With total 21 the last entry
                // is just "21".
                list.add(start == end ? start + "" : start + "-" + end);
            }
            catalogueAdapter = new PlayLetCatalogueAdapter(list);
            playletCatalogue.setLayoutManager(new GridLayoutManager(getContext(), 5));
            playletCatalogue.setAdapter(catalogueAdapter);
            catalogueAdapter.setOnItemClickListener((view, position) -> {
                // position is the index of a ten-episode range, so position 2 stands for episodes
                // 21 to 30.
                this.presenter.switchCardList(position);
            });
        }
    }

    /**
     * A missing "card" argument leaves mCard unchanged, and fromPage is read from the "from" key.
     */
    public void parseData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            Card card = (Card) bundle.getSerializable("card");
            if (card != null) {
                this.mCard = card;
            }
        }
        this.fromPage = bundle.getString("from");
    }

    public void setCardList(Card card, List<Card> list, boolean hasMore) {
        // hasMore reaches the adapter even when the list is empty and the method returns early.
        adapter.setHasMore(hasMore);
        if (list == null || list.size() <= 0) {
            return;
        }
        if (prefetchList == null) {
            prefetchList = new ArrayList<>();
        }
        // The list is stored even if the presenter or card turns out to be null below, so
        // getPrefetchList still returns it.
        prefetchList = list;
        if (presenter == null) {
            return;
        }
        if (card == null) {
            return;
        }
        this.mCard = card;
        // The presenter is seeded with the new card and list, and then the collect label is
        // refreshed to match the card.
        this.presenter.initCollectionData(card, list);
        updateCollect();
    }

    @Override
    public List<Card> getPrefetchList() {
        return prefetchList;
    }

    @Override
    public void onRefreshComplete(NewsCollectionResponse response) {
        // The refreshed response goes to the prefetch helper only if one was set.
        if (prefetchHelper != null) {
            prefetchHelper.updateCollectionData(response);
        }
    }

    @Override
    public Context getMyContext() {
        return getContext();
    }

    @Override
    public void onDestroy() {
        // Disposing both use cases stops any pending result from reaching views that no longer
        // exist.
        super.onDestroy();
        if (mFavoriteUseCase != null) {
            mFavoriteUseCase.dispose();
        }
        if (mUnFavoriteUseCase != null) {
            mUnFavoriteUseCase.dispose();
        }
    }

    /**
     * The current isLike value picks the action: a liked card is unfavorited, any other card is
     * favorited. Both requests send mCard, the constant 39 and its channelId.
     */
    private void likeOrUnlikeDoc() {
        if (mCard.isLike) {
            mUnFavoriteUseCase.execute(CardRequest.create(mCard, 39,
                    mCard.channelId), new DefaultDisposableObserver<CardResponse>() {
                @Override
                public void onNext(CardResponse value) {
                    // Failed responses are dropped, and so is a result for a different card id, so
                    // it cannot overwrite mCard if the card changed in the meantime.
                    if (!value.mbIsSuccessful || value.mCard == null || !TextUtils.equals(value.mCard.id, mCard.id)) {
                        return;
                    }
                    mCard.isLike = value.mCard.isLike;
                    mCard.likeCount = value.mCard.likeCount;
                    // The count returned after unfavoriting is clamped so it never goes below 0.
                    if (mCard.likeCount < 0) {
                        mCard.likeCount = 0;
                    }
                    LikeDocEvent event = new LikeDocEvent(mCard.id,
                            mCard.isLike, mCard.likeCount);
                    // Broadcasts the new like state and count to other EventBus subscribers.
                    EventBus.getDefault().post(event);
                    updateCollect();
                    // Unfavoriting shows the cancel banner, hides the success banner and hides the
                    // cancel banner again after 5000 ms.
                    playletCollectSuccessCancel.setVisibility(View.VISIBLE);
                    playletCollectSuccess.setVisibility(View.GONE);
                    playletCollectSuccessCancel.postDelayed(() -> {
                        playletCollectSuccessCancel.setVisibility(View.GONE);
                    }, 5000);
                }

                @Override
                public void onError(Throwable e) {
                    // Only the default observer handling runs, and no failure message is shown.
                    super.onError(e);
                }
            });
        } else {
            mFavoriteUseCase.execute(CardRequest.create(mCard, 39,
                    mCard.channelId),
                    new DefaultDisposableObserver<FavoriteDocUseCase.Response>() {
                        @Override
                        public void onNext(FavoriteDocUseCase.Response value) {
                            if (!value.mbIsSuccessful || value.mCard == null
                                    || !TextUtils.equals(value.mCard.id, mCard.id)) {
                                return;
                            }
                            mCard.isLike = value.mCard.isLike;
                            mCard.likeCount = value.mCard.likeCount;
                            LikeDocEvent event = new LikeDocEvent(mCard.id,
                                    mCard.isLike, mCard.likeCount);
                            EventBus.getDefault().post(event);
                            updateCollect();
                            // Favoriting shows the success banner for 5000 ms. Tapping it in that
                            // time opens the favorites list.
                            playletCollectSuccess.setVisibility(View.VISIBLE);
                            playletCollectSuccessCancel.setVisibility(View.GONE);
                            playletCollectSuccess.postDelayed(() -> {
                                playletCollectSuccess.setVisibility(View.GONE);
                            }, 5000);
                        }

                        @Override
                        public void onError(Throwable e) {
                            // A FavoriteException passes its own error code, a
                            // CommonErrorException passes -1, and any other error shows nothing.
                            if (e instanceof FavoriteException) {
                                FavoriteFailedProcessor.failed(getContext(),
                                        ((FavoriteException) e).getErrorCode());
                            } else if (e instanceof CommonErrorException) {
                                FavoriteFailedProcessor.failed(getContext(), -1);
                            }
                        }
                    });
        }
    }

    /**
     * Does nothing without a card. Otherwise both the label text and the icon follow mCard.isLike.
     */
    public void updateCollect() {
        if (mCard == null) {
            return;
        }
        playletCollectTip.setText(mCard.isLike ? "已收藏" : "收藏短剧");
        playletCollectIcon.setImageResource(mCard.isLike ? R.drawable.playlet_collect_icon_selected : R.drawable.playlet_collect_icon);
    }
}
