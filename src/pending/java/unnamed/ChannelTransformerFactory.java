/*
 * Dagger factory for the channel use case typed over Card, ChannelRequest and ChannelResponse. It
 * holds the ChannelModule plus providers for the channel repository and the IO and main
 * schedulers. Each get call resolves all three providers and passes the results to the module's
 * provideChannelUseCase, so whether instances are shared depends on those providers and the
 * module.
 */
package unnamed;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newslist.newstructure.channel.common.domain.ChannelResponse;

import io.reactivex.Scheduler;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.wellatro.news.ui.newslist.newstructure.channel.ChannelModule;

public final class ChannelTransformerFactory implements Factory<RepositoryUseCase2<Card, ChannelRequest, ChannelResponse>> {

	public final ChannelModule module;

	public final Provider<ChannelNewsRepository> dataProvider;

	public final Provider<Scheduler> ioSchedulerProvider;

	public final Provider<Scheduler> mainSchedulerProvider;

	public ChannelTransformerFactory(ChannelModule module, Provider<ChannelNewsRepository> dataProvider,
			Provider<Scheduler> ioSchedulerProvider, Provider<Scheduler> mainSchedulerProvider) {
		this.module = module;
		this.dataProvider = dataProvider;
		this.ioSchedulerProvider = ioSchedulerProvider;
		this.mainSchedulerProvider = mainSchedulerProvider;
	}

	public static ChannelTransformerFactory create(ChannelModule module,
			Provider<ChannelNewsRepository> dataProvider, Provider<Scheduler> ioSchedulerProvider,
			Provider<Scheduler> mainSchedulerProvider) {
		return new ChannelTransformerFactory(module, dataProvider, ioSchedulerProvider, mainSchedulerProvider);
	}

	public static RepositoryUseCase2<Card, ChannelRequest, ChannelResponse> provideInstance(ChannelModule module,
			Provider<ChannelNewsRepository> dataProvider, Provider<Scheduler> ioSchedulerProvider,
			Provider<Scheduler> mainSchedulerProvider) {
		// Providers are resolved on every call, not once at construction, in the order repository,
		// IO scheduler, main scheduler.
		return proxyProvide(module, dataProvider.get(), ioSchedulerProvider.get(), mainSchedulerProvider.get());
	}

	public static RepositoryUseCase2<Card, ChannelRequest, ChannelResponse> proxyProvide(ChannelModule instance,
			ChannelNewsRepository data, Scheduler ioScheduler, Scheduler mainScheduler) {
		// If the module returns null, checkNotNull throws a NullPointerException with this
		// message.
		return Preconditions.checkNotNull(instance.provideChannelUseCase(data, ioScheduler, mainScheduler),
				"Cannot return null from a non-@Nullable @Provides method");
	}

	@Override
	public RepositoryUseCase2<Card, ChannelRequest, ChannelResponse> get() {
		return provideInstance(module, dataProvider, ioSchedulerProvider, mainSchedulerProvider);
	}
}
