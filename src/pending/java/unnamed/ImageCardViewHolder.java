/*
 * Ad view holder showing one large image. It sets noAdTag, sends clicks on the image to this
 * holder's listener, and on binding loads the ad's image url with mode 3.
 */
package unnamed;

import android.view.View;

import com.wellatro.ad.util.AdViewHolderImageUtil;
import com.wellatro.ad.R;
import com.wellatro.news.image.YdNetworkImageView;

public class ImageCardViewHolder extends AdViewHolder {

    public final YdNetworkImageView largeImage;

    public ImageCardViewHolder(View itemView) {
        super(itemView);
        noAdTag = true;
        largeImage = itemView.findViewById(R.id.large_image);
        largeImage.setOnClickListener(this);
    }

    @Override
    public void bindSubView() {
        AdViewHolderImageUtil.setImageUrl(largeImage, adData.getImageUrl(),
                3);
    }
}
