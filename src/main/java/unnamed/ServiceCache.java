/*
 * Keeps one Retrofit service proxy per interface class, creates it lazily from the shared Retrofit
 * and then reuses it.
 */
package unnamed;

import android.util.SparseArray;

import com.wellatro.network.RetrofitCreator;

import retrofit2.Retrofit;

public final class ServiceCache {
    public static final SparseArray<Object> cache = new SparseArray<>(16);

    public static <S> S getService(Class<S> clazz) {
        Retrofit retrofit = RetrofitCreator.getRetrofit();
        return getCachedService(retrofit, clazz);
    }


    public static <S> S getCachedService(Retrofit retrofit, Class<S> clazz) {
        // The class lock makes check-then-create atomic, so concurrent callers share one proxy;
        // once cached, that proxy is returned even when a different Retrofit is passed.
        synchronized (ServiceCache.class) {
            Integer key = clazz.hashCode();

            if (cache.get(key) == null) {
                cache.put(key, retrofit.create(clazz));
            }

            return (S) cache.get(key);
        }
    }
}
