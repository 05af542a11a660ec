/*
 * Detects when a list is scrolled past its first screen of items and back again. At each crossing
 * it posts a SearchResultPageScrollEvent on the default EventBus. The caller drives it through
 * onScroll, and the state lives in the two public fields.
 */
package com.wellatro.news.ui.newslist.newstructure.domain.channel;

import com.wellatro.cleanmvp.UseCase;
import com.wellatro.news.event.ui.SearchResultPageScrollEvent;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.annotation.UI;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

@RefreshScope
public class FirstScreenVisibilityUseCase extends UseCase {
    /**
     * Index of the last item visible while the list is at the top. It is set whenever the first
     * visible item is 0, and a value of 0 disables the scrolled-past check.
     */
    public int mFirstScreenLastItemIndex;
    public boolean mFirstScreenOver;

    @Inject
    public FirstScreenVisibilityUseCase(@UI Scheduler threadScheduler,
                                        @UI Scheduler postThreadScheduler) {
        super(threadScheduler, postThreadScheduler);
    }

    /**
     * Example: at the top with 6 items visible, the index becomes 5. When item 6 becomes the first
     * visible item, event 1 is posted and the flag is set. Scrolling back until item 0 or 1 is
     * first posts event 2 and clears the flag, so each direction fires once per crossing.
     */
    public void onScroll(int firstVisibleItem, int visibleItemCount) {
        if (firstVisibleItem == 0) {
            mFirstScreenLastItemIndex = visibleItemCount - 1;
        }
        if (firstVisibleItem <= 1 && mFirstScreenOver) {
            mFirstScreenOver = false;
            SearchResultPageScrollEvent event =
                    new SearchResultPageScrollEvent(2);
            EventBus.getDefault().post(event);
        }
        if (!mFirstScreenOver && mFirstScreenLastItemIndex != 0 && firstVisibleItem > mFirstScreenLastItemIndex) {
            mFirstScreenOver = true;
            SearchResultPageScrollEvent event =
                    new SearchResultPageScrollEvent(1);
            EventBus.getDefault().post(event);
        }
    }

    @Override
    public Observable buildUserCaseObservable(Object params) {
        return null;
    }
}
