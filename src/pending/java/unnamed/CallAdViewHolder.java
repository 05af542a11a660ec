/*
 * Ad view holder with a large image and a call button. Binding fills the image and the button
 * label. A click on the call button dials a phone or reports and opens the ad, depending on
 * button_type; any other click opens the ad.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.wellatro.ad.util.AdViewHolderImageUtil;
import com.wellatro.ad.R;
import com.wellatro.ad.data.AdvertisementCard;
import com.wellatro.news.image.YdRatioImageView;
import com.wellatro.news.util.DeviceInfoUtil;

public class CallAdViewHolder extends AdViewHolder {

    public final TextView callButton;
    public final YdRatioImageView largeImage;

    public CallAdViewHolder(View itemView) {
        super(itemView);
        noAdTag = true;
        callButton = itemView.findViewById(R.id.call);
        // sourceView is inherited and is pointed at this layout's call_source view.
        sourceView = itemView.findViewById(R.id.call_source);
        largeImage = itemView.findViewById(R.id.large_image);
        callButton.setOnClickListener(this);
    }

    @Override
    public float getSourceTextSize() {
        return FontScaleManager.unscale(14.0F);
    }

    @Override
    public int getFlagColor() {
        return itemView.getResources().getColor(R.color.ad_white);
    }

    @Override
    public void bindSubView() {
        AdViewHolderImageUtil.setImageUrl(largeImage, adData.getImageUrl(), 1);
    }

    @Override
    public void bind(AdvertisementCard card, String source) {
        super.bind(card, source);
        // An empty or null huodongButtonName falls back to the ad_call string resource.
        if (!TextUtils.isEmpty(adData.huodongButtonName)) {
            callButton.setText(adData.huodongButtonName);
        } else {
            callButton.setText(R.string.ad_call);
        }
    }

    public void onClick(View v) {
        recycle();
        if (v.getId() == R.id.call) {
            int button_type = adData.button_type;
            // Type 3 dials through the click handler. Type 0 reports a reserve event with the
            // device id before opening the ad. Any other type does nothing on the call button.
            if (button_type == 3) {
                getClickHandler(adData).dialPhone(v.getContext(), buildClickParams());
            } else if (button_type == 0) {
                AdEventReporter.reportReserve(adData, null, null, DeviceInfoUtil.getDeviceId());
                openAd();
            }
        } else {
            openAd();
        }
    }
}
