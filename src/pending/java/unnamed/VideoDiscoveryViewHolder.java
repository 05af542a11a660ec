/*
 * View holder for a discovery card that shows a title, a 16:9 image and a duration label. The
 * constructor finds the three views and fixes the item width; bindContent then fills them from the
 * bound card, hiding the duration when the first card is not a video.
 */
package unnamed;

import com.jalrelia.wellatro.R;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.image.YdRatioImageView;
import com.wellatro.news.ui.newslist.cardWidgets.discoverycollection.discovery.cardview.widgets.DiscoveryCommonTitle;
import com.wellatro.news.ui.newslist.data.VideoCard;
import com.wellatro.news.ui.newslist.data.VideoLiveCard;

public class VideoDiscoveryViewHolder extends DiscoveryCardViewHolder3 {
    /**
     * The image width is 36.5% of the card width, truncated to int, and the height follows at
     * 9/16, e.g. a 1000px card gives 365 by 205.
     */
    public static final int imageWidth = (int) (DiscoveryCardDimens.cardWidth * 0.365f);
    public static final int imageHeight = (int) (imageWidth * 9f / 16);
    public DiscoveryCommonTitle titleView;
    public TextView durationView;
    public YdRatioImageView imageView;

    public VideoDiscoveryViewHolder(View itemView) {
        super(itemView);
        // init runs in the constructor so the views are found before any bind.
        init();
    }

    @Override
    public void bindContent() {
        bindTitle(titleView);
        loadImage(imageView, imageWidth, imageHeight);
        bindDuration(durationView);
    }

    /**
     * Null or empty text hides the view instead of showing an empty label; a null view is ignored.
     */
    public final void setTextOrHide(TextView textView, String text) {
        if (textView == null) {
            return;
        }
        if (TextUtils.isEmpty(text)) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setText(text);
            textView.setVisibility(View.VISIBLE);
        }
    }

    public final void bindDuration(TextView durationView) {
        // Nothing happens until a card is bound.
        if (itemCard == null || durationView == null) {
            return;
        }
        Card card = getFirstCard();
        // VideoLiveCard is tested before VideoCard; the videoDuration of either is formatted, and
        // an empty formatted string hides the label.
        if (card instanceof VideoLiveCard) {
            setTextOrHide(durationView, GeometryUtils.formatDuration(((VideoLiveCard) card).videoDuration));
        } else if (card instanceof VideoCard) {
            setTextOrHide(durationView, GeometryUtils.formatDuration(((VideoCard) card).videoDuration));
        } else {
            // Any other card type hides the duration.
            durationView.setVisibility(View.GONE);
        }
    }

    public final void init() {
        titleView = (DiscoveryCommonTitle) findView(R.id.tv_common_title);
        imageView = (YdRatioImageView) findView(R.id.image);
        durationView = (TextView) findView(R.id.duration);
        // The item width matches the image width, and the ratio keeps the image height at 9/16 of
        // that width.
        setItemWidth(imageWidth);
        imageView.setLengthWidthRatio(9f / 16);
    }
}
