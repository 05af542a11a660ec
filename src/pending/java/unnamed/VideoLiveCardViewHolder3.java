/*
 * Card row for video live items. bindExtra resets per-card state, fills in the cover, the date and
 * the play-count and duration line, then styles a leading tag in the title. onEventMainThread
 * shows or hides a live badge in response to posted events. Both methods read the inherited card
 * field. Cards that are not VideoLiveCard still get the cover and date, but the video block is
 * hidden and the tag is not styled.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.media.R;

import com.wellatro.customwidgets.textview.CenteredImageSpan;
import com.wellatro.news.data.GlobalDataCache;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.ui.newslist.data.BaseVideoLiveCard;
import com.wellatro.news.ui.newslist.data.VideoLiveCard;
import com.wellatro.news.ui.pinch2zoom.MathUtils;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.news.util.ResourceUtil;
import com.wellatro.news.util.TimeUtil;
import com.wellatro.nightmode.widget.YdFrameLayout;
import com.wellatro.nightmode.widget.YdTextView;
import com.wellatro.nightmode.widget.YdView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VideoLiveCardViewHolder3 extends NewsCardViewHolder3 {

    public YdFrameLayout videoContainer;
    public YdNetworkImageView coverImage;
    public YdTextView dateView;
    public TextView statsView;
    public TextView durationView;
    public YdView divider5;
    public TextView liveBadge;

    public VideoLiveCardViewHolder3(View itemView) {
        super(itemView);
        videoContainer = (YdFrameLayout) itemView.findViewById(R.id.video_container);
        coverImage = (YdNetworkImageView) itemView.findViewById(R.id.image);
        dateView = (YdTextView) itemView.findViewById(R.id.time);
        statsView = (TextView) itemView.findViewById(R.id.video_play_count_live);
        durationView = (TextView) itemView.findViewById(R.id.video_duration_live);
        divider5 = (YdView) itemView.findViewById(R.id.divider5);
        liveBadge = (TextView)itemView.findViewById(R.id.live_tag);
    }

    @Override
    public void bindExtra() {
        // Resetting the badge and divider on every bind keeps a recycled row from showing the
        // previous card's state.
        liveBadge.setVisibility(View.GONE);
        divider5.setVisibility(View.INVISIBLE);

        // 设置视频组件
        coverImage.setCustomizedImageSize(960, 540);
        coverImage.setImageUrl(ImageEnhanceSettings.appendEnhanceParam(card.image),
                5, false);

        dateView.setText(TimeUtil.convertNewsListTime(
                card.date, dateView.getContext(), GlobalDataCache.getInstance().mServerTimeOffset));

        // Non-video cards return here, so applyTagStyle is skipped for them.
        if (!(card instanceof VideoLiveCard)) {
            videoContainer.setVisibility(View.GONE);
            return;
        }
        BaseVideoLiveCard videoLiveCard = (VideoLiveCard) card;
        videoContainer.setVisibility(View.VISIBLE);

        // The separate duration view stays hidden because the duration is shown inside statsView's
        // text instead.
        durationView.setVisibility(View.INVISIBLE);
        String playTimes = MathUtils.getPlayTimeString(videoLiveCard.playTimes, 'W');
        String videoDuration = MathUtils.getDurationString(videoLiveCard.videoDuration);
        CharSequence leftText = null;
        boolean hasIcon = true;
        // With both values, the text is the play count, five spaces, then the duration. The span
        // covers index playTimes.length() + 2, the middle space. For example, a 3-character play
        // count fills indices 0 to 2, the spaces fill 3 to 7, and the 1 by 6 dp drawable replaces
        // index 5.
        if (!TextUtils.isEmpty(playTimes) && !TextUtils.isEmpty(videoDuration)) {
            leftText = playTimes + "     " + videoDuration;
            SpannableString str = new SpannableString(leftText);
            Drawable drawable = durationView.getResources().getDrawable(2131234393);
            drawable.setBounds(0, 0, DensityUtil.dp2px(1.0f), DensityUtil.dp2px(6.0f));
            CenteredImageSpan iconSpan = new CenteredImageSpan(drawable);
            str.setSpan(iconSpan, playTimes.length() + 2, playTimes.length() + 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            leftText = str;
        } else if (!TextUtils.isEmpty(playTimes)) {
            leftText = new SpannableString(playTimes);
            hasIcon = true;
        } else {
            if (!TextUtils.isEmpty(videoDuration)) {
                leftText = new SpannableString(videoDuration);
            }
            hasIcon = false;
        }

        statsView.setText(leftText);
        statsView.setBackground(null);
        statsView.setVisibility(TextUtils.isEmpty(leftText) ? View.GONE : View.VISIBLE);
        // hasIcon chooses between the drawable id and 0, which clears the left drawable. The
        // padding follows the same choice.
        statsView.setCompoundDrawablesWithIntrinsicBounds(hasIcon ? 2131233857 : 0,0, 0, 0);
        statsView.setCompoundDrawablePadding(hasIcon ? DensityUtil.dp2px(4.0f) : 0);

        applyTagStyle();
    }

    // 设置 tag 的样式
    public final void applyTagStyle() {
        // Without a tag, the title text is left untouched here.
        String tag = card.stringTag;
        if (TextUtils.isEmpty(tag)) {
            return;
        }
        int tagLength = tag.length();
        // The tag is prefixed to the highlighted title so the span can cover just its first
        // tagLength characters; a 2-character tag gets a span over indices 0 to 2.
        String content = tag + NewsCardViewHolder3.highlightTitle(card, originalCard);
        SpannableString spannableString = new SpannableString(content);

        String tagColor = "#ff0000";
        // Night mode uses the second colour string, and the text and stroke always share one
        // colour.
        if (NightModeManager.getInstance().isNightMode()) {
            tagColor = "#FC4246";
        }
        int textColor = Color.parseColor(tagColor);
        int strokeColor = Color.parseColor(tagColor);
        RoundedTagSpan backgroundColorSpan = new RoundedTagSpan(
                textColor,  ResourceUtil.getDimensionPixelSize(2131165537), strokeColor, ResourceUtil.getDimensionPixelSize(2131165521));
        backgroundColorSpan.setRightPadding(ResourceUtil.getDimensionPixelSize(2131165537));
        backgroundColorSpan.setPaintStyle(Paint.Style.STROKE, 2);

        spannableString.setSpan(backgroundColorSpan, 0, tagLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        titleView.setText(spannableString);
    }

    /**
     * Runs on the main thread for each posted MessageEvent. When showToast is false, the badge is
     * hidden whatever the card is. When it is true, the badge is shown only on a row whose
     * VideoLiveCard docid equals event.message, and any other row is left unchanged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MessageEvent event) {
        if (!event.showToast) {
            liveBadge.setVisibility(View.GONE);
        } else {
            if (liveBadge == null || !(card instanceof VideoLiveCard)) {
                return;
            }
            // 如果收到的 id 等于当前id，显示标记。
            VideoLiveCard liveCard = (VideoLiveCard) card;
            if (TextUtils.equals(event.message, liveCard.docid)) {
                liveBadge.setVisibility(View.VISIBLE);
            }
        }
    }
}
