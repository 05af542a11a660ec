/*
 * Pager adapter for the block settings screen with two fixed pages, each a BlockContentFragment
 * named after its channel. Each page fragment it creates is also stored on the owning
 * BlockManagementFragment: position 0 in fragment1 and position 1 in fragment2.
 */
package unnamed;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.wellatro.news.data.Channel;
import com.wellatro.news.ui.navibar.appfragments.AppBaseFragment;
import com.wellatro.news.ui.settings.block.fragment.BlockContentFragment;
import com.wellatro.news.ui.settings.block.fragment.BlockManagementFragment;

public class BlockManagementPagerAdapter extends GroupChannelPagerAdapter {
    public final BlockManagementFragment blockManagementFragment;

    public BlockManagementPagerAdapter(FragmentManager fm, Activity context, AppBaseFragment fragment, String entrance,
                                       String group_name, GroupChannelListener groupChannelListener) {
        super(fm, context, fragment, entrance, group_name,groupChannelListener);
        // The owning fragment must be a BlockManagementFragment, or this cast throws
        // ClassCastException.
        blockManagementFragment = (BlockManagementFragment) fragment;
    }

    @Override
    public void initChannelList() {
        // Clearing first keeps repeated calls from adding duplicate tabs; the list always ends
        // with the same two channels in this order.
        getChannelList().clear();
        Channel channel1 = new Channel();
        channel1.name = "用户";
        getChannelList().add(channel1);
        Channel channel2 = new Channel();
        channel2.name = "关键词";
        getChannelList().add(channel2);
    }

    @Override
    public void updateChannelList() {

    }

    @Override
    public Fragment getItem(int position) {
        BlockContentFragment fragment = null;
        // Positions outside the count return null. A fresh fragment is built on each call and
        // replaces the stored reference for its position.
        if (position >= 0 && position < getCount()) {
            Channel channel = (Channel) getChannelList().get(position);
            if (channel == null) {
                return null;
            }
            fragment = BlockContentFragment.newInstance(channel.name, blockManagementFragment);
            switch (position) {
                case 0:
                    blockManagementFragment.fragment1 = fragment;
                    break;
                case 1:
                    blockManagementFragment.fragment2 = fragment;
                    break;
                default:
                    break;
            }
        }
        return fragment;
    }
}
