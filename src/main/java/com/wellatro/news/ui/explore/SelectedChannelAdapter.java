/*
 * Binds a list of Channel objects to RecyclerView bubbles that show each channel's image and a
 * shortened name. mDataset and mInflater are public and are not assigned anywhere here, so the
 * caller must set both before the adapter is used. The layout is chosen from the night-mode
 * setting each time a holder is created.
 */
package com.wellatro.news.ui.explore;

import com.jalrelia.wellatro.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.wellatro.news.data.Channel;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.ui.comment.data.BaseHolder;
import com.wellatro.nightmode.preference.NightModeConfig;

import java.util.List;

public class SelectedChannelAdapter extends RecyclerView.Adapter<SelectedChannelAdapter.SelectedChannelViewHolder> {
    public List<Channel> mDataset;
    public LayoutInflater mInflater;

    @Override
    public SelectedChannelViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        // The mode is read only when a holder is created, so holders that already exist keep the
        // layout they were inflated with.
        if (NightModeConfig.getInstance().getNightMode()) {
            view = mInflater.inflate(R.layout.foryou_bubble_night, parent, false);
        } else {
            view = mInflater.inflate(R.layout.foryou_bubble, parent, false);
        }
        // Child views are looked up once here and stored on the holder, so binding does not repeat
        // findViewById.
        SelectedChannelViewHolder holder = new SelectedChannelViewHolder(view);
        holder.imgView = view.findViewById(R.id.bubble_image);
        holder.imgView.setDefaultImageResId(R.drawable.foryou_interest_default);
        holder.txtView = view.findViewById(R.id.bubbleText);
        holder.deleteIcon = view.findViewById(R.id.delete_icon);
        return holder;
    }

    @Override
    public void onBindViewHolder(SelectedChannelViewHolder holder, final int position) {
        Channel channel = mDataset.get(position);
        // Names longer than four characters are cut to their first four; for example, "Technology"
        // shows as "Tech".
        if (channel.name.length() > 4) {
            holder.txtView.setText(channel.name.substring(0, 4));
        } else {
            holder.txtView.setText(channel.name);
        }
        holder.imgView.setImageUrl(channel.image, 4, false);
        // Holds the position from the last bind; it is not updated if items move without the
        // holder being rebound.
        holder.position = position;
    }

    @Override
    public int getItemCount() {
        return mDataset.size();
    }

    /**
     * Fields are filled by onCreateViewHolder rather than by this constructor.
     */
    public static class SelectedChannelViewHolder extends BaseHolder {
        public ImageView deleteIcon;
        public int position;
        public YdNetworkImageView imgView;
        public TextView txtView;

        public SelectedChannelViewHolder(View itemView) {
            super(itemView);
        }
    }

}
