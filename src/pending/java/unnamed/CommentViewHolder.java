/*
 * Binds one Comment and its Card into a view_comment row. The constructor looks up the child views
 * once and wires the shared click, touch and long-click listeners; bindComment then fills the
 * views and sets the comment and card fields that every handler reads when it runs. Content, gif
 * and reply taps go to the CommentInputHelper, long presses open its emoji popup placed from the
 * last touch position, and avatar or nickname taps open a profile and log an action. After its
 * first bind the holder also takes EventBus events for replies, likes and follows, and it reacts
 * to font-scale changes.
 */
package unnamed;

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
import androidx.media.R;

import com.wellatro.customwidgets.imagetextview.TextWithRightLottieImageView;
import com.wellatro.news.data.Comment;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.image.YdRoundedImageView;
import com.wellatro.news.profile.ProfileFeedActivityV2;
import com.wellatro.news.ui.HipuBaseAppCompatActivity;
import com.wellatro.news.ui.comment.HipuBasedCommentActivity;
import com.wellatro.news.ui.comment.view.CommentWonderfulTopIcon;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import com.wellatro.news.util.CustomizedToastUtil;
import com.wellatro.report.ReportProxy;
import com.wellatro.news.util.ContextUtil;
import com.wellatro.news.util.DensityUtil;

/**
 * FontSizeListener lets onFontSizeChange run on scale changes, and LikeStateListener lets the
 * LikeButtonController report like and share taps and ask whether to stop a thumb-up.
 */
public class CommentViewHolder extends ThemedViewHolder implements FontScaleManager.FontSizeListener, LikeButtonController.LikeStateListener {

    /**
     * Receives every reply, detail-page and emoji-popup request; bindComment also hands it the
     * current card.
     */
    public final CommentInputHelper presenter;
    public final Context context;

    public final YdRoundedImageView avatarView;
    public final TextView timeView;

    public final TextView nicknameView;
    public final TextView contentView;
    public final YdNetworkImageView gifView;
    public final View replyButton;
    public final TextView infoView;
    public final View divider;
    public final TextWithRightLottieImageView likeView;
    public final LikeButtonController likeController;
    public final TextView likeTextView;
    /**
     * Stays null unless assigned from outside this class; onFontSizeChange skips it while it is
     * null.
     */
    public TextView secondaryTextView;

    /**
     * Both are replaced on every bindComment, even with null, and listeners read these fields when
     * they fire rather than values captured at bind time.
     */
    public Card card;
    public Comment comment;
    public CommentWonderfulTopIcon wonderfulIcon;

    /**
     * Sizes in dp before the font-scale level is applied; baseTextSize stays 0 until
     * onFontSizeChange first reads it from contentView, and 0 serves as the not-yet-measured
     * marker.
     */
    public @Dimension(unit = Dimension.DP) float baseTextSize, secondaryTextSize;
    public int viewType = 113;

    public CommentViewHolder(ViewGroup parent, Card card, CommentInputHelper presenter) {
        super(parent, R.layout.view_comment);
        this.presenter = presenter;
        context = itemView.getContext();

        itemView.setTag(R.id.report_nba, "comment");

        avatarView = (YdRoundedImageView) itemView.findViewById(R.id.avatar);
        avatarView.setTag("avatar");
        avatarView.setOval(true);
        avatarView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps before the first bind, or after a bind with a null comment, do nothing.
                if (comment == null) return;

                ProfileFeedActivityV2.launchActivity(v.getContext(), comment.mCommentUtk);

                // Uses the hosting activity's page id when the context is a
                // HipuBaseAppCompatActivity, otherwise the fixed value 34.
                int pageEnum = (v.getContext() instanceof HipuBaseAppCompatActivity) ?
                        ((PageEnumAware) v.getContext()).getPageEnumId() : 34;

                String action;
                int actionEnum = 913;
                // Opening one's own profile is reported as 910 with "showProfile", any other
                // commenter as 913 with "showProfileGuest"; TextUtils.equals also treats two null
                // utk values as equal.
                if (TextUtils.equals(comment.mCommentUtk, DataCacheManager.getInstance().getAccount().utk)) {
                    actionEnum = 910;
                    action = "showProfile";
                } else {
                    action = "showProfileGuest";
                }
                ReportProxy.logEvent(ContextUtil.getContext(), action);
                new UserActionReporter.Builder(actionEnum)
                        .setPageEnumId(pageEnum)
                        .submit();
            }
        });
        timeView = (TextView) itemView.findViewById(R.id.time);
        nicknameView = (TextView) itemView.findViewById(R.id.nickname);
        nicknameView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (comment == null) return;

                // media accounts have no profile page to open
                if (!TextUtils.isEmpty(comment.mediaAccoutName)) {
                    return;
                }
                ProfileFeedActivityV2.launchActivity(v.getContext(), comment.mCommentUtk);

                int pageEnum = (v.getContext() instanceof HipuBaseAppCompatActivity) ?
                        ((PageEnumAware) v.getContext()).getPageEnumId() : 34;

                String action;
                int actionEnum = 913;
                if (TextUtils.equals(comment.mCommentUtk, DataCacheManager.getInstance().getAccount().utk)) {
                    actionEnum = 910;
                    action = "showProfile";
                } else {
                    action = "showProfileGuest";
                }
                ReportProxy.logEvent(ContextUtil.getContext(), action);
                new UserActionReporter.Builder(actionEnum)
                        .setPageEnumId(pageEnum)
                        .submit();
            }
        });

        replyButton = itemView.findViewById(R.id.replyImg);
        infoView = (TextView) itemView.findViewById(R.id.comment_info);
        contentView = (TextView) itemView.findViewById(R.id.content);
        // The holder is stored as the view tag so the shared listeners can recover the row, and
        // through it the comment, that was tapped.
        contentView.setTag(this);
        gifView = (YdNetworkImageView) itemView.findViewById(R.id.gifView);
        gifView.setTag(this);

        this.card = card;
        contentView.setOnClickListener(clickListener);
        // The touch listener only records the finger's Y position; the long-click listener, the
        // same object, uses it to place the emoji popup.
        contentView.setOnTouchListener(touchListener);
        contentView.setOnLongClickListener(touchListener);

        gifView.setOnClickListener(clickListener);
        gifView.setOnTouchListener(touchListener);
        gifView.setOnLongClickListener(touchListener);

        replyButton.setOnClickListener(clickListener);
        likeView = (TextWithRightLottieImageView) itemView.findViewById(R.id.like);
        likeTextView = likeView.getTextView();
        // The controller drives the like animation and count text and reports back through this
        // holder, registered as its listener on the next line.
        likeController = new LikeButtonController(likeView, likeView.getLottieAnimationView(), likeTextView, true);
        likeController.setListener(this);
        divider = itemView.findViewById(R.id.firstCommentDivider);
        // Registers for font-scale changes and applies the current level at once; this needs
        // contentView assigned above, because onFontSizeChange reads its text size.
        FontScaleManager.addListener(this);
        onFontSizeChange();

        wonderfulIcon = itemView.findViewById(R.id.wonderful_icon);
    }

    /**
     * The fields are stored before the null check, so a null argument still clears the old
     * binding, while the views keep whatever they last showed.
     */
    public void bindComment(Comment comment, Card card, int index) {
        this.card = card;
        this.comment = comment;
        if (comment == null || card == null) {
            return;
        }

        likeController.bind(this.comment, this.card, getLifecycleOwner());

        // Registration happens on the first bind with a non-null comment and card; the
        // isRegistered check avoids the exception EventBus throws when the same subscriber
        // registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // A media account name takes priority over the nickname, and the chosen name goes through
        // StringTruncator with a limit of 20.
        String name = TextUtils.isEmpty(comment.mediaAccoutName) ? comment.nickname : comment.mediaAccoutName;
        if (!TextUtils.isEmpty(name)) {
            name = StringTruncator.truncate(name, 20, true);
            nicknameView.setText(name);
        } else {
            // A single space replaces an empty name, so a reused row never keeps the previous
            // comment's nickname.
            nicknameView.setText(" ");
        }

        // The timestamp is formatted with the time offset cached in DataCacheManager.
        timeView.setText(DateFormatter.formatTime(comment.date, timeView.getContext(), DataCacheManager.getInstance().timeOffset));
        contentView.setText(this.comment.comment);
        // The text is set even when it is empty and the view is then hidden, so a gif-only comment
        // shows just its image.
        contentView.setVisibility(TextUtils.isEmpty(comment.comment) ? View.GONE : View.VISIBLE);

        // The gif loads asynchronously; the callback builds an animated image from the url it
        // returns and ignores the showStatic flag.
        if (!TextUtils.isEmpty(this.comment.commentGif)) {
            gifView.setVisibility(View.VISIBLE);
            GifLoader.load(this.comment.commentGif, new GifLoader.GifLoadCallback() {
                @Override
                public void onGifReady(String url, boolean showStatic) {
                    gifView.withImageUrl(url).withAnimation(true).build();
                }
            });
        } else {
            gifView.setVisibility(View.GONE);
        }

        // A verified commenter always gets the VIP badge; otherwise applyAuthorIcon chooses
        // between the author badge, the wemedia badge and none.
        if (comment.verified) {
            nicknameView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_vip, 0);
        } else {
            applyAuthorIcon(nicknameView, this.comment);
        }
        avatarView.setImageUrl(comment.profileIcon, 4, true);
        // The reply button gets its holder tag only here, so CommentClickListener's cast of that
        // tag depends on an earlier bind.
        replyButton.setTag(this);

        // Only the row bound with index 0 shows the divider.
        divider.setVisibility(index == 0 ? View.VISIBLE : View.GONE);

        wonderfulIcon.applyWonderfulLevel(comment.wonderful_type);
        // An empty area falls back to a fixed placeholder string before being placed into the area
        // format string.
        String area = TextUtils.isEmpty(this.comment.area) ? "未知" : this.comment.area;
        infoView.setText(String.format(getResources().getString(R.string.area), area));

        presenter.setCard(card);
    }

    public final View.OnClickListener clickListener = new CommentClickListener();

    /**
     * Shared by the content, gif and reply views; the row comes from the clicked view's tag, while
     * presenter, context and card come from the enclosing holder.
     */
    public class CommentClickListener implements View.OnClickListener {
        public CommentClickListener() {
        }

        @Override
        public void onClick(View v) {
            int id = v.getId();
            final CommentViewHolder holder = (CommentViewHolder) v.getTag();
            final Comment comment = holder.comment;

            switch (id) {
                // A reply_info view opens the detail page for this comment with no target reply.
                case R.id.reply_info:
                    presenter.openCommentDetail((Activity) context, comment, null, card, 1);
                    break;
                case R.id.content:
                case R.id.gifView:
                case R.id.replyImg: {
                    ReportProxy.reportActionEvent(ContextUtil.getContext(), "replyComment",
                            "commentBtn");
                    // An enabled input helper is bound to the card; otherwise only action 903 with
                    // source "commentIcon" is logged.
                    if (presenter.isEnabled()) {
                        presenter.bindCard(card);
                    } else {
                        EventLogger.reportSimpleAction(903, 6048, card, "commentIcon", null);
                    }

                    // A highlighted row opens the detail page targeting its own comment; otherwise
                    // a reply starts with a prompt built from the replyFormat string and the
                    // commenter's nickname.
                    if (holder.highlighted) {
                        presenter.openCommentDetail((Activity) context, comment, comment, card, 1);
                    } else {
                        presenter.replyTo(comment, context.getString(R.string.replyFormat, comment.nickname), "commentIcon", false);
                    }
                    break;
                }
                // Any other view carries its target comment under the R.id.content tag key, and
                // the detail page opens on that reply after the "dialog" source is logged.
                default:
                    final Comment candidate = (Comment) v.getTag(R.id.content);
                    ReportProxy.reportActionEvent(ContextUtil.getContext(), "replyComment",
                            "dialog");
                    EventLogger.reportAction(903, 6048, card, "dialog", null, 0, null, 0, CommonModule.getInstance().groupId, CommonModule.getInstance().groupFromId);
                    presenter.openCommentDetail((Activity) context, comment, candidate, card, 1);
                    break;

            }
        }
    }

    public final TouchAndLongClickListener touchListener = new TouchAndLongClickListener();

    public class TouchAndLongClickListener implements View.OnLongClickListener,
            View.OnTouchListener {
        /**
         * Stays -1 until the first touch, so a long press with no recorded touch on a 300px view
         * gives an offset of 301.
         */
        public int lastTouchY = -1;

        public TouchAndLongClickListener() {
        }

        @Override
        public boolean onLongClick(View v) {
            final int id = v.getId();
            final CommentViewHolder holder = (CommentViewHolder) v.getTag();
            if (id != R.id.content && id != R.id.gifView) {
                Comment comment;
                comment = (Comment) v.getTag(R.id.content);

                // The offset is the distance from the touch point to the view's bottom: a
                // 300px-tall view pressed at y=120 gives 180.
                presenter.showEmojiPopup(v, v.getHeight() - lastTouchY, comment,
                        comment.mine, CommentViewHolder.this.card.id);
            } else {
                // Content and gif long presses pass the bound comment with false for the mine
                // flag.
                presenter.showEmojiPopup(v, v.getHeight() - lastTouchY,
                        holder.comment, false,
                        CommentViewHolder.this.card.id);
            }

            // Returning true consumes the long press, so no click fires when the finger lifts.
            return true;
        }

        @Override
        public boolean onTouch(View v, MotionEvent e) {
            lastTouchY = (int) e.getY();
            // Returning false leaves the event to the view's normal click and long-click handling.
            return false;
        }

    }

    /**
     * Sets one right-hand badge, with the author logo taking priority over the wemedia logo;
     * clearing every drawable in the last branch removes a badge left from an earlier bind.
     */
    public static void applyAuthorIcon(TextView nicknameView, Comment comment) {
        nicknameView.setGravity(Gravity.CENTER_VERTICAL);
        if (comment.showAuthorLogo) {
            nicknameView.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.comment_channel_flag,
                    0);
        } else if (comment.showWemediaLogo) {
            nicknameView.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.wemedia_v_icon,
                    0);
        } else {
            nicknameView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
    }

    /**
     * Returns null when the context is not an AppCompatActivity, and that null is what
     * likeController.bind then receives.
     */
    public final LifecycleOwner getLifecycleOwner() {
        if (context instanceof AppCompatActivity) {
            return ((AppCompatActivity) context);
        }
        return null;
    }

    /**
     * Uses the comment activity's action source when hosted in a HipuBasedCommentActivity, else an
     * empty source, and then logs action 902 for the card.
     */
    @Override
    public void onLikeClicked() {
        String actionSrc = "";
        if (context instanceof HipuBasedCommentActivity) {
            actionSrc = ((HipuBasedCommentActivity) context).getActionSrc();
        }
        ReportProxy.reportActionEvent(ContextUtil.getContext(), "likeComment",
                actionSrc);

        EventLogger.reportAction(902, 6048, card, null,
                null, 0, null, 0, CommonModule.getInstance().groupId, CommonModule.getInstance().groupFromId);

    }

    /**
     * Returns true after showing the restriction prompt when CommentUtils restricts the
     * commenter's utk, and false otherwise.
     */
    @Override
    public boolean interceptBeforeThumbUp() {
        if (CommentUtils.isRestricted(comment.mCommentUtk)) {
            CustomizedToastUtil.showPrompt(CommentUtils.getRestrictionTip(), false);
            return true;
        }
        return false;
    }

    /**
     * Decides in CommentClickListener whether a tap opens the detail page or starts a reply;
     * nothing in this class sets it.
     */
    public boolean highlighted;

    /**
     * Events are matched by comment id, so replies added to other comments are ignored.
     */
    @Subscribe(priority = 100, threadMode = ThreadMode.MAIN)
    public void onEventMainThread(final CommentAddedEvent event) {
        if (event == null) return;
        if (this.comment == null || !TextUtils.equals(this.comment.id, event.getCommentId())) {
            return;
        }
        // When the event carries a different Comment object, its reply count and replies are
        // copied into the bound comment, replacing the list contents in place. The rebind always
        // passes index 0, so the divider becomes visible.
        if (event.getComment() != comment) {
            this.comment.commentCount = event.getCommentCount();
            if (this.comment.replies == null) {
                this.comment.replies = new ArrayList<>();
            }
            this.comment.replies.clear();
            this.comment.replies.addAll(event.getComment().replies);
        }
        bindComment(this.comment, card, 0);
    }

    @Override
    public final void onFontSizeChange() {
        // The base is measured only once, so each later call scales from that first size and not
        // from the size the previous call set.
        if (baseTextSize == 0f) {
            baseTextSize = DensityUtil.px2dp(contentView.getTextSize());
        }
        contentView.setTextSize(TypedValue.COMPLEX_UNIT_DIP,
                FontScaleManager.adjustForLevel(baseTextSize));
        // The secondary view is scaled from secondaryTextSize only when a view has been assigned.
        if (secondaryTextView != null) {
            secondaryTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, FontScaleManager.adjustForLevel(secondaryTextSize));
        }
        // The text is set again only when a comment is bound.
        if (comment != null) {
            contentView.setText(comment.comment);
        }
    }

    /**
     * Logs action 927 for the card.
     */
    @Override
    public void onShareClicked() {
        EventLogger.reportAction(927, 6048, card, null,
                null, 0, null, 0, CommonModule.getInstance().groupId, CommonModule.getInstance().groupFromId);
    }

    @Subscribe(priority = 100, threadMode = ThreadMode.MAIN)
    public void onEventMainThread(final CommentLikeEvent event) {
        if (event == null) return;
        if (comment == null || card == null) {
            return;
        }
        // Only likes for this comment's id update the count, and the controller is rebound so it
        // shows the new likeCount.
        if (!TextUtils.equals(comment.id, event.commentId)) {
            return;
        }
        comment.likeCount = event.likeCount;
        this.likeController.bind(this.comment, this.card, getLifecycleOwner());
    }

    /**
     * After the isValid check, an event for this commenter's utk shows the divider when followed
     * is true and hides it otherwise.
     */
    @Subscribe(priority = 100, threadMode = ThreadMode.MAIN)
    public void onEventMainThread(final CommentFollowEvent event) {
        if (event == null) return;
        if (!event.isValid()) return;
        if (comment != null && TextUtils.equals(event.utk, comment.mCommentUtk)) {
            this.divider.setVisibility(event.followed ? View.VISIBLE : View.GONE);
        }
    }

}
