/*
 * Ad view holder for a video-style feed card. bind passes the ad card to the video view, cover
 * view and download controller, and bindSubView loads the poster. A click on the video view
 * reports the click or shows a third-party action, then opens the vine player route; other clicks
 * go to the base holder.
 */
package unnamed;

import android.view.View;

import com.wellatro.ad.R;
import com.wellatro.ad.data.AdvertisementCard;
import com.wellatro.ad.thirdad.ThirdAdData;
import com.wellatro.ad.ui.event.DownloadEvent;
import com.wellatro.ad.ui.feed.AdFlowVineCoverView;
import com.wellatro.ad.ui.feed.AdFlowVineVideoView;
import com.wellatro.ad.ui.widget.AdDownloadProgressButton;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.image.YdRatioImageView;
import com.wellatro.news.util.DeviceInfoUtil;

public class VineAdViewHolder2 extends AdViewHolder {

    public final AdFlowVineVideoView videoView;
    public final AdFlowVineCoverView coverView;
    public final YdRatioImageView coverImage;
    /**
     * Wraps the row's download button; onDownloadEvent sends each download event through
     * AdDownloadEventHandler with the current ad data.
     */
    public final AdDownloadController downloadButtonHelper;

    public VineAdViewHolder2(View itemView) {
        super(itemView);
        videoView = (AdFlowVineVideoView) itemView.findViewById(R.id.video_view);
        coverView = (AdFlowVineCoverView) itemView.findViewById(R.id.cover_view);
        coverImage = (YdRatioImageView) itemView.findViewById(R.id.large_image);

        // The holder itself handles the video view's clicks and touches, so onClick below receives
        // them.
        videoView.setOnClickListener(this);
        videoView.setOnTouchListener(this);

        AdDownloadProgressButton downloadButton = (AdDownloadProgressButton) itemView.findViewById(R.id.downloadBtn);
        downloadButtonHelper = new AdDownloadController(downloadButton);
    }

    @Override
    public void bindSubView() {
        // poster
        coverImage.load(adData.getImageUrl()).setFadeIn(true).setCorner(4).build();
    }

    @Override
    public void onDownloadEvent(DownloadEvent event) {
        AdDownloadEventHandler.handleEvent(adData, downloadButtonHelper, event);
    }

    @Override
    public void bind(AdvertisementCard data, String docId) {
        // The base bind runs before the sub-views receive the card; the reporter given to the
        // download controller is an inherited field.
        super.bind(data, docId);

        videoView.setAdCard(data);
        coverView.setAdCard(data);
        downloadButtonHelper.bindCard(data, reporter);
    }

    @Override
    public void onClick(View v) {
        // Third-party ads get an action built from the click parameters and shown, while others
        // report the click with the device id. Either way /m/vine opens with vine_type 8, the ad
        // card and the card's channel fromId and id, so adData must be a Card at runtime.
        if (v.getId() == R.id.video_view) {
            if (ThirdAdData.isThirdAd(adData)) {
                BaseThirdAdAction thirdVineAd = ThirdAdViewFactory.createAdView(itemView.getContext(), adData, buildClickParams());
                thirdVineAd.show();
            } else {
                AdEventReporter.reportClickEvent(adData, true, DeviceInfoUtil.getDeviceId(), true, null, buildClickParams());
            }
            // start video player
            RouterBuilder.create()
                    .path("/m/vine")
                    .withInt("vine_type", 8)
                    .withObject("ad_card", adData)
                    .withString("vine_from_id", ((Card) adData).channelFromId)
                    .withString("vine_play_card_id", ((Card) adData).id)
                    .open(v.getContext());
        } else {
            super.onClick(v);
        }
    }
}
