/*
 * Carries out ad feedback actions in the news feed using the page's context and presenter.
 * removeAd runs a delete use case on the IO scheduler and observes it on the main thread. Each
 * emitted response then makes the presenter reload its data. Sharing opens a ShareFragment, and
 * bad feedback is refused on the search result page.
 */
package com.wellatro.news.ui.newslist.cardWidgets.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.wellatro.ad.data.AdvertisementCard;
import com.wellatro.ad.ui.feed.AdFeedBackListener;
import com.wellatro.cleanmvp.DefaultDisposableObserver;
import com.wellatro.cleanmvp.EmptyResponse;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.lists.search.resultpage.SearchResultPageActivity;
import com.wellatro.news.ui.newslist.newstructure.domain.adcard.AdDeleteUseCase;
import com.wellatro.news.ui.share2.ShareFragment;
import com.wellatro.news.ui.share2.WebAdShareDataAdapter;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.presentation.IRefreshPagePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

/**
 * 广告反馈的具体实现类
 * <p>
 * 在新闻流ActionHelperRelatedData中，设置过该实例用于固定方式的广告操作
 */
@RefreshScope
public class AdFeedBackListenerImpl implements AdFeedBackListener {

    public final Context context;
    public final IRefreshPagePresenter<Card> presenter;

    @Inject
    public AdFeedBackListenerImpl(Context context, IRefreshPagePresenter<Card> presenter) {
        this.context = context;
        this.presenter = presenter;
    }

    /**
     * This method has an empty body, so requests to show the ad input box have no effect through
     * this implementation.
     */
    @Override
    public void exposeAdInputBox(int expandX, long expandY) {
    }

    @Override
    public void removeAd(View view, final AdvertisementCard adCard) {
        if (presenter == null) {
            return;
        }
        // The use case is tied to the presenter's lifecycle owner. The list is refreshed only from
        // onNext, so a delete that ends in an error does not trigger updateData.
        new AdDeleteUseCase(presenter.getLifecycleOwner(), Schedulers.io(), AndroidSchedulers.mainThread())
                .execute(AdDeleteUseCase.AdParam.create(adCard),
                        new DefaultDisposableObserver<EmptyResponse>() {
                            @Override
                            public void onNext(EmptyResponse response) {
                                presenter.updateData();
                            }
                        });
    }

    @Override
    public boolean allowBadFeedback() {
        // The result depends only on the context's type: it is false inside
        // SearchResultPageActivity and true everywhere else.
        return !(context instanceof SearchResultPageActivity);
    }

    @Override
    public void onClickAdCardShare(AdvertisementCard card) {
        // A ShareFragment can only be shown through a FragmentActivity's support fragment manager,
        // so any other context type returns without sharing.
        if (!(context instanceof FragmentActivity)) {
            return;
        }
        // TextUtils.isEmpty treats both null and "" as empty. A card with no title therefore
        // shares its summary as the title.
        String title = !TextUtils.isEmpty(card.title) ? card.title : card.summary;
        WebAdShareDataAdapter dataFetcher = new WebAdShareDataAdapter(
                title, "", card.url, card.image, card);

        ShareFragment.newInstance(new ShareFragment.ArgumentBuilder()
                .shareDataAdapter(dataFetcher))
                .show(((FragmentActivity) context).getSupportFragmentManager(), null);
    }
}
