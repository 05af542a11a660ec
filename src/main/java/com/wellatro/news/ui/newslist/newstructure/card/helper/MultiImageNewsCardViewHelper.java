/*
 * Supports multi-image news cards that show a highlighted comment: it picks the comment to show,
 * likes it at most once per card and comment, and reports opens and likes. A like is stored
 * locally and counted up before the server call finishes. openDoc adds a highlighted-comment
 * report after the base open. Reports take their page id from the context when that context
 * implements ReportPage.
 */
package com.wellatro.news.ui.newslist.newstructure.card.helper;

import android.content.Context;

import com.wellatro.cleanmvp.DefaultDisposableObserver;
import com.wellatro.news.data.Comment;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.data.card.News;
import com.wellatro.news.db.HipuDBUtil;
import com.wellatro.news.ui.newslist.newstructure.domain.comment.ThumbUpCommentUseCase;
import com.wellatro.news.ui.newslist.newstructure.domain.comment.model.CommentRequest;
import com.wellatro.news.ui.newslist.newstructure.domain.comment.model.CommentResponse;
import com.wellatro.news.util.BlackListHelper;
import com.wellatro.news.util.CustomizedToastUtil;
import com.wellatro.report.Report;
import com.wellatro.report.ReportPage;
import com.wellatro.thor.util.TextUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class MultiImageNewsCardViewHelper
        extends NewsBaseCardViewHelper<News> {

    public static MultiImageNewsCardViewHelper createFrom() {
        return new MultiImageNewsCardViewHelper();
    }

    /**
     * Returns null for null input or a blacklisted comment author (after showing a prompt), the
     * unchanged comment if it was already voted, and otherwise the comment with likeCount raised
     * by one.
     */
    public Comment thumbUpAmazingComment(News card, Comment amazingComment) {
        if (amazingComment != null && card != null) {
            if (BlackListHelper.isInBlacklist(amazingComment.mCommentUtk)) {
                CustomizedToastUtil.showPrompt(BlackListHelper.getErrorMsgDueToInBlacklist(), false);
                return null;
            }

            if (HipuDBUtil.isCommentVoted(card.id, amazingComment.id)) {
                return amazingComment;
            }

            // The vote is saved before the request, and the count is raised without waiting for
            // it. The observer ignores the result, so the local vote and count stay whatever the
            // request's outcome.
            HipuDBUtil.saveCommentVoted(card.id, amazingComment.id);
            new ThumbUpCommentUseCase(
                    adapter.getPresenter().getLifecycleOwner(),
                    Schedulers.io(),
                    AndroidSchedulers.mainThread()
            ).execute(CommentRequest.newBuilder().card(card).comment(amazingComment).build(),
                    new DefaultDisposableObserver<CommentResponse>() {
                    });
            amazingComment.likeCount += 1;
            return amazingComment;
        }
        return null;
    }

    public void reportThumbUpAmazingComment(News card) {
        _reportAmazingComment(902, card);
    }

    /**
     * Only the first entry is considered, and its text must be non-empty. Each non-null return
     * also submits a report, so every call that finds a comment reports once.
     */
    public Comment getAmazingComment(News card) {
        if (card == null) {
            return null;
        }
        List<Comment> comments = card.amazingComments;
        if (comments == null || comments.isEmpty()) {
            return null;
        }
        Comment comment = comments.get(0);
        if (comment == null || TextUtils.isEmpty(comment.comment)) {
            return null;
        }
        new Report.Builder(3261).submit();
        return comment;
    }

    @Override
    public void openDoc(News card) {
        super.openDoc(card);
        _reportAmazingComment(2502, card);
    }

    /**
     * The page id falls back to 0 when the context is not a ReportPage, and the doc id falls back
     * to "" when the card is null.
     */
    public final void _reportAmazingComment(int actionMethod, Card card) {
        Context context = this.context;
        int pageEnumId = 0;
        if (context instanceof ReportPage) {
            pageEnumId = ((ReportPage) context).getPageEnumId();
        }
        new Report.Builder(actionMethod)
                .page(pageEnumId)
                .card(1047)
                .docId(card != null ? card.id : "")
                .submit();
    }

}
