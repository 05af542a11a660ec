/*
 * Coordinates the profile feed between the fragment and a refresh presenter that performs the
 * loading. The constructor subscribes this object to the refresh presenter's ready-to-fetch,
 * refresh-complete and update-complete events. Refresh and load-more both send a request built
 * from the profile data and the current group ids. Failures are routed back to the fragment: a
 * deleted account restyles the empty view, and an update with no data shows the retry state.
 * create and destroy run the increase and decrease ref-count use cases.
 */
package com.wellatro.news.profile.business.presentation;

import androidx.lifecycle.LifecycleOwner;

import com.wellatro.cleanmvp.DefaultDisposableObserver;
import com.wellatro.cleanmvp.EmptyRequest;
import com.wellatro.news.CommonBusinessModule;
import com.wellatro.news.data.Channel;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.profile.business.domain.BProfileRequest;
import com.wellatro.news.profile.business.domain.BProfileResponse;
import com.wellatro.news.profile.data.ProfileFeedModuleData;
import com.wellatro.news.profile.data.exception.AccountDeletedException;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.DecreaseRefCountUseCase;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.IncreaseRefCountUseCase;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.domain.bean.UpdateResponse;
import com.wellatro.thor.domain.exception.NullDataException;
import com.wellatro.thor.presentation.RefreshPresenter;
import com.wellatro.thor.presentation.RefreshView;

import javax.inject.Inject;

@RefreshScope
public class BProfileFeedPresenter implements IBProfileFeedPresenter
		, RefreshPresenter.OnReadyToFetchDataListener
		, RefreshPresenter.OnDataUpdateCompleteListener
		, RefreshPresenter.OnRefreshCompleteListener<Card, BProfileResponse> {

	private final ProfileFeedModuleData profileData;
	private final BProfileFeedRefreshPresenter refreshPresenter;
	private final DecreaseRefCountUseCase decreaseRefCountUseCase;
	private final IncreaseRefCountUseCase increaseRefCountUseCase;

	/**
	 * setView assigns this after injection. The failure callbacks and getLifecycleOwner use it, so
	 * setView must run before any request completes.
	 */
	private BProfileFeedFragment view;
	private BProfileRequest request;

	@Inject
	public BProfileFeedPresenter(ProfileFeedModuleData profileFeedModuleData,
								 BProfileFeedRefreshPresenter bProfileFeedRefreshPresenter,
								 IncreaseRefCountUseCase increaseRefCountUseCase,
								 DecreaseRefCountUseCase decreaseRefCountUseCase
	) {

		this.profileData = profileFeedModuleData;
		this.refreshPresenter = bProfileFeedRefreshPresenter;
		this.increaseRefCountUseCase = increaseRefCountUseCase;
		this.decreaseRefCountUseCase = decreaseRefCountUseCase;

		bProfileFeedRefreshPresenter.setOnReadyToFetchDataListener(this);
		bProfileFeedRefreshPresenter.addOnRefreshCompleteListener(this);
		bProfileFeedRefreshPresenter.addOnDataUpdateCompleteListener(this);
	}

	public void setView(BProfileFeedFragment view) {
		this.view = view;
	}

	@Override
	public void initialize() {

	}

	@Override
	public void pause() {

	}

	@Override
	public void resume() {

	}

	@Override
	public void bindRefreshViewToPresenter(RefreshView<Card> refreshView) {

		refreshPresenter.setView(refreshView);
	}

	@Override
	public void updateData() {
		refreshPresenter.updateData();
	}

	@Override
	public void clickRefresh() {

		refreshPresenter.refreshWithoutPullAnimation(createRequest());
	}

	@Override
	public void onRefresh() {

	}

	@Override
	public void create() {
		increaseRefCountUseCase.execute(new EmptyRequest(), new DefaultDisposableObserver<>());
	}

	@Override
	public void destroy() {
		// The decrease is requested before the two use cases are disposed. The isDisposed checks
		// mean a repeated destroy call skips the dispose step.
		decreaseRefCountUseCase.execute(new EmptyRequest(), new DefaultDisposableObserver<>());

		if (!increaseRefCountUseCase.isDisposed()) {
			increaseRefCountUseCase.dispose();
		}
		if (!decreaseRefCountUseCase.isDisposed()) {
			decreaseRefCountUseCase.dispose();
		}
	}

	@Override
	public LifecycleOwner getLifecycleOwner() {
		return view;
	}

	@Override
	public void onRefreshSuccess(BProfileResponse channelFeedResponse) {

	}

	@Override
	public void onRefreshFail(Throwable throwable) {
		// Only AccountDeletedException is handled. Any other refresh error changes nothing in this
		// presenter.
		if (throwable instanceof AccountDeletedException) {
			view.accountDeleted();
		}
	}

	@Override
	public void onLoadMore() {

		refreshPresenter.loadMoreDataWithRequest(createRequest());
	}

	/**
	 * A new request is built for every refresh and load-more, so the group ids are read from the
	 * shared module at call time. The channel's id and fromId both take channelFromId; for
	 * example, a channelFromId of "x" gives a channel whose id and fromId are both "x".
	 */
	private BProfileRequest createRequest() {
		String groupId = CommonBusinessModule.getInstance().currentGroupId;
		String groupFromId = CommonBusinessModule.getInstance().currentGroupFromId;
		Channel channel = new Channel();
		channel.id = channel.fromId = profileData.channelFromId;
		return new BProfileRequest(profileData.profileId, profileData.profileTab
				, channel, groupId, groupFromId, profileData.channelChildFromId);
	}

	@Override
	public void onUpdateSuccess(UpdateResponse updateResponse) {

	}

	@Override
	public void onUpdateFail(Throwable throwable) {
		// Only NullDataException leads to the fragment's retry state.
		if (throwable instanceof NullDataException) {
			view.showEmptyView(throwable);
		}
	}

}
