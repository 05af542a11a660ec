/*
 * Concrete function card view that adds an action button label to the base title and image. It
 * also applies the feed-wide horizontal padding when asked through the padding-adjustment
 * interface.
 */
package com.wellatro.news.ui.newslist.cardWidgets.function;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ubix.ssp.R;
import com.wellatro.news.ui.newslist.FeedUiController;

public class FunctionBigCardView extends FunctionBaseCardView implements FeedUiController.ISupportPaddingAdjustment {

    public TextView tvActionBtn;

    @Override
    public void adjustCardViewPadding() {
        // The padding is resolved from the dimension resource that FeedUiController currently
        // supplies. It replaces the title's left and right padding, keeping its top and bottom,
        // and becomes the image's left and right margins.
        int padding = getResources().getDimensionPixelOffset(FeedUiController.getInstance().applyCardPadding());
        View titleView = findViewById(R.id.title);
        titleView.setPadding(padding, titleView.getPaddingTop(), padding, titleView.getPaddingBottom());
        // The cast assumes the image's parent is a LinearLayout. Re-setting the params afterwards
        // makes the new margins take effect.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) findViewById(R.id.image).getLayoutParams();
        layoutParams.rightMargin = padding;
        layoutParams.leftMargin = padding;
        findViewById(R.id.image).setLayoutParams(layoutParams);
    }

    public FunctionBigCardView(Context context) {
        this(context, null);
    }

    public FunctionBigCardView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public FunctionBigCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutResId() {
        // The same layout resource id is used by FunctionBigViewHolder, so both render one layout.
        return 2131558815;
    }

    @Override
    public void _initWidgets() {
        // Called from the base initWidgets once the title and image have been resolved.
        tvActionBtn = (TextView) findViewById(R.id.actionBtnText);
    }

    @Override
    public void _showItemData() {
        // An empty actionName hides the button. A non-empty one shows it with that text.
        if (TextUtils.isEmpty(mCardData.actionName)) {
            tvActionBtn.setVisibility(View.GONE);
        } else {
            tvActionBtn.setVisibility(View.VISIBLE);
            tvActionBtn.setText(mCardData.actionName);
        }
    }

}
