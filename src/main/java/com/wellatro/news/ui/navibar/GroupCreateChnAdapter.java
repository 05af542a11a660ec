/*
 * Builds the selectable channel list for a group-creation screen and tracks which channels the
 * user has picked. The constructor copies the group's channels from GroupDataManager into new,
 * unselected Channel objects. mSelectList holds the picks, newest first, and is fed by
 * toggleSelection and addUnListChannels. Channels added from outside the list are also kept in
 * mUnListChannel, so toggling one later drops it from both lists. ListView rows come in two kinds,
 * chosen by each channel's tag.
 */
package com.wellatro.news.ui.navibar;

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
import com.wellatro.news.util.DensityUtil;
import com.wellatro.news.util.FontUtil;
import com.wellatro.news.util.ImageUtil;
import com.wellatro.nightmode.preference.NightModeConfig;

import java.util.ArrayList;
import java.util.List;

public class GroupCreateChnAdapter extends BaseAdapter {
    /**
     * Rows shown in the list. Each is a new Channel made in the constructor, so flipping bSelected
     * here does not change the objects GroupDataManager returned.
     */
    public final List<Channel> mChannelList;
    /**
     * Picked channels, newest at index 0. getSelectedChannels hands out this same list, so callers
     * see later toggles.
     */
    public final List<Channel> mSelectList;
    public final String mGroupId;
    public final LayoutInflater mInflater;
    /**
     * Channels added through addUnListChannels. toggleSelection removes one from here together
     * with mSelectList when it is not a row.
     */
    public final List<Channel> mUnListChannel = new ArrayList<>();

    public GroupCreateChnAdapter(Context context, String groupName, String fromId) {
        this.mInflater = LayoutInflater.from(context);
        this.mGroupId = groupName;
        // An empty or null groupName skips the lookup, and a null lookup result becomes an empty
        // list, so the adapter then shows no rows.
        List<Channel> channels = null;
        if (!TextUtils.isEmpty(groupName)) {
            channels = GroupDataManager.getInstance().getCategoryGroupChnList(groupName);
        }
        if (channels == null) {
            channels = new ArrayList<>();
        }
        mChannelList = new ArrayList<>(channels.size());
        mSelectList = new ArrayList<>();
        for (Channel channel : channels) {
            // Channels of type "special" or "plugin" are left out entirely.
            if ("special".equals(channel.type) || "plugin".equals(channel.type)) {
                continue;
            }
            // The copy has bSelected forced to false, so every row starts unselected whatever
            // state the source channel carried.
            Channel chn = new Channel();
            chn.id = channel.id;
            chn.name = channel.name;
            chn.type = channel.type;
            chn.fromId = channel.fromId;
            chn.tag = channel.tag;
            chn.bSelected = false;
            // A copy that contains() already reports as present, by Channel's equality, is
            // dropped, so repeated entries in the group yield one row.
            if (mChannelList.contains(chn)) {
                continue;
            }
            mChannelList.add(chn);
        }
        if (!mSelectList.isEmpty()) {
            mChannelList.addAll(mSelectList);
        }
    }

    @Override
    public int getCount() {
        return mChannelList.size();
    }

    @Override
    public Channel getItem(int position) {
        return mChannelList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * The flag is read and written on the passed object, so callers should pass the row instance
     * from getItem. For a row, a false flag inserts it at index 0 of mSelectList and a true flag
     * removes it, then the flag is inverted. A channel that is only selected and not a row is
     * dropped from mSelectList and mUnListChannel, and its flag is left as it was. Anything else
     * is ignored.
     */
    public void toggleSelection(Channel channel) {
        if (mChannelList.contains(channel)) {
            if (channel.bSelected) {
                mSelectList.remove(channel);
            } else {
                mSelectList.add(0, channel);
            }
            channel.bSelected = !channel.bSelected;
        } else if (mSelectList.contains(channel)) {
            mSelectList.remove(channel);
            mUnListChannel.remove(channel);
        }
    }

    /**
     * Channels already in mSelectList are skipped. Each new one is inserted at index 0, so input
     * [a, b] ends as [b, a, earlier picks...].
     */
    public void addUnListChannels(List<Channel> channels) {
        for (Channel channel : channels) {
            if (!mSelectList.contains(channel)) {
                mSelectList.add(0, channel);
                mUnListChannel.add(channel);
            }
        }
    }

    public List<Channel> getSelectedChannels() {
        return mSelectList;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Rows tagged "fake" use view type 1, a plain TextView built in code; all others use the
        // inflated layout. getViewTypeCount returns 2 to match, so ListView only recycles a
        // convertView into a row of the same type.
        return "fake".equals(getItem(position).tag) ? 1 : 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int type = getItemViewType(position);
        Channel channel = getItem(position);
        if (type == 0) {
            // The night or day layout is chosen only when a view is inflated, so recycled views
            // keep the theme they were built with.
            if (convertView == null) {
                if (NightModeConfig.getInstance().getNightMode()) {
                    convertView = mInflater.inflate(R.layout.view_group_create_night, parent, false);
                } else {
                    convertView = mInflater.inflate(R.layout.view_group_create, parent, false);
                }
            }

            TextView tv = convertView.findViewById(R.id.title);
            ImageView imageView = convertView.findViewById(R.id.icon);
            // Text, size and icon are set on every call because a recycled view may have shown
            // another channel.
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, FontUtil.getAdjustedFontSize(15F));

            tv.setText(channel.name);

            if (channel.bSelected) {
                imageView.setImageDrawable(ImageUtil.getIconSelectDrawable());
            } else {
                imageView.setImageResource(R.drawable.icon_channel_normal);
            }
        } else if (type == 1) {
            if (convertView == null) {
                TextView textView;
                convertView = textView = new TextView(mInflater.getContext());
                AbsListView.LayoutParams params = new AbsListView.LayoutParams(
                        AbsListView.LayoutParams.MATCH_PARENT, 0);

                float density = DensityUtil.getDensity();
                // Height and left padding scale with screen density: at density 2.0, 33 becomes 66
                // px and 20 becomes 40 px.
                params.height = (int) (33F * density);
                convertView.setLayoutParams(params);
                convertView.setPadding((int) (density * 20), 0, 0, 0);
                if (NightModeConfig.getInstance().getNightMode()) {
                    convertView.setBackgroundResource(R.color.ydfont400);
                    textView.setTextColor(mInflater.getContext().getResources().getColor(R.color.ydfont100));
                } else {
                    convertView.setBackgroundResource(R.color.A08);
                    textView.setTextColor(mInflater.getContext().getResources().getColor(R.color.ydfont200));
                }

                textView.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, FontUtil.getAdjustedFontSize(14F));
            }

            ((TextView) convertView).setText(channel.name);
        }
        return convertView;
    }

}
