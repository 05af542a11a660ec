/*
 * Builds the landing-page interceptor for a third-party ad click: the ad data is built from the
 * card and click parameters and stored on the card, then a handler is chosen by the card's ad
 * type, and any type other than 1, 3 or 7 falls back to a click tracker.
 */
package unnamed;

import android.content.Context;

import com.wellatro.ad.data.AdvertisementCard;
import com.wellatro.ad.thirdad.AllClickParamData;
import com.wellatro.ad.thirdad.IOpenLandingPageInterceptor;
import com.wellatro.ad.thirdad.TencentAdData;
import com.wellatro.ad.thirdad.ThirdAdData;

public class ThirdAdViewFactory {
    public static IOpenLandingPageInterceptor createAdView(Context context, AdvertisementCard card, AllClickParamData allClickParamData) {
        ThirdAdData thirdAdData = ThirdAdDataBuilder.buildThirdAdData(card, allClickParamData);
        card.thirdAdData = thirdAdData;

        if (ThirdAdData.getAdType(card) == 1) {
            // Type 1 casts the built data to TencentAdData, so the builder must produce that
            // subtype for such cards, or the cast throws.
            return new AdDownloadHandler(context, card, (TencentAdData) thirdAdData);
        } else if (ThirdAdData.getAdType(card) == 3) {
            return new AdClickController(context, card, thirdAdData);
        } else if (ThirdAdData.getAdType(card) == 7) {
            return new ThirdAdClickHandler(thirdAdData, card, context);
        } else {
            return new AdClickTracker(context, card, allClickParamData);
        }
    }
}
