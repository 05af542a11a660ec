/*
 * Hosts the FM content list inside the refresh framework of BaseRefreshReportFragment.
 * onCreateView builds an FMContentListModule from the "from_id" argument, injects the presenter,
 * adapter and list view, and gives the presenter this fragment before the base onCreateView runs.
 * The three create methods just return those injected fields. A tap on the empty view asks the
 * presenter to fetch again with a loading animation.
 */
package com.wellatro.news.ui.newslist.newstructure.fm.presentation;

import com.jalrelia.wellatro.R;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.report.BaseRefreshReportFragment;
import com.wellatro.news.ui.newslist.newstructure.common.adapter.INewsAdapter;
import com.wellatro.news.ui.newslist.newstructure.common.inject.RefreshComponentManager;
import com.wellatro.news.ui.newslist.newstructure.common.list.INewsListV2;
import com.wellatro.news.ui.newslist.newstructure.fm.inject.FMContentListModule;
import com.wellatro.news.ui.newslist.newstructure.fm.presentation.widget.FMEmptyRefreshView;
import com.wellatro.thor.presentation.IRefreshAdapter;
import com.wellatro.thor.presentation.IRefreshEmptyViewPresenter;
import com.wellatro.thor.presentation.IRefreshList;
import com.wellatro.thor.presentation.IRefreshPagePresenter;

import javax.inject.Inject;

public class FMContentListFragment extends BaseRefreshReportFragment<Card> {
	private static final String TAG = "FMStationFragment";
	@Inject
	public FMContentListPresenter presenter;
	@Inject
	public INewsAdapter adapter;
	@Inject
	public INewsListV2 listView;

	@Override
	public boolean allowPullToRefresh() {
		// Pull-to-refresh is off by default. The three setters below change refreshView later, and
		// refreshView comes from the base class.
		return false;
	}

	public void setAllowPullToRefresh(boolean allowPullToRefresh) {
		refreshView.setAllowPullToRefresh(allowPullToRefresh);
	}

	public void setEnableRefreshLayout(boolean enableRefreshLayout) {
		refreshView.setEnableRefreshLayout(enableRefreshLayout);
	}

	public void setAllowLoadMore(boolean allowLoadMore) {
		refreshView.setAllowLoadMore(allowLoadMore);
	}
	/**
	 * The bundle becomes the fragment's arguments, and onCreateView reads "from_id" from it.
	 */
	public static FMContentListFragment newInstance(Bundle bundle) {
		FMContentListFragment fragment = new FMContentListFragment();
		fragment.setArguments(bundle);
		return fragment;
	}
	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		// Injection and setView finish before super.onCreateView, so the fields are already set if
		// the base class calls the create methods from there.
		Bundle arguments = getArguments();
		RefreshComponentManager.getInstance()
				.plusFMContentListFragment(new FMContentListModule(getContext(), arguments.getString("from_id"), TAG))
				.inject(this);
		presenter.setView(this);
		return super.onCreateView(inflater, container, savedInstanceState);
	}
	@Override
	public IRefreshPagePresenter<Card> createRefreshPagePresenter() {
		return presenter;
	}
	@Override
	public IRefreshList createRefreshList() {
		return listView;
	}
	@Override
	public IRefreshAdapter<Card> createRefreshAdapter() {
		return adapter;
	}
	@Override
	public void onEmptyViewClick() {
		presenter.sendRequestWhenReFetch();
	}
	@Override
	public IRefreshEmptyViewPresenter.IRefreshEmptyView createEmptyView() {
		// The same fetch-failed text is used as both the error text and the default text. A tap
		// anywhere on the view goes through onEmptyViewClick to presenter.sendRequestWhenReFetch.
		FMEmptyRefreshView fmEmptyRefreshView = new FMEmptyRefreshView(getContext());
		fmEmptyRefreshView.setErrorImg(R.drawable.pic_empty);
		fmEmptyRefreshView.setErrorStr(getString(R.string.fetch_news_fail));
		fmEmptyRefreshView.setDefaultErrorStr(getString(R.string.fetch_news_fail));
		fmEmptyRefreshView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				onEmptyViewClick();
			}
		});
		return fmEmptyRefreshView;
	}
}
