/*
 * Base activity for screens that show a news document's comments: it opens the comment editor,
 * then places the posted comment either in the list or in the thread of the comment being replied
 * to, and it handles liking comments. A like is recorded locally, shown at once in the row, sent
 * with a LikeCommentRequest and may lead to a one-time prompt about posting likes to bound weibo
 * accounts, with account binding when none is bound. Most actions do nothing until news is set,
 * and the list view must be supplied through setCommentRecyclerView before an editor result
 * arrives. replyComment and replyHint carry reply context from onWriteComment into the editor, and
 * likedCommentId carries the last liked comment into sharing and into the retry after binding.
 */
package com.jalrelia.wellatro.ui.comment;

import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import com.wellatro.news.HipuApplication;
import com.jalrelia.wellatro.R;
import com.jalrelia.wellatro.ui.HipuBaseActivity;
import com.jalrelia.wellatro.ui.content.AddCommentActivity;
import com.wellatro.news.ui.settings.BindSocialActivity;
import com.jalrelia.wellatro.ui.share.ShareAppActivity;
import com.jalrelia.wellatro.ui.widgets.CommentRecyclerView;
import com.jalrelia.wellatro.ui.widgets.SimpleDialog;
import com.tencent.weibo.sdk.android.model.ModelResult;
import com.tencent.weibo.sdk.android.network.HttpCallback;

import java.util.ArrayList;

import unnamed.Analytics;
import unnamed.AppLog;
import unnamed.DataCenter;
import unnamed.DataLoader;
import unnamed.DeviceUtil;
import unnamed.LocalPrefs;
import unnamed.NewsDocument;
import unnamed.Prefs;
import unnamed.ShareData;
import unnamed.ShareRequest;
import unnamed.ToastUtil;
import unnamed.LikeCommentRequest;
import unnamed.Comment;
import unnamed.CommentCountEvent;
import unnamed.CommentViewHolder;
import unnamed.TencentWeiboHelper;
import unnamed.ShareDestination;
import unnamed.ShareUrlUtil;
import unnamed.SinaWeiboHelper;
import unnamed.EventDispatcher;

/**
 * Post comments based activitys
 */
public abstract class HipuBasedCommentActivity extends HipuBaseActivity {
    /**
     * Overlay shown when the editor (in day mode only) or the share screen opens; may be null, and
     * both places check for that.
     */
    public View maskView;
    public NewsDocument news;
    protected String docId;
    /**
     * Set in onCreate when the device supports it; onShareClicked also uses it to decide whether
     * the share screen gets the like button extras.
     */
    protected boolean transparentStatusBar = false;
    /**
     * Set by enableSessionShare; when true the shared URL gets the session id appended.
     */
    protected boolean withSession = false;
    public String actionSource;
    /**
     * Comment being replied to, or null for a top-level comment; reset after an editor result with
     * request code 111.
     */
    protected Comment replyComment;
    protected String replyHint;
    /**
     * Last comment liked here; shareThumbUpToSocial returns early while it is null, and it is sent
     * again after binding changes the account.
     */
    protected String likedCommentId;
    /**
     * Read once in onCreate, so a later night-mode switch is not seen by this activity.
     */
    protected boolean appliedNightMode;
    private CommentRecyclerView commentRecyclerView;
    protected View.OnClickListener replyClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The clicked view's tag must be a CommentViewHolder, otherwise this cast throws.
            Comment cm = (Comment) ((CommentViewHolder) v.getTag()).comment;
            replyHint = getString(R.string.comment_re, cm.nickname);
            replyComment = cm;
            onWriteComment(v, replyComment, replyHint);
        }
    };
    public View.OnClickListener thumbUpClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Object o = v.getTag();
            // Views whose tag is not a holder are ignored.
            if (o instanceof CommentViewHolder) {
                CommentViewHolder h = (CommentViewHolder) o;
                Comment cmt = h.comment;
                // A comment can be liked once per document, so repeat taps neither bump the count
                // twice nor send another request.
                if (!DataLoader.isCommentLiked(news.docId, cmt.id)) {
                    DataLoader.setCommentLiked(news.docId, cmt.id);
                    if (appliedNightMode)
                        ((ImageView) v).setImageResource(R.drawable.comment_top_icon_h);
                    else
                        ((ImageView) v).setImageResource(R.drawable.comment_top_icon_h);

                    LikeCommentRequest ar = new LikeCommentRequest(null);
                    // The count is raised and shown before the request is sent, without waiting
                    // for a server reply.
                    cmt.likeCount++;
                    h.likeCountView.setVisibility(View.VISIBLE);
                    h.likeCountView.setText(String.valueOf(cmt.likeCount));

                    ar.setCommentId(cmt.id);
                    ar.dispatch();

                    ContentValues values = new ContentValues();
                    values.put("docid", docId);
                    values.put("commentid", cmt.id);

                    Analytics.logEventWithValues(getBaseContext(), "likeComment", actionSource, values);
                    likedCommentId = cmt.id;
                    // The prompt needs the share choice never stored, or no weibo account bound;
                    // the separate one-shot key "thumb_up_comments_share" then limits it to a
                    // single showing.
                    if (!Prefs.contains("thumb_up_comment_share")
                            || (!TencentWeiboHelper.isBound() && !SinaWeiboHelper.isBound())) {
                        if (LocalPrefs.getInstance().isFirstTime("thumb_up_comments_share")) {
                            showThumbUpShareDialog();
                            LocalPrefs.getInstance().markDone("thumb_up_comments_share");
                        }
                    }
                    // Once the user has agreed in the prompt, each new like is shared right away.
                    if (Prefs.getBoolean("thumb_up_comment_share", false))
                        shareThumbUpToSocial();
                }
            }
        }
    };


    /**
     * The page name serves both as analytics action source and as the base class's page name.
     */
    public HipuBasedCommentActivity(String pgName) {
        actionSource = pgName;
        pageName = pgName;
    }

    /**
     * Appends a source query to the document URL and fills it with the title into
     * share_thumb_up_message; type 0 picks the WEIBO source, any other value (callers pass 2)
     * picks TENCENT, e.g. type 2 gives docUrl + "?" + the TENCENT parameter.
     */
    private String buildThumbUpMessage(int type){
        String shareTo = ShareUrlUtil.getDocUrl(news.docId);
        if (type == 0) {
            //weibo
            shareTo += "?" + ShareUrlUtil.getSourceParam(ShareUrlUtil.Platform.WEIBO);
        } else {
            //tencent
            shareTo += "?" + ShareUrlUtil.getSourceParam(ShareUrlUtil.Platform.TENCENT);
        }
        return getString(R.string.share_thumb_up_message, news.title, shareTo);
    }

    /**
     * Produces the same text as buildThumbUpMessage for the same type; shareCommentToWeibos uses
     * this one.
     */
    private String buildThumbUpMessageAlt(int type){
        String shareTo = ShareUrlUtil.getDocUrl(news.docId);
        if (type == 0) {
            //weibo
            shareTo += "?" + ShareUrlUtil.getSourceParam(ShareUrlUtil.Platform.WEIBO);
        } else {
            //tencent
            shareTo += "?" + ShareUrlUtil.getSourceParam(ShareUrlUtil.Platform.TENCENT);
        }
        return getString(R.string.share_thumb_up_message, news.title, shareTo);
    }

    public void setCommentRecyclerView(CommentRecyclerView commentRecyclerView ){
        this.commentRecyclerView = commentRecyclerView;
    }

    /**
     * requestId is passed on as "web_requestId" and may be null; returns without doing anything
     * while news is not loaded.
     */
    public void startAddComment(String requestId) {
        if (news == null) {
            // news not loaded yet
            return;
        }

        Analytics.logEventWithSource(this, "clickCommIcon", actionSource);
        if (!appliedNightMode && maskView != null)
            maskView.setVisibility(View.VISIBLE);

        Intent intent = new Intent(this, AddCommentActivity.class);
        intent.putExtra("docid", news.docId);
        intent.putExtra("actionSrc", actionSource);
        // An account with userId 0 is sent to the editor as a guest.
        intent.putExtra("isGuest", DataCenter.getInstance().getActiveAccount().userId == 0);
        intent.putExtra("news", news);
        intent.putExtra("web_requestId", requestId);
        // Reply context from onWriteComment travels with the intent; an empty hint is still sent
        // because only null is skipped.
        if (replyHint != null)
            intent.putExtra("hint", replyHint);
        if (replyComment != null)
            intent.putExtra("replyId", replyComment.id);

        // onActivityResult matches 111 to read back the posted comment.
        startActivityForResult(intent, 111);
        overridePendingTransition(R.anim.slide_in_from_bot,  0);
    }

    public void enableSessionShare() {
        withSession = true;
    }

    /**
     * Confirming stores the share choice, then either shares now or opens account binding with
     * request code 1001, whose result shares once an account is bound.
     */
    protected void showThumbUpShareDialog() {
        Analytics.logGlobalEvent("thumb_up_comment_share_dialog_popup");
        new SimpleDialog.SimpleDialogBuilder()
                .setMessage(getString(R.string.tip_favorite_share))
                .setLeftText(getString(R.string.tip_favorite_share_cancel))
                .setRightText(getString(R.string.tip_favorite_share_confirm))
                .setListener(new SimpleDialog.SimpleDialogListener() {
                    @Override
                    public void onLeftClick(Dialog dialog) {
                        dialog.dismiss();
                    }

                    @Override
                    public void onRightClick(Dialog dialog) {
                        Prefs.putBoolean("thumb_up_comment_share", true);
                        if (TencentWeiboHelper.isBound() || SinaWeiboHelper.isBound())
                            shareThumbUpToSocial();
                        else {
                            Intent i = new Intent(HipuBasedCommentActivity.this, BindSocialActivity.class);
                            startActivityForResult(i, 1001);
                        }
                        dialog.dismiss();
                        Analytics.logGlobalEvent("thumb_up_comment_share_agree");
                    }
                })
                .build(this)
                .show();
    }

    /**
     * Each platform is tried on its own and logged only when its helper returns true, so a failure
     * on one does not stop the other; the image URL comes from news.image unless contentType is
     * 10.
     */
    protected void shareThumbUpToSocial() {
        if (likedCommentId == null) return;
        String shareUrl = ShareUrlUtil.getImageUrl(news.image);
        if (news.contentType == 10) shareUrl = ShareUrlUtil.getDocImageUrl(news.docId);

        SinaWeiboHelper.ShareListener listener = new SinaWeiboHelper.ShareListener() {
            @Override
            public void onResult(int error) {
                if (error == 0)
                    ToastUtil.show(getString(R.string.share_success), true);
                else
                    AppLog.log("thumbup", "share doc to weibo failed");
            }
        };
        if (SinaWeiboHelper.share(buildThumbUpMessage(0), shareUrl, listener)) {
            Analytics.logShare(news.docId, news.meta, null, likedCommentId, ShareDestination.WEIBO.code, news.reportExtra);
        }

        HttpCallback cb = new HttpCallback() {
            @Override
            public void onResult(Object o) {
                ModelResult modelResult = (ModelResult) o;
                // An expired result is dropped with neither a toast nor a log entry.
                if (!modelResult.isExpires()) {
                    if (modelResult.isSuccess()) {
                        ToastUtil.show(getString(R.string.share_success), true);
                    } else {
                        AppLog.log("thumbup", "share doc to tencent weibo failed");
                    }
                }
            }
        };
        if (TencentWeiboHelper.share(buildThumbUpMessage(2), shareUrl, cb)) {
            Analytics.logShare(news.docId, news.meta, null, likedCommentId, ShareDestination.TENCENT_WEIBO.code, news.reportExtra);
        }
    }

    /**
     * Shares the same way as shareThumbUpToSocial but without callbacks and without needing a
     * liked comment, logging a plain "share" event per platform.
     */
    protected void shareCommentToWeibos() {
        String shareUrl = ShareUrlUtil.getImageUrl(news.image);
        if (news.contentType == 10) shareUrl = ShareUrlUtil.getDocImageUrl(news.docId);
        if (SinaWeiboHelper.share(buildThumbUpMessageAlt(0), shareUrl, null)) {
            Analytics.logEventWithParam(this, "share", "destination", "weibo");
        }
        if (TencentWeiboHelper.share(buildThumbUpMessageAlt(2), shareUrl, null)) {
            Analytics.logEventWithParam(this, "share", "destination", "tencent");
        }
    }

    public View.OnClickListener getThumbUpClickListener(){
        return thumbUpClickListener;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Reopens the editor only if the active account is no longer a guest.
        if (requestCode == 113) {
            if (!DataCenter.getInstance().getActiveAccount().isGuest()) {
                startAddComment(null);
            }
        } else if (requestCode == 1001) {
            // A missing result intent counts as no account change.
            boolean accountChanged = (data != null) ? data.getBooleanExtra("accountChanged", false) : false;
            // After the account changes, the last like is sent again, this time with a listener
            // registered through addListener.
            if (accountChanged && likedCommentId != null) {
                LikeCommentRequest cur = new LikeCommentRequest(null);
                cur.setCommentId(likedCommentId);
                addListener(cur);
                cur.dispatch();
            }

            if (Prefs.getBoolean("thumb_up_comment_share", false))
                shareThumbUpToSocial();
        } else if (requestCode == 111 && data != null) {
            Comment c = (Comment) data.getSerializableExtra("comment");
            if (c != null) {
                // justPosted is set on the comment before it is inserted into the list or a
                // thread.
                c.justPosted = true;
                if (replyComment != null) {
                    c.replyTo = replyComment;
                    // Threads keep two levels: a reply to a reply joins the same root, e.g.
                    // replying to B whose root is A gives the new comment root A and adds it to
                    // A's replies.
                    if (replyComment.rootComment == null)
                        c.rootComment = replyComment;
                    else
                        c.rootComment = replyComment.rootComment;

                    if (c.rootComment.replies == null) {
                        c.rootComment.replies = new ArrayList<Comment>();
                    }

                    ArrayList<Comment> comments = c.rootComment.replies;
                    comments.add(c);//show new comment
                    // When the root thread grows past three replies (so on the fourth), the detail
                    // screen opens for the root comment.
                    if (comments != null && comments.size() > 3) {
                        CommentDetailActivity.startWithComment(this, c.rootComment, news);
                    }

                } else {
                    commentRecyclerView.adapter.insertComment(c);
                }

                commentRecyclerView.adapter.refresh();
            }
            // Cleared so the next editor launch is a top-level comment unless onWriteComment sets
            // a parent again.
            replyComment = null;
            Analytics.logEvent(this, "sentReply");
            // Posts the count stored on news; nothing in this class changes it after a post.
            EventDispatcher.getInstance().post(new CommentCountEvent(this.docId, this.news.commentCount));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Window features must be requested before content is set, so subclasses need to call
        // super.onCreate before setContentView.
        if (DeviceUtil.isTransparentStatusBarSupported()) {
            getWindow().requestFeature(Window.FEATURE_ACTION_BAR);
            transparentStatusBar = true;
        } else {
            getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }

        appliedNightMode = HipuApplication.getInstance().nightMode;
    }

    public void onShareClicked(View v) {
        if (isFinishing())
            return;
        if (maskView != null)
            maskView.setVisibility(View.VISIBLE);
        if (news == null) {
            return;
        }
        Intent intent = new Intent(this, ShareAppActivity.class);
        ShareData data = new ShareData(news);

        if (withSession) {
            // A cookie such as "JSESSIONID=abc" yields sid "abc" and URL news.url + "?sid=abc"; a
            // null cookie keeps the URL built by ShareData.
            String sid = DataCenter.getInstance().getCookie();
            if (sid != null) {
                if (sid.startsWith("JSESSIONID=")) {
                    sid = sid.substring("JSESSIONID=".length());
                }
                data.url = news.url + "?sid=" + sid;
            }
        }

        intent.putExtra("shareData", data);

        // Like state is passed to the share screen only when transparentStatusBar is set.
        if (transparentStatusBar) {
            intent.putExtra("showLikeButton", true);
            intent.putExtra("isLike", news.isLiked);
        }

        // The share is reported to the server before the share screen opens, whatever the user
        // then picks there.
        ShareRequest share = new ShareRequest(null);
        share.setShareInfo(docId, news.meta, actionSource, news != null ? news.reportExtra : null);
        share.dispatch();

        startActivityForResult(intent, 109);
        overridePendingTransition(R.anim.slide_in_from_bot,  0);

    }

    /**
     * Starts a top-level comment: no parent and an empty hint.
     */
    public void onWriteComment(View v) {
        onWriteComment(v, null, "");
    }

    /**
     * Stores the reply context first because startAddComment reads replyComment and replyHint from
     * the fields.
     */
    public void onWriteComment(View v, Comment parent, String hint) {
        DataCenter.getInstance().getActiveAccount();

        this.replyComment = parent;
        this.replyHint = hint;

        startAddComment(null);
    }

}
