/*
 * Contract for a view that exposes itself and binds either an ad card or ad data.
 */
package unnamed;

import android.view.View;

import com.wellatro.ad.data.AdvertisementCard;

public interface AdViewContract {

	View getView();

	void bindAdCard(AdvertisementCard ad, boolean isFreshAd);

	void bindAdData(AdData2 ad, AdClickHandler2 clickHandler);

}
