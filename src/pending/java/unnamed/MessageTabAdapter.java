/*
 * Pager adapter for a message screen with two fixed tabs, interaction and notification, whose
 * content fragments are cached on the parent MessageListFragment. initChannelList builds the tab
 * list in that order. getItem maps positions 0 and 1 onto the cached fragments, and
 * getTabDrawableParam asks shouldShowBadge whether a tab gets a badge icon.
 */
package unnamed;

import com.jalrelia.wellatro.R;

import android.app.Activity;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.wellatro.news.data.Channel;
import com.wellatro.news.ui.message.presentation.ui.MessageContentFragment;
import com.wellatro.news.ui.message.presentation.ui.MessageListFragment;
import com.wellatro.news.ui.navibar.NaviTabDrawableParam;
import com.wellatro.news.ui.navibar.appfragments.AppBaseFragment;

import java.util.List;

public class MessageTabAdapter extends GroupChannelPagerAdapter {

    public final MessageListFragment listFragment;

    public MessageTabAdapter(FragmentManager manager, Activity activity, AppBaseFragment prt, String indexKey,
                             String channelGroup, GroupChannelListener channelListener) {
        super(manager, activity, prt, indexKey, channelGroup, channelListener);
        // The parent must be a MessageListFragment; any other AppBaseFragment fails here with a
        // ClassCastException.
        listFragment = (MessageListFragment) prt;
    }


    /**
     * The interaction tab shows a badge when the festival counter is positive, and every other tab
     * when the festival total is positive. A tab whose name equals the list fragment's mType never
     * gets a badge.
     */
    public boolean shouldShowBadge(Channel channel) {
        boolean showBadge;
        if (TextUtils.equals(channel.name, "互动")) {
            showBadge = AppConfigManager.getInstance().getFestivalCounter() > 0;
        } else {
            showBadge = AppConfigManager.getInstance().getFestivalTotal() > 0;
        }
        return showBadge && !TextUtils.equals(channel.name, listFragment.mType);
    }

    @Override
    public NaviTabDrawableParam getTabDrawableParam(int position) {
        NaviTabDrawableParam param = null;
        if (shouldShowBadge(getChannelList().get(position))) {
            param = NaviTabDrawableParam.createForLocalRes(R.drawable.messagebox_badge_float, -1, -1,
                    2131559858, listFragment.usePagerTabAlginBottomLayout());
        }

        // Tabs without a badge get an empty param instead of null.
        return param == null ? NaviTabDrawableParam.createForEmpty(listFragment.usePagerTabAlginBottomLayout()) : param;
    }

    @Override
    public Fragment getItem(int position) {
        if (position < 0 || position >= getCount()) {
            return null;
        }
        Channel channel = getChannelList().get(position);
        if (null == channel) {
            return null;
        }
        Fragment fragment = null;
        // Fragments are created once and stored on listFragment, so later calls return the same
        // instance; positions beyond 1 yield null.
        switch (position) {
            case 0:
                if (listFragment.mInteractiveFragment == null) {
                    listFragment.mInteractiveFragment = MessageContentFragment.newInstance(channel.name);
                }
                fragment = listFragment.mInteractiveFragment;
                break;
            case 1:
                if (listFragment.mNotificationFragment == null) {
                    listFragment.mNotificationFragment = MessageContentFragment.newInstance(channel.name);
                }
                fragment = listFragment.mNotificationFragment;
                break;
        }
        return fragment;
    }

    @Override
    public void initChannelList() {
        List<Channel> channelList = getChannelList();
        // The list is rebuilt from scratch with interaction first, and getItem's position cases
        // rely on that order.
        channelList.clear();
        Channel interaction = new Channel();
        interaction.name = "互动";
        Channel notification = new Channel();
        notification.name = "通知";
        channelList.add(interaction);
        channelList.add(notification);
    }

    @Override
    public void updateChannelList() {
        // Nothing to do
    }
}
