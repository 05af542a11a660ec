/*
 * Callback interface that hands a single AdvertisementDelegate to its onResult method.
 */
package unnamed;

public interface CardCallback<Card> {

    void onResult(AdvertisementDelegate card);
}
