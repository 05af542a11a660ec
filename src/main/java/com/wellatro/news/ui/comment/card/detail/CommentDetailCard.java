/*
 * Renders one comment in the comment detail list: author name and badge, avatar, date, text, an
 * optional GIF, like state, followed tag and location. When requested, it also shows a panel for
 * the commented story. The constructor finds the views and routes their taps to an ActionHelper
 * created for the same view. Data reaches the card through that helper's onBind, and this card's
 * onBind reads everything back from it. Like state comes from the local vote record and is redrawn
 * after a sent vote or a thumb event for the same comment. Follow events toggle the followed tag,
 * and font changes rescale the text from its first captured size.
 */
package com.wellatro.news.ui.comment.card.detail;

import com.jalrelia.wellatro.R;

import android.app.Activity;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.wellatro.customwidgets.imagetextview.TextWithRightLottieImageView;
import com.wellatro.news.data.Comment;
import com.wellatro.news.data.GlobalDataCache;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.data.comic.ComicAlbum;
import com.wellatro.news.event.comment.CommentThumbEvent;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.image.YdRoundedImageView;
import com.wellatro.news.profile.event.UpdateFollowStateEvent;
import com.wellatro.news.ui.comment.card.BackgroundAnimationCard;
import com.wellatro.news.ui.comment.emotion.GifEmotionUtil;
import com.wellatro.news.ui.comment.utils.CommentDetailHelper;
import com.wellatro.news.ui.superlike.SuperLikeHelper;
import com.wellatro.news.util.CommentUtil;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.news.util.FontUtil;
import com.wellatro.news.util.StringLengthUtil;
import com.wellatro.news.util.TimeUtil;
import com.wellatro.nightmode.widget.YdTextView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * ui , display and click logic(open profile, show popupmenu) for a Comment in the comment detail page
 */
public class CommentDetailCard extends BackgroundAnimationCard implements FontUtil.OnFontSizeChangeListener {


    /**
     * Created once per card for convertView. It owns the bound comment and card, and the card's
     * click handlers delegate to it.
     */
    public final ActionHelper mActionHelper;
    public final boolean mbNightMode = false;

    public final YdRoundedImageView imgProfile;
    public final TextView txtDate;
    public final TextWithRightLottieImageView thumbUpButton;
    public final TextView txtName;
    public final TextView txtContent;
    public final YdNetworkImageView ivContent;
    /**
     * Inflated from a ViewStub on the first bind that shows the panel, and null until then.
     */
    public View mDetailPanel;
    public final View mMyFollowedTag;
    public YdTextView mIpLocation;
    public TextView dividerDot;
    /**
     * Copy of the helper's comment taken at bind time, which the follow-event handler compares
     * against.
     */
    public Comment mComment;
    // super like
    public SuperLikeHelper superLikeHelper;

    public CommentDetailCard(final View convertView, CommentDetailHelper commentDetailHelper) {
        super(convertView);
        mActionHelper = ActionHelper.getActionHelper(convertView, commentDetailHelper);

        imgProfile = convertView.findViewById(R.id.media_icon);
        imgProfile.withRoundAsCircle(true);

        txtDate = convertView.findViewById(R.id.time);
        thumbUpButton = convertView.findViewById(R.id.like_count_container);
        txtName = convertView.findViewById(R.id.name);
        txtContent = convertView.findViewById(R.id.content);
        ivContent = convertView.findViewById(R.id.conversation_image);
        mIpLocation = convertView.findViewById(R.id.tv_ip_location);
        dividerDot = itemView.findViewById(R.id.tv_point);
        View bottomLine = convertView.findViewById(R.id.divider_shadow);
        // The shadow divider is optional in the layout, hence the null check. When it exists, it
        // is always hidden.
        if (bottomLine != null) {
            bottomLine.setVisibility(View.GONE);
        }

        txtName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mActionHelper.showProfile();
            }
        });
        imgProfile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mActionHelper.showProfile();
            }
        });
        txtContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mActionHelper.replyToComment();
            }
        });
        txtContent.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                mActionHelper.longClickOnComment();
                return true;
            }
        });
        ivContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mActionHelper.replyToComment();
            }
        });
        ivContent.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                mActionHelper.longClickOnComment();
                return true;
            }
        });
        // The super-like effect runs on every tap, whether or not a vote is sent. The like UI is
        // redrawn with animation only when voteComment reports a sent request.
        thumbUpButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (superLikeHelper != null) {
                    superLikeHelper.launch(view);
                }

                boolean thumbUpRequestSent = mActionHelper.voteComment();
                if (thumbUpRequestSent) {
                    updateLikeStatusAndCount(true);
                }

            }
        });

        // The super-like helper is created only for an Activity context. In other contexts, taps
        // only vote.
        if (thumbUpButton.getContext() instanceof Activity) {
            superLikeHelper = new SuperLikeHelper(thumbUpButton, thumbUpButton.getContext());
        }
        mMyFollowedTag = convertView.findViewById(R.id.name_container);

        // Registers for font changes and applies the current scale at once, so the first render
        // already uses it.
        FontUtil.addFontSizeChangeListener(this);
        onFontSizeChange();
    }

    /**
     * Returns without touching the views when no comment is bound, leaving the previous content on
     * screen.
     */
    public void onBind(boolean showDetailPanel) {
        final Comment comment = mActionHelper.getComment();
        if (comment == null) {
            return;
        }
        mComment = comment;
        final Card card = mActionHelper.getCard();
        // A requested panel is dropped when neither the row nor the page has a card, because the
        // panel needs the card's title and image.
        if (showDetailPanel && card == null) {
            showDetailPanel = false;
        }
        if (showDetailPanel) {
            // The stub is inflated only once. Later binds that show the panel just make the
            // existing view visible again.
            if (mDetailPanel != null) {
                mDetailPanel.setVisibility(View.VISIBLE);
            } else {
                ViewStub viewStub = itemView.findViewById(R.id.story_stub);
                if (viewStub != null) {
                    viewStub.inflate();
                }
                mDetailPanel = itemView.findViewById(R.id.story_panel);
            }
            updateArticleImage(card, this.mDetailPanel.findViewById(R.id.thumb_image));
            ((TextView) this.mDetailPanel.findViewById(R.id.story_title)).setText(card.title);
            // The listener is replaced on each bind and captures this bind's card. It picks album,
            // comic or article navigation from cType, with article as the default.
            this.mDetailPanel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if ("album".equals(card.cType)) {
                        mActionHelper.enterAlbum();
                    } else if ("comic".equals(card.cType)) {
                        mActionHelper.enterComic();
                    } else {
                        mActionHelper.enterArticle();
                    }
                }
            });
        }

        String name;
        // A media account name takes precedence over the nickname.
        if (TextUtils.isEmpty(comment.mediaAccoutName)) {
            name = comment.nickname;
        } else {
            name = comment.mediaAccoutName;
        }
        // Non-empty names are truncated through StringLengthUtil with a limit of 20. An empty name
        // is shown as a single space.
        if (!TextUtils.isEmpty(name)) {
            name = StringLengthUtil.getTruncatedString(name, 20, true);
            txtName.setText(name);
        } else {
            txtName.setText(" ");
        }

        // Verified authors get the small_v badge. Everyone else gets whatever badge
        // setweMediaDrwable picks.
        if (comment.verified) {
            txtName.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.small_v, 0);
        } else {
            setweMediaDrwable(txtName, comment);
        }

        imgProfile.setImageUrl(comment.profileIcon, 4, false);
        // The date is formatted relative to the cached server time offset, not only the device
        // clock.
        txtDate.setText(TimeUtil.convertNewsListTime(comment.date, txtDate.getContext(), GlobalDataCache.getInstance().mServerTimeOffset));

        if (!TextUtils.isEmpty(comment.comment)) {
            txtContent.setVisibility(View.VISIBLE);
            txtContent.setText(comment.comment);
        } else {
            //gif image only content
            txtContent.setVisibility(View.GONE);
        }

        // The GIF key is resolved to a URL through a callback. The image appears only when that
        // URL is non-empty and the callback reports success; otherwise it stays hidden.
        if (!TextUtils.isEmpty(comment.commentGif)) {
            GifEmotionUtil.getImageUrl(comment.commentGif, new GifEmotionUtil.GetImageUrlListener() {
                @Override
                public void getImageUrl(String imageUrl, boolean isOk) {
                    if (!TextUtils.isEmpty(imageUrl) && isOk) {
                        ivContent.setVisibility(View.VISIBLE);
                        ivContent.withImageUrl(imageUrl).withDirectUrl(true).build();
                    } else {
                        ivContent.setVisibility(View.GONE);
                    }
                }
            });
        } else {
            ivContent.setVisibility(View.GONE);
        }

        // The bind draws the like state without animation. A comment voted earlier therefore jumps
        // straight to the final frame.
        updateLikeStatusAndCount(false);
        mMyFollowedTag.setVisibility(comment.mbIsFollowed ? View.VISIBLE : View.GONE);


        // The location and its separator dot are shown or hidden together. The text is the
        // comment_location string formatted with the area.
        if (TextUtils.isEmpty(comment.area)) {
            mIpLocation.setVisibility(View.GONE);
            dividerDot.setVisibility(View.GONE);
        } else {
            mIpLocation.setVisibility(View.VISIBLE);
            dividerDot.setVisibility(View.VISIBLE);
            mIpLocation.setText(String.format(getResources().getString(R.string.comment_location), comment.area));
        }
    }

    /**
     * Comic cards are cast to ComicAlbum and show coverV as a direct URL. Other cards request a
     * 150 by 150 custom size, and they return early on an empty image, so whatever image the view
     * already had stays.
     */
    public final void updateArticleImage(Card card, YdNetworkImageView imgCover) {
        if ("comic".equals(card.cType)) {
            ComicAlbum comicAlbum = (ComicAlbum) card;
            imgCover.withImageUrl(comicAlbum.coverV).withDirectUrl(true).build();
        } else {
            if (TextUtils.isEmpty(card.image)) {
                return;
            }
            imgCover.setCustomizedImageSize(150, 150);
            imgCover.setImageUrl(card.image, 5, false);
        }
    }

    /**
     * Counts of 1 or more are formatted by CommentUtil.getString, while zero and negative values
     * show the placeholder.
     */
    public final void updateLikeCount(int likeCount) {
        // show "赞" instead of a count when there are no likes
        if (likeCount < 1) {
            thumbUpButton.setText("赞");
        } else {
            thumbUpButton.setText(CommentUtil.getString(likeCount));
        }
    }

    /**
     * The count always comes from the helper's comment, and the selected state comes from the
     * local vote record. When voted, true plays the animation and false sets progress to 1. When
     * not voted, progress resets to 0 whatever the flag is.
     */
    public final void updateLikeStatusAndCount(boolean heAlreadyLikeIt) {
        Comment comment = mActionHelper.getComment();
        updateLikeCount(comment.likeCount);

        LottieAnimationView lottieAnimationView = thumbUpButton.getLottieAnimationView();
        if (mActionHelper.checkCommentThumbUpStatus()) {
            thumbUpButton.getTextView().setSelected(true);
            if (heAlreadyLikeIt) {
                lottieAnimationView.playAnimation();
            } else {
                lottieAnimationView.setProgress(1f);
            }
        } else {
            thumbUpButton.getTextView().setSelected(false);
            lottieAnimationView.setProgress(0);
        }

    }

    /**
     * showAuthorLogo takes precedence over showWemediaLogo. With neither set, all compound
     * drawables are cleared, which also removes a badge left by an earlier bind.
     */
    public final void setweMediaDrwable(TextView textView, Comment c) {
        textView.setGravity(Gravity.CENTER_VERTICAL);
        if (c.showAuthorLogo) {
            textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.super_v, 0);
        } else if (c.showWemediaLogo) {
            textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.orange_v, 0);
        } else {
            textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
    }

    public ActionHelper getActionHelper() {
        return mActionHelper;
    }

    /**
     * Delivered on the main thread. The followed tag changes only when the event's user key
     * matches the bound comment's author.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, priority = 100)
    public void onEventMainThread(UpdateFollowStateEvent e) {
        if (e == null) {
            return;
        }
        if (TextUtils.equals(e.mUtk, mComment.mCommentUtk)) {
            mMyFollowedTag.setVisibility(e.mbIsFollowed ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Redraws the like UI only when the event names this card's comment and the local record shows
     * no vote. If the comment is voted, the current state is kept.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, priority = 100)
    public void onEventMainThread(CommentThumbEvent event) {
        if (event == null) {
            return;
        }
        // event comes from other cards which show the same comment
        if (!TextUtils.equals(event.mCommentId, mActionHelper.getComment().id)) {
            return;
        }
        if (!mActionHelper.checkCommentThumbUpStatus()) {
            updateLikeStatusAndCount(false);
        }
    }

    /**
     * Comment text size in dp, captured on the first font change. A value of 0 means it has not
     * been captured yet.
     */
    public float originCommentSize;

    @Override
    public final void onFontSizeChange() {
        // Capturing only once makes every rescale start from the layout's original size. For
        // example, if the scale turns 16dp into 18dp, the next change still scales 16dp, not 18dp.
        if (originCommentSize == 0) {
            originCommentSize = DensityUtil.px2dp(txtContent.getTextSize());
        }
        txtContent.setTextSize(TypedValue.COMPLEX_UNIT_DIP, FontUtil.getScaleTextSize(originCommentSize));
    }
}
