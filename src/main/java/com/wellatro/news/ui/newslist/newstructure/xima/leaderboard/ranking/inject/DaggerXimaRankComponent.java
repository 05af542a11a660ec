/*
 * Wires the ranking screen and injects a XimaRankFragment with a presenter, a list view and an
 * adapter. It assigns every provider in dependency order and wraps each in DoubleCheck, so each
 * yields one instance per component. Data flows from XimaRankRemoteDataSource into
 * XimaRankRepository, which both use cases share. The use cases feed XimaRankRefreshPresenter,
 * which together with the module's id and kind feeds XimaRankPresenter. The module's context and
 * media report element build the adapter, which the list view also receives. A component can be
 * obtained only through Builder, which requires a XimaRankModule.
 */
package com.wellatro.news.ui.newslist.newstructure.xima.leaderboard.ranking.inject;

import android.content.Context;

import com.wellatro.news.report.MediaReportElement;
import com.wellatro.news.ui.newslist.newstructure.xima.leaderboard.ranking.data.XimaRankRemoteDataSource;
import com.wellatro.news.ui.newslist.newstructure.xima.leaderboard.ranking.data.XimaRankRemoteDataSource_Factory;
import com.wellatro.news.ui.newslist.newstructure.xima.leaderboard.ranking.data.XimaRankRepository;
import com.wellatro.news.ui.newslist.newstructure.xima.leaderboard.ranking.data.XimaRankRepository_Factory;
import com.wellatro.news.ui.newslist.newstructure.xima.leaderboard.ranking.domain.XimaRankLoadMoreUseCase;
import com.wellatro.news.ui.newslist.newstructure.xima.leaderboard.ranking.domain.XimaRankLoadMoreUseCase_Factory;
import com.wellatro.news.ui.newslist.newstructure.xima.leaderboard.ranking.domain.XimaRankRefreshUseCase;
import com.wellatro.news.ui.newslist.newstructure.xima.leaderboard.ranking.domain.XimaRankRefreshUseCase_Factory;
import com.wellatro.news.ui.newslist.newstructure.xima.leaderboard.ranking.presentation.XimaRankAdapter;
import com.wellatro.news.ui.newslist.newstructure.xima.leaderboard.ranking.presentation.XimaRankAdapter_Factory;
import com.wellatro.news.ui.newslist.newstructure.xima.leaderboard.ranking.presentation.XimaRankFragment;
import com.wellatro.news.ui.newslist.newstructure.xima.leaderboard.ranking.presentation.XimaRankFragment_MembersInjector;
import com.wellatro.news.ui.newslist.newstructure.xima.leaderboard.ranking.presentation.XimaRankPresenter;
import com.wellatro.news.ui.newslist.newstructure.xima.leaderboard.ranking.presentation.XimaRankPresenter_Factory;
import com.wellatro.news.ui.newslist.newstructure.xima.leaderboard.ranking.presentation.XimaRankRefreshListView;
import com.wellatro.news.ui.newslist.newstructure.xima.leaderboard.ranking.presentation.XimaRankRefreshListView_Factory;
import com.wellatro.news.ui.newslist.newstructure.xima.leaderboard.ranking.presentation.XimaRankRefreshPresenter;
import com.wellatro.news.ui.newslist.newstructure.xima.leaderboard.ranking.presentation.XimaRankRefreshPresenter_Factory;
import com.wellatro.thor.inject.SchedulerModule;
import com.wellatro.thor.inject.SchedulerModule_ProvideIoSchedulerFactory;
import com.wellatro.thor.inject.SchedulerModule_ProvideUiSchedulerFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class DaggerXimaRankComponent implements XimaRankComponent {
  public Provider<Scheduler> provideIoSchedulerProvider;

  public Provider<Scheduler> provideUiSchedulerProvider;

  public Provider<Context> provideContextProvider;

  public Provider<Integer> provideIdProvider;

  public Provider<String> provideKindProvider;

  public Provider<MediaReportElement> provideMediaReportElementProvider;

  public Provider<XimaRankPresenter> ximaRankPresenterProvider;

  public Provider<XimaRankRemoteDataSource> ximaRankRemoteDataSourceProvider;

  public Provider<XimaRankRepository> ximaRankRepositoryProvider;

  public Provider<XimaRankRefreshUseCase> ximaRankRefreshUseCaseProvider;

  public Provider<XimaRankLoadMoreUseCase> ximaRankLoadMoreUseCaseProvider;

  public Provider<XimaRankRefreshPresenter> ximaRankRefreshPresenterProvider;

  public Provider<XimaRankAdapter> ximaRankAdapterProvider;

  public Provider<XimaRankRefreshListView> ximaRankRefreshListViewProvider;

  /**
   * Private, so instances come only from Builder.build, which has already checked the modules.
   */
  private DaggerXimaRankComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  public final void initialize(final Builder builder) {
    // Order matters here: each field must be assigned before a later line passes it to another
    // factory, or that factory would capture null.
    this.ximaRankRemoteDataSourceProvider = DoubleCheck.provider(XimaRankRemoteDataSource_Factory.create());
    // Both use cases below receive this one cached provider, so they share a single repository and
    // its paging state.
    this.ximaRankRepositoryProvider = DoubleCheck.provider(XimaRankRepository_Factory.create(ximaRankRemoteDataSourceProvider));
    // Both scheduler providers read builder.schedulerModule, which build sets to a new
    // SchedulerModule when none was given.
    this.provideIoSchedulerProvider = DoubleCheck.provider(SchedulerModule_ProvideIoSchedulerFactory.create(builder.schedulerModule));
    this.provideUiSchedulerProvider = DoubleCheck.provider(SchedulerModule_ProvideUiSchedulerFactory.create(builder.schedulerModule));
    this.ximaRankRefreshUseCaseProvider = DoubleCheck.provider(XimaRankRefreshUseCase_Factory.create(ximaRankRepositoryProvider, provideIoSchedulerProvider, provideUiSchedulerProvider));
    this.ximaRankLoadMoreUseCaseProvider = DoubleCheck.provider(XimaRankLoadMoreUseCase_Factory.create(ximaRankRepositoryProvider, provideIoSchedulerProvider, provideUiSchedulerProvider));
    this.ximaRankRefreshPresenterProvider = DoubleCheck.provider(XimaRankRefreshPresenter_Factory.create(ximaRankRefreshUseCaseProvider, ximaRankLoadMoreUseCaseProvider));
    // The module's id and kind are read once, on the first get, and cached after that, so later
    // changes to the module's public fields are not seen.
    this.provideIdProvider = DoubleCheck.provider(XimaRankModule_ProvideIdFactory.create(builder.ximaRankModule));
    this.provideKindProvider = DoubleCheck.provider(XimaRankModule_ProvideKindFactory.create(builder.ximaRankModule));
    this.ximaRankPresenterProvider = DoubleCheck.provider(XimaRankPresenter_Factory.create(ximaRankRefreshPresenterProvider, provideIdProvider, provideKindProvider));
    this.provideContextProvider = DoubleCheck.provider(XimaRankModule_ProvideContextFactory.create(builder.ximaRankModule));
    this.provideMediaReportElementProvider = DoubleCheck.provider(XimaRankModule_ProvideMediaReportElementFactory.create(builder.ximaRankModule));
    this.ximaRankAdapterProvider = DoubleCheck.provider(XimaRankAdapter_Factory.create(provideContextProvider, provideMediaReportElementProvider));
    this.ximaRankRefreshListViewProvider = DoubleCheck.provider(XimaRankRefreshListView_Factory.create(provideContextProvider, ximaRankAdapterProvider));
  }

  @Override
  public void inject(XimaRankFragment fragment) {
    injectXimaRankFragment(fragment);
  }

  public final XimaRankFragment injectXimaRankFragment(XimaRankFragment instance) {
    XimaRankFragment_MembersInjector.injectPresenter(instance, ximaRankPresenterProvider.get());
    XimaRankFragment_MembersInjector.injectListView(instance, ximaRankRefreshListViewProvider.get());
    // This is the same cached provider the list view factory received, so the fragment and the
    // list view are handed one adapter instance.
    XimaRankFragment_MembersInjector.injectAdapter(instance, ximaRankAdapterProvider.get());
    return instance;
  }

  /**
   * Collects the two modules. build fills in a default scheduler module and checks the rank module
   * before creating the component.
   */
  public static final class Builder {
    public SchedulerModule schedulerModule;

    public XimaRankModule ximaRankModule;

    private Builder() {
    }

    public XimaRankComponent build() {
      // Defaults to a new SchedulerModule, so callers need not supply one.
      if (schedulerModule == null) {
        this.schedulerModule = new SchedulerModule();
      }
      // This module has no default, because it carries the screen's context, id, kind and report
      // element. Without it, build throws IllegalStateException naming the module class.
      if (ximaRankModule == null) {
        throw new IllegalStateException(XimaRankModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerXimaRankComponent(this);
    }

    public Builder ximaRankModule(XimaRankModule ximaRankModule) {
      // A null module is refused here with NullPointerException, before build ever runs.
      this.ximaRankModule = Preconditions.checkNotNull(ximaRankModule);
      return this;
    }
  }
}
