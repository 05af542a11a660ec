/*
 * Custom card view that shows a function card as a label plus a single image on the right, sized
 * from the base class's single-right-picture width and height. _initWidgets finds the label and
 * the divider and resizes the image once. _showItemData then sets the divider visibility, the
 * label and the image for the current item. Padding changes go to the FeedUiController singleton
 * through the ISupportPaddingAdjustment interface.
 */
package com.wellatro.news.ui.newslist.cardWidgets.function;

import com.jalrelia.wellatro.R;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.ui.newslist.FeedUiController;

public class FunctionSmallCardView extends FunctionBaseCardView implements FeedUiController.ISupportPaddingAdjustment{

    public TextView tvInstructions;

    public FunctionSmallCardView(Context context) {
        this(context, null);
    }

    public FunctionSmallCardView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public FunctionSmallCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void _initWidgets() {
        tvInstructions = (TextView) findViewById(R.id.instructions);
        adjustSingleRightPictureSize(ivImage);
        middleDivider = findViewById(R.id.middle_divider);
    }

    @Override
    public void _showItemData() {
        // The divider may be missing from the layout, so it is checked for null. INVISIBLE rather
        // than GONE keeps its space, so the card's height does not change when hideTopLine is set.
        if(middleDivider!=null){
            if(mItemData.hideTopLine){
                middleDivider.setVisibility(INVISIBLE);
            }else{
                middleDivider.setVisibility(VISIBLE);
            }
        }

        // An empty actionName hides the label. A non-empty one sets the text and shows the label.
        if(TextUtils.isEmpty(mCardData.actionName)){
            tvInstructions.setVisibility(GONE);
        }else{
            tvInstructions.setText(mCardData.actionName);
            tvInstructions.setVisibility(VISIBLE);
        }
        ivImage.setVisibility(VISIBLE);
        if(mCardData.image.startsWith("http:")){
            ivImage.setImageUrl(mCardData.image, 1, true);
        }else{
            ivImage.setImageUrl(mCardData.image, 1, false);
        }
    }

    /**
     * Replaces the image's width and height with the base class values. The cast requires the
     * image's parent to be a LinearLayout.
     */
    public void adjustSingleRightPictureSize(YdNetworkImageView imageView) {
        if (imageView == null) {
            return;
        }
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) imageView.getLayoutParams();
        layoutParams.width = mSingleRightPicWidth;
        layoutParams.height = mSingleRightPicHeight;
        imageView.setLayoutParams(layoutParams);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.news_card_function_small_img;
    }

    @Override
    public void adjustCardViewPadding() {
        // Padding is not computed here; the controller decides it for this view.
        FeedUiController.getInstance().adjustCardViewPadding(this);
    }
}
