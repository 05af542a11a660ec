/*
 * Backs a list or grid for editing a channel group. It copies the group's ordinary channels into a
 * display list, tracks which ones the user picks, and renders each entry as either a channel cell
 * or a plain header text row. Selection state lives both in each displayed copy's bSelected flag
 * and in selectedChannels, and toggleSelection keeps the two in step. addedChannels records
 * channels that arrived through addSelectedChannels. The view type comes from the item's tag, and
 * the night-mode setting is read only when a view is first created.
 */
package unnamed;

import com.wellatro.nightmode.preference.NightModeConfig;

import com.jalrelia.wellatro.R;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.wellatro.news.data.Channel;
import com.wellatro.news.ui.navibar.GroupDataManager;

import java.util.ArrayList;
import java.util.List;
import com.wellatro.news.util.DensityUtil;

public class ChannelEditAdapter extends BaseAdapter {
    /**
     * Rows shown by the adapter; getCount, getItem and getView all index into this list.
     */
    public final List<Channel> displayChannels;
    /**
     * Picked channels, newest first, because both addSelectedChannels and toggleSelection insert
     * at index 0.
     */
    public final List<Channel> selectedChannels;
    /**
     * Channels that entered through addSelectedChannels; toggleSelection removes an entry here
     * only when the channel is not among the displayed rows.
     */
    public final List<Channel> addedChannels = new ArrayList<>();
    public final LayoutInflater inflater;

    public final String channelGroup;

    public ChannelEditAdapter(Context context, String channelGroup, String context_id) {
        this.inflater = LayoutInflater.from(context);
        this.channelGroup = channelGroup;

        // With an empty group name or no list for the group, the adapter starts with zero rows
        // instead of failing.
        List<Channel> channels = null;
        if (!TextUtils.isEmpty(channelGroup)) {
            channels = GroupDataManager.getInstance().getGroupChannelList(channelGroup);
        }
        if (channels == null) {
            channels = new ArrayList<>();
        }

        displayChannels = new ArrayList<>(channels.size());
        selectedChannels = new ArrayList<>();
        Channel displayChannel;
        for (Channel c : channels) {
            // Channels of type special or plugin are never shown or selectable here.
            if (!"special".equals(c.type)
                    && !"plugin".equals(c.type)) {
                // Copies are made so resetting bSelected leaves GroupDataManager's own objects
                // untouched.
                displayChannel = new Channel();
                displayChannel.id = c.id;
                displayChannel.name = c.name;
                displayChannel.type = c.type;
                displayChannel.fromId = c.fromId;
                displayChannel.bSelected = false;
                // Duplicates are found with contains, which uses Channel's equals, so a repeated
                // group entry is shown once and its first occurrence is kept.
                if (displayChannels.contains(displayChannel)) {
                    continue;
                }
                displayChannels.add(displayChannel);
            }
        }

        if (!selectedChannels.isEmpty()) {
            displayChannels.addAll(selectedChannels);
        }
    }

    /**
     * Adds each channel that is not already picked to the front of selectedChannels, which
     * reverses the order: passing [A, B] to an empty selection yields [B, A]. These channels are
     * not added to displayChannels, and their bSelected flag is left as it is.
     */
    public void addSelectedChannels(List<Channel> addNewChs) {
        for (Channel newCh : addNewChs) {
            if (!selectedChannels.contains(newCh)) {
                selectedChannels.add(0, newCh);
                addedChannels.add(newCh);
            }
        }
    }

    @Override
    public int getCount() {
        return displayChannels.size();
    }

    @Override
    public Channel getItem(int position) {
        return displayChannels.get(position);
    }

    public List<Channel> getSelectedChannels() {
        return selectedChannels;
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they do not stay stable when the data changes.
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // Must match the two values getItemViewType returns, because list views size their recycle
        // pools from this count.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Entries tagged fake are header rows (type 1); all other entries are channel cells (type
        // 0).
        if ("fake".equals(getItem(position).tag)) {
            return 1;
        } else {
            return 0;
        }
    }

    /**
     * For a displayed row, flips bSelected and keeps selectedChannels in step: an unselected row
     * goes to the front, and a selected row is removed. A channel that is only in the selection,
     * such as one from addSelectedChannels, is dropped from both selectedChannels and
     * addedChannels, and its flag is not changed.
     */
    public void toggleSelection(Channel channel) {
        if (displayChannels.contains(channel)) {
            if (channel.bSelected) {
                selectedChannels.remove(channel);
            } else {
                selectedChannels.add(0, channel);
            }

            channel.bSelected = !channel.bSelected;
        } else if (selectedChannels.contains(channel)) {
            selectedChannels.remove(channel);
            addedChannels.remove(channel);
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = null;
        int type = getItemViewType(position);
        Channel channel = getItem(position);
        TextView channelName;
        ImageView itemIcon;
        TextView title;

        switch (type) {
            case 0:
                // Night mode is read only when inflating, so a recycled convertView keeps the
                // layout of the mode it was created in.
                view = convertView;
                if (view == null) {
                    if (NightModeConfig.getInstance().getNightMode()) {
                        view = inflater.inflate(R.layout.tag_channel_item_wellatro_night, parent, false);
                    } else {
                        view = inflater.inflate(R.layout.tag_channel_item_wellatro, parent, false);
                    }
                }
                channelName = (TextView) view.findViewById(R.id.channel_name);
                itemIcon = (ImageView) view.findViewById(R.id.channel_icon);
                // Text, size and icon are set on every call because a recycled view still shows
                // the previous row's values.
                channelName.setTextSize(TypedValue.COMPLEX_UNIT_SP, FontScaleManager.compensateScale(15));
                channelName.setText(channel.name);
                // Selected rows show the placeholder drawable, and unselected rows show the add
                // icon.
                if (channel.bSelected) {
                    itemIcon.setImageDrawable(ImageResources.getErrorPlaceholder());
                } else {
                    itemIcon.setImageResource(R.drawable.public_add_grid);
                }
                break;
            case 1:
                view = convertView;
                if (view == null) {
                    // Header rows are plain TextViews built in code rather than inflated.
                    title = new TextView(inflater.getContext());
                    view = title;
                    AbsListView.LayoutParams lp = new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0);
                    // Sizes are dp values scaled by DensityUtil.getDensity(): with a density of 3,
                    // the height is 99 px and the left padding is 60 px.
                    lp.height = (int) (33 * DensityUtil.getDensity());
                    title.setLayoutParams(lp);
                    title.setPadding((int) (20 * DensityUtil.getDensity()), 0, 0, 0);
                    if (NightModeConfig.getInstance().getNightMode()) {
                        title.setBackgroundResource(2131100873);
                        title.setTextColor(inflater.getContext().getResources().getColor(R.color.night_text_color_9c9c9c));
                    } else {
                        title.setBackgroundResource(2131100872);
                        title.setTextColor(inflater.getContext().getResources().getColor(R.color.text_color_6f6f6f));
                    }
                    title.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
                    title.setTextSize(TypedValue.COMPLEX_UNIT_SP, FontScaleManager.compensateScale(14));
                }
                ((TextView) view).setText(getItem(position).name);
                break;
        }

        return view;
    }
}
