/*
 * Contract for an ad source: requestAd starts a load from typed request data, transformCard
 * reworks a card given a count, and the nested callback receives results per int fromId and serves
 * cached ones.
 */
package unnamed;

import com.wellatro.ad.data.AdvertisementCard;

import java.util.List;

public interface AdLoader<ADRequest extends AdRequestData, ADResult extends AdResultData> {
    void requestAd(ADRequest data);

    AdvertisementCard transformCard(AdvertisementCard card, int count);

    interface AdResultCallback<ADResult extends AdResultData> {
        void onAdResults(List<ADResult> results, int fromId);

        List<ADResult> getCachedResults(int fromId);
    }
}
