/*
 * Shows the comment count of a profile comment and opens its detail on click. Answer-type comments
 * open a web page built from the comment id. All other comments open CommentDetailActivity with
 * the comment, the comment it replies to (the comment itself when there is none) and its card.
 */
package com.wellatro.news.profile.viewholder.userinteraction;

import android.app.Activity;
import android.view.View;

import com.jalrelia.wellatro.R;
import com.wellatro.customwidgets.imagetextview.TextWithImageView;
import com.wellatro.news.data.Comment;
import com.wellatro.news.data.card.ContentCard;
import com.wellatro.news.profile.viewholder.ProfileCommentWrapper;
import com.wellatro.news.ui.comment.CommentDetailActivity;
import com.wellatro.news.ui.content.TopicWebActivity;
import com.wellatro.news.ui.newslist.cardWidgets.viewholder.ActionHelperRelatedData;
import com.wellatro.news.util.ResourceUtil;

public class ShowProfileCommentDetailInteraction extends BaseProfileCommentInteraction implements View.OnClickListener {

    public final TextWithImageView commentArea;

    public ProfileCommentUserInteractionPanel.OnCommentClickListener onCommentClickListener;


    public ShowProfileCommentDetailInteraction(TextWithImageView commentArea) {
        this.commentArea = commentArea;
        commentArea.setOnClickListener(this);
    }

    @Override
    public void onBindData(ProfileCommentWrapper commentWrapper, ActionHelperRelatedData relatedData) {
        super.onBindData(commentWrapper, relatedData);

        int commentCount = commentWrapper.getCommentCount();
        // A count of zero or below shows the default comments label instead of a number.
        if (commentCount > 0) {
            commentArea.setText(getFormatCount(commentCount));
        } else {
            commentArea.setText(ResourceUtil.getString(R.string.comments_default));
        }
    }

    @Override
    public void onClick(View v) {
        if (onCommentClickListener != null) {
            boolean intercept = onCommentClickListener.interceptBeforeCommentClick();
            if (intercept) {
                return;
            }
        }
        if (commentWrapper == null){
            return;
        }
        // The literals are compared first, so a null comment type falls through to the detail
        // page.
        if ("answer".equals(commentWrapper.getCommentType()) || "answer_reply".equals(commentWrapper.getCommentType())) {
            // 问答结构，直接拦截到h5页面
            if (commentWrapper.getComment() != null){
                TopicWebActivity.launch(context, "https://answers.example/quora/reply/" + commentWrapper.getComment().id);
            } else {
                TopicWebActivity.launch(context, "https://answers.example/quora/reply/" + commentWrapper.getCommentId());
            }
            return;
        }

        ContentCard card = commentWrapper.getDocInfo();
        int enterType = 2;
        Comment comment;
        Comment replyToComment;

        // For a top-level comment the same object is passed as both the comment and the reply
        // target.
        if (commentWrapper.getReplyTo() == null) {
            comment = commentWrapper.getComment();
            replyToComment = commentWrapper.getComment();
        } else {
            comment = commentWrapper.getComment();
            replyToComment = commentWrapper.getReplyTo();
        }

        // Uses the context stored from the related data at bind time, not the clicked view's
        // context.
        CommentDetailActivity.launchActivity((Activity) this.context, comment, replyToComment, card, enterType);
    }

    public void setOnCommentClickListener(ProfileCommentUserInteractionPanel.OnCommentClickListener onCommentClickListener) {
        this.onCommentClickListener = onCommentClickListener;
    }

}
