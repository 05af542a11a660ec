/*
 * Stateless Dagger Factory that forwards each get() to
 * NewsListGridDeclarations.provideItemAnimator, so a new CardItemAnimator is returned per call.
 */
package com.wellatro.news.ui.newslist.newstructure.keyword.inject;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import dagger.internal.Factory;

public final class NewsListGridDeclarations_ProvideItemAnimatorFactory implements Factory<RecyclerView.ItemAnimator> {
  /**
   * One shared instance is enough because the factory holds no fields.
   */
  public static final NewsListGridDeclarations_ProvideItemAnimatorFactory INSTANCE = new NewsListGridDeclarations_ProvideItemAnimatorFactory();

  @Override
  @Nullable
  public RecyclerView.ItemAnimator get() {
    return provideInstance();
  }

  @Nullable
  public static RecyclerView.ItemAnimator provideInstance() {
    return proxyProvideItemAnimator();
  }

  public static NewsListGridDeclarations_ProvideItemAnimatorFactory create() {
    return INSTANCE;
  }

  @Nullable
  public static RecyclerView.ItemAnimator proxyProvideItemAnimator() {
    // There is no null check here, because the binding is declared @Nullable.
    return NewsListGridDeclarations.provideItemAnimator();
  }
}
