/*
 * Stateless Dagger factory for the NewsListUnDeclarations item animator, so create always returns
 * the shared INSTANCE. Each get builds a new CardItemAnimator, with change animations off, through
 * the module's static method. The binding is @Nullable, so the animator is returned without a null
 * check.
 */
package com.wellatro.news.ui.newslist.newstructure.common.inject;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import dagger.internal.Factory;

public final class NewsListUnDeclarations_ProvideItemAnimatorFactory implements Factory<RecyclerView.ItemAnimator> {
  public static final NewsListUnDeclarations_ProvideItemAnimatorFactory INSTANCE = new NewsListUnDeclarations_ProvideItemAnimatorFactory();

  @Override
  @Nullable
  public RecyclerView.ItemAnimator get() {
    return provideInstance();
  }

  @Nullable
  public static RecyclerView.ItemAnimator provideInstance() {
    return proxyProvideItemAnimator();
  }

  public static NewsListUnDeclarations_ProvideItemAnimatorFactory create() {
    return INSTANCE;
  }

  @Nullable
  public static RecyclerView.ItemAnimator proxyProvideItemAnimator() {
    return NewsListUnDeclarations.provideItemAnimator();
  }
}
