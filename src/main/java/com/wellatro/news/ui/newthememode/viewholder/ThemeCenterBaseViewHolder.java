/*
 * View holder for a theme center item that shows a cover image, a title and a content count.
 * Construction finds the views and schedules a one-time sizing of the footer mask after layout.
 * onBindData with a ThemeCenterActionHelper stores the ThemeCenterItemCard and fills the widgets
 * from its first child and its themeInfo. Clicks on the item, or on one extra child view, go to
 * the base onClick.
 */
package com.wellatro.news.ui.newthememode.viewholder;

import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import com.ubix.ssp.R;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newslist.data.ThemeCenterItemCard;
import com.wellatro.news.ui.newthememode.ThemeItemData;
import com.wellatro.news.ui.newthememode.presenter.ThemeCenterActionHelper;

public class ThemeCenterBaseViewHolder extends ThemeBaseViewHolder {
    public ThemeCenterItemCard mCard;
    public TextView mTitle;
    public TextView mCount;
    public ImageView mVideoPlayButton;
    public View mFooterBackground;

    public ThemeCenterBaseViewHolder(View view) {
        super(view);
        init();
    }

    public final void init() {
        mTitle = (TextView) findView(R.id.title);
        mVideoPlayButton = (ImageView) findView(2131367291);
        mFooterBackground = findView(2131363611);
        // size the footer mask once the image has been laid out
        ivImage.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Passing this listener lets setMaskBgLayout remove it after the first layout
                // pass, so later layouts leave the mask alone.
                setMaskBgLayout(mFooterBackground, 0.35, this);
            }
        });

        mCount = (TextView) findView(2131363015);
        // This child view shares the holder's onClick with the item view.
        findView(2131365701).setOnClickListener(this);
    }

    /**
     * Sets the mask height to layoutRatio times the image height: a 300px image at 0.35 gives a
     * 105px mask. It is called from a layout pass, so the image height is already measured.
     */
    public final void setMaskBgLayout(View view, double layoutRatio, ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        lp.height = (int) (ivImage.getHeight() * layoutRatio);
        view.setLayoutParams(lp);

        // removeOnGlobalLayoutListener exists from API 16; older versions use the deprecated
        // removeGlobalOnLayoutListener name.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            ivImage.getViewTreeObserver().removeOnGlobalLayoutListener(onGlobalLayoutListener);
        } else {
            ivImage.getViewTreeObserver().removeGlobalOnLayoutListener(onGlobalLayoutListener);
        }
    }


    /**
     * This is an overload, not an override; it is chosen when the caller's helper is statically a
     * ThemeCenterActionHelper. If the data is not a ThemeCenterItemCard, mCard keeps its earlier
     * value and nothing is redrawn.
     */
    public void onBindData(ThemeItemData itemData, int position, ThemeCenterActionHelper helper) {
        super.onBindData(itemData, position, helper);
        if (itemData.data instanceof ThemeCenterItemCard) {
            mCard = (ThemeCenterItemCard) itemData.data;
            showWidgets();
        }
    }


    /**
     * Precondition: mCard and its themeInfo must be non-null.
     */
    public final void showWidgets() {
        // Only the first child supplies the cover image and video badge. A null or empty list
        // leaves the previous image as it is.
        if (mCard.contentList != null && mCard.contentList.size() >= 1) {
            Card card = mCard.contentList.get(0);
            showGif(ivImage, card.image, 500, 500);
            this.showVideoButton(card, mVideoPlayButton);
        }

        // The count suffix depends on theme type. 12 docs of type video show "12条视频", and other
        // types show "12条内容". Zero or less clears the text.
        if (mCard.themeInfo.themeDocCount > 0) {
            String docCount = mCard.themeInfo.themeDocCount + "条内容";
            if ("shortvideo".equalsIgnoreCase(mCard.themeInfo.themeType) ||
                    "video".equalsIgnoreCase(mCard.themeInfo.themeType)
            ) {
                docCount = mCard.themeInfo.themeDocCount + "条视频";
            }
            mCount.setText(docCount);
        } else {
            mCount.setText("");
        }

        if (TextUtils.isEmpty(mCard.themeInfo.themeName)) {
            mTitle.setText("");
        } else {
            mTitle.setText(mCard.themeInfo.themeName);
        }

    }

}
