/*
 * Dagger module that supplies the Context and album info given to its constructor. Both provider
 * methods carry RefreshScope and return the stored objects as they are, without building anything
 * new.
 */
package unnamed;

import android.content.Context;

import com.wellatro.news.ui.newslist.newstructure.xima.playerlist.presentation.AlbumInitialInfo;
import com.wellatro.thor.annotation.RefreshScope;

import dagger.Module;
import dagger.Provides;

@Module
public class AlbumModule {
    public final AlbumInitialInfo albumInfo;
    public Context context;

    public AlbumModule(Context context, AlbumInitialInfo albumInfo) {
        this.context = context;
        this.albumInfo = albumInfo;
    }

    @RefreshScope
    @Provides
    public AlbumInitialInfo provideAlbumInfo(){
        return albumInfo;
    }

    @RefreshScope
    @Provides
    public Context provideContext(){
        return context;
    }
}
