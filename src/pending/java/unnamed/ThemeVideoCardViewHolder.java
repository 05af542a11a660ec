/*
 * A view holder for a video card in a themed list. init sizes the cell from the base holder's
 * minSize and maxSize, looks up its views, hides the close button and applies the size. bindItem
 * runs the base bind, then sets the title, the cover image and a two-digit rank. A close-button
 * click opens a dislike-reason picker; other clicks open the item through whichever delegate type
 * is set.
 */
package unnamed;

import com.wellatro.news.ui.badfeedback.OnBadFeedbackReasonListener;

import com.jalrelia.wellatro.R;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.image.YdGifView;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.ui.newslist.data.VideoLiveCard;
import com.wellatro.news.ui.newthememode.ThemeItemData;
import com.wellatro.news.ui.newthememode.cardview.ThemeSpecialKuaishouVideoCardView;
import com.wellatro.nightmode.widget.YdRelativeLayout;
import com.wellatro.nightmode.widget.YdTextView;

public class ThemeVideoCardViewHolder extends ThemeBaseViewHolder implements CardDisplay {

    public int itemWidth;
    public int itemHeight;
    public Card card;
    public YdNetworkImageView coverImageView;
    public YdRelativeLayout container6;
    public YdTextView titleView;
    public ImageView closeButton;
    public TextView indexView;

    public ThemeVideoCardViewHolder(View itemView) {
        super(itemView);
        // These dp defaults are overwritten straight away by init, which recomputes both values.
        this.itemWidth = DisplayUtil.dpToPx(45.0f);
        this.itemHeight = DisplayUtil.dpToPx(90.0f);
        this.init();
    }

    @Override
    public void loadGif(YdGifView videoView, String image, int width, int height) {
        videoView.setVisibility(View.GONE);
        if (coverImageView != null) {
            coverImageView.withImageUrl(image).build();
        }
    }

    /**
     * Keeps a width-to-height ratio of 1 to 1.474, capped by itemHeight. With itemWidth 200 and
     * itemHeight 250, the height of 294 exceeds 250, so the height becomes 250 and the width 250 /
     * 1.474 = 169.
     */
    public final void updateLayoutSize() {
        ViewGroup.LayoutParams layoutParams = container6.getLayoutParams();
        int height = (int) (itemWidth * 1.474f);
        int width = itemWidth;
        if (height > itemHeight) {
            height = itemHeight;
            width = (int) (itemHeight / 1.474f);
        }

        layoutParams.width = width;
        layoutParams.height = height;

        container6.setLayoutParams(layoutParams);
    }

    public final void showDislike(View view, VideoLiveCard card) {
        DislikeReasonProvider provider = new DislikeReasonProvider();
        provider.showFeedback(view.getContext(), card, view,
                new OnBadFeedbackReasonListener<CardBindingData>() {
                    @Override
                    public void onReason(CardBindingData data) {
                        // The chosen data is disabled before the presenter is asked to remove the
                        // video at this holder's position. The cast requires clickDelegate to be a
                        // VideoCollectionPresenter.
                        data.setEnabled(false);
                        ((VideoCollectionPresenter) clickDelegate)
                                .removeVideo(position, data);
                    }
                });
    }

    public void bindItem(ThemeItemData data, int position, CardActionHelper helper) {
        bind(data, position, helper);


        card = data.card;
        this.titleView.setText(SpanTextUtil2.colorZeroWidthSpans(card.title));
        loadGif(this.gifView, ((Card) this.card).image, this.itemWidth,(int) (this.itemWidth * 1.474f));

        // Shows a 1-based rank padded to two digits: position 0 gives 01, position 8 gives 09 and
        // position 9 gives 10.
        String pos = (position < 9 ? ("0" + (position + 1)) : ((position + 1) + ""));
        indexView.setText(pos);

    }

    @Override
    public Card getCard() {
        return card;
    }

    public final void init() {
        int space = ThemeBaseViewHolder.defaultWidth + ThemeSpecialKuaishouVideoCardView.itemSpacing;

        // The width is 96% of a third of minSize minus the fixed width and spacing, and the height
        // is half of maxSize minus the same amount. With minSize 1080 and space 60, the width is
        // 1020 * 0.96 / 3 = 326.
        this.itemWidth = (int) ((minSize - space) * 0.96 / 3);
        this.itemHeight = (int) ((maxSize - space) / 2.0F);
        coverImageView = (YdNetworkImageView) this.itemView.findViewById(R.id.iv_theme_video_cover);
        this.titleView = (YdTextView) this.itemView.findViewById(R.id.tv_theme_video_title);
        container6 = (YdRelativeLayout) this.itemView.findViewById(R.id.container6);
        closeButton = (ImageView) this.findViewById(R.id.black_list_btn);
        indexView = (TextView) this.findViewById(R.id.tv_index);
        closeButton.setOnClickListener(this);
        closeButton.setVisibility(View.GONE);
        // This must run after container6 is found, since updateLayoutSize reads its layout params.
        updateLayoutSize();
    }

    @Override
    public void onClick(View view) {
        // The close button goes to the dislike flow. For any other view the delegate's type picks
        // the action, and if it is neither type nothing happens.
        if (view.getId() == R.id.black_list_btn) {
            this.showDislike(view, (VideoLiveCard) this.card);
        } else if (this.clickDelegate instanceof VideoCollectionPresenter) {
            ((VideoCollectionPresenter) this.clickDelegate).openThemeItem(itemView.getContext(), position);
        } else if (clickDelegate instanceof BoilingVideoLauncher) {
            ((BoilingVideoLauncher) clickDelegate).launchBoilingVideo(itemView.getContext(), position);
        }
    }
}
