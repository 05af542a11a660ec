/*
 * Shows an ad's images in a ViewPager driven by a BannerPagerController, which is rebuilt whenever
 * the sub-views are bound.
 */
package unnamed;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.wellatro.ad.R;
import com.wellatro.ad.data.AdvertisementCard;

/**
 * ViewHolder for ads that show their images in a pager.
 */
public class AdPagerViewHolder extends AdViewHolder {

    public final ViewPager adPager;
    public BannerPagerController pagerController;

    public AdPagerViewHolder(View itemView) {
        super(itemView);
        adPager = itemView.findViewById(R.id.ad_image_pager);
    }

    @Override
    public void bindSubView() {
        createPagerController();
        pagerController.buildImageViews(this);
    }

    /**
     * Reads adData, so it must run once that field holds the ad being bound.
     */
    public final void createPagerController() {
        pagerController = new BannerPagerController(itemView.getContext(), adPager, adData);
    }

    @Override
    public void bind(AdvertisementCard ad, String position) {
        // The previous controller is stopped before super.bind, because createPagerController can
        // replace this reference and the old instance would then be out of reach.
        if (pagerController != null) {
            pagerController.stopAutoScroll();
        }
        super.bind(ad, position);
        pagerController.startAutoScroll();
    }
}
