/*
 * Collects optional image-loading components and assembles an ImageLoader from them. Setters and
 * public fields let callers supply parts. build2 fills each part still null with a default and
 * then wires the parts together. Because build2 writes its defaults back into the fields, a second
 * call reuses the engine, caches and executors from the first.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class ImageLoaderBuilder {
    public BitmapReusePool bitmapPool;
    public LoadEngine engine;
    public LoadExecutor sourceExecutor;
    public LoadExecutor diskExecutor;
    public LoadExecutor animationExecutor;
    public ViewHolderPool memoryCache;
    public FileCache.Builder diskCacheFactory;
    public MemoryBudget memorySizeCalculator;
    public ConnectivityWatcherFactory connectivityMonitorFactory;
    public ObjectCache arrayPool;
    @Nullable
    public RequestScopeRetriever.Factory requestManagerFactory;
    public boolean activeResourcesRetention;
    public final Map<Class<?>, TransitionSettings<?, ?>> typeToFactories =
            new ArrayMap<>();
    public final ModuleRegistry.Builder registryFactory = new ModuleRegistry.Builder();
    public int logLevel = Log.INFO;
    /**
     * Each call produces a fresh RequestSettings, so loads never share a mutable default options
     * object.
     */
    public ImageLoader.OptionsFactory defaultRequestOptionsFactory = new ImageLoader.OptionsFactory() {
        @NonNull
        @Override
        public RequestSettings build() {
            return new RequestSettings();
        }
    };
    @Nullable
    public List<AdEventSink<Object>> defaultRequestListeners;

    /**
     * Sets the {@link FileCache.Builder} that will be used for the disk cache.
     *
     * @param diskCacheFactory The cache factory to use.
     */
    @NonNull
    public ImageLoaderBuilder setDiskCacheFactory(@Nullable FileCache.Builder diskCacheFactory) {
        this.diskCacheFactory = diskCacheFactory;
        return this;
    }

    /**
     * Sets the factory that is passed to the {@link RequestScopeRetriever}.
     *
     * @param factory The factory.
     */
    public void setRequestManagerFactory(@Nullable RequestScopeRetriever.Factory factory) {
        this.requestManagerFactory = factory;
    }

    /**
     * Default creation follows dependencies: the memory budget comes before the bitmap pool, array
     * pool and memory cache, because their sizes are read from it. The caches, disk cache factory
     * and executors all exist before the engine, which takes them.
     */
    @NonNull
    public ImageLoader build2(
            @NonNull Context context, List<ManifestModule> manifestModules, BaseAdapterHandler annotatedGeneratedModule) {
        if (sourceExecutor == null) {
            sourceExecutor = LoadExecutor.newSourceExecutor();
        }

        if (diskExecutor == null) {
            diskExecutor = LoadExecutor.newDiskCacheExecutor();
        }

        if (animationExecutor == null) {
            animationExecutor = LoadExecutor.newAnimationExecutor();
        }

        if (memorySizeCalculator == null) {
            memorySizeCalculator = new MemoryBudget.Builder(context).build();
        }

        if (connectivityMonitorFactory == null) {
            connectivityMonitorFactory = new NetworkMonitorFactory();
        }

        if (bitmapPool == null) {
            int size = memorySizeCalculator.getBitmapPoolSize();
            // A budget of zero or less gives a pool that stores nothing, rather than a pool sized
            // at zero.
            if (size > 0) {
                bitmapPool = new SizedBitmapPool(size);
            } else {
                bitmapPool = new NoOpBitmapPool();
            }
        }

        if (arrayPool == null) {
            arrayPool = new LruObjectCache(memorySizeCalculator.getArrayPoolSize());
        }

        if (memoryCache == null) {
            memoryCache =
                    new LruMemoryCache(memorySizeCalculator.getMemoryCacheSize());
        }

        if (diskCacheFactory == null) {
            diskCacheFactory = new DefaultFileCacheBuilder(context);
        }

        if (engine == null) {
            // The unlimited executor is created here each time an engine is built and is not kept
            // in a field of its own.
            engine =
                    new LoadEngine(
                            memoryCache,
                            diskCacheFactory,
                            diskExecutor,
                            sourceExecutor,
                            LoadExecutor.newUnlimitedExecutor(),
                            animationExecutor,
                            activeResourcesRetention);
        }

        if (defaultRequestListeners == null) {
            defaultRequestListeners = Collections.emptyList();
        } else {
            // Wraps the caller's list in a read-only view. Later changes to the caller's list
            // still show through, but the image loader cannot modify it.
            defaultRequestListeners = Collections.unmodifiableList(defaultRequestListeners);
        }

        ModuleRegistry registry = registryFactory.build();

        // A null requestManagerFactory is passed on as is; RequestScopeRetriever gets whatever was
        // set.
        RequestScopeRetriever requestManagerRetriever =
                new RequestScopeRetriever(requestManagerFactory);
        return new ImageLoader(
                context,
                engine,
                memoryCache,
                bitmapPool,
                arrayPool,
                requestManagerRetriever,
                connectivityMonitorFactory,
                logLevel,
                defaultRequestOptionsFactory,
                typeToFactories,
                defaultRequestListeners,
                manifestModules,
                annotatedGeneratedModule,
                registry);
}

    public static final class TransitionDefaults {

    }

    public static final class RequestOptionsDefaults { }
}
