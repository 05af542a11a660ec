/*
 * Glide ModelLoader that merges several loaders for one model into a single load whose fetchers
 * act as fallbacks. buildLoadData gathers a fetcher from each loader that handles the model.
 * MultiFetcher then tries the fetchers in list order, moving to the next when one fails or returns
 * null data, and reports failure only after the last one. Between callbacks the fetcher keeps its
 * position, priority, callback, a pooled exception list and a cancelled flag.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.Pools;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A {@link ModelLoader} that combines multiple {@link ModelLoader}s to fetch data.
 *
 * @param <Model> The model type.
 * @param <Data> The data type to be fetched by the {@link ModelLoader}s passed to {@link
 * #MultiModelLoader(List,
 * Pools.Pool)}.
 */
public class MultiModelLoader<Model, Data> implements ModelLoader<Model, Data> {
    public final Pools.Pool<List<Throwable>> pool;
    public final List<ModelLoader<Model, Data>> modelLoaders;

    public MultiModelLoader(
            @NonNull List<ModelLoader<Model, Data>> modelLoaders,
            @NonNull Pools.Pool<List<Throwable>> pool) {
        this.modelLoaders = modelLoaders;
        this.pool = pool;
    }

    @Override
    public LoadData<Data> buildLoadData(@NonNull Model model, int width, int height,
                                             @NonNull Options options) {
        int size = modelLoaders.size();
        List<DataFetcher<Data>> fetchers = new ArrayList<>(size);
        Key key = null;
        for (int i = 0; i < size; i++) {
            ModelLoader<Model, Data> modelLoader = modelLoaders.get(i);
            if (modelLoader.handles(model)) {
                LoadData<Data> loadData = modelLoader.buildLoadData(model, width, height, options);
                if (loadData != null) {
                    // Each match overwrites key, so the last loader that returns data supplies the
                    // source key. If loaders A and B both match, the key is B's and the fetchers
                    // run A, then B.
                    key = loadData.sourceKey;
                    fetchers.add(loadData.fetcher);
                }
            }
        }

        // Returns null when no loader produced data, so every MultiFetcher built here has at least
        // one fetcher.
        return !fetchers.isEmpty() && key != null
                ? new LoadData<>(key, new MultiFetcher<>(fetchers, pool)) : null;
    }

    @Override
    public boolean handles(@NonNull Model model) {
        for (ModelLoader<Model, Data> loader : modelLoaders) {
            if (loader.handles(model)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public String toString() {
        return "MultiModelLoader{"
                + "modelLoaders=" + Arrays.toString(modelLoaders.toArray())
                + '}';
    }

    public static class MultiFetcher<Data> implements DataFetcher<Data>, DataFetcher.DataCallback<Data> {
        public final List<DataFetcher<Data>> fetchers;
        public final Pools.Pool<List<Throwable>> pool;

        public int currentIndex;
        public Priority priority;
        public DataCallback<? super Data> callback;
        @Nullable
        public List<Throwable> exceptions;
        public boolean cancelled;

        public MultiFetcher(
                @NonNull List<DataFetcher<Data>> fetchers, @NonNull Pools.Pool<List<Throwable>> pool) {
            this.pool = pool;
            Preconditions.c(fetchers);
            this.fetchers = fetchers;
            currentIndex = 0;
        }

        @Override
        public void loadData(@NonNull Priority priority, @NonNull DataCallback<? super Data> callback) {
            this.priority = priority;
            this.callback = callback;
            exceptions = pool.acquire();
            // Passing this as the callback routes the fetcher's result back through onDataReady or
            // onLoadFailed.
            fetchers.get(currentIndex).loadData(priority, this);

            // If the load was cancelled while the fetcher was starting, cancel the newest fetcher too.
            if (cancelled) {
                cancel();
            }
        }

        @Override
        public void cleanup() {
            // Returns the exception list to the pool and cleans up every fetcher, not only the
            // current one.
            if (exceptions != null) {
                pool.release(exceptions);
            }
            exceptions = null;
            for (DataFetcher<Data> fetcher : fetchers) {
                fetcher.cleanup();
            }
        }

        @Override
        public void onLoadFailed(@NonNull Exception e) {
            Preconditions.d(exceptions).add(e);
            startNextOrFail();
        }

        @Override
        public void onDataReady(@Nullable Data data) {
            // Null data counts as a miss and moves on to the next fetcher without recording an
            // exception.
            if (data != null) {
                callback.onDataReady(data);
            } else {
                startNextOrFail();
            }
        }

        public final void startNextOrFail() {
            // After cancel, no further fetcher starts and the callback is not told of any failure.
            if (cancelled) {
                return;
            }

            // With three fetchers, a failure at index 0 starts index 1. A failure at index 2 sends
            // the callback a GlideException holding a copy of the current exception list.
            if (currentIndex < fetchers.size() - 1) {
                currentIndex++;
                loadData(priority, callback);
            } else {
                Preconditions.d(exceptions);
                callback.onLoadFailed(new GlideException("Fetch failed", new ArrayList<>(exceptions)));
            }
        }

        @Override
        public void cancel() {
            // The flag is set before the fetchers are cancelled, so any failure they report
            // afterwards stops in startNextOrFail.
            cancelled = true;
            for (DataFetcher<Data> fetcher : fetchers) {
                fetcher.cancel();
            }
        }

        @NonNull
        @Override
        public Class<Data> getDataClass() {
            // Uses the first fetcher, which exists for any instance built by buildLoadData.
            return fetchers.get(0).getDataClass();
        }

        @NonNull
        @Override
        public DataSource getDataSource() {
            return fetchers.get(0).getDataSource();
        }
    }
}
