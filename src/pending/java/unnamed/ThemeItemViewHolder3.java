/*
 * Binds a theme card item into a square-image layout with a badge, publisher row, title and menu
 * icon. The constructor looks up the views and sizes the image once in init; bindData then calls
 * the base bind, loads the image and picks badge, publisher and title text by the card's type.
 */
package unnamed;

import com.wellatro.nightmode.preference.NightModeConfig;

import com.jalrelia.wellatro.R;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.data.card.ContentCard;
import com.wellatro.news.image.YdGifView;
import com.wellatro.news.image.YdRoundedImageView;
import com.wellatro.news.ui.newslist.data.VideoLiveCard;
import com.wellatro.news.ui.newthememode.ThemeItemData;
import com.wellatro.nightmode.widget.YdFrameLayout;
import com.wellatro.nightmode.widget.YdImageView;
import com.wellatro.nightmode.widget.YdRelativeLayout;
import com.wellatro.nightmode.widget.YdTextView;

import java.util.List;
import com.wellatro.news.util.DensityUtil;

public class ThemeItemViewHolder3 extends ThemeBaseViewHolder {
    public YdTextView avatarText;
    public YdTextView badgeText;
    public YdTextView titleText;
    public YdFrameLayout imageFrame;
    public YdRelativeLayout container5;
    public YdRoundedImageView avatarImage;
    public YdImageView menuIcon;

    /**
     * Field initializers run before the constructor body, so this 45dp value is only a start that
     * init replaces; imageMargin is likewise ready before init reads it.
     */
    public int imageSize = DensityUtil.dp2px(45.0f);
    public final int imageMargin = DensityUtil.dp2pxUsingDimenId(R.dimen.topic_card_margin);

    public ThemeItemViewHolder3(View itemView) {
        super(itemView);
        init();
    }

    public void bindData(ThemeItemData item, int position, ThemeCardCallback callback) {
        bind(item, position, callback);
        Card card = item.card;
        loadGif(gifView, card.image, imageSize, imageSize);
        // Only content cards with two or more image URLs get the multi-image badge; a null list or
        // a single image hides it as INVISIBLE, keeping its space.
        if (card instanceof ContentCard && ((ContentCard) card).imageUrls != null && ((ContentCard) card).imageUrls.size() > 1) {
            badgeText.setText("多图");
            badgeText.setVisibility(View.VISIBLE);
        } else {
            badgeText.setVisibility(View.INVISIBLE);
        }
        // Publisher row: self-media cards show their channel name and image, UGC cards their
        // author's nickname and profile, and any other card a fixed label with the default image.
        if (card instanceof WeMediaBookable) {
            avatarText.setVisibility(View.VISIBLE);
            avatarImage.setVisibility(View.VISIBLE);
            WeMediaChannelProvider bookable = (WeMediaBookable) card;
            avatarText.setText(bookable.getWeMediaChannel().name);
            avatarImage.setImageUrl(bookable.getWeMediaChannel().image, 0, false, true);
        } else if (card instanceof UgcCard) {
            UgcCard ugcCard = (UgcCard) card;
            if (ugcCard.getUgcInfo() != null) {
                avatarText.setVisibility(View.VISIBLE);
                avatarImage.setVisibility(View.VISIBLE);
                avatarText.setText(ugcCard.getUgcInfo().nikeName);
                avatarImage.setImageUrl(ugcCard.getUgcInfo().profile, 0, false, true);
            }
        } else {
            avatarText.setText("美图段子");
            avatarText.setVisibility(View.VISIBLE);
            avatarImage.setImageResource(R.drawable.passport_default_image);
            avatarImage.setVisibility(View.VISIBLE);
        }
        // A non-empty summary wins over the card title for content cards.
        if (card instanceof ContentCard && !TextUtils.isEmpty(((ContentCard) card).summary)) {
            titleText.setText(((ContentCard) card).summary);
        } else {
            titleText.setText(card.title);
        }
        // Video cards overwrite the badge set above with the formatted duration, hiding it
        // entirely as GONE when the formatted text is empty.
        if (card instanceof VideoLiveCard) {
            String timeStr = GeometryUtils.formatDuration(((VideoLiveCard) card).videoDuration);
            badgeText.setText(timeStr);
            badgeText.setVisibility(TextUtils.isEmpty(timeStr) ? View.GONE : View.VISIBLE);
        }
        updateVisibility(card, menuIcon);
    }

    public final void init() {
        avatarText = itemView.findViewById(R.id.text_view_publisher);
        badgeText = itemView.findViewById(R.id.text_badge);
        container5 = itemView.findViewById(R.id.inner_container);
        titleText = itemView.findViewById(R.id.text_title);
        imageFrame = itemView.findViewById(R.id.frame_image);
        avatarImage = itemView.findViewById(R.id.channel_image_view);
        avatarImage.setCircle(true);
        menuIcon = itemView.findViewById(R.id.view_card_menu);
        int deltaWidth = imageMargin + defaultWidth;
        // Subtracts margin plus the base default width from the base minimum size and divides by
        // 2.5; for example minSize 1080 and a combined 80 give (1080 - 80) / 2.5 = 400 pixels.
        imageSize = (int) ((double) (minSize - deltaWidth) * 1.0 / 2.5);
        updateImageSize();
        // The background is chosen once here from the night mode setting at construction, not
        // again for each bound item.
        if (NightModeConfig.getInstance().getNightMode()) {
            container5.setBackgroundResource(R.drawable.ic_hot_event_bg_night);
        } else {
            container5.setBackgroundResource(R.drawable.ic_hot_event_bg_day);
        }
    }

    public final void updateImageSize() {
        ViewGroup.LayoutParams lp1 = container5.getLayoutParams();
        // The inner container takes the image width, and the image frame becomes a square of that
        // size.
        lp1.width = imageSize;
        container5.setLayoutParams(lp1);

        ViewGroup.LayoutParams lp2 = imageFrame.getLayoutParams();
        lp2.width = imageSize;
        lp2.height = imageSize;
        imageFrame.setLayoutParams(lp2);
    }
}
