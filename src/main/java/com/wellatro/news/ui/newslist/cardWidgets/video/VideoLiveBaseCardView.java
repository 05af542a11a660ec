/*
 * Abstract base for a list card that shows a video's cover, title and play info, and starts
 * playback either inline or through the action helper. Construction runs _init, which stores the
 * context, calls the subclass's init, and then looks up the shared widgets before the subclass's
 * initWidgets. setItemData stores the row data and card, then runs the shared binding before the
 * subclass's showItemData. Clicks on the play button, cover or title go through doCLick or
 * onClickTitle, which choose between inline play and clickTitle. Both paths end in mActionHelper,
 * so they do nothing until setVideoCardViewActionHelper has been called.
 */
package com.wellatro.news.ui.newslist.cardWidgets.video;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.os.Build;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.wellatro.customwidgets.textview.CenteredImageSpan;
import com.wellatro.news.data.GlobalDataCache;
import com.wellatro.news.data.ListViewItemData;
import com.wellatro.news.event.ui.ShowShortVideoAnimationEvent;
import com.wellatro.news.experiment.ExperimentManager;
import com.wellatro.news.experiment.HomepageSilentPlayExperiment;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.ui.newslist.cardWidgets.IVideoCardView;
import com.wellatro.news.ui.newslist.data.BaseVideoLiveCard;
import com.wellatro.news.ui.newslist.newstructure.card.helper.VideoLiveCardViewActionHelper;
import com.wellatro.news.ui.pinch2zoom.MathUtils;
import com.wellatro.news.ui.skin.SkinLoaderProvider;
import com.wellatro.news.util.CustomizedToastUtil;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.news.util.FontUtil;
import com.wellatro.news.util.NetworkUtil;
import com.wellatro.news.util.ResourceUtil;
import com.wellatro.news.util.SettingsUtil;
import com.wellatro.news.util.SpanUtil;
import com.wellatro.nightmode.preference.NightModeConfig;
import com.wellatro.video.VideoManager;
import com.wellatro.video.model.IVideoData;
import com.wellatro.video.model.NullableVideoData;

import org.greenrobot.eventbus.EventBus;

public abstract class VideoLiveBaseCardView<Card extends BaseVideoLiveCard> extends LinearLayout implements View.OnClickListener, IVideoCardView<Card> {


    public TextView mVideoTitle;

    public TextView mVideoInfo;

    public Context mContext;

    public int cardLogId = 49;

    public YdNetworkImageView mVideoImage;

    public Card mCard;

    public ListViewItemData mItemData;

    public int mPosition = 0;

    public String mChannelId;

    public boolean mbFirst = false;

    public View middleDivider;

    public int mSourceType = 1;

    public String viewName = "videolive";

    public View mTitleBackground;

    // play
    public ImageView mVideoPlayButton;

    public IVideoData mPlayData = NullableVideoData.getInstance();

    public VideoLiveCardViewActionHelper mActionHelper;

    @Override
    public ImageView getVideoImageView() {
        return mVideoImage;
    }

    @Override
    public ImageView getPlayButton() {
        return mVideoPlayButton;
    }

    public VideoLiveBaseCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        _init(context);
    }

    public VideoLiveBaseCardView(Context context) {
        super(context);
        _init(context);
    }

    public VideoLiveBaseCardView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        _init(context);
    }

    /**
     * The item's data must be non-null and of this view's card type, because it is cast and
     * dereferenced at once. The card itself is changed: isFromHot is set, and a tag_icon that does
     * not start with "http" gets a fixed host prefix. For example, "x.png" becomes the prefix plus
     * "x.png", while an icon starting with https is kept as is, and a second bind leaves an
     * already prefixed icon alone.
     */
    public void setItemData(@NonNull ListViewItemData llistViewItemData, int position, boolean first, int sourceType, boolean isFromHot) {
        this.mPosition = position;
        mbFirst = first;
        mItemData = llistViewItemData;
        mCard = (Card) llistViewItemData.data;
        mCard.isFromHot = isFromHot;
        mChannelId = mCard.source_channel;
        mSourceType = sourceType;
        if (!TextUtils.isEmpty(mCard.tag_icon) && !mCard.tag_icon.startsWith("http")) {
            mCard.tag_icon = "http://s.images.example/c/" + mCard.tag_icon;
        }
        _showItemData();
    }

    public void setVideoCardViewActionHelper(VideoLiveCardViewActionHelper actionHelper) {
        mActionHelper = actionHelper;
    }

    /**
     * Runs from every constructor, so init and initWidgets are called from the superclass
     * constructor, before a subclass's own field initializers have run. Subclass code in those
     * hooks must not depend on such fields. mContext is set first so that both hooks can use it.
     */
    public final void _init(Context context) {
        mContext = context;
        init();
        _initWidgets();
    }

    // add child's init code here
    public abstract void init();

    /**
     * Shared fields are bound before the subclass hook runs, so showItemData can override what the
     * shared step set.
     */
    public void _showItemData() {
        showItemDataForVideoZone();
        showItemData();
    }

    /**
     * An empty image leaves that view's earlier state untouched; an empty title clears the title.
     */
    public final void showItemDataForVideoZone() {
        if (!TextUtils.isEmpty(mCard.image)) {
            mVideoImage.setVisibility(VISIBLE);
            mVideoImage.setCustomizedImageSize(960, 540);
            mVideoImage.setImageUrl(mCard.image, 5, false);
        }
        mVideoTitle.setTextSize(FontUtil.getListTextSize());

        if (!TextUtils.isEmpty(mCard.title)) {
            // A recommended title gets a leading space, and an image span replaces that space over
            // index 0 to 1. The drawable is inset 9dp on the right and bounded to 43x19dp, so a
            // badge and a gap come before the text. This branch highlights through SpanUtil, while
            // the other branch uses this class's getHighlightString.
            if (mCard.isRecommended) {
                Drawable drawable = ResourceUtil.getDrawable(2131234413);
                Drawable dividerDrawable = new InsetDrawable(drawable, 0, 0, DensityUtil.dp2px(9), 0);
                dividerDrawable.setBounds(0, 0, DensityUtil.dp2px(43), DensityUtil.dp2px(19));
                CenteredImageSpan span = new CenteredImageSpan(dividerDrawable);
                Spannable recommendSpannable = new SpannableString(" " + SpanUtil.getHighlightString(VideoLiveCardViewActionHelper.handleVineTitle(mCard)));
                recommendSpannable.setSpan(span, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                mVideoTitle.setText(recommendSpannable);
            } else {
                mVideoTitle.setText(getHighlightString(VideoLiveCardViewActionHelper.handleVineTitle(mCard)));

            }
        } else {
            mVideoTitle.setText("");
        }
        // Builds the info line from the play count and the duration. With both, the text is count,
        // then " | ", then duration, and the play icon is shown. With only a count, the count is
        // shown with the icon. With only a duration, the duration is shown without the icon. With
        // neither, infoString stays null and the view is hidden.
        String summary = MathUtils.getPlayTimeString(mCard.playTimes, 'W');

        String videoDuration = MathUtils.getDurationString(mCard.videoDuration);

        boolean hasPlayTimes = false;
        String infoString = null;
        if (!TextUtils.isEmpty(summary) && !TextUtils.isEmpty(videoDuration)) {
            hasPlayTimes = true;
            infoString = summary + " | " + videoDuration;
        } else if (TextUtils.isEmpty(summary)) {
            if (!TextUtils.isEmpty(videoDuration)) {
                hasPlayTimes = false;
                infoString = videoDuration;
            }
        } else {
            hasPlayTimes = true;
            infoString = summary;
        }

        mVideoInfo.setText(infoString);
        mVideoInfo.setVisibility(TextUtils.isEmpty(infoString) ? GONE : VISIBLE);

        mVideoInfo.setCompoundDrawablesWithIntrinsicBounds(hasPlayTimes ? 2131234007 : 0, 0, 0, 0);
        mVideoInfo.setCompoundDrawablePadding(hasPlayTimes ? DensityUtil.dp2px(4) : 0);
        // middleDivider is null-checked because the layout may not contain it; when present, it
        // follows the row's hideTopLine flag.
        if (middleDivider != null) {
            if (mItemData.hideTopLine) {
                middleDivider.setVisibility(View.GONE);
            } else {
                middleDivider.setVisibility(View.VISIBLE);
            }
        }
    }

    public boolean getNightMode() {
        return NightModeConfig.getInstance().getNightMode();
    }

    public abstract void showItemData();

    public void _initWidgets() {
        initWidgetsForVideoZone();
        initWidgets();
    }

    public abstract void initWidgets();

    /**
     * Looks up the shared children by fixed ids, so every subclass layout must contain them. The
     * title, cover, play button and title background are dereferenced here without a null check.
     */
    public final void initWidgetsForVideoZone() {
        middleDivider = findViewById(2131364706);

        mVideoTitle = (TextView) findViewById(2131367305);
        mVideoTitle.setOnClickListener(this);
        mVideoImage = (YdNetworkImageView) findViewById(2131364360);
        mVideoImage.setOnClickListener(this);
        mVideoPlayButton = findViewById(2131367291);
        mVideoInfo = findViewById(2131367268);
        mVideoPlayButton.setOnClickListener(this);

        mTitleBackground = findViewById(2131366632);
        // After the first layout, the title background's height is set to 35% of the cover's
        // height; for example, a 540px cover gives 189px. The listener then removes itself, using
        // the older removal method below Jelly Bean, so this runs only once per view.
        mTitleBackground.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                ViewGroup.LayoutParams layoutParams = mTitleBackground.getLayoutParams();
                layoutParams.height = (int) (mVideoImage.getHeight() * 0.35);
                mTitleBackground.setLayoutParams(layoutParams);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    mTitleBackground.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                } else {
                    mTitleBackground.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        // A play button click always goes to doCLick. A cover click does so only when a card with
        // a videoUrl is bound. A title click goes through onClickTitle.
        switch (view.getId()) {
            case 2131367291:
                doCLick();
                break;
            case 2131364360:
                if (mCard != null && mCard.videoUrl != null) {
                    doCLick();
                }
                break;
            case 2131367305:
                onClickTitle();
                break;
        }
    }

    @Override
    public void onClickTitle() {
        // With no card bound, this passes play position 1 and isFromHot false.
        int playPosition = mCard == null ? 1 : mCard.getPlayPosition();
        clickTitle(playPosition, mCard != null ? mCard.isFromHot : false);
    }

    /**
     * Checks run in this order. Offline, it shows a toast and stops. A card marked mPlayInContent
     * opens through clickTitle. Otherwise, inline play starts only when needPlayInline holds and
     * this url is not already playing, and a ShowShortVideoAnimationEvent is posted. Every other
     * case opens through clickTitle. With no card bound, nothing happens after the network check.
     */
    public final void doCLick() {
        if (!NetworkUtil.isNetworkAvailable()) {
            CustomizedToastUtil.showPrompt(getResources().getString(2131887236), false);
            return;
        }

        if (mCard != null && mCard.mPlayInContent) {
            clickTitle(mCard.getPlayPosition(), mCard.isFromHot);
            return;
        }
        if (mCard != null) {
            if (needPlayInline() && !VideoManager.getInstance().isVideoDocPlaying(mCard.videoUrl, false)) {
                playVideo(false);
                EventBus.getDefault().post(new ShowShortVideoAnimationEvent());
            } else {
                clickTitle(mCard.getPlayPosition(), mCard.isFromHot);
            }
        }
    }


    @Override
    public Card getCard() {
        return mCard;
    }

    /**
     * beginPlaying runs first as a subclass hook; without an action helper, nothing else happens.
     */
    public void playVideo(boolean bAutoPlay) {
        beginPlaying();
        if (mActionHelper != null) {
            mActionHelper.playVideo(mCard, this, mPosition, bAutoPlay, false);
        }
    }

    public void beginPlaying() {

    }

    /**
     * Needs a bound card. Auto play starts only when four conditions hold: the doc is unread (a
     * sticky card is checked by its stickied doc id), no ad is auto-playing, the network type is
     * wifi, and adjustIfSilentPlay agrees. The play is then flagged as automatic.
     */
    public void autoPlay() {
        String connType = NetworkUtil.getNetworkType();
        boolean isWifi = "wifi".equalsIgnoreCase(connType);
        if (!GlobalDataCache.getInstance().isDocAlreadyRead(mCard.isSticky() ? mCard.getStickiedDocId() : mCard.id)
                && !VideoManager.getInstance().isAdAutoPlayingForNormal()) {
            if (isWifi && adjustIfSilentPlay()) {
                playVideo(true);
            }
        }
    }

    /**
     * A stored setting of 0 turns auto play off. Any other value, including the -1 default when
     * nothing is stored, leaves the decision to the experiment.
     */
    public final boolean adjustIfSilentPlay() {
        int settings = SettingsUtil.readInt("homepage_video_silent_play", -1);
        if (settings == 0) {
            return false;
        }

        return ExperimentManager.getInstance().getExperiment(HomepageSilentPlayExperiment.class).homepageSilentPlay();
    }

    /**
     * Forwards the card, this view and playPosition to the action helper; does nothing when no
     * helper is set.
     */
    public void clickTitle(int playPosition, boolean isFromHot) {
        if (mActionHelper != null) {
            mActionHelper.clickTitle(mCard, this, playPosition, false);
        }
    }

    public boolean needPlayInline() {
        return mCard.getPlayPosition() == 0 ||
                mCard.displayType == 26;
    }

    /**
     * Colors each pair of 0x200B characters, and the text between them, with the skin's primary
     * color, markers included. For example, with "a" + marker + "bc" + marker + "d", the pair sits
     * at 1 and 4, so the span covers 1 to 5; position becomes 5 and the next search finds nothing.
     * A marker with no partner is left plain. Empty text, or text with no marker, is returned
     * unchanged as a String.
     */
    public CharSequence getHighlightString(String text) {
        if (TextUtils.isEmpty(text))
            return text;

        int start = text.indexOf(0x200B);
        if (start < 0)
            return text;

        Spannable sp = new SpannableStringBuilder(text);
        int highLightColor = SkinLoaderProvider.getInstance().getPrimaryColor();
        int position = 0;
        int length = text.length();

        do {
            start = text.indexOf(0x200B, position);
            if (start == -1)
                break;
            position = text.indexOf(0x200B, start + 1);
            if (position == -1)
                break;
            sp.setSpan(new ForegroundColorSpan(highLightColor), start, position + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            position = position + 1;
        } while (position < length);
        return sp;
    }
}
