/*
 * Lists theme channels in a BaseAdapter. getView inflates or recycles a row, keeps its child views
 * in a ChannelViewHolder stored as the view tag, fills title, image and summary, and sets spacing,
 * divider and button state through bindState. Button clicks report viewType and row position to
 * the listener as book or unbook. setChannels replaces the list and refreshes.
 */
package unnamed;

import com.jalrelia.wellatro.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.wellatro.customwidgets.button.YdProgressButton;
import com.wellatro.news.data.Channel;
import com.wellatro.news.image.YdRoundedImageView;
import com.wellatro.news.ui.newthememode.entity.ThemeSubscribedChannel;
import com.wellatro.nightmode.widget.YdRelativeLayout;
import com.wellatro.nightmode.widget.YdTextView;
import com.wellatro.nightmode.widget.YdView;

import java.util.List;

public class ThemeChannelAdapter extends BaseAdapter {
    public List<ThemeSubscribedChannel> channels;
    public final int viewType;
    public final OnThemeChannelBookListener listener;

    public ThemeChannelAdapter(int viewType, OnThemeChannelBookListener listener) {
        this.viewType = viewType;
        this.listener = listener;
    }

    /**
     * The first row gets 83 px of top padding and others 54; the last row hides its divider with
     * INVISIBLE, keeping its space, e.g. with 5 channels only position 4 has no visible divider.
     */
    public final void bindState(ChannelViewHolder viewHolder, int position, boolean isSubscribed) {
        if (position == 0) {
            viewHolder.root.setPadding(0, 83, 0, 0);
        } else {
            viewHolder.root.setPadding(0, 54, 0, 0);
        }

        if (position == getCount() - 1) {
            viewHolder.divider.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.divider.setVisibility(View.VISIBLE);
        }

        if (isSubscribed) {
            viewHolder.button.setSelected(true);
        } else {
            viewHolder.button.setSelected(false);
        }
    }

    public List<ThemeSubscribedChannel> getChannels() {
        return channels;
    }

    public void setChannels(List<ThemeSubscribedChannel> channels) {
        this.channels = channels;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return this.channels == null ? 0 : this.channels.size();
    }

    @Override
    public Object getItem(int position) {
        // With no list, 0 is returned boxed as an Integer rather than a channel.
        return this.channels == null ? 0 : this.channels.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are simply row positions.
        return this.channels == null ? 0 : position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ChannelViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.theme_channel_list_item_layout, null);
            viewHolder = new ChannelViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            // A recycled row reuses the holder saved in its tag, so that tag must be a
            // ChannelViewHolder.
            viewHolder = (ChannelViewHolder) convertView.getTag();
        }

        // channels is read directly here, relying on getCount having returned 0 while the list is
        // null.
        final ThemeSubscribedChannel themeChannel = this.channels.get(position);
        Channel channel = themeChannel.getChannel();

        bindState(viewHolder, position, themeChannel.isBooked());

        viewHolder.title.setText(channel.name);
        viewHolder.image.setCustomizedImageSize(500, 500);
        viewHolder.image.setImageUrl(channel.image, 5, false);
        viewHolder.summary.setText(channel.summary);
        // A new listener is set on each bind so a recycled button reports the row it now shows.
        viewHolder.button.setOnButtonClickListener(new YdProgressButton.b() {
            @Override
            public void onClickInSelectedState(View selectedButton) {
                listener.onUnbook(viewType, position);
            }

            @Override
            public void onClickInUnSelectedState(View unSelectedButton) {
                listener.onBook(viewType, position);
            }
        });
        return convertView;
    }

    /**
     * Looks up each child once when the row is inflated; all six views come from
     * theme_channel_list_item_layout by id.
     */
    public static class ChannelViewHolder {
        public final YdRelativeLayout root;
        public final YdTextView title;
        public final YdRoundedImageView image;
        public final YdTextView summary;
        public final YdProgressButton button;
        public final YdView divider;

        public ChannelViewHolder(View itemView) {
            root = itemView.findViewById(R.id.item_root);
            title = itemView.findViewById(R.id.title);
            image = itemView.findViewById(R.id.image);
            summary = itemView.findViewById(R.id.summary);
            button = itemView.findViewById(R.id.subscribe_btn);
            divider = itemView.findViewById(R.id.dividerView);
        }
    }
}
