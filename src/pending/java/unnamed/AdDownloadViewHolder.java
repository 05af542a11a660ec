/*
 * Adds a download progress button to the base download row when the layout has a downloadBtn view,
 * driving it through an AdDownloadController. bind gives the controller the card and extra, hides
 * the label and shows adCard's action description when one is set; download events go to
 * AdDownloadEventHandler with the same controller.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import com.wellatro.ad.R;
import com.wellatro.ad.data.AdvertisementCard;
import com.wellatro.ad.ui.event.DownloadEvent;
import com.wellatro.ad.ui.widget.AdDownloadProgressButton;
import com.wellatro.news.ui.navibar.profile.naviprofile.download.DownloadViewHolder;

public class AdDownloadViewHolder extends DownloadViewHolder {

    public AdDownloadProgressButton downloadButton;
    public AdDownloadController downloadButtonHelper;

    public AdDownloadViewHolder(View itemView) {
        super(itemView);
        downloadButton = itemView.findViewById(R.id.downloadBtn);
        if (downloadButton != null) {
            // Without that view the controller stays null and onDownloadEvent passes null to the
            // handler.
            downloadButtonHelper = new AdDownloadController(downloadButton);
        }
    }

    @Override
    public void onDownloadEvent(DownloadEvent event) {
        AdDownloadEventHandler.handle(adCard, downloadButtonHelper, event);
    }

    @Override
    public void bind(AdvertisementCard card, String style) {
        super.bind(card, style);
        if (downloadButtonHelper != null) {
            downloadButtonHelper.bindCard(card, extra);
        }
        if (labelView != null) {
            labelView.setVisibility(View.GONE);
        }
        // An empty description leaves the action view's existing text.
        if (actionView != null && !TextUtils.isEmpty(adCard.actionDescription)) {
            actionView.setText(adCard.actionDescription);
        }
    }
}
