/*
 * Gives an existing FmChannelLoadMoreUseCase its set of ObservableTransformer over ChannelResponse
 * by calling setTransformers. injectMembers reads the set from the held provider each time it runs
 * and delegates to the static injectSetTransformers. FmChannelLoadMoreUseCase_Factory also calls
 * that helper after construction, so both paths assign the set the same way.
 */
package com.wellatro.news.ui.newslist.newstructure.channel.normal.fm.domain;

import com.wellatro.news.ui.newslist.newstructure.channel.common.domain.ChannelResponse;

import dagger.MembersInjector;

import io.reactivex.ObservableTransformer;

import java.util.Set;

import javax.inject.Provider;

public final class FmChannelLoadMoreUseCase_MembersInjector implements MembersInjector<FmChannelLoadMoreUseCase> {
  private final Provider<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>> observableTransformersProvider;

  public FmChannelLoadMoreUseCase_MembersInjector(
      Provider<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>> observableTransformersProvider) {
    this.observableTransformersProvider = observableTransformersProvider;
  }

  public static MembersInjector<FmChannelLoadMoreUseCase> create(
      Provider<Set<ObservableTransformer<ChannelResponse, ChannelResponse>>> observableTransformersProvider) {
    return new FmChannelLoadMoreUseCase_MembersInjector(observableTransformersProvider);
  }

  @Override
  public void injectMembers(FmChannelLoadMoreUseCase instance) {
    // Reading the provider here, rather than once in the constructor, means each call may pass a
    // different set if the provider returns one.
    injectSetTransformers(instance, observableTransformersProvider.get());
  }

  public static void injectSetTransformers(FmChannelLoadMoreUseCase instance,
      Set<ObservableTransformer<ChannelResponse, ChannelResponse>> observableTransformers) {
    // The instance must be non-null; otherwise this call throws NullPointerException.
    instance.setTransformers(observableTransformers);
  }
}
