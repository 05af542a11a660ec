package com.wellatro.news.ui.newslist.newstructure.channel.boilpoint.inject;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newslist.newstructure.channel.common.IChannelPresenter;
import com.wellatro.news.ui.newslist.newstructure.channel.boilpoint.data.BoilPointListRepository;
import com.wellatro.news.ui.newslist.newstructure.channel.boilpoint.presentation.BoilPointListPresenter;
import com.wellatro.news.ui.newslist.newstructure.common.data.IUpdatableCardListRepository;
import com.wellatro.news.ui.newslist.newstructure.common.data.helper.IReferenceCounter;
import com.wellatro.thor.presentation.IRefreshPagePresenter;

import dagger.Binds;
import dagger.Module;

/**
 * Binds the channel's repository and presenter to the interfaces that the shared use cases, the
 * adapter and the ad feedback listener ask for.
 */
@Module
public abstract class BoilPointListModule {

    @Binds
    public abstract IUpdatableCardListRepository bindUpdatableListRepository(BoilPointListRepository repository);

    @Binds
    public abstract IReferenceCounter bindReferenceCounter(BoilPointListRepository repository);

    @Binds
    public abstract IChannelPresenter bindChannelPresenter(BoilPointListPresenter presenter);

    @Binds
    public abstract IRefreshPagePresenter<Card> bindRefreshPagePresenter(BoilPointListPresenter presenter);

    /**
     * Listed in the component's module list beside the module; it declares nothing more.
     */
    @Module
    public interface Declarations {
    }
}
