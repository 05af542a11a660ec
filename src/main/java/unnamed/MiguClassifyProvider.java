/*
 * Dagger factory that asks a PageModule for a MiguClassify on every get call. If the module
 * returns null, it fails with a message.
 */
package unnamed;

import com.wellatro.news.ui.migu.MiguClassify;
import dagger.internal.Factory;

public final class MiguClassifyProvider implements Factory<MiguClassify> {
    public final PageModule module;

    public MiguClassifyProvider(PageModule module) {
        this.module = module;
    }

    @Override
    public MiguClassify get() {
        return provideMiguClassify(this.module);
    }

    public static MiguClassifyProvider create(PageModule module) {
        return new MiguClassifyProvider(module);
    }

    public static MiguClassify provideMiguClassify(PageModule instance) {
        return proxyMiguClassify(instance);
    }

    public static MiguClassify proxyMiguClassify(PageModule instance) {
        // Nothing is cached, so each call goes back to the module's provideMiguClassify.
        return NullChecks.checkNotNullWithMessage(instance.provideMiguClassify(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
