/*
 * Drives the followed-account list and the follow and unfollow actions. List loads go through the
 * injected FollowedItemListRefreshPresenter with a FollowedWemediaRequest built from utk. This
 * presenter registers itself as that presenter's completion listener and empties the fragment's
 * list when a refresh fails. Channel follow and unfollow go through GroupDataManager and report
 * start and outcome as EventBus events keyed by strings the caller passes in, while followFriend
 * and unFollowFriend only post a state event keyed by utk. Until setView is called, view is null,
 * so getLifecycleOwner returns null and failures clear nothing.
 */
package com.wellatro.news.ui.newslist.newstructure.myfollowed.presentation;

import android.content.Context;
import android.content.Intent;

import androidx.lifecycle.LifecycleOwner;

import com.wellatro.account.api.AccountApiService;
import com.wellatro.beehive.api.ApiServiceManager;
import com.wellatro.news.data.Channel;
import com.wellatro.news.data.GlobalDataCache;
import com.wellatro.news.data.HipuAccount;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.event.channel.ChannelBookedEvent;
import com.wellatro.news.profile.event.UpdateFansCountEvent;
import com.wellatro.news.profile.event.UpdateFollowStateEvent;
import com.wellatro.news.ui.guide.NormalLoginPosition;
import com.wellatro.news.ui.guide.OnLoginStateListener;
import com.wellatro.news.ui.navibar.GroupDataManager;
import com.wellatro.news.ui.newslist.data.WeMediaCard;
import com.wellatro.news.ui.newslist.newstructure.myfollowed.domain.FollowedWemediaRequest;
import com.wellatro.news.util.CacheUtil;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.domain.bean.RefreshResponse;
import com.wellatro.thor.presentation.IRefreshPagePresenter;
import com.wellatro.thor.presentation.RefreshPresenter;
import com.wellatro.thor.presentation.RefreshView;

import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/*
 * 默认展示的自媒体列表
 * */
@RefreshScope
public class FollowedItemListPresenter implements IRefreshPagePresenter<Card>, RefreshPresenter.OnRefreshCompleteListener<Card, RefreshResponse<Card>> {
    /**
     * Shared by _followFriend and unFollowFriend. It is held only while the event is posted, so a
     * call made during that post is dropped.
     */
    private final AtomicBoolean isChangingFollowingStatus = new AtomicBoolean(false);
    private final FollowedItemListRefreshPresenter refreshPresenter;
    /**
     * Stays null until the fragment calls setView from onCreateView.
     */
    private FollowedItemListFragment view;
    private final String utk;

    @Inject
    public FollowedItemListPresenter(FollowedItemListRefreshPresenter refreshPresenter, String utk) {
        this.refreshPresenter = refreshPresenter;
        this.utk = utk;
        // Registering here means completions are reported to this presenter from the very first
        // refresh onward.
        this.refreshPresenter.addOnRefreshCompleteListener(this);
    }

    public void setView(FollowedItemListFragment view) {
        this.view = view;
    }

    @Override
    public void bindRefreshViewToPresenter(RefreshView<Card> view) {
        refreshPresenter.setView(view);
    }

    @Override
    public void clickRefresh() {
    }

    @Override
    public void initialize() {
        // The first load uses the loading animation. refreshData sends the same kind of request
        // without the pull animation.
        refreshPresenter.refreshWithLoadingAnimation(createRequest());
    }

    @Override
    public void updateData() {
        // Reloads only when the CacheUtil flag is set. unsubscribe sets that flag after every
        // delete callback, whatever the outcome.
        if (CacheUtil.isWeMediaUpdated()) {
            refreshData();
        }
    }

    public void refreshData() {
        refreshPresenter.refreshWithoutPullAnimation(createRequest());
    }

    @Override
    public void create() {
    }

    @Override
    public void resume() {
    }

    @Override
    public LifecycleOwner getLifecycleOwner() {
        return view;
    }

    @Override
    public void pause() {
    }

    @Override
    public void destroy() {
    }

    @Override
    public void onRefreshSuccess(RefreshResponse<Card> response) {
    }

    @Override
    public void onRefreshFail(Throwable throwable) {
        // With no view bound yet, a failure is ignored here.
        if (view != null) {
            view.clearData();
        }
    }

    public String getUtk() {
        return utk;
    }

    private FollowedWemediaRequest createRequest() {
        return new FollowedWemediaRequest(utk);
    }

    public void subscribe(WeMediaCard media, final String followStateEventKey, final String fansCountEventKey) {
        // A null card or a card without a channel is dropped silently, and no events are posted.
        if (media != null && media.mChannel != null) {
            doSubscribe(media, followStateEventKey, fansCountEventKey);
        }
    }

    private void doSubscribe(WeMediaCard mediaEntity, final String followStateEventKey, final String fansCountEventKey) {
        Channel channel = mediaEntity.mChannel;
        // One UpdateFollowStateEvent goes out before the booking request, and a second one comes
        // from the booking callback once it fires.
        EventBus.getDefault().post(new UpdateFollowStateEvent(followStateEventKey, true, false));
        startBookChannel(channel, fansCountEventKey, followStateEventKey);
    }

    public void unsubscribe(WeMediaCard mediaEntity, final String followStateEventKey, final String fansCountEventKey) {
        if (mediaEntity == null) {
            return;
        }

        final Channel currentChannel = mediaEntity.mChannel;
        if (currentChannel == null) {
            return;
        }

        // Looks up the user's own copy of the channel by fromId. If the user is not following it,
        // the method returns before posting any event.
        final Channel curSubscribedChannel = GroupDataManager.getInstance().getUserChannel(currentChannel.fromId, "g181");
        if (curSubscribedChannel == null) {
            return; // 不存在，直接返回
        }

        EventBus.getDefault().post(new UpdateFollowStateEvent(followStateEventKey, true, true));
        GroupDataManager.getInstance().deleteChannel(curSubscribedChannel,
                new GroupDataManager.OnChannelDeleteListener() {
                    @Override
                    public void onChannelDelete(int statusCode) {
                        boolean isError = true;
                        // Only status 0 counts as success and posts the fans-count and
                        // ChannelBookedEvent(false) events. Any other code posts only the final
                        // state event, with isError left true.
                        if (statusCode == 0) {
                            isError = false;
                            EventBus.getDefault().post(new UpdateFansCountEvent(fansCountEventKey, 1));
                            EventBus.getDefault().post(new ChannelBookedEvent(curSubscribedChannel.fromId,
                                    curSubscribedChannel.name, false));
                        }
                        // 第三个参数表示当前是否仍处于关注状态：删除失败时仍为关注
                        EventBus.getDefault().post(new UpdateFollowStateEvent(followStateEventKey, false, isError, true));
                        // Set after success and failure alike, so the next updateData call reloads
                        // the list.
                        CacheUtil.setWeMediaUpdated(true);
                    }
                });
    }

    private void startBookChannel(Channel channel, final String fansCountEventKey, final String followStateEventKey) {
        GroupDataManager.getInstance().createChannel("g181", channel, "channel_news_list", 0, new GroupDataManager.OnChannelBookListener() {
            @Override
            public void onChannelBookResult(int statusCode, Channel chn) {
                Channel subscribedWeMedia = null;
                // Success is decided by asking GroupDataManager whether chn is booked, and
                // statusCode is not checked. For example, a nonzero status with a booked channel
                // still posts both success events.
                if (GroupDataManager.getInstance().isChannelBooked(chn)) {
                    subscribedWeMedia = chn;
                }

                // 关注成功后发送 event
                if (subscribedWeMedia != null) {
                    EventBus.getDefault().post(new UpdateFansCountEvent(fansCountEventKey, 0));
                    EventBus.getDefault().post(new ChannelBookedEvent(subscribedWeMedia.fromId,
                            subscribedWeMedia.name, true));
                }

                // The third argument is true only when the channel was found booked above.
                EventBus.getDefault().post(new UpdateFollowStateEvent(followStateEventKey, false, subscribedWeMedia != null, true));
            }
        });
    }

    public void followFriend(Context context) {
        if (context != null) {
            HipuAccount activeAccount = GlobalDataCache.getInstance().getActiveAccount();
            OnLoginStateListener listener = new OnLoginStateListener() {
                @Override
                public void onLoginSuccess(Intent data) {
                    _followFriend(utk);
                }

                @Override
                public void onLoginCancel() {
                }
            };
            // Guest accounts are sent to the light login screen first. The follow event is posted
            // only from onLoginSuccess, and cancelling the login does nothing.
            if (activeAccount.isGuestAccount()) {
                ApiServiceManager.get(AccountApiService.class).launchLightLoginActivityWithListener(context, listener, -1, NormalLoginPosition.USER_PROFILE);
            } else {
                _followFriend(utk);
            }
        }
    }

    private void _followFriend(final String utk) {
        if (isChangingFollowingStatus.compareAndSet(false, true)) {
            EventBus.getDefault().post(new UpdateFollowStateEvent(utk, true, false));
            isChangingFollowingStatus.set(false);
        }
    }

    public void unFollowFriend(final boolean isManually) {
        if (isChangingFollowingStatus.compareAndSet(false, true)) {
            // Posts the same three-argument event shape that unsubscribe posts before deleting,
            // keyed by utk. This method makes no network or GroupDataManager call.
            EventBus.getDefault().post(new UpdateFollowStateEvent(utk, true, true));
            isChangingFollowingStatus.set(false);
        }
    }
}
