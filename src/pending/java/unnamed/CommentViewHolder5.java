/*
 * Shows one comment in a list row with up to three of its replies, and sends clicks, long presses
 * and likes to a shared CommentInputHelper that opens reply input, popups and detail screens. The
 * constructor finds the views and attaches listeners once. bind() then fills them for each comment
 * and card, and inflates the reply block the first time a comment has replies. EventBus events for
 * added replies, like counts and follows update the bound comment. Font-size changes rescale the
 * text. The shared touch and click listeners read this holder back from each view's tag.
 */
package unnamed;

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
import com.wellatro.nightmode.widget.YdImageView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import com.wellatro.news.util.CustomizedToastUtil;
import com.wellatro.report.ReportProxy;
import com.wellatro.news.util.DensityUtil;

public class CommentViewHolder5 extends ThemedViewHolder implements FontScaleManager.FontSizeListener, LikeButtonController.LikeStateListener {
    /**
     * Taken from itemView. It supplies page ids and strings, and it is cast to Activity when a
     * detail screen is opened.
     */
    public final Context context;
    public final CommentInputHelper actionHandler;
    /**
     * Null until bind() runs. The listeners read it when a click arrives, so they act on whichever
     * comment was bound last.
     */
    public Comment comment;
    public Card card;

    /**
     * Stays null until a comment with replies is bound. It is then inflated from a ViewStub once
     * and reused for every later bind.
     */
    public View repliesView;
    /**
     * The three reply arrays are parallel: slot i of each belongs to reply i.
     */
    public TextView[] replyTexts;
    public YdNetworkImageView[] replyAvatars;
    public TextView[] replyAreas;

    public TextView moreRepliesText;

    public final YdRoundedImageView avatarView;
    public ImageView hotIcon;
    public final YdNetworkImageView verifiedIcon;
    public final TextView nicknameText;
    public final TextView timeText;
    public final TextView contentText;
    public final YdNetworkImageView gifImage;
    public final View likeView;
    public final TextWithRightLottieImageView thumbUpView;
    public final TextView thumbUpCountText;
    public final LikeButtonController thumbUpHelper;
    public int itemType = 113;


    public final View followedView;

    /**
     * Kept so that a reply block inflated after setHighlighted still gets the highlight
     * background.
     */
    public boolean highlighted;

    public YdImageView moreMenuButton;
    public TextView areaText;
    public TextView areaTag;

    public CommentWonderfulTopIcon wonderfulIcon;

    /**
     * Shared by the body, the gif and every reply view. It holds the last touch position that
     * long-press popups use.
     */
    public final CommentViewHolder5.CommentTouchListener touchListener = new CommentViewHolder5.CommentTouchListener();
    public final View.OnClickListener clickListener = new CommentViewHolder5.CommentClickListener();

    /**
     * Base body size in sp, read from the layout once. 0 means not yet captured. The shown size is
     * this value scaled by FontScaleManager.
     */
    @Dimension(unit = Dimension.DP)
    public float commentTextSize;
    /**
     * Base reply size in sp, captured from the reply views on first use and scaled the same way.
     */
    @Dimension(unit = Dimension.DP)
    public float replyTextSize;
    /**
     * Chooses what a click on the body, gif or like view does: with replies it opens the detail
     * screen, without replies it opens reply input.
     */
    public boolean hasReplies;

    public CommentViewHolder5(ViewGroup parent, Card card, CommentInputHelper actionHandler) {
        // Hands the row layout to the base class. itemView is used right after this, so the base
        // class must have set it by now.
        super(parent, R.layout.comment_item_view_v3);
        this.actionHandler = actionHandler;
        context = itemView.getContext();

        // Marks the whole row as a comment element for reporting.
        itemView.setTag(R.id.report_element_key, "comment");

        avatarView = itemView.findViewById(R.id.avatar);
        hotIcon = itemView.findViewById(R.id.ic_hot);
        avatarView.setTag("avatar");
        avatarView.setCircle(true);
        // Opens the author's profile and reports it. It uses action 910 and event showProfile when
        // the author's utk matches the signed-in account, and 913 and showProfileGuest otherwise.
        avatarView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (comment == null) {
                    return;
                }

                ProfileFeedActivityV2.launchActivity(v.getContext(), comment.mCommentUtk);

                int action = 913;
                String event = "showProfileGuest";
                if (TextUtils.equals(comment.mCommentUtk, AccountManager2.getInstance().getAccount().utk)) {
                    action = 910;
                    event = "showProfile";
                }

                // The page id comes from the context when it is a HipuBaseAppCompatActivity and
                // falls back to 34 otherwise.
                int originPageId = v.getContext() instanceof HipuBaseAppCompatActivity
                        ? ((PageEnumAware)v.getContext()).getPageEnumId()
                        : 34;

                ReportProxy.logEvent(AppContext.get(), event);
                new UserActionReporter.Builder(action)
                        .setPageEnumId(originPageId)
                        .report();
            }
        });

        verifiedIcon = itemView.findViewById(R.id.ic_verified);
        timeText = itemView.findViewById(R.id.time);

        nicknameText = itemView.findViewById(R.id.nickname);
        nicknameText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the avatar, the nickname does nothing for comments posted under a media
                // account name.
                if (comment == null || !TextUtils.isEmpty(comment.mediaAccoutName)) {
                    return;
                }

                ProfileFeedActivityV2.launchActivity(v.getContext(), comment.mCommentUtk);

                int action = 913;
                String event = "showProfileGuest";
                if (TextUtils.equals(comment.mCommentUtk, AccountManager2.getInstance().getAccount().utk)) {
                    action = 910;
                    event = "showProfile";
                }

                int originPageId = v.getContext() instanceof HipuBaseAppCompatActivity
                        ? ((PageEnumAware)v.getContext()).getPageEnumId()
                        : 34;

                ReportProxy.logEvent(AppContext.get(), event);
                new UserActionReporter.Builder(action)
                        .setPageEnumId(originPageId)
                        .report();
            }
        });
        likeView = itemView.findViewById(R.id.like);

        contentText = itemView.findViewById(R.id.comment);
        // The body and the gif carry this holder as their tag, so the shared listeners can reach
        // the bound comment.
        contentText.setTag(this);
        gifImage = itemView.findViewById(R.id.comment_gif);
        gifImage.setTag(this);

        this.card = card;

        contentText.setOnClickListener(clickListener);
        contentText.setOnTouchListener(touchListener);
        contentText.setOnLongClickListener(touchListener);
        gifImage.setOnClickListener(clickListener);
        gifImage.setOnTouchListener(touchListener);
        gifImage.setOnLongClickListener(touchListener);
        // The like view gets click handling only, no long press. Its tag is set in bind(), not
        // here.
        likeView.setOnClickListener(clickListener);


        thumbUpView = itemView.findViewById(R.id.like_layout);
        thumbUpCountText = thumbUpView.getTextView();
        // Wraps the lottie view and the count text. Like and share callbacks return through the
        // LikeStateListener methods below.
        thumbUpHelper = new LikeButtonController(thumbUpView, thumbUpView.getLottieAnimationView(), thumbUpCountText, true);
        thumbUpHelper.setStateListener(this);

        followedView = itemView.findViewById(R.id.text_user_followed);
        // Registers for font changes and applies the current scale at once. No comment is bound
        // yet, so only the base body size is captured and applied.
        FontScaleManager.addListener(this);
        onFontSizeChange();

        moreMenuButton = itemView.findViewById(R.id.comment_menu);
        moreMenuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Anchors the popup to the menu button and passes the bound comment and the card
                // id. The button is hidden for the user's own comments in bind().
                actionHandler.showCommentPopup(moreMenuButton, v.getHeight(), comment, CommentViewHolder5.this.card.id);
                int originPageId = v.getContext() instanceof PageEnumAware
                        ? ((PageEnumAware)v.getContext()).getPageEnumId()
                        : 34;
                new UserActionReporter.Builder(801)
                        .setPageEnumId(originPageId)
                        .setSource("comment_more")
                        .addParam("comment_id", comment.id)
                        .report();
            }
        });

        areaText = itemView.findViewById(R.id.area_text);
        areaTag = itemView.findViewById(R.id.comment_area);

        wonderfulIcon = itemView.findViewById(R.id.ic_wonderful_top);
    }

    /**
     * The author tag wins over the media logo. When neither flag is set, the compound drawables
     * are cleared so a recycled row keeps no stale icon.
     */
    public static void setNicknameDrawable(TextView nicknameText, Comment comment) {
        nicknameText.setGravity(Gravity.CENTER_VERTICAL);
        if (comment.showAuthorLogo) {
            nicknameText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.comment_author_tag_icon, 0);
        } else if (comment.showWemediaLogo) {
            nicknameText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.wemedia_logo_write_18dp, 0);
        } else {
            nicknameText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
    }

    /**
     * card and comment are stored before the null check. A null argument therefore clears the
     * reference but leaves the views showing the previous comment.
     */
    public void bind(Comment comment, Card card) {
        this.card = card;
        this.comment = comment;
        if (comment == null || card == null) {
            return;
        }

        hotIcon.setVisibility(comment.isHot ? View.VISIBLE : View.GONE);

        // The lifecycle owner is null when the context is not an AppCompatActivity.
        thumbUpHelper.bind(comment, card, getLifecycleOwner());
        // Holders are rebound as the list recycles them. The check keeps repeated binds from
        // registering twice, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        final String name;
        // A media account name, when present, is shown in place of the personal nickname.
        if (TextUtils.isEmpty((comment.mediaAccoutName))) {
            name = comment.nickname;
        } else {
            name = comment.mediaAccoutName;
        }

        //handle long text case
        if (!TextUtils.isEmpty(name)) {
            final String _name = StringTruncator.truncate(name, 20, true);

            nicknameText.setText(_name);
        } else {
            nicknameText.setText(" ");
        }

        // The date is formatted against the account's clock offset, so relative times follow the
        // server clock.
        timeText.setText(DateFormatter.format(comment.date, timeText.getContext(), AccountManager2.getInstance().diffTimeMillis));
        contentText.setText(comment.comment);
        // The body is hidden when its text is empty, so a comment with only a gif takes no text
        // space.
        contentText.setVisibility(TextUtils.isEmpty(comment.comment) ? View.GONE : View.VISIBLE);

        if (!TextUtils.isEmpty(this.comment.commentGif)) {
            gifImage.setVisibility(View.VISIBLE);
            // The gif loads asynchronously. The callback sets the URL on gifImage later, with
            // autoplay on.
            GifLoader.load(this.comment.commentGif, new GifLoader.GifLoadCallback() {
                @Override
                public void onGifLoaded(String uri, boolean glide450) {
                    gifImage.withImageUrl(uri).withAutoPlay(true).build();
                }
            });
        } else {
            gifImage.setVisibility(View.GONE);
        }

        // The verified icon replaces the author and media logos.
        if (comment.verified) {
            nicknameText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_auther_flower, 0);
        } else {
            setNicknameDrawable(nicknameText, comment);
        }

        avatarView.setImageUrl(comment.profileIcon, 4, true);
        verifiedIcon.setImageResource(ImageResources.getRankIconRes(comment.plusV));

        // Lets the shared click listener find this holder from the like view.
        likeView.setTag(this);
        //Binding comment reply(deal with comment reply)
        List<Comment> replies = comment.replies;
        if (replies != null && !replies.isEmpty()) {

            // A ViewStub can inflate only once, so the inflated block is kept and the stub is
            // never touched again.
            if (this.repliesView == null) {
                ViewStub viewStub = itemView.findViewById(R.id.comment_type1_replies);
                this.repliesView = viewStub.inflate();

                // Reapplies a highlight that was set before the block existed.
                setHighlighted(highlighted);

                replyTexts = new TextView[3];
                replyTexts[0] = repliesView.findViewById(R.id.text_reply_0);
                replyTexts[1] = repliesView.findViewById(R.id.text_reply_1);
                replyTexts[2] = repliesView.findViewById(R.id.text_reply_2);

                replyAvatars = new YdNetworkImageView[3];
                replyAvatars[0] = repliesView.findViewById(R.id.comment_gif_reply_one);
                replyAvatars[1] = repliesView.findViewById(R.id.comment_gif_reply_two);
                replyAvatars[2] = repliesView.findViewById(R.id.comment_gif_reply_three);

                replyAreas = new TextView[3];
                replyAreas[0] = repliesView.findViewById(R.id.comment_area_one);
                replyAreas[1] = repliesView.findViewById(R.id.comment_area_two);
                replyAreas[2] = repliesView.findViewById(R.id.comment_area_three);

                for (TextView textView : replyTexts) {
                    textView.setOnClickListener(clickListener);
                    textView.setOnTouchListener(touchListener);
                    textView.setOnLongClickListener(touchListener);
                    textView.setTag(this);
                }

                for (ImageView commentImage : replyAvatars) {
                    commentImage.setOnClickListener(clickListener);
                    commentImage.setOnTouchListener(touchListener);
                    commentImage.setOnLongClickListener(touchListener);
                    commentImage.setTag(this);
                }

                moreRepliesText = repliesView.findViewById(R.id.text_more_replies);
                moreRepliesText.setOnClickListener(clickListener);
                moreRepliesText.setOnTouchListener(touchListener);
                moreRepliesText.setTag(this);

                // The base reply size is read from the more-replies text's layout size, and only
                // if nothing has set it yet.
                if (replyTextSize == 0.0f) {
                    replyTextSize = DensityUtil.px2sp(moreRepliesText.getTextSize());
                }
            }
            this.repliesView.setVisibility(View.VISIBLE);
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) this.repliesView.getLayoutParams();
            // The margins are fixed at 54, 12 and 15 dp and reapplied on every bind.
            lp.setMargins(DensityUtil.dp2px(54), DensityUtil.dp2px(12), DensityUtil.dp2px(15), 0);
            this.repliesView.setLayoutParams(lp);


            TextView textView;
            int i = 0;
            // At most the first three replies are shown, and i ends at min(size, 3). With two
            // replies, i stops at 2 and slot 2 is hidden below.
            for (i = 0; i < comment.replies.size() && i < 3; i++) {
                Comment embeddedComment = comment.replies.get(i);

                textView = replyTexts[i];
                final YdNetworkImageView commentImage = replyAvatars[i];
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, FontScaleManager.adjustForLevel(replyTextSize));
                textView.setVisibility(View.VISIBLE);
                textView.setGravity(Gravity.CENTER_VERTICAL);
                // The reply line is built by CommentCache from the reply, its parent and the pixel
                // text size just set, so the size must be applied first.
                textView.setText(CommentCache.buildReplyText(embeddedComment, comment, textView.getTextSize()));
                // The reply is stored under R.id.comment. The default branches of both listeners
                // read it to target that reply.
                textView.setTag(R.id.comment, embeddedComment);
                commentImage.setTag(R.id.comment, embeddedComment);

                if (!TextUtils.isEmpty(embeddedComment.commentGif)) {
                    commentImage.setVisibility(View.VISIBLE);
                    GifLoader.load(embeddedComment.commentGif, new GifLoader.GifLoadCallback() {
                        @Override
                        public void onGifLoaded(String uri, boolean glide450) {
                            commentImage.withImageUrl(uri).build();
                        }
                    });
                } else {
                    commentImage.setVisibility(View.GONE);
                }
                if (TextUtils.isEmpty(embeddedComment.area)) {
                    replyAreas[i].setVisibility(View.GONE);
                } else {
                    replyAreas[i].setVisibility(View.VISIBLE);
                    replyAreas[i].setText(String.format(getResources().getString(R.string.comment_area_format), embeddedComment.area));
                }
            }

            // Hides the slots left over from a previous bind that had more replies.
            for (int j = i; j < 3; j++) {
                replyTexts[j].setVisibility(View.GONE);
                replyAvatars[j].setVisibility(View.GONE);
                replyAreas[j].setVisibility(View.GONE);
            }

            moreRepliesText.setTextSize(TypedValue.COMPLEX_UNIT_SP, FontScaleManager.adjustForLevel(replyTextSize));
            // With more than three replies, the link shows comment.commentCount, not
            // replies.size(), and the model is flagged with hasMore.
            if (comment.replies.size() > 3) {
                comment.hasMore = true;
                moreRepliesText.setVisibility(View.VISIBLE);
                moreRepliesText.setText(String.format(itemView.getResources().getString(R.string.view_comments_replies_num), comment.commentCount));
            } else {
                moreRepliesText.setVisibility(View.GONE);
                // Hides the text slots from i up to index 2. With i = 2 it hides slot 2 once and
                // stops. With i = 3 nothing runs.
                while (i++ <= 2)
                    replyTexts[i - 1].setVisibility(View.GONE);
            }

            hasReplies = true;
        } else {
            // The block is hidden, not removed, so a later bind with replies reuses it.
            if (repliesView != null) {
                repliesView.setVisibility(View.GONE);
            }
            hasReplies = false;
        }

        followedView.setVisibility(comment.mbIsFollowed ? View.VISIBLE : View.GONE);
        // The more menu is hidden for the user's own comments.
        moreMenuButton.setVisibility(comment.mine ? View.GONE : View.VISIBLE);
        wonderfulIcon.applyWonderfulLevel(comment.wonderful_type);

        if (TextUtils.isEmpty(this.comment.area)) {
            areaText.setVisibility(View.GONE);
            areaTag.setVisibility(View.GONE);
        } else {
            areaText.setVisibility(View.VISIBLE);
            areaTag.setVisibility(View.VISIBLE);
            areaText.setText(String.format(getResources().getString(R.string.comment_area_format), this.comment.area));
        }
        // The shared handler is given the card on every bind, so it holds the card from the most
        // recent bind.
        actionHandler.setCard(card);
    }

    /**
     * Setting true makes the reply background transparent. Setting false changes no background, it
     * only updates the stored flag.
     */
    public void setHighlighted(boolean highlighted) {
        this.highlighted = highlighted;
        if (highlighted && repliesView != null) {
            repliesView.setBackgroundColor(Color.TRANSPARENT);
        }
    }

    /**
     * Null unless the context is an AppCompatActivity. The like controller receives this value.
     */
    public final LifecycleOwner getLifecycleOwner() {
        return context instanceof AppCompatActivity ? (LifecycleOwner)context : null;
    }

    @Override
    public void onThumbUp() {
        String actionSrc = "";
        if (context instanceof HipuBasedCommentActivity) {
            actionSrc = ((HipuBasedCommentActivity) context).getActionSrc();
        }

        ReportProxy.reportActionEvent(AppContext.get(), "likeComment", actionSrc);
        int originPageId = context instanceof PageEnumAware ? ((PageEnumAware) context).getPageEnumId() : 0;
        EventLogger.reportBuiltEvent(902, originPageId,
                card, null,
                null, 0, null, 0,
                AccountManager.getInstance().from, CommonModule.getInstance().channelId);
    }

    @Override
    public boolean interceptBeforeThumbUp() {
        // Returning true cancels the like and shows the block prompt. It reads comment, so it
        // depends on a prior bind.
        if (CommentUtils.isThumbUpBlocked(comment.mCommentUtk)) {
            CustomizedToastUtil.showPrompt(CommentUtils.getThumbUpBlockedMessage(), false);
            return true;
        }
        return false;
    }

    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.MAIN, priority = 100)
    public void onEventMainThread(CommentAddedEvent event) {
        if (event == null) {
            return;
        }
        if (comment != null && TextUtils.equals(comment.id, event.getCommentId())) {
            // If the event carries another Comment object, its count and replies are copied into
            // the bound one. The reply list is refilled in place and keeps its identity. In both
            // cases the row is then rebound.
            if (event.getComment() != this.comment) {
                this.comment.commentCount = event.getCommentCount();
                if (this.comment.replies == null) {
                    this.comment.replies = new ArrayList<>();
                }
                this.comment.replies.clear();
                this.comment.replies.addAll(event.getComment().replies);
            }

            bind(comment, card);
        }
    }

    @Override
    public final void onFontSizeChange() {
        if (commentTextSize == 0.0F) {
            commentTextSize = DensityUtil.px2sp(contentText.getTextSize());
        }
        contentText.setTextSize(TypedValue.COMPLEX_UNIT_SP, FontScaleManager.adjustForLevel(commentTextSize));
        if (moreRepliesText != null) {
            moreRepliesText.setTextSize(TypedValue.COMPLEX_UNIT_SP, FontScaleManager.adjustForLevel(replyTextSize));
        }

        if (comment != null) {
            // Sets the body and reply texts again. Reply lines are rebuilt because buildReplyText
            // takes the new pixel size.
            contentText.setText(this.comment.comment);
            List<Comment> replies = this.comment.replies;
            if (replies != null && !replies.isEmpty()) {
                for (int i = 0; i < comment.replies.size() && i < 3; i++) {
                    TextView replyText = replyTexts[i];
                    // Captures the base reply size from the first reply view when bind() has not
                    // already done so.
                    if (replyTextSize == 0.0f) {
                        replyTextSize = DensityUtil.px2sp(replyText.getTextSize());
                    }
                    replyText.setTextSize(TypedValue.COMPLEX_UNIT_SP, FontScaleManager.adjustForLevel(replyTextSize));
                    replyText.setText(CommentCache.buildReplyText(comment.replies.get(i), comment, replyText.getTextSize()));
                }
            }
        }
    }

    @Override
    public void onShare() {
        int originPageId = context instanceof PageEnumAware ? ((PageEnumAware) context).getPageEnumId() : 0;
        EventLogger.reportBuiltEvent(927, originPageId,
                card, null,
                null, 0, null, 0,
                AccountManager.getInstance().from, CommonModule.getInstance().channelId);
    }

    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.MAIN, priority = 100)
    public void onEventMainThread(CommentLikeEvent event) {
        if (event == null) {
            return;
        }

        if (comment == null || card == null) {
            return;
        }

        if (!TextUtils.equals(comment.id, event.commentId)) {
            return;
        }

        comment.likeCount = event.likeCount;
        thumbUpHelper.bind(comment, card, getLifecycleOwner());
    }

    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.MAIN, priority = 100)
    public void onEventMainThread(CommentFollowEvent event) {
        if (event == null) {
            return;
        }

        if (!event.isValid()) {
            return;
        }

        if (comment == null || !TextUtils.equals(event.userId, comment.mCommentUtk)) {
            return;
        }

        followedView.setVisibility(event.followed ? View.VISIBLE : View.GONE);
    }

    /**
     * Records where the finger last touched. The popup offset is measured from that point.
     */
    public class CommentTouchListener implements View.OnLongClickListener, View.OnTouchListener {
        public int lastTouchY = -1;

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Returns false so the event still reaches the click and long-click handling.
            lastTouchY = (int) event.getY();
            return false;
        }

        @Override
        public boolean onLongClick(View v) {
            final int viewId = v.getId();
            CommentViewHolder5 holder = (CommentViewHolder5) v.getTag();
            switch (viewId) {
                case R.id.comment:
                case R.id.comment_gif:
                    // The popup offset is the view height minus the touch y: a 300 px view touched
                    // at y 100 gives 200. If no touch was recorded, lastTouchY is -1 and the
                    // offset is height + 1.
                    actionHandler.showEmojiPopup(v, v.getHeight() - lastTouchY, holder.comment, false, card.id);
                    break;
                default:
                    // Reply text views carry their reply under R.id.comment. The popup targets
                    // that reply and passes its mine flag.
                    Comment embeddedComment = (Comment) v.getTag(R.id.comment);
                    actionHandler.showEmojiPopup(v, v.getHeight() - lastTouchY, embeddedComment, embeddedComment.mine, card.id);
            }

            return true;
        }
    }

    /**
     * Sends row clicks by view id. The body, gif and like view share one branch, the more-replies
     * link opens the detail screen, and reply views open the detail screen focused on that reply.
     */
    public class CommentClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            final int viewId = v.getId();
            CommentViewHolder5 holder = (CommentViewHolder5) v.getTag();
            Comment hostComment = holder.comment;
            int pageId;
            switch (viewId) {
                case R.id.comment:

                case R.id.comment_gif:

                case R.id.like:

                    ReportProxy.reportActionEvent(AppContext.get(), "replyComment", "commentBtn");

                    // When the handler is enabled, it is given the card. Otherwise the click is
                    // reported as action 903 with the page id taken from the context.
                    if (actionHandler.isEnabled()) {
                        actionHandler.bindCard(card);
                    } else {
                        pageId = ((PageEnumAware) context).getPageEnumId();
                        EventLogger.reportCardEventWithAction(903, pageId,
                                card, "commentIcon", null);
                    }

                    // With no replies, reply input opens addressed to the author's nickname. With
                    // replies, the detail screen opens with the host comment as its target.
                    if (!holder.hasReplies) {
                        actionHandler.replyTo(hostComment, context.getString(R.string.reply_default_text_v2, hostComment.nickname),
                                "commentIcon", false);
                    } else {
                        actionHandler.openCommentDetail((Activity) context, hostComment, hostComment, card,
                                1);
                    }
                    break;
                case R.id.text_more_replies:
                    // Passes null as the target, so the detail screen opens without focusing a
                    // particular reply.
                    actionHandler.openCommentDetail((Activity) context, hostComment, null, card, 1);
                    break;
                default:
                    // This branch is reached by reply text views and reply gifs. Each carries its
                    // reply under R.id.comment, which becomes the detail target.
                    Comment embeddedComment = (Comment) v.getTag(R.id.comment);
                    ReportProxy.reportActionEvent(AppContext.get(), "replyComment", "dialog");
                    pageId = ((PageEnumAware) context).getPageEnumId();
                    EventLogger.reportBuiltEvent(903, pageId, card, "dialog", null, 0, null, 0,
                            AccountManager.getInstance().from, CommonModule.getInstance().channelId);
                    actionHandler.openCommentDetail((Activity) context, hostComment, embeddedComment, card, 1);
            }
        }
    }
}
