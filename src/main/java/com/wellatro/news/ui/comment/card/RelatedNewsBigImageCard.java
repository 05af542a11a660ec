/*
 * Binds a related-news card with a large cover image, a publish time and, for video items only, a
 * play-count/duration overlay and a title prefixed by a coloured tag. onBind resets the overlay
 * views, loads the image and time, and returns early for any item that is not a VideoLiveCard.
 * Otherwise it builds the overlay text and then calls setTitleWithTag. A main-thread EventBus
 * handler separately toggles the "continue playing" label when a ContinueTipShow event names this
 * card's doc id.
 */
package com.wellatro.news.ui.comment.card;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.ubix.ssp.R;
import com.wellatro.customwidgets.textview.CenteredImageSpan;
import com.wellatro.news.data.GlobalDataCache;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.ui.newslist.cardWidgets.Insight.span.RadiusBgSpan;
import com.wellatro.news.ui.newslist.data.VideoLiveCard;
import com.wellatro.news.ui.pinch2zoom.MathUtils;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.news.util.EnhanceImgUtil;
import com.wellatro.news.util.TimeUtil;
import com.wellatro.nightmode.preference.NightModeConfig;
import com.wellatro.nightmode.widget.YdFrameLayout;
import com.wellatro.nightmode.widget.YdTextView;
import com.wellatro.nightmode.widget.YdView;
import com.wellatro.video.event.ContinueTipShow;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RelatedNewsBigImageCard extends BaseRelatedNewsCard {

    /**
     * Container for the video overlay; shown only when the bound item is a VideoLiveCard.
     */
    public YdFrameLayout videoFrame;
    public YdNetworkImageView mVideoImage;
    public TextView mVideoInfo;
    public TextView mPlayCount;
    /**
     * "Continue playing" label. onBind hides it, and only onEventMainThread makes it visible
     * again.
     */
    public TextView upcoming;
    public YdView titleBackground;
    public YdTextView time;

    public RelatedNewsBigImageCard(View root) {
        super(root);
        videoFrame = root.findViewById(R.id.video_rect);
        mVideoImage = root.findViewById(R.id.video_image);
        time = root.findViewById(R.id.time);
        mVideoInfo = root.findViewById(R.id.video_info);
        mPlayCount = root.findViewById(R.id.tv_play_count);
        titleBackground = root.findViewById(R.id.title_background);

        upcoming = root.findViewById(R.id.continue_playing);
    }

    @Override
    public void onBind() {
        // Views are reused between items, so the continue label and title background are reset
        // before each bind.
        upcoming.setVisibility(View.GONE);
        titleBackground.setVisibility(View.INVISIBLE);
        // The image is requested at a 960x540 (16:9) size, and its URL is passed through the
        // enhance transformer first.
        mVideoImage.setCustomizedImageSize(960, 540);
        mVideoImage.setImageUrl(EnhanceImgUtil.urlBaseEnhanceTransformer(mNewsData.image), 5, false);
        // The server time offset is passed so the relative time is measured against server time
        // rather than the raw device clock.
        time.setText(TimeUtil.convertNewsListTime(mNewsData.date, time.getContext(), GlobalDataCache.getInstance().mServerTimeOffset));
        // Non-video items stop here, so setTitleWithTag is never reached for them.
        if (!(mNewsData instanceof VideoLiveCard)) {
            videoFrame.setVisibility(View.GONE);
            return;
        }
        VideoLiveCard liveCard = (VideoLiveCard) mNewsData;
        videoFrame.setVisibility(View.VISIBLE);
        mPlayCount.setVisibility(View.INVISIBLE);

        // Either string may be empty, for example when there is no count or no duration. The
        // branches below fall back to whichever one exists, or to null.
        String strCount = MathUtils.getPlayTimeString(liveCard.playTimes, 'W');
        String duration = MathUtils.getDurationString(liveCard.videoDuration);

        CharSequence str = null;
        // the play icon accompanies the play count whenever one is shown
        boolean showIcon = false;
        // Five spaces sit between count and duration, and the span replaces the middle one with a
        // 1x6 dp drawable used as a divider. For example, if strCount is "12W" (length 3), the
        // spaces occupy indices 3 to 7 and the span covers index 5.
        if (!TextUtils.isEmpty(strCount) && !TextUtils.isEmpty(duration)) {
            str = strCount + "     " + duration;
            SpannableString ss = new SpannableString(str);
            Drawable d = mPlayCount.getResources().getDrawable(2131234543);
            d.setBounds(0, 0, DensityUtil.dp2px(1), DensityUtil.dp2px(6));
            CenteredImageSpan span = new CenteredImageSpan(d);
            ss.setSpan(span, strCount.length() + 2, strCount.length() + 3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            str = ss;
            showIcon = true;
        } else if (!TextUtils.isEmpty(strCount)) {
            str = strCount;
            showIcon = true;
        } else if (!TextUtils.isEmpty(duration)) {
            str = duration;
        }

        mVideoInfo.setText(str);
        mVideoInfo.setBackground(null);
        // A null str (neither value present) hides the info view entirely instead of leaving an
        // empty box.
        mVideoInfo.setVisibility(TextUtils.isEmpty(str) ? View.GONE : View.VISIBLE);
        // A resource id of 0 clears the left compound drawable, so a duration-only label carries
        // no icon and no padding.
        mVideoInfo.setCompoundDrawablesWithIntrinsicBounds(showIcon ? 2131234007 : 0, 0, 0, 0);
        mVideoInfo.setCompoundDrawablePadding(showIcon ? DensityUtil.dp2px(4) : 0);

        setTitleWithTag();
    }

    /**
     * Prepends stringTag to the title and draws a rounded, stroked box behind the tag characters
     * [0, tag length). If the tag is empty, the title view is not touched here. The colour depends
     * on night mode, and the stroke uses the same colour as the fill.
     */
    public final void setTitleWithTag() {
        if (!TextUtils.isEmpty(mNewsData.stringTag)) {
            int length = mNewsData.stringTag.length();
            String text = mNewsData.stringTag + getTitle(mNewsData, srcCard);
            SpannableString spanString = new SpannableString(text);
            int tagColor;
            if (NightModeConfig.getInstance().getNightMode()) {
                tagColor = Color.parseColor("#FC4246");
            } else {
                tagColor = Color.parseColor("#ff0000");
            }
            int strokeColor = tagColor;


            RadiusBgSpan radiusBgSpan = new RadiusBgSpan(tagColor,
                    DensityUtil.dp2pxUsingDimenId(2131165537),
                    strokeColor,
                    DensityUtil.dp2pxUsingDimenId(2131165521));
            radiusBgSpan.setMarginRight(DensityUtil.dp2pxUsingDimenId(2131165537));
            radiusBgSpan.setStroke(Paint.Style.STROKE, 2);
            // The span ends at the tag length, so only the tag is boxed and the title text that
            // follows it keeps its normal style.
            spanString.setSpan(radiusBgSpan, 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            title.setText(spanString);
        }
    }

    /**
     * Runs on the main thread, which view visibility changes require. A hide event hides the label
     * on every card, while a show event only affects the video card whose docid equals
     * event.docId.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ContinueTipShow event) {
        if (!event.show) {
            upcoming.setVisibility(View.GONE);
        } else if (upcoming != null) {
            if (mNewsData instanceof VideoLiveCard && TextUtils.equals(event.docId, mNewsData.docid)) {
                upcoming.setVisibility(View.VISIBLE);
            }
        }
    }

}
