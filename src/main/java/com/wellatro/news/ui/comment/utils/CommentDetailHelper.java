/*
 * Adds reply writing and liking (thumb-up) to the comment helper for comment detail screens. A
 * like is applied right away: the vote is saved in the local database, the in-memory count is
 * raised, and a CommentThumbEvent is posted before the request runs. The request runs on the io
 * scheduler and delivers its result on the main thread. If it fails, the matching listener removes
 * the saved vote, lowers the count and posts the event again. The source field decides which extra
 * report parameters go with each like.
 */
package com.wellatro.news.ui.comment.utils;

import android.content.ContentValues;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.wellatro.cleanmvp.DefaultDisposableObserver;
import com.wellatro.news.CommonBusinessModule;
import com.wellatro.news.data.Comment;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.db.HipuDBUtil;
import com.wellatro.news.event.comment.CommentThumbEvent;
import com.wellatro.news.report.YdReportHelper;
import com.wellatro.news.ui.newslist.newstructure.domain.comment.ThumbUpCommentUseCase;
import com.wellatro.news.ui.newslist.newstructure.domain.comment.model.CommentRequest;
import com.wellatro.news.ui.newslist.newstructure.domain.comment.model.CommentResponse;
import com.wellatro.news.util.ContextUtil;
import com.wellatro.news.util.CustomizedToastUtil;
import com.wellatro.news.util.ResourceUtil;
import com.wellatro.report.Report;
import com.wellatro.report.ReportProxy;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import org.greenrobot.eventbus.EventBus;

/**
 * 评论详情用到的操作
 */
public class CommentDetailHelper extends CommentHelper implements ICommentAction {
    /**
     * Read by reportThumbUp and reportThumbUpReply. A value of 5 adds click_source "from_push",
     * and a value of 2 makes reportThumbUpReply send the full set of card fields.
     */
    @SupportSourceType
    public int source;

    public int getSource() {
        return source;
    }

    public void setSource(@SupportSourceType int source) {
        this.source = source;
    }

    /**
     * Target for queryReplyNextPage. While it is null, requests for the next reply page are
     * dropped.
     */
    public ICommentAction commentAction;

    public void setCommentAction(ICommentAction commentAction) {
        this.commentAction = commentAction;
    }

    public CommentDetailHelper(AppCompatActivity context) {
        super(context);
    }

    /**
     * Does nothing when the comment or its nickname is empty. The hint is the resource string
     * formatted with the nickname. The comment becomes the reply target, so the draft path comes
     * from its reply_id or id. The emotion flag is always passed as false, whatever
     * bIsTapedEmotion is.
     */
    public void writeReply(Comment comment, boolean bIsTapedEmotion) {
        if (comment == null || TextUtils.isEmpty(comment.nickname)) {
            return;
        }
        ReportProxy.logEvent(ContextUtil.getApplicationContext(), "replyComment", "inputbox");//detail用
        YdReportHelper.reportComment(903, getPageEnumId(), card, "inputbox", null, 0, null, 0,
                CommonBusinessModule.getInstance().currentGroupId, CommonBusinessModule.getInstance().currentGroupFromId);
        // The source tag "CommentDetailActivity_inputbox" is not one of the four tags that trigger
        // notifyDataSetChanged in the send callback.
        String key = ResourceUtil.getString(2131886480, comment.nickname);
        onWriteComment(comment, key, "CommentDetailActivity_inputbox", false);
    }

    /**
     * Returns false only when the comment is null or neither docId nor card is set. It also
     * returns true when the comment was already voted, and in that case the count is not raised a
     * second time.
     */
    public boolean thumbUpComment(Comment comment) {
        if (comment == null || (TextUtils.isEmpty(docId) && card == null)) {
            return false;
        } else {
            // The vote key prefers docId over card.id. For example, docId "" with card.id "a1"
            // gives the key "a1".
            String id = TextUtils.isEmpty(docId) ? (card != null ? card.id : null) : docId;
            boolean voted = HipuDBUtil.isCommentVoted(id, comment.id);
            if (voted) {
                return true;
            }
            String saveVotedID = TextUtils.isEmpty(docId) ? (card != null ? card.id : null) : docId;
            HipuDBUtil.saveCommentVoted(saveVotedID, comment.id);
            comment.likeCount++;

            // Passes docId and card to the listener so that it can rebuild the same vote key if it
            // has to roll back.
            new ThumbUpCommentUseCase(Schedulers.io(), AndroidSchedulers.mainThread())
                    .execute(CommentRequest.newBuilder().comment(comment).card(card).build(),
                            new LikeCommentListener(comment, docId, card));
            // Posted with the raised count before the server answers, so views update at once.
            EventBus.getDefault().post(new CommentThumbEvent(comment.id, true, comment.likeCount));
            ReportProxy.logEvent(ContextUtil.getApplicationContext(), "thumbUpReply");
            reportThumbUp();
        }
        return true;
    }

    /**
     * Extra parameters stay null unless source is 5. The report's docId prefers card.id, which is
     * the opposite order from the vote key.
     */
    public void reportThumbUp() {
        ContentValues contentValues = null;
        if (source == 5) {
            contentValues = new ContentValues();
            contentValues.put("click_source", "from_push");
        }
        new Report.Builder(902).page(getPageEnumId())
                .channelId(card != null ? card.channelId : "")
                .channelFromId(card != null ? card.channelFromId : "")
                .docId(card != null && !TextUtils.isEmpty(card.id) ? card.id : docId)
                .groupId(card != null ? card.groupId : "")
                .groupFromId(card != null ? card.groupFromId : "")
                .impressionId(card != null ? card.impId : "")
                .extraParams(contentValues)
                .submit();
    }

    /**
     * Votes are keyed by the root comment id and the reply id, so a reply with no root returns
     * false. An already voted reply returns true and is not counted again.
     */
    public boolean thumbUpReply(Comment comment) {
        if (comment != null && comment.root != null) {
            boolean voted = HipuDBUtil.isReplyVoted(comment.root.id, comment.id);
            if (voted) {
                return true;
            }
            HipuDBUtil.saveReplyVoted(comment.root.id, comment.id);
            comment.likeCount++;

            new ThumbUpCommentUseCase(Schedulers.io(), AndroidSchedulers.mainThread())
                    .execute(CommentRequest.newBuilder().comment(comment).reply(comment.root).build(),
                            new LikeReplyListener(comment));

            EventBus.getDefault().post(new CommentThumbEvent(comment.id, true, comment.likeCount));
            reportThumbUpReply();
            return true;
        }
        return false;
    }

    /**
     * With source 2, the report carries the channel, group and impression fields taken from the
     * card. For any other source, it carries only the page and docId, plus from "dialog" and, when
     * source is 5, click_source "from_push".
     */
    public void reportThumbUpReply() {
        if (source == 2) {
            ReportProxy.logEvent(ContextUtil.getApplicationContext(), "thumbUpReply");
            new Report.Builder(902).page(getPageEnumId())
                    .channelId(card != null ? card.channelId : "")
                    .channelFromId(card != null ? card.channelFromId : "")
                    .docId(card != null && !TextUtils.isEmpty(card.id) ? card.id : docId)
                    .groupId(card != null ? card.groupId : "")
                    .groupFromId(card != null ? card.groupFromId : "")
                    .impressionId(card != null ? card.impId : "")
                    .submit();
        } else {
            ContentValues contentValues = new ContentValues();
            contentValues.put("from", "dialog");
            ReportProxy.logEvent(ContextUtil.getApplicationContext(), "thumbUpReply");
            if (source == 5) {
                contentValues.put("click_source", "from_push");
            }
            new Report.Builder(902)
                    .page(getPageEnumId())
                    .extraParams(contentValues)
                    .docId(card != null && !TextUtils.isEmpty(card.id) ? card.id : docId)
                    .submit();
        }
    }

    /**
     * Only onError is overridden. On success, the saved vote and the raised count stay as they
     * are.
     */
    public static class LikeCommentListener extends DefaultDisposableObserver<CommentResponse> {

        @NonNull
        public final Comment comment;
        @Nullable
        public final Card card;
        @Nullable
        public final String docId;

        public LikeCommentListener(@NonNull Comment comment, @Nullable String docId, @Nullable Card card) {
            super();
            this.comment = comment;
            this.docId = docId;
            this.card = card;
        }


        @Override
        public void onError(Throwable e) {
            String errMsg = e.getMessage();
            CustomizedToastUtil.showPrompt(TextUtils.isEmpty(errMsg) ? ResourceUtil.getString(2131888241) : errMsg, false);
            // Uses the same docId-then-card.id order as thumbUpComment, so the record that was
            // saved is the one that gets removed.
            String docId = TextUtils.isEmpty(this.docId) ? (card != null ? card.id : null) : this.docId;
            HipuDBUtil.removeCommentVoted(docId, comment.id);
            comment.likeCount--;
            EventBus.getDefault().post(new CommentThumbEvent(comment.id, false, comment.likeCount));

        }
    }


    /**
     * Rolls back a reply like using the same root-id key that thumbUpReply used when it saved the
     * vote.
     */
    public static class LikeReplyListener extends DefaultDisposableObserver<CommentResponse> {

        @NonNull
        public final Comment comment;

        public LikeReplyListener(@NonNull Comment comment) {
            super();
            this.comment = comment;
        }


        @Override
        public void onError(Throwable e) {
            String errMsg = e.getMessage();
            CustomizedToastUtil.showPrompt(TextUtils.isEmpty(errMsg) ? ResourceUtil.getString(2131888241) : errMsg, false);
            HipuDBUtil.removeReplyVoted(comment.root.id, comment.id);
            comment.likeCount--;
            EventBus.getDefault().post(new CommentThumbEvent(comment.id, false, comment.likeCount));
        }
    }

    /**
     * Reply paging is handled only by the attached commentAction.
     */
    @Override
    public void queryReplyNextPage() {
        if (commentAction != null) {
            commentAction.queryReplyNextPage();
        }
    }

    /**
     * Source retention means this annotation is discarded at compile time. It declares no elements
     * and only marks int fields and parameters.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface SupportSourceType {
    }
}
