/*
 * Base view holder for live-video cards: it binds a card's cover image, title and duration into a
 * shared video area, then hands the rest of the layout to a subclass. The constructor finds the
 * shared widgets and registers this holder as their click listener. On each bind the card is
 * stored in mCard, some fields are adjusted, and _showItemData runs the shared display step before
 * the subclass's showItemData. Subclasses override onClick and may use hasRead and setTitleColor
 * to show read state.
 */
package com.wellatro.news.ui.newslist.cardWidgets.newslive;

import android.os.Build;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import com.wellatro.news.R;
import com.wellatro.news.data.GlobalDataCache;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.ui.newslist.cardWidgets.BaseItemViewHolderWithExtraData;
import com.wellatro.news.ui.newslist.cardWidgets.viewholder.ActionHelperRelatedData;
import com.wellatro.news.ui.newslist.data.VideoLiveCard;
import com.wellatro.news.ui.newslist.newstructure.card.helper.ZhiboCardViewActionHelper;
import com.wellatro.news.ui.pinch2zoom.MathUtils;
import com.wellatro.news.ui.skin.SkinLoaderProvider;
import com.wellatro.news.util.FontUtil;
import com.wellatro.nightmode.preference.NightModeConfig;

/**
 * Card is the bound card type, and the action helper is always a ZhiboCardViewActionHelper for
 * that type.
 */
public abstract class ZhiboVideoBaseCardViewHolder<Card extends VideoLiveCard> extends
        BaseItemViewHolderWithExtraData<Card, ZhiboCardViewActionHelper<Card>> implements View.OnClickListener {

    public TextView mVideoTitle;
    public YdNetworkImageView mVideoImage;
    public ImageView mVideoPlayButton;
    public TextView mVideoDuration;
	public View mTitleBackground;
	public View middleDivider;

    public Card mCard;

    public String mChannelId;

	/**
	 * initWidgetsForVideoZone runs inside this constructor, so the shared widgets are already set
	 * when a subclass constructor body runs.
	 */
	public ZhiboVideoBaseCardViewHolder(ViewGroup parent, int layout) {
        super(parent, layout, new ZhiboCardViewActionHelper<Card>());
        initWidgetsForVideoZone();
    }

    public final void initWidgetsForVideoZone() {
		middleDivider = findViewById(R.id.middle_divider);
        mVideoTitle = (TextView) findViewById(R.id.video_title);
        mVideoTitle.setOnClickListener(this);
        mVideoImage = (YdNetworkImageView) findViewById(R.id.videoSmallImage);
        mVideoImage.setOnClickListener(this);
        mVideoPlayButton = (ImageView) findViewById(R.id.video_Play_Button);
        mVideoDuration = (TextView) findViewById(R.id.video_duration);
        mVideoPlayButton.setOnClickListener(this);
		mTitleBackground = findViewById(R.id.video_title_background);
		// The title background's height depends on the image's measured height, so it can only be
		// set after layout.
		mTitleBackground.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			@Override
			public void onGlobalLayout() {
				ViewGroup.LayoutParams layoutParams = mTitleBackground.getLayoutParams();
				// The background is 35% of the image height; for example, a 540 px image gives
				// (int) 189.0 = 189 px.
				layoutParams.height = (int) (mVideoImage.getHeight() * 0.35);
				mTitleBackground.setLayoutParams(layoutParams);
				// The listener removes itself after the first layout so the height is set only
				// once. The method it uses depends on the API level, because
				// removeOnGlobalLayoutListener only exists from Jelly Bean on.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
					mTitleBackground.getViewTreeObserver().removeOnGlobalLayoutListener(this);
				} else {
					mTitleBackground.getViewTreeObserver().removeGlobalOnLayoutListener(this);
				}
			}
		});
    }

    @Override
    public void onBindViewHolder(Card item, ActionHelperRelatedData extraData) {
        super.onBindViewHolder(item, extraData);
        // mCard must be set before _showItemData, because every display method reads from it.
        mCard = item;
        item.isFromHot = extraData.refreshData.isFromHot;
        mChannelId = item.source_channel;

        // A tag icon that is not already an http URL is treated as a bare name and given a fixed
        // host prefix; empty or null icons are left as they are.
        if (!TextUtils.isEmpty(mCard.tag_icon) && !mCard.tag_icon.startsWith("http")) {
            mCard.tag_icon = "http://img.example/c/" + mCard.tag_icon;
        }

        _showItemData();
    }

    /**
     * Sticky cards are looked up by their stickied doc id rather than their own id.
     */
    public boolean hasRead() {
        return GlobalDataCache.getInstance().isDocAlreadyRead(mCard.isSticky() ? mCard.getStickiedDocId() : mCard.id);
    }

    public void _showItemData() {
        showItemDataForVideoZone();
        showItemData();
    }

    /**
     * Shows the image only when the card has one, and always at a 960x540 size hint.
     */
    public final void showItemDataForVideoZone() {
        if (!TextUtils.isEmpty(mCard.image)) {
            mVideoImage.setVisibility(View.VISIBLE);
            mVideoImage.setCustomizedImageSize(960, 540);
            mVideoImage.setImageUrl(mCard.image, 5, false);
        } else {
            mVideoImage.setVisibility(View.GONE);
        }
        mVideoTitle.setTextSize(FontUtil.getListTextSize());
        if (!TextUtils.isEmpty(mCard.title)) {
            mVideoTitle.setText(getHighlightString(mCard.title));
        }
        // Duration starts hidden and is shown only when MathUtils returns a non-empty string for
        // the card's duration.
        mVideoDuration.setVisibility(View.GONE);
        String duration = MathUtils.getDurationString(mCard.videoDuration);
        if (!TextUtils.isEmpty(duration)) {
            mVideoDuration.setText(duration);
            mVideoDuration.setVisibility(View.VISIBLE);
        } else {
            mVideoDuration.setVisibility(View.GONE);
        }
    }

    public abstract void showItemData();

    /**
     * Returns the title unchanged when it is empty or has no zero-width space; otherwise it
     * returns a Spannable.
     */
    public CharSequence getHighlightString(String title) {
        if (TextUtils.isEmpty(title)) {
            return title;
        }
        if (title.indexOf('\u200B') < 0) {
            return title;
        }

        // Text between pairs of zero-width spaces is drawn in the primary color
        Spannable highlightTitle = new SpannableStringBuilder(title);
        int begin = 0;
        int end;
        int length = title.length();
        int highLightColor = SkinLoaderProvider.getInstance().getPrimaryColor();
        while (begin < length) {
            begin = title.indexOf('\u200B', begin);
            if (begin == -1) {
                break;
            }
            // Markers pair up in order, and an unpaired last marker gets no span.
            end = title.indexOf('\u200B', begin + 1);
            if (end == -1) {
                break;
            }
            end += 1;
            ForegroundColorSpan highlightStyleSpan = new ForegroundColorSpan(highLightColor);
            highlightTitle.setSpan(highlightStyleSpan, begin, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            begin = end;
        }

        return highlightTitle;
    }

    /**
     * Picks one of four colors from read state × night mode; a null view is ignored.
     */
    public void setTitleColor(TextView title, boolean read) {
        if (title == null) {
            return;
        }
        if (read) {
            if (getNightMode()) {
                title.setTextColor(getResources().getColor(R.color.item_title_read_night));
            } else {
                title.setTextColor(getResources().getColor(R.color.item_title_read));
            }
        } else {
            if (getNightMode()) {
                title.setTextColor(getResources().getColor(R.color.item_title_unread_night));
            } else {
                title.setTextColor(getResources().getColor(R.color.item_title_unread));
            }
        }
    }

    public boolean getNightMode() {
        return NightModeConfig.getInstance().getNightMode();
    }

    /**
     * Does nothing here; subclasses handle clicks on the title, image and play button registered
     * above.
     */
    @Override
    public void onClick(View v) {
    }

}
