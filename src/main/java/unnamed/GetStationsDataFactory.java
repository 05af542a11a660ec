/*
 * Dagger factory that asks a stations module for the stations data object on every get call and
 * refuses a null result.
 */
package unnamed;

import com.wellatro.news.ui.newslist.newstructure.fm.presentation.GetStationsData;
import dagger.internal.Factory;

public final class GetStationsDataFactory implements Factory<GetStationsData> {
    public final StationsModule provider;

    public GetStationsDataFactory(StationsModule provider) {
        this.provider = provider;
    }

    @Override
    public GetStationsData get() {
        return provideStations(this.provider);
    }

    public static GetStationsDataFactory create(StationsModule provider) {
        return new GetStationsDataFactory(provider);
    }

    public static GetStationsData provideStations(StationsModule instance) {
        return provideStationsChecked(instance);
    }

    /**
     * Delegates to the module's provider method; the null check throws with the given message on
     * null, so callers never receive null.
     */
    public static GetStationsData provideStationsChecked(StationsModule instance) {
        return NullChecks.checkNotNullWithMessage(instance.provideStationsData(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
