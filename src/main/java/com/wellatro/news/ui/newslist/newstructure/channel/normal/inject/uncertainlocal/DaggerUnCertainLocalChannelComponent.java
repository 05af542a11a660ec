/*
 * Implements UnCertainLocalChannelComponent by wiring a LocationRepository and the IO and UI
 * schedulers into a SwitchLocationUseCase, and that use case into an
 * UnCertainLocalChannelPresenter. inject() then places the presenter into the fragment. The
 * Builder fills in default modules for any that were not set, and the constructor runs initialize
 * once to build the provider graph. Every provider is wrapped in DoubleCheck, so each object is
 * created lazily on its first get() and reused for the life of this component instance.
 */
package com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.uncertainlocal;

import com.wellatro.news.ui.newslist.newstructure.channel.normal.data.LocationRepository;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.data.LocationRepository_Factory;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.domain.usecase.SwitchLocationUseCase;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.uncertainlocal.UnCertainLocalChannelFragment;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.uncertainlocal.UnCertainLocalChannelFragment_MembersInjector;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.uncertainlocal.UnCertainLocalChannelPresenter;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.uncertainlocal.UnCertainLocalChannelPresenter_Factory;
import com.wellatro.thor.inject.SchedulerModule;
import com.wellatro.thor.inject.SchedulerModule_ProvideIoSchedulerFactory;
import com.wellatro.thor.inject.SchedulerModule_ProvideUiSchedulerFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class DaggerUnCertainLocalChannelComponent implements UnCertainLocalChannelComponent {
  private Provider<LocationRepository> locationRepositoryProvider;

  private Provider<Scheduler> provideIoSchedulerProvider;

  private Provider<Scheduler> provideUiSchedulerProvider;

  private Provider<SwitchLocationUseCase> provideSwitchLocationUseCaseProvider;

  private Provider<UnCertainLocalChannelPresenter> unCertainLocalChannelPresenterProvider;

  private DaggerUnCertainLocalChannelComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Equivalent to builder().build() with both modules defaulted.
   */
  public static UnCertainLocalChannelComponent create() {
    return new Builder().build();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Providers are assigned in dependency order: the repository and both schedulers must exist
    // before the use-case factory receives them, and the use case must exist before the presenter
    // factory does.
    this.locationRepositoryProvider =
        DoubleCheck.provider(LocationRepository_Factory.create());
    this.provideIoSchedulerProvider =
        DoubleCheck.provider(
            SchedulerModule_ProvideIoSchedulerFactory.create(builder.schedulerModule));
    this.provideUiSchedulerProvider =
        DoubleCheck.provider(
            SchedulerModule_ProvideUiSchedulerFactory.create(builder.schedulerModule));
    // The builder's module fields are non-null here because build() filled in defaults before
    // calling the constructor.
    this.provideSwitchLocationUseCaseProvider =
        DoubleCheck.provider(
            UnCertainLocalChannelModule_ProvideSwitchLocationUseCaseFactory.create(
                builder.unCertainLocalChannelModule,
                locationRepositoryProvider,
                provideIoSchedulerProvider,
                provideUiSchedulerProvider));
    this.unCertainLocalChannelPresenterProvider =
        DoubleCheck.provider(
            UnCertainLocalChannelPresenter_Factory.create(provideSwitchLocationUseCaseProvider));
  }

  @Override
  public void inject(UnCertainLocalChannelFragment fragment) {
    injectUnCertainLocalChannelFragment(fragment);
  }

  private UnCertainLocalChannelFragment injectUnCertainLocalChannelFragment(
      UnCertainLocalChannelFragment instance) {
    // Because the presenter provider is memoized, every fragment injected through the same
    // component receives the same presenter instance.
    UnCertainLocalChannelFragment_MembersInjector.injectMPresenter(
        instance, unCertainLocalChannelPresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private UnCertainLocalChannelModule unCertainLocalChannelModule;

    private SchedulerModule schedulerModule;

    private Builder() {
    }

    public UnCertainLocalChannelComponent build() {
      // Only missing modules are defaulted; a module passed through a setter is kept as given.
      if (unCertainLocalChannelModule == null) {
        this.unCertainLocalChannelModule = new UnCertainLocalChannelModule();
      }
      if (schedulerModule == null) {
        this.schedulerModule = new SchedulerModule();
      }
      return new DaggerUnCertainLocalChannelComponent(this);
    }

    public Builder unCertainLocalChannelModule(UnCertainLocalChannelModule unCertainLocalChannelModule) {
      // checkNotNull throws NullPointerException on null, so a null module cannot be set
      // explicitly; not calling the setter yields the default instead.
      this.unCertainLocalChannelModule = Preconditions.checkNotNull(unCertainLocalChannelModule);
      return this;
    }

    public Builder schedulerModule(SchedulerModule schedulerModule) {
      this.schedulerModule = Preconditions.checkNotNull(schedulerModule);
      return this;
    }
  }
}
