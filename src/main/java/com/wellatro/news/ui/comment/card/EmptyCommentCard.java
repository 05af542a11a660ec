/*
 * Placeholder row for a list with no comments. Its button opens the comment writer through the
 * CommentHelper it is given.
 */
package com.wellatro.news.ui.comment.card;

import com.jalrelia.wellatro.R;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.wellatro.news.ui.comment.utils.CommentHelper;

public class EmptyCommentCard extends BackgroundAnimationCard {
    public CommentHelper helper;
    public ImageView hintImage;
    public TextView commentBtn;

    public EmptyCommentCard(ViewGroup parent, final CommentHelper helper) {
        super(parent, R.layout.comment_empty_comment);
        this.helper = helper;
        // Tags the row view with a fixed marker under the list_item_internal key, so other code
        // can recognise this row.
        itemView.setTag(R.id.list_item_internal, "emptycomment");
        commentBtn = itemView.findViewById(R.id.comment_btn);
        commentBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no helper the button stays clickable but does nothing.
                if (helper != null) {
                    helper.onWriteComment(false);
                }
            }
        });

        hintImage = itemView.findViewById(R.id.ydn_ic_empty_list);
        hintImage.setImageResource(2131231904);
    }


}
