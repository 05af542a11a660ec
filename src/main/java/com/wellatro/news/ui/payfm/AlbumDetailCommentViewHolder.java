/*
 * Finds the views of one comment row once, when the holder is created, so the adapter can fill
 * them directly on each bind.
 */
package com.wellatro.news.ui.payfm;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ubix.ssp.R;
import com.wellatro.news.image.YdRoundedImageView;

public class AlbumDetailCommentViewHolder extends RecyclerView.ViewHolder {
    /**
     * The adapter hides this area on every bind.
     */
    public View interactArea;
    public YdRoundedImageView imgAvatar;
    public TextView tvName;
    public TextView tvTime;
    public TextView tvComment;

    public AlbumDetailCommentViewHolder(View itemView) {
        super(itemView);
        this.interactArea = itemView.findViewById(R.id.interact_layout);
        this.imgAvatar = itemView.findViewById(R.id.avatar);
        this.tvName = itemView.findViewById(R.id.name);
        this.tvTime = itemView.findViewById(R.id.time);
        this.tvComment = itemView.findViewById(R.id.txt_comment);
    }
}
