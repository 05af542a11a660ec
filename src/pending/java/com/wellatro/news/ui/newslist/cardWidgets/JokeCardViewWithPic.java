/*
 * Shows one joke from a feed as a card with a sized picture, summary text, the first hot comment
 * with a like button, tag labels and, for user-posted jokes, an author header with a select
 * checkbox. setItemDateWithJokeCard stores the card and its position, resets per-bind fields, then
 * hands off to the base class's prepareViews and bindItemData. updateViews fills the views from
 * the shared card field, and findViews wires the click handlers. The content, summary, tag and
 * like handlers return early while the card is in select mode. The view joins the event bus at
 * construction and on attach, leaves it on detach, and applies ArticleUpdateEvent like states to
 * the comment thumb.
 */
package com.wellatro.news.ui.newslist.cardWidgets;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.wellatro.news.HipuApplication;
import com.jalrelia.wellatro.ui.newslist.cardWidgets.ShortArticleCardView;
import com.wellatro.news.R;
import com.wellatro.news.event.IBaseEvent;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.image.YdRoundedImageView;
import com.wellatro.news.ui.HipuBaseAppCompatActivity;
import com.wellatro.news.ui.content.SlideViewActivity;
import com.wellatro.news.ui.lists.BookedChannelContentActivity;

import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.ActionTracker;
import unnamed.ArticleActionRequest;
import unnamed.ArticleUpdateEvent;
import unnamed.CardBinder;
import unnamed.CardDataSource;
import unnamed.CardItem;
import unnamed.CommentLikeRequest;
import unnamed.CommentLikeStore;
import unnamed.CommentTextFormatter;
import unnamed.DebugLog;
import unnamed.EventBusManager;
import com.wellatro.report.ReportProxy;
import unnamed.HotComment;
import com.wellatro.news.ui.newslist.data.JokeCard;
import unnamed.JokeSelectEvent;
import unnamed.JokeTagInfo;
import unnamed.Subscribe;
import unnamed.TextFormatter;
import unnamed.UserManager;

/**
 * Feed card for a joke with a picture, summary text, the first hot comment and tags. It registers
 * on the event bus when built and when attached, and unregisters when detached from the window.
 */
public class JokeCardViewWithPic extends ShortArticleCardView<JokeCard> implements View.OnClickListener {

    /**
     * Starts at 41. updateViews sets it to 41 for "picture" content and to 12 for "news" content
     * with displayType 6, and leaves the previous value for any other content.
     */
    public int cardType = 41;
    /**
     * Kept so that updateViews can inflate extra tag labels when a card has more tags than the
     * container already holds.
     */
    LayoutInflater layoutInflater;
    /**
     * Made visible only when the card's first image is a long image, and hidden otherwise.
     */
    FrameLayout topMarker;
    private YdNetworkImageView jokeImageView;
    FrameLayout pictureContainer;
    protected TextView summaryText;
    protected View topCommentDialog;
    protected TextView topCommentThumbUp;
    protected TextView topCommentText;
    protected ViewGroup tagsContainer;
    /**
     * Hidden in findViews, then shown by updateViews only when displayFlags has bit 2 or bit 4
     * set.
     */
    protected ImageView hotFlagView = null;
    /**
     * The first hot comment of the bound card. updateViews sets it, and the like listener reads
     * its id and increments its likeCount in place.
     */
    private HotComment topComment;
    private boolean showAltCount = false;
    /**
     * Lives in the UGC header and is shown only while the card is in select mode.
     */
    private ImageView selectImage;
    /**
     * Inflated from its ViewStub exactly once in initViews, and shown only for cards whose
     * isNeedShowWithUgc is true.
     */
    private View ugcTitleView;

    public JokeCardViewWithPic(Context context) {
        this(context, null);
    }

    /**
     * Passes the string "joke" to the base constructor, then inflates the layout and registers on
     * the event bus.
     */
    public JokeCardViewWithPic(Context context, AttributeSet attrs) {
        super("joke", context, attrs);
        initViews(context);
    }

    public JokeCardViewWithPic(Context context, AttributeSet attrs, int defStyle) {
        super("joke", context, attrs, defStyle);
        initViews(context);
    }

    /**
     * Rebinds this view to a new card at a list position. It clears the binding extra, the
     * reported flag and the alternate action left from the previous card, then copies the card's
     * style. It binds the source and id stored by setDataSource, so setDataSource must be called
     * first for them to apply. Finally it prepares and fills the views through the base class.
     */
    public void setItemDateWithJokeCard(JokeCard card, int position) {
        bindingExtra = null;
        this.position = position;
        reported = false;
        altAction = null;
        this.card = card;
        cardStyle = ((JokeCard) this.card).cardStyle;
        CardBinder.bindDataSource(dataSource, dataSourceId);
        prepareViews();
        bindItemData();
    }

    /**
     * A ViewStub can be inflated only once, so this must run once per instance; each constructor
     * calls it exactly once. It caches the UGC header's avatar, name, text and select views and
     * sets the view type to 41.
     */
    private void initViews(Context context) {
        layoutInflater = LayoutInflater.from(context);
        LayoutInflater.from(context).inflate(R.layout.card_joke_with_pic, this);
        ugcTitleView = ((ViewStub) findViewById(R.id.stub_ugc_title)).inflate();
        ugcAvatarView = (YdRoundedImageView) ugcTitleView.findViewById(R.id.ugc_round_view);
        ugcUserNameView = (TextView) ugcTitleView.findViewById(R.id.ugc_user_name);
        ugcTextView = (TextView) ugcTitleView.findViewById(R.id.ugc_text);
        selectImage = (ImageView) ugcTitleView.findViewById(R.id.ugc_img_select);
        cardViewType = 41;
        // Registering here and again in onAttachedToWindow is safe, because the isRegistered check
        // there prevents a second registration.
        EventBusManager.getInstance().register(this);
    }

    /**
     * Looks up the card's child views and installs the click handlers. The summary, subtitle and
     * count views must exist before updateViews runs, because it writes to them on every bind.
     */
    @Override
    protected void findViews() {
        pictureContainer = (FrameLayout) findViewById(R.id.picture_joke);
        // Opens the slide viewer for the card's slideImages and submits an action, but only when
        // the host is an Activity that is not finishing. Unlike the content handlers, this handler
        // does not check select mode.
        pictureContainer.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (hostContext == null || !(hostContext instanceof Activity) || ((Activity) hostContext).isFinishing()) {
                    return;
                }
                SlideViewActivity.launchActivity(hostContext, ((JokeCard) card).slideImages, card, 0, 0, 17);
                new ActionTracker.Builder(3121).pageId(17).subType(41).submit();
            }
        });
        topMarker = (FrameLayout) this.findViewById(R.id.marker_top);
        hotFlagView = (ImageView) findViewById(R.id.hotFlag);
        summaryText = (TextView) this.findViewById(R.id.summary);
        hotFlagView.setVisibility(View.GONE);

        // On screens up to 480 pixels wide, the summary is set to 16sp and the subtitle and count
        // to 12sp. updateViews later overwrites the summary size with the list font size on every
        // bind.
        if (displayMetrics.widthPixels < 481) {
            summaryText.setTextSize(16f);
            subtitleView.setTextSize(12f);
            countView.setTextSize(12f);
        }
        topCommentDialog = this.findViewById(R.id.top_comment_dialog);
        // Taps on the comment bubble go to this class's onClick, which opens the joke.
        topCommentDialog.setOnClickListener(this);
        topCommentThumbUp = (TextView) this.findViewById(R.id.top_comment_thumb_up);
        // Taps on the thumb go to thumbUpClickListener, which records a like at most once for each
        // comment.
        topCommentThumbUp.setOnClickListener(thumbUpClickListener);
        topCommentText = (TextView) this.findViewById(R.id.top_comment_text);
        tagsContainer = (ViewGroup) this.findViewById(R.id.tagsContainer);
        // Whatever the clicked id, tapping the item row opens the joke, reports the card click and
        // dispatches an ArticleActionRequest with the card's docId, contentType, impId and
        // sourceTag.
        findViewById(R.id.channel_joke_item).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (card.isSelectMode()) {
                    return;
                }
                if (v.getId() == R.id.summary_layout || v.getId() == R.id.summary || v.getId() == R.id.top_comment_dialog
                        || v.getId() == R.id.channel_joke_item) {
                    launchContent(CardItem.Type.Joke, false);
                    if (card != null) {
                        ArticleActionRequest ecRequest = new ArticleActionRequest(null);
                        ActionTracker.reportCardClick(3058, null, card);
                        ecRequest.setParams(((JokeCard) card).docId, ((JokeCard) card).contentType, ((JokeCard) card).impId, ((JokeCard) card).sourceTag);
                        ecRequest.dispatch();
                    }
                } else {
                    launchContent(CardItem.Type.Joke, false);
                    if (card != null) {
                        ArticleActionRequest ecRequest = new ArticleActionRequest(null);
                        ActionTracker.reportCardClick(3058, null, card);
                        ecRequest.setParams(((JokeCard) card).docId, ((JokeCard) card).contentType, ((JokeCard) card).impId, ((JokeCard) card).sourceTag);
                        ecRequest.dispatch();
                    }
                }
            }
        });
        // The card root also uses this class's onClick. Ids other than the four it lists fall
        // through to the base class handler.
        setOnClickListener(this);
        // The summary text behaves like the item row: it opens the joke and sends the same report
        // and request.
        summaryText.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (card.isSelectMode()) {
                    return;
                }
                launchContent(CardItem.Type.Joke, false);
                if (card != null) {
                    ArticleActionRequest ecRequest = new ArticleActionRequest(null);
                    ActionTracker.reportCardClick(3058, null, card);
                    ecRequest.setParams(((JokeCard) card).docId, ((JokeCard) card).contentType, ((JokeCard) card).impId, ((JokeCard) card).sourceTag);
                    ecRequest.dispatch();
                }
            }
        });

        jokeImageView = (YdNetworkImageView) this.findViewById(R.id.joke_img_view);
    }

    /**
     * Shows the checkbox only in select mode. It uses the highlighted drawable when the card is
     * selected and the plain one otherwise.
     */
    private void updateSelectIcon() {
        if (card.isSelectMode()) {
            selectImage.setVisibility(View.VISIBLE);
            if (card.isSelected()) {
                selectImage.setImageDrawable(getResources().getDrawable(R.drawable.joke_select_h));
            } else {
                selectImage.setImageDrawable(getResources().getDrawable(R.drawable.joke_select));
            }
        } else {
            selectImage.setVisibility(View.GONE);
        }
    }


    /**
     * Fills the views from the bound card in this order: card type, hot or recommend flag, UGC
     * header, picture size, summary, top comment and tags.
     */
    @Override
    protected void updateViews() {
        if ("picture".equals(((JokeCard) card).contentType)) {
            cardType = 41;
        } else if ("news".equals(((JokeCard) card).contentType) && ((JokeCard) card).displayType == 6) {
            cardType = 12;
        }
        // Bit 2 is checked before bit 4, so a card with both bits set shows the hot drawable. For
        // example, flags 6 gives 6 & 2 == 2, so the hot drawable is chosen.
        if ((((JokeCard) card).displayFlags & 2) == 2) {
            hotFlagView.setImageResource(R.drawable.joke_tag_hot);
            hotFlagView.setVisibility(View.VISIBLE);
        } else if ((((JokeCard) card).displayFlags & 4) == 4) {
            hotFlagView.setImageResource(R.drawable.tag_recommend_small);
            hotFlagView.setVisibility(View.VISIBLE);
        } else {
            hotFlagView.setVisibility(View.GONE);
        }
        if (card != null && card.isNeedShowWithUgc()) {

            if (ugcTitleView != null) {
                ugcTitleView.setVisibility(View.VISIBLE);
            }
            // Reinstalled on each bind. A tap flips the card's selected flag, posts a
            // JokeSelectEvent for other subscribers, and swaps the checkbox drawable to match.
            selectImage.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    card.setSelected(!card.isSelected());
                    EventBusManager.getInstance().post(new JokeSelectEvent());
                    if (card.isSelected()) {
                        selectImage.setImageDrawable(getResources().getDrawable(R.drawable.joke_select_h));
                    } else {
                        selectImage.setImageDrawable(getResources().getDrawable(R.drawable.joke_select));
                    }
                }
            });
            updateSelectIcon();
        } else {
            if (ugcTitleView != null) {
                ugcTitleView.setVisibility(View.GONE);
            }
        }
        DebugLog.log("tmorris", "mCard.isNeedShowWithUgc()=" + card.isNeedShowWithUgc());
        // For UGC cards, authorInfo must be non-null, because its profile and name are read
        // directly. The summary is formatted for the current user.
        if (card.isNeedShowWithUgc()) {
            ugcAvatarView.setOval(true);
            DebugLog.log("tmorris", "mCard.mAuthorInfo.getProfile()==" + ((JokeCard) card).authorInfo.getProfile());
            ugcAvatarView.setImageUrl(((JokeCard) card).authorInfo.getProfile(), 0, false);
            ugcTextView.setText(TextFormatter.formatUgcText(((JokeCard) card).ugcSummary, hostContext, UserManager.getInstance().currentUser));
            ugcUserNameView.setText(((JokeCard) card).authorInfo.getName());
            updateSelectIcon();
        }

        // Only the first image URL is used, and imageSizes must hold a size for that URL.
        if (card.hasImage()) {
            String url = ((JokeCard) card).imageUrls.get(0);
            JokeCard.ImageSize size = ((JokeCard) card).imageSizes.get(url);
            // A long image goes into a square box whose side is the screen width minus 30dp, with
            // 15dp margins on each side. It also loads at width by width.
            if (size.isLongImage()) {
                topMarker.setVisibility(View.VISIBLE);
                jokeImageView.setCustomizedImageSize(size.width, size.width);// 设置合适的加载大小
                jokeImageView.setImageUrl(url, 5, false);
                WindowManager wm = (WindowManager) hostContext.getSystemService(Context.WINDOW_SERVICE);
                DisplayMetrics outMetrics = new DisplayMetrics();
                wm.getDefaultDisplay().getMetrics(outMetrics);
                int widthPixels = outMetrics.widthPixels;
                // For example, a 1080-pixel-wide screen at density 3 gives 1080 - 90 = 990 pixels.
                widthPixels = (int) (widthPixels - outMetrics.density * 30);// 15dp的margin
                FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(widthPixels, widthPixels);
                int margin = (int) (outMetrics.density * 15);
                lp.setMargins(margin, 0, margin, 0);
                jokeImageView.setLayoutParams(lp);
            } else {
                topMarker.setVisibility(View.GONE);
                // Any other image keeps its aspect ratio at the same box width.
                jokeImageView.setCustomizedImageSize(size.width, size.height);// 设置合适的加载大小
                jokeImageView.setImageUrl(url, 5, false);

                DisplayMetrics outMetrics = new DisplayMetrics();
                WindowManager wm = (WindowManager) hostContext.getSystemService(Context.WINDOW_SERVICE);
                wm.getDefaultDisplay().getMetrics(outMetrics);
                int widthPixels = outMetrics.widthPixels;
                widthPixels = (int) (widthPixels - outMetrics.density * 30);// 15dp的margin
                // For example, a 600×400 image on a 990-pixel width gives 400 / 600 × 990 = 660
                // pixels tall. The float cast keeps the division from truncating to zero.
                float heigth = (float) size.height / size.width * widthPixels;
                FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(widthPixels, (int) heigth);
                int margin = (int) (outMetrics.density * 15);
                lp.setMargins(margin, 0, margin, 0);
                jokeImageView.setLayoutParams(lp);
            }
        }
        // The read state only picks the summary color through setTitleColor.
        boolean patterned = UserManager.getInstance().isRead(((JokeCard) card).docId);
        String summaryTextStr = ((JokeCard) card).content;
        // 删除结尾回车
        int len = summaryTextStr.length();
        // Only one trailing newline is removed, so "ha\n\n" becomes "ha\n". Empty content is left
        // as it is, but content must be non-null.
        if (len > 0 && summaryTextStr.charAt(len - 1) == '\n') {
            summaryTextStr = summaryTextStr.substring(0, len - 1);
        }
        summaryText.setText(summaryTextStr);
        summaryText.setTextSize(TypedValue.COMPLEX_UNIT_SP, HipuApplication.getInstance().getAdjustFixedFontSize(HipuApplication.getInstance().getListTextSize()));
        setTitleColor(summaryText, patterned);
        List<HotComment> comments = ((JokeCard) card).hotComments;
        // The bubble is hidden first and shown only when the first hot comment has non-empty text.
        // This stops a recycled view from showing the previous card's comment.
        topCommentDialog.setVisibility(View.GONE);
        if (comments != null && comments.size() > 0) {
            topComment = comments.get(0);
            if (topComment != null) {
                if (!TextUtils.isEmpty(topComment.comment)) {
                    topCommentDialog.setVisibility(View.VISIBLE);
                    topCommentText.setText(CommentTextFormatter.format(topComment));
                    // The like state comes from CommentLikeStore for this doc and comment pair, so
                    // it matches any earlier tap on this card.
                    boolean cacheLiked = CommentLikeStore.isLiked(((JokeCard) card).docId, topComment.id);
                    updateThumbUp(cacheLiked, topComment.likeCount);
                }
            }
        }
        List<String> tags = ((JokeCard) card).tags;
        // Existing tag labels are reused before new ones are inflated, so the container only grows
        // across binds. For example, with 5 children and 3 tags, children 0–2 are relabeled and
        // shown, textViewNum ends at 3, and children 3–4 are hidden. With 2 children and 4 tags,
        // two labels are inflated with the tag listener and none are hidden.
        if (tags != null && tags.size() > 0) {
            // init tags
            TextView tagItem = null;
            int textViewNum = 0;
            for (int i = 0; i < tags.size(); i++) {
                if (i < tagsContainer.getChildCount()) {
                    tagItem = (TextView) tagsContainer.getChildAt(textViewNum);
                    tagItem.setVisibility(View.VISIBLE);
                    textViewNum++;
                } else {
                    tagItem = (TextView) this.layoutInflater.inflate(R.layout.card_joke_tag_item, tagsContainer, false);
                    tagItem.setOnClickListener(tagClickListener);
                    tagsContainer.addView(tagItem);
                }
                tagItem.setText(tags.get(i));
            }

            int totalNum = tagsContainer.getChildCount();
            if (tags.size() < totalNum) {
                for (int i = textViewNum; i < totalNum; i++) {
                    tagItem = (TextView) tagsContainer.getChildAt(i);
                    tagItem.setVisibility(View.GONE);
                }
            }
            tagsContainer.setVisibility(View.VISIBLE);
        } else {
            tagsContainer.setVisibility(View.GONE);
        }

    }

    /**
     * Serves the card root and the comment bubble. The four listed ids open the joke and report
     * it, and any other id goes to the base class.
     */
    @Override
    public void onClick(View v) {
        if (card.isSelectMode()) {
            return;
        }
        if (v.getId() == R.id.summary_layout || v.getId() == R.id.summary || v.getId() == R.id.top_comment_dialog
                || v.getId() == R.id.channel_joke_item) {
            launchContent(CardItem.Type.Joke, false);
            if (card != null) {
                ArticleActionRequest ecRequest = new ArticleActionRequest(null);
                ActionTracker.reportCardClick(3058, null, card);
                ecRequest.setParams(((JokeCard) card).docId, ((JokeCard) card).contentType, ((JokeCard) card).impId, ((JokeCard) card).sourceTag);
                ecRequest.dispatch();
            }
        } else {
            super.onClick(v);
        }
    }

    /**
     * tag点击事件
     */
    private View.OnClickListener tagClickListener = new View.OnClickListener() {

        // Opens a channel for the tapped label's text and logs a "clickJokeTag" event. The channel
        // launches only when the context is an Activity. The tag click is reported with the page
        // id only for a HipuBaseAppCompatActivity. A card whose contentType is "joke" is changed
        // to "tagged_joke" for good before the launch, so contentType must be non-null.
        @Override
        public void onClick(View v) {
            if (card.isSelectMode()) {
                return;
            }
            if (v instanceof TextView) {
                TextView textTag = ((TextView) v);
                String textTagStr = textTag.getText().toString();
                JokeTagInfo joketaginfo = new JokeTagInfo();
                joketaginfo.name = textTagStr;

                if (getContext() instanceof Activity) {
                    Activity activity = (Activity) getContext();
                    if (activity instanceof HipuBaseAppCompatActivity) {
                        ActionTracker.reportTagClick(textTagStr, ((HipuBaseAppCompatActivity) activity).getPageEnumid(), 41);
                    }
                    if (((JokeCard) card).contentType.equals("joke")) {
                        ((JokeCard) card).contentType = "tagged_joke";
                    }
                    BookedChannelContentActivity.launch(activity, joketaginfo, textTagStr, 4, true,
                            ((JokeCard) card).contentType, false, false);
                }
                ContentValues cv = new ContentValues();
                cv.put("logmeta", ((JokeCard) card).logMeta);
                if (!TextUtils.isEmpty(((JokeCard) card).impId)) {
                    cv.put("impid", ((JokeCard) card).impId);
                }
                cv.put("itemid", ((JokeCard) card).docId);
                cv.put("tag", textTagStr);
                ReportProxy.logEvent(getContext(), "clickJokeTag");
            }
        }
    };

    /**
     * 评论点赞点击响应
     */
    private View.OnClickListener thumbUpClickListener = new View.OnClickListener() {

        // Records a like at most once for each doc and comment pair. It marks the like in
        // CommentLikeStore, bumps and shows the count before the request is sent, then logs and
        // reports the action. A tap on an already-liked comment does nothing.
        @Override
        public void onClick(View v) {
            if (card.isSelectMode()) {
                return;
            }
            if (topComment == null) {
                return;
            }
            String commentId = topComment.id;
            boolean liked = CommentLikeStore.isLiked(((JokeCard) card).docId, commentId);
            if (!liked) {
                CommentLikeStore.markLiked(((JokeCard) card).docId, commentId);
                CommentLikeRequest commentlikereq = new CommentLikeRequest(null);
                // Pre-increment makes the shown count include this like, so 7 becomes 8 both on
                // screen and in topComment.
                updateThumbUp(true, ++topComment.likeCount);
                commentlikereq.setCommentId(commentId);// 设置要like的评论id
                commentlikereq.dispatch();
                ReportProxy.logEvent(getContext(), "likeComment",
                        eventPrefix + "LikeComment");
                if (getContext() instanceof HipuBaseAppCompatActivity) {
                    ActionTracker
                            .reportAction(902,
                                    ((HipuBaseAppCompatActivity) getContext())
                                            .getPageEnumid(),
                                    card, null, null, 0, null);
                }
            }
        }
    };

    /**
     * Passes the highlighted small thumb drawable in the first two drawable slots and the plain
     * one in the last two.
     */
    private void updateThumbUp(boolean activated, int count) {
        setThumbUpState(topCommentThumbUp, activated, count, R.drawable.joke_thumb_up_small_hl,
                R.drawable.joke_thumb_up_small_hl, R.drawable.joke_thumb_up_small,
                R.drawable.joke_thumb_up_small);
    }

    /**
     * Sets the count view to the card's commentCount.
     */
    @Override
    protected void updateCountView() {
        int num = showAltCount ? ((JokeCard) card).commentCount : ((JokeCard) card).commentCount;
        setCountText(countView, num);
    }

    /**
     * Delivered on the main thread. Only ArticleUpdateEvent is handled, and its liked flag and
     * count go straight to the top comment's thumb.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(IBaseEvent event) {
        if (event != null && event instanceof ArticleUpdateEvent) {
            updateThumbUp(((ArticleUpdateEvent) event).liked, ((ArticleUpdateEvent) event).count);
        }
    }

    /**
     * Registers again when a view that was detached, and so unregistered, is attached again. The
     * check avoids a double registration after the constructor's.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!EventBusManager.getInstance().isRegistered(this)) {
            EventBusManager.getInstance().register(this);
        }
    }

    /**
     * Unregistering here stops a detached view from receiving any more bus events.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (EventBusManager.getInstance().isRegistered(this)) {
            EventBusManager.getInstance().unregister(this);
        }
    }

    /**
     * Stores the source and id that the next setItemDateWithJokeCard binds through CardBinder.
     */
    public void setDataSource(CardDataSource source, int id) {
        dataSource = source;
        dataSourceId = id;
    }
}
