/*
 * Binds a small-image ad whose button either places a call or opens the ad. Each tap on the button
 * with a bound card sends a view report first, then acts on button_type: 3 dials through the ad
 * helper, 0 sends a reserve report and launches the ad page, and any other value does nothing
 * further. Binding sets the button label from the card or falls back to a default string.
 */
package com.wellatro.ad.ui.content;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.wellatro.ad.R;
import com.wellatro.ad.data.AdvertisementCard;
import com.wellatro.ad.ui.content.base.DocAdBaseCard;
import com.wellatro.ad.util.AdViewHolderImageUtil;
import com.wellatro.ad.util.AdvertisementUtil;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.util.DeviceInfoUtil;
import com.wellatro.news.util.FontUtil;

/**
 * docadcard 的拨打电话布局
 */
public class DocAdCard126 extends DocAdBaseCard {

    public final YdNetworkImageView mImage;
    public final TextView mCall;

    public DocAdCard126(View itemView) {
        super(itemView);
        // The base title and source fields are reassigned to this layout's own views, including
        // the card-specific ad_126_source id.
        mTitle = (TextView) itemView.findViewById(R.id.title);
        mImage = (YdNetworkImageView) itemView.findViewById(R.id.small_image);
        mSource = (TextView) itemView.findViewById(R.id.ad_126_source);
        mCall = (TextView) itemView.findViewById(R.id.call);
        mCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps that arrive before any card is bound are ignored.
                if (mAdCard != null) {
                    doViewNSReport();
                    if (mAdCard.button_type == 3) {
                        // 直接拨打电话
                        getAdHelper(mAdCard).openDial(v.getContext(), getClickData());
                    } else if (mAdCard.button_type == 0) {
                        AdvertisementUtil.reportReserveEvent(mAdCard, null, null, DeviceInfoUtil.getYdUUID());
                        launchActivity();
                    }
                }
            }
        });
    }

    @Override
    public float getSourceTextSize() {
        // The source text is sized from 14 as a base, adjusted through FontUtil.
        return FontUtil.getAdjustFixedFontSize(14f);
    }

    @Override
    public void loadImage() {
        AdViewHolderImageUtil.setImageUrl(mImage, mAdCard.getImageUrl(), 3);
    }

    @Override
    public void onBind(AdvertisementCard advertisementCard, String channelId) {
        super.onBind(advertisementCard, channelId);
        // Reads mAdCard rather than the parameter, so it relies on the base bind having set the
        // card; an empty or null button name falls back to the default call label.
        if (!TextUtils.isEmpty(mAdCard.huodongButtonName)) {
            mCall.setText(mAdCard.huodongButtonName);
        } else {
            mCall.setText(R.string.ad_call);
        }
    }
}
