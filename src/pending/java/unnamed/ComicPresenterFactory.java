package unnamed;

import android.content.Context;

import com.wellatro.news.data.comic.ComicAlbum;

/**
 * Builds a new DataRepository on every get(). Context and album are read from the providers at
 * that moment, not at construction.
 */
public final class ComicPresenterFactory implements Provider2<DataRepository> {
    public final Provider<Context> contextProvider;
    public final Provider<ComicAlbum> albumProvider;

    public ComicPresenterFactory(Provider<Context> contextProvider, Provider<ComicAlbum> albumProvider) {
        this.contextProvider = contextProvider;
        this.albumProvider = albumProvider;
    }

    @Override
    public DataRepository get() {
        return newInstance(contextProvider, albumProvider);
    }

    public static ComicPresenterFactory create(Provider<Context> contextProvider, Provider<ComicAlbum> albumProvider) {
        return new ComicPresenterFactory(contextProvider, albumProvider);
    }

    /**
     * Each call asks both providers for their current values.
     */
    public static DataRepository newInstance(Provider<Context> contextProvider, Provider<ComicAlbum> albumProvider) {
        return new DataRepository(contextProvider.get(), albumProvider.get());
    }
}
