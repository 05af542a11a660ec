/*
 * Backs a grid of recommended channels that shows at most mMax channels at a time and pages
 * through the full list as a ring. getItem maps each grid position through the rotating offset
 * mStart. When more channels exist than fit, getCount adds one extra cell that getItem leaves
 * null, and getView draws that cell as the 换一换 control. changeChannels advances mStart by one
 * page, and accept removes a matching channel, resetting the page once everything fits again.
 */
package com.wellatro.news.ui.navibar.channelsedit;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalrelia.wellatro.R;
import com.wellatro.customwidgets.imagetextview.TextWithImageView;
import com.wellatro.news.data.Channel;
import com.wellatro.news.ui.skin.SkinLoaderProvider;
import com.wellatro.news.util.ChannelDotHelper;
import com.wellatro.nightmode.preference.NightModeConfig;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class RecommendChannelAdapter extends BaseAdapter implements Consumer<Channel> {
    public final LayoutInflater mLayoutInflater;
    /**
     * Page size: the number of channel cells shown at once, not counting the 换一换 cell.
     */
    public final int mMax;
    /**
     * Index in mChannels of the channel drawn in the first cell; getItem wraps from it with
     * modulo.
     */
    public int mStart;
    public final Context mContext;
    //应该是一个循环队列
    public final List<Channel> mChannels = new ArrayList<>();

    public int mEnd;

    public RecommendChannelAdapter(Context context, int max) {
        mContext = context;
        mLayoutInflater = LayoutInflater.from(context);
        mMax = max;
        mStart = 0;
        mEnd = mMax - 1;
    }

    @Override
    public int getCount() {
        int size = mChannels.size();

        if (size > mMax) {
            return mMax + 1;
        }
        return size;
    }

    @Override
    public Object getItem(int position) {
        int size = mChannels.size();

        int max = size < mMax ? size : mMax;

        final int idx = position;
        if (mChannels.isEmpty()) {
            return null;
        }

        // Positions at or past the page size get null, which getView renders as the 换一换 cell.
        if (idx >= max) {
            return null;
        }

        // For example, with 10 channels, mMax 8 and mStart 8, position 0 maps to index 8, position
        // 1 to 9, and position 2 wraps to 0.
        return mChannels.get((idx + mStart) % size);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public static class ChannelViewHolder {
        public TextWithImageView textWithImageView;
        public View reddot;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ChannelViewHolder holder;
        if (convertView == null) {
            convertView = mLayoutInflater.inflate(R.layout.channel_edit_grid_item, parent, false);
            holder = new ChannelViewHolder();
            holder.textWithImageView = (TextWithImageView) convertView.findViewById(R.id.item_txt);
            holder.reddot = convertView.findViewById(R.id.item_recommend_channel_reddot);
            convertView.setTag(holder);
        } else {
            holder = (ChannelViewHolder) convertView.getTag();
        }
        Channel channel = (Channel)getItem(position);
        if (channel != null) {
            holder.textWithImageView.setText(channel.name);
            holder.textWithImageView.setTextColor(NightModeConfig.getInstance().getNightMode() ? mContext.getResources().getColor(R.color.fb_night) : mContext.getResources().getColor(R.color.fb));
            holder.textWithImageView.setImageDrawable(NightModeConfig.getInstance().getNightMode() ? mContext.getResources().getDrawable(R.drawable.add_channel_img_night) : mContext.getResources().getDrawable(R.drawable.add_channel_img));
            if (ChannelDotHelper.canShowDot(channel, "square")) {
                holder.reddot.setVisibility(View.VISIBLE);
            } else {
                holder.reddot.setVisibility(View.GONE);
            }
        } else {
            holder.textWithImageView.setText("换一换");
            holder.textWithImageView.setTextColor(SkinLoaderProvider.getInstance().getSecondaryColor());
            holder.reddot.setVisibility(View.GONE);
        }
        TextView textView = holder.textWithImageView.getTextView();
        // Text size is set in both branches because a recycled view keeps the size of its last
        // label. Four or more characters drop to 11sp, so the three-character 换一换 label stays at
        // 14sp.
        if (!TextUtils.isEmpty(textView.getText()) && textView.getText().length() >= 4) {
            textView.setTextSize(11f);
        } else {
            textView.setTextSize(14f);
        }
        return convertView;
    }

    /**
     * Appends without notifyDataSetChanged or touching mStart, so the grid shows the new channels
     * only after a later refresh.
     */
    public void add(LinkedList data) {
        mChannels.addAll(data);
    }

    @Override
    public void accept(Channel channel) throws Exception {
        boolean deleted = false;
        for (Channel c : mChannels) {
            if (TextUtils.equals(channel.fromId, c.fromId)) {
                mChannels.remove(c);
                deleted = true;
                break;
            }
        }
        if (deleted) {
            // While the list still overflows a page, mStart stays and getItem's modulo keeps
            // indices in range. Otherwise everything fits on one page and the offset returns to 0.
            mStart = mMax < mChannels.size() ? mStart : 0;
            notifyDataSetChanged();
        }
    }

    //此时做了循环统计
    public void changeChannels() {
        int size = mChannels.size();

        if (mMax >= size) {
            mStart = 0;
            return;
        }

        // For example, with 10 channels and mMax 8, mStart goes 0 to 8, then 16, which wraps to 6.
        // The third page then shows indices 6 to 9 and 0 to 3.
        mStart = mStart + mMax;

        if (mStart >= size) {
            mStart = mStart - size;
        }

        notifyDataSetChanged();
    }
}
