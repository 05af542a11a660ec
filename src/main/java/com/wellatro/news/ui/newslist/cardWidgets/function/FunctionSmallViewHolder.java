/*
 * View-holder version of the small function card. The constructor inflates the small-image layout,
 * _initWidgets finds the label and sizes the image, and _showItemData fills the label and the
 * image on each bind.
 */
package com.wellatro.news.ui.newslist.cardWidgets.function;

import com.jalrelia.wellatro.R;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellatro.news.image.YdNetworkImageView;

public class FunctionSmallViewHolder extends FunctionBaseViewHolder {

    public TextView tvInstructions;

    public FunctionSmallViewHolder(ViewGroup parent) {
        super(parent, R.layout.news_card_function_small_img);
    }

    @Override
    public void _initWidgets() {
        tvInstructions = (TextView) findViewById(R.id.instructions);
        adjustSingleRightPictureSize(ivImage);
    }

    @Override
    public void _showItemData() {
        // Empty actionName hides the label. Otherwise the text is set and the label is shown.
        if(TextUtils.isEmpty(mCardData.actionName)){
            tvInstructions.setVisibility(View.GONE);
        }else{
            tvInstructions.setVisibility(View.VISIBLE);
            tvInstructions.setText(mCardData.actionName);
        }
        ivImage.setVisibility(View.VISIBLE);
        // The same "http:" test as the card view: only those URLs get true as the last argument.
        if(mCardData.image.startsWith("http:")){
            ivImage.setImageUrl(mCardData.image, 1, true);
        }else{
            ivImage.setImageUrl(mCardData.image, 1, false);
        }
    }

    /**
     * Does nothing when the image view is missing. The width comes from the
     * news_item_small_pic_width dimension, and the height is 0.67 of it, truncated to int. For a
     * 300-pixel width, the height is (int)(300 * 0.67f) = 201.
     */
    public void adjustSingleRightPictureSize(YdNetworkImageView imageView) {
        if (imageView == null) {
            return;
        }
        int dimen = (int)getResources().getDimension(R.dimen.news_item_small_pic_width);

        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) imageView.getLayoutParams();
        layoutParams.width = dimen;
        layoutParams.height = (int) (dimen * 0.67f);
        imageView.setLayoutParams(layoutParams);
    }
}
