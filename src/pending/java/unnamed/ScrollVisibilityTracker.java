/*
 * Refresh-scoped tracker that posts a ChannelRefreshEvent on the default EventBus when the visible
 * count crosses thresholds. It posts code 1 when the count passes a remembered index and code 2
 * when the count later drops to one or fewer. overlayShown ensures each event fires once per
 * crossing, not on every call.
 */
package unnamed;

import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.annotation.UI;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

@RefreshScope
public class ScrollVisibilityTracker extends BaseUseCase {
    public int lastItemIndex;
    public boolean overlayShown;

    @Inject
    public ScrollVisibilityTracker(@UI Scheduler uiScheduler, @UI Scheduler threadScheduler) {
        super(uiScheduler, threadScheduler);
    }

    /**
     * A visible count of 0 records totalItemCount - 1 as the threshold, and a threshold of 0
     * disables code 1. Example: visible 0 with total 5 sets 4; visible 5 then posts 1; visible 1
     * then posts 2.
     */
    public void updateScrollState(int visibleItemCount, int totalItemCount) {
        if (visibleItemCount == 0) {
            lastItemIndex = totalItemCount - 1;
        }

        if (visibleItemCount <= 1 && overlayShown) {
            overlayShown = false;
            ChannelRefreshEvent event = new ChannelRefreshEvent(2);
            EventBus.getDefault().post(event);
        }

        if (!overlayShown && lastItemIndex != 0 && visibleItemCount > lastItemIndex) {
            overlayShown = true;
            ChannelRefreshEvent event = new ChannelRefreshEvent(1);
            EventBus.getDefault().post(event);
        }
    }

    @Override
    public Observable buildUserCaseObservable(Object o) {
        return null;
    }
}
