/*
 * Binds an advertisement card to an icon, name, summary and download button row. bind fills the
 * text after the superclass bind, bindSubView loads the icon, and download events go through
 * AdDownloadEventHandler to the AdDownloadController that wraps the button.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.wellatro.ad.util.AdViewHolderImageUtil;
import com.wellatro.ad.R;
import com.wellatro.ad.data.AdvertisementCard;
import com.wellatro.ad.ui.event.DownloadEvent;
import com.wellatro.ad.ui.widget.AdDownloadProgressButton;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.image.YdNetworkImageView;

public class AdCardViewHolder14 extends AdViewHolder {

    public final YdNetworkImageView iconView;

    public final TextView nameView;

    public final TextView summaryView;
    public final AdDownloadProgressButton downloadButton;

    public final AdDownloadController downloadHelper;

    public AdCardViewHolder14(View itemView) {
        super(itemView);
        // The whole row is clickable, with this holder as the listener.
        itemView.setOnClickListener(this);
        iconView = itemView.findViewById(R.id.imgIcon);
        nameView = itemView.findViewById(R.id.name);
        summaryView = itemView.findViewById(R.id.summary);

        downloadButton = itemView.findViewById(R.id.downloadBtn);
        downloadHelper = new AdDownloadController(downloadButton);

        // The toggle button in the shared layout is always hidden for this card type.
        itemView.findViewById(R.id.btnToggle).setVisibility(View.GONE);
    }

    @Override
    public void bindSubView() {
        // The icon is loaded from the same image URL the card carries, with mode 3 passed to the
        // helper.
        AdViewHolderImageUtil.setImageUrl(iconView, adData.getImageUrl(), 3);
    }

    @Override
    public void onDownloadEvent(DownloadEvent event) {
        AdDownloadEventHandler.handleEvent(adData, downloadHelper, event);
    }

    @Override
    public void bind(AdvertisementCard advertisementCard, String position) {
        super.bind(advertisementCard, position);

        // An empty title leaves nameView's current text unchanged.
        if (!TextUtils.isEmpty(((Card) adData).title)) {
            nameView.setText(((Card) adData).title);
        }

        // The summary row collapses when empty so it takes no space, and is made visible again for
        // cards that have one.
        if (TextUtils.isEmpty(adData.summary)) {
            summaryView.setVisibility(View.GONE);
        } else {
            summaryView.setText(adData.summary);
            summaryView.setVisibility(View.VISIBLE);
        }

        // The controller is rebound on every bind, so the button follows the card currently shown.
        if (downloadHelper != null) {
            downloadHelper.bindCard(adData, reporter);
        }
    }

}
