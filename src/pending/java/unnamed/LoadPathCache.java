/*
 * Caches load paths per triple of data, resource and transcode classes, with the map guarded by
 * its own lock. Lookups build their key from a single recycled MultiClassKey held in lastKey.
 * putLoadPath always stores a fresh key, so later lookups never mutate keys stored in the map. A
 * null path is stored as EMPTY_LOAD_PATH, so a recorded miss differs from an absent entry and can
 * be detected with isEmptyLoadPath.
 */
package unnamed;

import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

/** Caches load paths keyed by their data, resource and transcode classes. */
public class LoadPathCache {
  public static final LoadPath<?, ?, ?> EMPTY_LOAD_PATH =
      new LoadPath<>(
          Object.class,
          Object.class,
          Object.class,
          Collections.singletonList(
              new DecodePath<>(
                  Object.class,
                  Object.class,
                  Object.class,
                  Collections.emptyList(),
                  new UnitTranscoder<>(),
                  null)),
          null);
  public final ArrayMap<MultiClassKey, LoadPath<?, ?, ?>> loadPathCache = new ArrayMap<>();

  /**
   * Returns the cached load path for the given classes, or null if none is cached. The lookup key
   * is kept for reuse by the next lookup.
   */
  @SuppressWarnings("unchecked")
  @Nullable
  public <Data, TResource, Transcode> LoadPath<Data, TResource, Transcode> getLoadPath(
      Class<Data> dataClass, Class<TResource> resourceClass, Class<Transcode> transcodeClass) {
    LoadPath<Data, TResource, Transcode> result;
    // buildKey takes the recycled key out of lastKey, so concurrent lookups each work on their own
    // instance. A lookup that finds lastKey empty allocates a new key.
    MultiClassKey key = buildKey(dataClass, resourceClass, transcodeClass);
    synchronized (loadPathCache) {
      result = (LoadPath<Data, TResource, Transcode>) loadPathCache.get(key);
    }
    // The key is returned for reuse only after the map lookup has finished, so it is never changed
    // while a search is using it.
    lastKey.set(key);
    return result;
  }

  public final AtomicReference<MultiClassKey> lastKey = new AtomicReference<>();

  public final MultiClassKey buildKey(
      Class<?> dataClass, Class<?> resourceClass, Class<?> transcodeClass) {
    MultiClassKey key = lastKey.getAndSet(null);
    if (key == null) {
      key = new MultiClassKey();
    }
    key.set(dataClass, resourceClass, transcodeClass);
    return key;
  }

  @SuppressWarnings("unchecked")
  public boolean isEmptyLoadPath(@Nullable LoadPath<?, ?, ?> path) {
    return EMPTY_LOAD_PATH.equals(path);
  }

  public void putLoadPath(
      Class<?> dataClass,
      Class<?> resourceClass,
      Class<?> transcodeClass,
      @Nullable LoadPath<?, ?, ?> loadPath) {
    synchronized (loadPathCache) {
      loadPathCache.put(
          new MultiClassKey(dataClass, resourceClass, transcodeClass),
          loadPath == null ? EMPTY_LOAD_PATH : loadPath);
    }
  }
}
