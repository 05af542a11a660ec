/*
 * Inflates a shimmer placeholder layout into this constraint layout and gives its eleven
 * placeholder blocks one shared tile size. Each constructor calls initView, which inflates the
 * layout with this view as its parent and then binds the blocks. bindViews reads night mode and
 * density, computes the tile size from the shorter screen side, and passes each block to
 * applySize, which writes that size into the block's layout params. The size is computed once,
 * during construction.
 */
package com.wellatro.news.ui.newslist.loadingcustomview;

import android.content.Context;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.wellatro.news.HipuApplication;
import com.wellatro.news.R;
import com.wellatro.nightmode.widget.YdConstraintLayout;
import com.wellatro.nightmode.widget.YdView;

import com.wellatro.news.util.DensityUtil;
import unnamed.NightModeManager;

public class LoadingViewCustom extends YdConstraintLayout {

    private LayoutInflater inflater;

    protected View placeholderView = null;
    private YdView shimmerBlock1;
    private YdView shimmerBlock2;
    private YdView shimmerBlock3;
    private YdView shimmerBlock4;
    private YdView shimmerBlock5;
    private YdView shimmerBlock6;
    private YdView shimmerBlock7;
    private YdView shimmerBlock8;
    private YdView shimmerBlock9;
    private YdView shimmerBlock10;
    private YdView shimmerBlock11;

    protected boolean nightMode = false;
    /**
     * Fallback density used in the layout editor, where DensityUtil is not consulted.
     */
    protected float density = 2.0F;
    protected int itemWidth;
    protected int itemHeight;
    int listPaddingLeft = 0;
    int screenShortSide = 0;

    public LoadingViewCustom(Context context) {
        super(context);
        initView(context);
    }

    public LoadingViewCustom(Context context,
                             AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public LoadingViewCustom(Context context,
                             AttributeSet attrs,
                             int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.refresh_loading_view_shimmer, this);
        bindViews();
    }

    private void bindViews() {
        shimmerBlock1 = findViewById(R.id.ydView8);
        shimmerBlock2 = findViewById(R.id.ydView7);
        shimmerBlock3 = findViewById(R.id.ydView18);
        shimmerBlock4 = findViewById(R.id.ydView6);
        shimmerBlock5 = findViewById(R.id.ydView61);
        shimmerBlock6 = findViewById(R.id.ydView39);
        shimmerBlock7 = findViewById(R.id.ydView44);
        shimmerBlock8 = findViewById(R.id.ydView68);
        shimmerBlock9 = findViewById(R.id.ydView67);
        shimmerBlock10 = findViewById(R.id.ydView9);
        shimmerBlock11 = findViewById(R.id.ydView25);

        // In the layout editor the singletons are skipped, so nightMode stays false and density
        // stays 2.0.
        if (!isInEditMode()) {
            nightMode = NightModeManager.getInstance().isNightMode();
            density = DensityUtil.getDensity();
        }

        // The padding is read from the application's resources rather than this view's context,
        // and is truncated to whole pixels.
        listPaddingLeft = (int) (HipuApplication.getInstanceApplication().getApplicationContext()).
                getResources().getDimension(R.dimen.news_list_padding_left);

        // three blocks per row across the shorter screen side
        float totalPadding = listPaddingLeft * 2 + 6 * density;
        screenShortSide = Math.min(DensityUtil.getScreenWidth(), DensityUtil.getScreenHeight());
        // The cast applies to the subtraction, so the division by 3 is integer division. For
        // example, with a short side of 1080, padding 30 and density 3, totalPadding is 78 and
        // (int) 1002 / 3 gives 334.
        itemWidth = (int) (screenShortSide - totalPadding) / 3;
        // The height is 0.67 of the width, truncated: 334 * 0.67 = 223.78 becomes 223.
        itemHeight = (int) (itemWidth * 0.67f);

        applySize(shimmerBlock2);
        applySize(shimmerBlock1);
        applySize(shimmerBlock3);

        applySize(shimmerBlock4);
        applySize(shimmerBlock5);
        applySize(shimmerBlock6);

        applySize(shimmerBlock7);
        applySize(shimmerBlock8);
        applySize(shimmerBlock9);

        applySize(shimmerBlock10);
        applySize(shimmerBlock11);
    }

    /**
     * A block whose id is absent from the layout arrives as null and is skipped. The cast requires
     * the block's parent to give it ConstraintLayout params. Calling setLayoutParams again makes
     * the new size take effect.
     */
    protected void applySize(View view) {
        if (view != null) {
            ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) view.getLayoutParams();
            lp.width = itemWidth;
            lp.height = itemHeight;
            view.setLayoutParams(lp);
        }
    }
}
