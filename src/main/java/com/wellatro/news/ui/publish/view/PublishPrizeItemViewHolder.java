/*
 * Shows one prize activity row as a checkbox beside its name; PublishPrizeViewAdapter creates
 * these holders and attaches their click handlers.
 */
package com.wellatro.news.ui.publish.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.wellatro.news.ui.publish.data.PublishItemData;
import com.wellatro.news.util.nightmodereceiver.INightModeObserver;

public class PublishPrizeItemViewHolder extends RecyclerView.ViewHolder implements INightModeObserver {

    public CheckBox mCheckBox;
    public TextView mTextViewItemData;

    public PublishPrizeItemViewHolder(View parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(2131560035, (ViewGroup) parent, false));
        mCheckBox = itemView.findViewById(2131365382);
        mTextViewItemData = itemView.findViewById(2131365372);
    }

    /**
     * Only mirrors the item's state onto the row; a checkbox click does not update the item, so
     * the adapter's listeners must do that.
     */
    public void onBindData(PublishItemData item, Context context) {
        mTextViewItemData.setText(item.getName());
        mCheckBox.setChecked(item.isChecked());
    }


    @Override
    public void onNightModeChange(boolean isDay) {

    }
}
