/*
 * Drives one category page: it builds list requests from the channel and category, hands them to
 * the refresh presenter, and passes its results to the fragment. The constructor registers this
 * object as the refresh-complete, get-list-complete and ready-to-fetch listener. Successes from
 * both refresh and get-list go to the fragment's onRefreshComplete, and a failed refresh clears
 * the list and posts a MiguExceptionEvent. setView must be called before any load result comes
 * back. The tag name from a MiguMovieCategorySelectEvent is kept and sent with every later
 * request.
 */
package com.wellatro.news.ui.newslist.newstructure.migutv.tvlist.presentation;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.event.IBaseEvent;
import com.wellatro.news.event.migu.MiguExceptionEvent;
import com.wellatro.news.event.migu.MiguMovieCategorySelectEvent;
import com.wellatro.news.ui.migu.MiguClassify;
import com.wellatro.news.ui.newslist.newstructure.channel.ChannelData;
import com.wellatro.news.ui.newslist.newstructure.migutv.navi.domain.MiguChannelRefreshResponse;
import com.wellatro.news.ui.newslist.newstructure.migutv.navi.domain.usecase.MiguChannelListRequest;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.presentation.IRefreshPagePresenter;
import com.wellatro.thor.presentation.RefreshPresenter;
import com.wellatro.thor.presentation.RefreshView;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@RefreshScope
public class MiguTvChannelListPresenter implements IRefreshPagePresenter<Card>, RefreshPresenter.OnRefreshCompleteListener< Card, MiguChannelRefreshResponse>, RefreshPresenter.OnGetListCompleteListener<Card, MiguChannelRefreshResponse>, RefreshPresenter.OnReadyToFetchDataListener {

    @Inject
    public ChannelData data;

    @Inject
    public MiguClassify miguClassify;

    private final MiguTvChannelListRefreshPresenter refreshPresenter;

    /**
     * Set by setView and used for results, footer access and as lifecycle owner.
     */
    private MiguTvChannelListFragment view;

    /**
     * Null until a category-select event arrives; createRequest passes it on as it is.
     */
    private String tagName;

    @Inject
    public MiguTvChannelListPresenter(MiguTvChannelListRefreshPresenter presenter) {
        this.refreshPresenter = presenter;
        presenter.addOnRefreshCompleteListener(this);
        presenter.addOnGetListCompleteListener(this);
        presenter.setOnReadyToFetchDataListener(this);
    }

    public void setView(MiguTvChannelListFragment fragment) {
        this.view = fragment;
    }

    @Override
    public void bindRefreshViewToPresenter(RefreshView<Card> view) {
        refreshPresenter.setView(view);
    }

    @Override
    public void clickRefresh() {

    }

    @Override
    public void updateData() {
        // With no cards shown there is nothing to re-fetch. Otherwise get-list runs with a null
        // request, and its result comes back through onGetListSuccess.
        if (view.newsAdapter.isEmpty()) {
            //do nothing
            return;
        }
        refreshPresenter.getListData(null);
    }

    @Override
    public void initialize() {
        refreshPresenter.refreshWithLoadingAnimation(createRequest());
    }

    @Override
    public void pause() {
    }

    @Override
    public void resume() {
    }

    @Override
    public void onRefresh() {
    }


    @Override
    public void onRefreshFail(final Throwable throwable) {
    // The null check lets a failure that arrives without a bound view still post the exception
    // event.
    if (view != null) {
        view.clearData();
      }
        EventBus.getDefault().post(new MiguExceptionEvent(throwable));
    }

    @Override
    public void onRefreshSuccess(MiguChannelRefreshResponse response) {
        view.onRefreshComplete(response);
    }

    @Override
    public void onGetListFail(Throwable throwable) {

    }

    @Override
    public void onGetListSuccess(MiguChannelRefreshResponse response) {
        view.onRefreshComplete(response);
    }

    @Override
    public void onLoadMore() {
        // Only long-video categories page. For others the footer is hidden, so load-more sends no
        // request.
        if (miguClassify.isLongVideoType()) {
            refreshPresenter.loadMoreDataWithRequest(createRequest());
        } else {
            view.refreshFooter.getView().setVisibility(View.GONE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(IBaseEvent ev) {
        // Every IBaseEvent is delivered here on the main thread, but only category-select events
        // act: they reload from scratch with the new tag.
        if (ev instanceof MiguMovieCategorySelectEvent) {
            tagName = ((MiguMovieCategorySelectEvent) ev).docId;
            refreshPresenter.refreshWithLoadingAnimation(createRequest());
        }
    }

    private MiguChannelListRequest createRequest() {
        return MiguChannelListRequest.newBuilder(data)
                .tagName(tagName).miguClassify(miguClassify).build();
    }

    @Override
    public void create() {
        // EventBus throws on a second registration of the same subscriber, hence the check;
        // destroy unregisters so events stop after teardown.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void destroy() {
        EventBus.getDefault().unregister(this);
    }

    @Override
    public LifecycleOwner getLifecycleOwner() {
        return view;
    }

}
