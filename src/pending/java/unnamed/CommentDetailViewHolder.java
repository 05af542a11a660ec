/*
 * Binds one comment into a detail row: avatar, display name with badge icon, time, text, optional
 * GIF, like count with a Lottie state, follow badge, location, and an optional card for the item
 * the comment belongs to. All data comes from the CommentActionHelper created in the constructor.
 * bindComment reads the comment and card from it, and every click handler routes back to it for
 * profile, reply, menu and opening targets. Follow and like event handlers update the row for the
 * matching comment, and the holder registers with FontScaleManager to rescale the comment text.
 */
package unnamed;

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
import com.wellatro.news.data.card.Card;
import com.wellatro.news.data.comic.ComicAlbum;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.image.YdRoundedImageView;
import com.wellatro.news.ui.comment.utils.CommentDetailHelper;
import com.wellatro.nightmode.widget.YdTextView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CommentDetailViewHolder extends ThemedViewHolder implements FontScaleManager.FontSizeListener {
    public View cardView;
    public Comment comment;
    /**
     * Base text size in sp captured from the content view; 0 means not yet captured, so later
     * scale changes start from this base instead of compounding on an already scaled size.
     */
    public float fontSize;
    public final YdNetworkImageView gifView;
    public final TextWithRightLottieImageView likeButton;
    /**
     * Null unless the button's context is an Activity, which is why the like click checks it
     * first.
     */
    public SuperLikeTouchHelper likeAnimationHelper;
    public YdTextView locationView;
    public final YdRoundedImageView avatarView;
    public final View followedBadge;
    public final TextView timeView;
    public final TextView nicknameView;
    public final TextView contentView;
    public TextView locationTag;
    public final CommentActionHelper presenter;
    public final boolean selectable;

    public CommentDetailViewHolder(View view, CommentDetailHelper commentDetailHelper) {
        super(view);

        this.selectable = false;
        // The helper is built before any listener is attached because every handler below
        // delegates to it.
        this.presenter = CommentActionHelper.create(view, commentDetailHelper);
        this.avatarView = view.findViewById(R.id.detailAvatarView);
        this.avatarView.setCircle(true);
        this.timeView = view.findViewById(R.id.detailTimeView);
        this.likeButton = view.findViewById(R.id.thumbup);
        this.nicknameView = view.findViewById(R.id.nickname);
        this.contentView = view.findViewById(R.id.comment_content);
        this.gifView = view.findViewById(R.id.comment_gif);
        this.locationView = view.findViewById(R.id.location);
        this.locationTag = itemView.findViewById(R.id.tagTxt);
        View deleteView = view.findViewById(R.id.deleteView);
        // Some layouts may lack a delete view, so it is hidden only when present.
        if (deleteView != null) {
            deleteView.setVisibility(View.GONE);
        }

        this.nicknameView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.openProfileOfComment();
            }
        });
        this.avatarView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.openProfileOfComment();
            }
        });
        this.contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.replyToComment();
            }
        });
        this.contentView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                presenter.showMenu();
                return true;
            }
        });
        this.gifView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.replyToComment();
            }
        });
        this.gifView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                presenter.showMenu();
                return true;
            }
        });
        // Every tap shows the super-like effect when the helper exists, but only a top comment has
        // its like count and icon redrawn here, with animation.
        this.likeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (likeAnimationHelper != null) {
                    likeAnimationHelper.showSuperLikeOn(view);
                }
                if (CommentDetailViewHolder.this.presenter.isTopComment()) {
                    CommentDetailViewHolder.this.refreshLikeWith(true);
                }
            }
        });
        if (this.likeButton.getContext() instanceof Activity) {
            this.likeAnimationHelper = new SuperLikeTouchHelper(this.likeButton, this.likeButton.getContext());
        }
        this.followedBadge = view.findViewById(R.id.detailFollowButton);
        // The initial call applies the current scale level right away, so the first bind already
        // shows scaled text.
        FontScaleManager.addListener(this);
        onFontSizeChange();
    }

    public CommentActionHelper getPresenter() {
        return this.presenter;
    }

    /**
     * Does nothing when the helper has no comment; showCard together with a non-null card decides
     * whether the card view is shown or hidden.
     */
    public void bindComment(boolean showCard) {
        Comment comment = this.presenter.getComment();
        if (comment != null) {
            this.comment = comment;
            final Card card = this.presenter.getCard();
            if (showCard && card != null) {
                // The card view is inflated from the ViewStub on first use and afterwards only
                // toggled visible, so later binds reuse the same views.
                if (this.cardView != null) {
                    this.cardView.setVisibility(View.VISIBLE);
                } else {
                    // Once inflated, the stub is replaced in the hierarchy and lookup by its id
                    // returns null, hence the check; the card is always located by its own id.
                    ViewStub viewStub = itemView.findViewById(R.id.viewStub);
                    if (viewStub != null) {
                        viewStub.inflate();
                    }
                    this.cardView = itemView.findViewById(R.id.card);
                }
                bindCardImage(card, (YdNetworkImageView) this.cardView.findViewById(R.id.card_img));
                ((TextView) this.cardView.findViewById(R.id.card_title)).setText(card.title);
                this.cardView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Routes by card type: "album" opens album detail, "comic" opens through
                        // the card, and anything else opens the article.
                        if ("album".equals(card.cType)) {
                            CommentDetailViewHolder.this.presenter.openAlbumDetail();
                        } else if ("comic".equals(card.cType)) {
                            CommentDetailViewHolder.this.presenter.openArticleFromCard();
                        } else {
                            CommentDetailViewHolder.this.presenter.openArticle();
                        }
                    }
                });
            } else if (this.cardView != null) {
                this.cardView.setVisibility(View.GONE);
            }
            // The media account name wins over the nickname; when both are empty a single space is
            // set, otherwise the name is truncated with limit 20.
            String str = TextUtils.isEmpty(this.comment.mediaAccoutName) ? this.comment.nickname : this.comment.mediaAccoutName;
            if (TextUtils.isEmpty(str)) {
                this.nicknameView.setText(" ");
            } else {
                this.nicknameView.setText(StringTruncator.truncate(str, 20, true));
            }
            // The verified icon takes precedence over the author and wemedia logos checked in
            // setAuthorIcon.
            if (this.comment.verified) {
                this.nicknameView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_verified, 0);
            } else {
                setAuthorIcon(this.nicknameView, this.comment);
            }
            this.avatarView.setImageUrl(this.comment.profileIcon, 4, false);
            // The date is formatted against the server time cached in DataCacheManager rather than
            // the device clock.
            this.timeView.setText(DateFormatter.format(this.comment.date, this.timeView.getContext(), DataCacheManager.getInstance().serverTime));
            if (TextUtils.isEmpty(this.comment.comment)) {
              this.contentView.setVisibility(View.GONE);
            } else {
              this.contentView.setVisibility(View.VISIBLE);
              this.contentView.setText(this.comment.comment);
            }
            if (TextUtils.isEmpty(this.comment.commentGif)) {
                this.gifView.setVisibility(View.GONE);
            } else {
                // The captured comment lets the async callback see whether this holder was rebound
                // to a different comment meanwhile and drop the stale result; the GIF stays hidden
                // until a load succeeds.
                final Comment boundComment = this.comment;
                this.gifView.setVisibility(View.GONE);
                GifLoader.load(this.comment.commentGif, new GifLoader.GifLoadCallback() {
                    @Override
                    public void onLoad(String image, boolean success) {
                        if (CommentDetailViewHolder.this.comment != boundComment) {
                            return;
                        }
                        if (TextUtils.isEmpty(image) || !success) {
                            CommentDetailViewHolder.this.gifView.setVisibility(View.GONE);
                            return;
                        }
                        CommentDetailViewHolder.this.gifView.setVisibility(View.VISIBLE);
                        CommentDetailViewHolder.this.gifView.load(image).autoPlay(true).build();
                    }
                });
            }
            // Binding sets the like state without animation, jumping straight to the end or start
            // frame.
            refreshLikeWith(false);
            this.followedBadge.setVisibility(this.comment.mbIsFollowed ? View.VISIBLE : View.GONE);
            // With no area both location views are hidden and the method returns early; otherwise
            // the area fills the locationInfo format string.
            if (TextUtils.isEmpty(this.comment.area)) {
                this.locationView.setVisibility(View.GONE);
                this.locationTag.setVisibility(View.GONE);
                return;
            }
            this.locationView.setVisibility(View.VISIBLE);
            this.locationTag.setVisibility(View.VISIBLE);
            this.locationView.setText(String.format(getResources().getString(R.string.locationInfo), new Object[]{this.comment.area}));
        }
    }

    /**
     * The author logo beats the wemedia logo; with neither, all drawables are cleared, which also
     * removes a verified icon left over from an earlier binding.
     */
    public final void setAuthorIcon(TextView textView, Comment comment) {
        textView.setGravity(Gravity.CENTER_VERTICAL);
        if (comment.showAuthorLogo) {
            textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.toutiaodark2, 0);
        } else if (comment.showWemediaLogo) {
            textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.wemediadark1, 0);
        } else {
            textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
    }

    /** Comics show their vertical cover, other cards their image at a fixed size. */
    public final void bindCardImage(Card card, YdNetworkImageView imageView) {
        // Assumes every card whose type is "comic" is a ComicAlbum, since the cast would fail
        // otherwise.
        if ("comic".equals(card.cType)) {
            imageView.load(((ComicAlbum) card).coverV).autoPlay(true).build();
        } else if (!TextUtils.isEmpty(card.image)) {
            imageView.setCustomizedImageSize(150, 150);
            imageView.setImageUrl(card.image, 5, false);
        }
    }

    public final void setLikeCountText(int count) {
        // A count of 0 or below shows a fixed label instead of a number; larger counts are
        // formatted by CommentCache.
        if (count < 1) {
            this.likeButton.setText("赞");
        } else {
            this.likeButton.setText(CommentCache.formatCount(count));
        }
    }

    /**
     * Saved comments get a selected label and an animation that either plays or jumps to progress
     * 1.0; unsaved ones are deselected and reset to progress 0.
     */
    public final void refreshLikeWith(boolean animate) {
        setLikeCountText(this.presenter.getComment().likeCount);
        LottieAnimationView lottieAnimationView = this.likeButton.getLottieAnimationView();
        if (this.presenter.isSaved()) {
            this.likeButton.getTextView().setSelected(true);
            if (animate) {
                lottieAnimationView.playAnimation();
            } else {
                lottieAnimationView.setProgress(1.0f);
            }
        } else {
            this.likeButton.getTextView().setSelected(false);
            lottieAnimationView.setProgress(0.0f);
        }
    }

    /**
     * Matches on the comment's utk, so only the row showing that comment updates its follow badge.
     */
    @Subscribe(priority = 100, threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CommentFollowEvent commentFollowEvent) {
        if (commentFollowEvent != null && TextUtils.equals(commentFollowEvent.commentUtk, this.comment.mCommentUtk)) {
            this.followedBadge.setVisibility(commentFollowEvent.followed ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public final void onFontSizeChange() {
        if (this.fontSize == 0.0f) {
            this.fontSize = ScreenUtils.px2sp(this.contentView.getTextSize());
        }
        this.contentView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, FontScaleManager.adjustForLevel(this.fontSize));
    }

    /**
     * Redraws only when the event's id matches this comment and the helper reports it as not
     * saved; a saved comment's like display is left unchanged.
     */
    @Subscribe(priority = 100, threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CommentLikeEvent commentLikeEvent) {
        if (commentLikeEvent != null && TextUtils.equals(commentLikeEvent.commentId, this.presenter.getComment().id) && !this.presenter.isSaved()) {
            refreshLikeWith(false);
        }
    }
}
