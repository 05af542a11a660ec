/*
 * Dagger factory that builds a RefreshUseCase from a channel footer provider, IO and UI schedulers
 * and a set of refresh-response transformers. get() delegates to newInstance each time, which
 * resolves every provider once, constructs the use case from the first three values, and then has
 * RefreshTransformerRegistrar attach the transformer set. No instance is cached, so sharing
 * depends only on the providers' own scoping.
 */
package unnamed;

import com.wellatro.news.data.card.Card;

import io.reactivex.ObservableTransformer;
import io.reactivex.Scheduler;

import java.util.Set;
import javax.inject.Provider;
import dagger.internal.Factory;
import com.wellatro.thor.domain.bean.RefreshResponse;

public final class ImmerseTopicPresenterFactory implements Factory<RefreshUseCase> {
  public final Provider<ChannelFooterProvider> footerProvider;

  public final Provider<Scheduler> ioSchedulerProvider;

  public final Provider<Scheduler> uiSchedulerProvider;

  public final Provider<Set<ObservableTransformer<RefreshResponse<Card>, RefreshResponse<Card>>>> transformersProvider;

  public ImmerseTopicPresenterFactory(Provider<ChannelFooterProvider> footerProvider,
      Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> uiSchedulerProvider,
      Provider<Set<ObservableTransformer<RefreshResponse<Card>, RefreshResponse<Card>>>> transformersProvider) {
    this.footerProvider = footerProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
    this.transformersProvider = transformersProvider;
  }

  public static ImmerseTopicPresenterFactory create(Provider<ChannelFooterProvider> footerProvider,
      Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> uiSchedulerProvider,
      Provider<Set<ObservableTransformer<RefreshResponse<Card>, RefreshResponse<Card>>>> transformersProvider) {
    return new ImmerseTopicPresenterFactory(footerProvider, ioSchedulerProvider, uiSchedulerProvider, transformersProvider);
  }

  public static RefreshUseCase newInstance(Provider<ChannelFooterProvider> footerProvider,
      Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> uiSchedulerProvider,
      Provider<Set<ObservableTransformer<RefreshResponse<Card>, RefreshResponse<Card>>>> transformersProvider) {
    // Only footer and schedulers go to the constructor; transformers are attached afterwards.
    RefreshUseCase instance = new RefreshUseCase(footerProvider.get(), ioSchedulerProvider.get(), uiSchedulerProvider.get());
    // The registrar applies the resolved set to the new instance before it is returned.
    RefreshTransformerRegistrar.applyTransformers(instance, transformersProvider.get());
    return instance;
  }

  @Override
  public RefreshUseCase get() {
    return newInstance(footerProvider, ioSchedulerProvider, uiSchedulerProvider, transformersProvider);
  }
}
