/*
 * Builds GetUserInfoTask instances for Dagger by delegating to
 * ServiceModule2.provideGetUserInfoTask. get hands the stored module and providers to
 * provideInstance. provideInstance resolves the data source and both schedulers, then calls
 * provideValue. provideValue asks the module for the task and checks the result before returning
 * it.
 */
package unnamed;

import io.reactivex.Scheduler;
import javax.inject.Provider;
import dagger.internal.Factory;
import com.wellatro.news.profile.domain.interactor.GetUserInfoTask;

public final class ServiceProviderFactory implements Factory<GetUserInfoTask> {
  public final ServiceModule2 module;
  public final Provider<ProfileChannelList> dataSourceProvider;
  /**
   * Both scheduler providers have the same type, so only their argument order keeps IO and UI
   * apart, and swapped arguments would still compile.
   */
  public final Provider<Scheduler> ioSchedulerProvider;
  public final Provider<Scheduler> uiSchedulerProvider;

  public ServiceProviderFactory(ServiceModule2 module, Provider<ProfileChannelList> dataSourceProvider, Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> uiSchedulerProvider) {  
    
    this.module = module;
    this.dataSourceProvider = dataSourceProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;

}
  /**
   * Each call resolves all three providers again and asks the module for a new task. Nothing is
   * cached here.
   */
  @Override 
  public GetUserInfoTask get() {
    return provideInstance(module, dataSourceProvider, ioSchedulerProvider, uiSchedulerProvider);
  }

  public static GetUserInfoTask provideInstance(ServiceModule2 module, Provider<ProfileChannelList> dataSourceProvider, Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> uiSchedulerProvider) {
    // Java evaluates these arguments left to right, so the data source provider is resolved first,
    // then IO, then UI.
    return provideValue(module, dataSourceProvider.get(), ioSchedulerProvider.get(), uiSchedulerProvider.get());
  }

  public static GetUserInfoTask provideValue(ServiceModule2 instance, ProfileChannelList dataSource, Scheduler ioScheduler, Scheduler uiScheduler) {
    // The module's result goes through NullChecks.checkNotNullWithMessage, with a message stating
    // that a non-@Nullable @Provides method may not return null.
    return NullChecks.checkNotNullWithMessage(instance.provideGetUserInfoTask(dataSource, ioScheduler, uiScheduler), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same as calling the constructor.
   */
  public static ServiceProviderFactory create(ServiceModule2 module, Provider<ProfileChannelList> dataSourceProvider, Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> uiSchedulerProvider) {
    return new ServiceProviderFactory(module, dataSourceProvider, ioSchedulerProvider, uiSchedulerProvider);
  }
}
