/*
 * Ad row holder that shows a single large image; the ad tag is turned off at construction, and the
 * image URL comes from the bound ad data at bind time.
 */
package unnamed;

import android.view.View;

import com.wellatro.ad.R;
import com.wellatro.ad.util.AdViewHolderImageUtil;
import com.wellatro.news.image.YdNetworkImageView;

public class LargeImageViewHolder extends AdViewHolder {
    public final YdNetworkImageView largeImage;

    public LargeImageViewHolder(View itemView) {
        super(itemView);
        noAdTag = true;
        largeImage = itemView.findViewById(R.id.large_image);
    }

    @Override
    public void bindSubView() {
        AdViewHolderImageUtil.setImageUrl(largeImage, adData.getImageUrl(), 3);
    }
}
