package unnamed;

import com.wellatro.customwidgets.layout.SwipableVerticalLinearLayout;
import com.wellatro.news.ui.settings.HuoDongActivity;

/**
 * Swipe handling of the events page: a swipe back leaves the page as the back button does.
 * Swiping forward and double taps have no meaning on a single web page.
 */
public class SwipeListener implements SwipableVerticalLinearLayout.OnSwipingListener {
    private final HuoDongActivity activity;

    public SwipeListener(HuoDongActivity activity) {
        this.activity = activity;
    }

    @Override
    public void showPreviousItem() {
        activity.onBack(null);
    }

    @Override
    public void showNextItem() {
        // nothing follows the page
    }

    @Override
    public void onDoubleClicked() {
        // double taps are left to the web page
    }
}
