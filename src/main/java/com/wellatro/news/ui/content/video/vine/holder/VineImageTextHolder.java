/*
 * Binds an image card that also shows a summary. After the base image binding, it sets the summary
 * from mNews and resizes the pager so its height equals the screen width. A click on the title
 * opens the float news view with the pager's current height. On attach, it hides the dragging
 * status before running the base attach.
 */
package com.wellatro.news.ui.content.video.vine.holder;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.wellatro.news.R;
import com.wellatro.news.data.card.News;
import com.wellatro.news.ui.newsmain.NewsActivity;

public class VineImageTextHolder extends VineImageHolder implements View.OnClickListener {
    public final String TAG = "VineImageTextHolder";
    public final TextView mVineSummary;

    public VineImageTextHolder(View itemView) {
        super(itemView);
        mVineSummary = itemView.findViewById(R.id.vine_image_news_summary);
    }

    @Override
    public void setData(News news) {
        super.setData(news);
        updateSummary();
        updateImageSize();
    }

    public final void updateSummary() {
        if (mNews == null) {
            return;
        }
        mVineSummary.setText(mNews.summary);
    }

    public final void updateImageSize() {

        // Posted so the layout params change after the view is attached; the cast requires the
        // pager's parent to be a ConstraintLayout.
        vineViewPager.post(() -> {
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) vineViewPager.getLayoutParams();
            params.height = (int) getScreenWidth();
            vineViewPager.setLayoutParams(params);
        });

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

        if (v.getId() == R.id.vine_title) {
            NewsActivity.launchFloatNews(itemView.getContext(), mNews, vineViewPager.getHeight(), null);
        }
    }

    @Override
    public void onAttach() {

        showDraggingStatus(false);

        super.onAttach();
    }

    @Override
    public int getCardType() {
        return 10;
    }
}
