/*
 * Binds one comment into a list row and turns taps on it into profile launches, replies, thumb-ups
 * and popup menus, each of which also logs a report. The constructor looks up the child views,
 * wires the click, touch and long-click listeners, registers for font-size changes and applies the
 * current scale. onBind then fills the views from a Comment and registers the card on the default
 * EventBus. While the card is registered, reply, thumb and follow-state events whose ids match the
 * bound comment update it in place, and a reply event rebinds the whole row. The listeners and
 * handlers work from whatever comment and card the last onBind stored, so a tap before any bind
 * finds no comment.
 */
package com.wellatro.news.ui.newslist.cardWidgets.boilpoint;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Dimension;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleOwner;

import com.ubix.ssp.R;
import com.wellatro.customwidgets.imagetextview.TextWithRightLottieImageView;
import com.wellatro.news.CommonBusinessModule;
import com.wellatro.news.data.Comment;
import com.wellatro.news.data.GlobalDataCache;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.event.comment.CommentGetReplyEvent;
import com.wellatro.news.event.comment.CommentThumbEvent;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.image.YdRoundedImageView;
import com.wellatro.news.profile.ProfileFeedActivityV2;
import com.wellatro.news.profile.event.UpdateFollowStateEvent;
import com.wellatro.news.report.YdReportHelper;
import com.wellatro.news.ui.HipuBaseAppCompatActivity;
import com.wellatro.news.ui.comment.HipuBasedCommentActivity;
import com.wellatro.news.ui.comment.card.BackgroundAnimationCard;
import com.wellatro.news.ui.comment.emotion.GifEmotionUtil;
import com.wellatro.news.ui.comment.utils.CommentHelper;
import com.wellatro.news.ui.comment.view.CommentWonderfulTopIcon;
import com.wellatro.news.ui.widgets.imageview.ThumbUpCommentWithLottie;
import com.wellatro.news.util.BlackListHelper;
import com.wellatro.news.util.ContextUtil;
import com.wellatro.news.util.CustomizedToastUtil;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.news.util.FontUtil;
import com.wellatro.news.util.StringLengthUtil;
import com.wellatro.news.util.TimeUtil;
import com.wellatro.report.Report;
import com.wellatro.report.ReportPage;
import com.wellatro.report.ReportProxy;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BoilingCommentCard extends BackgroundAnimationCard implements
        FontUtil.OnFontSizeChangeListener, ThumbUpCommentWithLottie.OnThumbUpLottieClickListener {
    /**
     * Shared by the comment text and GIF views: its onTouch records where the finger went down, so
     * that onLongClick can place the popup menu relative to that point.
     */
    public final CommentListener commentListener = new CommentListener();

    public final TextView txtName;
    public final View vReply;
    public final TextView txtIP;
    public final TextView txtDate;
    public final TextView txtComment;
    public final YdNetworkImageView commentGif;

    public final YdRoundedImageView imgProfile;
    public final TextWithRightLottieImageView thumbUpButton;
    public final TextView thumbUpCount;
    public final ThumbUpCommentWithLottie thumbUpCommentWithLottie;
    public TextView btnMore;
    public final View mMyFollowedTag;
    /**
     * One instance serves the comment text, GIF and reply views, and it reaches the bound comment
     * through each view's tag.
     */
    public final View.OnClickListener replyClickListener = new ReplyClickListener();
    public final Context context;

    /**
     * Set by every onBind, even to null; the profile clicks and the event handlers return early
     * while it is null.
     */
    public Comment comment;
    public Card mCard;
    public final CommentHelper commentHelper;
    public int cardLogId = 113;

    public boolean mbHasReply;

    /**
     * Base comment text size in dp, captured once from the view; each font change scales from this
     * base rather than from the size already scaled.
     */
    @Dimension(unit = Dimension.DP)
    public float originCommentSize;

    @Dimension(unit = Dimension.DP)
    public float originCommentReplySize;

    public CommentWonderfulTopIcon topIcon;

    public BoilingCommentCard(ViewGroup parent, Card card, CommentHelper commentHelper) {
        super(parent, 2131558727);
        this.commentHelper = commentHelper;
        context = itemView.getContext();
        itemView.setTag(R.id.titleTag, "comment");

        imgProfile = itemView.findViewById(R.id.imgProfile);
        imgProfile.setTag("avatar");
        imgProfile.withRoundAsCircle(true);
        imgProfile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (comment == null) {
                    return;
                }
                ProfileFeedActivityV2.launchActivity(v.getContext(), comment.mCommentUtk);
                String eventName;
                int actionId;
                // A match with the active account's utk means the comment is the current user's
                // own, so the own-profile event and action 910 are logged instead of the guest
                // event and 913.
                if (TextUtils.equals(comment.mCommentUtk, GlobalDataCache.getInstance().getActiveAccount().utk)) {
                    eventName = "showProfile";
                    actionId = 910;
                } else {
                    eventName = "showProfileGuest";
                    actionId = 913;
                }
                // The page id comes from the activity when it is a HipuBaseAppCompatActivity, cast
                // to ReportPage; any other context reports page 34.
                int pageId = v.getContext() instanceof HipuBaseAppCompatActivity
                        ? ((ReportPage) v.getContext()).getPageEnumId() : 34;
                ReportProxy.logEvent(ContextUtil.getApplicationContext(), eventName);
                new Report.Builder(actionId)
                        .page(pageId)
                        .submit();
            }
        });

        txtDate = itemView.findViewById(R.id.time);
        txtName = itemView.findViewById(R.id.from);
        txtName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Unlike the avatar, the name opens the profile only for comments without a media
                // account name; for media accounts the tap does nothing.
                if (comment != null && TextUtils.isEmpty(comment.mediaAccoutName)) {
                    ProfileFeedActivityV2.launchActivity(view.getContext(), comment.mCommentUtk);
                    String eventName;
                    int actionId;
                    if (TextUtils.equals(comment.mCommentUtk, GlobalDataCache.getInstance().getActiveAccount().utk)) {
                        eventName = "showProfile";
                        actionId = 910;
                    } else {
                        eventName = "showProfileGuest";
                        actionId = 913;
                    }
                    int pageId = view.getContext() instanceof HipuBaseAppCompatActivity
                            ? ((ReportPage) view.getContext()).getPageEnumId() : 34;
                    ReportProxy.logEvent(ContextUtil.getApplicationContext(), eventName);
                    new Report.Builder(actionId)
                            .page(pageId)
                            .submit();
                }
            }
        });

        vReply = itemView.findViewById(R.id.replyOwner);
        txtIP = itemView.findViewById(R.id.ip);
        txtComment = itemView.findViewById(R.id.comment);
        // The card is stored as the view's tag because ReplyClickListener and CommentListener
        // recover it with getTag(); the reply view gets the same tag in onBind.
        txtComment.setTag(BoilingCommentCard.this);
        commentGif = itemView.findViewById(R.id.comment_gif);
        commentGif.setTag(BoilingCommentCard.this);

        mCard = card;
        txtComment.setOnClickListener(replyClickListener);
        txtComment.setOnTouchListener(commentListener);
        txtComment.setOnLongClickListener(commentListener);
        commentGif.setOnClickListener(replyClickListener);
        commentGif.setOnTouchListener(commentListener);
        commentGif.setOnLongClickListener(commentListener);

        vReply.setOnClickListener(replyClickListener);

        thumbUpButton = itemView.findViewById(R.id.tvFavorite);
        thumbUpCount = thumbUpButton.getTextView();
        thumbUpCommentWithLottie = new ThumbUpCommentWithLottie(
                thumbUpButton,
                thumbUpButton.getLottieAnimationView(),
                thumbUpCount,
                true);
        // The card registers itself, so its interceptBeforeThumbUp, afterThumbUp and cancelThumbUp
        // methods serve as the thumb-up callbacks.
        thumbUpCommentWithLottie.setOnThumbUpLottieClickListener(this);
        mMyFollowedTag = itemView.findViewById(R.id.follow_tag);

        FontUtil.addFontSizeChangeListener(this);
        // Called once here so the first text size already reflects the current font scale; this
        // first call also captures originCommentSize.
        onFontSizeChange();
        topIcon = itemView.findViewById(R.id.top_wonderful_comment);
    }

    @Override
    public final void onFontSizeChange() {
        // Zero means the base size has not been captured yet.
        if (originCommentSize == 0) {
            originCommentSize = DensityUtil.px2dp(txtComment.getTextSize());
        }
        txtComment.setTextSize(TypedValue.COMPLEX_UNIT_DIP,
                FontUtil.getScaleTextSize(originCommentSize));

        if (btnMore != null) {
            btnMore.setTextSize(TypedValue.COMPLEX_UNIT_DIP,
                    FontUtil.getScaleTextSize(originCommentReplySize));
        }
        if (comment != null) {
            txtComment.setText(comment.comment);
        }
    }

    public void onBind(Comment comment, Card card, int isFollowed) {
        // Both fields are stored before the null check, so a bind with null data clears the old
        // comment, and later events and profile clicks see null.
        mCard = card;
        this.comment = comment;
        if (comment == null || card == null) {
            return;
        }

        // Bind thumb-up data for this comment
        thumbUpCommentWithLottie.onBindData(comment, card, getLifecycleOwner());

        // EventBus throws if the same subscriber registers twice, and onBind runs on every bind
        // and again on each matching reply event, so this check is required.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        String displayName;
        // A media account name, when present, takes the place of the user nickname.
        if (TextUtils.isEmpty(comment.mediaAccoutName)) {
            displayName = comment.nickname;
        } else {
            displayName = comment.mediaAccoutName;
        }

        if (!TextUtils.isEmpty(displayName)) {
            // Long names are shortened by StringLengthUtil with a limit of 20 before they are
            // shown.
            String str = StringLengthUtil.getTruncatedString(displayName,
                    20, true);
            txtName.setText(str);
        } else {
            txtName.setText(" ");
        }

        txtDate.setText(TimeUtil.convertNewsListTime(comment.date, txtDate.getContext(),
                GlobalDataCache.getInstance().mServerTimeOffset));
        txtComment.setText(comment.comment);
        // The text view collapses when the comment has no text, for example a comment that holds
        // only a GIF.
        txtComment.setVisibility(TextUtils.isEmpty(comment.comment) ? View.GONE : View.VISIBLE);

        if (!TextUtils.isEmpty(comment.commentGif)) {
            commentGif.setVisibility(View.VISIBLE);
            // The GIF key is resolved to a URL through a GifEmotionUtil callback, and the image is
            // loaded as a direct URL when that callback fires.
            GifEmotionUtil.getImageUrl(comment.commentGif, new GifEmotionUtil.GetImageUrlListener() {
                @Override
                public void getImageUrl(String imageUrl, boolean isGif) {
                    commentGif.withImageUrl(imageUrl).withDirectUrl(true).build();
                }
            });
        } else {
            commentGif.setVisibility(View.GONE);
        }
        // Verified authors always get the verified badge; the author and we-media logos are
        // checked only when the author is not verified.
        if (comment.verified) {
            txtName.setCompoundDrawablesWithIntrinsicBounds(0, 0, 2131231813, 0);
        } else {
            setweMediaDrwable(txtName, comment);
        }

        imgProfile.setImageUrl(comment.profileIcon, 4, true);

        vReply.setTag(this);

        // An isFollowed of 0 shows the followed tag and any other value hides it; the reply event
        // relies on this mapping when it rebinds.
        mMyFollowedTag.setVisibility(isFollowed == 0 ? View.VISIBLE : View.GONE);
        topIcon.onBindData(comment.wonderful_type);

        // An empty area falls back to a fixed placeholder before it is inserted into the formatted
        // IP string.
        String areaText = TextUtils.isEmpty(comment.area) ? "未知" : comment.area;
        txtIP.setText(String.format(txtIP.getResources().getString(2131886464), areaText));
        commentHelper.setCard(mCard);
    }

    /**
     * The author logo takes precedence over the we-media logo; with neither, the drawables are
     * cleared so that a logo from an earlier bind does not remain.
     */
    public static void setweMediaDrwable(TextView name, Comment comment) {
        name.setGravity(Gravity.CENTER_VERTICAL);
        if (comment.showAuthorLogo) {
            name.setCompoundDrawablesWithIntrinsicBounds(0, 0, 2131231132,
                    0);
        } else if (comment.showWemediaLogo) {
            name.setCompoundDrawablesWithIntrinsicBounds(0, 0, 2131232016,
                    0);
        } else {
            name.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
    }

    /**
     * Delivered on the main thread because it touches views; priority 100 places it ahead of
     * lower-priority subscribers of the same event.
     */
    @Subscribe(priority = 100, threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CommentGetReplyEvent event) {
        if (event == null) {
            return;
        }

        if (comment != null && TextUtils.equals(comment.id, event.getParentCommentId())) {
            // When the event carries this very object, its replies are already current; otherwise
            // the count and replies are copied so the bound comment matches the event's parent.
            if (event.getParent() != comment) {
                comment.commentCount = event.getCommentReplyCount();
                if (comment.replies == null) {
                    comment.replies = new ArrayList<>();
                }
                comment.replies.clear();
                comment.replies.addAll(event.getParent().replies);
            }
            // Rebinds with the follow tag's current state: visible becomes 0 and hidden becomes 1,
            // which onBind maps back to the same visibility.
            onBind(comment, mCard, mMyFollowedTag.getVisibility() == View.VISIBLE ? 0 : 1);
        }
    }

    @Subscribe(priority = 100, threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CommentThumbEvent event) {
        if (event == null) {
            return;
        }

        if (comment == null || mCard == null) {
            return;
        }

        // Only the matching comment's like count changes, and only the thumb-up widget is rebound,
        // not the whole row.
        if (!TextUtils.equals(comment.id, event.mCommentId)) {
            return;
        }
        comment.likeCount = event.mCount;
        thumbUpCommentWithLottie.onBindData(comment, mCard, getLifecycleOwner());
    }

    public final LifecycleOwner getLifecycleOwner() {
        // AppCompatActivity is a LifecycleOwner; any other context yields null, which is then
        // passed on to the thumb-up binding.
        return context instanceof AppCompatActivity ? (LifecycleOwner) context : null;
    }

    @Subscribe(priority = 100, threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UpdateFollowStateEvent event) {
        if (event == null) {
            return;
        }
        // Only manual follow changes for the comment's author apply here; the tag is shown when
        // the author is followed and is set directly, without a rebind.
        if (!event.isManually()) {
            return;
        }
        if (comment != null && TextUtils.equals(event.mUtk, comment.mCommentUtk)) {
            // Manually set the state of the follow tag.
            mMyFollowedTag.setVisibility(event.mbIsFollowed ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public boolean interceptBeforeThumbUp() {
        // For a blacklisted author it shows a prompt and returns true, which reports the thumb-up
        // as intercepted.
        if (BlackListHelper.isInBlacklist(comment.mCommentUtk)) {
            CustomizedToastUtil.showPrompt(BlackListHelper.getErrorMsgDueToInBlacklist(), false);
            return true;
        }
        return false;
    }

    @Override
    public void afterThumbUp() {
        // The action source stays empty unless the row lives in a HipuBasedCommentActivity, which
        // supplies it.
        String actionSrc = "";
        if (context instanceof HipuBasedCommentActivity) {
            HipuBasedCommentActivity activity = (HipuBasedCommentActivity) context;
            actionSrc = activity.getActionSrc();
        }

        ReportProxy.logEvent(ContextUtil.getApplicationContext(), "likeComment", actionSrc);
        // The like is reported as action 902 with the current group ids; cancelThumbUp reports the
        // same way with 927.
        YdReportHelper.reportComment(902, 6048, mCard, null, null, 0, null, 0, CommonBusinessModule.getInstance().currentGroupId, CommonBusinessModule.getInstance().currentGroupFromId);
    }

    @Override
    public void cancelThumbUp() {
        YdReportHelper.reportComment(927, 6048, mCard, null, null, 0, null, 0, CommonBusinessModule.getInstance().currentGroupId, CommonBusinessModule.getInstance().currentGroupFromId);
    }

    public class ReplyClickListener implements View.OnClickListener {
        private ReplyClickListener() {}

        @Override
        public void onClick(View v) {
            int vid = v.getId();
            // Every view wired to this listener must carry a BoilingCommentCard as its plain tag,
            // because this cast runs before the switch for every id.
            BoilingCommentCard oc = (BoilingCommentCard) v.getTag();
            final Comment mycomment = oc.comment;
            switch (vid) {
                case R.id.comment:
                case R.id.comment_gif:
                case R.id.replyOwner:
                    ReportProxy.logEvent(ContextUtil.getApplicationContext(), "replyComment", "commentBtn");
                    // The helper decides whether it reports the reply click itself; if it does
                    // not, a generic 903 action with the commentIcon source is reported.
                    if (commentHelper.needReportClickReply()) {
                        commentHelper.reportClickReply(mCard);
                    } else {
                        YdReportHelper.reportActionWithAllParamsCommit(903, 6048, mCard, "commentIcon", null);
                    }
                    // A comment with replies opens its detail screen; one without replies calls
                    // onWriteComment with a string formatted from the author's nickname.
                    if (oc.mbHasReply) {
                        commentHelper.openCommentDetail((Activity) context, mycomment,
                                mycomment, mCard, 1);
                        break;
                    }

                    commentHelper.onWriteComment(
                            mycomment,
                            context.getString(2131886480, mycomment.nickname),
                            "commentIcon",
                            false
                    );
                    break;

                case R.id.btn_more_comment: {
                    // Passing null as the reply target opens the detail without pointing at any
                    // reply, unlike the comment path above, which passes the comment itself.
                    commentHelper.openCommentDetail((Activity) context, mycomment,
                            null, mCard, 1);
                    break;
                }

                default:// Reply to other comment reply, use comment reply object
                {
                    // Views that reach this branch also carry a specific reply under the
                    // R.id.comment key, and that reply becomes the target of the detail screen.
                    final Comment rep = (Comment) v.getTag(R.id.comment);
                    ReportProxy.logEvent(ContextUtil.getApplicationContext(), "replyComment", "dialog");
                    YdReportHelper.reportComment(903, 6048, mCard, "dialog",
                            null, 0, null, 0, CommonBusinessModule.getInstance().currentGroupId, CommonBusinessModule.getInstance().currentGroupFromId);
                    commentHelper.openCommentDetail((Activity) context, mycomment, rep, mCard, 1);
                }
            }
        }
    }

    public class CommentListener implements View.OnLongClickListener, View.OnTouchListener {
        public int mLastY = -1;

        private CommentListener() {}

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Returns false so the touch is not consumed and the click and long-click listeners
            // still fire.
            mLastY = (int) event.getY();
            return false;
        }

        @Override
        public boolean onLongClick(View v) {
            final BoilingCommentCard oc;
            int vid = v.getId();
            oc = (BoilingCommentCard) v.getTag();
            if (vid == R.id.comment || vid == R.id.comment_gif) // The comment itself
            {
                // The offset is the distance from the touch point to the view's bottom: a 200px
                // view pressed at y 150 passes 50.
                commentHelper.showPopupMenu(v, v.getHeight() - mLastY, oc.comment, false,
                        mCard.id);

            } else // A reply to the comment
            {
                final Comment rep = (Comment) v.getTag(R.id.comment);
                // For a reply, rep.mine is passed where the comment path passes false.
                commentHelper.showPopupMenu(v, v.getHeight() - mLastY, rep, rep.mine,
                        mCard.id);
            }
            // Returning true consumes the long press, so the click listener does not also fire.
            return true;
        }
    }
}
