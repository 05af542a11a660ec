/*
 * Binds a related-news row with a publish time and a strip of three cover images. The strip
 * appears only for News items carrying at least three cover URLs; only the first three are used,
 * and any others are ignored. In every other case the strip is hidden.
 */
package com.wellatro.news.ui.comment.card;

import android.view.View;

import com.ubix.ssp.R;
import com.wellatro.news.data.GlobalDataCache;
import com.wellatro.news.data.card.News;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.ui.newslist.cardWidgets.util.ViewHolderImageUtil;
import com.wellatro.news.util.TimeUtil;
import com.wellatro.nightmode.widget.YdTextView;

import java.util.List;

public class RelatedNewsMultiImageCard extends BaseRelatedNewsCard {
    public View imgLine;
    public YdNetworkImageView img1;
    public YdNetworkImageView img2;
    public YdNetworkImageView img3;
    public YdTextView time;

    public RelatedNewsMultiImageCard(View itemView) {
        super(itemView);

        imgLine = itemView.findViewById(R.id.lyt_news_line_layout);
        img1 = itemView.findViewById(R.id.img1);
        img2 = itemView.findViewById(R.id.img2);
        img3 = itemView.findViewById(R.id.img3);
        // The video marker in this layout is hidden once at construction and never shown by this
        // class.
        itemView.findViewById(R.id.video_mark).setVisibility(View.GONE);

        time = itemView.findViewById(R.id.time);
    }

    @Override
    public void onBind() {
        time.setText(TimeUtil.convertNewsListTime(mNewsData.date, time.getContext(), GlobalDataCache.getInstance().mServerTimeOffset));
        updateImages();
    }

    /**
     * The strip is set visible and then hidden again when fewer than three covers exist. For
     * example, with two covers the row shows the time only and no images.
     */
    public final void updateImages() {
        if (!(mNewsData instanceof News)) {
            imgLine.setVisibility(View.GONE);
            return;
        }

        imgLine.setVisibility(View.VISIBLE);
        News news = (News) mNewsData;
        List<String> coverImages = news.coverImages;
        if (coverImages != null && (coverImages.size() >= 3)) {
            imgLine.setVisibility(View.VISIBLE);
            // Each image is loaded through ViewHolderImageUtil together with the News item, using
            // the same mode value 3 for all three slots.
            ViewHolderImageUtil.setImageUrl(img1, news, news.coverImages.get(0), 3);
            ViewHolderImageUtil.setImageUrl(img2, news, news.coverImages.get(1), 3);
            ViewHolderImageUtil.setImageUrl(img3, news, news.coverImages.get(2), 3);
        } else {
            imgLine.setVisibility(View.GONE);
        }
    }
}
