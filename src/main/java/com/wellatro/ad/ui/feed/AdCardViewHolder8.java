/*
 * Shows a multi-headline ad with up to three headlines and three subtitles separated by two
 * dividers, plus a logo and a promotion image. Each subtitle opens its own landing URL through the
 * router, while a tap on the ad layout launches the card's activity. Image and text slots not
 * filled by the card data are hidden.
 */
package com.wellatro.ad.ui.feed;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellatro.ad.R;
import com.wellatro.ad.monitor.AdMonitorHelper;
import com.wellatro.ad.util.AdvertisementUtil;
import com.wellatro.news.arouter.ARouterWrapper;
import com.wellatro.news.image.YdNetworkImageView;

/**
 * 多标题广告
 */
public class AdCardViewHolder8 extends AdCardWithFeedbackViewHolder {
    public static final String TAG = AdCardViewHolder8.class.getSimpleName();
    /**
     * Fixed sizes of three text slots and two dividers; the display loops clamp the card arrays to
     * these sizes.
     */
    public TextView[] headlines_tv = new TextView[3];
    public TextView[] subtitles_tv = new TextView[3];
    public View[] vertical_lines = new View[2];

    //Logo
    public YdNetworkImageView Logo_image;
    //推广图片
    public YdNetworkImageView promote_image;

    public View mAdTag;
    public LinearLayout layout_ad;

    public AdCardViewHolder8(ViewGroup viewGroup) {
        super(viewGroup, R.layout.ad_news_list_8);

        mTitle = (TextView) findViewById(R.id.title);
        // All three headline views sit inside the headlines_tv container.
        headlines_tv[0] = (TextView) findViewById(R.id.headlines_tv).findViewById(R.id.textView1);
        headlines_tv[1] = (TextView) findViewById(R.id.headlines_tv).findViewById(R.id.textView2);
        headlines_tv[2] = (TextView) findViewById(R.id.headlines_tv).findViewById(R.id.textView3);

        subtitles_tv[0] = (TextView) findViewById(R.id.subtitles_tv1);
        subtitles_tv[1] = (TextView) findViewById(R.id.subtitles_tv2);
        subtitles_tv[2] = (TextView) findViewById(R.id.subtitles_tv3);
        // Subtitle taps go to onClick, which picks the URL index from the tapped view's id.
        subtitles_tv[0].setOnClickListener(this);
        subtitles_tv[1].setOnClickListener(this);
        subtitles_tv[2].setOnClickListener(this);

        vertical_lines[0] = findViewById(R.id.vertical_divider_line1);
        vertical_lines[1] = findViewById(R.id.vertical_divider_line2);

        Logo_image = (YdNetworkImageView) findViewById(R.id.logo_image);
        promote_image = (YdNetworkImageView) findViewById(R.id.promote_image);

        mAdTag = findViewById(R.id.ad_tag);
        layout_ad = (LinearLayout) findViewById(R.id.layout_ad);
        layout_ad.setOnClickListener(this);
    }

    @Override
    public void displayAdsData() {
        if (mAdTag != null) {
            mAdTag.setVisibility(mAdCard.noAdTag ? View.GONE : View.VISIBLE);
        }
        displayImages();
        displayHeadLines();
        displaySubtitles();
    }

    public final void displayImages() {
        // The first URL is the logo only when there are exactly two; with one URL the logo is
        // hidden, and any other count leaves both image views as they were.
        int size = mAdCard.image_urls.length;
        //第一张为Logo图
        if (size == 2) {
            initImage(Logo_image, mAdCard.image_urls[0], 0);
            initImage(promote_image, mAdCard.image_urls[1], 0);
        }
        if (size == 1) {
            Logo_image.setVisibility(View.GONE);
            initImage(promote_image, mAdCard.image_urls[0], 0);
        }
    }

    public final void displaySubtitles() {
        // An empty subtitle array returns at once and leaves the slots and dividers in their
        // current state.
        int subtitle_size = mAdCard.multi_subtitles.length;
        if (subtitle_size < 1) {
            return;
        }
        subtitle_size = Math.min(subtitle_size, 3);
        // Divider i-1 is shown before slot i so dividers sit only between used slots, even when
        // that slot's text is empty; with two subtitles, slot 0, divider 0 and slot 1 are set,
        // then the next loop hides slot 2 and divider 1.
        for (int i = 0; i < subtitle_size; i++) {
            if (i > 0) {
                vertical_lines[i - 1].setVisibility(View.VISIBLE);
            }
            if (TextUtils.isEmpty(mAdCard.multi_subtitles[i])) {
                subtitles_tv[i].setVisibility(View.GONE);
            } else {
                subtitles_tv[i].setVisibility(View.VISIBLE);
                subtitles_tv[i].setText(mAdCard.multi_subtitles[i]);
            }
        }
        //隐藏未使用的位置
        for (int i = subtitle_size; i < 3; i++) {
            // subtitle_size is at least 1 here, so i-1 never drops below zero.
            subtitles_tv[i].setVisibility(View.GONE);
            vertical_lines[i - 1].setVisibility(View.GONE);
        }
    }

    /**
     * Works like displaySubtitles without dividers; an empty headline hides its slot.
     */
    public final void displayHeadLines() {
        int headlines_size = mAdCard.multi_headlines.length;
        if (headlines_size < 1) {
            return;
        }
        headlines_size = Math.min(headlines_size, 3);
        for (int i = 0; i < headlines_size; i++) {
            if (TextUtils.isEmpty(mAdCard.multi_headlines[i])) {
                headlines_tv[i].setVisibility(View.GONE);
            } else {
                headlines_tv[i].setVisibility(View.VISIBLE);
                headlines_tv[i].setText(mAdCard.multi_headlines[i]);
            }
        }
        //隐藏未使用的位置
        for (int i = headlines_size; i < 3; i++) {
            headlines_tv[i].setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View view) {
        doViewNSReport();
        // The URL count guards each index; with two subtitle URLs, a tap on the third subtitle
        // only triggers doViewNSReport.
        int subtitles_size = mAdCard.subtitle_urls.length;
        int id = view.getId();
        if (id == R.id.subtitles_tv1 && subtitles_size >= 1) {
            launchWebView(mAdCard.subtitle_urls[0]);
        } else if (id == R.id.subtitles_tv2 && subtitles_size >= 2) {
            launchWebView(mAdCard.subtitle_urls[1]);
        } else if (id == R.id.subtitles_tv3 && subtitles_size >= 3) {
            launchWebView(mAdCard.subtitle_urls[2]);
        } else if (id == R.id.layout_ad) {
            launchActivity();
        }
    }

    /**
     * Falls back to the card's click URL when the given one is empty, and does nothing if both are
     * empty.
     */
    public final void launchWebView(String clickUrl) {
        if (mAdCard == null) {
            return;
        }
        if (TextUtils.isEmpty(clickUrl)) {
            clickUrl = mAdCard.getClickUrl();
        }
        if (TextUtils.isEmpty(clickUrl)) {
            return;
        }
        // The same timestamp goes to the web page and the landing-page report, linking the two.
        long cid = System.currentTimeMillis();
        ARouterWrapper.getInstance()
                .build("/m/adwebview")
                .withSerializable("ad_card", mAdCard)
                .withString("url", AdMonitorHelper.getClickUrlWithMacro(clickUrl, String.valueOf(mAdCard.getAid()), getClickData()))
                .withLong("cid", cid)
                .navigation();
        AdvertisementUtil.reportClickEvent(mAdCard, true, null, true, null, getClickData());
        // The landing report gets the raw URL, while the page opened above gets the copy with
        // macros filled in by AdMonitorHelper.
        AdvertisementUtil.reportLandingPageEvent(mAdCard, cid, clickUrl);
    }

    @Override
    public int getAdjustPaddingType() {
        return -1;
    }
}
