/*
 * Dagger factory that builds a MiguTvChannelListPresenter. It constructs the presenter with the
 * refresh presenter, then sets its channel data and classify through
 * MiguTvChannelListPresenterInjector. get() delegates to the static provideInstance, so each call
 * yields a new presenter and calls get() once on each provider.
 */
package unnamed;

import com.wellatro.news.ui.migu.MiguClassify;
import com.wellatro.news.ui.newslist.newstructure.channel.ChannelData;
import com.wellatro.news.ui.newslist.newstructure.migutv.tvlist.presentation.MiguTvChannelListPresenter;
import com.wellatro.news.ui.newslist.newstructure.migutv.tvlist.presentation.MiguTvChannelListRefreshPresenter;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class MiguTvChannelListPresenterFactory implements Factory<MiguTvChannelListPresenter> {
    public final Provider<ChannelData> channelDataProvider;
    public final Provider<MiguClassify> classifyProvider;
    public final Provider<MiguTvChannelListRefreshPresenter> refreshPresenterProvider;

    /**
     * Parameters come in the order refresh presenter, channel data, classify, and create() and
     * provideInstance take them in that same order.
     */
    public MiguTvChannelListPresenterFactory(Provider<MiguTvChannelListRefreshPresenter> refreshPresenterProvider, Provider<ChannelData> channelDataProvider, Provider<MiguClassify> classifyProvider) {
        this.refreshPresenterProvider = refreshPresenterProvider;
        this.channelDataProvider = channelDataProvider;
        this.classifyProvider = classifyProvider;
    }

    public static MiguTvChannelListPresenterFactory create(Provider<MiguTvChannelListRefreshPresenter> refreshPresenterProvider, Provider<ChannelData> channelDataProvider, Provider<MiguClassify> classifyProvider) {
        return new MiguTvChannelListPresenterFactory(refreshPresenterProvider, channelDataProvider, classifyProvider);
    }

    /**
     * Constructor injection comes first because the injector calls need an existing instance; data
     * and classify are then set as members, in that order.
     */
    public static MiguTvChannelListPresenter provideInstance(Provider<MiguTvChannelListRefreshPresenter> refreshPresenterProvider, Provider<ChannelData> channelDataProvider, Provider<MiguClassify> classifyProvider) {
        MiguTvChannelListPresenter miguTvChannelListPresenter = new MiguTvChannelListPresenter(refreshPresenterProvider.get());
        MiguTvChannelListPresenterInjector.injectData(miguTvChannelListPresenter, channelDataProvider.get());
        MiguTvChannelListPresenterInjector.injectMiguClassify(miguTvChannelListPresenter, classifyProvider.get());
        return miguTvChannelListPresenter;
    }

    @Override
    public MiguTvChannelListPresenter get() {
        return provideInstance(this.refreshPresenterProvider, this.channelDataProvider, this.classifyProvider);
    }
}
