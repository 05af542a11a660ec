/*
 * Stateless Dagger factory for the news list item animator, so create always returns the shared
 * INSTANCE. Each get builds a new animator through NewsListDeclarations.provideItemAnimator. The
 * binding is @Nullable, so the result is returned without a null check.
 */
package com.wellatro.news.ui.newslist.newstructure.common.inject;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import dagger.internal.Factory;

public final class NewsListDeclarations_ProvideItemAnimatorFactory implements Factory<RecyclerView.ItemAnimator> {
  public static final NewsListDeclarations_ProvideItemAnimatorFactory INSTANCE = new NewsListDeclarations_ProvideItemAnimatorFactory();

  @Override
  @Nullable
  public RecyclerView.ItemAnimator get() {
    return provideInstance();
  }

  @Nullable
  public static RecyclerView.ItemAnimator provideInstance() {
    return proxyProvideItemAnimator();
  }

  public static NewsListDeclarations_ProvideItemAnimatorFactory create() {
    return INSTANCE;
  }

  @Nullable
  public static RecyclerView.ItemAnimator proxyProvideItemAnimator() {
    return NewsListDeclarations.provideItemAnimator();
  }
}
