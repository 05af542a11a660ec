/*
 * Sets the ad feedback listener on an ActionHelperRelatedData as a member-injection step, separate
 * from its constructor.
 */
package unnamed;

import com.wellatro.news.ui.newslist.cardWidgets.viewholder.ActionHelperRelatedData;
import com.wellatro.news.ui.newslist.cardWidgets.viewholder.AdFeedBackListenerImpl;

public final class ListenerMembersInjector implements MembersInjector<ActionHelperRelatedData> {
    /**
     * The helper is passed to setAdFeedBackListener unchanged.
     */
    public static void injectListener(ActionHelperRelatedData advertisementDelegate, AdFeedBackListenerImpl advertisementCardHelper) {
        advertisementDelegate.setAdFeedBackListener(advertisementCardHelper);
    }
}
