/*
 * Presenter for the feed channel. It extends the normal channel presenter with its own resume
 * logic and request building. On resume it may clear the fetch time and swap the shared
 * channelData to the global channel of this kind, then force a refresh. Every refresh path builds
 * its request through createRequest with a fetch way code. It also reports refresh and tutorial
 * events and reacts to channel book and unbook events. setWellatroHaoView must be called before
 * resume or showTutorial, because both dereference view.
 */
package com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.yidianhaofeed;

import android.content.Context;

import com.wellatro.cleanmvp.DefaultDisposableObserver;
import com.wellatro.cleanmvp.EmptyRequest;
import com.wellatro.news.CommonBusinessModule;
import com.wellatro.news.data.Channel;
import com.wellatro.news.data.GlobalDataCache;
import com.wellatro.news.data.Group;
import com.wellatro.news.event.IBaseEvent;
import com.wellatro.news.event.channel.ChannelBookedEvent;
import com.wellatro.news.event.channel.ChannelUnbookEvent;
import com.wellatro.news.ui.HipuBaseAppCompatActivity;
import com.wellatro.news.ui.content.HipuWebViewActivity;
import com.wellatro.news.ui.navibar.GroupDataManager;
import com.wellatro.news.ui.newslist.newstructure.channel.ChannelData;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.domain.bean.NormalChannelRequest;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.BaseNormalChannelPresenter;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.NormalRefreshPresenter;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.ChannelBookStateChangeUseCase;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.DecreaseRefCountUseCase;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.IncreaseRefCountUseCase;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.NotifyRepositorySomeDataChangeUseCase;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.ReportViewedIdsInNewsListUseCase;
import com.wellatro.news.util.CacheUtil;
import com.wellatro.report.Report;
import com.wellatro.report.ReportProxy;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.util.TextUtils;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@RefreshScope
public class WellatroHaoFeedPresenter extends BaseNormalChannelPresenter {
    /**
     * Stays null until setWellatroHaoView runs.
     */
    private WellatroHaoFeedFragment view;

    @Inject
    public WellatroHaoFeedPresenter(ChannelData channelData, ChannelBookStateChangeUseCase channelBookStateChangeUseCase,
                                  IncreaseRefCountUseCase increaseRefCountUseCase, DecreaseRefCountUseCase decreaseRefCountUseCase,
                                  ReportViewedIdsInNewsListUseCase reportViewedIdsInNewsListUseCase, NotifyRepositorySomeDataChangeUseCase notifyRepositorySomeDataChangeUseCase,
                                  NormalRefreshPresenter refreshPresenter) {
        super(channelData, channelBookStateChangeUseCase, increaseRefCountUseCase, decreaseRefCountUseCase, reportViewedIdsInNewsListUseCase, notifyRepositorySomeDataChangeUseCase, refreshPresenter);
    }

    public void setWellatroHaoView(WellatroHaoFeedFragment view) {
        // The base presenter is registered with the view before the typed reference is kept here.
        setBaseChannelView(view);
        this.view = view;
    }

    @Override
    public void resume() {
        if (GroupDataManager.getInstance().hasFollowedWemedia()) {
            //已关注一点号时，清零上次拉取内容的时间
            CacheUtil.setLastYidianhaoFetchContentTime(0L);
        }
        // Short-circuit evaluation matters here: resetChannelInfo, which can replace
        // channelData.channel, runs only when the channel matches and isWeMediaUpdated() is false.
        // If the updated flag is true, the channel is not reset on this pass.
        if (Channel.isYidianhaoChannel(channelData.channel) && (CacheUtil.isWeMediaUpdated() || resetChannelInfo())) {
            CacheUtil.setLastYidianhaoFetchContentTime(0L);
            // Clearing the flag means the next resume does not force a refresh again unless
            // something sets the flag anew.
            CacheUtil.setWeMediaUpdated(false);
            refreshPresenter.triggerPullAnimationToRefresh();
            // This check runs against channelData.channel after any reset. A loading-animation
            // request goes out only when the adapter holds no news.
            if (newsAdapter.getNewsCount() == 0 && Channel.isYidianhaoChannel(channelData.channel)) {
                refreshPresenter.refreshWithLoadingAnimation(createRequest(1));
            }
            reportRefreshChannel();
        } else {
            // When neither condition holds, the base class's resume behaviour applies.
            super.resume();
        }
    }

    /**
     * Fetch way codes used in this class: click, pull, load more and refetch pass 1, the timer
     * passes 0 and quitting the app passes 2.
     */
    @Override
    public void sendRequestWhenClickRefresh() {
        refreshPresenter.refreshDataWithRequest(createRequest(1));
    }

    @Override
    public void sendRequestWhenTimerRefresh() {
        refreshPresenter.refreshDataWithRequest(createRequest(0));
    }

    @Override
    public void sendRequestWhenQuitApp() {
        refreshPresenter.refreshDataWithRequest(createRequest(2));
    }

    @Override
    public void sendRequestWhenPullRefresh() {
        refreshPresenter.refreshDataWithRequest(createRequest(1));
    }

    @Override
    public void sendRequestWhenLoadMore() {
        refreshPresenter.loadMoreDataWithRequest(createRequest(1));
    }

    @Override
    public void sendRequestWhenReFetch() {
        refreshPresenter.refreshWithLoadingAnimation(createRequest(1));
    }

    /**
     * The ranker is fixed and fetchWay becomes refreshType. isRequestHistory reads the inherited
     * isRequestReadHistory at build time, so each request reflects the value at that moment.
     */
    private NormalChannelRequest createRequest(int fetchWay) {
        return NormalChannelRequest.newBuilder(channelData)
                .ranker("search")
                .refreshType(fetchWay)
                .isInChannelNavibar(true)
                .isRequestHistory(isRequestReadHistory)
                .build();
    }

    /**
     * 如果一点号频道id和当前频道数据的id不一致，则重设当前频道信息
     *
     * @return 是否有重设
     */
    private boolean resetChannelInfo() {
        Channel yidianhaoChannel = GroupDataManager.getInstance().getYidianhaoChannel();
        // Nothing changes when no such global channel exists or its id already matches the current
        // channel.
        if (yidianhaoChannel == null || TextUtils.equals(yidianhaoChannel.id, channelData.channel.id)) {
            return false;
        }
        Group defaultGroup = GlobalDataCache.getInstance().getDefaultUserData().getGroupById("g181");
        String groupIdToSet;
        // The default group's id is used when that group exists with a non-empty id; otherwise the
        // literal group key itself is used.
        if (defaultGroup != null && !TextUtils.isEmpty(defaultGroup.id)) {
            groupIdToSet = defaultGroup.id;
        } else {
            groupIdToSet = "g181";
        }
        // This mutates the shared channelData, so later createRequest calls and the book-event id
        // check see the new channel.
        channelData.channel = yidianhaoChannel;
        channelData.groupId = groupIdToSet;
        channelData.groupFromId = "g181";
        return true;
    }

    private void reportRefreshChannel() {
        Context context = view.getContext();
        Channel yidianhaoChannel = GroupDataManager.getInstance().getYidianhaoChannel();
        // A report is submitted only with a non-null context, an existing channel and a
        // HipuBaseAppCompatActivity host.
        if (context != null && yidianhaoChannel != null && context instanceof HipuBaseAppCompatActivity) {
            new Report.Builder(302)
                    .page(17)
                    .actionId("refresh_clickbar")
                    .channelFromId(yidianhaoChannel.fromId)
                    .channelId(yidianhaoChannel.id)
                    .channelName(yidianhaoChannel.name)
                    .groupId(CommonBusinessModule.getInstance().currentGroupId)
                    .submit();
        }
        // This event is logged whatever the outcome of the check above, even if the context is
        // null.
        ReportProxy.logEvent(context, "refreshNewsList");
    }

    public void showTutorial() {
        // The web page opens first; the report below is submitted afterwards.
        HipuWebViewActivity.launch(new HipuWebViewActivity.IntentBuilder(view.getContext())
                .url("http://m.news.example/mp/discover")
                .toolbarType("top")
                .title("一点号"));
        Channel yidianhaoChannel = GroupDataManager.getInstance().getYidianhaoChannel();
        // The fixed fallback ids apply when the channel is missing or the matching field is empty,
        // so the report always carries some id.
        String channelId = yidianhaoChannel != null && !android.text.TextUtils.isEmpty(yidianhaoChannel.id) ? yidianhaoChannel.id : "-994";
        String channelFromId = yidianhaoChannel != null && !android.text.TextUtils.isEmpty(yidianhaoChannel.fromId) ? yidianhaoChannel.fromId : "u25582";
        new Report.Builder(801)
                .page(17)
                .card(705)
                .channelFromId(channelFromId)
                .channelId(channelId)
                .groupId(CommonBusinessModule.getInstance().currentGroupId)
                .groupFromId("g181")
                .submit();
    }

    @Override
    public void updateData() {
        // Delegates entirely to the refresh presenter.
        refreshPresenter.updateData();
    }

    /**
     * EventBus delivers this on the main thread. Only book and unbook events are acted on; any
     * other IBaseEvent is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(IBaseEvent baseEvent) {
        if (baseEvent instanceof ChannelBookedEvent || baseEvent instanceof ChannelUnbookEvent) {
            String channelIdFromBookEvent = getChannelIdFromBookEvent(baseEvent);
            if (TextUtils.equals(channelIdFromBookEvent, channelData.channel.id) || (
                    !TextUtils.isEmpty(channelIdFromBookEvent) && channelIdFromBookEvent.startsWith("m"))) {
                //如果是该频道自己发布的，本地数据已更新自己忽略该事件
                return;
            }
            // The use case runs with an empty request and a default observer, so this method does
            // nothing with its result.
            channelBookStateChangeUseCase.execute(EmptyRequest.create(), new DefaultDisposableObserver());
        }
    }

}
