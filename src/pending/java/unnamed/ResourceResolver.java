/*
 * Lazily created singleton that loads theme resources (colors, dimensions, images, gifs, web
 * entries, templates, components and a script) from a template source chosen once in the
 * constructor. The source is a remote cache when the stored flag is on, otherwise a cached
 * template file if one exists, otherwise app assets. config.json, read from that source, names the
 * per-kind resource files and sections. Each getter loads its section on first use and keeps it in
 * a field. Unreadable files become empty JSON objects, so lookups then fall to defaults.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import androidx.annotation.ColorInt;
import androidx.annotation.Dimension;
import androidx.annotation.Nullable;

import java.io.File;
import java.io.InputStream;

import org.json.JSONObject;
import com.wellatro.news.util.LogUtils;

public class ResourceResolver {
    /**
     * volatile lets the double-checked locking in getInstance publish a fully built object.
     */
    public volatile static ResourceResolver instance;

    /**
     * Preference keys for the remote flag and URL; the constructor reads them and
     * updateRemoteConfig writes them.
     */
    public static String useRemoteKey = "RESOURCE_USE_REMOTE";
    public static String remoteUrlKey = "REMOTE_RESOURCE_URL";

    /**
     * Script file name, filled from config.json the first time loadChameleonScript needs it.
     */
    public String templateName;
    public boolean remoteEnabled;
    public String remoteUrl;

    public ChameleonCache cacheManager;
    public ResourceSource templateSource;

    /**
     * Parsed config.json. The JSON fields below are caches filled lazily from it and stay null
     * until first used.
     */
    public JSONObject configJson;
    public JSONObject colorsJson;
    public JSONObject dimenJson;
    public JSONObject imagesJson;
    public JSONObject gifsJson;
    public JSONObject templatesJson;
    public JSONObject websJson;
    public JSONObject componentsJson;

    public DimensionConverter sizeParser;


    /**
     * Clears the singleton, so the next getInstance builds a new one that re-reads the preferences
     * and picks the source again.
     */
    public static void resetInstance() {
        instance = null;
    }

    public static ResourceResolver getInstance() {
        // The outer check skips locking once the instance exists; the inner check, under the class
        // lock, stops two threads from both constructing one.
        if (instance == null) {
            synchronized (ResourceResolver.class) {
                if (instance == null) {
                    instance = new ResourceResolver();
                }
            }
        }
        return instance;
    }

    public ResourceResolver() {
        cacheManager = new ChameleonCache(AppConfig.getInstance().getTag());
        remoteEnabled = ChameleonPreferences2.peekInstance().getBoolean(useRemoteKey, false);
        // A stored URL takes precedence over the built-in default.
        remoteUrl = ChameleonPreferences2.peekInstance().getString(remoteUrlKey,
                "http://resources.example:5555/public/h5/tpl-release/app/");

        if (remoteEnabled) {
            templateSource = new RemoteResourceCache(AppConfig.getInstance().getDirPath(), remoteUrl);
        } else {
            // prepare runs before getTemplateFile, and only on the local branch.
            cacheManager.prepare();
            File templateFile = cacheManager.getTemplateFile();
            if (templateFile != null && templateFile.exists()) {
                templateSource = new LocalFileTemplateSource(templateFile);
            } else {
                templateSource = new AssetTemplateSource(AppConfig.getInstance().getAssetPath());
            }
        }
        // This must come after templateSource is chosen, because loadJsonFile reads through it,
        // and every lazy getter depends on configJson.
        configJson = loadJsonFile("config.json");
        sizeParser = new DimensionConverter();
    }

    public void addListener(ChameleonListener listener) {
        cacheManager.addListener(listener);
    }

    public void setCacheEnabled(boolean enabled) {
        cacheManager.setCacheEnabled(enabled);
    }

    /**
     * Updates the fields and preferences but not templateSource, so the active source changes only
     * when a new instance is built, for example after resetInstance. The URL is saved only when
     * remote is on and the URL is non-empty; switching off while a remote source is active calls
     * its prepareCache.
     */
    public void updateRemoteConfig(boolean useRemote, String remoteUrl) {
        remoteEnabled = useRemote;
        this.remoteUrl = remoteUrl;
        ChameleonPreferences2.peekInstance().putBoolean(useRemoteKey, useRemote);
        if (useRemote && !TextUtils.isEmpty(remoteUrl)) {
            ChameleonPreferences2.peekInstance().putString(remoteUrlKey, remoteUrl);
        } else if (!useRemote && templateSource instanceof RemoteResourceCache) {
            ((RemoteResourceCache) templateSource).prepareCache();
        }
    }

    public String loadChameleonScript(boolean debug) {
        String chameleonSource;
        // The debug script is opened once to test that it exists and again to read it.
        if (debug && templateSource.open("chameleon.debug.js") != null) {
            BridgeLogger.logDebug("Load chameleon.debug.js");
            chameleonSource = FileUtils3.readStreamAsString(templateSource.open("chameleon.debug.js"));
        } else {
            // An empty templateName falls back to the chameleon entry of config.json and is kept
            // for later calls.
            if (TextUtils.isEmpty(templateName)) {
                templateName = configJson.optString("chameleon");
            }
            if (debug) {
                BridgeLogger.logDebug("Load " + templateName);
            }
            chameleonSource = FileUtils3.readStreamAsString(templateSource.open(templateName));
        }
        return chameleonSource;
    }


    @ColorInt
    public int getColor(String key) {
        // Loaded once from the file that color_resource names; a value parseColor rejects is
        // caught and gives 0.
        if (colorsJson == null) {
            colorsJson = loadJsonFile(configJson.optString("color_resource"));
        }
        try {
            return Color.parseColor(colorsJson.optString(key));
        } catch (Exception e) {
            LogUtils.printStackTrace(e);
            return 0;
        }
    }

    @Dimension
    public int getDimen(String key) {
        // Only the android section of the dimension file is kept.
        if (dimenJson == null) {
            JSONObject dimensJson = loadJsonFile(configJson.optString("dimen_resource"));
            dimenJson = optJsonObject(dimensJson, "android");
        }

        String size = dimenJson.optString(key);
        // sizeParser first checks whether the string is a dimension it can convert; if not, the
        // result is -1.
        return sizeParser.accepts(size) ? sizeParser.apply(size) : -1;
    }

    /**
     * Same lazy load as getDimen, for callers that need the whole map.
     */
    public JSONObject getDimenJson() {
        if (dimenJson == null) {
            JSONObject dimensJson = loadJsonFile(configJson.optString("dimen_resource"));
            dimenJson = optJsonObject(dimensJson, "android");
        }
        return dimenJson;
    }

    @Nullable
    public Drawable getImage(String key) {
        // Images sit under android, then images, in the file named by image_resource; the local
        // variable shadows the field until the final assignment stores the result.
        if (imagesJson == null) {
            JSONObject imagesJson = loadJsonFile(configJson.optString("image_resource"));
            imagesJson = optJsonObject(imagesJson, "android");
            this.imagesJson = optJsonObject(imagesJson, "images");
        }
        // The path from the map is opened through the template source, and the stream is closed
        // after decoding.
        return createDrawableAndClose(templateSource.open(imagesJson.optString(key)), key);
    }

    @Nullable
    public Drawable getGif(String key) {
        if (gifsJson == null) {
            // Gifs come from the same image_resource file, under android and then gifs, and are
            // cached separately from images.
            JSONObject gifJson = loadJsonFile(configJson.optString("image_resource"));
            gifJson = optJsonObject(gifJson, "android");
            this.gifsJson = optJsonObject(gifJson, "gifs");
        }
        return createDrawableAndClose(templateSource.open(gifsJson.optString(key)), key);
    }

    @ColorInt
    public int getGroupColor(String group, String key) {
        if (colorsJson == null) {
            colorsJson = loadJsonFile(configJson.optString("color_resource"));
        }

        // A missing group gives 0. A group whose value is not an object is read as a plain color,
        // so key is ignored. Example: with colors {"bg":"#fff","text":{"title":"#000"}},
        // ("bg","x") returns the bg color and ("text","title") parses #000.
        if (!colorsJson.has(group)) {
            return 0;
        }

        if (colorsJson.optJSONObject(group) == null) {
            return getColor(group);
        } else {
            JSONObject json = colorsJson.optJSONObject(group);
            try {
                return Color.parseColor(json.optString(key));
            } catch (Exception e) {
                LogUtils.printStackTrace(e);
                return 0;
            }
        }
    }

    @Nullable
    public Drawable getGroupImage(String group, String key) {
        if (imagesJson == null) {
            JSONObject imagesJson = loadJsonFile(configJson.optString("image_resource"));
            imagesJson = optJsonObject(imagesJson, "android");
            this.imagesJson = optJsonObject(imagesJson, "images");
        }

        // Same rules as getGroupColor: a missing group gives null and a non-object group is loaded
        // as a plain image. Otherwise key is looked up inside the group, and the drawable is named
        // after the group.
        if (!imagesJson.has(group)) {
            return null;
        }

        if (imagesJson.optJSONObject(group) == null) {
            return getImage(group);
        } else {
            JSONObject json = imagesJson.optJSONObject(group);
            try {
                return createDrawableAndClose(templateSource.open(json.optString(key)), group);
            } catch (Exception e) {
                LogUtils.printStackTrace(e);
                return null;
            }
        }
    }

    @Nullable
    public Drawable getGroupGif(String group, String key) {
        if (gifsJson == null) {
            JSONObject gifJson = loadJsonFile(configJson.optString("image_resource"));
            gifJson = optJsonObject(gifJson, "android");
            this.gifsJson = optJsonObject(gifJson, "gifs");
        }

        // The same group rules apply to gifs.
        if (!gifsJson.has(group)) {
            return null;
        }

        if (gifsJson.optJSONObject(group) == null) {
            return getGif(group);
        } else {
            JSONObject json = gifsJson.optJSONObject(group);
            try {
                return createDrawableAndClose(templateSource.open(json.optString(key)), group);
            } catch (Exception e) {
                LogUtils.printStackTrace(e);
                return null;
            }
        }
    }

    public String getVersion() {
        // Falls back to 0.0 when config.json has no version.
        return configJson.optString("version", "0.0");
    }

    public String getWebUrl(String key) {
        if (websJson == null) {
            // webs, templates and components are sections of config.json itself, not separate
            // files.
            websJson = optJsonObject(configJson, "webs");
        }

        // The raw entry is handed to resolveUrl on whichever template source is active.
        return templateSource.resolveUrl(websJson.optString(key));
    }

    public String getTemplate(String key) {
        if (templatesJson == null) {
            templatesJson = optJsonObject(configJson, "templates");
        }
        return FileUtils3.readStreamAsString(templateSource.open(templatesJson.optString(key)));
    }

    public String getComponent(String key) {
        if (componentsJson == null) {
            componentsJson = optJsonObject(configJson, "components");
        }
        return FileUtils3.readStreamAsString(templateSource.open(componentsJson.optString(key)));
    }

    public boolean isRemoteEnabled() {
        return remoteEnabled;
    }

    public String getRemoteUrl() {
        return remoteUrl;
    }

    public final JSONObject optJsonObject(JSONObject parent, String key) {
        // Never returns null: a null parent, or a key that is missing or not an object, gives a
        // fresh empty object, so callers can chain lookups without checks.
        JSONObject result = parent != null ? parent.optJSONObject(key) : null;
        if (result == null) {
            return new JSONObject();
        }
        return result;
    }

    /**
     * Any failure while opening, reading or parsing is logged and gives an empty object, so a
     * missing resource file behaves like one with no entries.
     */
    public final JSONObject loadJsonFile(String key) {
        try {
            InputStream inputStream = templateSource.open(key);
            String jsonStr = FileUtils3.readStreamAsString(inputStream);
            return new JSONObject(jsonStr);
        } catch (Exception e) {
            LogUtils.printStackTrace(e);
            return new JSONObject();
        }
    }

    /**
     * The stream is closed in finally whether or not decoding succeeds.
     */
    private static Drawable createDrawableAndClose(InputStream is, String name) {
        try {
            return Drawable.createFromStream(is, name);
        } finally {
            com.wellatro.news.util.FileUtil.closeQuietly(is);
        }
    }
}
