/*
 * Shows the bottom strip of a profile feed card: comment count, publish time and a sticky marker.
 * The whole strip is hidden when the card has neither a date nor any comments. Every constructor
 * inflates the layout into this view through init, and onBindData fills it from a Card. The other
 * IBottomPanelView methods and onClick have empty bodies.
 */
package com.wellatro.news.profile.viewholder.common;

import com.jalrelia.wellatro.R;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.wellatro.news.data.GlobalDataCache;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newslist.cardWidgets.bottompanel.IBottomPanelAction;
import com.wellatro.news.ui.newslist.cardWidgets.bottompanel.IBottomPanelView;
import com.wellatro.news.ui.newslist.newstructure.card.helper.IDislikeHelper;
import com.wellatro.news.ui.newslist.newstructure.card.helper.IOpenDocHelper;
import com.wellatro.news.util.TimeUtil;
import com.wellatro.nightmode.widget.YdLinearLayout;

public class ProfileItemBottomView extends YdLinearLayout implements IBottomPanelView<Card>, View.OnClickListener {
    public TextView tvCommentCount;
    public TextView tvDate;
    public TextView sticky;
    public Card mCard;

    public ProfileItemBottomView(Context context) {
        super(context);
        init();
    }

    public ProfileItemBottomView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public ProfileItemBottomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * Inflating with this view as root attaches the layout here, so the lookups below find the
     * child views. A constructor must therefore run before onBindData.
     */
    public final void init() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View v = inflater.inflate(2131559644, this);
        tvDate = (TextView) v.findViewById(R.id.pub_time);
        tvCommentCount = (TextView) v.findViewById(R.id.tv_comment_count);
        sticky = (TextView) v.findViewById(R.id.sticky);
    }
    @Override
    public void onBindData(Card card, boolean showTimeStamp) {
        this.mCard = card;
        // The strip shows if either field has content. For example, an empty date with
        // commentCount 3 still shows the strip with "3评", while an empty date with 0 comments
        // hides it.
        if (!TextUtils.isEmpty(mCard.date) || mCard.commentCount > 0) {
            this.setVisibility(VISIBLE);

            if (mCard.commentCount > 0) {
                tvCommentCount.setText(String.valueOf(mCard.commentCount) + "评");
                tvCommentCount.setVisibility(VISIBLE);
            } else {
                tvCommentCount.setVisibility(View.GONE);
            }

            // The time is shifted by the cached server time offset before it is formatted.
            tvDate.setText(TimeUtil.convertNewsListTime(mCard.date, getContext(),
                    GlobalDataCache.getInstance().mServerTimeOffset));
        } else {
            this.setVisibility(GONE);
        }

        // This is set outside the if, so the marker follows the card even while the strip is
        // hidden.
        sticky.setVisibility(card.isSticky() ? VISIBLE : GONE);
    }

    @Override
    public void onBindActionHelper(IDislikeHelper<Card> mDislikeHelper, IOpenDocHelper<Card> iOpenDocHelper) {

    }

    @Override
    public void setExpandAreaFeedbackView(View view) {

    }

    @Override
    public void showFeedbackHint() {

    }

    @Override
    public void setBottomPanelAction(IBottomPanelAction mAction) {

    }

    @Override
    public void onClick(View v) {

    }
}
