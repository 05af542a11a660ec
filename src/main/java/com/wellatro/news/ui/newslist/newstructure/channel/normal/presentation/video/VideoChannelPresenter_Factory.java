/*
 * Builds VideoChannelPresenter instances for Dagger's Factory contract from seven providers: a
 * channel data source, five channel use cases and a NormalRefreshPresenter. The constructor and
 * create() only store the providers. Each get() call routes through provideInstance(), which pulls
 * one value from every provider and passes them to the presenter constructor in a fixed order.
 * newVideoChannelPresenter() skips providers entirely for callers that already hold the values.
 */
package com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.video;

import com.wellatro.news.ui.newslist.newstructure.channel.ChannelData;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.NormalRefreshPresenter;

import com.wellatro.news.ui.newslist.newstructure.domain.channel.DecreaseRefCountUseCase;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.ReportViewedIdsInNewsListUseCase;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.IncreaseRefCountUseCase;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.NotifyRepositorySomeDataChangeUseCase;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.ChannelBookStateChangeUseCase;
import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * Keeps no state beyond the providers, so one factory can serve repeated get() calls. Each call
 * yields a distinct presenter.
 */
public final class VideoChannelPresenter_Factory implements Factory<VideoChannelPresenter> {
  /**
   * All seven provider fields are assigned once in the constructor and read on every get(). Their
   * declaration order matches the presenter constructor's parameter order.
   */
  private final Provider<ChannelData> channelDataProvider;

  private final Provider<ChannelBookStateChangeUseCase> bookStateChangeUseCaseProvider;

  private final Provider<IncreaseRefCountUseCase> increaseRefCountUseCaseProvider;

  private final Provider<DecreaseRefCountUseCase> decreaseRefCountUseCaseProvider;

  private final Provider<ReportViewedIdsInNewsListUseCase> reportViewedIdsInNewsListUseCaseProvider;

  private final Provider<NotifyRepositorySomeDataChangeUseCase> notifyRepositorySomeDataChangeUseCaseProvider;

  private final Provider<NormalRefreshPresenter> refreshPresenterProvider;

  public VideoChannelPresenter_Factory(Provider<ChannelData> channelDataProvider,
      Provider<ChannelBookStateChangeUseCase> bookStateChangeUseCaseProvider,
      Provider<IncreaseRefCountUseCase> increaseRefCountUseCaseProvider,
      Provider<DecreaseRefCountUseCase> decreaseRefCountUseCaseProvider,
      Provider<ReportViewedIdsInNewsListUseCase> reportViewedIdsInNewsListUseCaseProvider,
      Provider<NotifyRepositorySomeDataChangeUseCase> notifyRepositorySomeDataChangeUseCaseProvider,
      Provider<NormalRefreshPresenter> refreshPresenterProvider) {
    // No null check is made here, so a null provider is accepted silently and only fails with a
    // NullPointerException when get() later dereferences it.
    this.channelDataProvider = channelDataProvider;
    this.bookStateChangeUseCaseProvider = bookStateChangeUseCaseProvider;
    this.increaseRefCountUseCaseProvider = increaseRefCountUseCaseProvider;
    this.decreaseRefCountUseCaseProvider = decreaseRefCountUseCaseProvider;
    this.reportViewedIdsInNewsListUseCaseProvider = reportViewedIdsInNewsListUseCaseProvider;
    this.notifyRepositorySomeDataChangeUseCaseProvider = notifyRepositorySomeDataChangeUseCaseProvider;
    this.refreshPresenterProvider = refreshPresenterProvider;
  }

  /**
   * Passes the stored fields to the static provideInstance(), so instance-based and static
   * construction share one code path and cannot drift apart.
   */
  @Override
  public VideoChannelPresenter get() {
    return provideInstance(channelDataProvider, bookStateChangeUseCaseProvider, increaseRefCountUseCaseProvider, decreaseRefCountUseCaseProvider, reportViewedIdsInNewsListUseCaseProvider, notifyRepositorySomeDataChangeUseCaseProvider, refreshPresenterProvider);
  }

  /**
   * Static equivalent of the constructor, with the same argument order and the same lack of
   * validation. It does no work until get() is called.
   */
  public static VideoChannelPresenter_Factory create(
      Provider<ChannelData> channelDataProvider,
      Provider<ChannelBookStateChangeUseCase> bookStateChangeUseCaseProvider,
      Provider<IncreaseRefCountUseCase> increaseRefCountUseCaseProvider,
      Provider<DecreaseRefCountUseCase> decreaseRefCountUseCaseProvider,
      Provider<ReportViewedIdsInNewsListUseCase> reportViewedIdsInNewsListUseCaseProvider,
      Provider<NotifyRepositorySomeDataChangeUseCase> notifyRepositorySomeDataChangeUseCaseProvider,
      Provider<NormalRefreshPresenter> refreshPresenterProvider) {
    return new VideoChannelPresenter_Factory(channelDataProvider, bookStateChangeUseCaseProvider, increaseRefCountUseCaseProvider, decreaseRefCountUseCaseProvider, reportViewedIdsInNewsListUseCaseProvider, notifyRepositorySomeDataChangeUseCaseProvider, refreshPresenterProvider);
  }

  /**
   * Builds from ready values, with no sources involved. ChannelBookStateChangeUseCase goes second and
   * NotifyRepositorySomeDataChangeUseCase sixth. Their types differ, so swapping them fails to compile.
   */
  public static VideoChannelPresenter newVideoChannelPresenter(ChannelData channelData,
      ChannelBookStateChangeUseCase notifyListUpdateUseCase, IncreaseRefCountUseCase increaseRefCountUseCase,
      DecreaseRefCountUseCase decreaseRefCountUseCase, ReportViewedIdsInNewsListUseCase impressionTracker,
      NotifyRepositorySomeDataChangeUseCase notifyListUpdateUseCase1, NormalRefreshPresenter refreshPresenter) {
    // Hands the values straight to the presenter constructor without any get() calls. Arguments
    // with distinct types are checked by the compiler, but the parameter names
    // notifyListUpdateUseCase and notifyListUpdateUseCase1 do not reflect which slot each fills.
    return new VideoChannelPresenter(channelData, notifyListUpdateUseCase, increaseRefCountUseCase, decreaseRefCountUseCase, impressionTracker, notifyListUpdateUseCase1, refreshPresenter);
  }

  public static VideoChannelPresenter provideInstance(
      Provider<ChannelData> channelDataProvider,
      Provider<ChannelBookStateChangeUseCase> bookStateChangeUseCaseProvider,
      Provider<IncreaseRefCountUseCase> increaseRefCountUseCaseProvider,
      Provider<DecreaseRefCountUseCase> decreaseRefCountUseCaseProvider,
      Provider<ReportViewedIdsInNewsListUseCase> reportViewedIdsInNewsListUseCaseProvider,
      Provider<NotifyRepositorySomeDataChangeUseCase> notifyRepositorySomeDataChangeUseCaseProvider,
      Provider<NormalRefreshPresenter> refreshPresenterProvider) {
    // Java evaluates arguments left to right, so channelDataProvider is asked first and
    // refreshPresenterProvider last. If, say, the fourth provider throws, the last three are never
    // asked and no presenter is built. A fresh VideoChannelPresenter is created on each call,
    // while whether its dependencies are shared depends on the providers supplied.
    return new VideoChannelPresenter(channelDataProvider.get(), bookStateChangeUseCaseProvider.get(), increaseRefCountUseCaseProvider.get(), decreaseRefCountUseCaseProvider.get(), reportViewedIdsInNewsListUseCaseProvider.get(), notifyRepositorySomeDataChangeUseCaseProvider.get(), refreshPresenterProvider.get());
  }
}
