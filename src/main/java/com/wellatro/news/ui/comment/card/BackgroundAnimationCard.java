/*
 * An abstract holder base that prepares the values for a background colour animation: the view to
 * animate, which is the item view, and start and end colours read from resources.
 * animateBackground and cancelAnimation are empty by default, so any actual animation comes from
 * subclass overrides.
 */
package com.wellatro.news.ui.comment.card;

import com.jalrelia.wellatro.R;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;

import com.wellatro.news.ui.comment.data.BaseHolder;

public abstract class BackgroundAnimationCard extends BaseHolder {
    public View mAnimatedView;
    public int mFromBgColor;
    public int mToBgColor;


    /**
     * Empty hooks: calling them on a class that does not override them has no effect.
     */
    public void animateBackground(){

    }

    public void cancelAnimation() {

    }


    public BackgroundAnimationCard(View itemView) {
        super(itemView);
        mAnimatedView = itemView;
        // The colours run from the transparent resource to the yd_background_color resource.
        mFromBgColor = itemView.getResources().getColor(R.color.transparent);
        mToBgColor = itemView.getResources().getColor(R.color.yd_background_color);
    }

    /**
     * Builds the item view through BaseHolder from a parent and a layout resource, then sets up
     * the same view and colours as the other constructor.
     */
    public BackgroundAnimationCard(ViewGroup parent, @LayoutRes int resId) {
        super(parent, resId);
        mAnimatedView = itemView;
        mFromBgColor = itemView.getResources().getColor(R.color.transparent);
        mToBgColor = itemView.getResources().getColor(R.color.yd_background_color);
    }
}
