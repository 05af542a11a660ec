/*
 * Reads the type string from a MiguHistoryModule on each get() call, going through provideInstance
 * to proxyProvideType.
 */
package com.wellatro.news.ui.newslist.newstructure.migutv.personalpage.history.inject;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MiguHistoryModule_ProvideTypeFactory implements Factory<String> {
  public final MiguHistoryModule module;

  public MiguHistoryModule_ProvideTypeFactory(MiguHistoryModule module) {
    this.module = module;
  }

  @Override
  public String get() {  
    return provideInstance(module);
  }

  public static String provideInstance(MiguHistoryModule module) {
    return proxyProvideType(module);
  }

  public static MiguHistoryModule_ProvideTypeFactory create(MiguHistoryModule module) {  
    return new MiguHistoryModule_ProvideTypeFactory(module);
  }

  public static String proxyProvideType(MiguHistoryModule instance) {  
    // A null type from the module is rejected here with a NullPointerException carrying this
    // message, so the history presenter never receives null.
    return Preconditions.checkNotNull(instance.provideType(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
