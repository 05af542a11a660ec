/*
 * Footer card for a two-section comment list. For section 1 it offers, on tap, to load more
 * comments into the first section. For any other section index it shows a spinner and asks the
 * adapter to append to the second section as soon as it is bound.
 */
package com.wellatro.news.ui.comment.card;

import com.jalrelia.wellatro.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.wellatro.news.ui.common.ITwoSectionCommentAdapter;

public class NextCommentLoadingCard extends RecyclerView.ViewHolder {
    public final ProgressBar mProgressBar;
    public final TextView mMessageTxt;

    public NextCommentLoadingCard(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.news_detail_comments_loading_card, parent, false));
        mProgressBar = (ProgressBar) itemView.findViewById(R.id.progress);
        mMessageTxt = (TextView) itemView.findViewById(R.id.message);
    }

    public void onBind(final ITwoSectionCommentAdapter adapter, int sectionIndex) {
        // Section 1 waits for a tap, and the card_type tag records which mode the view is in.
        if (sectionIndex == 1) {
            itemView.setTag(R.id.card_type, "check_more");
            mMessageTxt.setText(itemView.getResources().getString(R.string.news_detail_more_comments));
            mProgressBar.setVisibility(View.GONE);
            mMessageTxt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    adapter.appendMoreCommentsToFirstSection(false);
                }
            });
        } else {
            itemView.setTag(R.id.card_type, "loading_comment");
            mMessageTxt.setText(itemView.getResources().getString(R.string.menu_loading_comments));
            mProgressBar.setVisibility(View.VISIBLE);

            // Binding itself starts the second-section load, so each rebind of this holder
            // requests another append.
            adapter.appendMoreCommentsToSecondSection(false);
            // Clears a tap listener that a recycled holder may still carry from a section 1 bind.
            mMessageTxt.setOnClickListener(null);
        }
    }
}
