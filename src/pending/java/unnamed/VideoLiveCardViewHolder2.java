/*
 * Shows a live video card inside a themed topic list: a title, a cover image sized from the
 * computed card width and height, and a "more" button. The constructor calls init, which computes
 * the sizes from inherited values, looks up the views, wires the more button to this holder and
 * resizes the cover container. bindCard stores the card and its position, sets the title and loads
 * the cover. A click then either opens the dislike menu or opens the card list through the
 * ThemeSpecialTopicPresenter delegate and reports the bound position to the item listener.
 */
package unnamed;

import com.wellatro.news.ui.badfeedback.OnBadFeedbackReasonListener;

import com.jalrelia.wellatro.R;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.image.YdGifView;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.ui.newslist.data.VideoLiveCard;
import com.wellatro.news.ui.newthememode.ThemeItemData;
import com.wellatro.news.ui.newthememode.cardview.ThemeSpecialKuaishouVideoCardView;
import com.wellatro.nightmode.widget.YdRelativeLayout;
import com.wellatro.nightmode.widget.YdTextView;
import com.wellatro.news.util.DensityUtil;

public class VideoLiveCardViewHolder2 extends ThemeBaseViewHolder implements CardDisplay {

    public YdTextView titleView;
    public YdRelativeLayout containerLayout;
    public YdNetworkImageView coverImage;
    public ImageView moreButton;
    public Card card;

    /**
     * These dp defaults are replaced by init in the constructor, since field initializers run
     * before the constructor body.
     */
    public int cardWidth     = DensityUtil.dp2px(45f);
    public int cardHeight    = DensityUtil.dp2px(90f);
    /**
     * Stays -1 until bindCard, which keeps onClick from reporting an item click for an unbound
     * holder.
     */
    public int position4     = -1;
    public ThemeAdapter.OnItemClickListener listener;

    public VideoLiveCardViewHolder2(View itemView, ThemeAdapter.OnItemClickListener listener) {
        super(itemView);
        init();
        this.listener = listener;
    }

    @Override
    public void loadGif(YdGifView gifView, String imageUrl, int w, int h) {
        // The GIF view is hidden and the URL is loaded into the static cover image instead.
        gifView.setVisibility(View.GONE);
        if (coverImage != null) {
            coverImage.withUrl(imageUrl).build();
        }
    }

    public final void resizeCover() {
        ViewGroup.LayoutParams layoutParams = containerLayout.getLayoutParams();
        // 按 1.474 的高宽比计算封面尺寸，高度不超过 cardHeight
        int width = cardWidth;
        int height = (int) (width * 1.474f);
        if (height > cardHeight) {
            width = (int) (cardHeight / 1.474f);
            height = cardHeight;
        }
        layoutParams.width = width;
        layoutParams.height = height;
        containerLayout.setLayoutParams(layoutParams);
    }

    public final void showMoreMenu(View anchor, VideoLiveCard card) {
        DislikeReasonProvider provider = new DislikeReasonProvider();
        provider.show(anchor.getContext(), card, anchor, new OnBadFeedbackReasonListener<CardBindingData>() {
            @Override
            public void onReason(CardBindingData bindingData) {
                // Unchecks the chosen binding data before asking the presenter to play the live
                // video at this holder's position; clickDelegate must be a
                // ThemeSpecialTopicPresenter or the cast fails.
                bindingData.setChecked(false);
                ((ThemeSpecialTopicPresenter) clickDelegate).playLiveVideo(position, bindingData);
            }
        });
    }

    public void bindCard(ThemeItemData themeItemData, int pos, ThemeSpecialTopicPresenter delegate) {
        super.bind(themeItemData, pos, delegate);
        card = themeItemData.card;
        position4 = pos;
        titleView.setText(SpanTextUtil2.colorZeroWidthSpans(card.title));
        loadGif(gifView, ((Card) card).image, cardWidth, (int) (cardWidth * 1.474f));
    }

    @Override
    public Card getCard() {
        return card;
    }

    public final void init() {
        // Both sizes split the space left after defaultWidth and the item spacing in half, and the
        // width also keeps only 96% of it.
        cardWidth = (int) ((minSize - (defaultWidth + ThemeSpecialKuaishouVideoCardView.itemSpacing)) * 0.96 / 2);
        cardHeight = (int) ((maxSize - (defaultWidth + ThemeSpecialKuaishouVideoCardView.itemSpacing)) / 2f);

        coverImage = (YdNetworkImageView) itemView.findViewById(R.id.big_image);
        titleView = (YdTextView) itemView.findViewById(R.id.title);
        containerLayout = (YdRelativeLayout) itemView.findViewById(R.id.Card_Bottom);
        moreButton = (ImageView) findViewById(R.id.common_card_bottom_more_button);
        moreButton.setOnClickListener(this);

        resizeCover();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.common_card_bottom_more_button) {
            // This path casts the card to VideoLiveCard, so only VideoLiveCard data may be bound
            // to this holder.
            showMoreMenu(v, (VideoLiveCard) card);
        } else {
            if (clickDelegate instanceof ThemeSpecialTopicPresenter) {
                ((ThemeSpecialTopicPresenter) clickDelegate).openCardList(itemView.getContext(), position, (VideoLiveCard) card);
                if (position4 > -1) {
                    if (listener != null) {
                        listener.onItemClick(position4);
                    }
                }
            }
        }
    }
}
