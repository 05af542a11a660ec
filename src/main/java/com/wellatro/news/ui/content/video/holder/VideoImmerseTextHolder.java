/*
 * Binds a plain String row; mTextView is set only when the item view is a TextView and otherwise
 * stays null.
 */
package com.wellatro.news.ui.content.video.holder;

import android.view.View;
import android.widget.TextView;

public class VideoImmerseTextHolder extends BaseHolderIV<String> {
    public TextView mTextView;

    public VideoImmerseTextHolder(View itemView) {
        super(itemView);
        if (itemView instanceof TextView) {
            mTextView = ((TextView) itemView);
        }
    }

    @Override
    public void onBindViewHolder(String data, Object extraData) {

    }

    public void setData(String data, int position) {
        mTextView.setText(data);
    }
}
