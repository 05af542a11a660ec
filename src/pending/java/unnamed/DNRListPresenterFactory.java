/*
 * Supplies DNRListPresenter instances for dependency injection. The constructor or create stores
 * seven providers in final public fields, and get hands those fields to providePresenter, which
 * resolves them. The stored references never change after construction, so one factory can serve
 * any number of get calls.
 */
package unnamed;

import com.wellatro.news.ui.newslist.newstructure.channel.ChannelData;
import com.wellatro.news.ui.newslist.newstructure.duanneirongList.presentation.DNRListPresenter;
import com.wellatro.news.ui.newslist.newstructure.duanneirongList.presentation.DNRListRefreshPresenter;
import javax.inject.Provider;
import dagger.internal.Factory;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.DecreaseRefCountUseCase;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.IncreaseRefCountUseCase;

/**
 * Builds DNRListPresenter instances from seven providers. Each get() creates a new presenter and
 * asks every provider for a fresh value, so whether dependencies are shared depends on how each
 * provider is scoped.
 */
public final class DNRListPresenterFactory implements Factory<DNRListPresenter> {
    /**
     * Its value becomes the presenter's first constructor argument.
     */
    public final Provider<ChannelData> channelDataProvider;
    /**
     * Goes to the presenter's second slot, while notifyListUpdateUseCaseProvider below goes to the
     * sixth.
     */
    public final Provider<NotifyListUpdateUseCase2> notifyListUpdateUseCase2Provider;
    /**
     * Its value is the third constructor argument, right before the decrease use case.
     */
    public final Provider<IncreaseRefCountUseCase> increaseRefCountUseCaseProvider;
    public final Provider<DecreaseRefCountUseCase> decreaseRefCountUseCaseProvider;
    /**
     * Its value is the fifth constructor argument.
     */
    public final Provider<ImpressionTracker> impressionTrackerProvider;
    public final Provider<NotifyListUpdateUseCase> notifyListUpdateUseCaseProvider;
    /**
     * Resolved last and passed as the seventh argument. If this provider is unscoped, each
     * presenter receives its own refresh presenter.
     */
    public final Provider<DNRListRefreshPresenter> refreshPresenterProvider;

    /**
     * Providers are stored without null checks. A null provider only fails later, with a
     * NullPointerException when get resolves it.
     */
    public DNRListPresenterFactory(Provider<ChannelData> channelDataProvider, Provider<NotifyListUpdateUseCase2> notifyListUpdateUseCase2Provider, Provider<IncreaseRefCountUseCase> increaseRefCountUseCaseProvider, Provider<DecreaseRefCountUseCase> decreaseRefCountUseCaseProvider, Provider<ImpressionTracker> impressionTrackerProvider, Provider<NotifyListUpdateUseCase> notifyListUpdateUseCaseProvider, Provider<DNRListRefreshPresenter> refreshPresenterProvider) {
        this.channelDataProvider = channelDataProvider;
        this.notifyListUpdateUseCase2Provider = notifyListUpdateUseCase2Provider;
        this.increaseRefCountUseCaseProvider = increaseRefCountUseCaseProvider;
        this.decreaseRefCountUseCaseProvider = decreaseRefCountUseCaseProvider;
        this.impressionTrackerProvider = impressionTrackerProvider;
        this.notifyListUpdateUseCaseProvider = notifyListUpdateUseCaseProvider;
        this.refreshPresenterProvider = refreshPresenterProvider;
    }

    @Override
    public DNRListPresenter get() {
        // Passes the providers themselves rather than their values, so resolution happens anew
        // inside providePresenter on every call. For example, two get calls make fourteen provider
        // get calls in total.
        return providePresenter(channelDataProvider, notifyListUpdateUseCase2Provider, increaseRefCountUseCaseProvider, decreaseRefCountUseCaseProvider, impressionTrackerProvider, notifyListUpdateUseCaseProvider, refreshPresenterProvider);
    }

    /**
     * Static equivalent of the constructor; the argument order must match it.
     */
    public static DNRListPresenterFactory create(Provider<ChannelData> channelDataProvider, Provider<NotifyListUpdateUseCase2> notifyListUpdateUseCase2Provider, Provider<IncreaseRefCountUseCase> increaseRefCountUseCaseProvider, Provider<DecreaseRefCountUseCase> decreaseRefCountUseCaseProvider, Provider<ImpressionTracker> impressionTrackerProvider, Provider<NotifyListUpdateUseCase> notifyListUpdateUseCaseProvider, Provider<DNRListRefreshPresenter> refreshPresenterProvider) {
        // Has the same effect as calling the constructor directly, with no extra checks or
        // caching.
        return new DNRListPresenterFactory(channelDataProvider, notifyListUpdateUseCase2Provider, increaseRefCountUseCaseProvider, decreaseRefCountUseCaseProvider, impressionTrackerProvider, notifyListUpdateUseCaseProvider, refreshPresenterProvider);
    }

    /**
     * Resolves every provider exactly once, in parameter order, and passes the values
     * positionally. Reordering parameters here or in the DNRListPresenter constructor must be done
     * in both places, since the two notify-list use cases sit in separate slots.
     */
    public static DNRListPresenter providePresenter(Provider<ChannelData> channelDataProvider, Provider<NotifyListUpdateUseCase2> notifyListUpdateUseCase2Provider, Provider<IncreaseRefCountUseCase> increaseRefCountUseCaseProvider, Provider<DecreaseRefCountUseCase> decreaseRefCountUseCaseProvider, Provider<ImpressionTracker> impressionTrackerProvider, Provider<NotifyListUpdateUseCase> notifyListUpdateUseCaseProvider, Provider<DNRListRefreshPresenter> refreshPresenterProvider) {
        // Java evaluates these arguments left to right. If one provider throws, the providers
        // after it are not called and no presenter is built.
        return new DNRListPresenter(channelDataProvider.get(), notifyListUpdateUseCase2Provider.get(), increaseRefCountUseCaseProvider.get(), decreaseRefCountUseCaseProvider.get(), impressionTrackerProvider.get(), notifyListUpdateUseCaseProvider.get(), refreshPresenterProvider.get());
    }
}
