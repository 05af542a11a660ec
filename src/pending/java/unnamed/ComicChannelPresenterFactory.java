/*
 * Supplies ComicChannelPresenter objects to a Dagger graph from seven providers held in public
 * final fields. The constructor, or the static create, only stores the providers; get() hands all
 * of them to newComicChannelPresenter, which resolves each one and passes the results to the
 * presenter constructor. Because every build resolves the providers again, whether two presenters
 * share a dependency depends on each provider's own scoping, not on this class.
 */
package unnamed;

import com.wellatro.news.ui.newslist.newstructure.channel.ChannelData;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.NormalRefreshPresenter;
import com.wellatro.news.ui.newslist.newstructure.comic.home.presentation.ComicChannelPresenter;
import javax.inject.Provider;
import dagger.internal.Factory;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.DecreaseRefCountUseCase;
import com.wellatro.news.ui.newslist.newstructure.domain.channel.IncreaseRefCountUseCase;

/**
 * Builds a new ComicChannelPresenter on every get(); no instance is cached here.
 */
public final class ComicChannelPresenterFactory implements Factory<ComicChannelPresenter> {
    /**
     * Resolved once per presenter; the ChannelData it yields becomes the presenter's first
     * constructor argument.
     */
    public final Provider<ChannelData> channelDataProvider;

    /**
     * Kept separate from notifyListUpdateUseCaseProvider: both use cases are passed, each to its
     * own constructor slot.
     */
    public final Provider<NotifyListUpdateUseCase2> notifyListUpdateUseCase2Provider;

    /**
     * This and the decrease provider have distinct types, so swapping them when wiring fails at
     * compile time rather than at run time.
     */
    public final Provider<IncreaseRefCountUseCase> increaseRefCountUseCaseProvider;

    public final Provider<DecreaseRefCountUseCase> decreaseRefCountUseCaseProvider;

    /**
     * Its tracker is resolved for each presenter, as the fifth constructor argument.
     */
    public final Provider<ImpressionTracker> impressionTrackerProvider;

    public final Provider<NotifyListUpdateUseCase> notifyListUpdateUseCaseProvider;

    /**
     * Passed last; each presenter receives whatever NormalRefreshPresenter this provider yields at
     * build time.
     */
    public final Provider<NormalRefreshPresenter> normalRefreshPresenterProvider;

    /**
     * Only stores the providers and calls get() on none of them, so no dependency is resolved
     * until the first get().
     */
    public ComicChannelPresenterFactory(
            Provider<ChannelData> channelDataProvider,
            Provider<NotifyListUpdateUseCase2> notifyListUpdateUseCase2Provider,
            Provider<IncreaseRefCountUseCase> increaseRefCountUseCaseProvider,
            Provider<DecreaseRefCountUseCase> decreaseRefCountUseCaseProvider,
            Provider<ImpressionTracker> impressionTrackerProvider,
            Provider<NotifyListUpdateUseCase> notifyListUpdateUseCaseProvider,
            Provider<NormalRefreshPresenter> normalRefreshPresenterProvider) {
        this.channelDataProvider = channelDataProvider;
        this.notifyListUpdateUseCase2Provider = notifyListUpdateUseCase2Provider;
        this.increaseRefCountUseCaseProvider = increaseRefCountUseCaseProvider;
        this.decreaseRefCountUseCaseProvider = decreaseRefCountUseCaseProvider;
        this.impressionTrackerProvider = impressionTrackerProvider;
        this.notifyListUpdateUseCaseProvider = notifyListUpdateUseCaseProvider;
        this.normalRefreshPresenterProvider = normalRefreshPresenterProvider;
    }

    /**
     * Delegates to the static builder, so get() and direct callers of newComicChannelPresenter
     * build presenters the same way.
     */
    @Override
    public ComicChannelPresenter get() {
        return newComicChannelPresenter(
                channelDataProvider,
                notifyListUpdateUseCase2Provider,
                increaseRefCountUseCaseProvider,
                decreaseRefCountUseCaseProvider,
                impressionTrackerProvider,
                notifyListUpdateUseCaseProvider,
                normalRefreshPresenterProvider);
    }

    /**
     * Static factory that does the same as the constructor. The argument order must match the
     * field order exactly.
     */
    public static ComicChannelPresenterFactory create(
            Provider<ChannelData> channelDataProvider,
            Provider<NotifyListUpdateUseCase2> notifyListUpdateUseCase2Provider,
            Provider<IncreaseRefCountUseCase> increaseRefCountUseCaseProvider,
            Provider<DecreaseRefCountUseCase> decreaseRefCountUseCaseProvider,
            Provider<ImpressionTracker> impressionTrackerProvider,
            Provider<NotifyListUpdateUseCase> notifyListUpdateUseCaseProvider,
            Provider<NormalRefreshPresenter> normalRefreshPresenterProvider) {
        return new ComicChannelPresenterFactory(
                channelDataProvider,
                notifyListUpdateUseCase2Provider,
                increaseRefCountUseCaseProvider,
                decreaseRefCountUseCaseProvider,
                impressionTrackerProvider,
                notifyListUpdateUseCaseProvider,
                normalRefreshPresenterProvider);
    }

    /**
     * Calls get() on each provider once per presenter. Argument order must match
     * ComicChannelPresenter's constructor: two providers of the same type could be swapped without
     * a compile error.
     */
    public static ComicChannelPresenter newComicChannelPresenter(Provider<ChannelData> channelDataProvider,
            Provider<NotifyListUpdateUseCase2> notifyListUpdateUseCase2Provider, Provider<IncreaseRefCountUseCase> increaseRefCountUseCaseProvider,
            Provider<DecreaseRefCountUseCase> decreaseRefCountUseCaseProvider, Provider<ImpressionTracker> impressionTrackerProvider,
            Provider<NotifyListUpdateUseCase> notifyListUpdateUseCaseProvider,
            Provider<NormalRefreshPresenter> normalRefreshPresenterProvider) {
        // Java evaluates the arguments left to right, so the providers are resolved in field
        // order; if one throws, the later ones are not resolved and no presenter is built.
        return new ComicChannelPresenter(channelDataProvider.get(), notifyListUpdateUseCase2Provider.get(), increaseRefCountUseCaseProvider.get(), decreaseRefCountUseCaseProvider.get(), impressionTrackerProvider.get(), notifyListUpdateUseCaseProvider.get(), normalRefreshPresenterProvider.get());
    }
}
