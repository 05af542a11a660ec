/*
 * Binds a question-and-answer news card: a title that tracks read state, an optional poster image,
 * a summary and a bottom action panel. Whether the poster is shown decides how many summary lines
 * are allowed. A click marks the title as read and shows the panel's feedback hint before the base
 * class handles the click.
 */
package com.wellatro.news.ui.newslist.cardWidgets.zhihu;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalrelia.wellatro.R;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.ui.newslist.cardWidgets.NewsBaseViewHolder;
import com.wellatro.news.ui.newslist.cardWidgets.bottompanel.IBottomPanelView;
import com.wellatro.news.ui.newslist.cardWidgets.customwidgets.ReadStateTitleView;
import com.wellatro.news.ui.newslist.cardWidgets.util.ViewHolderImageUtil;
import com.wellatro.news.ui.newslist.data.WendaCard;
import com.wellatro.news.ui.newslist.newstructure.card.helper.CommonNewsCardViewHelper;

public class WenDaCardViewHolder extends NewsBaseViewHolder<WendaCard, CommonNewsCardViewHelper<WendaCard>> {
    public final ReadStateTitleView titleView;
    public final YdNetworkImageView mImg;
    public final TextView mSummaryTextView;

    public final IBottomPanelView<WendaCard> bottomPanelView;

    public WenDaCardViewHolder(ViewGroup parent) {
        super(parent, R.layout.news_wenda, new CommonNewsCardViewHelper<>());

        // Views are looked up once here, so each bind only refreshes their content.
        titleView = findViewById(R.id.title);
        mImg = findViewById(R.id.wenda_poster_image);
        mSummaryTextView = findViewById(R.id.wenda_summary);
        bottomPanelView = findViewById(R.id.bottom_view);
    }

    @Override
    public void showItemData() {
        super.showItemData();
        this.titleView.onBindData(card);
        this.bottomPanelView.onBindData(card, true);
        this.bottomPanelView.onBindActionHelper(actionHelper, actionHelper);
        // display type 70 shows no poster image
        if (!TextUtils.isEmpty(card.image) && card.displayType != 70) {
            mImg.setVisibility(View.VISIBLE);
            ViewHolderImageUtil.setImageUrl(mImg, card, card.image, 8);
            // The summary may run to four lines beside the poster and is cut to two when the
            // poster is hidden.
            mSummaryTextView.setMaxLines(4);
        } else {
            mImg.setVisibility(View.GONE);
            mSummaryTextView.setMaxLines(2);
        }
        // An empty or null summary hides the view entirely instead of leaving a blank line.
        if (TextUtils.isEmpty(card.summary)) {
            mSummaryTextView.setVisibility(View.GONE);
        } else {
            mSummaryTextView.setVisibility(View.VISIBLE);
            mSummaryTextView.setText(card.summary);
        }
    }

    @Override
    public void onClick(View v) {
        // Read state and the hint are updated before super.onClick runs the base click handling.
        titleView.changeReadState(true);
        bottomPanelView.showFeedbackHint();
        super.onClick(v);
    }
}
