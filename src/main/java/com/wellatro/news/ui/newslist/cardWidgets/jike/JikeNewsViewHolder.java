/*
 * Shows a jike card in the news list with a header, a content view that shows part of its images,
 * and an interaction panel. A tap on the content opens and reports the document. Image taps go to
 * a LaunchNewsActivityWhenClickJikeImage listener that is rebound to each card, and panel share,
 * comment and thumb-up clicks reach the base class hooks. It sets no title listener, always passes
 * false as the header flag and does not subscribe to thumb-up events.
 */
package com.wellatro.news.ui.newslist.cardWidgets.jike;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.jalrelia.wellatro.R;
import com.wellatro.news.ui.newslist.cardWidgets.customwidgets.userinteraction.CardUserInteractionPanel;
import com.wellatro.news.ui.newslist.cardWidgets.jike.component.JikeContentView;
import com.wellatro.news.ui.newslist.cardWidgets.jike.component.JikeHeaderView;
import com.wellatro.news.ui.newslist.cardWidgets.jike.strategy.click.BaseOnJikeImageViewClickListener;
import com.wellatro.news.ui.newslist.cardWidgets.jike.strategy.click.LaunchNewsActivityWhenClickJikeImage;
import com.wellatro.news.ui.newslist.cardWidgets.jike.strategy.image.JikePictureContainerShowPartImageStrategy;
import com.wellatro.news.ui.newslist.cardWidgets.jike.strategy.image.JikeSingleImageWithRectangleStrategy;
import com.wellatro.news.ui.newslist.cardWidgets.viewholder.ActionHelperRelatedData;
import com.wellatro.news.ui.newslist.data.JikeCard;
import com.wellatro.news.ui.newslist.newstructure.card.helper.JikeCardViewActionDocHelper;

@SuppressWarnings("unchecked")
public class JikeNewsViewHolder extends JikeBaseViewHolder {

    public final JikeHeaderView headerView = findViewById(R.id.jike_header_view);
    public final JikeContentView contentView = findViewById(R.id.jike_content_view);
    public final CardUserInteractionPanel userInteractionPanel = findViewById(R.id.card_user_Interaction_panel);

    /**
     * Declared with the raw type, unlike the other holders' parameterized listener; it is rebound
     * to the card on every bind.
     */
    public final BaseOnJikeImageViewClickListener onJikeImageViewClickListener = new LaunchNewsActivityWhenClickJikeImage();

    public JikeNewsViewHolder(ViewGroup parent) {
        super(parent, R.layout.cardview_news_jike, JikeCardViewActionDocHelper.createFrom(parent.getContext()));
        contentView.setOnClickListener(this);
        contentView.setOnChildClickListener(onJikeImageViewClickListener);
        // The picture layout uses the part-image strategy wrapping a single-rectangle image
        // strategy, with 3 as its second argument.
        contentView.setPictureContainerShowStrategy(new JikePictureContainerShowPartImageStrategy(new JikeSingleImageWithRectangleStrategy(), 3));
        userInteractionPanel.setOnShareClickListener(this);
        userInteractionPanel.setOnCommentClickListener(this);
        userInteractionPanel.setOnThumbUpClickListener(this);
    }

    @Override
    public void onBindViewHolder(JikeCard jikeCard, @Nullable ActionHelperRelatedData relatedData) {
        super.onBindViewHolder(jikeCard, relatedData);
        headerView.onBindData(jikeCard, actionHelper, mReportPage, false);
        onJikeImageViewClickListener.onBindData(jikeCard, actionHelper, mReportPage);
        contentView.onBindData(jikeCard);
        userInteractionPanel.onBindData(jikeCard, relatedData);
    }

    @Override
    public void onClick(View v) {
        // Only taps on the content view itself open the document; the panel is not registered with
        // this listener.
        switch (v.getId()) {
            case R.id.jike_content_view: {
                actionHelper.openDoc(card);
                actionHelper.reportOpenDoc(card);
                break;
            }
            default: {
                break;
            }
        }
    }

    @Override
    public void afterCommentClick() {

    }

    @Override
    public void afterShareClick() {

    }

    @Override
    public void afterThumbUpClick() {

    }
}
