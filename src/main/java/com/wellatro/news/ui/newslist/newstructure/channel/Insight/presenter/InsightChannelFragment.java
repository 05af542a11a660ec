/*
 * Hosts an Insight news channel list that tells its base class it is visible only when both the
 * fragment itself and its enclosing container are visible. onCreateView first injects a presenter
 * through RefreshComponentManager and wires it to this fragment, then builds the view and tags the
 * stay element with a small JSON string derived from the channel's source type. Two flags gate the
 * base visibility calls: isVisible is driven by the fragment's own callbacks and parentVisible by
 * channelVisible and channelInVisible. The base call fires on whichever of the two "visible"
 * signals arrives second. Between attach and detach the fragment also listens on the default
 * EventBus for subscription changes, and it switches its refresh gestures by app-bar offset
 * status.
 */
package com.wellatro.news.ui.newslist.newstructure.channel.Insight.presenter;

import com.jalrelia.wellatro.R;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.wellatro.news.profile.IAppBarVerticalOffsetObserver;
import com.wellatro.news.ui.navibar.insight.InsightSubscribeEvent;
import com.wellatro.news.ui.newslist.newstructure.channel.ChannelData;
import com.wellatro.news.ui.newslist.newstructure.channel.ChannelModule;
import com.wellatro.news.ui.newslist.newstructure.channel.Insight.InsightChannelSubDataManager;
import com.wellatro.news.ui.newslist.newstructure.channel.common.BaseChannelFragment;
import com.wellatro.news.ui.newslist.newstructure.channel.common.IChannelPresenter;
import com.wellatro.news.ui.newslist.newstructure.channel.common.refreshcomponent.footer.ChannelRefreshFooter;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.BaseNormalChannelFragment;
import com.wellatro.news.ui.newslist.newstructure.common.inject.RefreshComponentManager;
import com.wellatro.news.util.LogUtils;
import com.wellatro.thor.presentation.IRefreshFooterPresenter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class InsightChannelFragment extends BaseNormalChannelFragment implements IAppBarVerticalOffsetObserver {
    private static final String TAG = "InsightChannelFragment";

    /**
     * True between channelVisible and channelInVisible; one of the two conditions for forwarding
     * visibility to the base class.
     */
    private boolean parentVisible;
    /**
     * True between onVisibleToUser and onInVisibleToUser; the other condition for forwarding
     * visibility.
     */
    private boolean isVisible;
    /**
     * Copied from channelData.sourceType in onCreateView; until then it is 0, which maps to an
     * empty source_from.
     */
    private int source;

    public static InsightChannelFragment newInstance(ChannelData channelData) {
        InsightChannelFragment fragment = new InsightChannelFragment();
        // The channel data travels in the arguments so getDataFromArgs can read it back in
        // onCreateView, including after the fragment is recreated.
        Bundle args = BaseChannelFragment.createArgus(channelData);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Injection must happen before the cast and setView below, because presenter is null until
        // the component fills it; the cast assumes the insight component supplies an
        // InsightChannelPresenter.
        final ChannelData channelData = getDataFromArgs();
        RefreshComponentManager.getInstance()
                .plusInsightChannelComponent(new ChannelModule(getContext(), channelData))
                .inject(this);
        ((InsightChannelPresenter) presenter).setView(this);
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Set before getFakeTransInfo runs on the next line, so the stay element gets this
        // channel's tag rather than the default for 0.
        source = channelData.sourceType;
        stayElement.setTransinfo(getFakeTransInfo());
        return view;
    }

    /**
     * Maps source 10018 to "insight_reco", 10019 to "insight_pin" and any other value to an empty
     * string, then wraps the result, so source 10019 yields {"source_from":"insight_pin"}; the
     * empty string is returned only if building the JSON throws.
     */
    public String getFakeTransInfo() {

        String source_from = "";
        if (source == 10018)
            source_from = "insight_reco";
        else if (source == 10019)
            source_from = "insight_pin";

        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("source_from", source_from);
            return jsonObject.toString();
        } catch (JSONException e) {
            LogUtils.printStackTrace(e);
        }
        return "";
    }

    /**
     * The base call is deliberately skipped here; the fragment only records its own visibility and
     * lets visibleStart decide whether the parent is visible too.
     */
    @Override
    @SuppressLint("MissingSuperCall")
    public void onVisibleToUser() {
        isVisible = true;
        visibleStart();
    }

    /**
     * Shared by onVisibleToUser and channelVisible, so if either flag is still false nothing
     * happens until the other signal arrives.
     */
    private void visibleStart() {
        if (parentVisible && isVisible) {
            super.onVisibleToUser();
            LogUtils.e(TAG, "onVisibleToUser=" + getFakeTransInfo());
        }
    }

    /**
     * Initialization only asks the presenter to send its refetch request.
     */
    @Override
    public void onInitialize() {
        presenter.sendRequestWhenReFetch();
    }

    /**
     * The base invisible call runs only if both flags were true, i.e. only if the base was told
     * the fragment was visible, which keeps the base calls paired; isVisible is cleared either
     * way.
     */
    @Override
    public void onInVisibleToUser() {
        LogUtils.d(TAG, "channelInVisible start =" + getFakeTransInfo() + "parentVisible=" + parentVisible + "isVisible=" + isVisible);

        if (parentVisible && isVisible) {
            super.onInVisibleToUser();
            LogUtils.e(TAG, "channelInVisible=" + getFakeTransInfo());
        }
        isVisible = false;
    }

    /**
     * Marks the parent side visible and fires the base visible call at once if the fragment's own
     * visibility was already reported.
     */
    public void channelVisible() {
        parentVisible = true;

        LogUtils.d(TAG, "channelVisible start=" + getFakeTransInfo());

        visibleStart();
    }

    /**
     * A channel whose parent is currently hidden reports that it has never been visible, even if
     * the base class saw it earlier.
     */
    @Override
    public boolean hasEverBeenVisibleToUser() {
        return super.hasEverBeenVisibleToUser() && parentVisible;
    }

    /**
     * Mirrors onInVisibleToUser for the parent flag: the base invisible call happens only if both
     * flags were set, and parentVisible is then cleared.
     */
    public void channelInVisible() {
        LogUtils.d(TAG, "channelInVisible start =" + parentVisible);

        if (parentVisible && isVisible) {
            super.onInVisibleToUser();
            LogUtils.e(TAG, "channelInVisible=" + getFakeTransInfo());
        }
        parentVisible = false;
    }

    public boolean getParentVisible() {
        return parentVisible;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Registered on attach and unregistered on detach, so events reach the fragment only while
        // it is attached.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread. A state of 1 means subscribed and any other value means
     * unsubscribed. The theme's state is recorded in the shared InsightChannelSubDataManager, and
     * the list is then rebuilt locally if the presenter is the insight one.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(InsightSubscribeEvent subscribeEvent) {
        boolean subState = subscribeEvent.getState() == 1;
        InsightChannelSubDataManager.INSTANCE.subThemeId(subscribeEvent.getThemeId(), subState);
        IChannelPresenter presenter = this.presenter;
        if (presenter instanceof InsightChannelPresenter) {
            ((InsightChannelPresenter) presenter).updateLocalData();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_insight_channel;
    }

    @Override
    public IRefreshFooterPresenter.IRefreshFooterView createRefreshFooter() {
        // The factory result is null-checked, so a null footer is returned unchanged; otherwise
        // both the no-more-data text and the load-finished text show the same insight string.
        IRefreshFooterPresenter.IRefreshFooterView iRefreshFooterView = ChannelRefreshFooter.createInContentFooter();
        if (iRefreshFooterView != null) {
            iRefreshFooterView.setNoMoreDataResId(R.string.insight_already_update);
            iRefreshFooterView.setLoadFinishText(R.string.insight_already_update);
        }

        return iRefreshFooterView;
    }

    /**
     * Reached from the presenter's onGetListFail: the loading state is replaced by a retry view
     * carrying the error, and the content is hidden.
     */
    public void showEmpty(Throwable throwable) {
        refreshView.hideLoading();
        refreshView.showRetry(throwable);
        refreshView.hideContentView();
    }


    @Override
    public void notifyAppBarVerticalOffset(int appBarLayoutStatus) {
        // Status 0 lets load-more and the refresh layout follow allowLoadMore(); status 1 lets
        // pull-to-refresh and the layout follow allowPullToRefresh(); any other status disables
        // the layout and pull-to-refresh but still allows load-more.
        if (appBarLayoutStatus == 0) {
            refreshView.setAllowLoadMore(allowLoadMore());
            refreshView.setEnableRefreshLayout(allowLoadMore());
        } else if (appBarLayoutStatus == 1) {
            refreshView.setAllowPullToRefresh(allowPullToRefresh());
            refreshView.setEnableRefreshLayout(allowPullToRefresh());
        } else {
            refreshView.setEnableRefreshLayout(false);
            refreshView.setAllowLoadMore(true);
            refreshView.setAllowPullToRefresh(false);
        }
    }
}
