/*
 * Adapts the big-picture hot-tracking holder for short-video topics. Binding hides the bottom
 * label, shows the play-number text, styles the card label and tag icon, and submits a report with
 * action 2501. A click submits one with action 2502 and navigates through VineNavigator with the
 * card's docid.
 */
package com.wellatro.news.ui.newslist.cardWidgets.hottracking;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.wellatro.news.data.card.CardLabel;
import com.wellatro.news.ui.content.video.vine.VineNavigator;
import com.wellatro.news.ui.newslist.data.HotTrackingBigPicCard;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.news.util.ResourceUtil;
import com.wellatro.report.Report;
import com.wellatro.yd_annotations.card.CreateByFactory;

@CreateByFactory(contentType = "hot_tracking", createBy = "CardFactoryForHotTracking")
public class HotTrackingBigPicForVineViewHolder extends HotTrackingBigPicViewHolder {
    public HotTrackingBigPicForVineViewHolder(ViewGroup parent) {
        super(parent);
    }

    @Override
    public void onClick(final View view) {
        // The report is submitted before navigating and uses mCard from the last bind.
        report(2502);
        new VineNavigator(view.getContext(), 6)
                .fromHotTracking().setActionDocid(mCard.getDocInfo().docid).navigate(view.getContext());
    }

    @Override
    public void onBindViewHolder(HotTrackingBigPicCard card) {
        // Base binding runs first, and the lines below then override its label, description and
        // icon views.
        super.onBindViewHolder(card);
        mBottomLabeltextView.setVisibility(View.GONE);

        mDescTextView.setText(card.getDocInfo().vineTopicPlayNumDesc);
        CardLabel cardLabel = mCard.cardLabel;
        if (cardLabel != null) {
            mLabelTextView.setText(cardLabel.text);
            // With no text color, or one that Color.parseColor rejects, the text becomes invisible,
            // leaving only the icon and the background.
            mLabelTextView.setTextColor(parseColor(mCard.cardLabel.textColor, Color.TRANSPARENT));
            // The background also defaults to transparent and gets a 2 dp corner radius on the
            // mutated drawable.
            int color = parseColor(mCard.cardLabel.bgColor, Color.TRANSPARENT);
            GradientDrawable background = (GradientDrawable) mLabelTextView.getBackground();
            background.mutate();
            background.setColor(color);
            background.setCornerRadius(DensityUtil.dp2px(2f));
            mLabelTextView.setVisibility(View.VISIBLE);
            // The icon goes to the left of the text, 3 dp away.
            mLabelTextView.setCompoundDrawablesWithIntrinsicBounds(ResourceUtil.getDrawable(2131232296), null, null, null);
            mLabelTextView.setCompoundDrawablePadding(DensityUtil.dp2px(3f));
        } else {
            // Both branches set visibility, so the result depends only on this card and not on an
            // earlier bind.
            mLabelTextView.setVisibility(View.GONE);
        }

        // The tag icon is shown only when the card has a non-empty URL, and it is drawn with no
        // stroke.
        if (TextUtils.isEmpty(mCard.tag_icon)) {
            mBottomIconView.setVisibility(View.GONE);
        } else {
            mBottomIconView.setVisibility(View.VISIBLE);
            mBottomIconView.withImageUrl(mCard.tag_icon).withStrokeWidth(0).build();
        }
        // A report is submitted on every bind, after the views are filled.
        report(2501);
    }

    private void report(int actionMethod) {
        // Every report shares the page, card, subtype and content type values, and reports differ
        // only in action code and docid.
        new Report.Builder(actionMethod)
                .page(17)
                .card(143)
                .docId(mCard.getDocInfo().docid)
                .cardSubtype("video_hot_tracking_bigpic")
                .cType("hot_tracking")
                .submit();
    }
}
