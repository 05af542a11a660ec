/*
 * Drives a two-tab theme channel screen: hotThemes and myThemes hold the rows, loaded by
 * InterestChannelsConfig (refreshHotThemes) and ThemeChannelItem (tab 1 or refreshMyThemes), and
 * both tasks report back through onAllFinish, which rebuilds the matching list and updates its
 * view. Subscribe and unsubscribe first record the chosen row as [list index, rank] under the
 * channel's fromId, then run a channel task whose success callback finds the row by fromId,
 * updates its booked flag and id, and posts a ConfigEntry on EventBus. hotThemeView and
 * myThemeView must be set before the calls that use them.
 */
package unnamed;

import android.text.TextUtils;

import com.wellatro.news.data.Channel;
import com.wellatro.news.tasks.BaseTask;
import com.wellatro.news.ui.HipuBaseAppCompatActivity;
import com.wellatro.news.ui.newthememode.entity.ThemeSubscribedChannel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import com.wellatro.news.ui.search.widget.HotThemeView;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.theme.ThemeChannelPresenter;

public class ThemeChannelPresenter2 implements ThemeChannelPresenter, TaskFinishListener {
    public final ThemeChannelView rootView;
    public HotThemeView hotThemeView;
    public MyThemeView myThemeView;
    /**
     * Rows of the hot tab; a row's position is the rank passed to subscribe and unsubscribe.
     */
    public final List<ThemeSubscribedChannel> hotThemes = new ArrayList<>();
    public final List<ThemeSubscribedChannel> myThemes = new ArrayList<>();
    /**
     * Subscribe bookkeeping: fromId to [0 for hotThemes or 1 for myThemes, rank], written by
     * prepareHotSelection and read by the subscribe success callback.
     */
    public final Map<String, ArrayList<Integer>> hotIndexMap = new HashMap<>();
    /**
     * The same bookkeeping for unsubscribe, written by prepareMySelection.
     */
    public final Map<String, ArrayList<Integer>> myIndexMap = new HashMap<>();

    public ThemeChannelPresenter2(ThemeChannelView view) {
        rootView = view;
        rootView.setPresenter(this);
    }


    @Override
    public void start() {
        setupTabs();
    }

    public final void setupTabs() {
        // Two tab titles; the tab at index 1 is the one onTabSelected loads through
        // ThemeChannelItem.
        String[] tabs = new String[]{"\u70ed\u95e8", "\u6211\u7684"};
        rootView.setDataForTab(tabs);
    }



    @Override
    public void onTabSelected(int position) {
        // Only position 1 starts a load here; the hot tab is loaded through refreshHotThemes.
        if (position == 1) {
            // myThemeView can be unset at this point; a null view skips only the hide step.
            if (myThemeView != null) {
                myThemeView.hideAllView();
            }
            rootView.showLoading();
            new ThemeChannelItem(this).execute();
        }
    }

    @Override
    public void setHotThemeView(HotThemeView view) {
        hotThemeView = view;
    }

    @Override
    public void refreshHotThemes() {
        rootView.showLoading();
        // Unlike onTabSelected, this dereferences hotThemeView without a check, so setHotThemeView
        // must come first.
        hotThemeView.hideEmpty();
        new InterestChannelsConfig(this).execute();
    }

    @Override
    public void refreshMyThemes() {
        rootView.showLoading();
        myThemeView.hideError();
        new ThemeChannelItem(this).execute();
    }

    @Override
    public void setMyThemeView(MyThemeView view) {
        myThemeView = view;
    }

    @Override
    public void subscribeChannel(int pos, final int rank) {
            // The row is recorded before the task starts so the success callback can look it up by
            // fromId.
            final Channel channel = prepareHotSelection(pos, rank);

            HipuBaseAppCompatActivity activity = (HipuBaseAppCompatActivity)rootView.getContext();
            ChannelActionListeners.Callback tempCallback = new ChannelActionListeners.Callback() {
                @Override
                public void onFailure() {

                }

                @Override
                public void onSuccess(Channel channel) {
                    // A success with an empty id changes no row and posts no event.
                    if(!TextUtils.isEmpty(channel.id)) {
                        final String fromId = channel.fromId;
                        // Relies on the returned channel carrying the fromId that
                        // prepareHotSelection used as key; the entry holds [list index, rank].
                        int index = hotIndexMap.get(fromId).get(0);
                        int rank = hotIndexMap.get(fromId).get(1);
                        // Example: subscribing from the my tab at rank 2 stored [1, 2], so
                        // myThemes row 2 is booked and the hot row with the same fromId is booked
                        // too through updateHotBooked.
                        if (index == 0) {
                            hotThemes.get(rank).setBooked(true);
                            hotThemes.get(rank).getChannel().id = channel.id;
                            hotThemeView.onDataChanged();
                        } else if (index == 1) {
                            myThemes.get(rank).setBooked(true);
                            myThemes.get(rank).getChannel().id = channel.id;
                            myThemeView.onDataChanged();
                            //同步到全量
                            updateHotBooked(channel, true);
                        }

                        EventBus.getDefault().post(new ConfigEntry(channel.id, channel.name, true));
                    }
                }

                @Override
                public void onCancel() {
                }

                };
            // Subscribing runs ChannelSubscriber, while unsubscribing below runs
            // ChannelFollowTask; both go through ChannelActionExecutor.
            ChannelSubscriber channelSubscriber = new ChannelSubscriber(activity,channel,tempCallback);
            ChannelActionExecutor channelActionExecutor = new ChannelActionExecutor(channelSubscriber);
            channelActionExecutor.execute();
    }

    @Override
    public void unsubscribeChannel(int pos, final int rank) {
        // Records the row in myIndexMap; unlike the subscribe path, no user action is reported.
        final Channel channel = prepareMySelection(pos, rank);
        ChannelActionListeners.Callback tempCallback = new ChannelActionListeners.Callback() {
            @Override
            public void onFailure() {

            }

            @Override
            public void onSuccess(Channel channel) {
                String fromId = channel.fromId;
                int index = myIndexMap.get(fromId).get(0);
                int rank = myIndexMap.get(fromId).get(1);
                if (index == 0) {
                    hotThemes.get(rank).setBooked(false);
                    Channel ret = hotThemes.get(rank).getChannel();
                    // Unsubscribing sets the row's id back to the value of its fromId.
                    hotThemes.get(rank).getChannel().id = ret.fromId;
                    hotThemeView.onDataChanged();
                } else if (index == 1) {
                    myThemes.get(rank).setBooked(false);
                    Channel ret = myThemes.get(rank).getChannel();
                    myThemes.get(rank).getChannel().id = ret.fromId;
                    myThemeView.onDataChanged();
                    //同步到全量
                    updateHotBooked(myThemes.get(rank).getChannel(), false);
                }
                // The event carries fromId as the id and false, where subscribe sends the new id
                // and true.
                EventBus.getDefault().post(new ConfigEntry(fromId, channel.name, false));
            }

            @Override
            public void onCancel() {

            }
        };
        ChannelFollowTask channelFollowTask = new ChannelFollowTask((HipuBaseAppCompatActivity)rootView.getContext(),channel,tempCallback);
        ChannelActionExecutor channelActionExecutor = new ChannelActionExecutor(channelFollowTask);
        channelActionExecutor.execute();

    }

    /**
     * selectedIndex 0 picks hotThemes and any other value picks myThemes; for example (0, 3)
     * stores [0, 3] under row 3's fromId, sends the 301/132 user action report with that fromId
     * and name, and returns the row's channel.
     */
    public final Channel prepareHotSelection(int selectedIndex, int rank) {
        ArrayList<Integer> temp = new ArrayList<>();
        Channel channel;
        String channelId;
        String channelName;
        if (selectedIndex == 0) {
            channel = hotThemes.get(rank).getChannel();
            channelId = channel.fromId;
            temp.add(0);
            channelName = channel.name;
        } else {
            channel = myThemes.get(rank).getChannel();
            channelId = channel.fromId;
            temp.add(1);
            channelName = channel.name;
        }
        temp.add(rank);
        // A repeated call for the same fromId replaces the earlier entry, so a pending callback
        // then uses the newest row.
        hotIndexMap.put(channelId, temp);
        UserActionReporter.Builder builder = new UserActionReporter.Builder(301);
        builder.setActionId(132).setChannelFromId(channelId).setChannelName(channelName).send();
        return channel;
    }

    /**
     * Same selection rule as prepareHotSelection, writing to myIndexMap and sending no report.
     */
    public final Channel prepareMySelection(int selectedIndex, int rank) {
        ArrayList<Integer> temp = new ArrayList<>();
        Channel channel;
        String channelId;
        if (selectedIndex == 0) {
            channel = hotThemes.get(rank).getChannel();
            channelId = channel.fromId;
            temp.add(0);
        } else {
            channel = myThemes.get(rank).getChannel();
            channelId = channel.fromId;
            temp.add(1);
        }
        temp.add(rank);
        myIndexMap.put(channelId, temp);
        return channel;
    }

    /**
     * Changes at most the first hot row with the same fromId and sets its id to mChannel's id.
     * Nothing happens if no row matches.
     */
    public final void updateHotBooked(Channel mChannel, boolean flag) {
        // Matching uses fromId; the subscribe and unsubscribe callbacks rewrite id but leave
        // fromId as is.
        for (int i = 0; i < hotThemes.size(); ++i) {
            Channel channel = hotThemes.get(i).getChannel();
            if (mChannel.fromId.equals(channel.fromId)) {
                hotThemes.get(i).setBooked(flag);
                hotThemes.get(i).getChannel().id = mChannel.id;
                hotThemeView.onDataChanged();
                break;
            }
        }
    }

    /**
     * For each hot row, copies a non-empty id from ChannelManager's channel with the same fromId,
     * then takes the booked flag from ChannelManager; the view is notified once, even for an empty
     * list.
     */
    @Override
    public void syncHotBooked() {
        for (int i = 0; i < hotThemes.size(); ++i) {
            Channel ret = hotThemes.get(i).getChannel();
            Channel channel = ChannelManager.getInstance().getChannelByFromId(ret.fromId);
            if (channel != null && !TextUtils.isEmpty(channel.id)) {
                ret.id = channel.id;
            }
            hotThemes.get(i).setBooked(ChannelManager.getInstance().isChannelBooked(ret));
        }
        hotThemeView.onDataChanged();
    }

    /**
     * The same sync as syncHotBooked for the my list, notifying myThemeView.
     */
    @Override
    public void syncMyBooked() {
        for (int i = 0; i < myThemes.size(); ++i) {
            Channel ret = myThemes.get(i).getChannel();
            Channel channel = ChannelManager.getInstance().getChannelByFromId(ret.fromId);
            if (channel != null && !TextUtils.isEmpty(channel.id)) {
                ret.id = channel.id;
            }
            myThemes.get(i).setBooked(ChannelManager.getInstance().isChannelBooked(ret));
        }
        myThemeView.onDataChanged();
    }

    /**
     * Loading is hidden first for either task type; other task types change nothing else.
     */
    @Override
    public void onAllFinish(BaseTask baseTask) {
        rootView.hideLoading();
        List<Channel> channels;
        if (baseTask instanceof InterestChannelsConfig) {
            InterestChannelsConfig runnable = (InterestChannelsConfig) baseTask;
            // Both results must succeed; otherwise the hot tab shows its empty state.
            if (runnable.getResult().isSuccessful() && runnable.getResult2().isSuccessful()) {
                // The list is cleared before the null check, so a null channel list leaves the hot
                // tab empty.
                hotThemes.clear();
                channels = runnable.getChannels();
                if (channels == null) {
                    hotThemeView.showEmpty();
                    return;
                }
                for (int i = 0; i < channels.size(); ++i) {
                    ThemeSubscribedChannel item = new ThemeSubscribedChannel();
                    item.setChannel(channels.get(i));
                    item.setBooked(false);
                    hotThemes.add(item);
                }
                // syncHotBooked notifies hotThemeView before setHotThemes hands over the rebuilt
                // list.
                syncHotBooked();
                if (!hotThemes.isEmpty()) {
                    hotThemeView.setHotThemes(hotThemes);
                } else {
                    hotThemeView.showEmpty();
                }
            } else {
                hotThemeView.showEmpty();
            }
        } else if (baseTask instanceof ThemeChannelItem) {
            ThemeChannelItem follow = (ThemeChannelItem) baseTask;
            if (follow.getResult().isSuccessful() && follow.getResult2().isSuccessful()) {
                myThemeView.hideError();
                myThemes.clear();
                channels = follow.getChannels();
                // A null list returns with myThemes cleared and neither showMyTheme nor the empty
                // layout shown.
                if (channels == null) {
                    return;
                }
                for (int i = 0; i < channels.size(); ++i) {
                    ThemeSubscribedChannel item = new ThemeSubscribedChannel();
                    item.setChannel(channels.get(i));
                    // My rows start booked, and each also books the hot row with the same fromId,
                    // which notifies hotThemeView when a row matches.
                    item.setBooked(true);
                    myThemes.add(item);
                    updateHotBooked(channels.get(i), true);
                }
                if (!myThemes.isEmpty()) {
                    myThemeView.showMyTheme(myThemes);
                } else {
                    myThemeView.showEmptyLayout();
                }
            } else {
                // A failed load shows the error view here, where the hot branch shows its empty
                // state.
                myThemeView.showError();
            }
        }
    }
}
