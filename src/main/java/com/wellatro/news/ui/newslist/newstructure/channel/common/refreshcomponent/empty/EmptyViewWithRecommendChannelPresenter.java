/*
 * Shows an empty-state panel that offers a list of hot search words and lets the user open one.
 * fetchData asks the view to show loading, loads the list from RebangRemoteDataSource on the io
 * scheduler and delivers it on the main thread. Success and failure both go through a private
 * handler that hides loading and forwards the result to the view. mView and emptyViewData are read
 * without null checks, so setView and setEmptyViewData must be called before fetchData or
 * launchChannel. launchChannel reports the tap, logs an event, stores the word in search history
 * and opens the next screen.
 */
package com.wellatro.news.ui.newslist.newstructure.channel.common.refreshcomponent.empty;

import android.app.Activity;
import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import com.wellatro.network.listener.ApiListenerWrapper;
import com.wellatro.news.data.Channel;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newslist.data.ReBangCard;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.domain.usecase.FetchTwoColumnHotWordChannelUseCase;
import com.wellatro.news.ui.search.SearchUtil;
import com.wellatro.news.ui.search.data.RebangRemoteDataSource;
import com.wellatro.news.ui.search.data.RebangResponse;
import com.wellatro.report.Report;
import com.wellatro.report.ReportProxy;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.util.TextUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

@RefreshScope
public class EmptyViewWithRecommendChannelPresenter implements IEmptyViewPresenter {
    private final FetchTwoColumnHotWordChannelUseCase mFetchTwoColumnHotWordChannelUseCase;
    private EmptyViewWithRecommendChannelsView mView;
    private EmptyViewData emptyViewData;

    /**
     * Created in the constructor rather than injected, so every presenter instance has its own
     * data source.
     */
    private RebangRemoteDataSource rebangRemoteDataSource;


    @Inject
    public EmptyViewWithRecommendChannelPresenter(final FetchTwoColumnHotWordChannelUseCase fetchTwoColumnHotWordChannelUseCase) {
        mFetchTwoColumnHotWordChannelUseCase = fetchTwoColumnHotWordChannelUseCase;
        rebangRemoteDataSource = new RebangRemoteDataSource();
    }

    @Override
    public void create() {
        // do nothing
    }

    /**
     * Supplies the group ids used by launchChannel and the channel name used in the success
     * report.
     */
    public void setEmptyViewData(EmptyViewData emptyViewData) {
        this.emptyViewData = emptyViewData;
    }

    @Override
    public void pause() {
        // do nothing
    }

    @Override
    public void resume() {
        // do nothing
    }

    @Override
    public void destroy() {
        // Only the use case is disposed here; the hot-word request started in fetchData is not
        // tied to this call.
        mFetchTwoColumnHotWordChannelUseCase.dispose();
    }

    public void setView(final EmptyViewWithRecommendChannelsView view) {
        mView = view;
    }

    /**
     * Flow: loading shown, then the request is made on the io thread, then the result is delivered
     * on the main thread and passed to onDataFetchSuccess or onDataFetchFailed, both of which hide
     * loading.
     */
    public void fetchData() {
        mView.showLoading();

        rebangRemoteDataSource.getRebangList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiListenerWrapper<RebangResponse>() {
                    @Override
                    public void onSuccess(RebangResponse data) {
                        // Only the response's itemList goes on; the view receives that list as it
                        // stands.
                        onDataFetchSuccess(data.itemList);
                    }

                    @Override
                    public void onFail(Throwable e) {
                        onDataFetchFailed();


                    }
                })
        ;

    }


    public class RecommendChannelsObserver extends DisposableObserver<List<ReBangCard>> {
        @Override
        public void onNext(List<ReBangCard> channels) {
            onDataFetchSuccess(channels);
        }

        @Override
        public void onError(Throwable e) {
            onDataFetchFailed();
        }

        @Override
        public void onComplete() {
            // do nothing
        }
    }


    public void launchChannel(final Channel channel) {
        // Card type and action id come from the channel. A channel with an empty id gives 203,
        // otherwise 202. A we-media channel gives "search_from_wemedia" whatever its id. A channel
        // with id "abc" that is not we-media gives 202 and "search_from_channel". An empty id
        // gives "search_from_keyword".
        int cardType = TextUtils.isEmpty(channel.id) ? 203 : 202;
        String actionID = Channel.isWeMediaChannel(channel) ? "search_from_wemedia" :
                !TextUtils.isEmpty(channel.id) ? "search_from_channel" :
                        "search_from_keyword";

        // The Card only carries the group ids into the report below. Every text field in the
        // report is replaced by "" when it is null or empty.
        Card rbCard = new Card();
        rbCard.groupId = emptyViewData.groupId;
        rbCard.groupFromId = emptyViewData.groupFromId;

        new Report.Builder(51)
                .page(38)
                .card(cardType)
                .word(TextUtils.isEmpty(channel.name) ? "" : channel.name)
                .actionId(actionID)
                .channelId(TextUtils.isEmpty(channel.id) ? "" : channel.id)
                .channelName(TextUtils.isEmpty(channel.name) ? "" : channel.name)
                .channelFromId(TextUtils.isEmpty(channel.fromId) ? "" : channel.fromId)
                .groupFromId(TextUtils.isEmpty(rbCard.groupFromId) ? "" : rbCard.groupFromId)
                .groupId(TextUtils.isEmpty(rbCard.groupId) ? "" : rbCard.groupId)
                .submit();

        ReportProxy.logEvent(null, "clickChannel");

        SearchUtil.addSearchWordInHistory(channel, 1);

        // The view's context is cast to Activity, so this view must be hosted in an Activity
        // context.
        SearchUtil.launchNextActivity(channel, true,
                (Activity) mView.context(), "hot", null);
    }

    private void onDataFetchSuccess(List<ReBangCard> channels) {
        mView.hideLoading();
        mView.onDataFetchSuccess(channels);
        // Reads emptyViewData.channel.name, so emptyViewData and its channel must be set before a
        // fetch succeeds.
        new Report.Builder(3185)
                .page(38)
                .word(emptyViewData.channel.name)
                .submit();
    }

    private void onDataFetchFailed() {
        mView.hideLoading();
        mView.onDataFetchFailed();
    }

    @Override
    public LifecycleOwner getLifecycleOwner() {
        // The view is the lifecycle owner. The view's setPresenter registers this presenter with
        // that lifecycle.
        return mView;
    }

    /**
     * Contract between this presenter and its view: the view supplies the context and reacts to
     * the loading, success and failure callbacks.
     */
    public interface IRecommendChannelEmptyView extends IEmptyView {

        Context context();

        void showLoading();

        void hideLoading();

        void onDataFetchSuccess(List<ReBangCard> channels);

        void onDataFetchFailed();
    }
}
