/*
 * Base for joke-card list items. It binds a JokeCard subtype's summary, tags, user-generated
 * author row, review state, top comment and like and thumb controls onto views looked up by id,
 * and routes user actions to a CardActionHelper. The bind*Views methods find the optional widgets
 * and must run before the matching data binders, which check their views with allNonNull and do
 * nothing when any is missing. The view registers with EventBus in setItemData and unregisters on
 * detach, updating follow and comment-thumb state from events. Actions on a user-generated card
 * that is under review or failed review are blocked with a toast.
 */
package com.wellatro.news.ui.newslist.cardWidgets;

import android.content.Context;
import androidx.annotation.Dimension;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.wellatro.customwidgets.textview.ExpandableTextView;
import com.jalrelia.wellatro.ui.newslist.cardWidgets.ShortArticleCardView;
import com.wellatro.news.R;
import com.wellatro.news.image.YdRoundedImageView;
import com.wellatro.news.ui.newslist.newstructure.ugc.presentation.UGCActivity;
import com.wellatro.nightmode.widget.YdRelativeLayout;
import com.wellatro.nightmode.widget.YdTextView;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.CardActionHelper;
import unnamed.CardItem;
import unnamed.CommentEvent;
import unnamed.CommentFormatter;
import unnamed.CommentInfo;
import unnamed.CommentRequest;
import unnamed.CommonUtil;
import unnamed.DensityUtil;
import unnamed.FollowEvent;
import unnamed.FollowManager;
import unnamed.FontSizeUtil;
import com.wellatro.news.ui.newslist.data.JokeCard;
import unnamed.LikeAction;
import unnamed.LikeRequest;
import unnamed.NightModeManager;
import unnamed.RefreshEvent;
import unnamed.ThemeManager2;
import unnamed.ThumbUpUtil;
import unnamed.ThumbUpViewUtil;
import unnamed.ToastUtil;
import com.wellatro.news.ui.newslist.data.UgcJokeCard;
import unnamed.ActionTracker;

/**
 * Abstract joke card view.
 */
@NBSInstrumented
public abstract class AbstractJokeCardView<T extends JokeCard> extends ShortArticleCardView implements FontSizeUtil.FontSizeListener {
    /**
     * Cleared to false whenever new item data is set through setItemData.
     */
    private AtomicBoolean itemReady = new AtomicBoolean(false);
    /**
     * Card currently bound; null until the first setItemData or setItemDataWithJokeCard, and the
     * click and event handlers dereference it.
     */
    protected T jokeCard = null;
    protected int cardPosition = 0;
    private CommentRequest commentRequest;
    protected ExpandableTextView summaryView;
    /**
     * A tap on the summary text opens the card like a plain card click; each expand or collapse
     * sends a tracker event with one action code for expanding and another for collapsing.
     */
    protected ExpandableTextView.ExtListener summaryListener = new ExpandableTextView.ExtListener() {
        @Override
        public void onTextClicked() {
            onCardClick(false);
        }

        @Override
        public void onExpandChanged(boolean isExpanded) {
            int action = isExpanded ? 3183 : 3184;
            new ActionTracker.Builder(action).page(17)
                    .card(41)
                    .docId(jokeCard.docId)
                    .impId(jokeCard.impId)
                    .channelId(jokeCard.channelId)
                    .logMeta(jokeCard.logMeta)
                    .addParam("display_scope", jokeCard.displayScope)
                    .send();
        }
    };
    protected YdRelativeLayout summaryLayout;
    protected LayoutInflater inflater;
    protected ViewGroup tagContainer;
    private Space topSpace;
    private YdTextView userFollowButton;
    protected YdRoundedImageView ugcAvatar;
    protected TextView ugcUserName;
    protected TextView ugcText;
    protected ImageView ugcSelectImage;
    protected ConstraintLayout ugcLayout;
    private TextView reviewStateView;
    protected RelativeLayout topCommentLayout;
    protected ImageView topCommentTag;
    protected TextView topCommentText;
    protected TextView topCommentThumbUp;
    protected CommentInfo commentInfo;
    protected CardActionHelper actionHelper;
    protected ImageView hotFlag;
    private TextView likeCountView;
    private FrameLayout shareButton;
    private LikeRequest likeRequest;
    /**
     * Unscaled summary text size in dp, captured on the first onFontSizeChange; zero means not yet
     * captured.
     */
    @Dimension(unit = Dimension.DP)
    private float baseSummaryTextSize;
    @Dimension(unit = Dimension.DP)
    private float baseCommentTextSize;

    /**
     * Lets both bindSummaryViews and bindTopCommentViews request registration while FontSizeUtil
     * is registered only once.
     */
    private boolean fontListenerRegistered;

    public AbstractJokeCardView(String channelId, Context context) {
        super(channelId, context);
        this.context = context;
    }

    public AbstractJokeCardView(String channelId, Context context, AttributeSet attrs) {
        super(channelId, context, attrs);
        this.context = context;
    }

    public AbstractJokeCardView(String channelId, Context context, AttributeSet attrs, int defStyle) {
        super(channelId, context, attrs, defStyle);
        this.context = context;
    }

    @Override
    public void setItemData(CardItem data, int position, boolean onlyDelta, int extra) {
        jokeCard = (T) data.card;
        itemReady.set(false);
        // EventBus throws if a subscriber registers twice, so rebinding the same view checks
        // first.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        super.setItemData(data, position, onlyDelta, extra);
    }

    public void setActionHelper(CardActionHelper helper) {
        actionHelper = helper;
    }

    /**
     * Binds a card without a CardItem by setting the inherited position, card and display fields
     * directly, clearing the cached item, then running prepareItem and showItemData.
     */
    public void setItemDataWithJokeCard(T jokeCard, int position) {
        this.position = position;
        onlyDelta = false;
        cachedItem = null;

        this.jokeCard = jokeCard;
        card = this.jokeCard;
        displayType = this.jokeCard.displayType;
        prepareItem();
        showItemData();
    }

    @Override
    protected void initWidgets() {
        super.initWidgets();
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        int i = v.getId();
        // While cards are selectable, taps on the summary text do nothing, but taps on the
        // surrounding summary layout still open the card.
        if (jokeCard.isSelectMode() && i == R.id.summary) {
            // summary clicks are ignored while cards can be selected
        } else {
            if (i == R.id.summary_layout || i == R.id.summary || i == R.id.top_comment_dialog) {
                onCardClick(false);
            } else {
                super.onClick(v);
            }
        }

        NBSEventTraceEngine.onClickEventExit();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Unregisters from EventBus so a detached view stops receiving follow and comment events,
        // then cancels any outstanding comment or like request.
        super.onDetachedFromWindow();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

        if (commentRequest != null) {
            commentRequest.cancel();
        }

        if (likeRequest != null) {
            likeRequest.cancel();
        }
    }

    /**
     * Opens the detail page and reports the click; isComment is not consulted here.
     */
    protected void onCardClick(boolean isComment) {
        if (actionHelper != null) {
            actionHelper.openDetail(jokeCard);
            actionHelper.reportCardClick(jokeCard);
        }
    }

    protected void bindLikeShareViews() {
        likeCountView = (TextView) findViewById(R.id.txtLikeCount);
        shareButton = (FrameLayout) findViewById(R.id.btnShare);
    }

    protected void bindUgcViews() {
        // topSpace is looked up in every case, while the other UGC views are looked up inside
        // ugcLayout and only when that field is already set.
        topSpace = (Space) findViewById(R.id.top_space);
        if (allNonNull(ugcLayout)) {
            ugcAvatar = (YdRoundedImageView) ugcLayout.findViewById(R.id.ugc_round_view);
            ugcUserName = (TextView) ugcLayout.findViewById(R.id.ugc_user_name);
            ugcText = (TextView) ugcLayout.findViewById(R.id.ugc_text);
            ugcSelectImage = (ImageView) ugcLayout.findViewById(R.id.ugc_img_select);
            userFollowButton = (YdTextView) ugcLayout.findViewById(R.id.user_follow);
            reviewStateView = (TextView) ugcLayout.findViewById(R.id.ugc_state_tag);
        }
    }

    protected void bindSummaryViews() {
        if (allNonNull(summaryLayout)) {
            summaryView = (ExpandableTextView) findViewById(R.id.summary);
            summaryView.setExtListener(summaryListener);
            hotFlag = (ImageView) findViewById(R.id.hotFlag);
            summaryLayout.setOnClickListener(this);
            // Registers for font changes, then applies the current scale immediately so the first
            // display already uses it.
            registerFontListener();
            onFontSizeChange();
        }
    }

    protected void bindTopCommentViews() {
        if (allNonNull(topCommentLayout)) {
            View.OnClickListener topCommentThumbUpListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSEventTraceEngine.onClickEventEnter(v, this);
                    onTopCommentThumbUp(v);
                    NBSEventTraceEngine.onClickEventExit();
                }
            };
            View.OnClickListener commentListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSEventTraceEngine.onClickEventEnter(v, this);
                    onCardClick(true);
                    NBSEventTraceEngine.onClickEventExit();
                }
            };
            topCommentText = (TextView) findViewById(R.id.top_comment_text);
            topCommentTag = (ImageView) findViewById(R.id.top_comment_tag);
            topCommentThumbUp = (TextView) findViewById(R.id.top_comment_thumb_up);
            // The thumb icon likes the top comment, while tapping the comment text opens the card
            // with isComment true.
            topCommentThumbUp.setOnClickListener(topCommentThumbUpListener);
            topCommentText.setOnClickListener(commentListener);
            registerFontListener();
            onFontSizeChange();
        }
    }

    private void registerFontListener() {
        if (!fontListenerRegistered) {
            fontListenerRegistered = true;
            FontSizeUtil.register(this);
        }
    }

    protected void bindSummary() {
        if (allNonNull(hotFlag, summaryView, jokeCard)) {
            // Bit value 2 takes precedence over 4: with tagFlags 6 the hot icon shows; with 4
            // alone the recommend icon shows; with neither the flag is hidden.
            if ((jokeCard.tagFlags & 2) == 2) {
                hotFlag.setImageResource(R.drawable.joke_tag_hot);
                hotFlag.setVisibility(View.VISIBLE);
            } else if ((jokeCard.tagFlags & 4) == 4) {
                hotFlag.setImageResource(R.drawable.tag_recommend_small);
                hotFlag.setVisibility(View.VISIBLE);
            } else {
                hotFlag.setVisibility(View.GONE);
            }

            // The subscription state only affects the title color applied below.
            boolean isSubscribed = FollowManager.getInstance().isSubscribed(jokeCard.docId);
            String summary = jokeCard.summary;
            int length = summary.length();
            // Exactly one trailing newline is removed: "abc\n" becomes "abc", "abc\n\n" becomes
            // "abc\n"; the length check keeps an empty summary from indexing at -1.
            if (length > 0 && summary.charAt(length - 1) == '\n') {
                summary = summary.substring(0, length - 1);
            }
            // When the displayed text already matches, setText is skipped, so rebinding the same
            // card leaves the view untouched.
            if (!TextUtils.equals(summaryView.getText().toString(), summary)) {
                summaryView.setText(summary, true);
            }
            setTitleColor(summaryView, isSubscribed);
        }
    }

    protected void bindUgcCard() {
        if (allNonNull(ugcLayout, ugcAvatar, ugcText, ugcUserName, jokeCard)) {
            // Only user-generated cards show the author row; any other card hides it and shows
            // topSpace instead.
            if (jokeCard instanceof UgcJokeCard) {
                UgcJokeCard ugcJokeCard = (UgcJokeCard) jokeCard;
                ugcLayout.setVisibility(View.VISIBLE);
                ugcAvatar.setOval(true);
                ugcAvatar.setImageUrl(ugcJokeCard.author.avatarUrl, 0, false, true);
                ugcAvatar.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NBSEventTraceEngine.onClickEventEnter(v, this);
                        if (actionHelper != null) {
                            actionHelper.openProfile(jokeCard);
                        }

                        NBSEventTraceEngine.onClickEventExit();
                    }
                });
                ugcText.setText(CommonUtil.formatDate(jokeCard.date, context, FollowManager.getInstance().currentTime));
                ugcUserName.setText(ugcJokeCard.author.name);
                ugcUserName.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NBSEventTraceEngine.onClickEventEnter(v, this);
                        if (actionHelper != null) {
                            actionHelper.openProfile(jokeCard);
                        }

                        NBSEventTraceEngine.onClickEventExit();
                    }
                });
                // Inside UGCActivity the row offers a selection checkbox and no follow button;
                // elsewhere the follow button appears only when the helper allows following this
                // card.
                if (context instanceof UGCActivity) {
                    if (ugcSelectImage != null) {
                        ugcSelectImage.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                NBSEventTraceEngine.onClickEventEnter(v, this);
                                // The selection is flipped on the card itself, then a RefreshEvent
                                // is posted so other listeners recount, and the icon is redrawn.
                                jokeCard.setSelected(!jokeCard.isSelected());
                                EventBus.getDefault().post(new RefreshEvent());
                                setCheckIcon(ugcSelectImage, jokeCard.isSelected());
                                NBSEventTraceEngine.onClickEventExit();
                            }
                        });
                        if (jokeCard.isSelectMode()) {
                            ugcSelectImage.setVisibility(View.VISIBLE);
                            setCheckIcon(ugcSelectImage, jokeCard.isSelected());
                        } else {
                            ugcSelectImage.setVisibility(View.GONE);
                        }
                    }
                    if (userFollowButton != null) {
                        userFollowButton.setVisibility(View.GONE);
                    }
                } else {
                    if (ugcSelectImage != null) {
                        ugcSelectImage.setVisibility(View.GONE);
                    }
                    if (userFollowButton != null) {
                        if (actionHelper != null && actionHelper.canFollow(jokeCard)) {
                            userFollowButton.setVisibility(View.VISIBLE);
                            userFollowButton.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    NBSEventTraceEngine.onClickEventEnter(v, this);
                                    if (actionHelper != null) {
                                        actionHelper.follow(jokeCard);
                                    }
                                    NBSEventTraceEngine.onClickEventExit();
                                }
                            });
                        } else {
                            userFollowButton.setVisibility(View.GONE);
                        }
                    }
                }
                // Relies on bindUgcViews having set topSpace, which is used here without a null
                // check.
                topSpace.setVisibility(View.GONE);
                bindReviewState();
            } else {
                ugcLayout.setVisibility(View.GONE);
                topSpace.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Approved cards show like and share; all others hide them and show a review tag styled for
     * night or day mode that says either failed or under review. It needs bindLikeShareViews and
     * bindUgcViews to have run, since those views are used unchecked.
     */
    private void bindReviewState() {
        if (jokeCard instanceof UgcJokeCard) {
            UgcJokeCard ugcJokeCard = (UgcJokeCard) jokeCard;
            if (ugcJokeCard.isApproved()) {
                reviewStateView.setVisibility(View.GONE);
                likeCountView.setVisibility(View.VISIBLE);
                shareButton.setVisibility(View.VISIBLE);
            } else {
                reviewStateView.setVisibility(View.VISIBLE);
                likeCountView.setVisibility(View.GONE);
                shareButton.setVisibility(View.GONE);
                reviewStateView.setBackgroundResource(NightModeManager.getInstance().isNightMode() ? R.drawable.ugc_review_fail_bg_nt : R.drawable.ugc_review_fail_bg);
                reviewStateView.setTextColor(NightModeManager.getInstance().isNightMode() ? getResources().getColor(R.color.gray_first_nt) : getResources().getColor(R.color.gray_first));
                if (ugcJokeCard.isReviewFailed()) {
                    reviewStateView.setText(getResources().getString(R.string.ugc_review_fail));
                } else {
                    reviewStateView.setText(getResources().getString(R.string.ugc_under_review));
                }
            }
        }
    }

    protected void setCheckIcon(ImageView imageView, boolean isChecked) {
        if (allNonNull(imageView)) {
            // The checked icon comes from the current theme; the unchecked icon is fixed.
            imageView.setImageDrawable(getResources().getDrawable(isChecked ? ThemeManager2.getInstance().getCheckedDrawable() : R.drawable.check));
        }
    }

    protected void setFollowState(TextView followButton, boolean isFollowed) {
        if (allNonNull(followButton)) {
            // A followed button is disabled so it cannot be tapped again; the unfollowed state
            // re-enables it with a theme background.
            if (isFollowed) {
                followButton.setText(getResources().getString(R.string.followed));
                followButton.setTextColor(getResources().getColor(R.color.subscribed_text_color));
                followButton.setBackgroundResource(R.drawable.shape_stroke2_radius12_subscribed_text_color);
                followButton.setEnabled(false);
            } else {
                followButton.setText(getResources().getString(R.string.un_follow));
                followButton.setTextColor(getResources().getColor(R.color.unsubscribe_text_color));
                followButton.setBackgroundResource(ThemeManager2.getInstance().getFollowButtonBackground());
                followButton.setEnabled(true);
            }
        }
    }

    /**
     * Reuses existing tag views, inflates more only when needed, and hides leftovers. With 3
     * children and 2 tags, children 0 and 1 are reused and child 2 is hidden; with 1 child and 3
     * tags, child 0 is reused and two are inflated. Only newly inflated views get clickListener;
     * reused ones keep the listener they already had.
     */
    protected void bindTags(View.OnClickListener clickListener) {
        if (allNonNull(tagContainer, jokeCard)) {
            List<String> tags = jokeCard.tags;
            if (tags != null && tags.size() > 0) {
                int childCount = tagContainer.getChildCount();
                int childIndex = 0;
                for (int i = 0; i < tags.size(); i++) {
                    TextView child;

                    if (i < tagContainer.getChildCount()) {
                        child = (TextView) tagContainer.getChildAt(childIndex++);
                        child.setVisibility(View.VISIBLE);
                    } else {
                        if (inflater == null) {
                            inflater = LayoutInflater.from(getContext());
                        }

                        child = (TextView) inflater.inflate(R.layout.card_joke_tag_item, tagContainer, false);
                        child.setOnClickListener(clickListener);
                        tagContainer.addView(child);
                    }
                    child.setText(tags.get(i));
                }
                if (tags.size() < childCount) {
                    for (int i = childIndex; i < childCount; i++) {
                        ((TextView) tagContainer.getChildAt(i)).setVisibility(View.GONE);
                    }
                }

                tagContainer.setVisibility(View.VISIBLE);
            } else {
                tagContainer.setVisibility(View.GONE);
            }
        }
    }

    protected void bindCommentInfo() {
        // The top comment comes from the helper; when it returns null the whole top-comment block
        // is hidden.
        if (allNonNull(topCommentText, topCommentLayout, jokeCard) && actionHelper != null) {
            commentInfo = actionHelper.getTopComment(jokeCard);
            if (commentInfo != null) {
                topCommentLayout.setVisibility(View.VISIBLE);
                // Formatted with the view's current pixel text size, so font scaling must already
                // have been applied.
                topCommentText.setText(CommentFormatter.format(commentInfo, topCommentText.getTextSize()));
                boolean isUp = ThumbUpUtil.isThumbedUp(jokeCard.docId, commentInfo.commentId);
                bindThumbUp(isUp, commentInfo.likeCount);
            } else {
                topCommentLayout.setVisibility(View.GONE);
            }
        }
    }

    protected void bindThumbUp(boolean isUp, int thumbUpCount) {
        if (allNonNull(topCommentThumbUp)) {
            // The same drawable is passed for each highlighted pair and each plain pair.
            setThumbState(topCommentThumbUp, isUp, thumbUpCount, R.drawable.joke_thumb_up_small_hl, R.drawable.joke_thumb_up_small_hl, R.drawable.joke_thumb_up_small, R.drawable.joke_thumb_up_small);
        }
    }

    /**
     * True only for a non-null array with no null element; a call with zero arguments also returns
     * true.
     */
    private boolean allNonNull(Object... params) {
        boolean ret = false;
        if (null != params) {
            for (Object param : params) {
                if (param == null) {
                    return ret;
                }
            }

            ret = true;
        }

        return ret;
    }

    /**
     * Shows the failed-review toast and returns true when the action should stop.
     */
    private boolean blockIfReviewFailed() {
        boolean ret = false;
        if (jokeCard instanceof UgcJokeCard && ((UgcJokeCard) jokeCard).isReviewFailed()) {
            ToastUtil.show(R.string.ugc_review_fail_prompt, false);
            ret = true;
        }

        return ret;
    }

    private boolean blockIfUnderReview() {
        boolean ret = false;
        if (jokeCard instanceof UgcJokeCard && ((UgcJokeCard) jokeCard).isUnderReview()) {
            ToastUtil.show(R.string.ugc_under_review_prompt, false);
            ret = true;
        }

        return ret;
    }

    @Override
    public void onThumbUpClicked(View v) {
        // The short-circuit means at most one toast shows, and failed review is checked first.
        if (!blockIfReviewFailed() && !blockIfUnderReview()) {
            boolean allowClick = false;
            if (actionHelper != null) {
                actionHelper.reportThumbUp(jokeCard);
                // The thumb-up is reported before the helper decides; the animation and count
                // update run only when the helper accepts it.
                allowClick = actionHelper.thumbUp(jokeCard);
            }
            if (allowClick) {
                ThumbUpViewUtil.showThumbUp(thumbUpView, jokeCard, 0, 0, 0, 0);
                thumbUpCountView.setCount(jokeCard.upCount, true);
            }
        }
    }

    @Override
    public void onThumbDownClicked(View v) {
        if (!blockIfReviewFailed() && !blockIfUnderReview()) {
            boolean allowClick = false;
            if (actionHelper != null) {
                actionHelper.reportThumbDown(jokeCard);
                allowClick = actionHelper.thumbDown(jokeCard);
            }
            if (allowClick) {
                ThumbUpViewUtil.showThumbDown(thumbDownView, jokeCard);
                thumbDownCountView.setCount(jokeCard.downCount, true);
            }
        }
    }

    @Override
    protected void onShareClicked(View v) {
        if (blockIfReviewFailed() || blockIfUnderReview()) return;
        if (actionHelper != null) {
            actionHelper.reportShare(jokeCard);
            actionHelper.share(jokeCard);
        }
    }

    @Override
    public void onCommentClicked(View v) {
        if (blockIfReviewFailed() || blockIfUnderReview()) return;
        if (actionHelper != null) {
            actionHelper.reportComment(jokeCard);
            actionHelper.openComment(jokeCard);
        }
    }

    @Override
    public void onLikeClicked(View view) {
        if (blockIfReviewFailed() || blockIfUnderReview()) return;
        if (actionHelper != null) {
            // The success callback is registered before the request is sent; counts change only on
            // success, and a failure leaves the card unchanged.
            if (jokeCard.isLiked) {
                actionHelper.setUnlikeCallback(jokeCard, new LikeAction.Callback() {
                    @Override
                    public void onFailure(int errorCode) {
                    }

                    @Override
                    public void onSuccess() {
                        jokeCard.isLiked = false;
                        jokeCard.likeCount -= 1;
                        // Keeps the count non-negative: a count of 0 decremented to -1 is reset to
                        // 0.
                        if (jokeCard.likeCount < 0) {
                            jokeCard.likeCount = 0;
                        }
                        ThumbUpViewUtil.updateLike(likeView, jokeCard);
                    }
                });
                actionHelper.unlike(jokeCard);
            } else {
                actionHelper.setLikeCallback(jokeCard, new LikeAction.Callback() {
                    @Override
                    public void onFailure(int errorCode) {
                    }

                    @Override
                    public void onSuccess() {
                        jokeCard.isLiked = true;
                        jokeCard.likeCount += 1;
                        ThumbUpViewUtil.updateLike(likeView, jokeCard);
                    }
                });
                actionHelper.like(jokeCard);
            }
        }
    }

    public void onTopCommentThumbUp(View v) {
        // A repeat tap within 1000 ms is ignored before the review checks run, so it shows no
        // toast either.
        if (CommonUtil.isFastClick(1000L) || blockIfReviewFailed() || blockIfUnderReview()) {
            return;
        }
        if (!jokeCard.isSelectMode() && commentInfo != null && actionHelper != null) {
            // The helper returns the updated comment, whose count is displayed as thumbed up.
            commentInfo = actionHelper.thumbUpComment(jokeCard, commentInfo);
            bindThumbUp(true, commentInfo.likeCount);
        }
    }

    /**
     * Priority 100 lets this subscriber receive FollowEvent ahead of lower-priority subscribers on
     * the same posting thread; only events for this card's author update the button.
     */
    @Subscribe(priority = 100, threadMode = ThreadMode.MAIN)
    public void onEventMainThread(FollowEvent event) {
        if (event != null && jokeCard != null && jokeCard.author != null) {
            if (TextUtils.equals(event.userId, jokeCard.author.userId)) {
                setFollowState(userFollowButton, event.isFollowed);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CommentEvent event) {
        // Matching on the comment id keeps this card's thumb display in step when the same comment
        // is thumbed elsewhere.
        if (event != null && commentInfo != null && TextUtils.equals(event.commentId, commentInfo.commentId)) {
            bindThumbUp(event.isThumbedUp, event.count);
        }
    }

    @Override
    public void onFontSizeChange() {
        if (summaryView != null) {
            if (baseSummaryTextSize == 0) {
                baseSummaryTextSize = DensityUtil.pxToDp(summaryView.getTextSize());
            }

            summaryView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, FontSizeUtil.scaleSize(baseSummaryTextSize));
        }

        if (topCommentText != null) {
            if (baseCommentTextSize == 0) {
                baseCommentTextSize = DensityUtil.pxToDp(topCommentText.getTextSize());
            }

            topCommentText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, FontSizeUtil.scaleSize(baseCommentTextSize));
        }
    }

}
