/*
 * List-row holder counterpart of AppRecommendCheckCardView, inflating the same layout id. The
 * constructor finds the update summary once and sends clicks anywhere on the row to the inherited
 * onClick. Its two hooks show or hide the summary by read state and slide it out when the row is
 * clicked.
 */
package com.wellatro.news.ui.newslist.cardWidgets.apprecommend;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.wellatro.news.ui.newslist.newstructure.card.helper.AppCardViewActionHelper;
import com.wellatro.news.util.AnimationUtil;
import com.wellatro.news.util.FontUtil;

public class AppRecommendCheckCardViewHolder extends AppRecommendCheckBaseCardViewHolder {
    public final TextView mAppUpdateSummary;

    public AppRecommendCheckCardViewHolder(final ViewGroup parentView) {
        // The action helper comes from AppCardViewActionHelper.createFrom() and is handed to the
        // base, which later calls clickCard on it.
        super(parentView, 2131558742, AppCardViewActionHelper.createFrom());
        mAppUpdateSummary = (TextView) findViewById(2131362115);
        // Whole-row clicks go to the base onClick, which marks the card read, animates, then
        // delays the card action by 500 ms.
        itemView.setOnClickListener(this);
    }

    @Override
    public void _showAppInformation() {
        // GONE once the card has been clicked; otherwise VISIBLE with a font-adjusted 12 size and
        // the card's summary text.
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
        if (mAppUpdateSummary != null) {
            AnimationUtil.doTranslateOutAnimation(mAppUpdateSummary, -1, null, AnimationUtil.InterpolatorType.NONE);
        }
    }
}
