package com.wellatro.news.lockscreen.feed.presentation;

import dagger.internal.Factory;

public final class LockScreenFeedAdapter_Factory implements Factory<LockScreenFeedAdapter> {
  private static final LockScreenFeedAdapter_Factory INSTANCE = new LockScreenFeedAdapter_Factory();

  @Override
  public LockScreenFeedAdapter get() {
    return provideInstance();
  }

  public static LockScreenFeedAdapter provideInstance() {
    return new LockScreenFeedAdapter();
  }

  public static LockScreenFeedAdapter_Factory create() {
    return INSTANCE;
  }

  public static LockScreenFeedAdapter newLockScreenFeedAdapter() {
    return new LockScreenFeedAdapter();
  }
}
