/*
 * Divider holder with a fixed comment divider layout. Its bind does nothing, so the row shows the
 * layout exactly as inflated.
 */
package com.wellatro.news.ui.comment.card;

import com.jalrelia.wellatro.R;

import android.view.ViewGroup;

import com.wellatro.news.ui.comment.data.Divider;

public class DividerCommentCard extends DividerCard {

    public DividerCommentCard(ViewGroup parent) {
        super(parent, R.layout.comment_divider_layout);
    }

    @Override
    public void onBind(Divider model) { // nothing
    }
}
