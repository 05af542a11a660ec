/*
 * Auto-playing gallery of radio station banner images. setData looks up the pager, gives it a new
 * adapter built from the banner list, and starts paging when there is more than one banner. start
 * and stop drive the pager from outside, and both need setData to have run first, since vPager is
 * assigned only there. Each page is an image that, when tapped, opens NewsActivity for that
 * banner's docid and sends a report.
 */
package com.wellatro.news.ui.newslist.cardWidgets.hot;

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

import com.wellatro.customwidgets.view.gallery.GalleryViewPager;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.ui.newslist.data.RadioStationBannerCard;
import com.wellatro.news.ui.newsmain.NewsActivity;
import com.wellatro.nightmode.widget.YdConstraintLayout;
import com.wellatro.report.OnlineReport;

import java.util.ArrayList;

public class RadioStationBanner extends YdConstraintLayout {

    public BannerPagerAdapter bannerPagerAdapter;
    /**
     * Assigned only in setData, so it is null before the first setData call.
     */
    public GalleryViewPager vPager;

    public RadioStationBanner(Context context) {
        super(context);
    }

    public RadioStationBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RadioStationBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void start() {
        // Paging starts only while this layout is visible, so a hidden banner stays still even
        // when its holder is attached.
        if (getVisibility() == View.VISIBLE) {
            vPager.start();
        }
    }

    public void stop() {
        vPager.stop();
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
    }

    @Override
    public void setTheme(Resources.Theme theme) {
        super.setTheme(theme);
    }

    public void setData(ArrayList<RadioStationBannerCard> mBannerList) {
        vPager = (GalleryViewPager) findViewById(2131365097);
        // Each call builds a fresh adapter and replaces the one on the pager, so the pages are
        // built again from the new list.
        bannerPagerAdapter = new BannerPagerAdapter(getContext());
        if (bannerPagerAdapter != null) {
            bannerPagerAdapter.setRadioStationBannerCard(mBannerList);
        }
        vPager.setAdapter(bannerPagerAdapter);
        // A single banner, an empty list or null leaves paging off; two or more start it.
        if (mBannerList != null && mBannerList.size() > 1) {
            start();
        }
    }

    /**
     * Builds one image view per banner card and keeps the list it was given, not a copy of it.
     */
    public static final class BannerPagerAdapter extends PagerAdapter implements View.OnClickListener {
        public final Context context;
        public ArrayList<RadioStationBannerCard> radioStationBannerCards;

        private BannerPagerAdapter(Context context) {
            this.context = context;
        }

        @Override
        public void onClick(View v) {

        }

        @Override
        public Object instantiateItem(ViewGroup collection, int position) {
            // A new image view is made for each page the pager asks for, filling the page with the
            // banner image and stretching it to fit.
            YdNetworkImageView iv = new YdNetworkImageView(context);
            iv.withStrokeWidth(0);
            iv.setmScaleType(ImageView.ScaleType.FIT_XY);
            iv.setImageUrl(radioStationBannerCards.get(position).image, 0, true);
            // Position is captured by the lambda, so a tap opens NewsActivity with that card's
            // docid and displayType and then submits a report with fixed fields. The view's
            // context is cast to Activity, so the banner must sit in an Activity context.
            iv.setOnClickListener((view)-> {
                NewsActivity.launchActivity((Activity) view.getContext(), radioStationBannerCards.get(position).docid, null,
                        radioStationBannerCards.get(position).displayType, null, null);
                (new OnlineReport.Builder(3)).actionSrc(16).page(57).fromId("e2652923").channelId("e2652923").submit();

            });
            iv.withCancelCrossFade();
            collection.addView(iv, new ViewPager.LayoutParams());
            return iv;
        }


        @Override
        public int getCount() {
            // With no list set yet, the pager shows no pages.
            if (radioStationBannerCards == null) {
                return 0;
            } else {
                return radioStationBannerCards.size();
            }
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself as the key, so a page matches its key
            // only when they are the same object.
            return view == object;
        }

        public void setRadioStationBannerCard(ArrayList<RadioStationBannerCard> radioStationBannerCards) {
            this.radioStationBannerCards = radioStationBannerCards;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Removes the view that instantiateItem added for this position.
            container.removeView((View) object);
        }
    }
}
