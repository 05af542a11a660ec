/*
 * Supplies an AdFeedBackListenerImpl that ProfileFeedCommonModule builds from a Context. get()
 * hands the module and the context provider to provideInstance. provideInstance reads the Context
 * only at that moment and forwards it to proxyGetAdFeedbackListenerImpl. create is the static
 * entry that builds this factory. No instance is kept, so every get() asks the module for a
 * listener again.
 */
package com.wellatro.news.profile.client.inject;

import android.content.Context;

import com.wellatro.news.ui.newslist.cardWidgets.viewholder.AdFeedBackListenerImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProfileFeedCommonModule_GetAdFeedbackListenerImplFactory implements Factory<AdFeedBackListenerImpl> {
  public final ProfileFeedCommonModule module;

  public final Provider<Context> contextProvider;

  public ProfileFeedCommonModule_GetAdFeedbackListenerImplFactory(ProfileFeedCommonModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AdFeedBackListenerImpl get() {
    return provideInstance(module, contextProvider);
  }

  public static AdFeedBackListenerImpl provideInstance(ProfileFeedCommonModule module,
      Provider<Context> contextProvider) {
    return proxyGetAdFeedbackListenerImpl(module, contextProvider.get());
  }

  public static ProfileFeedCommonModule_GetAdFeedbackListenerImplFactory create(ProfileFeedCommonModule module,
      Provider<Context> contextProvider) {
    return new ProfileFeedCommonModule_GetAdFeedbackListenerImplFactory(module, contextProvider);
  }

  public static AdFeedBackListenerImpl proxyGetAdFeedbackListenerImpl(ProfileFeedCommonModule instance,
      Context context) {
    // checkNotNull rejects a null listener from the module by throwing with the given message
    // instead of returning it.
    return Preconditions.checkNotNull(instance.getAdFeedbackListenerImpl(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
