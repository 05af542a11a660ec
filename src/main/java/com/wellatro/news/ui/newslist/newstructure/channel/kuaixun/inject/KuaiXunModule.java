package com.wellatro.news.ui.newslist.newstructure.channel.kuaixun.inject;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newslist.newstructure.channel.common.IChannelPresenter;
import com.wellatro.news.ui.newslist.newstructure.channel.kuaixun.data.KuaixunChannelRepository;
import com.wellatro.news.ui.newslist.newstructure.channel.kuaixun.presentation.KuaiXunChannelPresenter;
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
public abstract class KuaiXunModule {

    @Binds
    public abstract IUpdatableCardListRepository bindUpdatableListRepository(KuaixunChannelRepository repository);

    @Binds
    public abstract IReferenceCounter bindReferenceCounter(KuaixunChannelRepository repository);

    @Binds
    public abstract IChannelPresenter bindChannelPresenter(KuaiXunChannelPresenter presenter);

    @Binds
    public abstract IRefreshPagePresenter<Card> bindRefreshPagePresenter(KuaiXunChannelPresenter presenter);

    /**
     * Listed in the component's module list beside the module; it declares nothing more.
     */
    @Module
    public interface Declarations {
    }
}
