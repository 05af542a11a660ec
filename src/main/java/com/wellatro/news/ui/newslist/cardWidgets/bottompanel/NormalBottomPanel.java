/*
 * Builds the bottom strip of a news-feed card and fills it from a bound card: source name, date, a
 * custom label or hot icon, comment count, a feedback button and a verified icon. onBindData
 * stores the card in mCard and renders every child view, and the click handler, the reports and
 * the feedback hint later read that same field. Click work goes to the injected helpers first and
 * to bottomPanelAction only when a helper is null, so the helpers should be set and a card bound
 * before the user can click.
 */
package com.wellatro.news.ui.newslist.cardWidgets.bottompanel;

import com.jalrelia.wellatro.R;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.wellatro.news.data.GlobalDataCache;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.data.card.ContentCard;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.profile.ProfileAuthInfoActivity;
import com.wellatro.news.ui.badfeedback.BadFeedBackHelper;
import com.wellatro.news.ui.badfeedback.BadFeedbackHintUtil;
import com.wellatro.news.ui.badfeedback.BadFeedbackReason;
import com.wellatro.news.ui.badfeedback.OnBadFeedbackReasonListener;
import com.wellatro.news.ui.navibar.NavibarHomeActivity;
import com.wellatro.news.ui.newslist.FeedUiController;
import com.wellatro.news.ui.newslist.data.IUgcInfo;
import com.wellatro.news.ui.newslist.data.IWeMediaInfo;
import com.wellatro.news.ui.newslist.data.VideoLiveCard;
import com.wellatro.news.ui.newslist.data.WeMediaInfoBean;
import com.wellatro.news.ui.newslist.newstructure.card.helper.IDislikeHelper;
import com.wellatro.news.ui.newslist.newstructure.card.helper.IOpenDocHelper;
import com.wellatro.news.ui.yidianhao.feed.data.WemediaDataManger;
import com.wellatro.news.util.ColorUtil;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.news.util.FontUtil;
import com.wellatro.news.util.ImageUtil;
import com.wellatro.news.util.LogUtils;
import com.wellatro.news.util.PopupTipsManager;
import com.wellatro.news.util.TimeUtil;
import com.wellatro.news.voice.bean.NewsAlbum;
import com.wellatro.news.voice.event.AudioPlayClickEvent;
import com.wellatro.news.voice.player.PlayerManager;
import com.wellatro.news.voice.utils.AudioPlayConstants;
import com.wellatro.news.voice.views.AudioPlayFloatingViewHelper;
import com.wellatro.nightmode.widget.YdFrameLayout;
import com.wellatro.nightmode.widget.YdTextView;
import com.wellatro.report.Report;

import org.greenrobot.eventbus.EventBus;

/**
 * normal style bottom panel, contains source, date etc.
 */

public class NormalBottomPanel<GenericCard extends Card> extends YdFrameLayout implements IBottomPanelView<GenericCard>,
        View.OnClickListener {
    /**
     * Used as the log tag when printing the verification level in onBindData.
     */
    public String TAG = NormalBottomPanel.class.getSimpleName();
    public TextView tvSource;
    public TextView tvDate;
    public YdNetworkImageView hotFlag;
    public TextView customizedTag;
    public YdTextView tvCommentCount;
    public View fbButton;
    public View vIcon;

    /**
     * The card from the last onBindData call, or null before the first bind; the click handlers
     * dereference it without a null check.
     */
    public GenericCard mCard;
    /**
     * Only the default date branch of onBindData reads it, choosing between a formatted time and
     * empty text.
     */
    public boolean mbExposeTimeStamp;

    /**
     * When non-null, takes precedence over bottomPanelAction for the dislike path; openDocHelper
     * does the same for the open-document path.
     */
    public IDislikeHelper<GenericCard> dislikeHelper;
    public IBottomPanelAction bottomPanelAction;
    public IOpenDocHelper<GenericCard> openDocHelper;
    public final Context mContext;
    /**
     * Optional second trigger for the feedback window; setFeedbackButtonVisibleState keeps its
     * visibility equal to fbButton's.
     */
    public View expandAreaFeedbackView;

    /**
     * Each constructor stores the context before calling init, because init inflates the layout
     * through mContext.
     */
    public NormalBottomPanel(Context context) {
        super(context);
        mContext = context;
        init();
    }

    public NormalBottomPanel(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    public NormalBottomPanel(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init();
    }

    public TextView getTvSource() {
        return tvSource;
    }

    /**
     * Inflates the layout with this panel as parent, so the found views are its children, and
     * registers this as click listener on the feedback button and the verified icon.
     */
    public final void init() {
        View content = LayoutInflater.from(mContext).inflate(R.layout.comp_card_normal_bottom, this);
        customizedTag = content.findViewById(R.id.tag_customized);
        tvSource = content.findViewById(R.id.tv_source);
        tvDate = content.findViewById(R.id.tv_date);
        hotFlag = content.findViewById(R.id.tag_hot);
        tvCommentCount = content.findViewById(R.id.tv_comment_count);
        fbButton = content.findViewById(R.id.imgFeedback);
        fbButton.setOnClickListener(this);
        vIcon = content.findViewById(R.id.v_icon);
        vIcon.setOnClickListener(this);
        // Called last because it reads the view fields assigned above; an override in a subclass
        // runs here, during the parent constructor.
        setPanelTextSize();
    }

    /**
     * Applies only when the new card theme is off: a screen narrower than 481 px, for example 480,
     * gets a fixed size of 11, while a wider one gets FontUtil's adjusted size for 12.
     */
    public void setPanelTextSize() {
        if (!FeedUiController.getInstance().isCurApplyNewThemeForCard()) {
            if (DensityUtil.getScreenWidth() < 481) {
                tvSource.setTextSize(11);
                tvDate.setTextSize(11);
                tvCommentCount.setTextSize(11);
            } else {
                float textSize = FontUtil.getAdjustFixedFontSize(12);
                tvSource.setTextSize(textSize);
                tvCommentCount.setTextSize(textSize);
                tvDate.setTextSize(textSize);
            }
        }
    }

    @Override
    public void onClick(View view) {
        final int id = view.getId();
        // The expand area and the feedback button open the same window, which is always anchored
        // at fbButton; after them the verified icon is checked, and any other view that has this
        // listener opens the document.
        if (view == expandAreaFeedbackView || id == R.id.imgFeedback) {
            new BadFeedBackHelper().showBadFeedbackWindow(getContext(), mCard, fbButton
                    , new OnBadFeedbackReasonListener<BadFeedbackReason>() {
                        @Override
                        public void onReason(BadFeedbackReason reason) {
                            // A nonzero action is an audio command: 1 plays now, 2 and 3 queue the
                            // card, and -1 or any other value does nothing; action 0 is a dislike
                            // reason handled below.
                            if (reason.getAction() != 0) {
                                LogUtils.d("audioplay", "onPlayClickedid = " + mCard.docid
                                        + ",actionid = " + reason.getAction() + ",curActivity = "
                                        + NormalBottomPanel.this.mContext.getClass().getSimpleName());
                                if (reason.getAction() == 1) {
                                    // The event is posted before playback starts, and the floating
                                    // player is shown only when the context is the home activity.
                                    EventBus.getDefault().post(new AudioPlayClickEvent(AudioPlayConstants.SOURCE_BAD_FEED, mCard.channelFromId));
                                    PlayerManager.instance.playAudio(mCard.docid);
                                    if (NormalBottomPanel.this.mContext instanceof NavibarHomeActivity) {
                                        AudioPlayFloatingViewHelper.showAudioPlayFloating((NavibarHomeActivity) NormalBottomPanel.this.mContext);
                                    }
                                    clickReport(6681);
                                } else if (reason.getAction() != -1) {
                                    if (reason.getAction() == 2) {
                                        // Only cards of type "news" are queued; actions 2 and 3
                                        // differ only in the first argument passed to
                                        // addAlbumMusic (1 or 0) and in the reported id.
                                        if (mCard.cType.equals("news")) {

                                            NewsAlbum.NewsMusic newsMusic = new NewsAlbum.NewsMusic();
                                            newsMusic.setCard(mCard);
                                            newsMusic.setMusicId(mCard.docid);
                                            newsMusic.setCoverImg(mCard.image);
                                            newsMusic.setTitle(mCard.title);
                                            PlayerManager.instance.addAlbumMusic(1, newsMusic);
                                            clickReport(6682);
                                        }
                                    } else if (reason.getAction() == 3) {
                                        if (mCard.cType.equals("news")) {

                                            NewsAlbum.NewsMusic newsMusic = new NewsAlbum.NewsMusic();
                                            newsMusic.setCard(mCard);
                                            newsMusic.setMusicId(mCard.docid);
                                            newsMusic.setCoverImg(mCard.image);
                                            newsMusic.setTitle(mCard.title);
                                            PlayerManager.instance.addAlbumMusic(0, newsMusic);
                                            clickReport(6683);
                                        }
                                    }

                                }
                            } else {
                                // The dislike helper both applies and reports the reason; without
                                // it the reason goes to bottomPanelAction, and with neither set it
                                // is dropped.
                                if (dislikeHelper != null) {
                                    dislikeHelper.dislikeDoc(mCard, reason);
                                    dislikeHelper.reportDislikeDoc(mCard);
                                } else if (bottomPanelAction != null) {
                                    bottomPanelAction.onClickBadFeedback(reason);
                                }
                            }
                        }
                    });
        } else if (view == vIcon) {
            // Clicks within 200 ms of a previous one are ignored, and only a ContentCard opens the
            // profile screen, with its weMediaInfoBean.
            if (!TimeUtil.isFastClick(200) && (mCard instanceof ContentCard)) {
                ProfileAuthInfoActivity.launch(this.getContext(), (((ContentCard) mCard).weMediaInfoBean));
            }
        } else {
            // The open-document helper both opens and reports; otherwise bottomPanelAction handles
            // the click, and with neither set nothing happens.
            if (openDocHelper != null) {
                openDocHelper.openDoc(mCard);
                openDocHelper.reportOpenDoc(mCard);
            } else if (bottomPanelAction != null) {
                bottomPanelAction.onClickCard();
            }
        }
    }

    public final void clickReport(int card) {

        // The action source depends on the channel: a channelFromId of "-999" gives
        // "topNewsListView", any other value gives "newsListView".
        String src = "-999".equals(mCard.channelFromId) ? "topNewsListView" : "newsListView";

        new Report.Builder(2502)
                .card(card).channelFromId(mCard.channelFromId).extraParams("actionSrc", src)
                .submit();
    }


    /**
     * Reuses the GradientDrawable cached in customizedTag's tag, so rebinding does not allocate a
     * new one; the dp corner radius set at creation is replaced by 9 px on every call, and an
     * empty fill color sets color 0.
     */
    public final Drawable getCardLabelColor(String strokeColor, String fillColor) {
        GradientDrawable drawable;

        if (customizedTag.getTag() instanceof GradientDrawable) {
            drawable = (GradientDrawable) customizedTag.getTag();
        } else {
            drawable = new GradientDrawable();
            drawable.setShape(GradientDrawable.RECTANGLE);
            drawable.setCornerRadius(DensityUtil.dp2px(1));
            customizedTag.setTag(drawable);
        }

        drawable.setStroke(1, ColorUtil.getIntColor(strokeColor, R.color.transparent));
        drawable.setCornerRadius(9);
        if (TextUtils.isEmpty(fillColor)) {
            drawable.setColor(0);
        } else {
            drawable.setColor(ColorUtil.getIntColor(fillColor, R.color.channel_item_tag_inactive));
        }
        return drawable;
    }


    /**
     * Feedback is hidden when the card carries the forbidden flag or has the app-card type checked
     * here.
     */
    public final boolean needForbiddenFeedBack(Card card) {
        return card.newsFeedBackFobidden || card.cTypeIs("recommend_appcard_view_newslike");
    }

    // implement of IBottomPanelView
    @Override
    public void onBindData(GenericCard card, boolean exposeTimeStamp) {
        mCard = card;
        mbExposeTimeStamp = exposeTimeStamp;
        // Runs first so that the button visibility matches the new card even if a later step
        // throws.
        setFeedbackButtonVisibleState(card);

        //Setting the succ tag icon null
        if (57 == mCard.displayType || 49 == mCard.displayType || 50 == mCard.displayType) {
            mCard.tag_icon = "";
            mCard.cardLabel = null;
        }

        DensityUtil.getScaledDensity();

        if (tvSource != null) {
            // Clears any compound drawable or padding left on the source view by an earlier bind.
            tvSource.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            tvSource.setCompoundDrawablePadding(0);
        }

        // Source precedence: empty for cards in the wemedia scope; the card's source for ordinary
        // cards; for UGC video cards the wemedia channel name, then the UGC nickname, then source,
        // then source_channel. A UGC video card that is not an IWeMediaInfo keeps an empty source.
        String activeSource = "";
        if (!WemediaDataManger.isWemediaScope(mCard)) {
            if (!isUgcAndVideoCard(mCard)) {
                activeSource = mCard.source;
            } else {
                if (card instanceof IWeMediaInfo) {
                    IWeMediaInfo weMediaCard = (IWeMediaInfo) card;
                    if (weMediaCard.getWeMediaChannel() != null) {
                        activeSource = weMediaCard.getWeMediaChannel().name;
                    }
                    if (TextUtils.isEmpty(activeSource) && card instanceof IUgcInfo) {
                        IUgcInfo ugcCard = (IUgcInfo) card;
                        if (ugcCard.getUgcInfo() != null) {
                            activeSource = ugcCard.getUgcInfo().nikeName;
                        }
                    }

                    if (TextUtils.isEmpty(activeSource)) {
                        activeSource = mCard.source;
                        if (TextUtils.isEmpty(activeSource) && mCard instanceof ContentCard) {
                            activeSource = ((ContentCard) mCard).source_channel;
                        }
                    }
                }
            }
        }

        if (TextUtils.isEmpty(activeSource)) {
            tvSource.setVisibility(View.GONE);
        } else {
            tvSource.setVisibility(View.VISIBLE);
            tvSource.setText(activeSource);
        }

        //如果是加v用户，就消耗掉icon，否则就不消耗icon
        vIcon.setVisibility(View.GONE);
        if (mCard instanceof ContentCard) {
            WeMediaInfoBean weMediaInfoBean = ((ContentCard) card).weMediaInfoBean;
            if (weMediaInfoBean != null) {
                int plusV = weMediaInfoBean.getPlusV();
                LogUtils.d(TAG, "plusV = " + plusV);
                if (plusV == 3) {
                    vIcon.setVisibility(View.VISIBLE);
                }
            }
        }

        // render custom tag
        if (mCard != null && mCard.cardLabel != null && !TextUtils.isEmpty(mCard.cardLabel.text) && !TextUtils.equals("精选", mCard.cardLabel.text)) {
            if (customizedTag != null) {
                customizedTag.setVisibility(View.VISIBLE);

                // A label that asks for a background, or any label under the old theme, gets a
                // bordered drawable with 4 by 2 dp padding; otherwise the background and padding
                // are removed.
                if (mCard.cardLabel.showBgColor || !FeedUiController.getInstance().isCurApplyNewThemeForCard()) {
                    customizedTag.setBackgroundDrawable(getCardLabelColor(mCard.cardLabel.borderColor, mCard.cardLabel.bgColor));
                    customizedTag.setPadding(DensityUtil.dp2px(4), DensityUtil.dp2px(2), DensityUtil.dp2px(4), DensityUtil.dp2px(2));
                } else {
                    customizedTag.setBackground(null);
                    customizedTag.setPadding(0, 0, 0, 0);
                }

                setCustomizedTagTextSize();

                // Under the new theme this one label text is colored with the label's bgColor
                // instead of its textColor.
                if (TextUtils.equals(mCard.cardLabel.text, "专题") && FeedUiController.getInstance().isCurApplyNewThemeForCard()) {
                    customizedTag.setTextColor(ColorUtil.getIntColor(mCard.cardLabel.bgColor, R.color.channel_item_tag_inactive));
                } else {
                    customizedTag.setTextColor(ColorUtil.getIntColor(mCard.cardLabel.textColor, R.color.channel_item_tag_inactive));
                }
                customizedTag.setText(mCard.cardLabel.text);
            }
            if (hotFlag != null) {
                hotFlag.setVisibility(View.GONE);
            }
        } else if (mCard != null && !TextUtils.isEmpty(mCard.tag_icon)) {
            if (hotFlag != null) {
                hotFlag.setVisibility(View.VISIBLE);

                // The default image is set before the URL so that it appears while the icon loads.
                hotFlag.setDefaultImageResId(R.drawable.ic_wellatro_logo);
                hotFlag.setImageUrl(mCard.tag_icon, 0, true);
            }

            if (customizedTag != null) {
                customizedTag.setVisibility(View.GONE);
            }
        } else {
            if (hotFlag != null) {
                hotFlag.setVisibility(View.GONE);
            }
            if (customizedTag != null) {
                customizedTag.setVisibility(View.GONE);
            }
        }
        // render comment count
        if (mCard.commentCount > 0) {
            if (mCard.is_enhance_comment) {
                tvCommentCount.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_comment_new, 0, 0, 0);
                tvCommentCount.setCompoundDrawablePadding(DensityUtil.dp2px(1));
                tvCommentCount.setTextColorAttr(R.attr.textAccent01);
            } else {
                tvCommentCount.setCompoundDrawablePadding(0);
                tvCommentCount.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                tvCommentCount.setTextColorAttr(R.attr.textSub02);
            }
            tvCommentCount.setText(String.valueOf(mCard.commentCount) + "评");
            tvCommentCount.setVisibility(View.VISIBLE);
        } else {
            tvCommentCount.setVisibility(View.GONE);
        }

        // For display type 41 only the visibility changes: && binds tighter than ||, so the date
        // shows when the card is a ContentCard with an empty cover image, or when image download
        // is off. Wemedia cards always get formatted text with visibility left as it was, and all
        // other cards get text only when mbExposeTimeStamp is set.
        if (41 == mCard.displayType) {
            if ((mCard instanceof ContentCard) && TextUtils.isEmpty(((ContentCard) mCard).coverImage)
                    || !ImageUtil.shouldDownloadImage()) {
                tvDate.setVisibility(View.VISIBLE);
            } else {
                tvDate.setVisibility(View.GONE);
            }
        } else if (WemediaDataManger.isWemediaScope(mCard)) {
            tvDate.setText(TimeUtil.convertNewsListTime(mCard.date, getContext(), GlobalDataCache.getInstance().mServerTimeOffset));
        } else {
            tvDate.setVisibility(View.VISIBLE);
            tvDate.setText(mbExposeTimeStamp ? TimeUtil.convertNewsListTime(mCard.date, getContext(), GlobalDataCache.getInstance().mServerTimeOffset) : "");
        }
    }

    /**
     * Uses the same condition as the label background: 10 with a background, 12 without; it reads
     * mCard.cardLabel, so it is called only after the label is checked non-null.
     */
    public void setCustomizedTagTextSize() {
        if (customizedTag != null) {
            if (mCard.cardLabel.showBgColor || !FeedUiController.getInstance().isCurApplyNewThemeForCard()) {
                customizedTag.setTextSize(FontUtil.getAdjustFixedFontSize(10));
            } else {
                customizedTag.setTextSize(FontUtil.getAdjustFixedFontSize(12));
            }
        }
    }

    /**
     * True only for a VideoLiveCard with display scope "ugc" and one of the listed display types.
     */
    public final boolean isUgcAndVideoCard(Card card) {
        return card instanceof VideoLiveCard && "ugc".equals(card.displayScope)
                && (card.displayType == 21 ||
                card.displayType == 22 ||
                card.displayType == 23 ||
                card.displayType == 24 ||
                card.displayType == 26 ||
                card.displayType == 28 ||
                card.displayType == 325);
    }

    /**
     * Each call replaces both helpers; passing null makes the matching click path fall back to
     * bottomPanelAction.
     */
    @Override
    public void onBindActionHelper(IDislikeHelper<GenericCard> helper, IOpenDocHelper<GenericCard> openDocHelper) {
        dislikeHelper = helper;
        this.openDocHelper = openDocHelper;
    }

    @Override
    public void setBottomPanelAction(IBottomPanelAction action) {
        bottomPanelAction = action;
    }

    /**
     * The hint needs a bound card and a visible feedback button, and it is skipped once the global
     * manager records it as shown.
     */
    @Override
    public void showFeedbackHint() {
        if (mCard == null || fbButton == null || fbButton.getVisibility() != View.VISIBLE
                || PopupTipsManager.getInstance().getBadFeedbackHintShown()) {
            return;
        }
        BadFeedbackHintUtil.setupFeedbackHint(fbButton.getRootView(), fbButton, mCard.id);
    }

    @Override
    public void setExpandAreaFeedbackView(View expandArea) {
        if (expandArea != null) {
            expandArea.setOnClickListener(this);
        }
        expandAreaFeedbackView = expandArea;
        setFeedbackButtonVisibleState(mCard);
    }

    /**
     * fbButton and the expand area are always shown or hidden together: hidden when no card is
     * bound or feedback is forbidden for it.
     */
    private void setFeedbackButtonVisibleState(Card card) {
        if (card == null || needForbiddenFeedBack(card)) {
            fbButton.setVisibility(View.GONE);
            if (expandAreaFeedbackView != null) {
                expandAreaFeedbackView.setVisibility(View.GONE);
            }
        } else {
            fbButton.setVisibility(View.VISIBLE);
            if (expandAreaFeedbackView != null) {
                expandAreaFeedbackView.setVisibility(View.VISIBLE);
            }
        }
    }
}
