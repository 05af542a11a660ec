/*
 * Holds the comment, card and doc id bound for one comment row and turns that row's gestures into
 * events, reports, navigation and calls on the shared CommentDetailHelper. onBind supplies the
 * data. The reply, long-press and profile actions return early while no comment is bound.
 * Card-dependent navigation goes through getCard, which falls back to the helper's card when the
 * row has none. Doc ids come from getDocId, which prefers the bound id over the card's id. Page
 * ids come from the hosting context when it implements ReportPage.
 */
package com.wellatro.news.ui.comment.card.detail;

import com.jalrelia.wellatro.R;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.wellatro.news.data.Comment;
import com.wellatro.news.data.GlobalDataCache;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.db.HipuDBUtil;
import com.wellatro.news.profile.ProfileFeedActivityV2;
import com.wellatro.news.report.MediaReportElement;
import com.wellatro.news.ui.comment.utils.CommentDetailHelper;
import com.wellatro.news.ui.newslist.newstructure.comic.ComicRouter;
import com.wellatro.news.ui.newslist.newstructure.xima.XimaRouterActivity;
import com.wellatro.news.ui.newsmain.NewsActivity;
import com.wellatro.news.util.ContextUtil;
import com.wellatro.report.Report;
import com.wellatro.report.ReportPage;
import com.wellatro.report.ReportProxy;

/**
 * Performs the click actions (reply, vote, open profile, open story) for a comment in the comment detail page.
 */
public class ActionHelper {

    public final View mView;
    public final Context mActivity;
    public final CommentDetailHelper commentDetailHelper;

    public Card mCard;
    public String mDocId;
    public Comment mComment;

    /**
     * The context is taken from the view once, so every launch and string lookup uses the context
     * that hosts the row.
     */
    public ActionHelper(View view, CommentDetailHelper commentDetailHelper) {
        mView = view;
        mActivity = view.getContext();
        this.commentDetailHelper = commentDetailHelper;
    }

    /**
     * Each call constructs a new instance, so every card that calls this gets its own helper and
     * its own bound state.
     */
    public static ActionHelper getActionHelper(View view, CommentDetailHelper commentDetailHelper) {
        return new ActionHelper(view, commentDetailHelper);
    }

    /**
     * Replaces all three bound values together, so binding a row without a card also clears the
     * previous card.
     */
    public void onBind(Comment comment, Card card, String docId) {
        mComment = comment;
        mCard = card;
        mDocId = docId;
    }

    public Comment getComment() {
        return mComment;
    }

    public Card getCard() {
        // Falls back to the detail page's card when this row has none. The result is still null if
        // the helper has no card either.
        return mCard == null ? commentDetailHelper.getCard() : mCard;
    }

    /**
     * Logs an event, submits a report, then opens the write dialog aimed at this comment, with a
     * hint formatted from the author's nickname.
     */
    public void replyToComment() {
        if (mComment == null) {
            return;
        }
        ReportProxy.logEvent(ContextUtil.getApplicationContext(), "replyComment", "commentIcon");
        ContentValues contentValues = null;
        // Only when the helper's source is 5 does the report carry click_source=from_push.
        // Otherwise extraParams receives null.
        if (commentDetailHelper.getSource() == 5) {
            contentValues = new ContentValues();
            contentValues.put("click_source", "from_push");
        }

        new Report.Builder(903)
                .page(getPageEnumId())
                .channelId(mCard != null ? mCard.channelId : "")
                .channelFromId(mCard != null ? mCard.channelFromId : "")
                .docId(getDocId())
                .groupId(mCard != null ? mCard.groupId : "")
                .groupFromId(mCard != null ? mCard.groupFromId : "")
                .impressionId(mCard != null ? mCard.impId : "")
                .extraParams(contentValues)
                .submit();

        commentDetailHelper.onWriteComment(mComment, mActivity.getString(R.string.reply, mComment.nickname), "CommentDetailActivity_dialog", false);
    }

    /**
     * Runs the same event, report and write-dialog steps as replyToComment, with the same dialog
     * tag, for the bound comment.
     */
    public void replyToReply() {
        if (mComment == null) {
            return;
        }
        ReportProxy.logEvent(ContextUtil.getApplicationContext(), "replyComment", "commentIcon");
        ContentValues contentValues = null;
        if (commentDetailHelper.getSource() == 5) {
            contentValues = new ContentValues();
            contentValues.put("click_source", "from_push");
        }

        new Report.Builder(903)
                .page(getPageEnumId())
                .channelId(mCard != null ? mCard.channelId : "")
                .channelFromId(mCard != null ? mCard.channelFromId : "")
                .docId(getDocId())
                .groupId(mCard != null ? mCard.groupId : "")
                .groupFromId(mCard != null ? mCard.groupFromId : "")
                .impressionId(mCard != null ? mCard.impId : "")
                .extraParams(contentValues)
                .submit();

        commentDetailHelper.onWriteComment(mComment, mActivity.getString(R.string.reply, mComment.nickname), "CommentDetailActivity_dialog", false);
    }

    /**
     * Any context that does not implement ReportPage yields page id 0.
     */
    public final int getPageEnumId() {
        return mActivity instanceof ReportPage
                ? ((ReportPage) mActivity).getPageEnumId()
                : 0;
    }

    public void longClickOnComment() {
        if (mComment == null) {
            return;
        }
        // Anchors the popup menu at this row's view and passes whether the comment is the user's
        // own, plus the resolved doc id.
        commentDetailHelper.showPopupMenu(mView, 0, mComment, mComment.mine, getDocId());
    }

    public void longClickOnReply() {
        if (mComment == null) {
            return;
        }
        commentDetailHelper.showPopupMenu(mView, 0, mComment, mComment.mine, getDocId());
    }

    public void showProfile() {
        showProfile(mComment);
    }

    public void showProfile(Comment comment) {
        // A comment without a user key has no profile to open, so nothing is logged or launched.
        if (comment == null || TextUtils.isEmpty(comment.mCommentUtk) || mActivity == null) {
            return;
        }

        int eventId;
        String eventName;

        // Comparing the author's key with the active account's key picks either event 910 /
        // showProfile for the user's own profile or 913 / showProfileGuest for anyone else. Both
        // the event log and the report use that choice.
        if (TextUtils.equals(comment.mCommentUtk, GlobalDataCache.getInstance().getActiveAccount().utk)) {
            eventId = 910;
            eventName = "showProfile";
        } else {
            eventId = 913;
            eventName = "showProfileGuest";
        }
        ReportProxy.logEvent(ContextUtil.getApplicationContext(), eventName, getPageEnumId());

        new Report.Builder(eventId)
                .page(getPageEnumId())
                .submit();

        // The profile screen is launched only after both the event log and the report have been
        // sent.
        ProfileFeedActivityV2.launchActivity(mActivity, comment.mCommentUtk);
    }

    /**
     * Returns the helper's result unchanged. CommentDetailCard treats true as a sent request and
     * redraws the like state.
     */
    public boolean voteComment() {
        return commentDetailHelper.thumbUpComment(mComment);
    }

    public boolean voteReply() {
        return commentDetailHelper.thumbUpReply(mComment);
    }

    /**
     * Comment votes are keyed by doc id and comment id. An empty doc id (no bound id and no card)
     * short-circuits to not voted without a database lookup.
     */
    public boolean checkCommentThumbUpStatus() {
        return mComment != null
                && !TextUtils.isEmpty(getDocId())
                && HipuDBUtil.isCommentVoted(getDocId(), mComment.id);
    }

    /**
     * Reply votes are keyed by the root comment's id instead of the doc id, so a comment without a
     * root counts as not voted.
     */
    public boolean checkReplyThumbUpStatus() {
        return mComment != null && mComment.root != null
                && HipuDBUtil.isReplyVoted(mComment.root.id, mComment.id);
    }

    public void enterAlbum() {
        if (mActivity == null) {
            return;
        }

        Card card = getCard();
        // The report element is built from the card with action source 4 and handed to the album
        // page along with the card.
        MediaReportElement mediaReportElement = new MediaReportElement()
                .fromAudioCard(card)
                .actionSrc(4);
        XimaRouterActivity.launchToAlbumDetailPage(mActivity, card.docid, card.cType, card, null, mediaReportElement);
    }

    public void enterComic() {
        // Guarded by a non-empty bound doc id, while the comic id and title are read from
        // getCard().
        if (mActivity != null && !TextUtils.isEmpty(mDocId)) {
            ComicRouter.toDetail(mActivity, getCard().docid, getCard().title, false, -1, false);
        }
    }

    public void enterArticle() {
        if (mActivity != null && !TextUtils.isEmpty(mDocId)) {
            // Opens the article by the bound doc id and carries the card's showGifEmotion flag
            // into the intent.
            Intent intent = new Intent(mActivity, NewsActivity.class);
            intent.putExtra("docid", mDocId);
            intent.putExtra("showGifEmotion", getCard().showGifEmotion);

            // Only the row's own card is checked for the picture-gallery type, not the helper's
            // fallback card. A gallery adds pageType and displayType 56.
            if (mCard != null && Card.PageType.PictureGallery == mCard.getPageType()) {
                intent.putExtra("pageType", Card.PageType.PictureGallery);
                intent.putExtra("displayType", 56);
            }

            mActivity.startActivity(intent);

            // Logging and reporting follow startActivity and use the same empty-string fallbacks
            // and push marker as the reply report.
            ReportProxy.logEvent(ContextUtil.getApplicationContext(), "clickDoc", "commentDetailArticleEntrance");
            ContentValues contentValues = null;
            if (commentDetailHelper.getSource() == 5) {
                contentValues = new ContentValues();
                contentValues.put("click_source", "from_push");
            }

            new Report.Builder(26)
                    .page(getPageEnumId())
                    .channelId(mCard != null ? mCard.channelId : "")
                    .channelFromId(mCard != null ? mCard.channelFromId : "")
                    .docId(getDocId())
                    .groupId(mCard != null ? mCard.groupId : "")
                    .groupFromId(mCard != null ? mCard.groupFromId : "")
                    .impressionId(mCard != null ? mCard.impId : "")
                    .extraParams(contentValues)
                    .submit();
        }
    }

    public void fetchMoreData() {
        commentDetailHelper.queryReplyNextPage();
    }

    /**
     * For example, an empty bound id with a bound card returns the card's id. With neither an id
     * nor a card, it returns an empty string.
     */
    public final String getDocId() {
        String docId;
        if (!TextUtils.isEmpty(mDocId)) {
            docId = mDocId;
        } else {
            docId = mCard != null ? mCard.id : "";
        }
        return docId;
    }
}
