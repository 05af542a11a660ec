/*
 * Ad card view holder with a small image and a download button. bind runs the base binding first,
 * then gives the button the card plus a new ViewReportManager holding the same card, and hides the
 * inherited count view. bindSubView loads the card's image URL into the small image, and download
 * events go to a helper together with the ad data and the button.
 */
package unnamed;

import android.view.View;

import com.wellatro.ad.util.AdViewHolderImageUtil;
import com.wellatro.ad.R;
import com.wellatro.ad.data.AdvertisementCard;
import com.wellatro.ad.ui.content.base.ViewReportManager;
import com.wellatro.ad.ui.event.DownloadEvent;
import com.wellatro.ad.util.AdDownloadEventHelper;
import com.wellatro.ad.ui.widget.AdDownloadWithIconButton;
import com.wellatro.news.image.YdNetworkImageView;

public class AdCardViewHolder2 extends AdViewHolder {

    public final AdDownloadWithIconButton downloadButton;
    public final YdNetworkImageView smallImage;

    public AdCardViewHolder2(View itemView) {
        super(itemView);
        downloadButton = itemView.findViewById(R.id.downloadBtn);
        smallImage = itemView.findViewById(R.id.small_image);
    }

    @Override
    public void bindSubView() {
        AdViewHolderImageUtil.setImageUrl(smallImage, adData.getImageUrl(), 3);
    }

    @Override
    public void onDownloadEvent(DownloadEvent event) {
        AdDownloadEventHelper.dealWithDownloadEvent(adData, downloadButton, event);
    }

    @Override
    public void bind(AdvertisementCard advCard, String sourcePage) {
        super.bind(advCard, sourcePage);
        // A new report manager is made on every bind, so no reporting state carries over between
        // cards.
        ViewReportManager viewReportManager = new ViewReportManager();
        viewReportManager.setAdCard(advCard);
        downloadButton.bindData(advCard, viewReportManager);
        countView.setVisibility(View.GONE);
    }
}
