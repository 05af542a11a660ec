/*
 * Presenter for the hot channel, which builds HotChannelRequest objects and hands them to the
 * scoped HotRefreshPresenter. Every refresh trigger funnels into sendRefreshRequest, where an
 * optional listener can veto the request. The fragment's like-popular bubble follows the
 * lifecycle: it is shown on create, hidden after a refresh succeeds and shown again after a
 * refresh fails. An experiment decides whether the like-popular button appears. setView must be
 * called before create, refresh or the bubble callbacks, because they all use view.
 */
package com.wellatro.news.ui.newslist.newstructure.channel.hot.presentation;

import android.app.Activity;

import com.wellatro.news.data.GlobalDataCache;
import com.wellatro.news.experiment.ExperimentManager;
import com.wellatro.news.experiment.HotGuideExperiment;
import com.wellatro.news.ui.navibar.NavibarHomeActivity;
import com.wellatro.news.ui.navibar.PopularChannelNewLocationHint;
import com.wellatro.news.ui.navibar.appfragments.AppBaseFragment;
import com.wellatro.news.ui.newslist.newstructure.channel.ChannelData;
import com.wellatro.news.ui.newslist.newstructure.channel.common.BaseChannelPresenter;
import com.wellatro.news.ui.newslist.newstructure.channel.common.domain.ChannelResponse;
import com.wellatro.news.ui.newslist.newstructure.channel.hot.domain.HotChannelRequest;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.ChannelBookStateChangeUseCase;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.DecreaseRefCountUseCase;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.IncreaseRefCountUseCase;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.ReportViewedIdsInNewsListUseCase;
import com.wellatro.report.Report;
import com.wellatro.thor.annotation.RefreshScope;

import javax.inject.Inject;

@RefreshScope
public class HotChannelPresenter extends BaseChannelPresenter<HotChannelRequest> {
	private HotChannelFragment view;
	private BeforeHotRefreshListener beforeHotRefreshListener;
	/**
	 * Set through setEditorNews. It is sent with the next refresh or refetch and cleared
	 * afterwards, while load-more sends it without clearing it.
	 */
	private boolean isEditorNews;

	@Inject
	public HotChannelPresenter(ChannelData channelData,
	                           ChannelBookStateChangeUseCase bookStateChangeUseCase,
	                           IncreaseRefCountUseCase increaseRefCountUseCase,
	                           DecreaseRefCountUseCase decreaseRefCountUseCase,
	                           ReportViewedIdsInNewsListUseCase reportViewedIdsInNewsListUseCase,
	                           HotRefreshPresenter refreshPresenter) {
		super(channelData, bookStateChangeUseCase, increaseRefCountUseCase, decreaseRefCountUseCase, reportViewedIdsInNewsListUseCase, refreshPresenter);
	}

	public interface BeforeHotRefreshListener {
		boolean onRefresh();
	}

	public void setView(HotChannelFragment view) {
		this.setBaseChannelView(view);
		this.view = view;
	}

    @Override
    public void create() {
        super.create();
        // The bubble is shown at position 0 without animation. The permanent button and its report
        // appear only when HotGuideExperiment allows it.
        view.showLikePopularBubble(channelData.groupFromId, channelData.channel.fromId, 0, false);
        if (ExperimentManager.getInstance().getExperiment(HotGuideExperiment.class).allowPermanentButton()) {
            view.showLikePopularButton();
            new Report.Builder(1909).page(17).card(127).submit();
        }
    }

    @Override
    public void resume() {
        super.resume();
        PopularChannelNewLocationHint.resumeTimer();
    }

    @Override
    public void pause() {
        super.pause();
        PopularChannelNewLocationHint.pauseTimer();
    }

    public void clickPopularButton(Activity activity) {
        // The static force-refresh flag is set before the launch, so it is already true when the
        // launch runs.
        AppBaseFragment.isForceRefreshChannel = true;
        NavibarHomeActivity.launchToChannel(activity, "-999", false);
        new Report.Builder(1910).page(17).card(127).submit();
    }

	public void setBeforeHotRefreshListener(BeforeHotRefreshListener beforeHotRefreshListener) {
		this.beforeHotRefreshListener = beforeHotRefreshListener;
	}

    public void setEditorNews(boolean isEditorNews) {
        this.isEditorNews = isEditorNews;
    }

    @Override
    public void onRefreshSuccess(ChannelResponse data) {
        super.onRefreshSuccess(data);
        // Both outcomes run the base handler first. Success then hides the bubble at position 0
        // with animation.
        view.hideLikePopularBubble(0, true);
    }

    @Override
    public void onRefreshFail(Throwable e) {
        super.onRefreshFail(e);
        view.showLikePopularBubble(channelData.groupFromId, channelData.channel.fromId, -1, true);
    }

    @Override
	public void sendRequestWhenTimerRefresh() {
        // Refresh types by trigger: the timer sends 0, click and pull both send 1, and quitting
        // the app sends 2. Load-more and refetch also use 1.
        sendRefreshRequest(0);
	}

	@Override
	public void sendRequestWhenClickRefresh() {
        sendRefreshRequest(1);
	}

	@Override
	public void sendRequestWhenQuitApp() {
        sendRefreshRequest(2);
	}

	@Override
	public void sendRequestWhenPullRefresh() {
        sendRefreshRequest(1);
	}

	private void sendRefreshRequest(int refreshType) {
		boolean shouldRefresh = true;
		// The listener is consulted only when one is set and the view is active, and the report is
		// submitted before it is asked. A false answer cancels the request and leaves isEditorNews
		// unchanged.
		if (beforeHotRefreshListener != null && view.isActive()) {
			new Report.Builder(1910).page(17).card(132).submit();
			shouldRefresh = beforeHotRefreshListener.onRefresh();
		}
        if (shouldRefresh) {
            // For example, after setEditorNews(true), a click refresh sends editor true with type
            // 1. The flag is then cleared, so the next timer refresh sends false with type 0.
            HotChannelRequest hotChannelRequest = HotChannelRequest.fromHotChannelData(channelData, addLastReadDocId(), isEditorNews, refreshType, isRequestReadHistory);
	        refreshPresenter.refreshDataWithRequest(hotChannelRequest);
            isEditorNews = false;
        }
	}

	@Override
	public void sendRequestWhenLoadMore() {
        HotChannelRequest hotChannelRequest = HotChannelRequest.fromHotChannelData(channelData, addLastReadDocId(), isEditorNews, 1, isRequestReadHistory);
		refreshPresenter.loadMoreDataWithRequest(hotChannelRequest);
	}

	@Override
	public void updateData() {
		refreshPresenter.updateData();
	}

    @Override
    public void sendRequestWhenReFetch() {
        HotChannelRequest hotChannelRequest = HotChannelRequest.fromHotChannelData(channelData, addLastReadDocId(), isEditorNews, 1, isRequestReadHistory);
        refreshPresenter.refreshWithLoadingAnimation(hotChannelRequest);
        isEditorNews = false;
    }

	private String addLastReadDocId() {
		// Read from GlobalDataCache each time a request is built; this presenter keeps no copy.
		return GlobalDataCache.getInstance().mLastReadDocId;
	}
}
