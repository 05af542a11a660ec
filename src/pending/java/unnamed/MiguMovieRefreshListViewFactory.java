package unnamed;

import android.content.Context;

import com.wellatro.news.ui.newslist.newstructure.migutv.personalpage.moviepage.MiguMovieRefreshListView;

public final class MiguMovieRefreshListViewFactory implements Provider2<MiguMovieRefreshListView> {
    public final ValueProvider<Context> contextProvider;
    public final ValueProvider<MiguMovieListPresenter> presenterProvider;

    public MiguMovieRefreshListViewFactory(ValueProvider<Context> contextProvider, ValueProvider<MiguMovieListPresenter> presenterProvider) {
        this.contextProvider = contextProvider;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public MiguMovieRefreshListView get() {
        // Every call builds a new view and takes a presenter from the provider. Nothing is cached.
        return newInstance(contextProvider, presenterProvider);
    }

    public static MiguMovieRefreshListViewFactory create(ValueProvider<Context> contextProvider, ValueProvider<MiguMovieListPresenter> presenterProvider) {
        return new MiguMovieRefreshListViewFactory(contextProvider, presenterProvider);
    }

    public static MiguMovieRefreshListView newInstance(ValueProvider<Context> contextProvider, ValueProvider<MiguMovieListPresenter> presenterProvider) {
        // The presenter is injected after construction, so the constructor cannot use it.
        MiguMovieRefreshListView instance = new MiguMovieRefreshListView(contextProvider.get());
        MiguMovieRefreshListViewInjector.injectPresenter(instance, presenterProvider.get());
        return instance;
    }
}
