/*
 * Dagger factory that builds a new DiscoveryFeedUseCase from a repository and two schedulers each
 * time get is called; nothing is cached between calls.
 */
package unnamed;

import io.reactivex.Scheduler;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class PresenterFactory7  implements Factory<DiscoveryFeedUseCase> {
   public final Provider<DiscoveryFeedRepository> presenterProvider;
   public final Provider<Scheduler> ioSchedulerProvider;
   public final Provider<Scheduler> mainSchedulerProvider;

   public PresenterFactory7(Provider<DiscoveryFeedRepository> presenterProvider, Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> mainSchedulerProvider) {
      this.presenterProvider = presenterProvider;
      this.ioSchedulerProvider = ioSchedulerProvider;
      this.mainSchedulerProvider = mainSchedulerProvider;
   }

   public static PresenterFactory7 create(Provider<DiscoveryFeedRepository> presenterProvider, Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> mainSchedulerProvider) {
      return new PresenterFactory7(presenterProvider, ioSchedulerProvider, mainSchedulerProvider);
   }

   /**
    * Resolves each provider once per call; the two Scheduler providers share a type, so swapping
    * the io and main arguments would still compile.
    */
   public static DiscoveryFeedUseCase newInstance(Provider<DiscoveryFeedRepository> presenterProvider, Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> mainSchedulerProvider) {
      return new DiscoveryFeedUseCase(presenterProvider.get(), ioSchedulerProvider.get(), mainSchedulerProvider.get());
   }

   /**
    * Uses the providers stored by create or the constructor.
    */
   @Override
   public DiscoveryFeedUseCase get() {
      return newInstance(this.presenterProvider, this.ioSchedulerProvider, this.mainSchedulerProvider);
   }
}
