/*
 * Backs an editable list of channel names for one group. loadGroup fills a working list and a
 * snapshot with the same channels, and later prepend, remove and set calls change only the working
 * list. getNewChannels and getRemovedChannels compare the two lists by fromId, or by name for
 * entries without one. The diffs are only meaningful after loadGroup has run.
 */
package unnamed;

import com.jalrelia.wellatro.R;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.wellatro.news.data.Channel;
import com.wellatro.news.data.Group;
import com.wellatro.news.ui.navibar.GroupDataManager;

import java.util.ArrayList;
import java.util.List;

public class ChannelListAdapter extends BaseAdapter {
    public final Context context;
    public final LayoutInflater inflater;
    public final List<Channel> channels;
    /**
     * Filled only by loadGroup and left alone by every other mutator, so it is the baseline for
     * both diffs.
     */
    public final List<Channel> originalChannels;

    public ChannelListAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        channels = new ArrayList<>();
        originalChannels = new ArrayList<>();
    }

    public void prependChannels(List<Channel> newChannels) {
        if (newChannels != null) {
            channels.addAll(0, newChannels);
        }
        notifyDataSetChanged();
    }

    /**
     * A working channel is new unless a snapshot entry matches it: an equal non-empty fromId, or,
     * when it has no fromId, an equal name on a "user_channel" entry. Snapshot {a}, {X,
     * user_channel} against working {a}, {X}, {b} gives [b].
     */
    public List<Channel> getNewChannels() {
        List<Channel> newChannels = new ArrayList<>();
        for (Channel item : channels) {
            boolean isNew = true;
            for (Channel sourceItem : originalChannels) {
                if (!TextUtils.isEmpty(item.fromId) && TextUtils.equals(item.fromId, sourceItem.fromId)
                        || TextUtils.isEmpty(item.fromId) && TextUtils.equals(item.name, sourceItem.name) && "user_channel".equals(sourceItem.type)) {
                    isNew = false;
                    break;
                }
            }

            if (isNew) {
                newChannels.add(item);
            }
        }

        return newChannels;
    }

    /**
     * A snapshot channel is removed unless a working channel has an equal fromId, where two nulls
     * also match. A "user_channel" entry is also kept by a fromId-less working channel with the
     * same name.
     */
    public List<Channel> getRemovedChannels() {
        List<Channel> removedChannels = new ArrayList<>();
        for (Channel item : originalChannels) {
            boolean isRemoved = true;
            for (Channel sourceItem : channels) {
                if ("user_channel".equals(item.type) && TextUtils.isEmpty(sourceItem.fromId) && TextUtils.equals(sourceItem.name, item.name)
                        || TextUtils.equals(sourceItem.fromId, item.fromId)) {
                    isRemoved = false;
                    break;
                }
            }

            if (isRemoved) {
                removedChannels.add(item);
            }
        }

        return removedChannels;
    }

    @Override
    public int getCount() {
        return channels.size();
    }

    @Override
    public Channel getItem(int position) {
        return channels.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Channel channel = getItem(position);
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_channel, parent, false);
        }

        TextView textView = (TextView) convertView.findViewById(R.id.text);
        textView.setText(channel.name);
        return convertView;
    }

    public List<Channel> getChannels() {
        return channels;
    }

    /**
     * Uses Channel.equals and drops only the first equal entry; the adapter is notified only when
     * something was removed.
     */
    public void removeChannel(Channel channel) {
        if (channels.contains(channel)) {
            channels.remove(channel);
            notifyDataSetChanged();
        }
    }

    public void loadGroup(String groupID) {
        Group group = GroupDataManager.getInstance().findGroup(groupID);
        if (group != null && group.channels != null) {
            channels.clear();
            originalChannels.clear();
            // The group's first channel is skipped. An unknown group or a null channel list leaves
            // both lists as they were, and no notify happens here.
            List<Channel> sourceChannels = group.channels.subList(1, group.channels.size());
            channels.addAll(sourceChannels);
            originalChannels.addAll(sourceChannels);
        }
    }

    /**
     * Replaces only the working list and does not notify the adapter, so callers must refresh the
     * view themselves.
     */
    public void setChannels(List<Channel> newChannels) {
        channels.clear();
        channels.addAll(newChannels);
    }

    public List<Channel> getOriginalChannels() {
        return originalChannels;
    }
}
