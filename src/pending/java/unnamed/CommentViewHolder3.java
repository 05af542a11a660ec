/*
 * Row view holder for one comment in a comment detail feed. The constructor looks up the child
 * views, sends taps on the nickname, avatar, reply name, text and GIF to the CommentActionHelper,
 * and registers for font size changes. bindComment then fills the views from the helper's current
 * comment. Like state comes from the helper and is refreshed on like taps and on CommentLikeEvent
 * posts whose id matches. Comment text size is scaled from a base size captured once.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.media.R;

import com.airbnb.lottie.LottieAnimationView;
import com.wellatro.customwidgets.imagetextview.TextWithRightLottieImageView;
import com.wellatro.news.data.Comment;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.image.YdRoundedImageView;
import com.wellatro.news.ui.comment.utils.CommentDetailHelper;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import com.wellatro.news.util.DensityUtil;

/**
 * 评论详情信息流
 */
public class CommentViewHolder3 extends ThemedViewHolder implements FontScaleManager.FontSizeListener {

    public final YdRoundedImageView avatar;
    public final ImageView plusVIcon;
    public final TextView timeText, replyIcon, likeCountText, nicknameText;
    public final TextWithRightLottieImageView likeButton;
    public final TextView replyNameText;
    public final TextView commentText;
    public final View followedBadge;
    public final boolean showReplyBadge;
    public float fontSize;

    public final CommentActionHelper actionHelper;
    public SuperLikeTouchHelper likeAnimator;
    public final YdNetworkImageView gifImage;
    public final TextView areaText;
    public final TextView areaSeparator;

    public CommentViewHolder3(View view, CommentDetailHelper helper) {
        super(view);
        showReplyBadge = false;
        // The helper holds the bound comment; every click handler below reads it when the click
        // happens, so handlers act on whichever comment was bound last.
        this.actionHelper = CommentActionHelper.create(view, helper);
        avatar = view.findViewById(R.id.avatar);
        avatar.setOval(true);
        plusVIcon = view.findViewById(R.id.badge);
        timeText = view.findViewById(R.id.time);
        likeButton = view.findViewById(R.id.viewLike);
        // The count label is the text view inside the like button, so its text and selected state
        // change the button itself.
        likeCountText = likeButton.getTextView();
        nicknameText = view.findViewById(R.id.name);
        replyIcon = view.findViewById(R.id.replyIcon);
        replyNameText = view.findViewById(R.id.replyText);
        commentText = view.findViewById(R.id.comment);
        gifImage = view.findViewById(R.id.commentGif);
        areaText = view.findViewById(R.id.area);
        // itemView is the view passed to super, so this is the same lookup as the others.
        areaSeparator = itemView.findViewById(R.id.area_separator);
        followedBadge = view.findViewById(R.id.followed_badge);
        nicknameText.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                actionHelper.openProfileOfComment();
            }
        });
        avatar.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                actionHelper.openProfileOfComment();
            }
        });
        replyNameText.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // Opens the profile of the parent comment, the one this comment replies to.
                actionHelper.openProfile(actionHelper.getComment().parent);
            }
        });
        commentText.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                actionHelper.showReplyDialog();
            }
        });
        commentText.setOnLongClickListener(new View.OnLongClickListener() {
            @Override public boolean onLongClick(View v) {
                actionHelper.showMoreMenu();
                return true;
            }
        });
        gifImage.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                actionHelper.showReplyDialog();
            }
        });
        gifImage.setOnLongClickListener(new View.OnLongClickListener() {
            @Override public boolean onLongClick(View v) {
                actionHelper.showMoreMenu();
                return true;
            }
        });
        likeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // likeAnimator exists only when the button's context is an Activity, so the
                // super-like effect is skipped otherwise.
                if (likeAnimator != null) {
                    likeAnimator.showSuperLikeOn(v);
                }
                // The display is refreshed here only for hot comments; for other comments this
                // handler does not redraw the like state.
                if (actionHelper.isHotComment()) {
                    updateLikeState(true);
                }
            }
        });
        if (likeButton.getContext() instanceof Activity) {
            likeAnimator = new SuperLikeTouchHelper(likeButton, likeButton.getContext());
        }
        FontScaleManager.addListener(this);
        // Applies the current font scale once at construction; this first call also captures the
        // base text size.
        onFontSizeChange();
    }

    public CommentActionHelper getActionHelper() {
        return actionHelper;
    }

    public void bindComment() {
        Comment data = actionHelper.getComment();
        if (data == null) {
            return;
        }
        // The media account name takes precedence over the nickname. A non-empty name is passed to
        // StringTruncator with a limit of 20, and an empty one is shown as a single space rather
        // than empty text.
        String nickname = TextUtils.isEmpty(data.mediaAccoutName) ? data.nickname : data.mediaAccoutName;
        if (!TextUtils.isEmpty(nickname)) {
            nickname = StringTruncator.truncate(nickname, 20, true);
            nicknameText.setText(nickname);
        } else {
            nicknameText.setText(" ");
        }
        timeText.setText(DateFormatter.formatTime(data.date, this.timeText.getContext(), AccountManager2.getInstance().diffTimeMillis));
        // Verified users get a fixed badge drawable; everyone else gets the author, media or no
        // icon chosen by setNicknameIcon.
        if (data.verified) {
            nicknameText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 2131231804, 0);
        } else {
            setNicknameIcon(nicknameText, data);
        }
        avatar.setImageUrl(data.profileIcon, 4, ImageUrlBuilder.isNotCdnImage(data.profileIcon));
        plusVIcon.setImageResource(ImageResources.getRankIconRes(data.plusV));
        // When root and parent are the same object, the reply-to row is hidden; otherwise the
        // parent's nickname and badge are shown.
        if (data.root == data.parent) {
            replyIcon.setVisibility(View.GONE);
            replyNameText.setVisibility(View.GONE);
        } else {
            replyIcon.setVisibility(View.VISIBLE);
            replyNameText.setVisibility(View.VISIBLE);
            replyNameText.setText(data.parent.nickname);
            replyNameText.setCompoundDrawablesWithIntrinsicBounds(0, 0, ImageResources.getBadgeIconRes(data.parent.plusV), 0);
        }
        if (!TextUtils.isEmpty(data.comment)) {
            commentText.setVisibility(View.VISIBLE);
            commentText.setText(data.comment);
        } else {
            commentText.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(data.commentGif)) {
            // The GIF loads asynchronously, so its visibility is decided only when the callback
            // fires; an empty URL or a non-GIF result hides the image.
            GifLoader.load(data.commentGif, new GifLoader.GifLoadCallback() {
                @Override public void onGifLoaded(String gifUrl, boolean isGif) {
                    if (TextUtils.isEmpty(gifUrl) || !isGif) {
                        gifImage.setVisibility(View.GONE);
                    } else {
                        gifImage.setVisibility(View.VISIBLE);
                        gifImage.withImageUrl(gifUrl).setAnimated(true).build();
                    }
                }
            });
        } else {
            gifImage.setVisibility(View.GONE);
        }
        // The followed badge shows only for followed authors whose reply-to row is hidden, so this
        // line must run after the reply row visibility is set above.
        followedBadge.setVisibility(data.mbIsFollowed && replyIcon.getVisibility() != View.VISIBLE ? View.VISIBLE : View.GONE);
        updateLikeState(false);

        // The area text and its separator are always shown or hidden together.
        if (TextUtils.isEmpty(data.area)) {
            areaText.setVisibility(View.GONE);
            areaSeparator.setVisibility(View.GONE);
        } else {
            areaText.setVisibility(View.VISIBLE);
            areaSeparator.setVisibility(View.VISIBLE);
            areaText.setText(String.format(getResources().getString(2131886457), data.area));
        }
    }

    public final void setLikeCountText(int likeCount) {
        // Counts below 1 show empty text: 0 gives "", while 5 gives CommentCache.formatCount(5).
        if (likeCount < 1) {
            likeCountText.setText("");
        } else {
            likeCountText.setText(CommentCache.formatCount(likeCount));
        }
    }

    /**
     * The count label is selected when isRootSaved is true. In that case needAnim chooses between
     * the animation view's t() call and jumping straight to progress 1.0; otherwise progress
     * resets to 0.
     */
    public final void updateLikeState(boolean needAnim) {
        setLikeCountText(actionHelper.getComment().likeCount);
        LottieAnimationView lottieAnimationView = likeButton.getLottieAnimationView();
        if (actionHelper.isRootSaved()) {
            likeCountText.setSelected(true);
            if (needAnim) {
                lottieAnimationView.t();
            } else {
                lottieAnimationView.setProgress(1.0f);
            }
        } else {
            likeCountText.setSelected(false);
            lottieAnimationView.setProgress(0.0f);
        }
    }

    /**
     * Handles like events on the main thread with priority 100. Events for other comment ids are
     * ignored, and the display is redrawn only when isRootSaved is false.
     */
    @Subscribe(priority = 100, threadMode = ThreadMode.MAIN)
    public void onEventMainThread(final CommentLikeEvent event) {
        if (event == null) {
            return;
        }
        if (!TextUtils.equals(event.commentId, actionHelper.getComment().id)) {
            return;
        }
        if (!actionHelper.isRootSaved()) {
            updateLikeState(false);
        }
    }

    @Override public final void onFontSizeChange() {
        // A fontSize of 0 means no base has been captured yet. The first call converts the current
        // text size from px to dp and stores it, and every later call scales from that stored base
        // rather than from the already scaled size.
        if (this.fontSize == 0f) {
            fontSize = DensityUtil.px2dp(commentText.getTextSize());
        }
        commentText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, FontScaleManager.adjustForLevel(fontSize));
    }

    /**
     * Sets the trailing nickname icon: the author logo wins, the media logo applies only when root
     * and parent are the same object, and otherwise the drawable is cleared.
     */
    public static void setNicknameIcon(TextView nickname, Comment comment) {
        nickname.setGravity(Gravity.CENTER_VERTICAL);
        if (comment.showAuthorLogo) {
            nickname.setCompoundDrawablesWithIntrinsicBounds(0, 0, 2131231128, 0);
        } else if (comment.showWemediaLogo && comment.root == comment.parent) {
            nickname.setCompoundDrawablesWithIntrinsicBounds(0, 0, 2131232007, 0);
        } else {
            nickname.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
    }
}
