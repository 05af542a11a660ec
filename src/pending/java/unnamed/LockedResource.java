/*
 * Wraps a Resource so that a recycle request made while the wrapper is locked is deferred until
 * unlock. Wrappers come from a shared pool: obtain takes one and locks it. Calling recycle while
 * locked only records the request, and unlock then carries it out. Once carried out, recycle frees
 * the wrapped resource and returns the wrapper to the pool.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.core.util.Pools;

/**
 * A class that wraps a resource so that clients don't need to worry about {@link #recycle()} being
 * called at the wrong time.
 *
 * @param <Z> The type of data returned by the wrapped {@link Resource}.
 */
public final class LockedResource<Z> implements Resource<Z>, FactoryPools.Poolable {
  /**
   * The pool is created with capacity 20 and a factory that builds empty wrappers.
   */
  public static final Pools.Pool<LockedResource<?>> POOL =
      FactoryPools.createPool(
          20,
          new FactoryPools.Factory<LockedResource<?>>() {
            @Override
            public LockedResource<?> create() {
              return new LockedResource<Object>();
            }
          });

  public final ReleaseGuard stateVerifier = ReleaseGuard.create();
  public Resource<Z> resource;
  public boolean isRecycled;
  public boolean isLocked;

  @SuppressWarnings("unchecked")
  @NonNull
  public static <Z> LockedResource<Z> obtain(Resource<Z> resource) {
    // A pooled wrapper is reused after re-initialising its state, so no state from an earlier use
    // survives.
    LockedResource<Z> result = (LockedResource<Z>) ObjectChecks.requireNonNull(POOL.acquire());
    result.init(resource);
    return result;
  }

  @NonNull
  @Override
  public ReleaseGuard getStateVerifier() {
    return stateVerifier;
  }

  @NonNull
  @Override
  public Class<Z> getResourceClass() {
    return resource.getResourceClass();
  }

  @NonNull
  @Override
  public Z get() {
    return resource.get();
  }

  @Override
  public int getSize() {
    return resource.getSize();
  }

  @Override
  public synchronized void recycle() {
    stateVerifier.checkNotReleased();
    isRecycled = true;
    // Locked: only the flag is set, and unlock performs the recycle later.
    if (!isLocked) {
      resource.recycle();
      release();
    }
  }

  public final void init(Resource<Z> toWrap) {
    isRecycled = false;
    // Every wrapper starts locked, so a caller must call unlock exactly once before a recycle can
    // take effect.
    isLocked = true;
    resource = toWrap;
  }

  public final void release() {
    // Dropping the reference before pooling keeps a pooled wrapper from holding the recycled
    // resource.
    resource = null;
    POOL.release(this);
  }

  public synchronized void unlock() {
    stateVerifier.checkNotReleased();
    if (!isLocked) {
      // A second unlock is rejected, which keeps the deferred recycle from running twice.
      throw new IllegalStateException("Already unlocked");
    }
    isLocked = false;
    if (isRecycled) {
      recycle();
    }
  }
}
