package unnamed;

/**
 * Injects the advertisement card helper into the delegate.
 */
public final class ListenerMembersInjector implements MembersInjector<AdvertisementDelegate> {
    /**
     * The helper is passed to setAdPresenter unchanged.
     */
    public static void injectListener(AdvertisementDelegate advertisementDelegate, AdvertisementCardHelper advertisementCardHelper) {
        advertisementDelegate.setAdPresenter(advertisementCardHelper);
    }
}
