package com.wellatro.news.lockscreen.feed.inject;

import com.wellatro.news.lockscreen.feed.presentation.LockScreenFeedFragment;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.inject.SchedulerModule;

import dagger.Subcomponent;

/** Refresh-scoped graph of the news list shown on the lock screen. */
@RefreshScope
@Subcomponent(
    modules = {
        LockScreenFeedModule.class,
        LockScreenFeedModule.Declarations.class,
        SchedulerModule.class
    }
)
public interface LockScreenFeedComponent {
  void inject(LockScreenFeedFragment fragment);
}
