/*
 * Binds a channel section header by showing the divider's title text and its drawable icon, which
 * is set from a resource id.
 */
package com.wellatro.news.ui.comment.card;

import com.jalrelia.wellatro.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.wellatro.news.ui.comment.data.ChannelDivider;

public class ChannelDividerCard extends RecyclerView.ViewHolder {
    public TextView txvTitle;
    public ImageView imvIcon;
    public ChannelDividerCard(View itemView) {
        super(itemView);
        txvTitle = itemView.findViewById(R.id.txv_tab_name);
        imvIcon = itemView.findViewById(R.id.imv_icon);
    }

    /**
     * data must not be null. iconId must be a valid drawable resource id.
     */
    public void onBind(ChannelDivider data) {
        txvTitle.setText(data.title);
        imvIcon.setImageResource(data.iconId);
    }
}
