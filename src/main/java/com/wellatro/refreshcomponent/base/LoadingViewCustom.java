/*
 * Inflates a shimmer placeholder layout and resizes its eleven placeholder views to one thumbnail
 * size, so a loading skeleton shows three thumbnails per row. The size comes from the screen's
 * shorter side, the list padding and the density. It is computed once during construction, right
 * after inflation and view binding.
 */
package com.wellatro.refreshcomponent.base;

import android.content.Context;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.wellatro.nightmode.widget.YdConstraintLayout;
import com.wellatro.nightmode.widget.YdView;
import com.wellatro.refreshcomponent.R;

import com.wellatro.news.util.DensityUtil;
import unnamed.NightModeManager;

public class LoadingViewCustom extends YdConstraintLayout {

    private LayoutInflater inflater;
    private YdView shimmerView8;
    private YdView shimmerView7;
    private YdView shimmerView18;
    private YdView shimmerView6;
    private YdView shimmerView61;
    private YdView shimmerView39;
    private YdView shimmerView44;
    private YdView shimmerView68;
    private YdView shimmerView67;
    private YdView shimmerView9;
    private YdView shimmerView25;

    protected View contentView = null;

    protected boolean nightMode = false;
    /**
     * The fallback of 2 stays in effect in the layout editor, where the night-mode manager and
     * density helper are not queried.
     */
    protected float density = 2;
    protected int itemWidth;
    protected int itemHeight;
    int paddingLeft = 0;

    int screenSize = 0;

    public LoadingViewCustom(Context context) {
        super(context);
        init(context);
    }

    public LoadingViewCustom(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public LoadingViewCustom(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {

        inflater = LayoutInflater.from(context);

        // Attaching to this view makes the inflated widgets its children, so findViewById in
        // bindViews can reach them.
        inflater.inflate(R.layout.refresh_loading_view_shimmer, this);

        bindViews();
    }

    private void bindViews() {
        shimmerView8 = (YdView) findViewById(R.id.ydView8);
        shimmerView7 = (YdView) findViewById(R.id.ydView7);
        shimmerView18 = (YdView) findViewById(R.id.ydView18);
        shimmerView6 = (YdView) findViewById(R.id.ydView6);
        shimmerView61 = (YdView) findViewById(R.id.ydView61);
        shimmerView39 = (YdView) findViewById(R.id.ydView39);
        shimmerView44 = (YdView) findViewById(R.id.ydView44);
        shimmerView68 = (YdView) findViewById(R.id.ydView68);
        shimmerView67 = (YdView) findViewById(R.id.ydView67);
        shimmerView9 = (YdView) findViewById(R.id.ydView9);
        shimmerView25 = (YdView) findViewById(R.id.ydView25);

        if (!isInEditMode()) {
            nightMode = NightModeManager.getInstance().isNightMode();
            density = DensityUtil.getDensity();
        }

        // Dimension resources come back in pixels, and the cast drops the fractional part.
        paddingLeft = (int) getContext().getResources().getDimension(R.dimen.refresh_news_list_padding_left);
        // This is the horizontal space left out of the items: the padding on both sides plus 6 dp
        // of gaps.
        float disWidth = paddingLeft * 2 + 6 * density;

        // Using the shorter side gives the same item size in portrait and landscape.
        screenSize = Math.min(DensityUtil.getScreenWidth(), DensityUtil.getScreenHeight());
        // Example: a 1080 by 1920 screen with 30 px padding and density 2 gives disWidth 72. The
        // width is then (1080 − 72) / 3 = 336, and the height is 336 × 0.67 = 225 after
        // truncation.
        itemWidth = (int) (screenSize - disWidth) / 3;
        float scale = 0.67f;
        itemHeight = (int) (itemWidth * scale);

        applyItemSize(shimmerView7);
        applyItemSize(shimmerView8);
        applyItemSize(shimmerView18);
        applyItemSize(shimmerView6);
        applyItemSize(shimmerView61);
        applyItemSize(shimmerView39);
        applyItemSize(shimmerView44);
        applyItemSize(shimmerView68);
        applyItemSize(shimmerView67);
        applyItemSize(shimmerView9);
        applyItemSize(shimmerView25);
    }

    /**
     * Views absent from the layout are skipped. Each view must sit in a ConstraintLayout, or the
     * cast throws.
     */
    protected void applyItemSize(View view) {
        if (view != null) {
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) view.getLayoutParams();
            layoutParams.width = itemWidth;
            layoutParams.height = itemHeight;
            view.setLayoutParams(layoutParams);
        }
    }
}
