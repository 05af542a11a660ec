/*
 * Adapter for the list of channels chosen for a group, with a frozen copy of the group's starting
 * channels to compare against. setGroupId loads both lists from the group. The UI then edits only
 * the selected list through addNewChannels and removeChannel. Finally the generate methods compare
 * the two lists to report which channels were added and which were removed.
 */
package com.wellatro.news.ui.navibar;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.wellatro.news.R;
import com.wellatro.news.data.Channel;
import com.wellatro.news.data.Group;

import java.util.ArrayList;
import java.util.List;

/**
 * 选中的频道列表存在：mChannelList
 * 原始的频道列表为：mOriginalList
 */
public class CreateChannelSelectedAdapter extends BaseAdapter {
    public final Context mContext;
    public final LayoutInflater mInflater;
    public final List<Channel> mChannelList;   //选中的频道列表
    public final List<Channel> mOriginalList;  //原始的频道列表，不包括分组的第一个频道

    public CreateChannelSelectedAdapter(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        mChannelList = new ArrayList<>();
        mOriginalList = new ArrayList<>();

    }

    public List<Channel> getOriginalList() {
        return mOriginalList;
    }

    public List<Channel> getSelectedList() {
        return mChannelList;
    }

    /**
     * Replaces the contents of the same list instance without calling notifyDataSetChanged, so the
     * caller must refresh the view.
     */
    public void setSelectedList(List<Channel> channelList) {
        mChannelList.clear();
        mChannelList.addAll(channelList);
    }

    public void setGroupId(String groupId) {
        // An unknown group, or a group whose channels are null, leaves both lists unchanged.
        Group group = GroupDataManager.getInstance().findGroup(groupId);
        if (group != null && group.channels != null) {
            mChannelList.clear();
            mOriginalList.clear();
            // Skips the group's first channel. The group needs at least one channel, since
            // subList(1, 0) throws on an empty list.
            List<Channel> sublist = group.channels.subList(1, group.channels.size());
            mChannelList.addAll(sublist);
            mOriginalList.addAll(sublist);
        }
    }

    public void addNewChannels(List<Channel> newChannels) {
        if (newChannels != null) {
            // New channels are put at the top of the list. The view is refreshed even when the
            // argument is null.
            mChannelList.addAll(0, newChannels);
        }

        notifyDataSetChanged();
    }

    public void removeChannel(Channel channel) {
        // Matching uses Channel.equals, and only the first equal entry is removed.
        if (mChannelList.contains(channel)) {
            mChannelList.remove(channel);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return mChannelList.size();
    }

    @Override
    public long getItemId(int position) {
        // Row ids are positions, so an id changes whenever channels are added in front or removed.
        return position;
    }

    @Override
    public Channel getItem(int position) {
        return mChannelList.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final Channel channel = getItem(position);

        // Recycled rows are reused as they are, and the name is set again each time so no old text
        // remains.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.create_channel_illustrationless_item, parent, false);
        }

        TextView nameView = (TextView) convertView.findViewById(R.id.channel_name);
        nameView.setText(channel.name);

        return convertView;
    }

    /**
     * A selected channel counts as pre-existing when it shares a non-empty fromId with an original
     * channel. A selected channel without a fromId also counts when its name equals that of an
     * original "user_channel". Example: a new channel with empty fromId named "Cats" is reported
     * as added unless an original user_channel is also named "Cats". The result follows the
     * selected list's order.
     */
    public List<Channel> generateAddedChannelList() {
        List<Channel> addedChannels = new ArrayList<>();
        for (Channel c : mChannelList) {
            boolean isContained = false;
            for (Channel orignChannel : mOriginalList) {
                if (!TextUtils.isEmpty(c.fromId) && TextUtils.equals(c.fromId, orignChannel.fromId)) {
                    isContained = true;
                    break;
                } else if (TextUtils.isEmpty(c.fromId)
                        && TextUtils.equals(c.name, orignChannel.name)
                        && "user_channel".equals(orignChannel.type)) {     //可能是自定义频道
                    isContained = true;
                    break;
                }
            }
            if (!isContained) {
                addedChannels.add(c);
            }
        }
        return addedChannels;
    }

    /**
     * Mirror of the added check, run over the originals. The result follows the original order.
     */
    public List<Channel> generateRemovedChannelList() {
        List<Channel> removedChannels = new ArrayList<>();
        for (Channel c : mOriginalList) {
            boolean isContained = false;
            for (Channel copyChannel : mChannelList) {
                // Checked first, a user_channel original counts as kept when a selected channel
                // without fromId has the same name. Otherwise an original with a fromId is
                // matched by fromId.
                if ("user_channel".equals(c.type)
                        && TextUtils.isEmpty(copyChannel.fromId)
                        && TextUtils.equals(copyChannel.name, c.name)) {
                    isContained = true;
                    break;
                } else if (!TextUtils.isEmpty(c.fromId) && TextUtils.equals(copyChannel.fromId, c.fromId)) {
                    isContained = true;
                    break;
                }
            }
            if (!isContained) {
                removedChannels.add(c);
            }
        }
        return removedChannels;
    }


}
