/*
 * Builds a MiguTvChannelPresenter from three providers. get() passes the stored providers to
 * provideInstance, which pulls one value from each and calls the constructor. Each get() call
 * builds a new presenter and asks every provider again, so nothing is cached here. create and
 * provideInstance take the providers in the order channel data, refresh presenter, page, which
 * differs from the order in which the fields are declared.
 */
package unnamed;

import dagger.internal.Factory;

import com.wellatro.news.ui.newslist.newstructure.channel.ChannelData;
import com.wellatro.news.ui.newslist.newstructure.migutv.navi.presentation.MiguTvChannelPresenter;
import com.wellatro.news.ui.newslist.newstructure.migutv.navi.presentation.MiguTvChannelRefreshPresenter;
import javax.inject.Provider;

public final class MiguTvChannelPresenterFactory implements Factory<MiguTvChannelPresenter> {
    public final Provider<ChannelData> channelDataProvider;
    public final Provider<Integer> pageProvider;
    public final Provider<MiguTvChannelRefreshPresenter> refreshPresenterProvider;

    public MiguTvChannelPresenterFactory(Provider<ChannelData> channelDataProvider, Provider<MiguTvChannelRefreshPresenter> refreshPresenterProvider, Provider<Integer> pageProvider) {
        this.channelDataProvider = channelDataProvider;
        this.refreshPresenterProvider = refreshPresenterProvider;
        this.pageProvider = pageProvider;
    }

    @Override
    public MiguTvChannelPresenter get() {
        return provideInstance(this.channelDataProvider, this.refreshPresenterProvider, this.pageProvider);
    }

    public static MiguTvChannelPresenterFactory create(Provider<ChannelData> channelDataProvider, Provider<MiguTvChannelRefreshPresenter> refreshPresenterProvider, Provider<Integer> pageProvider) {
        return new MiguTvChannelPresenterFactory(channelDataProvider, refreshPresenterProvider, pageProvider);
    }

    public static MiguTvChannelPresenter provideInstance(Provider<ChannelData> channelDataProvider, Provider<MiguTvChannelRefreshPresenter> refreshPresenterProvider, Provider<Integer> pageProvider) {
        // The page Integer is unboxed with intValue(), so a provider that yields null makes this
        // throw NullPointerException.
        return new MiguTvChannelPresenter(channelDataProvider.get(), refreshPresenterProvider.get(), pageProvider.get().intValue());
    }
}
