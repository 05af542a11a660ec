/*
 * A Dagger factory that builds a new MovieListViewData on every get; the single shared factory
 * instance itself holds no state.
 */
package unnamed;

import dagger.internal.Factory;

public final class MovieListViewDataProvider implements Factory<MovieListViewData> {

    public static final MovieListViewDataProvider instance = new MovieListViewDataProvider();

    public static MovieListViewDataProvider getInstance() {
        return instance;
    }

    public static MovieListViewData newInstance() {
        return new MovieListViewData();
    }

    @Override
    public MovieListViewData get() {
        return newInstance();
    }
}
