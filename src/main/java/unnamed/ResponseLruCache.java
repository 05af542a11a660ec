/*
 * Process-wide LRU cache from string keys to XmlElementHolder values, created lazily with capacity
 * 20 and load factor 0.75.
 */
package unnamed;

import com.wellatro.chameleon.cache.BaseLRUCache;

public class ResponseLruCache extends BaseLRUCache<String, XmlElementHolder> {
    public volatile static ResponseLruCache instance;

    public ResponseLruCache(int capacity) {
        super(capacity, 0.75F);
    }

    public static ResponseLruCache getInstance() {
        if(instance == null) {
            // Double-checked locking on the volatile field. The lock is the XmlElementHolder
            // class, so other code locking on it contends here.
            synchronized(XmlElementHolder.class) {
                if(instance == null) {
                    instance = new ResponseLruCache(20);
                }
            }
        }

        return instance;
    }
}
