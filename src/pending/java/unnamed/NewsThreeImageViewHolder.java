/*
 * Binds a news card shown with three cover images and a time line, on top of the shared news card
 * holder base. The constructor looks up the image container, the three image views and the time
 * view, and hides one other view for good. bindExtra sets the time text, then the images.
 */
package unnamed;

import com.wellatro.news.data.GlobalDataCache;
import android.view.View;
import android.widget.TextView;

import androidx.media.R;

import com.wellatro.news.data.card.ContentCard;
import com.wellatro.news.data.card.News;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.util.TimeUtil;
import com.wellatro.nightmode.widget.YdTextView;

import java.util.List;

/**
 * 非视频三图样式.
 */
public class NewsThreeImageViewHolder extends NewsCardViewHolder3 {

    public View imageContainer; //图片容器
    public YdNetworkImageView image1;
    public YdNetworkImageView image2;
    public YdNetworkImageView image3;


    public YdTextView timeView;

    public NewsThreeImageViewHolder(View view) {
        super(view);

        imageContainer = view.findViewById(2131363901);

        image1 = (YdNetworkImageView) view.findViewById(2131364821);
        image2 = (YdNetworkImageView) view.findViewById(2131364822);
        image3 = (YdNetworkImageView) view.findViewById(2131364823);

        // Hidden once here; no method in this class shows it again.
        view.findViewById(2131365078).setVisibility(View.GONE);
        timeView = (YdTextView) view.findViewById(R.id.time);
    }

    @Override
    public void bindExtra() {
        // The time text uses the time offset cached in GlobalDataCache.
        timeView.setText(TimeUtil.convertNewsTime(card.date, timeView.getContext(), GlobalDataCache.getInstance().mServerTimeOffset));
        bindCoverImages();
    }

    public final void bindCoverImages() {
        // Any card that is not a News hides the whole image row.
        if (!(card instanceof News)) {
            imageContainer.setVisibility(View.GONE);
            return;
        } else {
            imageContainer.setVisibility(View.VISIBLE);
        }

        ContentCard newsCard = (News) card;

        List<String> coverImages = newsCard.coverImages;
        // Only the first three images are used, and fewer than three hides the row. For example,
        // five cover images show items 0 to 2, while two show nothing.
        if (coverImages != null && coverImages.size() >= 3) {
            imageContainer.setVisibility(View.VISIBLE);
            // All three slots pass the card and the same value 3, so they differ only in the image
            // URL.
            CardImageHelper.bindCardImage(image1, newsCard, newsCard.coverImages.get(0), 3);
            CardImageHelper.bindCardImage(image2, newsCard, newsCard.coverImages.get(1), 3);
            CardImageHelper.bindCardImage(image3, newsCard, newsCard.coverImages.get(2), 3);

        } else {
            imageContainer.setVisibility(View.GONE);
        }
    }
}
