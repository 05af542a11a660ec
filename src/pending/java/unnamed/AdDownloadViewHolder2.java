/*
 * Ad row with a small image and a download button, whose state is driven by a controller created
 * only when the layout contains the button. bind passes the card and reporter to that controller.
 * Download events are routed through the event handler together with the current card and
 * controller.
 */
package unnamed;

import android.view.View;

import com.wellatro.ad.util.AdViewHolderImageUtil;
import com.wellatro.ad.R;
import com.wellatro.ad.data.AdvertisementCard;
import com.wellatro.ad.ui.event.DownloadEvent;
import com.wellatro.ad.ui.widget.AdDownloadProgressButton;
import com.wellatro.news.image.YdNetworkImageView;

public class AdDownloadViewHolder2 extends AdViewHolder {

    public AdDownloadController downloadHelper;
    public final AdDownloadProgressButton downloadButton;
    public final YdNetworkImageView smallImage;

    public AdDownloadViewHolder2(View itemView) {
        super(itemView);
        downloadButton = itemView.findViewById(R.id.downloadBtn);
        smallImage = itemView.findViewById(R.id.small_image);
        // Layouts without downloadBtn leave downloadHelper null, so bind skips it.
        if (downloadButton != null) {
            downloadHelper = new AdDownloadController(downloadButton);
        }
    }

    @Override
    public void bindSubView() {
        AdViewHolderImageUtil.setImageUrl(smallImage, adData.getImageUrl(), 3);
    }

    @Override
    public void onDownloadEvent(DownloadEvent downloadEvent) {
        AdDownloadEventHandler.handleEvent(adData, downloadHelper, downloadEvent);
    }

    @Override
    public void bind(AdvertisementCard adData, String channelId) {
        super.bind(adData, channelId);
        if (downloadHelper != null) {
            downloadHelper.bindCard(adData, reporter);
        }
    }

}
