/*
 * Keeps a process-wide registry of image load listeners keyed by string. The OkHttp interceptor it
 * hands out reads this registry to attach progress reporting to responses. onFinish and
 * onLoadFailed run on Glide results; they look up listeners by CacheKeyUtil's key, notify them and
 * drop them. Listeners must therefore be registered under that same key to receive completion
 * callbacks.
 */
package com.wellatro.news.glide.progress;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.wellatro.news.glide.base.RequestImageInfo;
import com.wellatro.news.glide.cache.CacheKeyUtil;
import com.wellatro.news.glide.listener.imageload.OnImageResponseStatusListener;
import com.wellatro.news.glide.okhttp.ProgressInterceptor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import okhttp3.Interceptor;

public class ImageProgressManager {

    /**
     * Created lazily by getInstance. The class object is the lock for both creation and changes to
     * the map.
     */
    public static ImageProgressManager sImageProgressManager;

    /**
     * Built on first request and returned again on later calls.
     */
    public Interceptor mOkhttpInterceptor;

    /**
     * Maps a key to its listeners. Failure and explicit removal delete the entry, while onFinish
     * only empties its list.
     */
    public Map<String, List<OnImageResponseStatusListener>> mImageResponseStatusListenerMap;

    public ImageProgressManager() {
        mImageResponseStatusListenerMap = new HashMap<>(2);
    }

    /**
     * 获取图片加载进度控制管理类
     *
     * @return
     */
    public static ImageProgressManager getInstance() {
        if (sImageProgressManager == null) {
            synchronized (ImageProgressManager.class) {
                if (sImageProgressManager == null) {
                    sImageProgressManager = new ImageProgressManager();
                }
            }
        }
        return sImageProgressManager;
    }

    public Interceptor getOkhttpInterceptor() {
        if (mOkhttpInterceptor == null) {
            mOkhttpInterceptor = new ProgressInterceptor();
        }
        return mOkhttpInterceptor;
    }

    /**
     * 增加图片加载状态监听者
     *
     * @param fullUrl
     * @param listener
     */
    public void addResponseListener(String fullUrl, OnImageResponseStatusListener listener) {
        // Empty keys and null listeners are ignored.
        if (TextUtils.isEmpty(fullUrl) || listener == null) {
            return;
        }

        List<OnImageResponseStatusListener> listenerList;
        synchronized (ImageProgressManager.class) {
            listenerList = mImageResponseStatusListenerMap.get(fullUrl);
            if (listenerList == null) {
                listenerList = new ArrayList<>();
                mImageResponseStatusListenerMap.put(fullUrl, listenerList);
            }
        }
        // A listener already registered for the key is not added again, so it is notified once.
        if (!listenerList.contains(listener)) {
            listenerList.add(listener);
        }
    }

    /**
     * 移除指定图片加载状态监听者
     */
    public void removeResponseListener(String fullUrl) {
        // Clears the list before removing it, so a response body already holding that list finds
        // no listeners left.
        synchronized (ImageProgressManager.class) {
            List<OnImageResponseStatusListener> listenerList = mImageResponseStatusListenerMap.get(fullUrl);
            if (listenerList == null) {
                return;
            }
            listenerList.clear();
            mImageResponseStatusListenerMap.remove(fullUrl);
        }
    }

    public Map<String, List<OnImageResponseStatusListener>> getImageResponseStatusListenerMap() {
        return mImageResponseStatusListenerMap;
    }

    /**
     * glide加载图片成功
     *
     * @param requestImageInfo
     * @param resource
     */
    public void onFinish(RequestImageInfo requestImageInfo, final Drawable resource) {
        Map<String, List<OnImageResponseStatusListener>> map = ImageProgressManager.getInstance().getImageResponseStatusListenerMap();
        // The key comes from the request info, not from a URL: for a local image file it is the
        // file name, otherwise the CRC32-based name.
        String url = CacheKeyUtil.generateCacheKey(requestImageInfo);
        synchronized (ImageProgressManager.class) {
            if (map == null || !map.containsKey(url)) {
                return;
            }
            List<OnImageResponseStatusListener> listenerList = map.get(url);
            if (listenerList == null || listenerList.size() <= 0) {
                return;
            }

            // Each listener is removed right after it is notified, which leaves an empty list
            // under the key. A later onFinish for the same key then returns at the size check.
            final Iterator<OnImageResponseStatusListener> iterator = listenerList.iterator();
            while (iterator.hasNext()) {
                final OnImageResponseStatusListener listener = iterator.next();
                if (listener != null) {
                    listener.onFinished(resource);
                }
                iterator.remove();
            }
        }
    }

    /**
     * glide加载图片失败
     *
     * @param requestImageInfo
     */
    public void onLoadFailed(RequestImageInfo requestImageInfo) {
        Map<String, List<OnImageResponseStatusListener>> map = ImageProgressManager.getInstance().getImageResponseStatusListenerMap();
        String url = CacheKeyUtil.generateCacheKey(requestImageInfo);
        synchronized (ImageProgressManager.class) {
            if (map == null || !map.containsKey(url)) {
                return;
            }
            List<OnImageResponseStatusListener> listenerList = map.get(url);
            if (listenerList != null && listenerList.size() > 0) {
                // Unlike onFinish, listeners stay in the list during notification; the whole entry
                // is dropped afterwards.
                for (final OnImageResponseStatusListener listener : listenerList) {
                    if (listener != null) {
                        listener.onFailed();
                    }
                }
            }
            // Runs while still holding the class lock. Java monitors are reentrant, so the nested
            // synchronized block in removeResponseListener does not block.
            removeResponseListener(url);
        }
    }
}
