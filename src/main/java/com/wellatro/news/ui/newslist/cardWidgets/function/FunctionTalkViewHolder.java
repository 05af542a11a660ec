/*
 * Holder for the talk function card that inflates function_talk_card and changes only how the
 * image is shown. Its widget and item hooks do nothing, and an empty override leaves the title
 * colour unchanged by read state.
 */
package com.wellatro.news.ui.newslist.cardWidgets.function;

import com.jalrelia.wellatro.R;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class FunctionTalkViewHolder extends FunctionBaseViewHolder {

    public FunctionTalkViewHolder(ViewGroup parent) {
        super(parent, R.layout.function_talk_card);
    }

    @Override
    public void _initWidgets() {
    }

    @Override
    public void _showItemData() {

    }

    @Override
    public void showImage() {
        // An empty image hides the view. Otherwise the image loads with size type 0, and the flag
        // is true only for URLs that begin with "http:".
        if (TextUtils.isEmpty(mCardData.image)) {
            ivImage.setVisibility(View.GONE);
        } else {
            ivImage.setVisibility(View.VISIBLE);
            if (mCardData.image.startsWith("http:")) {
                ivImage.setImageUrl(mCardData.image, 0, true);
            } else {
                ivImage.setImageUrl(mCardData.image, 0, false);
            }
        }
    }

    @Override
    public void setTitleColor(TextView tvTitle, boolean hasRead) {

    }
}
