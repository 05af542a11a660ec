/*
 * Ad list view holder with a title, source, small image and call button. The constructor finds
 * these views and installs a click listener on the button. Once an ad is bound, the listener dials
 * through the ad's click handler when button_type is 3, or reports a reservation and opens the ad
 * when button_type is 0. bind() lets the base class bind first and then sets the button label.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.wellatro.ad.util.AdViewHolderImageUtil;
import com.wellatro.ad.R;
import com.wellatro.ad.data.AdvertisementCard;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.util.DeviceInfoUtil;

public class CallButtonAdViewHolder extends AdViewHolder {

    public final TextView callButton;
    public final YdNetworkImageView image;

    public CallButtonAdViewHolder(View itemView) {
        super(itemView);
        titleView = itemView.findViewById(R.id.title);
        image = itemView.findViewById(R.id.small_image);
        sourceView = itemView.findViewById(R.id.ad_126_source);
        callButton = itemView.findViewById(R.id.call);
        callButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View button) {
                // A click that arrives while no ad data is set returns before recycle() or any
                // report runs.
                if (adData == null) {
                    return;
                }
                // recycle() runs before the type check, so it happens for every button type,
                // including types that match neither branch.
                recycle();
                if (adData.button_type == 3) {
                    getClickHandler(adData).dialPhone(button.getContext(), buildClickParams());
                } else if (adData.button_type == 0) {
                    // A type-0 click is reported with the device id before the ad is opened.
                    AdEventReporter.reportReserve(adData, null, null, DeviceInfoUtil.getDeviceId());
                    openAd();
                }
            }
        });
    }

    @Override
    public float getSourceTextSize() {
        return FontScaleManager.unscale(14f);
    }

    @Override
    public void bindSubView() {
        AdViewHolderImageUtil.setImageUrl(image, adData.getImageUrl(), 3);
    }

    @Override
    public void bind(AdvertisementCard data, String pageType) {
        super.bind(data, pageType);
        // When the ad gives no custom button name (null or empty), the label falls back to the
        // ad_call string resource.
        if (!TextUtils.isEmpty(adData.huodongButtonName))
            callButton.setText(adData.huodongButtonName);
        else
            callButton.setText(R.string.ad_call);
    }
}
