/*
 * Shows a debug ad card in the profile list with cover, source, summary and a download button kept
 * in step with download progress. onBindData stores the ad and the AdvertisementCard built from
 * it, which the click handler and the download event filter both read. onAttach registers the
 * holder on the default EventBus and onDetach removes it, so download events reach it only between
 * those calls.
 */
package com.wellatro.news.ui.navibar.profile.naviprofile.viewholder;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.wellatro.ad.data.AdvertisementCard;
import com.wellatro.ad.ui.event.DownloadEvent;
import com.wellatro.ad.ui.event.IBaseAdEvent;
import com.wellatro.ad.ui.widget.AdDownloadBtnWrapper;
import com.wellatro.ad.ui.widget.AdDownloadProgressButton;
import com.wellatro.ad.util.AdDownloadEventHelper;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.ui.content.YdWebViewActivity;
import com.wellatro.news.ui.navibar.profile.naviprofile.NaviProfileDataCache;
import com.wellatro.news.ui.navibar.profile.naviprofile.ad.GoatDebugAd;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 调试广告卡片
 */
public class NaviProfileGoatDebugAdViewHolder extends RecyclerView.ViewHolder {

    public final View coverContainer;

    public final YdNetworkImageView coverView;
    public final TextView sourceView;
    public final TextView summaryView;
    public final AdDownloadProgressButton downloadButton;
    public final AdDownloadBtnWrapper downloadBtnWrapper;
    public GoatDebugAd goatDebugAd;
    public AdvertisementCard adCard;


    /**
     * Inflates the row layout without attaching it, looks up the child views once and wraps the
     * download button for later binding.
     */
    public NaviProfileGoatDebugAdViewHolder(@NonNull ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(2131559882, parent, false));

        coverContainer = itemView.findViewById(2131363693);
        coverView = itemView.findViewById(2131363692);
        sourceView = itemView.findViewById(2131363695);
        summaryView = itemView.findViewById(2131363696);
        downloadButton = itemView.findViewById(2131363694);
        downloadBtnWrapper = new AdDownloadBtnWrapper(downloadButton);
        itemView.findViewById(2131363691).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The close control only clears the cached ad; the holder does not change its own
                // views here.
                NaviProfileDataCache.getInstance().setGoatDebugAd(null);
            }
        });
    }

    public void onBindData(@NonNull final GoatDebugAd ad) {
        this.goatDebugAd = ad;
        adCard = ad.toAdvertisementCard();
        String source = ad.getSource();
        // An empty source falls back to a fixed label.
        sourceView.setText(TextUtils.isEmpty(source) ? "广告" : source);
        summaryView.setText(ad.getSummary());
        summaryView.setVisibility(TextUtils.isEmpty(ad.getSummary()) ? View.GONE : View.VISIBLE);

        String image = ad.getCoverImage();
        // Without a cover image the whole cover area is GONE; with one, only http or https
        // addresses load as direct URLs, and the image is center-cropped.
        if (TextUtils.isEmpty(image)) {
            coverContainer.setVisibility(View.GONE);
        } else {
            coverContainer.setVisibility(View.VISIBLE);
            coverView.withImageUrl(image)
                    .withDirectUrl(image.startsWith("http://") || image.startsWith("https://"))
                    .withResponseScaleType(ImageView.ScaleType.CENTER_CROP)
                    .build();
        }

        // The wrapper gets the new card, then the button is invalidated so it redraws for the new
        // binding.
        downloadBtnWrapper.bindData(adCard, null, 3);
        downloadBtnWrapper.setPage("profile");
        downloadButton.invalidate();

        // A new listener per bind captures this ad; a click reports and opens the ad URL in the
        // web activity only when the card exists, the URL is non-empty and the view's context is
        // an Activity.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (adCard != null && !TextUtils.isEmpty(ad.getUrl())
                        && v.getContext() instanceof Activity) {
                    ad.reportClick();
                    YdWebViewActivity.launchActivity((Activity) v.getContext(),
                            null, false, ad.getUrl());
                }
            }
        });
    }

    public void onAttach() {
        // The isRegistered check keeps a repeated onAttach from registering twice, which EventBus
        // rejects; each attach also asks the ad to report a view if needed.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        if (goatDebugAd != null) {
            goatDebugAd.reportViewIfNeed();
        }
    }

    public void onDetach() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Sticky, so the latest posted ad event arrives on register; handled on the main thread, and
     * only download events for this card's package are applied to the button.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEventMainThread(IBaseAdEvent event) {
        if (event instanceof DownloadEvent && adCard != null) {
            DownloadEvent downloadEvent = (DownloadEvent) event;
            if (TextUtils.equals(downloadEvent.packageName, adCard.getPackageName())) {
                AdDownloadEventHelper.dealWithDownloadEvent(adCard, downloadBtnWrapper, downloadEvent);
            }
        }
    }

}
