/*
 * Supplies DownloadTask objects for Dagger injection; get delegates to newInstance, which asks the
 * held provider for a DownloadConfig and passes it to a new DownloadTask.
 */
package unnamed;

import javax.inject.Provider;
import dagger.internal.Factory;
import com.wellatro.yddownload.download.DownloadTask;

public final class WrappedProviderFactory implements Factory<DownloadTask> {

    /**
     * Queried only inside newInstance, never in the constructor, so each get sees whatever config
     * the provider returns at that moment.
     */
    public final Provider<DownloadTask.DownloadConfig> provider;

    public WrappedProviderFactory(Provider<DownloadTask.DownloadConfig> provider) {
        this.provider = provider;
    }

    @Override
    public DownloadTask get() {
        return newInstance(provider);
    }

    public static WrappedProviderFactory create(Provider<DownloadTask.DownloadConfig> provider) {
        return new WrappedProviderFactory(provider);
    }

    public static DownloadTask newInstance(Provider<DownloadTask.DownloadConfig> provider) {
        // Each call builds a new DownloadTask with a fresh config from the provider; nothing is
        // cached.
        return new DownloadTask(provider.get());
    }
}
