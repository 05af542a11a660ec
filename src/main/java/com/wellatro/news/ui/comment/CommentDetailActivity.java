/*
 * Shows one comment thread inside a CommentDetailFragment, which receives the launch intent's
 * extras unchanged. The fragment reports back through three callbacks: comment updates rewrite the
 * bottom input hint, card updates replace mCard, and an exit request finishes the activity. The
 * integer extra "coment_source_type" drives most choices. Sources 2 and 5 select a different title
 * and page enum id, and only source 0 shows the right button, which opens the commented content.
 * Source 5, set by generateLaunchIntentForReplyPush, logs push click reports on entry and returns
 * to NavibarHomeActivity on back. The static launchActivity overloads build intents from a
 * document id, a card or a Comment, optionally with an id to highlight or a comment to reply to.
 */
package com.wellatro.news.ui.comment;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.R;
import com.wellatro.news.CommonBusinessModule;
import com.wellatro.news.data.Comment;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.data.message.PushMeta;
import com.wellatro.news.report.MediaReportElement;
import com.wellatro.news.report.StayReportElement;
import com.wellatro.news.report.YdReportHelper;
import com.wellatro.news.ui.comment.fragment.CommentDetailFragment;
import com.wellatro.news.ui.comment.fragment.OnCardUpdateListener;
import com.wellatro.news.ui.comment.utils.OnCommentUpdateListener;
import com.wellatro.news.ui.content.TopicWebActivity;
import com.wellatro.news.ui.navibar.NavibarHomeActivity;
import com.wellatro.news.ui.newslist.newstructure.comic.ComicRouter;
import com.wellatro.news.ui.newslist.newstructure.xima.XimaRouterActivity;
import com.wellatro.news.ui.newsmain.NewsActivity;
import com.wellatro.news.util.ContextUtil;
import com.wellatro.news.util.TimeUtil;
import com.wellatro.news.util.activitylifecycle.IPageTimeEventExtraParams;
import com.wellatro.report.Report;
import com.wellatro.report.ReportProxy;

public class CommentDetailActivity extends HipuBasedCommentActivity implements OnCommentUpdateListener,
        CommentDetailFragment.onExitListener, OnCardUpdateListener, IPageTimeEventExtraParams {
    private TextView vBottomComment;
    private CommentDetailFragment commentDetailFragment;
    private int source;
    private int pageEnumeId = 0;
    private long mReadStart;
    private long mReadTime;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131558447);
        // processIntent must run first, because the title, the right-button visibility and the
        // reports below read the source, pageEnumeId and mCard it sets.
        processIntent();
        // Example: source 5 picks the first string, while source 0 or 1 picks the second.
        int resId = source == 2 ||
                source == 5 ?
                2131887531 : 2131886459;
        setToolbarTitleText(getString(resId));
        setToolbarRightButtonText(getString(2131886460));
        // Covers launches that carried only a card in "newsData" and no "docid".
        if (TextUtils.isEmpty(mDocId) && null != mCard) {
            mDocId = mCard.id;
        }

        vBottomComment = (TextView) findViewById(2131362313);
        vBottomComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The bottom bar only delegates to the fragment; the fragment field is assigned
                // further down in onCreate, which finishes before any click can arrive.
                commentDetailFragment.writeReply(false);
            }
        });

        commentDetailFragment = new CommentDetailFragment();
        // All extras are passed as they are, so keys such as commentId, highlightId, comment,
        // coment_reply_to_comment and comment_detail_launch_input_box reach the fragment without
        // copying.
        commentDetailFragment.setArguments(getIntent().getExtras());
        commentDetailFragment.setCommentDetailHelper(commentDetailHelper);
        commentDetailFragment.setCommentUpdateListener(CommentDetailActivity.this);
        commentDetailFragment.setExitListener(this);
        commentDetailFragment.setCardUpdateListener(this);
        getSupportFragmentManager().beginTransaction().replace(R.id.container, commentDetailFragment)
                .commitAllowingStateLoss();

        if (source == 0) {
            showRightButton();
        } else {
            hideRightButton();
        }

        // The event name switches to the profile variant for source 2, and the parameter is "true"
        // only when source is 0.
        ReportProxy.logEventWithParam(ContextUtil.getApplicationContext(),
                source == 2 ? "PageProfileDetailActivity" : "PageCommentDetailActivity", "fromMsgCenter",
                String.valueOf(source == 0));
        // Entry is reported explicitly here, and autoReportEnter below returns false.
        reportEnterPage();
        // The stay element is built after processIntent so it can use mDocId and mCard; empty
        // strings stand in for the card fields when no card was passed.
        StayReportElement.Builder builder = StayReportElement.newBuilder(45)
                .pageId(mDocId).cType(mCard == null ? "" : mCard.cType);
        builder = builder.impId(mCard == null ? "" : mCard.impId);
        builder = builder.fromId(mCard == null ? "" : mCard.channelFromId);
        stayElement = builder.build();
    }


    @Override
    public boolean autoReportEnter() {
        return false;
    }

    @Override
    public boolean allowSwipeBack() {
        // Swipe-back is turned off only for the inherited source types 11 and 30.
        return mSourceType != 11 && mSourceType != 30;
    }

    @Override
    public int getPageEnumId() {
        // The value is 0 until processIntent has run.
        return pageEnumeId;
    }

    private void processIntent() {
        Intent it = getIntent();
        mDocId = it.getStringExtra("docid");
        String commentId = it.getStringExtra("commentId");
        mCard = (Card) it.getSerializableExtra("newsData");
        source = it.getIntExtra("coment_source_type", 0);
        // Sources 2 and 5 map to 102; every other source maps to 33.
        pageEnumeId = (source == 2 || source == 5 ? 102 : 33);
        String replyId = it.getStringExtra("replyId");
        // Only push-reply launches report the push click, with the comment id, reply id and push
        // metadata.
        if (source == 5) {
            PushMeta pushMeta = (PushMeta) it.getSerializableExtra("push_meta");
            YdReportHelper.reportClickPushCommentReply(mDocId, commentId, replyId, pushMeta,
                    TimeUtil.getCurrentTimeForLog());
            ContentValues result = new ContentValues();
            result.put("commentid", commentId);
            result.put("replyid", replyId);

            ContentValues values = new ContentValues();
            values.put("PT", pushMeta.PT);
            values.put("PID", pushMeta.pid);
            values.put("log", pushMeta.log_meta);
            values.put("rstype", pushMeta.rstype);
            values.put("date", TimeUtil.getCurrentTimeForLog());
            // After the merge, result holds commentid, replyid, PT, PID, log, rstype and date, so
            // the 908 report carries the ids and the push fields together.
            result.putAll(values);

            ReportProxy.logEvent(ContextUtil.getApplicationContext(), "clickPushCommentReply");
            YdReportHelper.reportComment(908, 33, mCard, null,
                    mDocId, 0, result, 0, CommonBusinessModule.getInstance().currentGroupId,
                    CommonBusinessModule.getInstance().currentGroupFromId);
        }
    }

    @Override
    public void onBack(View v) {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // The normal back handling runs first. For a push launch, home is then started, so the
        // user lands on the main screen instead of leaving the app.
        super.onBackPressed();
        if (source == 5) {
            launchNavibarActivity();
        } else {
            // Non-push exits use the closing animation and log the back action, marking whether
            // the page was opened with source 0.
            overridePendingTransition(0, 2130772098);
            ContentValues values = new ContentValues();
            values.put("frmMsgCenter", String.valueOf(source == 0));
            YdReportHelper.reportSimpleActionWithContentValues(3029, values);
            ReportProxy.logEventWithParam(ContextUtil.getApplicationContext(), "backCmtDetail",
                    "frmMsgCenter", String.valueOf(source == 0));
        }
    }

    @Override
    public void onRightButtonClicked(View v) {
        // The checks run in order (topic reply, then album, then comic), and news is the fallback,
        // so the first match decides the destination.
        if (commentDetailFragment.isTopicReply()) {
            TopicWebActivity.launch(this, "https://atlas.news.example/quora/reply/" + commentDetailFragment.getTopicCommentId());
        } else if (commentDetailFragment.isAlbumComment()) {
            MediaReportElement element = MediaReportElement.newInstance().actionSrc(4);
            XimaRouterActivity.launchToAlbumDetailPage(this, mDocId, "album", null, element);
        } else if (commentDetailFragment.isComicComment()) {
            onSourceComic();
        } else {
            onSourceNews();
        }
    }

    public void onSourceNews() {
        Intent intent = new Intent(this, NewsActivity.class);
        intent.putExtra("docid", mDocId);
        // Only picture-gallery cards add the page type and display type extras; other documents
        // are opened with the docid alone.
        if (mCard != null && mCard.getPageType() == Card.PageType.PictureGallery) {
            intent.putExtra("pageType", Card.PageType.PictureGallery);
            intent.putExtra("displayType", 56);
        }
        startActivity(intent);
        ReportProxy.logEvent(ContextUtil.getApplicationContext(), "viewSrcNews");

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public void onSourceComic() {
        // This reads mCard.docid rather than mDocId, so it needs a card, which comes from newsData
        // or from a fragment card update.
        ComicRouter.toDetail(this, mCard.docid, "", false, 0, false);
    }

    public static void launchActivity(Activity activity, String commentId, Card doc, int source) {
        // An empty highlight id means no highlightId extra is added.
        launchActivity(activity, commentId, doc, "", source);
    }

    public static void launchActivity(Activity activity, String commentId, Card doc, String highlightCommentId,
                                      int source) {
        if (activity != null && !activity.isFinishing()) {
            Intent intent = new Intent(activity, CommentDetailActivity.class);
            intent.putExtra("newsData", doc);
            intent.putExtra("commentId", commentId);
            // The highlightId extra is omitted when the id is empty, so the fragment can tell that
            // no highlight was requested.
            if (!TextUtils.isEmpty(highlightCommentId)) {
                intent.putExtra("highlightId", highlightCommentId);
            }
            intent.putExtra("coment_source_type", source);
            activity.startActivity(intent);
        }
    }

    public static void launchActivity(Activity activity, String commentId, String docId, int source) {
        launchActivity(activity, commentId, docId, "", source);
    }

    public static void launchActivity(Activity activity, String commentId, String docId, String highlightCommentId,
                                      int source) {
        if (activity != null && !activity.isFinishing()) {
            Intent intent = new Intent(activity, CommentDetailActivity.class);
            intent.putExtra("docid", docId);
            intent.putExtra("commentId", commentId);
            if (!TextUtils.isEmpty(highlightCommentId)) {
                intent.putExtra("highlightId", highlightCommentId);
            }
            intent.putExtra("coment_source_type", source);
            activity.startActivity(intent);
        }
    }


    /**
     * The Comment object itself is sent instead of a comment id.
     */
    public static void launchActivity(Activity activity, Comment c, Card data, int source) {
        if (activity != null && !activity.isFinishing()) {
            Intent intent = new Intent(activity, CommentDetailActivity.class);
            intent.putExtra("newsData", data);
            intent.putExtra("comment", c);
            intent.putExtra("coment_source_type", source);
            activity.startActivity(intent);
        }
    }

    public static void launchActivity(Activity activity, Comment c, Comment replyToComment, Card data, int source) {
        if (activity != null && !activity.isFinishing()) {
            Intent intent = new Intent(activity, CommentDetailActivity.class);
            intent.putExtra("newsData", data);
            intent.putExtra("comment", c);
            intent.putExtra("coment_source_type", source);
            // These two extras mark this launch as one that should open the input box, replying to
            // replyToComment.
            intent.putExtra("comment_detail_launch_input_box",true);
            intent.putExtra("coment_reply_to_comment",replyToComment);
            activity.startActivity(intent);
        }
    }

    private void launchNavibarActivity() {
        Intent it = new Intent(this, NavibarHomeActivity.class);
        // CLEAR_TOP removes activities above an existing home instance. finish removes this
        // activity, and the transition animation applies to the switch.
        it.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(it);
        overridePendingTransition(2130772094, 2130772059);
        finish();
    }

    /**
     * This only builds the intent without starting it. Source 5 selects the push paths in
     * processIntent and onBackPressed.
     */
    public static Intent generateLaunchIntentForReplyPush(Context context, String docId, String commentId,
                                                          String replyId) {
        Intent intent = new Intent(context, CommentDetailActivity.class);
        intent.putExtra("docid", docId);
        intent.putExtra("commentId", commentId);
        intent.putExtra("replyId", replyId);
        intent.putExtra("backToNavibar", true);
        intent.putExtra("coment_source_type", 5);
        return intent;
    }

    @Override
    public String getActionSrc() {
        return "uiCommentDetail";
    }

    @Override
    public void addOfflineEventParams(Report.Builder builder) {

    }

    @Override
    public void onCommentUpdate(Comment comment) {
        // The input hint is rebuilt from the updated comment's nickname.
        String content = getString(2131886480, comment.nickname);
        if (vBottomComment != null) {
            vBottomComment.setText(content);
        }
    }

    @Override
    public void onExit() {
        finish();
    }

    @Override
    public void onCardUpdate(Card data) {
        // Later right-button navigation, such as onSourceComic, uses this updated card.
        mCard = data;
    }
}
