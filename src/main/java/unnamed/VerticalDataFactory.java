/*
 * Dagger factory for VerticalData: get() asks VerticalModule.provideVerticalData for a value and
 * passes it through NullChecks.checkNotNullWithMessage with the non-@Nullable message before
 * returning it.
 */
package unnamed;

import com.wellatro.news.ui.newslist.newstructure.vertical.presentation.VerticalData;
import dagger.internal.Factory;
import com.wellatro.news.ui.newslist.newstructure.vertical.inject.VerticalModule;

public final class VerticalDataFactory implements Factory<VerticalData> {
    public final VerticalModule module;

    public VerticalDataFactory(VerticalModule module) {
        this.module = module;
    }

    public static VerticalDataFactory create(VerticalModule module) {
        return new VerticalDataFactory(module);
    }

    /**
     * Nothing is cached, so each get() calls the module again.
     */
    public static VerticalData provideInstance(VerticalModule module) {
        return proxyProvideVerticalData(module);
    }

    public static VerticalData proxyProvideVerticalData(VerticalModule instance) {
        return NullChecks.checkNotNullWithMessage(instance.provideVerticalData(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public VerticalData get() {
        return provideInstance(module);
    }
}
