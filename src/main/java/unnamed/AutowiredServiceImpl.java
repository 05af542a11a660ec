/*
 * An ARouter service registered at a route path. Its init creates an empty LRU cache of up to 50
 * entries and an empty list of names, and both fields stay null until init runs.
 */
package unnamed;

import android.content.Context;
import android.util.LruCache;

import com.alibaba.android.arouter.facade.annotation.Route;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/arouter/service/autowired")
public class AutowiredServiceImpl implements ContextInitializer {
    public LruCache<String, ?> cache;
    public List<String> pendingNames;

    @Override
    public void init(Context context) {
        cache = new LruCache<>(50);
        pendingNames = new ArrayList<>();
    }
}
