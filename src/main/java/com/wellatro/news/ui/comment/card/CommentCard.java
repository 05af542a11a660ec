/*
 * Shows one comment as a list row: author name with badge, avatar, date, text or GIF, area, a
 * follow tag, a thumb-up control and up to three replies. The constructor finds the views and
 * attaches shared listeners, and onBind fills them from a Comment and a Card. On its first bind it
 * also registers with EventBus, so reply, thumb and follow events can update the row in place.
 * Every clickable view carries this card as its tag, and each reply view also carries its own
 * Comment under R.id.comment. CommentListener and ReplyClickListener read those tags to route
 * clicks and long-presses through CommentHelper.
 */
package com.wellatro.news.ui.comment.card;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.wellatro.news.ui.comment.emotion.GifEmotionUtil;
import com.wellatro.news.ui.comment.utils.CommentHelper;
import com.wellatro.news.ui.comment.view.CommentWonderfulTopIcon;
import com.wellatro.news.ui.widgets.imageview.ThumbUpCommentWithLottie;
import com.wellatro.news.util.BlackListHelper;
import com.wellatro.news.util.CommentUtil;
import com.wellatro.news.util.ContextUtil;
import com.wellatro.news.util.CustomizedToastUtil;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.news.util.FontUtil;
import com.wellatro.news.util.ImageUtil;
import com.wellatro.news.util.StringLengthUtil;
import com.wellatro.news.util.TimeUtil;
import com.wellatro.nightmode.widget.YdImageView;
import com.wellatro.report.Report;
import com.wellatro.report.ReportPage;
import com.wellatro.report.ReportProxy;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Listens for font size changes so the text can be rescaled, and takes thumb-up callbacks so a
 * like can be blocked or reported.
 */
public class CommentCard extends BackgroundAnimationCard implements FontUtil.OnFontSizeChangeListener, ThumbUpCommentWithLottie.OnThumbUpLottieClickListener {
    public final TextView txtName;
    public final TextView txtDate;
    public final View vReply;
    public final TextView txtComment;
    public final CommentHelper commentHelper;
    public final YdRoundedImageView imgProfile;
    public final YdNetworkImageView imgVIcon;
    public final YdNetworkImageView commentGif;
    public final TextView thumbUpCount;
    public final TextWithRightLottieImageView thumbUpButton;
    public final View mMyFollowedTag;
    public final ThumbUpCommentWithLottie thumbUpCommentWithLottie;

    /**
     * Stays null until the first bind of a comment that has replies. At that point tvReplies,
     * ivReplies, tvIps and btnMore are created along with it, each array holding three slots.
     */
    public View replieContainer;
    public TextView[] tvReplies;
    public YdNetworkImageView[] ivReplies;
    public TextView[] tvIps;
    public YdImageView comment_more;
    public TextView btnMore;
    /**
     * The flag is kept because the reply container may not exist yet when it is set; onBind
     * applies it again after inflating.
     */
    public boolean transparentComment;
    public TextView commentArea;
    public TextView dividerDot;
    public CommentWonderfulTopIcon topIcon;

    /**
     * One instance serves every touchable view of this card, so the Y recorded by onTouch is the
     * one read by the following onLongClick.
     */
    public final CommentListener commentListener = new CommentListener();
    public Comment comment;//被绑定的评论
    /**
     * Set by onBind. It decides whether a click on the comment opens the detail page or starts a
     * new reply.
     */
    public boolean mbHasReply;

    public final Context context;
    public Card mCard;
    public int cardLogId = 113;

    public ImageView hotIcon;
    /**
     * Base sizes are in dp and are captured from the layout on first use, with 0 meaning not yet
     * captured. Scaling always starts from this base, so sizes never compound: 16dp at scale 1.2
     * gives 19.2dp on every call, not 19.2 and then 23.04.
     */
    @Dimension(unit = 0)
    public float originCommentSize;
    @Dimension(unit = 0)
    public float originCommentReplySize;

    /**
     * The super call inflates item_comment. The card passed here is only a starting value, since
     * onBind replaces mCard.
     */
    public CommentCard(ViewGroup parent, Card card, CommentHelper helper) {
        super(parent, R.layout.item_comment);
        commentHelper = helper;

        context = itemView.getContext();
        itemView.setTag(R.id.report_info, "comment");
        imgProfile = itemView.findViewById(R.id.profileIcon);
        hotIcon = itemView.findViewById(R.id.tv_hot);
        imgProfile.setTag("avatar");
        imgProfile.withRoundAsCircle(true);
        // Opens the profile of the comment's author, then logs a report. Null is checked because
        // the row can be clicked before any bind.
        imgProfile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (comment == null) {
                    return;
                }
                ProfileFeedActivityV2.launchActivity(v.getContext(), comment.mCommentUtk);

                String reportEvent = "showProfileGuest";
                int commitId = 913;
                // The author is the active account, so the self-profile event and commit id are
                // used instead of the guest ones.
                if (TextUtils.equals(comment.mCommentUtk, GlobalDataCache.getInstance().getActiveAccount().utk)) {
                    reportEvent = "showProfile";
                    commitId = 910;
                }
                // The page id is read from the context as a ReportPage when it is a
                // HipuBaseAppCompatActivity; other contexts fall back to 34.
                int pageEnumId = (v.getContext() instanceof HipuBaseAppCompatActivity) ? ((ReportPage) v.getContext()).getPageEnumId() : 34;
                ReportProxy.logEvent(ContextUtil.getApplicationContext(), reportEvent);
                new Report.Builder(commitId).page(pageEnumId).submit();
            }
        });
        imgVIcon = itemView.findViewById(R.id.disnyv);

        txtDate = itemView.findViewById(R.id.time);
        txtName = itemView.findViewById(R.id.userName);
        txtName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (comment != null) {
                    // Only a plain user name opens a profile; when mediaAccoutName is set, a click
                    // on the name does nothing.
                    if (TextUtils.isEmpty(comment.mediaAccoutName)) {
                        ProfileFeedActivityV2.launchActivity(v.getContext(), comment.mCommentUtk);

                        String reportEvent = "showProfileGuest";
                        int commitId = 913;
                        if (TextUtils.equals(comment.mCommentUtk, GlobalDataCache.getInstance().getActiveAccount().utk)) {
                            reportEvent = "showProfile";
                            commitId = 910;
                        }
                        int pageEnumId = (v.getContext() instanceof HipuBaseAppCompatActivity) ? ((ReportPage) v.getContext()).getPageEnumId() : 34;
                        ReportProxy.logEvent(ContextUtil.getApplicationContext(), reportEvent);
                        new Report.Builder(commitId).page(pageEnumId).submit();
                    }
                }
            }
        });

        vReply = itemView.findViewById(R.id.reply);
        txtComment = (TextView) itemView.findViewById(R.id.comment);
        // Storing the card as the tag lets the shared listeners recover this card through getTag.
        txtComment.setTag(this);
        commentGif = (YdNetworkImageView) itemView.findViewById(R.id.iv_comment_gif);
        commentGif.setTag(this);
        this.mCard = card;

        // Comment text and GIF get the same three listeners: the click is routed by view id, the
        // touch records Y, and the long-press opens the popup menu.
        txtComment.setOnClickListener(replyClickListener);// 点击回复
        txtComment.setOnTouchListener(commentListener);//点击获取弹出菜单第一个输入项的高低
        txtComment.setOnLongClickListener(commentListener);

        commentGif.setOnClickListener(replyClickListener);// 点击回复
        commentGif.setOnTouchListener(commentListener);//点击获取弹出菜单第一个输入项的高低
        commentGif.setOnLongClickListener(commentListener);

        vReply.setOnClickListener(replyClickListener);// 点击回复和点赞

        //点赞
        thumbUpButton = itemView.findViewById(R.id.btn_up_comment);
        thumbUpCount = thumbUpButton.getTextView();
        // The helper drives the button, its Lottie animation and the count text, and it calls back
        // into this card before and after a thumb-up.
        thumbUpCommentWithLottie = new ThumbUpCommentWithLottie(thumbUpButton, thumbUpButton.getLottieAnimationView(), thumbUpCount, true);
        thumbUpCommentWithLottie.setOnThumbUpLottieClickListener(this);

        //我关注的人状态
        mMyFollowedTag = itemView.findViewById(R.id.my_followed_state_indicator);

        // Calling it right after registering captures the base comment size and applies the
        // current scale before the first bind.
        FontUtil.addFontSizeChangeListener(this);
        onFontSizeChange();

        //更多按钮
        comment_more = itemView.findViewById(R.id.comment_more);
        comment_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is anchored on the more button. It is passed the current comment and
                // the card id.
                commentHelper.showMorePopupMenu(comment_more, v.getHeight(), comment, mCard.id);

                int pageId = 34;
                if (v.getContext() instanceof ReportPage) {
                    pageId = ((ReportPage) v.getContext()).getPageEnumId();
                }
                // Logs the more-menu click with the comment id, using the page id when the context
                // is a ReportPage and 34 otherwise.
                new Report.Builder(801).page(pageId).actionId("comment_more")
                        .extraParams("comment_id", comment.id).submit();
            }
        });

        commentArea = itemView.findViewById(R.id.comment_area);
        dividerDot = itemView.findViewById(R.id.divider_dot);
        topIcon = itemView.findViewById(R.id.top_icon);
    }

    @Override
    public final void onFontSizeChange() {
        if (originCommentSize == 0.0f) {//第一次调用时记录原始字号（dp）
            originCommentSize = DensityUtil.px2dp(txtComment.getTextSize());
        }
        txtComment.setTextSize(TypedValue.COMPLEX_UNIT_DIP, FontUtil.getScaleTextSize(originCommentSize));
        // btnMore exists only after the reply container has been inflated.
        if (btnMore != null) {
            btnMore.setTextSize(TypedValue.COMPLEX_UNIT_DIP, FontUtil.getScaleTextSize(originCommentReplySize));
        }

        if (comment != null) {
            txtComment.setText(comment.comment);
            if (comment.replies != null && !comment.replies.isEmpty()) {
                for (int i = 0; i < comment.replies.size(); i++) {
                    // Only three reply views exist, so any reply after the third is skipped.
                    if (i >= 3) {
                        break;
                    }
                    TextView replyBody = tvReplies[i];
                    // The reply base size is normally captured from btnMore at inflate time; this
                    // fills it from the reply view if it is still 0.
                    if (originCommentReplySize == 0.0f) {
                        originCommentReplySize = DensityUtil.px2dp(replyBody.getTextSize());
                    }

                    replyBody.setTextSize(TypedValue.COMPLEX_UNIT_DIP, FontUtil.getScaleTextSize(originCommentReplySize));
                    // The parent comment is passed with the reply so getCommentString can format
                    // the reply against it.
                    replyBody.setText(CommentUtil.getCommentString(comment.replies.get(i), comment, replyBody.getTextSize()));
                }
            }
        }
    }

    /**
     * Only turns the background transparent. Passing false stores the flag but does not restore a
     * background.
     */
    public void setTransparentComment(boolean transparent) {
        transparentComment = transparent;
        if (this.transparentComment && replieContainer != null) {
            replieContainer.setBackgroundColor(Color.TRANSPARENT);
        }
    }

    /**
     * Stores the comment and card before the null check, so a null bind still replaces what the
     * listeners will read. After that it rebuilds every part of the row, because the views may
     * still hold an earlier comment.
     */
    public void onBind(Comment c, Card card) {
        mCard = card;
        comment = c;

        if (c == null || card == null) {
            return;
        }

        hotIcon.setVisibility(c.isHot ? View.VISIBLE : View.GONE);

        //点赞
        thumbUpCommentWithLottie.onBindData(c, card, getLifecycleOwner());

        // The guard keeps repeated binds of the same card from registering twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // A media account name takes priority over the nickname; either one is cut to 20 by
        // StringLengthUtil.
        String nickName = null;
        if (TextUtils.isEmpty(c.mediaAccoutName)) {
            nickName = c.nickname;
        } else {
            nickName = c.mediaAccoutName;
        }
        if (!TextUtils.isEmpty(nickName)) {
            String str = StringLengthUtil.getTruncatedString(nickName, 20, true);
            txtName.setText(str);
        } else {
            // An empty name still overwrites the text, so a recycled row never shows the previous
            // author.
            txtName.setText(" ");
        }
        // The date is shown relative to server time, using the cached offset.
        txtDate.setText(TimeUtil.convertNewsListTime(c.date, txtDate.getContext(), GlobalDataCache.getInstance().mServerTimeOffset));

        txtComment.setText(c.comment);
        txtComment.setVisibility(TextUtils.isEmpty(c.comment) ? View.GONE : View.VISIBLE);

        //gif
        if (!TextUtils.isEmpty(comment.commentGif)) {
            commentGif.setVisibility(View.VISIBLE);
            // The GIF name is resolved to a URL asynchronously, and the callback loads it into the
            // view as a direct URL.
            GifEmotionUtil.getImageUrl(comment.commentGif, new GifEmotionUtil.GetImageUrlListener() {
                @Override
                public void getImageUrl(String imageUrl, boolean isFromNet) {
                    commentGif.withImageUrl(imageUrl).withDirectUrl(true).build();
                }
            });
        } else {
            commentGif.setVisibility(View.GONE);
        }

        // A verified author gets the authentication badge, and the author and we-media logos are
        // then not checked.
        if (c.verified) {
            txtName.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.small_authentication_icon, 0);//设置右侧的图片

        } else {
            setweMediaDrwable(txtName, c);
        }

        imgProfile.setImageUrl(c.profileIcon, 4, true);
        imgVIcon.setImageResource(ImageUtil.selectSmallRoundVIcon(c.plusV));

        // vReply is tagged with this card for ReplyClickListener, like the comment text.
        vReply.setTag(this);
        if (c.replies != null && !c.replies.isEmpty()) {

            // A ViewStub can be inflated only once, so the container, arrays and listeners are
            // built on the first bind with replies and reused afterwards.
            if (replieContainer == null) {
                ViewStub viewStub = (ViewStub) itemView.findViewById(R.id.reply_container_stub);
                replieContainer = viewStub.inflate();

                // Applies a transparency flag that was set before the container existed.
                setTransparentComment(transparentComment);

                tvReplies = new TextView[3];
                tvReplies[0] = (TextView) replieContainer.findViewById(R.id.reply_1);
                tvReplies[1] = (TextView) replieContainer.findViewById(R.id.reply_2);
                tvReplies[2] = (TextView) replieContainer.findViewById(R.id.reply_3);
                ivReplies = new YdNetworkImageView[3];
                ivReplies[0] = (YdNetworkImageView) replieContainer.findViewById(R.id.iv_reply_gif_1);
                ivReplies[1] = (YdNetworkImageView) replieContainer.findViewById(R.id.iv_reply_gif_2);
                ivReplies[2] = (YdNetworkImageView) replieContainer.findViewById(R.id.iv_reply_gif_3);
                tvIps = new TextView[3];
                tvIps[0] = (TextView) replieContainer.findViewById(R.id.reply_ip_1);
                tvIps[1] = (TextView) replieContainer.findViewById(R.id.reply_ip_2);
                tvIps[2] = (TextView) replieContainer.findViewById(R.id.reply_ip_3);

                // Reply rows get the same listeners as the comment text. Their tag is this card,
                // and the reply itself is attached later under R.id.comment.
                for (TextView replyBody : tvReplies) {
                    replyBody.setOnClickListener(replyClickListener);// 点击展开评论列表
                    replyBody.setOnTouchListener(commentListener);
                    replyBody.setOnLongClickListener(commentListener);
                    replyBody.setTag(this);
                }

                for (ImageView replyGifView : ivReplies) {
                    replyGifView.setOnClickListener(replyClickListener);
                    replyGifView.setOnTouchListener(commentListener);
                    replyGifView.setOnLongClickListener(commentListener);
                    replyGifView.setTag(this);
                }

                btnMore = (TextView) replieContainer.findViewById(R.id.btn_more);
                btnMore.setOnClickListener(replyClickListener);// 展开评论列表
                btnMore.setOnTouchListener(commentListener);
                btnMore.setTag(this);

                if (originCommentReplySize == 0.0f) {
                    originCommentReplySize = DensityUtil.px2dp(btnMore.getTextSize());
                }
            }

            replieContainer.setVisibility(View.VISIBLE);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) replieContainer.getLayoutParams();
            // Margins are 54dp on the left, 12dp on top and 15dp on the right, set again on every
            // bind.
            layoutParams.setMargins(DensityUtil.dp2px(48 + 6), DensityUtil.dp2px(8 + 4), DensityUtil.dp2px(15), 0);
            replieContainer.setLayoutParams(layoutParams);

            // 最多展示三条回复
            int i;
            // After the loop, i equals the number of slots filled. For example, two replies leave
            // i at 2, and slot 2 is hidden below.
            for (i = 0; i < c.replies.size() && i < 3; i++) {
                TextView replyBody = tvReplies[i];
                replyBody.setTextSize(TypedValue.COMPLEX_UNIT_DIP, FontUtil.getScaleTextSize(originCommentReplySize));
                replyBody.setVisibility(View.VISIBLE);
                Comment reply = c.replies.get(i);

                //回复内容垂直居中
                replyBody.setGravity(Gravity.CENTER_VERTICAL);
                replyBody.setText(CommentUtil.getCommentString(reply, c, replyBody.getTextSize()));
                // Tagging both views with the reply lets a click or long-press act on that reply
                // rather than on the parent.
                replyBody.setTag(R.id.comment, reply);
                YdNetworkImageView iv = ivReplies[i];
                iv.setTag(R.id.comment, reply);
                if (!TextUtils.isEmpty(reply.commentGif)) {
                    iv.setVisibility(View.VISIBLE);
                    // Each reply GIF is resolved the same way as the comment GIF, and its callback
                    // writes into the captured slot view.
                    GifEmotionUtil.getImageUrl(reply.commentGif, new GifEmotionUtil.GetImageUrlListener() {
                        @Override
                        public void getImageUrl(String imageUrl, boolean isFromNet) {
                            iv.withImageUrl(imageUrl).build();
                        }
                    });
                } else {
                    iv.setVisibility(View.GONE);
                }

                // The area label is hidden when the reply has no area; otherwise it is formatted
                // with the comment_area string.
                if (TextUtils.isEmpty(reply.area)) {
                    tvIps[i].setVisibility(View.GONE);
                } else {
                    tvIps[i].setVisibility(View.VISIBLE);
                    tvIps[i].setText(String.format(getResources().getString(R.string.comment_area), reply.area));
                }
            }
            // Clears slots left over from a recycled row that had more replies.
            for (int j = i; j < 3; j++) {
                tvReplies[j].setVisibility(View.GONE);
                ivReplies[j].setVisibility(View.GONE);
                tvIps[j].setVisibility(View.GONE);
            }
            btnMore.setTextSize(TypedValue.COMPLEX_UNIT_DIP, FontUtil.getScaleTextSize(originCommentReplySize));

            // More than three replies marks the comment hasMore, and the button shows commentCount
            // rather than the list size. For example, five replies with commentCount 12 show 12.
            if (c.replies.size() > 3) {
                c.hasMore = true;
                btnMore.setVisibility(View.VISIBLE);
                btnMore.setText(String.format(itemView.getResources().getString(R.string.comment_list), c.commentCount));
            } else {
                btnMore.setVisibility(View.GONE);
                for (; i <= 2; i++) {
                    tvReplies[i].setVisibility(View.GONE);
                }
            }

            mbHasReply = true;
        } else {
            // Without replies, only an already inflated container needs hiding.
            if (replieContainer != null) {
                replieContainer.setVisibility(View.GONE);
            }
            mbHasReply = false;
        }

        //我关注的人的状态
        mMyFollowedTag.setVisibility(c.mbIsFollowed ? View.VISIBLE : View.GONE);
        // The more menu is hidden on the user's own comments.
        comment_more.setVisibility(comment.mine ? View.GONE : View.VISIBLE);

        topIcon.onBindData(c.wonderful_type);

        // The area text and its divider dot are shown or hidden together.
        if (TextUtils.isEmpty(comment.area)) {
            commentArea.setVisibility(View.GONE);
            dividerDot.setVisibility(View.GONE);
        } else {
            commentArea.setVisibility(View.VISIBLE);
            dividerDot.setVisibility(View.VISIBLE);
            commentArea.setText(String.format(getResources().getString(R.string.comment_area), comment.area));
        }

        commentHelper.setCard(mCard);
    }

    /**
     * The badge order is author logo, then we-media logo, then none. The none case clears any
     * drawable left on a reused view.
     */
    public static void setweMediaDrwable(TextView txtName, Comment item) {
        txtName.setGravity(Gravity.CENTER_VERTICAL);
        if (item.showAuthorLogo) {//作者标识
            txtName.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.small_article_logo, 0);//设置右侧的图片
        } else if (item.showWemediaLogo) {
            txtName.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.small_we_media_logo, 0);//自媒体标识
        } else {
            txtName.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
    }


    /*
     * 收到回复数据后刷新当前评论
     */
    @Subscribe(threadMode = ThreadMode.MAIN, priority = 100)
    public void onEventMainThread(CommentGetReplyEvent event) {
        if (event == null) {
            return;
        }

        if (comment != null && TextUtils.equals(comment.id, event.getParentCommentId())) {
            if (event.getParent() != comment) {
                comment.commentCount = event.getCommentReplyCount();
                if (comment.replies == null) {
                    comment.replies = new ArrayList<>();
                }
                // The replies are replaced in place rather than assigning a new list, and a
                // missing list is created first.
                comment.replies.clear();
                comment.replies.addAll(event.getParent().replies);
            }
            onBind(comment, mCard);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN, priority = 100)
    public void onEventMainThread(CommentThumbEvent event) {
        if (event == null) {
            return;
        }
        // Ignores events for other comments, and events arriving before a full bind.
        if (comment == null || mCard == null || !TextUtils.equals(comment.id, event.mCommentId)) {
            return;
        }
        comment.likeCount = event.mCount;
        // Only the thumb widget is rebound with the new count, not the whole row.
        thumbUpCommentWithLottie.onBindData(comment, mCard, getLifecycleOwner());
    }

    public final LifecycleOwner getLifecycleOwner() {
        // Returns null when the context is not an AppCompatActivity.
        return context instanceof AppCompatActivity ? (AppCompatActivity) context : null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN, priority = 100)
    public void onEventMainThread(UpdateFollowStateEvent event) {
        if (event == null) {
            return;
        }
        // Only manual follow changes for this comment's author toggle the tag.
        if (comment != null && event.isManually() && TextUtils.equals(event.mUtk, comment.mCommentUtk)) {
            mMyFollowedTag.setVisibility(event.mbIsFollowed ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public boolean interceptBeforeThumbUp() {
        boolean isInBlacklist = BlackListHelper.isInBlacklist(this.comment.mCommentUtk);
        if (isInBlacklist) {
            CustomizedToastUtil.showPrompt(BlackListHelper.getErrorMsgDueToInBlacklist(), false);
        }
        return isInBlacklist;
    }

    @Override
    public void afterThumbUp() {
        // actionSrc stays empty unless the host is a HipuBasedCommentActivity.
        String actionSrc = "";
        if (context instanceof HipuBasedCommentActivity) {
            actionSrc = ((HipuBasedCommentActivity) context).getActionSrc();
        }
        ReportProxy.logEvent(ContextUtil.getApplicationContext(), "likeComment", actionSrc);

        // Report 902 uses the page id when the context is a ReportPage and 0 otherwise, plus the
        // current group ids.
        YdReportHelper.reportComment(902, context instanceof ReportPage ? ((ReportPage) context).getPageEnumId() : 0, mCard, null, null, 0, null, 0,
                CommonBusinessModule.getInstance().currentGroupId, CommonBusinessModule.getInstance().currentGroupFromId);
    }

    @Override
    public void cancelThumbUp() {
        // Cancelling a like reports 927, with the same page and group rules as afterThumbUp.
        YdReportHelper.reportComment(927, context instanceof ReportPage ? ((ReportPage) context).getPageEnumId() : 0, mCard, null, null, 0, null, 0,
                CommonBusinessModule.getInstance().currentGroupId, CommonBusinessModule.getInstance().currentGroupFromId);
    }

    /**
     * 评论操作，启动对话框或评论详情
     */
    public final View.OnClickListener replyClickListener = new ReplyClickListener();

    /**
     * 记录触摸位置，长按时弹出评论菜单
     */
    public class CommentListener implements View.OnLongClickListener, View.OnTouchListener {
        public int mLastY = -1;

        private CommentListener() {
        }

        @Override
        public boolean onTouch(View view, MotionEvent event) {
            // Returning false leaves click and long-click handling to the view; the listener only
            // records where the touch happened.
            mLastY = (int) event.getY();
            return false;
        }

        @Override
        public boolean onLongClick(View view) {
            // The popup offset is the view height minus the last touch Y; a 120px view touched at
            // 30 gives 90. The comment text and GIF pass the bound comment as not the user's own,
            // while a reply row passes its own reply and that reply's mine flag.
            int id = view.getId();
            CommentCard holder = (CommentCard) view.getTag();
            if (id == R.id.comment || id == R.id.iv_comment_gif) {
                commentHelper.showPopupMenu(view, view.getHeight() - mLastY, holder.comment, false, mCard.id);
            } else {
                // 回复条目上挂着对应的回复
                Comment comment = (Comment) view.getTag(R.id.comment);
                commentHelper.showPopupMenu(view, view.getHeight() - mLastY, comment, comment.mine, mCard.id);
            }
            return true;
        }
    }

    /**
     * Routes a click by the id of the clicked view; the comment is taken from the card stored in
     * the view's tag.
     */
    public class ReplyClickListener implements View.OnClickListener {
        private ReplyClickListener() {
        }

        @Override
        public void onClick(View v) {
            int id = v.getId();
            CommentCard holder = (CommentCard) v.getTag();
            Comment comment = holder.comment;
            switch (id) {
                case R.id.comment:
                case R.id.iv_comment_gif:
                // Logs the reply action, and reports it either through the helper or as 903. It
                // then opens the detail page when replies exist, and otherwise starts a reply to
                // the author.
                case R.id.reply:
                    // 原帖的评论按钮
                    ReportProxy.logEvent(ContextUtil.getApplicationContext(), "replyComment", "commentBtn");
                    if (commentHelper.needReportClickReply()) {
                        commentHelper.reportClickReply(mCard);
                    } else {
                        YdReportHelper.reportActionWithAllParamsCommit(903, ((ReportPage) context).getPageEnumId(), mCard, "commentIcon", null);
                    }

                    //已有回复时查看评论详情，否则直接回复
                    if (holder.mbHasReply) {
                        commentHelper.openCommentDetail((Activity) context, comment, comment, mCard, 1);
                    } else {
                        // The input hint is the reply_user string filled with the author's
                        // nickname.
                        commentHelper.onWriteComment(comment, context.getString(R.string.reply_user, comment.nickname), "commentIcon", false);
                    }
                    break;
                // "View all" opens the detail page with null as the second comment argument,
                // unlike the reply-row branch below.
                case R.id.btn_more:
                    // “查看全部”的按钮
                    commentHelper.openCommentDetail((Activity) context, comment, null, mCard, 1);
                    break;
                default: {
                    // 点击某条回复时打开评论详情
                    Comment parentComment = (Comment) v.getTag(R.id.comment);
                    ReportProxy.logEvent(ContextUtil.getApplicationContext(), "replyComment", "dialog");
                    YdReportHelper.reportComment(903, ((ReportPage) context).getPageEnumId(), mCard, "dialog", null, 0, null, 0,
                            CommonBusinessModule.getInstance().currentGroupId, CommonBusinessModule.getInstance().currentGroupFromId);

                    commentHelper.openCommentDetail((Activity) context, comment, parentComment, mCard, 1);
                }
            }
        }
    }
}
