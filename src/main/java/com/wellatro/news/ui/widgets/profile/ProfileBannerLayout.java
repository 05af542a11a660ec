/*
 * Runs the profile-page banner carousel. On inflation it finds a gallery pager and a circle
 * indicator and fills a pager adapter from the banners in the coin cache. It starts auto-paging
 * only when there is more than one banner. Each page is a network image tagged with its Banner. A
 * tap goes to the adapter's click handler, which opens an article, an in-app web page or an ad
 * event by banner type, and then submits a report. Indicator colors follow the night-mode flag
 * when a theme is applied.
 */
package com.wellatro.news.ui.widgets.profile;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.wellatro.ad.AiwanConstants;
import com.wellatro.ad.ui.event.AdAiwanOpenEvent;
import com.wellatro.customwidgets.view.CircleIndicator;
import com.wellatro.customwidgets.view.gallery.GalleryViewPager;
import com.wellatro.news.data.Banner;
import com.wellatro.news.data.GlobalDataCache;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.ui.content.HipuWebViewActivity;
import com.wellatro.news.ui.content.YdWebViewActivity;
import com.wellatro.news.ui.newsmain.NewsActivity;
import com.wellatro.news.util.TimeUtil;
import com.wellatro.nightmode.preference.NightModeConfig;
import com.wellatro.nightmode.widget.YdConstraintLayout;
import com.wellatro.report.Report;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ProfileBannerLayout extends YdConstraintLayout {

    public GalleryViewPager vPager;
    public CircleIndicator vIndicator;

    public ProfileBannerLayout(Context context) {
        super(context);
    }

    public ProfileBannerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ProfileBannerLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Child views exist only after inflation, so both lookups and the adapter setup happen here
     * rather than in the constructors.
     */
    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        this.vIndicator = findViewById(2131364043);
        this.vPager = findViewById(2131365097);

        BannerPagerAdapter pagerAdapter = new BannerPagerAdapter(getContext());
        vPager.setAdapter(pagerAdapter);

        // Zero or one banner gives nothing to cycle through, so autoplay stays off and the
        // indicator is hidden. With three banners, for example, the pager starts and the indicator
        // is bound to a count of three.
        if (pagerAdapter.getCount() > 1) {
            vPager.start();
            vIndicator.setVisibility(VISIBLE);
            vIndicator.setViewPager(vPager, pagerAdapter.getCount(), 1);
        } else {
            vIndicator.setVisibility(GONE);
        }
    }

    /**
     * Indicator colors are packed ARGB ints. The night pair is used when NightModeConfig reports
     * night mode, and the day pair otherwise. This relies on onFinishInflate having already
     * assigned vIndicator.
     */
    @Override
    public void setTheme(Resources.Theme theme) {
        super.setTheme(theme);
        if (NightModeConfig.getInstance().getNightMode()) {
            vIndicator.setIndicatorBackground(-13749190);
            vIndicator.setIndicatorSelectedBackground(-8749692);
        } else {
            vIndicator.setIndicatorBackground(-2565928);
            vIndicator.setIndicatorSelectedBackground(-14540254);
        }
    }

    /**
     * Serves one page per banner and is also the click listener of every page it creates.
     */
    public static final class BannerPagerAdapter extends PagerAdapter implements View.OnClickListener {

        public final Context context;
        public final List<Banner> banners = new ArrayList<>();

        private BannerPagerAdapter(Context context) {
            this.context = context;
            // The list is filled once, here. getCount and instantiateItem read only this list.
            banners.addAll(GlobalDataCache.getInstance().getCoinCache().getBanners());
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // Each page is a new image view tagged with its Banner, so onClick can recover which
            // banner was tapped. The view is added to the container and returned as the page key.
            // isViewFromObject compares that key by identity, and destroyItem removes it.
            Banner banner = banners.get(position);
            YdNetworkImageView view = new YdNetworkImageView(context);
            view.withStrokeWidth(0);
            view.setmScaleType(ImageView.ScaleType.FIT_XY);
            view.setImageUrl(banner.getImageUrl(), 2, true);
            view.setOnClickListener(this);
            view.setTag(banner);
            view.withCancelCrossFade();
            container.addView(view, new ViewPager.LayoutParams());
            return view;
        }

        @Override
        public int getCount() {
            return banners.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
            return view == o;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public void onClick(View v) {
            // Taps that TimeUtil.isFastClick(500L) flags as too quick are dropped before any
            // navigation or reporting.
            if (TimeUtil.isFastClick(500L)) {
                return;
            }

            if (!(v.getTag() instanceof Banner)) {
                return;
            }

            Banner banner = (Banner) v.getTag();
            // "docid" opens the article whose id is in the page address. "link" posts an ad event
            // for addresses that match the ad check, and otherwise chooses a web view by query
            // markers. Any other type navigates nowhere.
            switch (banner.getType()) {
                case "docid":
                    // The view's context is cast to Activity, so the carousel must sit inside an
                    // Activity.
                    NewsActivity.launchActivity((Activity) v.getContext(), banner.getPageAddress(),
                            null, -1, null, null);
                    break;
                case "link":
                    if (AiwanConstants.isAiwanAdvertisement(banner.getPageAddress())) {
                        EventBus.getDefault().post(new AdAiwanOpenEvent(null));
                        break;
                    }
                    String address = banner.getPageAddress();
                    // "hipuwv=1" is tested first, so an address carrying both markers gets the
                    // plain builder rather than the "excitation" toolbar. Addresses without either
                    // marker go to YdWebViewActivity.
                    if (address.contains("hipuwv=1")) {
                        HipuWebViewActivity.IntentBuilder builder = new HipuWebViewActivity.IntentBuilder(context);
                        HipuWebViewActivity.launch(builder.url(address).build());
                    } else {
                        if (address.contains("fullscreenFlag=1")) {
                            HipuWebViewActivity.IntentBuilder builder = new HipuWebViewActivity.IntentBuilder(context);
                            HipuWebViewActivity.launch(builder.toolbarType("excitation")
                                    .url(address).build());
                        } else {
                            YdWebViewActivity.launchActivity((Activity) context, null, false, address);
                        }
                    }
                    break;
                default:
                    break;
            }

            // Every case, including unknown types and ad addresses, ends with break rather than
            // return, so this report is submitted after each tap that passes the earlier checks.
            new Report.Builder(2502)
                    .page(136)
                    .card(832)
                    .submit();
        }

    }
}
