/*
 * A footer row with a tip text and a middle divider. It inflates its layout through
 * FeedUiController and starts with the default tip and the divider shown.
 */
package com.wellatro.news.ui.newthememode.cardview;

import com.jalrelia.wellatro.R;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellatro.news.ui.newslist.FeedUiController;

public class ThemeSpecialFooterView extends LinearLayout implements FeedUiController.ISupportPaddingAdjustment {
    public Context mContext;
    public TextView mTip;
    public View mMiddleDivider;

    public ThemeSpecialFooterView(Context context) {
        super(context);
        init(context);
    }

    public ThemeSpecialFooterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public void init(Context context) {
        this.mContext = context;
        // Inflation must come before the lookups below, or they would find nothing.
        FeedUiController.getInstance().inflateLayout(this);

        mTip = (TextView) findViewById(R.id.search_more);
        mMiddleDivider = findViewById(R.id.middle_divider);
        // Null tip and true, so a new footer shows the default text with the divider visible.
        setTipText(null, true);

    }

    @Override
    public int getLayoutResId() {
        return R.layout.view_theme_special_footer;
    }

    public void setTipText(String tipstring, boolean showlast) {
        String tip = "更多相关内容";
        // TextUtils.isEmpty treats null and "" alike, so either keeps the default.
        if (!TextUtils.isEmpty(tipstring)) {
            tip = tipstring;
        }
        mTip.setText(tip);

        // true shows the divider; false removes it from layout entirely with GONE.
        int vis = View.GONE;
        if (showlast) {
            vis = View.VISIBLE;
        }
        mMiddleDivider.setVisibility(vis);
    }

    @Override
    public void adjustCardViewPadding() {
    }
}
