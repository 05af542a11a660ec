/*
 * A large-image epidemic card that supplies fixed view ids for its layout and binds the news image
 * with image size 7. Clicking the news image opens the sub-card's document and reports the click;
 * other clicks go to the base class, and the onBindData hook is empty.
 */
package com.wellatro.news.ui.newslist.cardWidgets.epidemic;

import android.view.View;
import android.view.ViewGroup;

import com.wellatro.news.report.card.CardClickReporter;

public class EpidemicLargeImageViewHolder extends EpidemicBaseViewHolder {

    public EpidemicLargeImageViewHolder(ViewGroup parent) {
        super(parent, 2131560481);
        // This layout always provides the news image id, so the view is non-null here. It is
        // registered after super, which has already looked it up.
        newsImageView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == newsImageView) {
            actionHelper.openDoc(card.subCard);
            // The click report is keyed by the refresh uniqueId from the bound related data,
            // together with the whole card.
            CardClickReporter.getInstance().reportClickEvent(relatedData.refreshData.uniqueId, card);
        } else {
            super.onClick(v);
        }
    }

    @Override
    public int getCardBackgroundViewId() {
        return 2131362521;
    }

    @Override
    public int getMainTitleViewId() {
        return 2131364647;
    }

    @Override
    public int getSubTitleViewId() {
        return 2131364933;
    }

    @Override
    public int getNewsImageViewId() {
        return 2131364915;
    }

    @Override
    public int getTagViewId() {
        return 2131364357;
    }

    @Override
    public void onBindData() {
    }

    @Override
    public void onBindNewsImageView() {
        newsImageView.withImageUrl(card.subCard.image)
                .withDirectUrl(false)
                .withImageSize(7)
                .build();
    }

    @Override
    public int getBottomDataViewId() {
        return 2131362315;
    }
}
