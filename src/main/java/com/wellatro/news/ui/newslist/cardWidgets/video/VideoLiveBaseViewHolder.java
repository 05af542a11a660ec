/*
 * Abstract base view holder for video cards in a news list. The constructor looks up the shared
 * video views and routes their clicks to this holder. Each bind stores the card in mCard, rewrites
 * a relative tag icon, fills the cover, title and play count or duration, and then calls the
 * subclass's showItemData. Clicks on the cover or play button go through doCLick, which either
 * plays inline through the action helper or falls back to clickTitle, while title clicks go
 * straight to clickTitle. Every click is ignored while the video manager reports full screen, and
 * autoplay needs an unread card, wifi, no ad autoplay and the silent-play setting and experiment.
 */
package com.wellatro.news.ui.newslist.cardWidgets.video;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.os.Build;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.LayoutRes;

import com.jalrelia.wellatro.R;
import com.wellatro.customwidgets.textview.CenteredImageSpan;
import com.wellatro.news.data.GlobalDataCache;
import com.wellatro.news.data.Group;
import com.wellatro.news.event.ui.ShowShortVideoAnimationEvent;
import com.wellatro.news.experiment.ExperimentManager;
import com.wellatro.news.experiment.HomepageSilentPlayExperiment;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.ui.newslist.cardWidgets.BaseItemViewHolderWithExtraData;
import com.wellatro.news.ui.newslist.cardWidgets.IVideoCardView;
import com.wellatro.news.ui.newslist.cardWidgets.util.ViewHolderTextViewUtil;
import com.wellatro.news.ui.newslist.cardWidgets.viewholder.ActionHelperRelatedData;
import com.wellatro.news.ui.newslist.data.BaseVideoLiveCard;
import com.wellatro.news.ui.newslist.newstructure.card.helper.VideoLiveCardViewActionHelper;
import com.wellatro.news.ui.pinch2zoom.MathUtils;
import com.wellatro.news.util.CustomizedToastUtil;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.news.util.EnhanceImgUtil;
import com.wellatro.news.util.NetworkUtil;
import com.wellatro.news.util.ResourceUtil;
import com.wellatro.news.util.SettingsUtil;
import com.wellatro.news.util.SpanUtil;
import com.wellatro.news.video.VideoUtil;
import com.wellatro.nightmode.preference.NightModeConfig;
import com.wellatro.nightmode.widget.YdImageView;
import com.wellatro.nightmode.widget.YdTextView;
import com.wellatro.nightmode.widget.YdView;
import com.wellatro.report.Report;
import com.wellatro.report.ReportPage;
import com.wellatro.video.VideoManager;

import org.greenrobot.eventbus.EventBus;

/**
 * Card is the bound card type, and the action helper handles playback and title navigation for
 * that same type.
 */
public abstract class VideoLiveBaseViewHolder<Card extends BaseVideoLiveCard>
        extends BaseItemViewHolderWithExtraData<Card, VideoLiveCardViewActionHelper<Card>>
        implements View.OnClickListener, IVideoCardView<Card> {
    public TextView mVideoTitle;
    public YdNetworkImageView mVideoImage;
    public YdNetworkImageView mVideoImageMask;
    public ImageView mVideoPlayButton;
    public TextView mVideoInfo;
    public TextView mPlayCount;
    public YdImageView mEyeImage;
    public YdView mCountDividerView;
    public View mTitleBackground;
    public View middleDivider;
    /**
     * Set at the start of every bind, before any rendering; most methods read it without a null
     * check, so they assume onBindViewHolder has already run.
     */
    public Card mCard;
    public int cardLogId = 49;
    public String viewName = "videolive";

    public VideoLiveBaseViewHolder(ViewGroup parent, @LayoutRes int layoutId, VideoLiveCardViewActionHelper actionHelper) {
        super(parent, layoutId, actionHelper);
        // Runs in the constructor, so these fields are set before a subclass constructor body
        // runs.
        initWidgetsForVideoZone();
    }

    public final void initWidgetsForVideoZone() {
        middleDivider = findViewById(R.id.bottomDivider);
        mVideoTitle = (TextView) findViewById(R.id.title);
        mVideoTitle.setOnClickListener(this);
        mVideoImage = (YdNetworkImageView) findViewById(R.id.videoImage);
        mVideoImage.setOnClickListener(this);
        mVideoImageMask = (YdNetworkImageView) findViewById(R.id.video_image_mask);
        mVideoPlayButton = (ImageView) findViewById(R.id.play);
        mVideoInfo = (TextView) findViewById(R.id.text_info);
        mPlayCount = (TextView) findViewById(R.id.text_play_count);
        mEyeImage = (YdImageView) findViewById(R.id.image_eyes);
        mCountDividerView = (YdView) findViewById(R.id.view_count_divider);
        mVideoPlayButton.setOnClickListener(this);
        mTitleBackground = findViewById(R.id.title_bg);
        // The backdrop height depends on the title's measured height, which is known only after
        // layout, so it is set in a one-shot global layout listener.
        mTitleBackground.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                ViewGroup.LayoutParams layoutParams = mTitleBackground.getLayoutParams();

                if (!TextUtils.isEmpty(mVideoTitle.getText())) {
                    // Example: a 60 px tall title gives a backdrop of 60 px plus 100 dp in pixels;
                    // an empty title collapses it to 1 dp.
                    layoutParams.height = mVideoTitle.getHeight() + DensityUtil.dp2px(100);
                } else {
                    layoutParams.height = DensityUtil.dp2px(1);
                }
                mTitleBackground.setLayoutParams(layoutParams);

                // The listener removes itself after its first pass, so the height is adjusted once
                // per holder; the newer removal method exists only from API 16, hence the
                // fallback.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    mTitleBackground.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                } else {
                    mTitleBackground.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }
            }
        });
    }

    /**
     * Subclass hook for card-specific views, called after the shared video fields are filled.
     */
    public abstract void showItemData();

    @Override
    public ImageView getVideoImageView() {
        return mVideoImage;
    }

    @Override
    public ImageView getPlayButton() {
        return mVideoPlayButton;
    }

    @Override
    public void onBindViewHolder(Card data, ActionHelperRelatedData extra) {
        super.onBindViewHolder(data, extra);
        mCard = data;
        // The video is prefetched only for inline-play cards at adapter positions 0, 1 and 2.
        if (needPlayInline() && getAdapterPosition() < 3) {
            VideoUtil.cacheFlowVideos(data);
        }

        // displayType 21 shows the cover mask and, in showItemDataForVideoZone, the separate eye
        // icon and play-count layout.
        if (mCard.displayType == 21) {
            mVideoImageMask.setVisibility(View.VISIBLE);
        } else {
            mVideoImageMask.setVisibility(View.GONE);
        }

        // A relative tag_icon is rewritten in place on the card to an absolute address under a
        // fixed static host. Values already starting with http, including https, are left alone,
        // so a rebind does not prefix the address twice.
        if (!TextUtils.isEmpty(mCard.tag_icon) && !mCard.tag_icon.startsWith("http")) {
            mCard.tag_icon = "http://static.example/c/" + mCard.tag_icon;
        }
        _showItemData();
    }

    /**
     * Shared fields are filled first and the subclass second, so a subclass may overwrite anything
     * the shared pass set.
     */
    public void _showItemData() {
        showItemDataForVideoZone();
        showItemData();
    }


    public final void showItemDataForVideoZone() {
        mVideoImage.setVisibility(View.VISIBLE);
        // Always requests a 960 by 540 cover, whatever the card's own image size.
        mVideoImage.setCustomizedImageSize(960, 540);
        mVideoImage.setImageUrl(EnhanceImgUtil.urlBaseEnhanceTransformer(mCard.image), 5, false);

        if (!TextUtils.isEmpty(mCard.title)) {
            // Recommended cards get a leading icon span, and other cards get the highlighted,
            // helper-processed title.
            if (mCard.isRecommended) {
                setVideoTitleImageSpan(R.drawable.icon_vv_recommend);
            } else {
                mVideoTitle.setText(SpanUtil.getHighlightString(VideoLiveCardViewActionHelper.handleVineTitle(mCard)));
            }
        } else {
            mVideoTitle.setText("");
        }
        String playCount = ViewHolderTextViewUtil.formatCount(mCard.playTimes);
        String duration = MathUtils.getDurationString(mCard.videoDuration);
        // With displayType 21, count and duration go to separate views, and the eye icon, divider
        // and count are hidden when playTimes is 0. Otherwise all three are hidden, and both
        // values are merged into mVideoInfo.
        if (mCard.displayType == 21) {
            if (mCard.playTimes == 0) {
                mEyeImage.setVisibility(View.GONE);
                mCountDividerView.setVisibility(View.GONE);
                mPlayCount.setVisibility(View.GONE);
            } else {
                mEyeImage.setVisibility(View.VISIBLE);
                mCountDividerView.setVisibility(View.VISIBLE);
                mPlayCount.setVisibility(View.VISIBLE);
            }
            mPlayCount.setText(playCount);
            mVideoInfo.setText(duration);
        } else {
            mEyeImage.setVisibility(View.GONE);
            mCountDividerView.setVisibility(View.GONE);
            mPlayCount.setVisibility(View.GONE);
            // flag decides whether the play icon precedes the info text; it stays true only when a
            // play count is present.
            boolean flag = true;
            SpannableString spannable;
            if (!TextUtils.isEmpty(playCount) && !TextUtils.isEmpty(duration)) {
                // Five spaces separate the two parts, and the span at playCount.length() + 2
                // replaces the middle one with the divider image. Example: a three-character count
                // puts the image at index 5, with spaces at 3, 4, 6 and 7 around it.
                spannable = new SpannableString(playCount + "     " + duration);
                Drawable drawable = getResources().getDrawable(R.drawable.spliter);
                drawable.setBounds(0, 0, DensityUtil.dp2px(1), DensityUtil.dp2px(6));
                spannable.setSpan(new CenteredImageSpan(drawable), playCount.length() + 2,
                        playCount.length() + 3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            } else if (!TextUtils.isEmpty(playCount)) {
                spannable = new SpannableString(playCount);
            } else if (!TextUtils.isEmpty(duration)) {
                spannable = new SpannableString(duration);
                flag = false;
            } else {
                spannable = null;
                flag = false;
            }

            mVideoInfo.setText(spannable);
            // A null spannable counts as empty, so the info view is hidden when neither count nor
            // duration is available.
            mVideoInfo.setVisibility(TextUtils.isEmpty(spannable) ? View.GONE : View.VISIBLE);
            mVideoInfo.setCompoundDrawablesWithIntrinsicBounds(flag ? R.drawable.icon_paly : 0, 0, 0, 0);
            mVideoInfo.setCompoundDrawablePadding(flag ? DensityUtil.dp2px(4) : 0);
        }
        // 控制顶部间隔线
        if (middleDivider != null) {
            // Only the item at adapter position 0 hides this divider.
            if (getAdapterPosition() == 0) {
                middleDivider.setVisibility(View.GONE);
            } else {
                middleDivider.setVisibility(View.VISIBLE);
            }
        }
    }

    public void setVideoTitleImageSpan(int resourceId) {
        Drawable drawable = ResourceUtil.getDrawable(resourceId);
        // The inset adds 4 dp of right padding inside the 36 by 17 dp bounds, spacing the icon
        // from the title text.
        drawable = new InsetDrawable(drawable, 0, 0, DensityUtil.dp2px(4), 0);
        drawable.setBounds(0, 0, DensityUtil.dp2px(36), DensityUtil.dp2px(17));
        CenteredImageSpan span = new CenteredImageSpan(drawable);
        // The leading space is the placeholder character that the image span covers, range 0 to 1.
        Spannable text = new SpannableString(" " + SpanUtil.getHighlightString(VideoLiveCardViewActionHelper.handleVineTitle(mCard)));
        text.setSpan(span, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        mVideoTitle.setText(text);
    }

    public boolean hasRead() {
        // Sticky cards are looked up by their stickied doc id instead of the card id; autoPlay
        // uses the same lookup.
        return GlobalDataCache.getInstance().isDocAlreadyRead(mCard.isSticky() ? mCard.getStickiedDocId() : mCard.id);
    }

    //share news title color logic
    public void setTitleColor(TextView tv, boolean hasRead) {
        if (tv == null) {
            return;
        }
        // The Olympic colour takes priority over read state when the channel id matches and the
        // Olympic UI flag is set; a YdTextView is given stable attribute 2L first.
        if (TextUtils.equals(card.channelFromId, Group.FROMID_OLYMPIC) && Group.IS_OLYMPIC_UI) {
            if (tv instanceof YdTextView) {
                YdTextView holderTextView = ((YdTextView) tv);
                holderTextView.addStableAttrs(2L);
            }
            tv.setTextColor(getResources().getColor(R.color.olympic_title_text_color));
        } else if (hasRead) {
            if (getNightMode()) {
                tv.setTextColor(getResources().getColor(R.color.read_news_in_night));
            } else {
                tv.setTextColor(getResources().getColor(R.color.read_news));
            }
        } else {
            if (getNightMode()) {
                tv.setTextColor(getResources().getColor(R.color.card_list_title_value_night));
            } else {
                tv.setTextColor(getResources().getColor(R.color.card_list_title_value));
            }
        }
        // The plain title is written here only when the card has no hyperlinks, so a hyperlink
        // title set elsewhere keeps its text and only its colour changes.
        if ((mCard.getHyperLinks() == null || mCard.getHyperLinks().size() == 0)
                && !TextUtils.isEmpty(mCard.title)) {
            setNewsText(tv, VideoLiveCardViewActionHelper.handleVineTitle(mCard));
        }
    }

    public void setNewsText(TextView textTitle, String newsTitle) {
        // A card label with this one specific text gets a leading tag image; any other label, or
        // none, gets just the highlighted title.
        if (mCard.cardLabel != null && TextUtils.equals("精选", mCard.cardLabel.text)) {
            textTitle.setText(SpanUtil.getTagImageSpan(R.drawable.ic_mark_boutique, SpanUtil.getHighlightString(newsTitle)));
        } else {
            textTitle.setText(SpanUtil.getHighlightString(newsTitle));
        }
    }

    public boolean getNightMode() {
        return NightModeConfig.getInstance().getNightMode();
    }

    /**
     * Every click handler checks this first, so clicks are swallowed while the video is full
     * screen.
     */
    public boolean forbidClick() {
        if (VideoManager.getInstance().isFullScreen()) {
            return true;
        }
        return false;
    }

    @Override
    public void onClick(View v) {
        if (forbidClick()) {
            return;
        }
        switch (v.getId()) {
            // Besides the title callback, this case submits a report with the card's doc id and
            // the page id of the hosting context, or 0 when the context is not a ReportPage.
            case 2131364500:
                onClickTitle();
                int pageId = 0;
                if (getContext() instanceof ReportPage) {
                    pageId = ((ReportPage) getContext()).getPageEnumId();
                }
                new Report.Builder(801)
                        .card(6517)
                        .docId(mCard.id)
                        .page(pageId)
                        .pageId(mCard.pageId)
                        .submit();
                break;
            case R.id.videoImage:
                // The cover starts playback only when the card has a video URL, while the play
                // button goes through doCLick unconditionally.
                if (mCard != null && mCard.videoUrl != null) {
                    doCLick();
                }
                break;
            case R.id.play:
                doCLick();
                break;
            case R.id.title:
                onClickTitle();
                break;
            default:
                break;
        }
    }

    @Override
    public void onClickTitle() {
        // Reloads the cover with the same settings as binding, but only when an image URL exists,
        // then calls clickTitle with play position 1 if no card is bound.
        if (!TextUtils.isEmpty(mCard.image)) {
            mVideoImage.setVisibility(View.VISIBLE);
            mVideoImage.setCustomizedImageSize(960, 540);
            mVideoImage.setImageUrl(EnhanceImgUtil.urlBaseEnhanceTransformer(mCard.image), 5, false);
        }
        clickTitle(mCard, mCard == null ? 1 : mCard.getPlayPosition(), mCard != null && mCard.isFromHot);
    }

    public final void doCLick() {
        // The checks run in order. With no network, a prompt is shown and nothing else happens.
        // Cards that play in content open through clickTitle. Inline-play cards whose URL is not
        // reported as playing start here and post an animation event. Anything else opens through
        // clickTitle.
        if (!NetworkUtil.isNetworkAvailable()) {
            CustomizedToastUtil.showPrompt(getResources().getString(R.string.no_network), false);
            return;
        }

        if (mCard != null && mCard.mPlayInContent) {
            clickTitle(mCard, mCard.getPlayPosition(), mCard.isFromHot);
            return;
        }
        if (mCard != null) {
            if (needPlayInline() && !VideoManager.getInstance().isVideoDocActingPlaying(mCard.videoUrl)) {
                playVideo(false, false);

                EventBus.getDefault().post(new ShowShortVideoAnimationEvent());
            } else {
                clickTitle(mCard, mCard.getPlayPosition(), mCard.isFromHot);
            }
        }
    }

    @Override
    public Card getCard() {
        return mCard;
    }

    /**
     * beginPlaying runs before the helper starts playback, giving subclasses a hook, and the
     * current adapter position is passed along.
     */
    public void playVideo(boolean isAutoPlay, boolean reportClick) {
        beginPlaying();
        actionHelper.playVideo(mCard, this, getAdapterPosition(), isAutoPlay, reportClick);
    }

    public void autoPlay() {
        // The network type is compared with wifi ignoring case.
        final boolean isWifi = "wifi".equalsIgnoreCase(NetworkUtil.getNetworkType());

        // only try to autoplay when the news had not been read and the ad is not playing and network is wifi
        if (!GlobalDataCache.getInstance().isDocAlreadyRead(mCard.isSticky() ? mCard.getStickiedDocId() : mCard.id) &&
                !VideoManager.getInstance().isAdAutoPlayingForNormal() && isWifi && adjustIfSilentPlay()) {
            // Marked as automatic playback and not reported as a click.
            playVideo(true, false);
        }
    }

    public final boolean adjustIfSilentPlay() {
        // A stored value of 0 disables autoplay outright; the default of -1, or any other value,
        // defers to the experiment's decision.
        int silentPlay = SettingsUtil.readInt("homepage_video_silent_play", -1);
        //do not play automatically without silentPlay
        if (silentPlay == 0) {
            return false;
        }
        return ExperimentManager.getInstance()
                .getExperiment(HomepageSilentPlayExperiment.class)
                .homepageSilentPlay();
    }

    /**
     * Empty here; an override runs just before each playVideo call.
     */
    public void beginPlaying() {

    }

    public void clickTitle(Card card, int playPosition, boolean isFromHot) {
        // The popup flag is cleared before navigating; the helper receives mCard and a fixed
        // false, not the card or isFromHot arguments.
        actionHelper.setPopWindowShow(false);
        actionHelper.clickTitle(mCard, this, playPosition, false);
    }

    public boolean needPlayInline() {
        // Inline play applies when the card's play position is 0 or its displayType is 26; doCLick
        // sends other cards through clickTitle.
        return mCard.getPlayPosition() == 0 || mCard.displayType == 26;
    }
}
