/*
 * Feed view holder for an ad card shown as a video-style cover. bind fills the video and cover
 * views. A tap on the video view reports the click and then opens the "/m/vine" route with the ad
 * card. Taps on other views go to AdViewHolder.
 */
package unnamed;

import android.view.View;

import com.wellatro.ad.R;
import com.wellatro.ad.data.AdvertisementCard;
import com.wellatro.news.arouter.ARouterWrapper;
import com.wellatro.ad.thirdad.ThirdAdData;
import com.wellatro.ad.ui.feed.AdFlowVineCoverView;
import com.wellatro.ad.ui.feed.AdFlowVineVideoView;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.image.YdRatioImageView;
import com.wellatro.news.util.DeviceInfoUtil;

public class AdFlowVineViewHolder extends AdViewHolder {
    public final AdFlowVineCoverView coverView;
    public final YdRatioImageView largeImageView;
    public final AdFlowVineVideoView videoView;

    public AdFlowVineViewHolder(View itemView) {
        super(itemView);
        this.videoView = (AdFlowVineVideoView) itemView.findViewById(R.id.video_view);
        this.coverView = (AdFlowVineCoverView) itemView.findViewById(R.id.cover_view);
        // The large image is looked up inside the video view, so the layout must nest it there.
        this.largeImageView = (YdRatioImageView) this.videoView.findViewById(R.id.large_image);
        this.videoView.setOnClickListener(this);
        this.videoView.setOnTouchListener(this);
    }

    @Override
    public void bindSubView() {
        this.largeImageView.withImageUrl(this.adData.getImageUrl()).withDirectUrl(true).withImageSize(4).build();
    }

    @Override
    public void bind(AdvertisementCard adData, String from) {
        super.bind(adData, from);
        this.videoView.bindData(adData);
        this.coverView.bindData(adData);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() != R.id.video_view) {
            super.onClick(view);
            return;
        }
        // Third-party ads report the click through an ad view built for the card, and other ads go
        // straight to AdEventReporter. Navigation follows in both cases.
        if (ThirdAdData.isThirdAd(this.adData)) {
            ThirdAdViewFactory.createAdView(this.itemView.getContext(), this.adData, buildClickParams()).reportClick();
        } else {
            AdEventReporter.reportClickEvent(this.adData, true, DeviceInfoUtil.getDeviceId(), true, null, buildClickParams());
        }
        // The casts to Card assume every AdvertisementCard bound here is a Card. Otherwise this
        // line throws ClassCastException.
        ARouterWrapper.getInstance().build("/m/vine").withInt("vine_type", 8).withSerializable("ad_card", this.adData).withString("vine_from_id", ((Card) this.adData).channelFromId).withString("vine_play_card_id", ((Card) this.adData).id).navigation(view.getContext());
    }
}
