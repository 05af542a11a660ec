/*
 * Keeps an ordered list of model-class/data-class entries, each holding a ModelLoaderFactory, and
 * builds Glide ModelLoaders from them. A lookup scans the entries in order and builds a loader
 * from each matching factory. It then combines several loaders through MultiModelLoaderFactory,
 * returns a single one directly, or falls back. Factories receive this registry in build and may
 * look up further loaders, so activeEntries marks the entries whose factory is mid-build and
 * nested lookups skip them instead of recursing without end. append, the lookups, removeLoaders
 * and replace are synchronized on the instance; add, build and getFactory are not.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;
import androidx.core.util.Pools;

import com.bumptech.glide.Registry;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Contains all known {@link ModelLoader ModelLoaders} for various model classes and provides
 * a mechanism for building new {@link ModelLoader ModelLoaders} for particular model types using
 * registered {@link ModelLoaderFactory ModelLoaderFactories}.
 */
public class ModelLoaderRegistry {
  public static final MultiModelLoaderFactory DEFAULT_FACTORY = new MultiModelLoaderFactory();
  public static final ModelLoader<Object, Object> EMPTY_MODEL_LOADER = new EmptyModelLoader();
  public final Pools.Pool<List<Throwable>> listPool;
  public final MultiModelLoaderFactory multiModelFactory;

  /**
   * Lookups visit entries in list order, so the loaders and factories they return follow that
   * order.
   */
  public final List<Entry<?, ?>> entries = new ArrayList<>();

  /**
   * Holds only entries in an ongoing build chain; it is emptied whenever a lookup throws.
   */
  public final Set<Entry<?, ?>> activeEntries = new HashSet<>();

  public ModelLoaderRegistry(@NonNull Pools.Pool<List<Throwable>> listPool) {
    this(listPool, DEFAULT_FACTORY);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static <Model, Data> ModelLoader<Model, Data> emptyModelLoader() {
    return (ModelLoader<Model, Data>) EMPTY_MODEL_LOADER;
  }

  @VisibleForTesting
  public ModelLoaderRegistry(
      @NonNull Pools.Pool<List<Throwable>> exceptionListPool,
      @NonNull MultiModelLoaderFactory multiModelLoaderFactory) {
    listPool = exceptionListPool;
    multiModelFactory = multiModelLoaderFactory;
  }

  public final <Model, Data> void add(
      @NonNull Class<Model> modelClass,
      @NonNull Class<Data> dataClass,
      @NonNull ModelLoaderFactory<? extends Model, ? extends Data> factory,
      boolean append) {
    Entry<Model, Data> entry = new Entry<>(modelClass, dataClass, factory);
    // With append true the entry goes last; with false it goes first, ahead of all earlier
    // registrations in every lookup.
    entries.add(append ? entries.size() : 0, entry);
  }

  public synchronized <Model, Data> void append(
      @NonNull Class<Model> modelClass,
      @NonNull Class<Data> dataClass,
      @NonNull ModelLoaderFactory<? extends Model, ? extends Data> factory) {
    add(modelClass, dataClass, factory, true /*append*/);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public final <Model, Data> ModelLoader<Model, Data> build(@NonNull Entry<?, ?> entry) {
    // The factory receives this registry so it can request loaders for other types. A null loader
    // is passed to ObjectChecks.checkNotNull.
    return (ModelLoader<Model, Data>) ObjectChecks.checkNotNull(entry.factory.build(this));
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public synchronized <Model, Data> ModelLoader<Model, Data> buildLoaders(
      @NonNull Class<Model> modelClass, @NonNull Class<Data> dataClass) {
    try {
      List<ModelLoader<Model, Data>> loaders = new ArrayList<>();
      boolean ignoredAnyModelLoaders = false;
      for (Entry<?, ?> entry : entries) {
        // Avoid stack overflow recursively creating model loaders by only creating loaders in
        // recursive requests if they haven't been created earlier in the chain.
        if (activeEntries.contains(entry)) {
          // The skip is recorded so that an otherwise empty result returns the empty loader rather
          // than throwing.
          ignoredAnyModelLoaders = true;
          continue;
        }
        if (entry.handles(modelClass, dataClass)) {
          // The entry stays marked only while its own factory builds, so once that returns, later
          // matches in the same scan can use it again.
          activeEntries.add(entry);
          loaders.add(this.<Model, Data>build(entry));
          activeEntries.remove(entry);
        }
      }
      // Two matching entries give a MultiModelLoader over both, and one gives that loader
      // directly. No match, with some entry skipped for recursion, gives EMPTY_MODEL_LOADER; no
      // match otherwise throws NoModelLoaderAvailableException.
      if (loaders.size() > 1) {
        return multiModelFactory.build(loaders, listPool);
      } else if (loaders.size() == 1) {
        return loaders.get(0);
      } else if (ignoredAnyModelLoaders) {
        return emptyModelLoader();
      } else {
        throw new Registry.NoModelLoaderAvailableException(modelClass, dataClass);
      }
    } catch (Throwable t) {
      // A failed build leaves marks from the interrupted chain. Clearing them keeps later lookups
      // from skipping those entries.
      activeEntries.clear();
      throw t;
    }
  }

  // Casting guaranteed to be correct based on how we set up the multiple contexts in entries.
  @SuppressWarnings("unchecked")
  @NonNull
  public synchronized <Model> List<ModelLoader<Model, ?>> getModelLoaders(
      @NonNull Class<Model> modelClass) {
    try {
      List<ModelLoader<Model, ?>> result = new ArrayList<>();

      for (Entry<?, ?> entry : entries) {
        if (activeEntries.contains(entry)) {
          continue;
        }
        // Matches on the model class only, so the list can mix data classes. Entries active in the
        // current chain are left out, and no match yields an empty list rather than an exception.
        if (entry.handles(modelClass)) {
          activeEntries.add(entry);
          result.add(this.<Model, Object>build(entry));
          activeEntries.remove(entry);
        }
      }

      return result;
    } catch (Throwable t) {
      activeEntries.clear();
      throw t;
    }
  }

  @NonNull
  public synchronized List<Class<?>> getDataClasses(@NonNull Class<?> modelClass) {
    List<Class<?>> result = new ArrayList<>();
    for (Entry<?, ?> entry : entries) {
      // Keeps the first occurrence of each data class among the entries that accept modelClass, in
      // entry order.
      if (!result.contains(entry.dataClass) && entry.handles(modelClass)) {
        result.add(entry.dataClass);
      }
    }

    return result;
  }

  // Casting guaranteed to be correct based on how we set up the multiple contexts in entries.
  @SuppressWarnings("unchecked")
  @NonNull
  public final <Model, Data> ModelLoaderFactory<Model, Data> getFactory(@NonNull Entry<?, ?> entry) {
    return (ModelLoaderFactory<Model, Data>) entry.factory;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public synchronized <Model, Data>
  List<ModelLoaderFactory<? extends Model, ? extends Data>> removeLoaders(
      @NonNull Class<Model> modelClass, @NonNull Class<Data> dataClass) {
    List<ModelLoaderFactory<? extends Model, ? extends Data>> result = new ArrayList<>();
    Iterator<Entry<?, ?>> iterator = entries.iterator();
    while (iterator.hasNext()) {
      Entry<?, ?> entry = iterator.next();
      // Matching uses assignability, so removeLoaders(String, InputStream) also removes an entry
      // registered for Object and InputStream.
      if (entry.handles(modelClass, dataClass)) {
        iterator.remove();
        result.add((ModelLoaderFactory<? extends Model, ? extends Data>) getFactory(entry));
      }
    }

    return result;
  }

  @NonNull
  public synchronized <Model, Data>
  List<ModelLoaderFactory<? extends Model, ? extends Data>> replace(
      @NonNull Class<Model> modelClass,
      @NonNull Class<Data> dataClass,
      @NonNull ModelLoaderFactory<? extends Model, ? extends Data> factory) {
    // Old factories are removed before the new one is appended, so the new factory ends up last.
    // The replaced factories are returned to the caller.
    List<ModelLoaderFactory<? extends Model, ? extends Data>> removed =
        removeLoaders(modelClass, dataClass);
    append(modelClass, dataClass, factory);

    return removed;
  }

  public static class MultiModelLoaderFactory {
    @NonNull
    public <Model, Data> MultiModelLoader<Model, Data> build(
        @NonNull List<ModelLoader<Model, Data>> modelLoaders,
        @NonNull Pools.Pool<List<Throwable>> throwableListPool) {
      return new MultiModelLoader<>(modelLoaders, throwableListPool);
    }
  }

  public static class Entry<Model, Data> {
    public final Class<Model> modelClass;

    public final Class<Data> dataClass;

    public final ModelLoaderFactory<? extends Model, ? extends Data> factory;

    public Entry(
        @NonNull Class<Model> modelClass,
        @NonNull Class<Data> dataClass,
        @NonNull ModelLoaderFactory<? extends Model, ? extends Data> factory) {
      this.modelClass = modelClass;
      this.dataClass = dataClass;
      this.factory = factory;
    }

    public boolean handles(@NonNull Class<?> modelClass) {
      // True when the given class is the registered class or a subtype of it, so an entry for
      // Object handles every model class.
      return this.modelClass.isAssignableFrom(modelClass);
    }

    public boolean handles(@NonNull Class<?> modelClass, @NonNull Class<?> dataClass) {
      return handles(modelClass) && this.dataClass.isAssignableFrom(dataClass);
    }
  }

  /**
   * Loader returned when every matching entry was skipped for recursion. It accepts no model and
   * builds no load data.
   */
  public static class EmptyModelLoader implements ModelLoader<Object, Object> {

    @Override
    @SuppressWarnings("unused")
    public boolean handles(@NonNull Object o) {
      return false;
    }

    @Override
    @SuppressWarnings("unused")
    @Nullable
    public ModelLoader.LoadData<Object> buildLoadData(
        @NonNull Object o, int width, int height, @NonNull Options options) {
      return null;
    }
  }
}
