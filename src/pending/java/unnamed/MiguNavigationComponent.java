/*
 * MiGuScope Dagger component that creates the channel-list subcomponent from a PageModule and a
 * channel subcomponent from a ChannelModule3.
 */
package unnamed;

import com.wellatro.news.ui.newslist.newstructure.migutv.navi.inject.MiGuScope;

import dagger.Component;

@MiGuScope
@Component(modules = {ChannelComponentModule.class})
public interface MiguNavigationComponent {

    MiguTvChannelListSubcomponent createNavigator(PageModule page);

    MiguTvChannelSubcomponent createSubcomponent(ChannelModule3 channel);
}
