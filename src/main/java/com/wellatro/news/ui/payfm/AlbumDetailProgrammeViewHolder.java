/*
 * Finds the views of one programme row once, when the holder is created. It also lets the adapter
 * pick the row's icon and reach the row's root view for click handling.
 */
package com.wellatro.news.ui.payfm;

import com.jalrelia.wellatro.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class AlbumDetailProgrammeViewHolder extends RecyclerView.ViewHolder {
    public final ImageView imgLabel;
    public TextView tvTitle;
    public TextView tvPlayCount;
    public TextView tvLength;
    public TextView tvUpdateTime;

    public AlbumDetailProgrammeViewHolder(View itemView) {
        super(itemView);
        tvTitle = itemView.findViewById(R.id.item_album_programme_title);
        tvPlayCount = itemView.findViewById(R.id.item_album_programme_playcount);
        tvLength = itemView.findViewById(R.id.item_album_programme_length);
        tvUpdateTime = itemView.findViewById(R.id.item_album_programme_time);
        imgLabel = itemView.findViewById(R.id.item_album_programme_label);
    }

    /**
     * True selects the need-pay drawable, false the play drawable; the adapter passes the opposite
     * of the programme's free flag.
     */
    public void setPlayLabel(boolean needPay) {
        int res = needPay ? R.drawable.ic_paid_album_programme_needpiad_wrapper : R.drawable.ic_paid_album_programme_play_wrapper;
        imgLabel.setImageResource(res);
    }

    /**
     * Returns the row's root view, on which the adapter sets the click listener.
     */
    public View getConvertView() {
        return itemView;
    }
}
