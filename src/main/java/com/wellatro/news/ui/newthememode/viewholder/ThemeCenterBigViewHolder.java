/*
 * Big theme center view holder that makes the cover image a square 55% of the portrait screen
 * width; on a screen 1080px wide, that is 594px.
 */
package com.wellatro.news.ui.newthememode.viewholder;

import android.view.View;
import android.view.ViewGroup;

import com.wellatro.news.util.DensityUtil;

public class ThemeCenterBigViewHolder extends ThemeCenterBaseViewHolder {

    public int mPicContainerWidth = DensityUtil.dp2px(45);

    public ThemeCenterBigViewHolder(View view) {
        super(view);
        init_2();
    }

    /**
     * Runs after the base constructors, so mScreenWith is already set and the 45dp initial value
     * is always replaced.
     */
    private void init_2() {
        mPicContainerWidth = (int)(mScreenWith * 0.55f);
        adjustViewLayout();
    }

    public final void adjustViewLayout() {
        ViewGroup.LayoutParams lpPic = ivImage.getLayoutParams();
        lpPic.width = lpPic.height = mPicContainerWidth;
        ivImage.setLayoutParams(lpPic);
    }

}
