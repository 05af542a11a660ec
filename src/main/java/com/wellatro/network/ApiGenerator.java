/*
 * Caches one Retrofit service proxy per interface class, keyed by the class's hashCode in a
 * SparseArray and guarded by the ApiGenerator class lock, which RetrofitCreator also takes.
 */
package com.wellatro.network;

import android.util.SparseArray;

import retrofit2.Retrofit;

/**
 * Approach to create API by Retrofit.
 */
public final class ApiGenerator {
    public static final SparseArray<Object> apiServiceMap = new SparseArray<>(16);

    /**
     * Create Api by default {@link Retrofit} in app.
     */
    public static <S> S createApi(Class<S> clz) {
        return createApiWithRetrofit(RetrofitCreator.getRetrofit(), clz);
    }

    /**
     * The retrofit argument matters only on the first call for a class; later calls return the
     * cached proxy even when given another Retrofit.
     */
    public static <S> S createApiWithRetrofit(Retrofit retrofit, Class<S> clz) {
        synchronized (ApiGenerator.class) {
            Integer hashCode = clz.hashCode();
            Object o = apiServiceMap.get(hashCode);
            if (o == null) {
                o = retrofit.create(clz);
                apiServiceMap.put(hashCode, o);
            }
            //noinspection unchecked
            return (S) o;
        }
    }

}
