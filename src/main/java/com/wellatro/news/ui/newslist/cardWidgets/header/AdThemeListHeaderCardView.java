/*
 * Shows an ad banner image as a list header. BaseHeaderView.setItemData calls initWidgets, which
 * finds the image view once, and then showItemData, which hides the image or loads the card's
 * adImage. Clicks and padding adjustment are overridden with empty bodies, so tapping this header
 * never reaches the action helper.
 */
package com.wellatro.news.ui.newslist.cardWidgets.header;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.wellatro.news.image.YdNetworkImageView;

/**
 * Description: Ad header
 */
public class AdThemeListHeaderCardView extends BaseHeaderView {

    public YdNetworkImageView mAdHeaderImage;
    public boolean mbViewInited;

    public AdThemeListHeaderCardView(Context context) {
        this(context, null);
    }

    public AdThemeListHeaderCardView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public AdThemeListHeaderCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void initWidgets() {
        // This guard limits the view lookup to the first bind; later setItemData calls reuse the
        // cached reference.
        if (mbViewInited) {
            return;
        }
        mbViewInited = true;
        mAdHeaderImage = findViewById(2131361906);
    }

    @Override
    public void showItemData() {
        if(mCardData != null && mCardData.mDisplayInfo != null)  {
            if (TextUtils.isEmpty(mCardData.mDisplayInfo.adImage)) {
                mAdHeaderImage.setVisibility(View.GONE);
            } else {
                // The prefixed value is written back onto the card, so a second bind does not
                // prefix it again. Any value already starting with "http", including "https", is
                // left as is.
                if (!mCardData.mDisplayInfo.adImage.startsWith("http")) {
                    mCardData.mDisplayInfo.adImage = "http://static.example/c/" + mCardData.mDisplayInfo.adImage;
                }
                mAdHeaderImage.setVisibility(View.VISIBLE);
                mAdHeaderImage.setDefaultImageResId(2131231624);
                mAdHeaderImage.setImageUrl(mCardData.mDisplayInfo.adImage, 0, true);
            }

        }
    }


    @Override
    public int getLayoutResId() {
        return 2131558740;
    }

    @Override
    public void adjustCardViewPadding() {

    }

    @Override
    public void onClick(View v) {
    }
}
