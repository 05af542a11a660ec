/*
 * Keeps, per cache file name, the callbacks waiting for an image download and fires them once the
 * download ends. addCallback registers under a key, while notifySuccess and notifyFailure resolve
 * the key from the request with CacheFileNames.resolveFileName, so a callback is reached only if
 * it was registered under that same resolved name. Every read and change of the map happens while
 * holding the lock on the class object, the same lock used to create the singleton.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import okhttp3.Interceptor;

public class ImageCallbackRegistry {

    public static ImageCallbackRegistry instance;
    /**
     * A list is created on the first add for a key; after a success it stays in the map empty, and
     * only a failure or removeCallbacks drops the key.
     */
    public Map<String, List<AdActionParam>> callbackMap = new HashMap<>(2);
    public Interceptor interceptor;

    public static ImageCallbackRegistry getInstance() {
        if (instance == null) {
            synchronized (ImageCallbackRegistry.class) {
                if (instance == null) {
                    instance = new ImageCallbackRegistry();
                }
            }
        }

        return instance;
    }

    public void addCallback(String fileKey, AdActionParam invokeParam) {
        // A null or empty key, or a null callback, is ignored; a callback already in the list by
        // equals is not added twice.
        if (TextUtils.isEmpty(fileKey) || invokeParam == null) return;

        List<AdActionParam> callbackList;
        synchronized (ImageCallbackRegistry.class) {
            callbackList = callbackMap.get(fileKey);
            if (callbackList == null) {
                callbackList = new ArrayList<>();
                callbackMap.put(fileKey, callbackList);
            }

            if (!callbackList.contains(invokeParam)) {
                callbackList.add(invokeParam);
            }
        }
    }

    public Map<String, List<AdActionParam>> getCallbackMap() {
        return callbackMap;
    }

    public Interceptor getInterceptor() {
        if (interceptor == null) {
            // Created on first use and reused afterwards.
            interceptor = new ImageDownloadInterceptor();
        }

        return interceptor;
    }

    public void notifySuccess(ImageRequest imageRequest, Drawable result) {
        Map<String, List<AdActionParam>> callbackMap = ImageCallbackRegistry.getInstance().getCallbackMap();
        String fileName = CacheFileNames.resolveFileName(imageRequest);
        synchronized (ImageCallbackRegistry.class) {
            if (callbackMap == null || !callbackMap.containsKey(fileName)) {
                return;
            }

            List<AdActionParam> list = callbackMap.get(fileName);
            if (list == null || list.size() <= 0) return;

            // Callbacks run while the class lock is held, and each entry is removed as it is
            // visited, so a success delivers each callback at most once.
            Iterator iterator = list.iterator();
            while (iterator.hasNext()) {
                AdActionParam callback = (AdActionParam) iterator.next();
                if (callback != null) {
                    callback.onFinished(result);
                }
                iterator.remove();
            }
        }
    }

    public void notifyFailure(ImageRequest imageRequest) {
        Map<String, List<AdActionParam>> callbackMap = ImageCallbackRegistry.getInstance().getCallbackMap();
        String fileName = CacheFileNames.resolveFileName(imageRequest);
        synchronized (ImageCallbackRegistry.class) {
            if (callbackMap == null || !callbackMap.containsKey(fileName)) {
                return;
            }

            List<AdActionParam> list = callbackMap.get(fileName);
            if (list == null || list.size() <= 0) return;

            for (AdActionParam callback : list) {
                if (callback != null) {
                    callback.onFailed();
                }
            }
            // Unlike a success, a failure removes the whole key; removeCallbacks takes the same
            // lock again, which Java allows on the thread that already holds it.
            removeCallbacks(fileName);
        }
    }

    public void removeCallbacks(String key) {
        List<AdActionParam> callbackList;
        synchronized (ImageCallbackRegistry.class) {
            callbackList = callbackMap.get(key);
            if (callbackList == null) return;
            callbackList.clear();
            callbackMap.remove(key);
        }
    }
}
