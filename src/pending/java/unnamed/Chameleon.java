/*
 * Keeps a single process-wide configuration object, built by the nested Builder, and wires it into
 * the preference, resource-manager and web-bridge singletons. Builder collects a parser factory,
 * resolvers, component maps, listeners, paths, a handler and a callback. build() checks the asset
 * path and hands the builder to initialize(), which replaces a placeholder instance the first time
 * it succeeds, using double-checked locking. init(Application) must then run to load the stored
 * debug flag and set up ChameleonResourceManager and WebBridgeManager with it. Theme, readiness
 * and remote-URL queries go straight to ChameleonResourceManager.
 */
package unnamed;

import android.app.Application;
import android.text.TextUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import com.wellatro.news.util.ContextUtil;

public class Chameleon {

    public String tag;

    /**
     * Volatile so the double-checked read in initialize() sees a fully assigned object across
     * threads. Until initialize() runs it points at the placeholder, so getInstance() returns an
     * object whose fields are all null rather than null itself.
     */
    public static volatile Chameleon instance;

    /**
     * Sentinel built with a null Builder; initialize() compares against it by identity to tell
     * whether real setup has happened.
     */
    public static Chameleon placeholder;

    public String getTag() {
        return tag;
    }

    public String getSkinName() {
        return ChameleonResourceManager.getInstance().getRemoteUrl();
    }

    static {
        // Both fields start as the same object, which is what makes the identity check in
        // initialize() succeed on the first call.
        instance = placeholder = new Chameleon(null);
    }


    /**
     * Loaded from the DEBUG_MODE preference only in init(); setDebug() does not update it.
     */
    public boolean debugMode;

    public String dirPath;

    public WebBridgeManager engine;

    public BridgeService.BridgeHandler callback;

    public ResponseLruCache tracker;

    public ParserFactory2 config;

    public List<Resolver> plugins;

    public Map<Class, List<ComponentEntry>> interceptors;

    public Map<Class, List<ComponentEntry>> providers;

    public Set<XmlParser> listeners;

    public String assetPath;

    public NativeActionCaller handler;


    /**
     * A null builder leaves every field null, which is how the placeholder is made. The
     * collections are taken by reference from the builder, so later additions to the builder are
     * visible here.
     */
    public Chameleon(Builder builder) {

        if (builder == null)
            return;
        this.config = Builder.getConfig(builder);
        this.plugins = Builder.getPlugins(builder);
        this.interceptors = Builder.getInterceptors(builder);
        this.providers = Builder.getProviders(builder);
        this.listeners = Builder.getListeners(builder);
        this.callback = Builder.getCallback(builder);
        this.tracker = ResponseLruCache.getInstance();
        this.assetPath = Builder.getAssetPath(builder);
        this.dirPath = resolveDirPath(Builder.getDirName(builder));
        this.handler = Builder.getHandler(builder);
        this.tag = Builder.getTag(builder);

    }

    /**
     * A null or empty name falls back to "chameleon" under the app files directory; for example,
     * setDirName(null) gives <filesDir>/chameleon.
     */
    public final String resolveDirPath(String dirName) {
        String safeDir = TextUtils.isEmpty(dirName) ? "chameleon" : dirName;
        return ContextUtil.getContext().getFilesDir() + File.separator + safeDir;
    }

    public Map<Class, List<ComponentEntry>> getProviders() {
        return providers;
    }

    public NativeActionCaller getHandler() {
        return handler;
    }


    public String getAssetPath() {
        return assetPath;
    }

    public BridgeService.BridgeHandler getCallback() {
        return callback;
    }

    public Set<XmlParser> getListeners() {
        return listeners;
    }

    public Map<Class, List<ComponentEntry>> getInterceptors() {
        return interceptors;
    }


    public String getDirPath() {
        return dirPath;
    }

    public ParserFactory2 getConfig() {
        return config;
    }

    public List<Resolver> getPlugins() {
        return plugins;
    }

    /**
     * Order matters: ChameleonPreferences.getInstance(app) must come first so that peekInstance()
     * has something to read. The resource manager is reset before it is fetched again and given
     * the debug flag as its cache setting. The bridge receives the debug flag and the builder's
     * callback before its WebView is set up.
     */
    public void init(Application app) {
        ChameleonPreferences.getInstance(app);
        debugMode = ChameleonPreferences.peekInstance().getBoolean("DEBUG_MODE", false);
        ChameleonResourceManager.resetInstance();
        ChameleonResourceManager manager = ChameleonResourceManager.getInstance();
        manager.setCacheEnabled(debugMode);
        engine = WebBridgeManager.getInstance();
        engine.setDebugEnabled(debugMode);
        engine.initNativeBridge(callback);
        engine.initWebView(app);
    }

    public boolean isDebug() {
        return debugMode;
    }

    public boolean isReady() {
        return ChameleonResourceManager.getInstance().isRemoteEnabled();
    }

    /**
     * Only stores the flag; the running debugMode, cache and bridge settings change at the next
     * init().
     */
    public void setDebug(boolean debug) {
        ChameleonPreferences.peekInstance().putBoolean("DEBUG_MODE", debug);
    }

    public void setTheme(boolean isDark, String id) {
        ChameleonResourceManager.getInstance().updateRemoteConfig(isDark, id);
    }

    public static Chameleon getInstance() {
        return instance;
    }

    /**
     * Once the placeholder has been replaced, any later builder is ignored and the existing
     * instance is returned.
     */
    public static Chameleon initialize(Builder builder) {
        if (instance == placeholder) {
            synchronized (Chameleon.class) {
                if (instance == placeholder) {
                    instance = new Chameleon(builder);
                }
            }
        }
        return instance;
    }

    public static Chameleon create(Builder builder) {
        return initialize(builder);
    }

    public static class Builder {
        public ParserFactory2 config = new DefaultParserFactory();
        public List<Resolver> plugins;
        public Map<Class, List<ComponentEntry>> interceptors;
        public Map<Class, List<ComponentEntry>> providers;
        public Set<XmlParser> listeners;
        public String assetPath;
        public String dirName;
        public NativeActionCaller handler;
        public BridgeService.BridgeHandler callback;
        public String tag;

        /**
         * Starts every collection empty so the add methods can be chained without null checks. The
         * TreeSet orders listeners naturally, so any XmlParser placed in it must be mutually
         * comparable.
         */
        public Builder() {
            config = new DefaultParserFactory();
            plugins = new ArrayList<>();
            interceptors = new HashMap<>();
            providers = new HashMap<>();
            listeners = new TreeSet<>();
        }

        public static ParserFactory2 getConfig(Builder builder) {
            return builder.config;
        }

        public static List<Resolver> getPlugins(Builder builder) {
            return builder.plugins;
        }

        public static Map<Class, List<ComponentEntry>> getInterceptors(Builder builder) {
            return builder.interceptors;
        }

        public static Map<Class, List<ComponentEntry>> getProviders(Builder builder) {
            return builder.providers;
        }

        public static Set<XmlParser> getListeners(Builder builder) {
            return builder.listeners;
        }

        public static BridgeService.BridgeHandler getCallback(Builder builder) {
            return builder.callback;
        }

        public static String getAssetPath(Builder builder) {
            return builder.assetPath;
        }

        public static String getDirName(Builder builder) {
            return builder.dirName;
        }

        public static NativeActionCaller getHandler(Builder builder) {
            return builder.handler;
        }

        public static String getTag(Builder builder) {
            return builder.tag;
        }


        /**
         * putAll replaces any earlier list stored under the same class key rather than merging the
         * two lists.
         */
        public Builder addProviders(Map<Class, List<ComponentEntry>> map) {
            this.providers.putAll(map);
            return this;
        }


        public Builder addInterceptors(Map<Class, List<ComponentEntry>> map) {
            this.interceptors.putAll(map);
            return this;
        }

        public Builder addPlugin(Resolver resolver) {
            this.plugins.add(resolver);
            return this;
        }


        public Builder setTag(String tag) {
            this.tag = tag;
            return this;
        }

        public Builder setAssetPath(String path) {
            this.assetPath = path;
            return this;
        }

        /**
         * A null or empty asset path is rejected with IllegalArgumentException before the
         * singleton is touched.
         */
        public Chameleon build() {
            if (TextUtils.isEmpty(this.assetPath))
                throw new IllegalArgumentException("assetPath must be set");
            return Chameleon.create(this);
        }


        public Builder setHandler(NativeActionCaller handler) {
            this.handler = handler;
            return this;
        }

        public Builder setCallback(BridgeService.BridgeHandler callback) {
            this.callback = callback;
            return this;
        }

        public Builder setDirName(String dirName) {
            this.dirName = dirName;
            return this;
        }

    }

}
