/*
 * Builds ChannelUpdateUseCase objects for dependency injection. Each get() pulls a
 * NormalChannelRepository and two schedulers from their providers and constructs a new use case
 * with them. It then sets the set of UpdateResponse<Card> transformers on that object through the
 * members injector. The four providers are stored at construction and read again on every call, so
 * nothing is cached between calls.
 */
package unnamed;

import javax.inject.Provider;
import com.wellatro.thor.domain.bean.UpdateResponse;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.domain.usecase.NormalChannelUpdateUseCase_MembersInjector;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.data.NormalChannelRepository;
import com.wellatro.news.data.card.Card;

import io.reactivex.ObservableTransformer;
import io.reactivex.Scheduler;

import java.util.Set;
import dagger.internal.Factory;

public final class CardListPresenterFactory2 implements Factory<ChannelUpdateUseCase> {
    public final Provider<NormalChannelRepository> dataProvider;
    public final Provider<Scheduler> ioScheduler;
    public final Provider<Scheduler> mainScheduler;
    public final Provider<Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>>> transformersProvider;

    /**
     * The second provider is stored as the IO scheduler and the third as the main scheduler, and
     * provide passes them to the use case constructor in that same order.
     */
    public CardListPresenterFactory2(Provider<NormalChannelRepository> provider, Provider<Scheduler> provider2, Provider<Scheduler> provider3, Provider<Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>>> provider4) {
        this.dataProvider = provider;
        this.ioScheduler = provider2;
        this.mainScheduler = provider3;
        this.transformersProvider = provider4;
    }

    public static CardListPresenterFactory2 create(Provider<NormalChannelRepository> provider, Provider<Scheduler> provider2, Provider<Scheduler> provider3, Provider<Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>>> provider4) {
        return new CardListPresenterFactory2(provider, provider2, provider3, provider4);
    }

    /**
     * Construction comes before transformer injection, so the use case constructor runs before its
     * transformer set is assigned; each call returns a fresh object.
     */
    public static ChannelUpdateUseCase provide(Provider<NormalChannelRepository> provider, Provider<Scheduler> provider2, Provider<Scheduler> provider3, Provider<Set<ObservableTransformer<UpdateResponse<Card>, UpdateResponse<Card>>>> provider4) {
        ChannelUpdateUseCase channelUpdateUseCase = new ChannelUpdateUseCase(provider.get(), provider2.get(), provider3.get());
        NormalChannelUpdateUseCase_MembersInjector.injectSetTransformers(channelUpdateUseCase, provider4.get());
        return channelUpdateUseCase;
    }

    @Override
    public ChannelUpdateUseCase get() {
        return provide(this.dataProvider, this.ioScheduler, this.mainScheduler, this.transformersProvider);
    }
}
