/*
 * Base activity that connects a CommentDetailHelper for writing comments and builds share sheets
 * for cards. onCreate creates the helper and registers listeners; the write listener hands the
 * current mCard and doc id to the helper each time a comment is written. onShareClicked and
 * onMoreClicked each open a ShareFragment, and commands from the more-menu go through
 * processCommand to a social share via YdShare, a Weibo editor or a like action. The
 * popupWindowShow flag is set true when a share sheet or comment input opens and false when the
 * add-comment dialog is dismissed, and each change is passed to an optional listener. Subclasses
 * supply getActionSrc and may override the hooks that return defaults here.
 */
package com.wellatro.news.ui.comment;

import com.jalrelia.wellatro.R;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import com.wellatro.ad.data.AdvertisementCard;
import com.wellatro.news.data.Channel;
import com.wellatro.news.data.Comment;
import com.wellatro.news.data.GlobalDataCache;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.HipuBaseAppCompatActivity;
import com.wellatro.news.ui.comment.utils.CommentDetailHelper;
import com.wellatro.news.ui.comment.utils.CommentHelper;
import com.wellatro.news.ui.comment.utils.UpdatableView;
import com.wellatro.news.ui.content.FontDialogFragment;
import com.wellatro.news.ui.navibar.GroupDataManager;
import com.wellatro.news.ui.newslist.data.AudioCard;
import com.wellatro.news.ui.newslist.data.IReviewState;
import com.wellatro.news.ui.newslist.data.ReBangCard;
import com.wellatro.news.ui.newslist.newstructure.xima.bean.XimaAudioCard;
import com.wellatro.news.ui.newsmain.NewsActivity;
import com.wellatro.news.ui.pay.PayFmLoginEvent;
import com.wellatro.news.ui.share.WeiboEditActivity;
import com.wellatro.news.ui.share2.ShareFragment;
import com.wellatro.news.ui.share2.business.DefaultShareListener;
import com.wellatro.news.ui.share2.business.adapter.BaseCardShareDataAdapter;
import com.wellatro.news.ui.share2.business.adapter.BaseShareDataAdapter;
import com.wellatro.news.ui.share2.business.adapter.ImageShareDataAdapter;
import com.wellatro.news.util.CustomizedToastUtil;
import com.wellatro.news.util.UserActionUtil;
import com.wellatro.report.Report;
import com.wellatro.share2.IShareDataAdapter;
import com.wellatro.share2.YdShare;
import com.wellatro.share2.YdSocialMedia;
import com.wellatro.share2.business.ShareItem;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public abstract class HipuBasedCommentActivity extends HipuBaseAppCompatActivity implements CommentHelper.CommentSendFinishListener{
    public static final int REQUEST_CODE_COMMENT_ACTIVITY = 1010;
    public static final int REQUEST_CODE_LOGIN = 113;
    public static final int REQUEST_SHARE = 109;
    /**
     * Optional observer that receives every change of popupWindowShow through setPopupWindowShow.
     */
    private OnPopupWindowShowListener onPopupWindowShowListener;
    private boolean popupWindowShow;
    /**
     * Created in onCreate, so it is null before the activity is created; every comment method here
     * delegates to it.
     */
    public CommentDetailHelper commentDetailHelper;
    public FontDialogFragment fontFragment;
    public Card mCard;
    /**
     * present article url docId
     */
    public String mDocId;
    public AdvertisementCard mShardAd;
    /**
     * Source types 11, 16, 17 and 30 make onShareClicked mark the share data as coming from a
     * push.
     */
    public int mSourceType = 0;
    public boolean isMyProfile = true;
    /**
     * Once set by setShareWithSid it is never cleared here, so every later card share rewrites the
     * card URL with the session id.
     */
    private boolean mbShareWithSid;
    public String presetId;
    public ShareFragment shareFragment;

    public abstract String getActionSrc();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        commentDetailHelper = new CommentDetailHelper(this);
        // The action source is read once, when the helper is created, so a subclass's getActionSrc
        // must already return its value at this point.
        commentDetailHelper.setActionSrc(getActionSrc());
        commentDetailHelper.setCommentSendFinishListener(this);
        commentDetailHelper.setAddCommentDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                setPopupWindowShow(false);
            }
        });
        // The card and doc id are resolved at write time rather than in onCreate, so values of
        // mCard and mDocId assigned after creation are still used.
        commentDetailHelper.setCommentWriteListener(new CommentHelper.CommentWriteListener() {
            @Override
            public void onWrite() {
                commentDetailHelper.setCard(mCard);
                String docId = mDocId;
                // Falls back to the card id, e.g. with mDocId empty and mCard.id "abc" the helper
                // receives "abc"; if both are missing it receives the empty or null mDocId.
                if (TextUtils.isEmpty(docId) && mCard != null) {
                    docId = mCard.id;
                }
                commentDetailHelper.setDocId(docId);
            }
        });
    }

    public CommentDetailHelper getCommentDetailHelper() {
        return this.commentDetailHelper;
    }

    public void setShareWithSid() {
        this.mbShareWithSid = true;
    }

    /**
     * Accepts either a Card or an ImageShareDataAdapter; any other object, a null card or a
     * finishing activity returns without showing anything.
     */
    public void onShareClicked(View view, Object card) {
        if (isFinishing()) {
            return;
        }
        if (card == null) {
            return;
        }
        boolean reportShare = false;
        int scenario = 0;

        BaseShareDataAdapter shareDataAdapter = null;
        Channel channel = null;

        if (card instanceof Card) {
            Card toShareCard = (Card) card;
            channel = GroupDataManager.getInstance().getUserChannel(toShareCard.channelFromId);
            shareDataAdapter = BaseCardShareDataAdapter.create(toShareCard, channel);
            // A fetched card with no content type cannot be shared, so a toast is shown and no
            // sheet opens.
            if (toShareCard.isFetched() && TextUtils.isEmpty(toShareCard.cType)) {
                CustomizedToastUtil.showPrompt(getString(R.string.cmt_cannot_share), true);
                return;
            }
            if (this.mbShareWithSid) {
                String sid = null;
                String cookie = GlobalDataCache.getInstance().getCookie();
                if (cookie != null) {
                    sid = cookie;
                    // Strips the 11-character "JSESSIONID=" prefix, e.g. cookie "JSESSIONID=abc"
                    // gives sid "abc"; a cookie without the prefix is used whole.
                    if (sid.startsWith("JSESSIONID=")) {
                        sid = sid.substring(11);
                    }
                }
                if (toShareCard.url != null) {
                    // Any earlier "?sid=" suffix is cut off first so repeated shares do not stack
                    // parameters, e.g. "x/a?sid=old" becomes "x/a?sid=new"; with no cookie the old
                    // sid is removed and none is added.
                    int sidIndex = toShareCard.url.indexOf("?sid=");
                    if (sidIndex >= 0) {
                        toShareCard.url = toShareCard.url.substring(0, sidIndex);
                    }
                    if (sid != null) {
                        toShareCard.url = toShareCard.url + "?sid=" + Uri.encode(sid);
                    }
                }
            }

            Context context = view.getContext();
            // Scenario stays 0 unless the view lives in NewsActivity, where audio cards get 10 and
            // other cards 7.
            if (context != null && view.getContext() instanceof NewsActivity) {
                //音频分享有单独的场景
                if (card instanceof XimaAudioCard) {
                    scenario = 10;
                } else {
                    scenario = 7;
                }
            }

            shareFragment = ShareFragment.newInstance(new ShareFragment.ArgumentBuilder().shareDataAdapter(shareDataAdapter)
                    .cardType(116)
                    .actionSrc(getActionSrc()).srcType(mSourceType)
                    .isMyProfile(isMyProfile)
                    .scenario(scenario)
                    .card(toShareCard));
            shareFragment.setItemProcessor(new ShareFragment.Host() {
                @Override
                public void doCommand(int command) {
                    // Commands 30 and 31 run the like action on mCard, not on the card passed to
                    // this method.
                    if (command == 30 || command == 31) {
                        UserActionUtil.onLikeClick(HipuBasedCommentActivity.this, mCard,
                                "viewName", "mChannelId",
                                mSourceType, null,null,0);
                    }
                }
            });
            // Audio and hot-list cards submit their own report with their own page here and turn
            // off the generic page-34 report sent after the sheet is shown; the ReBangCard check
            // runs second, so it overrides the flag set above.
            if (card instanceof XimaAudioCard) {
                reportShare = false;
                new Report.Builder(801)
                        .page(302)
                        .actionId("share")
                        .docId(((Card) card).id)
                        .submit();
            } else {
                reportShare = true;
            }

            if (card instanceof ReBangCard) {
                reportShare = false;
                new Report.Builder(801)
                        .page(6049)
                        .actionId("share")
                        .cType(((Card) card).cType)
                        .docId(((Card) card).id)
                        .submit();
            }
        } else if (card instanceof ImageShareDataAdapter) {
            // Text-selection image shares use a fixed action source and scenario 3 and carry no
            // card.
            shareDataAdapter = (BaseShareDataAdapter) card;
            reportShare = true;
            shareFragment = ShareFragment.newInstance(new ShareFragment.ArgumentBuilder().shareDataAdapter(shareDataAdapter)
                    .cardType(116)
                    .actionSrc("select_text").srcType(mSourceType)
                    .isMyProfile(isMyProfile)
                    .scenario(3));

        } else {
            return;
        }

        // Only reachable as null when BaseCardShareDataAdapter.create returns null for a card.
        if (shareDataAdapter == null) {
            return;
        }

        if (mSourceType == 11 || mSourceType == 17 || mSourceType == 16 ||
                mSourceType == 30) {
            shareDataAdapter.setFromPush(true);
        }

        // The popup flag is raised only after the sheet is shown, and every path that returns
        // earlier leaves it unchanged.
        shareFragment.show(getSupportFragmentManager(), null);
        if (reportShare) {
            new Report.Builder(801)
                    .page(34)
                    .actionId("share")
                    .submit();
        }
        setPopupWindowShow(true);
    }

    /**
     * Requires mCard; cards under review or failing review are blocked, and the check helpers show
     * the toast themselves.
     */
    public void onMoreClicked(View view) {
        if(mCard == null){
            return;
        }

        // The failed-review check runs first, so when it matches only its toast appears.
        if (ugcCardFailReview() || ugcCardUnderReview()) {
            return;
        }

        // Subclasses may override generateShareAdapter; a null adapter aborts before any UI is
        // shown.
        IShareDataAdapter dataAdapter = generateShareAdapter();
        if (dataAdapter == null) {
            return;
        }

        // Uses card type 0 and a scenario from an overridable hook, and tags the source as
        // NewsActivity only when this activity is one.
        ShareFragment fragment = ShareFragment.newInstance(new ShareFragment.ArgumentBuilder()
                .shareDataAdapter(dataAdapter)
                .cardType(0)
                .scenario(onMoreClickShareFragmentScenario())
                .isMyProfile(isMyProfile)
                .from(this instanceof NewsActivity ? NewsActivity.class.getSimpleName() : "")
                .card(mCard)
                .channelId(mCard.channelFromId)
                .srcType(mSourceType)
                .needReleaseVideo(needReleaseVideo())
        );

        fragment.show(getSupportFragmentManager(), null);
        // Menu commands are routed to processCommand, which relies on mCard being non-null as
        // checked above.
        fragment.setItemProcessor(new ShareFragment.Host() {
            @Override
            public void doCommand(int command) {
                processCommand(command);
            }
        });

        reportClickMoreWidget();
        setPopupWindowShow(true);
    }

    public int onMoreClickShareFragmentScenario() {
        return 2;
    }

    public boolean needReleaseVideo(){
        return true;
    }

    /**
     * Builds share data from mCard and the user channel that matches the card's channelFromId, or
     * returns null without a card.
     */
    public IShareDataAdapter generateShareAdapter() {
        if (mCard==null)
            return null;

        return BaseCardShareDataAdapter.create(mCard, GroupDataManager.getInstance().getUserChannel(mCard.channelFromId));
    }

    public void reportClickMoreWidget() {
        new Report.Builder(801)
                .page(34)
                .actionId("more")
                .submit();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_LOGIN) {
            if (resultCode == Activity.RESULT_OK && mCard instanceof AudioCard) {
                //fm未购买的文章登录后，通知刷新
                EventBus.getDefault().post(new PayFmLoginEvent());
            }
        } else if (requestCode == 202 && resultCode == Activity.RESULT_OK) {
            if (fontFragment != null) {
                fontFragment.dismiss();
            }
        }
    }

    public Resources.Theme getSpecificTheme() {
        return null;
    }

    public void saveComment(String commentId, Object data) {
        this.commentDetailHelper.saveComment(commentId, data);
    }

    public void onWriteComment(Comment replyComment, String toastMsg, String publishFrom) {
        this.commentDetailHelper.onWriteComment(replyComment, toastMsg, publishFrom, false);
    }

    /**
     * Shows the failed-review toast and returns true only for cards implementing IReviewState
     * whose review failed.
     */
    private boolean ugcCardFailReview() {
        if (mCard instanceof IReviewState && ((IReviewState) mCard).isReviewFailed()) {
            CustomizedToastUtil.showPrompt(R.string.failed_review_invalidate, false);
            return true;
        }
        return false;
    }

    /**
     * Same pattern as ugcCardFailReview, but for cards still under review.
     */
    private boolean ugcCardUnderReview() {
        if (mCard instanceof IReviewState && ((IReviewState) mCard).isUnderReview()) {
            CustomizedToastUtil.showPrompt(R.string.under_review_invalidate, false);
            return true;
        }
        return false;
    }

    /**
     * A click on the emoji button opens the input in emoji mode; any other view opens normal text
     * input.
     */
    public void onWriteComment(View v) {
        if (ugcCardUnderReview() || ugcCardFailReview()) {
            return;
        }
        onWriteComment(v.getId()== R.id.btn_face);
    }

    public void onWriteComment(boolean isEmojiClick) {
        this.commentDetailHelper.onWriteComment(isEmojiClick);
    }

    public void launchAddCommentUi(String hintText, String publishFrom) {
        launchAddCommentUi(hintText, publishFrom, false);
    }

    /**
     * The popup flag is raised only when the helper reports that the input UI was actually
     * launched.
     */
    private void launchAddCommentUi(String hintText, String publishFrom, boolean openLastInput) {
        if (this.commentDetailHelper.launchAddCommentUi(hintText, publishFrom, openLastInput)) {
            setPopupWindowShow(true);
        }
    }

    public boolean isPopupWindowShow() {
        return popupWindowShow;
    }

    /**
     * The only place the flag changes, so the listener is notified on every update.
     */
    private void setPopupWindowShow(boolean show) {
        this.popupWindowShow = show;
        if (onPopupWindowShowListener != null) {
            onPopupWindowShowListener.show(show);
        }
    }

    public void setOnPopupWindowShowListener(OnPopupWindowShowListener onPopupWindowShowListener) {
        this.onPopupWindowShowListener = onPopupWindowShowListener;
    }

    public void setCommentListView(UpdatableView listView) {
        this.commentDetailHelper.setCommentListView(listView);
    }

    public AudioCard.AdInfo getAudioAdInfo() {
        return null;
    }

    private boolean specialCheckForPaidFMFailed() {
        boolean isPaidFMFailed = false;

        if (mCard instanceof AudioCard) {
            for (AudioCard.RelatedAudio relatedAudio : ((AudioCard) mCard).mRelatedAudios) {
                if (TextUtils.equals(relatedAudio.docId, mDocId)) {
                    isPaidFMFailed = !relatedAudio.isFree && !relatedAudio.wasBought;
                    break;
                }
            }
        }
        return isPaidFMFailed;
    }

    /**
     * Commands 10 to 13, 15 and 34 pick a social target and share through YdShare; 14 opens the
     * Weibo editor with share data built from mCard; 40 refreshes; 30 and 31 like the card; any
     * other command does nothing.
     */
    private void processCommand(int command) {
        boolean needManualShare = false;
        YdSocialMedia media = null;
        if (command == 40) {
            onRefresh(null);
        } else if (command == 15) {
            media = ShareItem.DINGDING.convert2YdSocialMedia();
            needManualShare = true;
        } else if (command == 10) {
            media = ShareItem.WECHAT.convert2YdSocialMedia();
            needManualShare = true;
        } else if (command == 11) {
            media = ShareItem.MOMENTS.convert2YdSocialMedia();
            needManualShare = true;
        } else if (command == 12) {
            media = ShareItem.QQ.convert2YdSocialMedia();
            needManualShare = true;
        } else if (command == 13) {
            media = ShareItem.QQ_ZONE.convert2YdSocialMedia();
            needManualShare = true;
        } else if (command == 14) {
            Intent intent = new Intent(this, WeiboEditActivity.class);
            intent.putExtra("target", 0);
            intent.putExtra("shareData", BaseCardShareDataAdapter.create(mCard, GroupDataManager.getInstance().getUserChannel(mCard.channelFromId)));
            startActivity(intent);
        } else if (command == 34) {
            media = ShareItem.SHARE_COPY_URL_TO_CLIPBOARD.convert2YdSocialMedia();
            needManualShare = true;
        } else if (command == 30
                || command == 31) {
            UserActionUtil.onLikeClick(this, mCard,
                    "viewName", "mChannelId",
                    mSourceType, null,null,0);
        }

        // Share data is rebuilt from mCard for each share instead of reusing the adapter passed to
        // the sheet.
        if (needManualShare) {
            BaseCardShareDataAdapter dataAdapter = BaseCardShareDataAdapter.create(mCard, GroupDataManager.getInstance().getUserChannel(mCard.channelFromId));

            YdShare.getInstance().share(this, dataAdapter, media, new DefaultShareListener(this, dataAdapter, media, false, null));
        }
    }

    public void onRefresh(View view){}

    /**
     * Breadth-first walk that includes the root, e.g. root with children A and B where A holds C
     * yields [root, A, B, C].
     */
    public List<View> getAllChildrenBFS(View v) {
        List<View> visited = new ArrayList<>();
        List<View> unvisited = new ArrayList<>();
        unvisited.add(v);
        while(!unvisited.isEmpty()) {
            View child = unvisited.remove(0);
            visited.add(child);
            if (!(child instanceof ViewGroup)) continue;
            ViewGroup group = (ViewGroup) child;
            final int childCount = group.getChildCount();
            for (int i=0; i<childCount; i++) unvisited.add(group.getChildAt(i));
        }
        return visited;
    }

    /**
     * Same breadth-first walk, but stops at the first ViewStub found, the root included, and
     * returns false only after visiting every view.
     */
    public boolean hasViewStub(View v) {
        List<View> unvisited = new ArrayList<>();
        unvisited.add(v);
        while(!unvisited.isEmpty()) {
            View child = unvisited.remove(0);
            if (child instanceof ViewStub) return true;
            if (!(child instanceof ViewGroup)) continue;
            ViewGroup group = (ViewGroup) child;
            final int childCount = group.getChildCount();
            for (int i=0; i<childCount; i++) unvisited.add(group.getChildAt(i));
        }
        return false;
    }

    /**
     * Default no-op for the send-finish callback registered on the helper in onCreate.
     */
    @Override
    public void onSendFinish(Intent intent) {
        // for override.
    }

    public interface OnPopupWindowShowListener {
        void show(boolean show);
    }
}
