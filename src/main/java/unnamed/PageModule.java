/*
 * Dagger module that supplies the Context, ChannelData and MiguClassify given to its constructor;
 * each provider returns that same stored object and is bound under RefreshScope.
 */
package unnamed;

import android.content.Context;

import com.wellatro.news.ui.migu.MiguClassify;
import com.wellatro.news.ui.newslist.newstructure.channel.ChannelData;
import com.wellatro.thor.annotation.RefreshScope;

import dagger.Module;
import dagger.Provides;

@Module
public class PageModule {

    public final Context context;
    public final ChannelData channelData;
    public final MiguClassify miguClassify;

    public PageModule(Context context, ChannelData channelData, MiguClassify miguClassify) {
        this.context = context;
        this.channelData = channelData;
        this.miguClassify = miguClassify;
    }

    @RefreshScope
    @Provides
    public Context provideContext() {
        return context;
    }

    @RefreshScope
    @Provides
    public ChannelData provideChannelData() {
        return channelData;
    }

    @RefreshScope
    @Provides
    public MiguClassify provideMiguClassify() {
        return miguClassify;
    }

    @Module
    public interface ModuleHolder {

    }
}
