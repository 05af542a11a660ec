/*
 * Loads UI resources (templates, components, web pages, colors, dimensions, images, GIFs and the
 * core script) through one file provider chosen in the constructor. The provider is remote when a
 * stored preference says so, else the newest resource directory from VersionControl if it exists,
 * else the app assets. config.json is read once at construction and names the files or JSON tables
 * for each kind; each table is loaded on first use and then kept in a field. Missing JSON turns
 * into empty objects, so table lookups yield empty strings instead of throwing.
 */
package com.wellatro.chameleon.control;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import androidx.annotation.ColorInt;
import androidx.annotation.Dimension;
import androidx.annotation.Nullable;

import com.wellatro.chameleon.Chameleon;
import com.wellatro.chameleon.control.provider.AssetFileProvider;
import com.wellatro.chameleon.control.provider.IFileProvider;
import com.wellatro.chameleon.control.provider.PhoneStorageFileProvider;
import com.wellatro.chameleon.control.provider.RemoteFileProvider;
import com.wellatro.chameleon.control.version.RemoteChameleonVersionInfo;
import com.wellatro.chameleon.control.version.VersionControl;
import com.wellatro.chameleon.debug.DebugTraceUtils;
import com.wellatro.chameleon.utils.FileUtil;
import com.wellatro.chameleon.utils.SpUtil;
import com.wellatro.chameleon.value.DimensionNumberValueParser;
import com.wellatro.news.util.LogUtils;

import java.io.File;
import java.io.InputStream;

import org.json.JSONObject;

public class ResourceManager {

    /**
     * Shared instance; clearPreviousInstance sets it to null so the next getInstance builds a new
     * one that reads the preferences and config.json again.
     */
    public static volatile ResourceManager mInstance;
    public VersionControl versionControl;
    public JSONObject configResource;
    public JSONObject templateResource;
    public JSONObject componentResource;
    public JSONObject webResource;
    public JSONObject colorResource;
    public JSONObject dimenResource;
    public JSONObject imageResource;
    public JSONObject gifResource;
    public String chameleonJsLocation;
    public DimensionNumberValueParser dimensionParser;
    public IFileProvider fileProvider;
    public boolean useRemote;
    public String remoteRoot;
    /**
     * Preference keys for the remote flag and the remote root, read in the constructor and written
     * by switchToRemote.
     */
    public static String SP_USE_REMOTE_KEY = "RESOURCE_USE_REMOTE";
    public static String SP_REMOTE_RESOURCE_URL_KEY = "REMOTE_RESOURCE_URL";

    public static ResourceManager getInstance() {
        if (mInstance == null) {
            synchronized (ResourceManager.class) {
                if (mInstance == null) {
                    mInstance = new ResourceManager();
                }
            }
        }
        return mInstance;
    }

    public static void clearPreviousInstance() {
        mInstance = null;
    }

    public ResourceManager() {
        // Each new instance creates its own VersionControl from the app version.
        versionControl = new VersionControl(Chameleon.getInstance().getAppVersion());
        useRemote = SpUtil.with().getBoolean(SP_USE_REMOTE_KEY, false);
        remoteRoot = SpUtil.with().getString(SP_REMOTE_RESOURCE_URL_KEY, "http://templates.example:5555/public/h5/tpl-release/app/");
        // The remote path skips initCheck and the local resource directory.
        if (useRemote) {
            fileProvider = new RemoteFileProvider(Chameleon.getInstance().getStoragePath(), remoteRoot);
        } else {
            // initCheck runs before the newest resource directory is asked for, and only when
            // remote is off.
            versionControl.initCheck();
            File f = versionControl.getLatestResourceFile();
            if (f != null && f.exists()) {
                fileProvider = new PhoneStorageFileProvider(f);
            } else {
                fileProvider = new AssetFileProvider(Chameleon.getInstance().getAssetPath());
            }
        }
        // Must follow the provider choice, since it reads through fileProvider; a missing or
        // broken config gives an empty object, so configResource is never null.
        configResource = getJSONObjectFromFile("config.json");
        dimensionParser = new DimensionNumberValueParser();
    }

    public void setDebugMode(boolean isDebugMode) {
        versionControl.setDebugMode(isDebugMode);
    }

    public void checkUpdate(RemoteChameleonVersionInfo info) {
        versionControl.checkUpdate(info);
    }

    /**
     * Gives "0.0" when the config has no version.
     */
    public String getCurrentVersion() {
        return configResource.optString("version", "0.0");
    }

    /**
     * Only the fields and preferences change here; fileProvider stays as it is, so a new provider
     * is chosen only when a new instance is built. Enabling remote with an empty root stores the
     * flag but keeps the stored root; disabling clears the remote folder if the current provider
     * is remote.
     */
    public void switchToRemote(boolean isUseRemote, String remote) {
        useRemote = isUseRemote;
        remoteRoot = remote;
        SpUtil.with().put(SP_USE_REMOTE_KEY, isUseRemote);
        if (isUseRemote && !TextUtils.isEmpty(remote)) {
            SpUtil.with().put(SP_REMOTE_RESOURCE_URL_KEY, remote);
        } else if (!isUseRemote) {
            if (fileProvider instanceof RemoteFileProvider) {
                RemoteFileProvider remoteFileProvider = (RemoteFileProvider) fileProvider;
                remoteFileProvider.clearRemoteFolder();
            }
        }
    }

    public boolean isUseRemote() {
        return useRemote;
    }

    public String getRemoteRoot() {
        return remoteRoot;
    }

    /**
     * An unknown template name gives an empty string, and that empty path is still handed to the
     * provider.
     */
    public String getTemplate(String template) {
        if (templateResource == null) {
            templateResource = optJSONObject(configResource,"templates");
        }
        return FileUtil.getStringFrom(
                fileProvider.getFile(templateResource.optString(template)));
    }

    public String getComponent(String component) {
        if (componentResource == null) {
            componentResource = optJSONObject(configResource,"components");
        }
        return FileUtil.getStringFrom(
                fileProvider.getFile(componentResource.optString(component)));
    }

    public String getWebPagePath(String page) {
        if (webResource == null) {
            webResource = optJSONObject(configResource,"webs");
        }
        // Returns a file path for the page rather than its contents.
        return fileProvider.getFilePath(webResource.optString(page));
    }

    /**
     * An unknown name gives an empty string, which Color.parseColor rejects, so the error is
     * logged and 0 is returned.
     */
    public @ColorInt int getColor(String name) {
        if (colorResource == null) {
            colorResource = getJSONObjectFromFile(
                    configResource.optString("color_resource"));
        }
        try {
            return Color.parseColor(colorResource.optString(name));
        } catch (Exception e) {
            LogUtils.printStackTrace(e);
            return 0;
        }
    }

    /**
     * An entry is either a plain color string, which ignores mode, or an object keyed by mode; for
     * example {"bg":{"x":"#FF0000"}} with mode "x" gives red. A name missing from the table gives
     * 0 without logging.
     */
    @ColorInt
    public int getNMColor(String colorName, String mode) {
        if (colorResource == null) {
            colorResource = getJSONObjectFromFile(
                    configResource.optString("color_resource"));
        }

        if (colorResource.has(colorName)) {
            if (colorResource.optJSONObject(colorName) == null) {
                return getColor(colorName);
            } else {
                JSONObject modeObj = colorResource.optJSONObject(colorName);
                try {
                    return Color.parseColor(modeObj.optString(mode));
                } catch (Exception e) {
                    LogUtils.printStackTrace(e);
                    return 0;
                }
            }
        } else {
            return 0;
        }
    }

    /**
     * Values are read from the "android" object of the dimension file; any value the parser
     * rejects gives -1.
     */
    public @Dimension
    int getDimen(String name) {
        if (dimenResource == null) {
            dimenResource = optJSONObject(getJSONObjectFromFile(
                    configResource.optString("dimen_resource")),"android");
        }
        String value = dimenResource.optString(name);
        if (dimensionParser.canAppliedTo(value)) {
            return dimensionParser.apply(value);
        } else {
            return -1;
        }
    }

    /**
     * Uses the same lazy load as getDimen and returns an empty object when the file or its
     * "android" object is missing.
     */
    public JSONObject getDimenResource() {
        if (dimenResource == null) {
            dimenResource = optJSONObject(getJSONObjectFromFile(
                    configResource.optString("dimen_resource")),"android");
        }
        return dimenResource;
    }

    /**
     * The table is the "images" object inside "android" of the image file; the optJSONObject
     * helper makes each missing level an empty object, so the chain never yields null.
     */
    public @Nullable
    Drawable getImageDrawable(String name) {
        if (imageResource == null) {
            imageResource = optJSONObject(optJSONObject(getJSONObjectFromFile(
                    configResource.optString("image_resource")),"android"),"images");
        }
        return createDrawableAndClose(
                fileProvider.getFile(imageResource.optString(name)), name);
    }

    /**
     * Follows the same plain-or-per-mode entry rule as getNMColor, but for image files; a name not
     * in the table gives null, and exceptions while loading a mode entry are logged and give null.
     */
    public @Nullable
    Drawable getNMImageDrawable(String name, String mode) {
        if (imageResource == null) {
            imageResource = optJSONObject(optJSONObject(getJSONObjectFromFile(
                    configResource.optString("image_resource")),"android"),"images");
        }
        if (imageResource.has(name)) {
            if (imageResource.optJSONObject(name) == null) {
                return getImageDrawable(name);
            } else {
                JSONObject modeObj = imageResource.optJSONObject(name);
                try {
                    return createDrawableAndClose(
                            fileProvider.getFile(modeObj.optString(mode)), name);
                } catch (Exception e) {
                    LogUtils.printStackTrace(e);
                    return null;
                }
            }
        } else {
            return null;
        }
    }

    /**
     * GIFs come from the "gifs" object of the same image resource file and are read through
     * createDrawableAndClose, just like images.
     */
    public @Nullable
    Drawable getGifDrawable(String name) {
        if (gifResource == null) {
            gifResource = optJSONObject(optJSONObject(getJSONObjectFromFile(
                    configResource.optString("image_resource")),"android"),"gifs");
        }
        return createDrawableAndClose(
                fileProvider.getFile(gifResource.optString(name)), name);
    }

    /**
     * Same lookup rules as getNMImageDrawable, applied to the GIF table.
     */
    public @Nullable
    Drawable getNMGifDrawable(String name, String mode) {
        if (gifResource == null) {
            gifResource = optJSONObject(optJSONObject(getJSONObjectFromFile(
                    configResource.optString("image_resource")),"android"),"gifs");
        }
        if (gifResource.has(name)) {
            if (gifResource.optJSONObject(name) == null) {
                return getGifDrawable(name);
            } else {
                JSONObject modeObj = gifResource.optJSONObject(name);
                try {
                    return createDrawableAndClose(
                            fileProvider.getFile(modeObj.optString(mode)), name);
                } catch (Exception e) {
                    LogUtils.printStackTrace(e);
                    return null;
                }
            }
        } else {
            return null;
        }
    }

    /**
     * In debug, a chameleon.debug.js file known to the provider wins over the configured script;
     * the provider is asked for it twice.
     */
    public String getChameleonJs(boolean isDebug) {
        if (isDebug && fileProvider.getFile("chameleon.debug.js") != null) {
            DebugTraceUtils.debug("Load chameleon.debug.js");
            return FileUtil.getStringFrom(
                    fileProvider.getFile("chameleon.debug.js"));
        } else {
            // The configured script path is cached after the first read; an empty value is read
            // again from the config on each call.
            if (TextUtils.isEmpty(chameleonJsLocation)) {
                chameleonJsLocation = configResource.optString("chameleon");
            }
            if (isDebug) {
                DebugTraceUtils.debug("Load " + chameleonJsLocation);
            }
            return FileUtil.getStringFrom(
                    fileProvider.getFile(chameleonJsLocation));
        }
    }

    /**
     * Never returns null: a null object, a missing key or a non-object value all give a new empty
     * JSONObject.
     */
    public final JSONObject optJSONObject(JSONObject object,String name) {
        if (object != null) {
            JSONObject result = object.optJSONObject(name);
            return result != null ? result : new JSONObject();
        }
        return new JSONObject();
    }

    /**
     * A missing file or invalid JSON is logged and becomes an empty object, so callers can chain
     * lookups without null checks.
     */
    public final JSONObject getJSONObjectFromFile(String fileName) {
        try {
            return new JSONObject(
                    FileUtil.getStringFrom(fileProvider.getFile(fileName)));
        } catch (Exception e) {
            LogUtils.printStackTrace(e);
            return new JSONObject();
        }
    }

    /**
     * The stream is closed in finally, even when decoding throws; a null stream gives a null
     * drawable from Drawable.createFromStream.
     */
    private static Drawable createDrawableAndClose(InputStream is, String name) {
        try {
            return Drawable.createFromStream(is, name);
        } finally {
            com.wellatro.news.util.FileUtil.closeQuietly(is);
        }
    }
}
