/*
 * Collection header inside a news detail list. It shows the collection title and episode count,
 * attaches a horizontal InsightCollectionFragment once the row scrolls into view, and pushes the
 * bound card and VideoCollectionPrefetchHelper into it. Tapping the count or the more icon creates
 * or reuses an expanded collection fragment. It moves the news_wrapper container below the visible
 * part of the embedded video and places that fragment there. onBind must run before a click,
 * because onClick reads the stored card and helper.
 */
package com.wellatro.news.ui.comment.card;

import com.jalrelia.wellatro.R;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newsmain.InsightCollection.presentation.InsightCollectionFragment;
import com.wellatro.news.ui.newsmain.InsightCollection.presentation.InsightExpandCollectionFragment;
import com.wellatro.news.ui.newsmain.NewsActivity;
import com.wellatro.news.ui.newsmain.newscollection.VideoCollectionPrefetchHelper;
import com.wellatro.nightmode.widget.YdFrameLayout;
import com.wellatro.report.Report;

public class InsightCollectionCard extends RecyclerView.ViewHolder implements View.OnClickListener {
    public TextView title;
    public TextView count;
    public ImageView more;
    public Card card;
    /**
     * Created on the first click and reused after that.
     */
    public InsightExpandCollectionFragment collectionFragment;
    /**
     * Created once per holder, with horizontal orientation, and attached lazily by the scroll
     * listener.
     */
    public InsightCollectionFragment fragment;
    public VideoCollectionPrefetchHelper prefetchHelper;
    public VideoContentEmbedHolder embedHolder;

    public InsightCollectionCard(View parent) {
        super(parent);

        title = parent.findViewById(R.id.title);
        count = parent.findViewById(R.id.count);
        more = parent.findViewById(R.id.more);

        count.setOnClickListener(this);
        more.setOnClickListener(this);

        Bundle arguments = new Bundle();
        arguments.putInt("orientation", LinearLayoutManager.HORIZONTAL);
        fragment = InsightCollectionFragment.newInstance(arguments);
        // On any scroll in the tree, the fragment is placed into insight_collection_fragment once
        // the row is shown and the fragment is not yet added. The cast requires the context to be
        // a NewsActivity, and the commit is allowed to lose state if the activity has already
        // saved it.
        parent.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                if (itemView.isShown() && !fragment.isAdded()) {
                    ((NewsActivity) itemView.getContext()).getSupportFragmentManager()
                            .beginTransaction()
                            .replace(R.id.insight_collection_fragment, fragment)
                            .commitAllowingStateLoss();
                }
            }
        });
        // Reported when the holder is created, not on each bind.
        new Report.Builder(2501).page(34)
                .card(6517)
                .submit();
    }

    public void onBind(Card card, boolean isFirst, VideoCollectionPrefetchHelper helper, VideoContentEmbedHolder embedHolder) {
        this.card = card;
        this.prefetchHelper = helper;
        this.embedHolder = embedHolder;
        // The helper is dereferenced without a check, so a non-null helper is required.
        title.setText(helper.title);
        // For a count of 12 the label reads 共12集.
        count.setText(String.format("共%s集", helper.count));
        if (fragment != null) {
            fragment.setCard(card, helper);
        }
        // Only an expanded fragment that is currently added gets the new card and helper.
        if (collectionFragment != null && collectionFragment.isAdded()) {
            collectionFragment.setPrefetchHelper(card, helper);
        }
    }

    @Override
    public void onClick(View v) {
        new Report.Builder(801)
                .page(6098)
                .actionId("insight_collection_number")
                .submit();
        if (collectionFragment == null) {
            collectionFragment = new InsightExpandCollectionFragment();
        }

        // Measures how much of the embedded video row is visible on screen, so the expanded list
        // can start right below it.
        if (embedHolder != null && embedHolder.itemView != null) {
            View itemView = embedHolder.itemView;
            Rect globalVisibleRect = new Rect();
            double height = 0f;
            // Height stays 0 when the row has no visible rect or is detached, which puts the
            // container at the top of its anchor.
            if (itemView.getGlobalVisibleRect(globalVisibleRect) && itemView.isAttachedToWindow()) {
                //itemView可见判定
                height = globalVisibleRect.height();
            }
            if (this.itemView.getContext() instanceof Activity) {
                // The activity must contain news_wrapper as a YdFrameLayout with ConstraintLayout
                // params. topToBottom is cleared with -1, ConstraintLayout's unset value, and the
                // top is pinned to the top of a view given by literal id. The margin equals the
                // visible height, so 600 visible pixels give a topMargin of 600.
                YdFrameLayout targetParent = (YdFrameLayout) ((Activity) this.itemView.getContext()).findViewById(R.id.news_wrapper);
                ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) targetParent.getLayoutParams();
                params.topToBottom = -1;
                params.topToTop = 2131365705;
                params.topMargin = (int) height;
                targetParent.setLayoutParams(params);
            }
        }

        // The arguments carry the card, title and count from the last bind, and the helper is also
        // passed directly before the fragment replaces news_wrapper's content.
        Bundle arguments = new Bundle();
        arguments.putSerializable("card", card);
        arguments.putString("title", prefetchHelper.title);
        arguments.putInt("number", prefetchHelper.count);
        collectionFragment.setArguments(arguments);
        collectionFragment.setPrefetchHelper(card, prefetchHelper);
        ((NewsActivity) itemView.getContext()).getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.news_wrapper, collectionFragment)
                .commitAllowingStateLoss();
    }
}
