/*
 * Recycler-view holder form of the same footer. It binds a CommonFooterCard wrapper, styles the
 * title from the wrapped card's type and night mode, and routes taps to its own
 * FunctionCardViewHelper. The constructor inflates the layout and finds the title once, so each
 * bind only restyles. onBindViewHolder first hands the bind's helper data to the action helper,
 * then unwraps relatedCard, applies the searchchannellist override and redraws.
 */
package com.wellatro.news.ui.newslist.cardWidgets.footer;

import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ubix.ssp.R;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newslist.cardWidgets.BaseItemViewHolderWithExtraData;
import com.wellatro.news.ui.newslist.cardWidgets.viewholder.ActionHelperRelatedData;
import com.wellatro.news.ui.newslist.data.CommonFooterCard;
import com.wellatro.news.ui.newslist.newstructure.card.helper.FunctionCardViewHelper;
import com.wellatro.news.ui.newslist.newstructure.card.helper.IActionHelper;
import com.wellatro.nightmode.preference.NightModeConfig;

public class CommonFooterViewHolder extends BaseItemViewHolderWithExtraData<CommonFooterCard, IActionHelper<CommonFooterCard>> implements View.OnClickListener {

    /**
     * Created with the holder and never replaced, so onClick always has a helper; it is refreshed
     * with the bind's ActionHelperRelatedData on each onBindViewHolder.
     */
    public final FunctionCardViewHelper<Card> actionHelper = new FunctionCardViewHelper<>();
    public final TextView tvTitle;
    /**
     * Card unwrapped from the bound CommonFooterCard; null before the first bind.
     */
    public Card mCardData;

    /**
     * Uses the same layout id as CommonFooterCardView.
     */
    public CommonFooterViewHolder(ViewGroup parent) {
        super(parent, 2131558948, null);
        tvTitle = (TextView) findViewById(R.id.title);
        // The listener is on the whole item, so a tap anywhere in the row triggers the footer
        // action.
        itemView.setOnClickListener(this);
    }

    @Override
    public void onBindViewHolder(CommonFooterCard card, ActionHelperRelatedData helperData) {
        super.onBindViewHolder(card, helperData);
        // Updated before the card is unwrapped, so a tap after this bind works with the current
        // helper data.
        actionHelper.updateRelatedData(helperData);
        // Both card and its relatedCard must be non-null, since cTypeIs is called without a check.
        mCardData = card.relatedCard;
        if (mCardData.cTypeIs("searchchannellist")) {
            mCardData.mDisplayInfo.footerTitle = "加载更多频道";
            mCardData.mDisplayInfo.action = "expand";
            mCardData.mDisplayInfo.actionType = "anti-ambi-channel";
        }
        showItemData();
    }

    /**
     * Matches CommonFooterCardView.showItemData step for step, so a style change belongs in both.
     */
    public final void showItemData() {
        if (mCardData != null && mCardData.mDisplayInfo != null) {
            // Every branch sets gravity, padding, colour, size and arrow, so a recycled holder
            // carries none of the previous card's style.
            if ("specialTopic_newslist".equals(mCardData.cType) || "ad_special_topic".equals(mCardData.cType)) {
                ((LinearLayout.LayoutParams) tvTitle.getLayoutParams()).gravity = Gravity.CENTER;
                tvTitle.setPadding(0, 0, 0, 0);
                tvTitle.setTextColor(NightModeConfig.getInstance().getNightMode() ? getResources().getColor(2131101239) : getResources().getColor(2131101238));
                tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f);
                Drawable arrow = getResources().getDrawable(2131234010);
                arrow.setBounds(0, 0, arrow.getIntrinsicWidth(), arrow.getIntrinsicHeight());
                tvTitle.setCompoundDrawables(null, null, arrow, null);
                tvTitle.setCompoundDrawablePadding(6);
            } else if ("welfare_suicide".equals(mCardData.cType)) {
                ((LinearLayout.LayoutParams) tvTitle.getLayoutParams()).gravity = Gravity.CENTER;
                tvTitle.setPadding(0, 0, 0, 0);
                tvTitle.setTextColor(getResources().getColor(2131099873));
                tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13f);
                Drawable arrow = getResources().getDrawable(2131233922);
                arrow.setBounds(0, 0, arrow.getIntrinsicWidth(), arrow.getIntrinsicHeight());
                tvTitle.setCompoundDrawables(null, null, arrow, null);
                tvTitle.setCompoundDrawablePadding(6);
            } else {
                ((LinearLayout.LayoutParams) tvTitle.getLayoutParams()).gravity = Gravity.CENTER_VERTICAL;
                // Top, right and bottom padding are zeroed, and the left gets a dimension
                // resource, undoing a zero-padding branch from an earlier bind.
                tvTitle.setPadding(getResources().getDimensionPixelOffset(2131166180), 0, 0, 0);
                tvTitle.setTextColor(NightModeConfig.getInstance().getNightMode() ? getResources().getColor(2131100081) : getResources().getColor(2131100078));
                tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f);
                Drawable arrow;
                if (NightModeConfig.getInstance().getNightMode()) {
                    arrow = getResources().getDrawable(2131232505);
                } else {
                    arrow = getResources().getDrawable(2131232504);
                }
                arrow.setBounds(0, 0, arrow.getIntrinsicWidth(), arrow.getIntrinsicHeight());
                tvTitle.setCompoundDrawables(null, null, arrow, null);
                tvTitle.setCompoundDrawablePadding(15);
            }
            tvTitle.setText(mCardData.mDisplayInfo.footerTitle);
        } else {
            // tvTitle is final and set in the constructor, so this check only matters if the
            // layout has no title id.
            if (tvTitle != null) {
                tvTitle.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Passes mCardData, which is null when the row is tapped before its first bind.
     */
    @Override
    public void onClick(View view) {
            actionHelper.handleCommonFooter(mCardData);
    }
}
