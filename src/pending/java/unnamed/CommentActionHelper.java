/*
 * Carries out the actions a comment view offers: checking saved state, opening the article, album
 * or author profile, showing the comment menu, replying, and loading more replies. setData
 * supplies the comment, card and document id that the actions read, and most actions return early
 * when the comment or context is missing. Opening and replying also send analytics through
 * ReportProxy and UserActionReporter. The menu, reply input and paging are handed to the
 * CommentDetailHelper.
 */
package unnamed;

import com.jalrelia.wellatro.R;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.wellatro.news.data.Comment;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.db.HipuDBUtil;
import com.wellatro.news.profile.ProfileFeedActivityV2;
import com.wellatro.news.report.MediaReportElement;
import com.wellatro.news.ui.comment.utils.CommentDetailHelper;
import com.wellatro.news.ui.newslist.newstructure.xima.XimaRouterActivity;
import com.wellatro.news.ui.newsmain.NewsActivity;
import com.wellatro.report.ReportProxy;
import com.wellatro.news.util.ContextUtil;

public class CommentActionHelper {

    /**
     * Taken from the view once, at construction.
     */
    public final Context context;
    /**
     * May be null. getCard then falls back to the card held by detailHelper, but several reports
     * read this field directly and send empty strings instead.
     */
    public Card card;
    public Comment comment;
    public String docId;
    public final View view;
    public final CommentDetailHelper detailHelper;

    public CommentActionHelper(View view,
                                final CommentDetailHelper detailHelper) {
        this.view = view;
        this.context = view.getContext();
        this.detailHelper = detailHelper;
    }

    public static CommentActionHelper create(View view,
                                             final CommentDetailHelper detailHelper) {
        return new CommentActionHelper(view, detailHelper);
    }

    /**
     * Needs a comment and a non-empty card id; the saved state is looked up by that id and the
     * comment's id.
     */
    public boolean isSaved() {
        if (comment != null
                && !TextUtils.isEmpty(getCardId()))
            return HipuDBUtil.isCommentSaved(getCardId(), comment.id);

        return false;
    }

    /**
     * A reply's saved state is keyed by its root comment's id rather than by the card id.
     */
    public boolean isRootSaved() {
        if (comment != null && comment.root != null) {
            return HipuDBUtil.isReplySaved(comment.root.id, comment.id);
        }
        
        return false;
    }

    public void openAlbumDetail() {

        if (context == null)
            return;
        Card card = getCard();
        MediaReportElement mediaReportElement = new MediaReportElement().fromAudioCard(card).actionSrc(4);
        XimaRouterActivity.launchToAlbumDetailPage(context, card.docid, card.cType, card, null, mediaReportElement);
    }

    public void openArticle() {
        if (context == null)
            return;

        // Nothing happens without a docId, and no reports are sent either.
        if (!TextUtils.isEmpty(docId)) {
            Intent intent = new Intent(context, NewsActivity.class);
            intent.putExtra("docid", docId);
            intent.putExtra("showGifEmotion", getCard().showGifEmotion);
            if (card != null) {
                // Gallery pages also pass their page type and display type 56; this check reads
                // only the card set through setData.
                if (Card.PageType.PictureGallery == card.getPageType()) {
                    intent.putExtra("pageType", Card.PageType.PictureGallery);
                    intent.putExtra("displayType", 56);
                }
            }
            context.startActivity(intent);
            // send report to track
            ReportProxy.reportActionEvent(ContextUtil.getContext(),
                    "clickDoc", "commentDetailArticleEntrance");
            ContentValues values = null;
            // Source 5 adds a click_source extra of "from_push"; for any other source the extras
            // stay null.
            if (detailHelper.getSource() == 5) {
                values = new ContentValues();
                values.put("click_source", "from_push");
            }
            new UserActionReporter.Builder(26)
                    .page(getPageType())
                    .channelId(card != null ? card.channelId : "")
                    .fromId(card != null ? card.channelFromId : "")
                    .docId(getCardId())
                    .groupId(card != null ? card.groupId : "")
                    .groupFromId(card != null ? card.groupFromId : "")
                    .impId(card != null ? card.impId : "")
                    .extras(values)
                    .send();
        }
    }

    public void openArticleFromCard() {
        if (context == null)
            return;

        // The check is on docId, yet the album is opened by the docid of getCard().
        if (!TextUtils.isEmpty(docId)) {
            ComicNavigation.openAlbumDetailByDocid(context, getCard().docid, getCard().title, false, -1, false);
        }
    }

    public void loadNextPage() {
        detailHelper.queryReplyNextPage();
    }

    public Card getCard() {
        return card == null ? detailHelper.getCard() : card;
    }

    public Comment getComment() {
        return comment;
    }

    /**
     * Prefers docId, then the card's id, then the empty string, so an empty docId with no card
     * gives an empty string.
     */
    public final String getCardId() {
        return !TextUtils.isEmpty(docId) ? docId : (card != null ? card.id : "");
    }

    /**
     * Contexts that do not implement PageEnumAware report page 0.
     */
    public final int getPageType() {
        return context instanceof PageEnumAware ?
                ((PageEnumAware) context).getPageEnumId() :
                0;
    }

    public void showMenu() {
        if (comment == null) {
            return;
        }
        // showMoreMenu makes the same call, so both open the same menu.
        detailHelper.showCommentMenu(view, 0, comment, comment.mine, getCardId());
    }

    public void showMoreMenu() {
        if (comment == null) {
            return;
        }
        detailHelper.showCommentMenu(view, 0, comment, comment.mine, getCardId());
    }

    /**
     * Replaces all three values; nulls are stored as given.
     */
    public void setData(Comment comment, Card card, String docId) {
        this.comment = comment;
        this.card = card;
        this.docId = docId;
    }

    /**
     * Requires detailHelper to also be a CommentInputHelper, because the reply is handed to it
     * through a cast. The report with action 903 is sent before that cast.
     */
    public void replyToComment() {
        if (comment == null)
            return;

        ReportProxy.reportActionEvent(ContextUtil.getContext(),
                "replyComment",
                "commentIcon");
        ContentValues values = null;
        if (detailHelper.getSource() == 5) {
            values = new ContentValues();
            values.put("click_source", "from_push");
        }
        new UserActionReporter.Builder(903)
                .page(getPageType())
                .channelId(card != null ? card.channelId : "")
                .fromId(card != null ? card.channelFromId : "")
                .docId(getCardId())
                .groupId(card != null ? card.groupId : "")
                .groupFromId(card != null ? card.groupFromId : "")
                .impId(card != null ? card.impId : "")
                .extras(values)
                .send();
        ((CommentInputHelper)detailHelper).replyTo(comment,
                context.getString(R.string.comment_reply_other, comment.nickname),
                "CommentDetailActivity_dialog",
                false);
    }

    /**
     * Does exactly what replyToComment does.
     */
    public void showReplyDialog() {
        if (comment == null)
            return;

        ReportProxy.reportActionEvent(ContextUtil.getContext(),
                "replyComment",
                "commentIcon");
        ContentValues values = null;
        if (detailHelper.getSource() == 5) {
            values = new ContentValues();
            values.put("click_source", "from_push");
        }
        new UserActionReporter.Builder(903)
                .page(getPageType())
                .channelId(card != null ? card.channelId : "")
                .fromId(card != null ? card.channelFromId : "")
                .docId(getCardId())
                .groupId(card != null ? card.groupId : "")
                .groupFromId(card != null ? card.groupFromId : "")
                .impId(card != null ? card.impId : "")
                .extras(values)
                .send();

        ((CommentInputHelper)detailHelper).replyTo(comment,
                context.getString(R.string.comment_reply_other, comment.nickname),
                "CommentDetailActivity_dialog",
                false);
    }

    public void openProfileOfComment() {
        openProfile(comment);
    }


    public void openProfile(Comment comment) {
        if(comment == null || TextUtils.isEmpty(comment.mCommentUtk) || context == null){
            return;
        }

        String event;
        int pageAction;

        // The comment's author is compared with the cached account's utk. A match logs showProfile
        // with action 910, and anything else logs showProfileGuest with 913.
        if(TextUtils.equals(comment.mCommentUtk, DataCacheManager.getInstance().getAccount().utk)){
            event = "showProfile";
            pageAction = 910;
        }else{
            event = "showProfileGuest";
            pageAction = 913;
        }
        ReportProxy.logEventWithValue(ContextUtil.getContext(),
                event,
                getPageType());
        new UserActionReporter.Builder(pageAction)
                .page(getPageType())
                .send();
        ProfileFeedActivityV2.launchActivity(context, comment.mCommentUtk);
    }

    /**
     * Both checks are delegated to detailHelper: this one to likeComment, and isHotComment to
     * likeReply.
     */
    public boolean isTopComment() {
        return detailHelper.likeComment(comment);
    }

    public boolean isHotComment() {
        return detailHelper.likeReply(comment);
    }
}
