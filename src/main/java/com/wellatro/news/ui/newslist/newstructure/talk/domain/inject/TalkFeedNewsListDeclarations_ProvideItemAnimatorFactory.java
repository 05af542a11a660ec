/*
 * Dagger factory for the item animator binding. It takes no inputs, so one shared INSTANCE is
 * kept, and every path ends in TalkFeedNewsListDeclarations.provideItemAnimator.
 */
package com.wellatro.news.ui.newslist.newstructure.talk.domain.inject;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import dagger.internal.Factory;

public final class TalkFeedNewsListDeclarations_ProvideItemAnimatorFactory implements Factory<RecyclerView.ItemAnimator> {
  public static final TalkFeedNewsListDeclarations_ProvideItemAnimatorFactory INSTANCE = new TalkFeedNewsListDeclarations_ProvideItemAnimatorFactory();

  @Nullable
  @Override
  public RecyclerView.ItemAnimator get() {
    return provideInstance();
  }

  @Nullable
  public static RecyclerView.ItemAnimator provideInstance() {
    return proxyProvideItemAnimator();
  }

  public static TalkFeedNewsListDeclarations_ProvideItemAnimatorFactory create() {
    return INSTANCE;
  }

  @Nullable
  public static RecyclerView.ItemAnimator proxyProvideItemAnimator() {
    return TalkFeedNewsListDeclarations.provideItemAnimator();
  }
}
