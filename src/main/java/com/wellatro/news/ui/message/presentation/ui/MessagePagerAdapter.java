/*
 * Supplies the two pages of MessageListFragment from a fixed channel list of "互动" and "通知".
 * getItem creates each page's MessageContentFragment once and stores it in the host fragment's
 * fields, so the host and the adapter share those instances. getNaviTabDrawable decides for each
 * tab whether to draw a red dot, using the pending message counts in UpdateFlagsUtil and the
 * host's entrance type.
 */
package com.wellatro.news.ui.message.presentation.ui;

import android.app.Activity;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.wellatro.news.data.Channel;
import com.wellatro.news.ui.message.UpdateFlagsUtil;
import com.wellatro.news.ui.navibar.NaviPagerAdapter;
import com.wellatro.news.ui.navibar.NaviTabDrawableParam;
import com.wellatro.news.ui.navibar.appfragments.AppBaseFragment;

import java.util.List;

public class MessagePagerAdapter extends NaviPagerAdapter {
    public final MessageListFragment fragment;
    public MessagePagerAdapter(FragmentManager fm, Activity activity, AppBaseFragment fragment, String mGroupId, String mGroupFromId, OnDataChangeListener dataChangeListener) {
        super(fm, activity, fragment, mGroupId, mGroupFromId, dataChangeListener);
        // The host passed in must be a MessageListFragment. Any other AppBaseFragment makes this
        // cast throw ClassCastException.
        this.fragment = (MessageListFragment) fragment;
    }

    @Override
    public Fragment getItem(int position) {
        // Out-of-range positions and null channels yield null instead of a fragment.
        if (position < 0 || position >= getCount()) {
            return null;
        }

        Channel channel = getChannelList().get(position);
        if (channel == null) {
            return null;
        }
        Fragment frag = null;

        // The switch keys on position, not on channel name, so the order in initChannelList must
        // match the page constants.
        switch (position) {
            case MessageListFragment.INTERACTIVE_FRAG_POS:
                // Reusing the host's cached fragment keeps one instance per page, even if getItem
                // is called again.
                if (fragment.mInteractiveFragment == null) {
                    fragment.mInteractiveFragment = MessageContentFragment.newInstance(channel.name);
                }
                frag = fragment.mInteractiveFragment;
                break;
            case MessageListFragment.NOTIFICATION_FRAG_POS:
                if (fragment.mNotificationFragment == null) {
                    fragment.mNotificationFragment = MessageContentFragment.newInstance(channel.name);
                }
                frag = fragment.mNotificationFragment;
                break;
            default:
                break;
        }
        return frag;
    }



    @Override
    public NaviTabDrawableParam getNaviTabDrawable(int position) {
        Channel channel = getChannelList().get(position);
        NaviTabDrawableParam param = null;
        if (shouldShowRedDot(channel)) {
            param = NaviTabDrawableParam.createForLocalRes(2131233239,
                    -1, -1, 2131559863,
                    fragment.usePagerTabAlginBottomLayout() );
        }
        // When there is no red dot, an empty drawable with the same bottom-align setting is
        // returned, so the result is never null.
        return param == null ? NaviTabDrawableParam.createForEmpty(fragment.usePagerTabAlginBottomLayout()) : param;
    }

    public boolean shouldShowRedDot(Channel channel){
        // Only the exact name "互动" reads the interactive count. Any other name reads the
        // notification count.
        boolean hasMessage = TextUtils.equals(channel.name,"互动")?
                UpdateFlagsUtil.getInstance().getInteractiveMsgCount() > 0 :
                UpdateFlagsUtil.getInstance().getNotificationMsgCount() > 0;
        // A tab whose name equals the entrance type never shows the dot. For example, entering
        // with "互动" and 3 interactive messages shows no dot on that tab, while a notification
        // count of 2 still puts one on "通知".
        return hasMessage && !TextUtils.equals(channel.name,fragment.mType);
    }


    @Override
    public void initChannelList() {
        List<Channel> channelList = getChannelList();
        // Clearing first keeps the list at exactly two entries if this runs again.
        channelList.clear();
        Channel channel1 = new Channel();
        channel1.name = "互动";

        Channel channel2 = new Channel();
        channel2.name = "通知";

        channelList.add(channel1);
        channelList.add(channel2);
    }


    /**
     * Does nothing, so the channel list stays as initChannelList built it.
     */
    @Override
    public void updateChannelList() {
    }
}
