/*
 * Ad row with three image slots, filled in bindSubView from adData.image_urls in order.
 */
package unnamed;

import com.wellatro.ad.util.AdViewHolderImageUtil;
import android.text.TextUtils;
import android.view.View;

import com.wellatro.ad.R;
import com.wellatro.news.image.YdNetworkImageView;

public class TripleImageViewHolder extends AdViewHolder {

    public final YdNetworkImageView[] imageViews = new YdNetworkImageView[3];


    public TripleImageViewHolder(View itemView) {
        super(itemView);
        // Slot i shows URL i; the order of these lookups fixes that mapping.
        imageViews[0] = (YdNetworkImageView) itemView.findViewById(R.id.news_img1);
        imageViews[1] = (YdNetworkImageView) itemView.findViewById(R.id.news_img2);
        imageViews[2] = (YdNetworkImageView) itemView.findViewById(R.id.news_img3);
    }

    @Override
    public void bindSubView() {

        // A null URL array leaves all three slots as they were.
        if (adData.image_urls != null) {
            String url;
            for (int i = 0; i < imageViews.length; i++) {
                // Slots past the number of URLs are hidden. Slots with an empty URL are neither
                // loaded nor cleared.
                if (adData.image_urls.length > i) {
                    url = adData.image_urls[i];
                    if (!TextUtils.isEmpty(url)) {
                        AdViewHolderImageUtil.setImageUrl(imageViews[i], url,0);
                    }
                } else {
                    // INVISIBLE keeps the slot's space in the layout; with two URLs only the third
                    // slot is hidden.
                    imageViews[i].setVisibility(View.INVISIBLE);
                }
            }
        }
    }
}
