/*
 * Supplies new MiguMovieRefreshListView objects to Dagger. The create method stores a context
 * provider and a presenter provider, and get passes them to newInstance. newInstance builds the
 * view from the context and then hands it, with a presenter, to MiguMovieRefreshListViewInjector.
 */
package unnamed;

import android.content.Context;

import com.wellatro.news.ui.newslist.newstructure.migutv.personalpage.moviepage.MiguMovieRefreshListView;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class MiguMovieRefreshListViewFactory implements Factory<MiguMovieRefreshListView> {
    /**
     * Both providers are stored unchanged and read only when a view is built, so creating the
     * factory draws nothing from them.
     */
    public final Provider<Context> contextProvider;
    public final Provider<MiguMovieListPresenter> presenterProvider;

    public MiguMovieRefreshListViewFactory(Provider<Context> contextProvider, Provider<MiguMovieListPresenter> presenterProvider) {
        this.contextProvider = contextProvider;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public MiguMovieRefreshListView get() {
        // Every call builds a new view and takes a presenter from the provider. Nothing is cached.
        return newInstance(contextProvider, presenterProvider);
    }

    public static MiguMovieRefreshListViewFactory create(Provider<Context> contextProvider, Provider<MiguMovieListPresenter> presenterProvider) {
        return new MiguMovieRefreshListViewFactory(contextProvider, presenterProvider);
    }

    /**
     * The context is drawn before the presenter, and each provider's get runs once per view built.
     */
    public static MiguMovieRefreshListView newInstance(Provider<Context> contextProvider, Provider<MiguMovieListPresenter> presenterProvider) {
        // The presenter is injected after construction, so the constructor cannot use it.
        MiguMovieRefreshListView instance = new MiguMovieRefreshListView(contextProvider.get());
        MiguMovieRefreshListViewInjector.injectPresenter(instance, presenterProvider.get());
        return instance;
    }
}
