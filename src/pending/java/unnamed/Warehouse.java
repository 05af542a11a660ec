/*
 * Process-wide static caches for routing: route groups and routes by path, providers by class and
 * by path, and interceptor classes by priority alongside their instances.
 */
package unnamed;

import com.alibaba.android.arouter.base.UniqueKeyTreeMap;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Warehouse {
    // Cache route and metas
    public static Map<String, Class<? extends RouteRoot>> groupsIndex = new HashMap<>();
    public static Map<String, RouteInfo> routes = new HashMap<>();

    // Cache provider
    public static Map<Class, BaseInterface> providers = new HashMap<>();
    public static Map<String, RouteInfo> providersIndex = new HashMap<>();

    // Cache interceptor
    public static Map<Integer, Class<? extends ResultCallback3>> interceptorsIndex = new UniqueKeyTreeMap<>("More than one interceptors use same priority [%s]");
    public static List<ResultCallback3> interceptors = new ArrayList<>();


}
