/*
 * Shows one comment and its replies in a list, opened either with a comment and news document
 * passed in the intent or with only comment and document ids. With ids only, the screen counts as
 * opened from the message center and fetches the news document through a NewsDetailRequest,
 * retrying a bounded number of times. The adapter fetches the comment details itself and hands
 * each result to onDetailLoaded, which sets the root comment on the first load, appends replies
 * and decides whether a load-more footer appears. Replies written in the composer return through
 * onActivityResult and are added with their reply target and root set.
 */
package com.jalrelia.wellatro.ui.comment;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.wellatro.news.HipuApplication;
import com.jalrelia.wellatro.R;
import com.jalrelia.wellatro.ui.content.NewsActivity;
import com.jalrelia.wellatro.ui.widgets.SwipableVerticalLinearLayout;

import java.util.ArrayList;
import java.util.LinkedList;

import unnamed.BaseRequest;
import unnamed.AppLog;
import unnamed.Analytics;
import unnamed.DataLoader;
import unnamed.RequestListener;
import unnamed.CommentDetailRequest;
import unnamed.NewsDetailRequest;
import unnamed.Comment;
import unnamed.NewsDocument;
import unnamed.CommentDetailAdapter;

/**
 * show a comment selected and its replies.
 */
public class CommentDetailActivity
        extends HipuBasedCommentActivity
        implements SwipableVerticalLinearLayout.SwipableLayoutSwipeListener {
    private static final String TAG = CommentDetailActivity.class.getSimpleName();
    private RecyclerView listView;
    private CommentDetailAdapter adapter;
    private TextView bottomCommentView;
    private View sourceNewsView;
    private Comment comment;
    private String commentId;
    private View loadingView;
    /**
     * Set in onCreate when the intent carries no news document, meaning the screen was opened by
     * ids.
     */
    private boolean fromMessageCenter = false;
    /**
     * Ensures the root comment is taken from the first successful detail response only; later
     * responses only add replies.
     */
    private boolean firstLoad = true;
    /**
     * requestComment checks for at least zero before decrementing, so a value of 4 allows five
     * dispatches in a row: the first request plus four retries.
     */
    private int retryCount = 4;
    private View emptyTipView;
    private int loadRetryCount = 4;
    private TextView emptyTextView;
    /**
     * Handles only NewsDetailRequest results; the detail request reaches this activity through the
     * adapter's listener instead.
     */
    RequestListener listener = new RequestListener() {
        @Override
        public void onRequestStart(BaseRequest request) {
        }

        @Override
        public void onRequestFinish(BaseRequest request) {
            // Undoes the addListener call made in requestComment before the result is handled.
            CommentDetailActivity.this.removeListener(request);
            if (request instanceof NewsDetailRequest) {
                CommentDetailActivity.this.onRepliesLoaded(request);
            }
        }

        @Override
        public void onCancel() {
        }
    };

    public CommentDetailActivity() {
        super("uiCommentDetail");
    }

    /**
     * Passing the full news document makes onCreate skip the document fetch and leave
     * fromMessageCenter false.
     */
    public static void startWithComment(Activity activity, Comment comment, NewsDocument news) {
        if (activity == null || activity.isFinishing()) {
            return;
        }

        Intent intent = new Intent(activity, CommentDetailActivity.class);

        intent.putExtra("newsData", news);
        intent.putExtra("comment", comment);
        activity.startActivity(intent);
    }

    public static void startWithIds(Activity activity, String commentid, String docid) {
        startWithIdsAndHighlight(activity, commentid, docid, "");
    }

    /**
     * The highlight extra is added only when non-empty; without it onCreate reads null, which
     * highlightComment ignores.
     */
    public static void startWithIdsAndHighlight(Activity activity, String commentid, String docid, String highlightid) {

        if (activity == null || activity.isFinishing()) {
            return;
        }
        Intent intent = new Intent(activity, CommentDetailActivity.class);
        intent.putExtra("docId", docid);
        intent.putExtra("commentId", commentid);
        if (!TextUtils.isEmpty(highlightid)) {
            intent.putExtra("highlightId", highlightid);
        }
        activity.startActivity(intent);
    }

    /**
     * Puts the new root at adapter position 0. If the previous root is still in the adapter, the
     * result of removing it decides whether row 0 is updated in place or a new row is inserted.
     * The reply hint and default reply target then follow the new root.
     */
    private void setRootComment(Comment cmt) {
        if (cmt == null)
            return;
        boolean showReplies = false;
        // At this point the comment field still holds the previous root; it is reassigned only
        // after the adapter is updated.
        if (adapter.containsComment(comment)) {
            showReplies = adapter.removeComment(comment);
        }
        adapter.addComment(0, cmt);
        if (showReplies) {
            adapter.updateItem(0);
        } else {
            adapter.insertItem(0);
        }
        comment = cmt;
        replyHint = getString(R.string.comment_re, comment.nickname);

        replyComment = comment;
        if (bottomCommentView != null) {
            bottomCommentView.setText(replyHint);
        }
    }

    private void highlightComment(String hid) {
        if (!TextUtils.isEmpty(hid)) {
            adapter.setHighlightId(hid);
        }
    }

    /**
     * Each call uses up one retry. Trace: 4 to 3, 3 to 2, down to 0 to -1, so five requests go
     * out, and the next call dispatches nothing until a success resets the count.
     */
    private void requestComment(String docId) {
        if (retryCount >= 0) {
            retryCount--;
            NewsDetailRequest rr = new NewsDetailRequest(listener);
            rr.setDocId(docId);
            addListener(rr);
            rr.dispatch();
        }
    }

    /**
     * Closes the screen with the same slide-out-right transition used on back.
     */
    @Override
    public void registerTopReceiver() {
        finish();
        overridePendingTransition(0, R.anim.slide_out_right);
    }

    /**
     * Despite its name, this handles the news document fetch. On success the first document
     * becomes the news shown by the adapter and row 0 is redrawn; on failure the same docId is
     * requested again, within the remaining retries.
     */
    public void onRepliesLoaded(BaseRequest request) {
        NewsDetailRequest rr = (NewsDetailRequest)request;

        if (rr.getHttpResult().isSuccessful() && rr.getApiResult().isSuccessful()) {
            retryCount = 4;
            LinkedList<NewsDocument> docs = rr.getDocuments();
            // An empty document list is only logged and is not retried.
            if (docs.size() > 0) {
                news = docs.get(0);
                adapter.setNews(news);
                adapter.updateItem(0);
            } else {
                AppLog.log(TAG, "Return data is error");
            }

        } else {
            requestComment(docId);
        }
    }

    @Override
    public void unregisterTopReceiver() {
    }

    public void onDetailLoaded(BaseRequest request) {
        // isDestroyed exists only from API 17, so the version is checked before calling it;
        // results that arrive after the screen closes are dropped.
        if (isFinishing() || (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN && isDestroyed())) {
            return;
        }

        // The list is shown before the result is checked; the failure branch below hides it again.
        listView.setVisibility(View.VISIBLE);
        loadingView.setVisibility(View.GONE);
        emptyTipView.setVisibility(View.GONE);
        CommentDetailRequest cr = (CommentDetailRequest)request;
        if (cr.getHttpResult().isSuccessful() && cr.getApiResult().isSuccessful()) {
            if (adapter.loadingView != null)
                adapter.loadingView.setVisibility(View.GONE);
            if (adapter.contentView != null)
                adapter.contentView.setVisibility(View.VISIBLE);
            loadRetryCount = 4;

            Comment cmt = cr.getComment();
            // A missing comment shows the empty tip only for message-center entries; otherwise the
            // list stays as it is.
            if (cmt == null) {
                if (fromMessageCenter) {
                    emptyTipView.setVisibility(View.VISIBLE);
                    listView.setVisibility(View.GONE);
                }
                return;
            }

            // Entries opened by ids have no comment object yet, so the first response supplies the
            // root and its liked state.
            if (fromMessageCenter && firstLoad) {
                firstLoad = false;
                setRootComment(cmt);
                if (news != null && DataLoader.isCommentLiked(news.docId, cmt.id)) {
                    likedCommentId = cmt.id;
                }

            }


            ArrayList<Comment> comments = cmt.replies;
            int count = comments.size();

            if (count > 0) {
                Comment.linkToRoot(comment, comments);
                adapter.addComments(comments);
                adapter.removeFooter(CommentDetailAdapter.LOAD_MORE);
                // The old footer is removed first so that at most one exists. A batch of 100 or
                // more replies counts as a full page and gets a load-more footer back; for
                // example, 37 replies leave none.
                if(count >= 100) {
                    adapter.addFooter(CommentDetailAdapter.LOAD_MORE);
                }

                Comment lastComment = comments.get(comments.size() - 1);
                adapter.setLastCommentId(lastComment.id);
            } else if (count == 0) {
                adapter.removeFooter(CommentDetailAdapter.LOAD_MORE);
            }

            adapter.refresh();
        }
        else {
            // API code 165 gets the deleted-comment message; every other failure gets the generic
            // fetch-failed text.
            if (cr.getApiResult().getCode() == 165)
                emptyTextView.setText(R.string.comments_is_deleted);
            else
                emptyTextView.setText(R.string.fetch_comments_failed);

            emptyTipView.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDoubleTap() {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 111 with data is the composer's result; any other result goes to the base
        // class.
        if (requestCode == 111 && data != null) {
            Comment c = (Comment)data.getSerializableExtra("comment");
            data.getStringExtra("replyId");
            if (c != null) {
                c.justPosted = true;
                // The reply points at the comment the user chose to answer, or at the root when
                // none was chosen, and always gets the root as its rootComment.
                if (replyComment != null) {
                    c.replyTo = replyComment;
                } else {
                    c.replyTo = comment;
                }
                c.rootComment = comment;
                adapter.addReply(c);
                adapter.refresh();
            }
            // Cleared after every composer result that has data, even when no comment came back.
            replyComment = null;
            Analytics.logEvent(this, "sentReply");

        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }

    }

    public void onBack(View v) {
        onBackPressed();
    }

    /**
     * The slide-out override must follow super.onBackPressed so it applies to this closing
     * transition.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(0, R.anim.slide_out_right);
        Analytics.logEventWithParam(this, "backCmtDetail", "frmMsgCenter", String.valueOf(fromMessageCenter));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Activity activity = this;
        // The night-mode flag chosen here selects the system bar color and layout variant, and
        // onResume reads it again.
        appliedNightMode = HipuApplication.getInstance().nightMode;

        if (appliedNightMode) {
            if (HipuApplication.applySystemBarColor(this, false)) {
                getWindow().getDecorView().setBackgroundColor(getResources().getColor(R.color.navi_bar_bg_nt));
            }
        } else {
            if (HipuApplication.applySystemBarColor(this, true)) {
                getWindow().getDecorView().setBackgroundColor(getResources().getColor(R.color.navi_bar_bg));
            }
        }

        if (appliedNightMode){
            setContentView(R.layout.comment_detail_layout_nt);
        } else {
            setContentView(R.layout.comment_detail_layout);
        }

        SwipableVerticalLinearLayout rootView = (SwipableVerticalLinearLayout) findViewById(R.id.rootView);
        rootView.setOnSwipingListener(this);

        Intent intent = getIntent();
        docId = intent.getStringExtra("docId");
        comment = (Comment)intent.getSerializableExtra("comment");
        commentId = intent.getStringExtra("commentId");
        news = (NewsDocument)intent.getSerializableExtra("newsData");
        String hid = intent.getStringExtra("highlightId");

        // No news document means an id-based entry: the document is fetched only when a docId was
        // supplied. Otherwise the docId is taken from the document.
        if (news == null) {
            fromMessageCenter = true;
            if (!TextUtils.isEmpty(docId))
                requestComment(docId);
        } else {
            docId = news.docId;
        }

        // A passed comment object wins over any commentId extra.
        if (comment != null) {
            commentId = comment.id;
        }

        listView = (RecyclerView) findViewById(R.id.listView);
        bottomCommentView = (TextView) findViewById(R.id.bottom_commment);

        bottomCommentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The composer opens only when there is a reply target with a nickname.
                if (replyComment != null && !TextUtils.isEmpty(replyComment.nickname)) {
                    Analytics.logEventWithSource(activity, "replyComment", "txtBox");
                    onWriteComment(v, replyComment, getString(R.string.comment_re, replyComment.nickname));
                }
            }
        });

        loadingView = findViewById(R.id.loadingAnimation);
        sourceNewsView = findViewById(R.id.txtSourceNews);
        maskView = findViewById(R.id.mask);// shown while the comment box is open
        emptyTipView = findViewById(R.id.emptyTip);
        emptyTextView = (TextView) findViewById(R.id.txtEmpty);
        LinearLayoutManager lm = new LinearLayoutManager(this);
        listView.setLayoutManager(lm);

        // The adapter loads details using these ids and reports each result through detailListener
        // to onDetailLoaded.
        adapter = new CommentDetailAdapter(this, news, docId, commentId);
        adapter.detailListener = new CommentDetailAdapter.OnDetailLoadedListener() {
            @Override
            public void onLoaded(CommentDetailRequest cr) {
                onDetailLoaded(cr);
            }
        };

        // The highlight id is set before the adapter is attached to the list.
        highlightComment(hid);

        listView.setAdapter(adapter);
        // For id-based entries comment is null here, so this returns at once and the root arrives
        // with the first detail response.
        setRootComment(comment);
        // The loading view stays visible until onDetailLoaded swaps it for the list.
        loadingView.setVisibility(View.VISIBLE);
        listView.setVisibility(View.GONE);

        // The source news link is visible only for message-center entries.
        if (fromMessageCenter) {
            sourceNewsView.setVisibility(View.VISIBLE);
        } else {
            sourceNewsView.setVisibility(View.GONE);
        }
        Analytics.logEventWithParam(this, "PageCommentDetailActivity", "fromMsgCenter", String.valueOf(fromMessageCenter));

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The mask is hidden on resume only in day mode.
        if (!appliedNightMode && maskView != null)
            maskView.setVisibility(View.GONE);
        if (adapter != null)
            adapter.refreshOnResume();
    }

    /**
     * Opens the news article for the current docId.
     */
    public void onSourceNews(View v) {
        Intent intent = new Intent(this, NewsActivity.class);
        intent.putExtra("docid", docId);
        startActivity(intent);
        Analytics.logEvent(this, "viewSrcNews");
    }


}
