/*
 * Abstract LinearLayout base for live-video list cards: it wires the shared video zone (cover
 * image, title, duration, play button, divider) and leaves hooks for subclasses. Construction runs
 * init and then the widget lookup, with the base part before the subclass part. setItemData stores
 * the row data and normalizes the card, then fills the video zone before calling the subclass's
 * showItemData. Marked parts of a title are colored with the skin's primary color, and clicks on
 * the image, title and play button all reach onClick.
 */
package com.wellatro.news.ui.newslist.cardWidgets.newslive;

import android.content.Context;
import android.os.Build;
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

import com.jalrelia.wellatro.R;
import com.wellatro.news.data.ListViewItemData;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.ui.newslist.data.VideoLiveCard;
import com.wellatro.news.ui.newslist.newstructure.card.helper.ZhiboCardViewActionHelper;
import com.wellatro.news.ui.pinch2zoom.MathUtils;
import com.wellatro.news.ui.skin.SkinLoaderProvider;
import com.wellatro.news.util.FontUtil;
import com.wellatro.nightmode.preference.NightModeConfig;

abstract public class ZhiboVideoBaseCardView extends LinearLayout implements View.OnClickListener {

    public Context mContext;
    public int mPosition;
    public VideoLiveCard mCard;

    public String mChannelId;
    public boolean mbFirst;
    public ListViewItemData mItemData; //控制是否显示分隔线
    public ZhiboCardViewActionHelper mHelper;
    /**
     * Overwritten by every setItemData call; 1 holds only until the first bind.
     */
    public int mSourceType = 1;

    public View middleDivider;
    public YdNetworkImageView mVideoImage;
    public TextView mVideoTitle;
    public TextView mVideoDuration;
    public ImageView mVideoPlayButton;
    public View mTitleBackground;

    public ZhiboVideoBaseCardView(Context context) {
        super(context);
        _init(context);
    }

    public ZhiboVideoBaseCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        _init(context);
    }

    public ZhiboVideoBaseCardView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        _init(context);
    }

    /**
     * init runs inside the superclass constructor, so subclass field initializers have not run yet
     * when it is called, and they can overwrite fields that init sets.
     */
    public final void _init(Context context) {
        mContext = context;
        init();
        _initWidgets();
    }

    /**
     * itemData.data must be a VideoLiveCard, or the cast throws ClassCastException. The card is
     * changed in place: isFromHot is set, and a relative tag_icon gets a host prefix.
     */
    public void setItemData(@NonNull ListViewItemData itemData, int pos, boolean isFirst, int sourceType, boolean isFromHot) {
        mPosition = pos;
        mbFirst = isFirst;
        mItemData = itemData;
        mCard = (VideoLiveCard) mItemData.data;
        mCard.isFromHot = isFromHot;
        mChannelId = mCard.source_channel;
        mSourceType = sourceType;
        // 补全url
        if (!TextUtils.isEmpty(mCard.tag_icon) && !mCard.tag_icon.startsWith("http")) {
            // For example, "tag.png" becomes the prefix plus "tag.png". Anything already starting
            // with "http", https included, is left as it is, so a second bind does not prefix
            // twice.
            mCard.tag_icon = "http://s.example/c/" + mCard.tag_icon;
        }
        _showItemData();
    }

    public void setZhiboActionHelper(ZhiboCardViewActionHelper helper) {
        mHelper = helper;
    }

    /**
     * The video zone is filled first and the subclass hook runs after it, so subclasses can
     * override what the base just set.
     */
    public void _showItemData() {
        showItemDataForVideoZone();
        showItemData();
    }

    public final void showItemDataForVideoZone() {
        // With no image, visibility is not touched, so the view keeps whatever state it had
        // before.
        if(!TextUtils.isEmpty(mCard.image)) {
            mVideoImage.setVisibility(View.VISIBLE);
            mVideoImage.setCustomizedImageSize(960, 540);
            mVideoImage.setImageUrl(mCard.image, 5, false);
        }

        mVideoTitle.setTextSize(FontUtil.getListTextSize());
        if (!TextUtils.isEmpty(mCard.title)) {
            mVideoTitle.setText(getHighlightString(mCard.title));
        }
        // The duration is hidden up front and shown only when MathUtils returns a non-empty
        // duration string.
        mVideoDuration.setVisibility(GONE);
        String duration = MathUtils.getDurationString(mCard.videoDuration);
        if (!TextUtils.isEmpty(duration)) {
            mVideoDuration.setText(duration);
            mVideoDuration.setVisibility(VISIBLE);
        } else {
           mVideoDuration.setVisibility(GONE);
        }
        // The divider is optional in the layout, hence the null check; hideTopLine from the row
        // data hides it.
        if (middleDivider != null) {
            if (mItemData.hideTopLine) {
                middleDivider.setVisibility(GONE);
            } else {
                middleDivider.setVisibility(VISIBLE);
            }
        }
    }

    public void _initWidgets() {
        initWidgetsForVideoZone();
        initWidgets();
    }

    public final void initWidgetsForVideoZone() {
        middleDivider = findViewById(R.id.view_middle_divider);
        mVideoTitle = findViewById(R.id.video_tv_title);
        mVideoTitle.setOnClickListener(this);
        mVideoImage = findViewById(R.id.image_video_zone);
        mVideoImage.setOnClickListener(this);
        mVideoPlayButton = findViewById(R.id.image_play);
        mVideoDuration = findViewById(R.id.tv_duration);
        mVideoPlayButton.setOnClickListener(this);
        mTitleBackground = findViewById(R.id.bg_title);
        // One-shot listener: on the first layout pass the title background's height becomes 35% of
        // the image height, so 540 px gives 189. It then removes itself, so later layouts keep
        // that height. The older removal method is used below Jelly Bean, where the newer one does
        // not exist.
        mTitleBackground.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                ViewGroup.LayoutParams lp = mTitleBackground.getLayoutParams();
                lp.height = (int) (mVideoImage.getHeight() * 0.35);
                mTitleBackground.setLayoutParams(lp);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    mTitleBackground.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                } else {
                    mTitleBackground.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }
            }
        });
    }

    public Card getCard() {
        return mCard;
    }

    public abstract void init();

    public abstract void initWidgets();

    public abstract void showItemData();

    /**
     * Empty here, but image, title and play-button clicks all land in this method, so subclasses
     * override it to act on them.
     */
    public void onClick(View v) {

    }

    public CharSequence getHighlightString(String content) {
        if (TextUtils.isEmpty(content)) {
            return content;
        }
        if (content.indexOf(0x200B) < 0) {
            //没有特别处理需求的文本
            return content;
        }
        SpannableStringBuilder style = new SpannableStringBuilder(content);
        int pos = 0;
        int length = content.length();
        int foregroundColor = SkinLoaderProvider.getInstance().getPrimaryColor();
        while (pos < length) {
            int start = content.indexOf(0x200B, pos);
            if (start == -1) {
                break;
            }
            int end = content.indexOf(0x200B, start + 1);
            if (end == -1) {
                break;
            }
            end++;
            ForegroundColorSpan span = new ForegroundColorSpan(foregroundColor);
            style.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            pos = end;
        }
        return style;
    }

    public boolean getNightMode() {
        return NightModeConfig.getInstance().getNightMode();
    }
}
