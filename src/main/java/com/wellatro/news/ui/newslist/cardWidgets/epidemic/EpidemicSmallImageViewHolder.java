/*
 * A small-image epidemic card that returns the same view ids as the large variant but inflates its
 * own layout and binds the news image with image size 3. A separately looked-up view, not the
 * image, is the target that opens the sub-card's document and reports the click. Other clicks fall
 * through to the base class, and the onBindData hook is empty.
 */
package com.wellatro.news.ui.newslist.cardWidgets.epidemic;

import android.view.View;
import android.view.ViewGroup;

import com.wellatro.news.report.card.CardClickReporter;

public class EpidemicSmallImageViewHolder extends EpidemicBaseViewHolder {
    public View view;

    public EpidemicSmallImageViewHolder(ViewGroup parent) {
        super(parent, 2131560482);
        // This view is looked up after super returns, because the base constructor only resolves
        // views named by the id getters.
        view = findViewById(2131364907);
        view.setOnClickListener(this);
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
                .withImageSize(3)
                .build();
    }

    @Override
    public void onClick(View v) {
        // Compares by identity with the stored view; the bottom data view and anything else go to
        // the base handler, which only reacts to the bottom view.
        if (view == v) {
            actionHelper.openDoc(card.subCard);
            CardClickReporter.getInstance().reportClickEvent(relatedData.refreshData.uniqueId, card);
        } else {
            super.onClick(v);
        }
    }

    @Override
    public int getBottomDataViewId() {
        return 2131362315;
    }
}
