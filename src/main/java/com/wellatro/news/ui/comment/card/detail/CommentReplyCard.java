/*
 * Binds one reply row in a comment-detail list to its views and sends taps to the shared
 * ActionHelper. The constructor looks up the views, wires the name, avatar, reply-to, content, GIF
 * and thumb-up taps, and registers for font-size changes. onBind later fills the views from the
 * helper's current Comment. The thumb-up look is drawn only by updateThumbUpStatusAndCount, which
 * the tap handler, onBind and the CommentThumbEvent subscriber all call, so the count text, its
 * selected state and the Lottie progress are set in one place.
 */
package com.wellatro.news.ui.comment.card.detail;

import android.app.Activity;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.ubix.ssp.R;
import com.wellatro.customwidgets.imagetextview.TextWithRightLottieImageView;
import com.wellatro.news.data.Comment;
import com.wellatro.news.data.GlobalDataCache;
import com.wellatro.news.event.comment.CommentThumbEvent;
import com.wellatro.news.helper.util.FullImageUrlHelper;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.image.YdRoundedImageView;
import com.wellatro.news.ui.comment.card.BackgroundAnimationCard;
import com.wellatro.news.ui.comment.emotion.GifEmotionUtil;
import com.wellatro.news.ui.comment.utils.CommentDetailHelper;
import com.wellatro.news.ui.superlike.SuperLikeHelper;
import com.wellatro.news.util.CommentUtil;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.news.util.FontUtil;
import com.wellatro.news.util.ImageUtil;
import com.wellatro.news.util.StringLengthUtil;
import com.wellatro.news.util.TimeUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CommentReplyCard extends BackgroundAnimationCard implements FontUtil.OnFontSizeChangeListener {
    public final boolean mbNightMode = false;
    /**
     * Obtained through ActionHelper.getActionHelper from the item view and shared data. Every tap
     * handler and onBind reads the current comment from it rather than from a field of this card.
     */
    public final ActionHelper mActionHelper;

    public final YdRoundedImageView imgProfile;

    public final ImageView imgVIcon;
    public final TextView txtDate;
    public final TextWithRightLottieImageView thumbUpButton;
    public final TextView thumbUpCount;
    public final TextView txtName;
    public final TextView txtReplyText;
    public final TextView txtReplyTo;
    public final TextView txtContent;
    public final YdNetworkImageView gifComment;
    public final TextView txtArea;
    public final TextView dividerDot;
    public final View mMyFollowedTag;
    /**
     * Created only when the view's context is an Activity, so it may stay null; the thumb-up
     * handler checks for that.
     */
    public SuperLikeHelper superLikeHelper;

    public CommentReplyCard(View itemView, CommentDetailHelper sharedData) {
        super(itemView);

        mActionHelper = ActionHelper.getActionHelper(itemView, sharedData);

        imgProfile = itemView.findViewById(R.id.image_profile);
        imgProfile.withRoundAsCircle(true);
        imgVIcon = itemView.findViewById(R.id.img_V_icon);

        txtDate = itemView.findViewById(R.id.time);

        thumbUpButton = itemView.findViewById(R.id.like);
        // The count label belongs to the thumb-up widget, so its text and selected state are
        // updated together with the widget's Lottie icon.
        thumbUpCount = thumbUpButton.getTextView();

        txtName = itemView.findViewById(R.id.title);

        txtReplyText = itemView.findViewById(R.id.txt_reply_text);
        txtReplyTo = itemView.findViewById(R.id.txt_reply_to);
        txtContent = itemView.findViewById(R.id.content);
        gifComment = itemView.findViewById(R.id.gif_comment);
        txtArea = itemView.findViewById(R.id.location);
        dividerDot = itemView.findViewById(R.id.txt_divider_dot);
        mMyFollowedTag = itemView.findViewById(R.id.my_follow_tag);

        txtName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mActionHelper.showProfile();
            }
        });

        imgProfile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mActionHelper.showProfile();
            }
        });

        txtReplyTo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the profile of the comment being replied to. The label is visible only
                // when the parent differs from the root; see onBind.
                mActionHelper.showProfile(mActionHelper.getComment().parent);
            }
        });

        txtContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mActionHelper.replyToReply();
            }
        });

        txtContent.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                mActionHelper.longClickOnReply();
                return true;
            }
        });

        gifComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mActionHelper.replyToReply();
            }
        });

        gifComment.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                mActionHelper.longClickOnReply();
                return true;
            }
        });

        thumbUpButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The super-like effect is launched on every tap, whether or not voteReply then
                // accepts the vote.
                if (superLikeHelper != null) {
                    superLikeHelper.launch(v);
                }
                // The button is redrawn only when voteReply reports true, and in that case the
                // animation is played.
                if (mActionHelper.voteReply()) {
                    updateThumbUpStatusAndCount(true);
                }
            }
        });

        if (thumbUpButton.getContext() instanceof Activity) {
            superLikeHelper = new SuperLikeHelper(thumbUpButton, thumbUpButton.getContext());
        }

        // Registering and then applying the current scale once sizes the content text correctly
        // before any font-size change arrives.
        FontUtil.addFontSizeChangeListener(this);
        onFontSizeChange();
    }

    /**
     * Each branch below sets both the shown and the hidden state of its views, so a recycled row
     * does not keep values from the comment it showed before. A null comment leaves the row
     * untouched.
     */
    public void onBind() {
        Comment comment = mActionHelper.getComment();
        if (comment == null) {
            return;
        }
        // name
        final String name;
        // A non-empty media account name takes precedence over the personal nickname.
        if (TextUtils.isEmpty(comment.mediaAccoutName)) {
            name = comment.nickname;
        } else {
            name = comment.mediaAccoutName;
        }
        if (!TextUtils.isEmpty(name)) {
            // Names are passed to StringLengthUtil with a limit of 20.
            String truncatedName = StringLengthUtil.getTruncatedString(name, 20, true);
            txtName.setText(truncatedName);
        } else {
            txtName.setText(" ");
        }
        // date
        txtDate.setText(TimeUtil.convertNewsListTime(comment.date, txtDate.getContext(), GlobalDataCache.getInstance().mServerTimeOffset));

        // verified
        if (comment.verified) {
            // Verified users get the verification badge and skip the author and media logos
            // entirely.
            txtName.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.avid_icon, 0);
        } else {
            setweMediaDrwable(txtName, comment);
        }
        // profile icon
        imgProfile.setImageUrl(comment.profileIcon, 4, FullImageUrlHelper.isDirectUrl(comment.profileIcon));
        // profile verify icon
        imgVIcon.setImageResource(ImageUtil.selectSmallRoundVIcon(comment.plusV));

        // This is a reference comparison. A direct reply to the root hides the reply-to label. A
        // reply to another reply shows the parent's nickname with its V icon.
        if (comment.root == comment.parent) {
            txtReplyText.setVisibility(View.GONE);
            txtReplyTo.setVisibility(View.GONE);
        } else {
            txtReplyText.setVisibility(View.VISIBLE);
            txtReplyTo.setVisibility(View.VISIBLE);
            txtReplyTo.setText(comment.parent.nickname);
            txtReplyTo.setCompoundDrawablesWithIntrinsicBounds(0, 0, ImageUtil.selectBigVIcon(comment.parent.plusV), 0);
        }

        if (!TextUtils.isEmpty(comment.comment)) {
            txtContent.setVisibility(View.VISIBLE);
            txtContent.setText(comment.comment);
        } else {
            txtContent.setVisibility(View.GONE);
        }

        final String commentGif = comment.commentGif;
        if (!TextUtils.isEmpty(commentGif)) {
            GifEmotionUtil.getImageUrl(commentGif, new GifEmotionUtil.GetImageUrlListener() {
                @Override
                public void getImageUrl(String path, boolean isGif) {
                    // The GIF view appears only when the lookup returns a non-empty path flagged
                    // as a GIF; any other result hides it.
                    if (!TextUtils.isEmpty(path) && isGif) {
                        gifComment.setVisibility(View.VISIBLE);
                        gifComment.withImageUrl(path).withDirectUrl(true).build();
                    } else {
                        gifComment.setVisibility(View.GONE);
                    }
                }
            });
        } else {
            gifComment.setVisibility(View.GONE);
        }

        // This must run after the reply-to visibility above is set, because the followed tag is
        // shown only for followed authors of direct replies to the root.
        mMyFollowedTag.setVisibility(
                (comment.mbIsFollowed && txtReplyText.getVisibility() != View.VISIBLE) ? View.VISIBLE : View.GONE);

        // Passing false makes a freshly bound row jump straight to its final like state instead of
        // replaying the animation.
        updateThumbUpStatusAndCount(false);

        if (TextUtils.isEmpty(comment.area)) {
            txtArea.setVisibility(View.GONE);
            dividerDot.setVisibility(View.GONE);
        } else {
            txtArea.setVisibility(View.VISIBLE);
            dividerDot.setVisibility(View.VISIBLE);
            // The area is shown through the comment_from_location format string, and the dot
            // separator appears and disappears with it.
            txtArea.setText(String.format(getResources().getString(R.string.comment_from_location), comment.area));
        }
    }

    /**
     * Counts below 1 clear the label. For example, 0 or a negative count gives an empty text,
     * while 12 is rendered by CommentUtil.getString(12).
     */
    public final void updateLikeCount(int count) {
        if (count < 1) {
            thumbUpCount.setText("");
        } else {
            thumbUpCount.setText(CommentUtil.getString(count));
        }
    }

    /**
     * In the liked state the count label is selected and the Lottie icon is either played (after a
     * tap) or set to its last frame (when binding). In the unliked state the label is deselected
     * and the icon is reset to progress 0.
     */
    public final void updateThumbUpStatusAndCount(boolean shouldPlayAnimation) {
        updateLikeCount(mActionHelper.getComment().likeCount);
        LottieAnimationView animationView = thumbUpButton.getLottieAnimationView();
        if (mActionHelper.checkReplyThumbUpStatus()) {
            thumbUpCount.setSelected(true);
            if (shouldPlayAnimation) {
                animationView.playAnimation();
            } else {
                animationView.setProgress(1f);
            }
        } else {
            thumbUpCount.setSelected(false);
            animationView.setProgress(0f);
        }
    }

    /**
     * The author logo wins over the media logo, and the media logo is drawn only for direct
     * replies to the root. Otherwise the right-hand drawable is cleared, so a recycled view does
     * not keep an old logo.
     */
    public static void setweMediaDrwable(TextView txtTitle, Comment comment) {
        txtTitle.setGravity(Gravity.CENTER_VERTICAL);
        if (comment.showAuthorLogo) {
            txtTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.logo_me_home, 0);
        } else if (comment.showWemediaLogo && comment.root == comment.parent) {
            txtTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.logo_media, 0);
        } else {
            txtTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
    }

    public ActionHelper getActionHelper() {
        return mActionHelper;
    }

    /**
     * Delivered on the main thread with priority 100. Events carrying another comment id are
     * ignored.
     */
    @Subscribe(priority = 100, threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CommentThumbEvent event) {
        if (event == null) {
            return;
        }
        if (!TextUtils.equals(event.mCommentId, mActionHelper.getComment().id)) {
            return;
        }
        // Redraws only when the helper reports the reply as not thumbed up, resetting the button
        // to its unliked look without animation.
        if (!mActionHelper.checkReplyThumbUpStatus()) {
            updateThumbUpStatusAndCount(false);
        }
    }

    /**
     * Holds the content text size in dp as first read from the layout; zero means it has not been
     * captured yet.
     */
    public float originCommentSize;

    @Override
    public final void onFontSizeChange() {
        // Capturing the base size once keeps each rescale relative to the layout's size.
        // Re-reading getTextSize every time would apply the scale on top of the last result: if 16
        // became 20, the next call would start from 20.
        if (originCommentSize == 0f) {
            originCommentSize = DensityUtil.px2dp(txtContent.getTextSize());
        }
        txtContent.setTextSize(TypedValue.COMPLEX_UNIT_DIP, FontUtil.getScaleTextSize(originCommentSize));
    }
}
