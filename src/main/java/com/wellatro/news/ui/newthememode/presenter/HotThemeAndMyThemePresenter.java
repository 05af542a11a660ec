/*
 * Coordinates two theme lists, hot and my, behind a tabbed view: each list is fetched by an API
 * task, every Channel is wrapped in a ThemeSubscribedChannel, and both tasks answer in
 * onAllFinish. Subscribe and unsubscribe requests are remembered in toCreateThemes and
 * toDeleteThemes, keyed by channel fromId, so the asynchronous command callback can find the row
 * to update. Booking changes on the my list are mirrored onto the hot row with the same fromId.
 * The hot and my sub-views must be attached through addHotThemeView and addMyThemeView before
 * their data methods run, since those dereference them directly.
 */
package com.wellatro.news.ui.newthememode.presenter;

import android.text.TextUtils;

import com.wellatro.news.api.channel.GetHotThemeListApi;
import com.wellatro.news.api.channel.GetMyThemeListApi;
import com.wellatro.news.data.Channel;
import com.wellatro.news.event.channel.ChannelBookedEvent;
import com.wellatro.news.tasks.BaseTask;
import com.wellatro.news.tasks.BaseTaskListener;
import com.wellatro.news.ui.HipuBaseAppCompatActivity;
import com.wellatro.news.ui.navibar.GroupDataManager;
import com.wellatro.news.ui.newthememode.contract.HotThemeAndMyThemeContract;
import com.wellatro.news.ui.newthememode.entity.ThemeSubscribedChannel;
import com.wellatro.news.util.subscribe.SubscribeInvoker;
import com.wellatro.news.util.subscribe.command.ISubscriptionCommand;
import com.wellatro.news.util.subscribe.command.SubscribeChannelCommand;
import com.wellatro.news.util.subscribe.command.UnsubscribeChannelCommand;
import com.wellatro.report.Report;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 热门和我的主题主页的Presenter，订阅和反订阅也是这里进行的
 */
public class HotThemeAndMyThemePresenter implements HotThemeAndMyThemeContract.Presenter, BaseTaskListener {
    /**
     * Host view; it shows the shared loading indicator and supplies the context that the
     * subscription commands cast to an activity.
     */
    public final HotThemeAndMyThemeContract.View mView;
    public HotThemeAndMyThemeContract.HotThemeView hotThemeView;
    public HotThemeAndMyThemeContract.MyThemeView myThemeView;
    /**
     * Rows shown in the hot and my lists; the pos values passed in by the views and stored in the
     * pending maps are indices into these lists.
     */
    public final List<ThemeSubscribedChannel> hotThemeWrappers = new ArrayList<>();
    public final List<ThemeSubscribedChannel> myThemeWrappers = new ArrayList<>();
    /**
     * Pending subscribe and unsubscribe requests keyed by channel fromId, each value being
     * [source, pos] with source 0 for the hot list and 1 for the my list. A second request for the
     * same fromId replaces the earlier entry.
     */
    public final Map<String, ArrayList<Integer>> toCreateThemes = new HashMap<>();
    public final Map<String, ArrayList<Integer>> toDeleteThemes = new HashMap<>();

    /**
     * Registers itself with the view immediately, so the view holds the presenter from
     * construction on.
     */
    public HotThemeAndMyThemePresenter(HotThemeAndMyThemeContract.View view) {
        mView = view;
        mView.setPresenter(this);
    }

    @Override
    public void addMyThemeView(HotThemeAndMyThemeContract.MyThemeView myThemeView) {
        this.myThemeView = myThemeView;
    }

    @Override
    public void addHotThemeView(HotThemeAndMyThemeContract.HotThemeView hotThemeView) {
        this.hotThemeView = hotThemeView;
    }

    @Override
    public void start() {
        init();
    }

    public final void init() {
        // Tab order matters: index 0 is the hot tab and index 1 the my tab, which is the position
        // onPagerChanged checks.
        CharSequence[] datas = new CharSequence[]{"热门", "我的"};
        mView.setDataForTab(datas);
    }

    @Override
    public void getHotThemes() {
        // Clears any earlier empty state before requesting; the answer arrives in onAllFinish,
        // which hides the loading indicator.
        mView.showLoading();
        hotThemeView.hideEmpty();
        GetHotThemeListApi api = new GetHotThemeListApi(this);
        api.dispatch();
    }

    @Override
    public void getMyThemes() {
        mView.showLoading();
        myThemeView.hideError();
        GetMyThemeListApi api = new GetMyThemeListApi(this);
        api.dispatch();
    }

    @Override
    public void onChannelBooked(final int dataSource, final int pos) {
        // Stores [source, pos] under the channel's fromId before the command runs, so the success
        // callback can locate the row. Example: onChannelBooked(1, 3) stores [1, 3], and on
        // success myThemeWrappers[3] is marked booked and the hot row with the same fromId
        // follows.
        Channel channel = saveDataToCreate(dataSource, pos);
        ISubscriptionCommand command = new SubscribeChannelCommand((HipuBaseAppCompatActivity) mView.getContext(),
                channel, new ISubscriptionCommand.Callback() {
            @Override
            public void onCommandStart() {

            }

            @Override
            public void onCommandSuccess(Channel command) {
                // Acts only when the server returned a channel id; the row's channel id is then
                // replaced by it, while fromId stays the lookup key.
                if (!TextUtils.isEmpty(command.id)) {
                    String fromId = command.fromId;
                    final int souceNum = toCreateThemes.get(fromId).get(0);
                    final int posNum = toCreateThemes.get(fromId).get(1);
                    if (souceNum == 0) {
                        hotThemeWrappers.get(posNum).setBooked(true);
                        hotThemeWrappers.get(posNum).getChannel().id = command.id;
                        hotThemeView.onDataChanged();
                    } else if (souceNum == 1) {
                        myThemeWrappers.get(posNum).setBooked(true);
                        myThemeWrappers.get(posNum).getChannel().id = command.id;
                        myThemeView.onDataChanged();
                        // A change made on the my list is mirrored onto the matching hot row;
                        // hot-list changes are not copied into the my list here.
                        updateHotTheme(command, true);
                    }
                    // Announces the new subscription on the event bus with the server-assigned id.
                    EventBus.getDefault().post(new ChannelBookedEvent(command.id, command.name, true));
                }
            }

            @Override
            public void onCommandFail() {

            }
        });
        SubscribeInvoker invoker = new SubscribeInvoker(command);
        invoker.invoke();
    }

    @Override
    public void onChannelunBooked(int dataSource, int pos) {
        Channel channel = saveDataToDelete(dataSource, pos);
        ISubscriptionCommand command = new UnsubscribeChannelCommand((HipuBaseAppCompatActivity)
                mView.getContext(), channel, new ISubscriptionCommand.Callback() {
            @Override
            public void onCommandStart() {

            }

            @Override
            public void onCommandSuccess(Channel command) {
                String oldId = command.fromId;
                // Reads back the [source, pos] that saveDataToDelete stored under the channel's
                // fromId.
                final int sourceNum = toDeleteThemes.get(oldId).get(0);
                final int posNum = toDeleteThemes.get(oldId).get(1);
                if (sourceNum == 0) {
                    hotThemeWrappers.get(posNum).setBooked(false);
                    Channel channel = hotThemeWrappers.get(posNum).getChannel();
                    // Resets the channel id to its fromId, undoing the id swap made on subscribe.
                    hotThemeWrappers.get(posNum).getChannel().id = channel.fromId;
                    hotThemeView.onDataChanged();
                } else if (sourceNum == 1) {
                    myThemeWrappers.get(posNum).setBooked(false);
                    Channel channel = myThemeWrappers.get(posNum).getChannel();
                    myThemeWrappers.get(posNum).getChannel().id = channel.fromId;
                    myThemeView.onDataChanged();
                    // Passes the updated channel so the hot row becomes unbooked and takes the
                    // same fromId-based id.
                    updateHotTheme(myThemeWrappers.get(posNum).getChannel(), false);
                }
                // The event carries the channel's fromId as its id.
                EventBus.getDefault().post(new ChannelBookedEvent(oldId, command.name, false));
            }

            @Override
            public void onCommandFail() {

            }
        });
        SubscribeInvoker unSubscribeInvoker = new SubscribeInvoker(command);
        unSubscribeInvoker.invoke();
    }

    /**
     * Any dataSource other than 0 is treated as the my list. Besides storing [source, pos], this
     * submits a report with the channel's fromId and name.
     */
    public final Channel saveDataToCreate(int dataSource, int pos) {
        ArrayList<Integer> list = new ArrayList<>();
        Channel subscribeChannel;
        String fromId;
        if (dataSource == 0) {
            subscribeChannel = hotThemeWrappers.get(pos).getChannel();
            fromId = subscribeChannel.fromId;
            list.add(0);
        } else {
            subscribeChannel = myThemeWrappers.get(pos).getChannel();
            fromId = subscribeChannel.fromId;
            list.add(1);
        }
        list.add(pos);
        toCreateThemes.put(fromId, list);
        new Report.Builder(301)
                .page(132)
                .channelFromId(fromId)
                .channelName(subscribeChannel.name)
                .submit();
        return subscribeChannel;
    }

    /**
     * Same bookkeeping as saveDataToCreate but into toDeleteThemes, and without a report.
     */
    public final Channel saveDataToDelete(int dataSource, int pos) {
        ArrayList<Integer> list = new ArrayList<>();
        Channel subscribeChannel;
        String fromId;
        if (dataSource == 0) {
            subscribeChannel = hotThemeWrappers.get(pos).getChannel();
            fromId = subscribeChannel.fromId;
            list.add(0);
        } else {
            subscribeChannel = myThemeWrappers.get(pos).getChannel();
            fromId = subscribeChannel.fromId;
            list.add(1);
        }
        list.add(pos);
        toDeleteThemes.put(fromId, list);

        return subscribeChannel;
    }

    @Override
    public void onPagerChanged(int pos) {
        if (pos == 1) {  //切换至我的主题页面
            if (myThemeView != null) {
                myThemeView.hideAllView(); //发请求获取我的主题数据前，隐藏数据
            }
            mView.showLoading();
            // Fetches the my list again each time position 1 is selected; other positions send no
            // request.
            GetMyThemeListApi api = new GetMyThemeListApi(this);
            api.dispatch();
        }
    }

    @Override
    public void refreshMyThemesData() {
        // Syncs each row with GroupDataManager: adopts the user channel's id when one with a
        // non-empty id exists for this fromId, then asks whether that channel is booked.
        // refreshHotThemesData does the same for the hot list.
        for (int i = 0; i < myThemeWrappers.size(); i++) {
            boolean isBooked;
            Channel channel = myThemeWrappers.get(i).getChannel();
            Channel userChannel = GroupDataManager.getInstance().getUserChannel(channel.fromId);
            if (userChannel != null && !TextUtils.isEmpty(userChannel.id)) {
                channel.id = userChannel.id;
            }
            isBooked = GroupDataManager.getInstance().isChannelBooked(channel);
            myThemeWrappers.get(i).setBooked(isBooked);
        }
        // Requires myThemeView to be attached.
        myThemeView.onDataChanged();
    }

    @Override
    public void refreshHotThemesData() {
        for (int i = 0; i < hotThemeWrappers.size(); i++) {
            boolean isBooked;
            Channel channel = hotThemeWrappers.get(i).getChannel();
            Channel userChannel = GroupDataManager.getInstance().getUserChannel(channel.fromId);
            if (userChannel != null && !TextUtils.isEmpty(userChannel.id)) {
                channel.id = userChannel.id;
            }
            isBooked = GroupDataManager.getInstance().isChannelBooked(channel);
            hotThemeWrappers.get(i).setBooked(isBooked);
        }
        hotThemeView.onDataChanged();
    }

    @Override
    public void onAllFinish(BaseTask task) {
        // Both API tasks report here, so the loading indicator is hidden for either one before the
        // task type is checked.
        mView.hideLoading();
        if (task instanceof GetHotThemeListApi) {
            GetHotThemeListApi api = (GetHotThemeListApi) task;
            // Success needs both the request result and the API-level result; anything else shows
            // the empty state.
            if (api.getResult().isSuccessful() && api.getAPIResult().isSuccessful()) {
                hotThemeWrappers.clear();
                List<Channel> channelList = api.getChannelList();
                if (channelList == null) {
                    hotThemeView.showEmpty();
                    return;
                }
                for (int i = 0; i < channelList.size(); i++) {
                    ThemeSubscribedChannel wrapper = new ThemeSubscribedChannel();
                    wrapper.setChannel(channelList.get(i));
                    // Starts unbooked; refreshHotThemesData right after the loop replaces this
                    // with the state from GroupDataManager.
                    wrapper.setBooked(false);
                    hotThemeWrappers.add(wrapper);
                }
                refreshHotThemesData();
                if (!hotThemeWrappers.isEmpty()) {
                    hotThemeView.setHotThemes(hotThemeWrappers);
                } else {
                    hotThemeView.showEmpty();
                }
            } else {
                hotThemeView.showEmpty();
            }
        } else if (task instanceof GetMyThemeListApi) {
            GetMyThemeListApi api = (GetMyThemeListApi) task;
            if (api.getResult().isSuccessful() && api.getAPIResult().isSuccessful()) {
                myThemeView.hideError();
                myThemeWrappers.clear();
                List<Channel> myThemeList = api.getChannelList();
                // With a null list the old rows are already cleared but the view is left as it
                // was.
                if (myThemeList == null) return;
                for (int i = 0; i < myThemeList.size(); i++) {
                    ThemeSubscribedChannel wrapper = new ThemeSubscribedChannel();
                    wrapper.setChannel(myThemeList.get(i));
                    // Every row from this request is marked booked and mirrored onto any hot row
                    // with the same fromId.
                    wrapper.setBooked(true);
                    myThemeWrappers.add(wrapper);
                    //订阅热门中对应的主题
                    updateHotTheme(myThemeList.get(i), true);
                }
                if (!myThemeWrappers.isEmpty()) {
                    myThemeView.showMyTheme(myThemeWrappers);
                } else {
                    myThemeView.showEmptyLayout();
                }
            } else {
                // A failed my-list request shows the error state, while a failed hot-list request
                // shows the empty state.
                myThemeView.showError();
            }
        }
    }

    /**
     * 热门主题中如果有与给定频道相同的主题，同步更新其订阅状态
     */
    public final void updateHotTheme(Channel userChannel, boolean isBooked) {
        // Matches on fromId only and stops at the first match, so at most one hot row changes per
        // call; userChannel.fromId must be non-null. The hot row also takes userChannel's id,
        // which after an unsubscribe equals the fromId.
        for (int i = 0; i < hotThemeWrappers.size(); i++) {
            Channel channel = hotThemeWrappers.get(i).getChannel();
            if (userChannel.fromId.equals(channel.fromId)) {
                hotThemeWrappers.get(i).setBooked(isBooked);
                hotThemeWrappers.get(i).getChannel().id = userChannel.id;
                hotThemeView.onDataChanged();
                return;
            }
        }
    }
}
