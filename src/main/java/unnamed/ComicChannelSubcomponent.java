/*
 * Dagger subcomponent under RefreshScope that combines the channel, scheduler, list transformer,
 * recycler and binding modules and injects their bindings into ComicChannelFragment.
 */
package unnamed;

import com.wellatro.news.ui.newslist.newstructure.channel.ChannelModule;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.CommonNormalModule;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.NormalChannelTransformerModule;
import com.wellatro.news.ui.newslist.newstructure.comic.home.ComicChannelFragment;
import com.wellatro.thor.annotation.RefreshScope;

import dagger.Subcomponent;
import com.wellatro.thor.inject.SchedulerModule;

@Subcomponent(modules = {ChannelModule.class, SchedulerModule.class, CommonNormalModule.class, RecyclerViewModule5.class, AppBindingModule.class, NormalChannelTransformerModule.class})
@RefreshScope
public interface ComicChannelSubcomponent {

    // Fills the fragment's injectable members from this subcomponent's modules.
    void inject(ComicChannelFragment comicChannelFragment);
}
