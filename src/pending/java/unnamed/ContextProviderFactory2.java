/*
 * Supplies TrackListAdapter instances to Dagger. get() delegates to the static provideInstance,
 * which reads a Context from the injected provider on each call, and create() is the static entry
 * point that wraps a Context provider in this factory.
 */
package unnamed;

import android.content.Context;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class ContextProviderFactory2 implements Factory<TrackListAdapter> {
  public final Provider<Context> contextProvider;

  public ContextProviderFactory2(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public TrackListAdapter get() {
    return provideInstance(contextProvider);
  }

  public static ContextProviderFactory2 create(Provider<Context> contextProvider) {
    return new ContextProviderFactory2(contextProvider);
  }

  /**
   * Builds a new TrackListAdapter from the current Context on every call; nothing is cached here.
   */
  public static TrackListAdapter provideInstance(Provider<Context> contextProvider) {
    return new TrackListAdapter(contextProvider.get());
  }
}
