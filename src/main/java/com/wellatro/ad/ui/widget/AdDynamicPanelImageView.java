/*
 * Shows an ad as a small image with a title, sizing the image by the ad's template, then hands the
 * card, feedback listener and action helper to an AdDynamicPanelHelper built around this view,
 * which also supplies the bottom panel. While attached, the view listens on the default EventBus
 * and recomputes the one-third-width size when a configuration change event arrives.
 * setBottomPanelFactory and getBottomPanelView forward to the helper, which every constructor
 * creates through initWidgets.
 */
package com.wellatro.ad.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.wellatro.ad.ContentAdType;
import com.wellatro.ad.R;
import com.wellatro.ad.data.AdvertisementCard;
import com.wellatro.ad.ui.AdDynamicPanelHelper;
import com.wellatro.ad.ui.bottompanel.IAdBottomPanelFactory;
import com.wellatro.ad.ui.feed.AdFeedBackListener;
import com.wellatro.ad.util.AdExperimentConfig;
import com.wellatro.ad.util.AdViewHolderImageUtil;
import com.wellatro.ad.util.action.AdActionHelper;
import com.wellatro.news.event.IBaseEvent;
import com.wellatro.news.event.ui.ConfigurationChangedEvent;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.nightmode.widget.YdFrameLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AdDynamicPanelImageView extends YdFrameLayout {
    public YdNetworkImageView newsImage;
    public TextView titleView;
    public AdDynamicPanelHelper adDynamicPanelHelper;

    public AdDynamicPanelImageView(Context context) {
        super(context);
        initWidgets();
    }

    public AdDynamicPanelImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initWidgets();
    }

    public AdDynamicPanelImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initWidgets();
    }

    /**
     * The helper is created only after inflation and receives this view with its children already
     * in place.
     */
    public final void initWidgets() {
        LayoutInflater.from(getContext()).inflate(R.layout.ad_small_image_view, this);
        newsImage = findViewById(R.id.small_image);
        titleView = (TextView) findViewById(R.id.title);
        adDynamicPanelHelper = new AdDynamicPanelHelper(this);
    }

    public void setBottomPanelFactory(IAdBottomPanelFactory factory){
        adDynamicPanelHelper.setBottomPanelFactory(factory);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
    }

    /**
     * Sizing runs before the helper binds and before the image URL is set. Supported templates get
     * content sizing; other ads get a third of the screen width.
     */
    public void onBindData(AdvertisementCard ad, AdFeedBackListener feedbackListener, AdActionHelper openDocHelper) {
        if(ContentAdType.isSupportTemplate(ad.getTemplate())) {
            setContentImageSize();
        } else {
            setImageViewWidthToOneThirdScreenWidth();
        }
        adDynamicPanelHelper.onBindData(ad, feedbackListener, openDocHelper);

        AdViewHolderImageUtil.setImageUrl(newsImage, ad.getImageUrl(), 3);
    }

    public final void setContentImageSize() {
        if (AdExperimentConfig.getInstance().useNarrowLayout()) {
            ViewGroup.LayoutParams params = newsImage.getLayoutParams();
            // Integer math, height = width × 10 / 16; for example, a width of 320 gives a height
            // of 200.
            params.height = params.width * 10 / 16;
            newsImage.setLayoutParams(params);
        } else {
            AdViewHolderImageUtil.resetContentImageFixSize(newsImage);
        }
    }

    /**
     * Uses the shorter screen side, so the result does not depend on orientation. It subtracts the
     * left padding twice and 3 dp twice, divides by three, and sets the height to two thirds of
     * that. Example: side 1080, padding 45, 3 dp = 9 gives (1080 − 90 − 18) / 3 = 324 wide and 216
     * high.
     */
    public final void setImageViewWidthToOneThirdScreenWidth() {
        ViewGroup.LayoutParams params = newsImage.getLayoutParams();
        int paddingLeft = (int) newsImage.getResources().getDimension(R.dimen.news_list_padding_left_ns);
        int imagePadding = DensityUtil.dp2px(3);
        int totolWidth = Math.min(DensityUtil.getScreenWidth(), DensityUtil.getScreenHeight());
        int contentWidth = (totolWidth - (paddingLeft * 2) - (imagePadding * 2)) / 3;
        int contentHeight = contentWidth * 2 / 3;
        params.width = contentWidth;
        params.height = contentHeight;
        newsImage.setLayoutParams(params);
    }

    public TextView getTitleView() {
        return titleView;
    }

    public IAdBottomPanelView getBottomPanelView() {
        return adDynamicPanelHelper.getBottomPanelView();
    }

    public YdNetworkImageView getNewsImage() {
        return newsImage;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // EventBus throws if a subscriber registers twice, so registration is checked first in
        // case of repeated attaches.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Unregistering on detach stops the bus from holding on to and calling a detached view.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(IBaseEvent event) {
        if (event instanceof ConfigurationChangedEvent) {
            setImageViewWidthToOneThirdScreenWidth();
        }
    }
}
