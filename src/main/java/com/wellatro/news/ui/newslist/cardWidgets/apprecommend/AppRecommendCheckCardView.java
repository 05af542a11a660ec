/*
 * View-based check card that shows a text update summary under the app name while the card is
 * unread. _initWidgets finds the summary view and makes the whole card its own click listener.
 * _showAppInformation hides or fills the summary from mCardData.hasReaded, and _clickAnimation
 * slides it out through AnimationUtil. The remaining hooks supply the layout id and hand padding
 * to FeedUiController.
 */
package com.wellatro.news.ui.newslist.cardWidgets.apprecommend;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.wellatro.news.ui.newslist.FeedUiController;
import com.wellatro.news.util.AnimationUtil;
import com.wellatro.news.util.FontUtil;

public class AppRecommendCheckCardView extends AppRecommendCheckBaseCardView implements FeedUiController.ISupportPaddingAdjustment {
    public TextView mAppUpdateSummary;

    public AppRecommendCheckCardView(Context context) {
        super(context);
    }

    public AppRecommendCheckCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AppRecommendCheckCardView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void _initWidgets() {
        mAppUpdateSummary = (TextView) findViewById(2131362115);
        this.setOnClickListener(this);
    }

    @Override
    public void _showAppInformation() {
        // Read cards collapse the summary with GONE so it takes no space. Unread cards set VISIBLE
        // explicitly, because the same view may have been hidden by an earlier bind.
        if (mCardData.hasReaded) {
            mAppUpdateSummary.setVisibility(View.GONE);
        }else {
            mAppUpdateSummary.setVisibility(View.VISIBLE);
            mAppUpdateSummary.setTextSize(FontUtil.getAdjustFixedFontSize(12));
            mAppUpdateSummary.setText(mCardData.updateSummary);
        }
    }

    @Override
    public void _clickAnimation() {
        // The null check covers a call made before _initWidgets has assigned the summary view.
        if (mAppUpdateSummary != null) {
            AnimationUtil.doTranslateOutAnimation(mAppUpdateSummary, -1, null, AnimationUtil.InterpolatorType.NONE);
        }
    }

    @Override
    public int getLayoutResId() {
        return 2131558742;
    }

    @Override
    public void adjustCardViewPadding() {
        FeedUiController.getInstance().adjustCardViewPadding(this);
    }
}
