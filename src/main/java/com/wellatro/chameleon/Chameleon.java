/*
 * Holds the process-wide configuration for rendering dynamic UI: parser factories, attribute and
 * data-binding method maps, preprocessors, paths, a downloader, an app version and a JS bridge
 * dispatcher. Builder values reach a single shared instance through the double-checked
 * getInstance(Builder); until then getInstance() returns an empty placeholder. init(Application)
 * reads the saved debug flag and passes it, with the built dispatcher, to ResourceManager and
 * JsEngine. Remote mode lives in ResourceManager, and this class only forwards to it.
 */
package com.wellatro.chameleon;

import android.app.Application;
import android.text.TextUtils;

import com.wellatro.chameleon.annotation.SetAttributeMethodInfo;
import com.wellatro.chameleon.cache.XmlParseResultCache;
import com.wellatro.chameleon.control.ResourceManager;
import com.wellatro.chameleon.control.version.IChameleonDownload;
import com.wellatro.chameleon.js.BridgeService.IAppDispatcher;
import com.wellatro.chameleon.js.JsEngine;
import com.wellatro.chameleon.parser.layout.IViewLayoutParamsParserFactory;
import com.wellatro.chameleon.parser.layout.ViewLayoutParamsParserFactory;
import com.wellatro.chameleon.parser.preprocess.IPreprocessor;
import com.wellatro.chameleon.utils.SpUtil;
import com.wellatro.news.util.ContextUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

public class Chameleon {

    /**
     * Set only by init from the saved preference, default false; setDebugMode does not change it.
     */
    public boolean isDebugMode;
    public IViewLayoutParamsParserFactory viewLayoutParamsParserFactory;
    public List<IViewParserFactory> viewParserFactoryList;
    public Map<Class, List<SetAttributeMethodInfo>> setAttributeMethodMap;
    public Map<Class, List<SetAttributeMethodInfo>> bindDataMethodMap;
    public Set<IPreprocessor> preprocessorSet;
    public String assetPath;
    public String storagePath;
    public IChameleonDownload chameleonDownload;
    public String appVersion;
    public IAppDispatcher appDispatcher;
    public JsEngine jsEngine;
    public XmlParseResultCache xmlParseResultCache;

    public Chameleon(Builder builder) {
        // The placeholder keeps every field at its default, so its getters return null and
        // isDebugMode() returns false.
        if (builder == null) { // This is a dummy instance
            return;
        }
        this.viewLayoutParamsParserFactory = builder.viewLayoutParamsParserFactory;
        // The builder's own collections are stored, not copies, so adding to the builder after
        // build() also changes this instance.
        this.viewParserFactoryList = builder.viewParserFactoryList;
        this.setAttributeMethodMap = builder.setAttributeMethodMap;
        this.bindDataMethodMap = builder.bindDataMethodMap;
        this.preprocessorSet = builder.preprocessorSet;
        this.appDispatcher = builder.appDispatcher;
        this.xmlParseResultCache = XmlParseResultCache.getInstance();
        this.assetPath = builder.assetPath;
        this.storagePath = createChameleonStorageDir(builder.storagePath);
        this.chameleonDownload = builder.chameleonDownload;
        this.appVersion = builder.appVersion;
    }

    /**
     * A null or empty path falls back to "chameleon": null gives <filesDir>/chameleon, and "ui"
     * gives <filesDir>/ui. It reads the app files directory through ContextUtil.getContext()
     * during construction.
     */
    public final String createChameleonStorageDir(String storagePath) {
        if (TextUtils.isEmpty(storagePath)) {
            storagePath = "chameleon";
        }
        String rootDir = ContextUtil.getContext().getFilesDir() + File.separator + storagePath;
        return rootDir;
    }

    /**
     * volatile lets the double-checked locking in getInstance(Builder) publish a fully constructed
     * instance to other threads.
     */
    public static volatile Chameleon instance;
    /**
     * The chained assignment points both instance and DUMMY at the same placeholder at class load;
     * the identity checks below compare against it.
     */
    public static Chameleon DUMMY = instance = new Chameleon(null);

    /**
     * Replaces the dummy instance with one built from the builder on the first
     * call; later calls return the existing instance.
     */
    public static Chameleon getInstance(Builder builder) {
        // The outer check skips the lock once a real instance exists; the inner check stops two
        // threads that both passed the outer one from building twice.
        if (instance == DUMMY) {
            synchronized (Chameleon.class) {
                if (instance == DUMMY) {
                    instance = new Chameleon(builder);
                }
            }
        }
        return instance;
    }

    /**
     * Never null: returns the placeholder until a builder has been applied.
     */
    public static Chameleon getInstance() {
        return instance;
    }

    /**
     * SpUtil.init runs before SpUtil.with() is used. ResourceManager is cleared before
     * getInstance, so the saved flag goes to the instance obtained afterwards. On the placeholder,
     * appDispatcher is null and null becomes the bridge.
     */
    public void init(Application application) {
        SpUtil.init(application);
        isDebugMode = SpUtil.with().getBoolean("DEBUG_MODE", false);
        ResourceManager.clearPreviousInstance();
        ResourceManager.getInstance().setDebugMode(isDebugMode);
        jsEngine = JsEngine.getInstance();
        jsEngine.setDebugMode(isDebugMode);
        jsEngine.setJsNativeBridgeInterface(appDispatcher);
        jsEngine.initWebViewProvider(application);
    }

    public IViewLayoutParamsParserFactory getViewLayoutParamsParserFactory() {
        return viewLayoutParamsParserFactory;
    }

    public List<IViewParserFactory> getViewParserFactoryList() {
        return viewParserFactoryList;
    }

    public Map<Class, List<SetAttributeMethodInfo>> getSetAttributeMethodMap() {
        return setAttributeMethodMap;
    }

    public Map<Class, List<SetAttributeMethodInfo>> getBindDataMethodMap() {
        return bindDataMethodMap;
    }

    public Set<IPreprocessor> getPreprocessorSet() {
        return preprocessorSet;
    }

    public String getAssetPath() {
        return assetPath;
    }

    public String getStoragePath() {
        return storagePath;
    }

    public IChameleonDownload getChameleonDownload() {
        return chameleonDownload;
    }

    public IAppDispatcher getNativeJsBridge() {
        return appDispatcher;
    }

    /**
     * Stores the debug flag in preferences; it is read again on the next
     * {@link #init(Application)}.
     *
     * @param isDebugMode true means debugging, otherwise not.
     */
    public void setDebugMode(boolean isDebugMode) {
        // isDebugMode() keeps returning the old value until init runs again.
        SpUtil.with().put("DEBUG_MODE", isDebugMode);
    }

    public boolean isDebugMode() {
        return isDebugMode;
    }

    public String getAppVersion() {
        return appVersion;
    }

    /**
     * Switches resource loading between the remote root URL and local assets.
     *
     * @param isRemote         true: use remote, otherwise false.
     * @param url              remote root URL
     */
    public void setRemoteMode(boolean isRemote, String url) {
        // Only forwards to ResourceManager; isRemoteMode and getRemoteRoot read the state back
        // from there.
        ResourceManager.getInstance().switchToRemote(isRemote, url);
    }

    public boolean isRemoteMode() {
        return ResourceManager.getInstance().isUseRemote();
    }

    public String getRemoteRoot() {
        return ResourceManager.getInstance().getRemoteRoot();
    }

    public static class Builder {

        /**
         * Starts with a default layout-params factory and empty collections, so the add methods
         * can append without null checks.
         */
        public Builder() {
            viewLayoutParamsParserFactory = new ViewLayoutParamsParserFactory();
            viewParserFactoryList = new ArrayList<>();
            setAttributeMethodMap = new HashMap<>();
            bindDataMethodMap = new HashMap<>();
            // TreeSet keeps elements in natural order, so preprocessors put into it must be
            // mutually comparable, or adding throws ClassCastException.
            preprocessorSet = new TreeSet<>();
        }

        public IViewLayoutParamsParserFactory viewLayoutParamsParserFactory;
        public List<IViewParserFactory> viewParserFactoryList;
        public Map<Class, List<SetAttributeMethodInfo>> setAttributeMethodMap;
        public Map<Class, List<SetAttributeMethodInfo>> bindDataMethodMap;
        public Set<IPreprocessor> preprocessorSet;
        public IAppDispatcher appDispatcher;
        public String assetPath;
        public String storagePath;
        public IChameleonDownload chameleonDownload;
        public String appVersion;

        public Builder addViewParserFactory(IViewParserFactory iViewParserFactory) {
            viewParserFactoryList.add(iViewParserFactory);
            return this;
        }

        /**
         * putAll copies entries in; an entry for a class already present replaces that class's
         * whole list rather than merging with it.
         */
        public Builder addSetAttributeMethodMap(Map<Class, List<SetAttributeMethodInfo>> setAttributeMethodMap) {
            this.setAttributeMethodMap.putAll(setAttributeMethodMap);
            return this;
        }

        public Builder addBindDataMethodMap(Map<Class, List<SetAttributeMethodInfo>> bindDataMethodMap) {
            this.bindDataMethodMap.putAll(bindDataMethodMap);
            return this;
        }

        public Builder setJsNativeBridgeService(IAppDispatcher appDispatcher) {
            this.appDispatcher = appDispatcher;
            return this;
        }

        public Builder storagePath(String storagePath) {
            this.storagePath = storagePath;
            return this;
        }

        public Builder assetPath(String assetPath) {
            this.assetPath = assetPath;
            return this;
        }

        public Builder chameleonDownload(IChameleonDownload chameleonDownload) {
            this.chameleonDownload = chameleonDownload;
            return this;
        }

        public Builder appVersion(String appVersion) {
            this.appVersion = appVersion;
            return this;
        }

        /**
         * Only assetPath is checked, so every other value may stay null. If a shared instance
         * already exists, it is returned and this builder's values are not applied.
         */
        public Chameleon build() {
            if (TextUtils.isEmpty(assetPath)) {
                throw new IllegalArgumentException("assetPath must be set");
            }
            return Chameleon.getInstance(this);
        }
    }
}
