/*
 * Binds an ad card that has up to three images and an optional download button. The constructor
 * finds the three image views, and it creates an AdDownloadController only if the layout has a
 * download button. bind attaches the card and the reporter to that controller. Download events go
 * through AdDownloadEventHandler with the same controller, which may be null.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import com.wellatro.ad.util.AdViewHolderImageUtil;
import com.wellatro.ad.R;
import com.wellatro.ad.data.AdvertisementCard;
import com.wellatro.ad.ui.event.DownloadEvent;
import com.wellatro.ad.ui.widget.AdDownloadProgressButton;
import com.wellatro.news.image.YdNetworkImageView;

public class AdCardViewHolder extends AdViewHolder {
    public AdDownloadController downloadHelper;
    public final AdDownloadProgressButton downloadButton;
    public final YdNetworkImageView[] imageViews;

    public AdCardViewHolder(View itemView) {
        super(itemView);
        this.downloadButton = (AdDownloadProgressButton) itemView.findViewById(R.id.downloadBtn);
        this.imageViews = new YdNetworkImageView[3];
        this.imageViews[0] = (YdNetworkImageView) itemView.findViewById(R.id.news_img1);
        this.imageViews[1] = (YdNetworkImageView) itemView.findViewById(R.id.news_img2);
        this.imageViews[2] = (YdNetworkImageView) itemView.findViewById(R.id.news_img3);
        if (this.downloadButton != null) {
            this.downloadHelper = new AdDownloadController(this.downloadButton);
        }
    }

    @Override
    public void bindSubView() {
        // Binds min(3, image_urls.length) images and hides the views past them. An empty url
        // leaves that view untouched, and a null array binds nothing.
        String[] strArr = this.adData.image_urls;
        if (strArr != null) {
            int i = 0;
            while (true) {
                YdNetworkImageView[] ydNetworkImageViewArr = this.imageViews;
                if (i < ydNetworkImageViewArr.length && i < this.adData.image_urls.length) {
                    if (!TextUtils.isEmpty(this.adData.image_urls[i])) {
                        AdViewHolderImageUtil.setImageUrl(ydNetworkImageViewArr[i], this.adData.image_urls[i], 3);
                    }
                    i++;
                } else {
                    // Example: with two urls, images 0 and 1 are bound and the first loop exits at
                    // i = 2, so only view 2 is set INVISIBLE and it still keeps its layout space.
                    for (; i < ydNetworkImageViewArr.length; i++) {
                        ydNetworkImageViewArr[i].setVisibility(View.INVISIBLE);
                    }
                    return;
                }
            }
        }
    }

    @Override
    public void onDownloadEvent(DownloadEvent event) {
        // downloadHelper is null when the layout has no download button, and in that case the
        // handler receives null.
        AdDownloadEventHandler.handle(this.adData, this.downloadHelper, event);
    }

    @Override
    public void bind(AdvertisementCard adData, String channelId) {
        super.bind(adData, channelId);
        AdDownloadController adDownloadController = this.downloadHelper;
        if (adDownloadController != null) {
            // The reporter is passed only after super.bind, so the controller sees whatever state
            // the base bind set up.
            adDownloadController.bindCard(adData, this.reporter);
        }
    }
}
