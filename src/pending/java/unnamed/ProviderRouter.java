package unnamed;

import android.content.ContentProvider;
import android.content.Context;
import android.content.pm.ProviderInfo;
import android.net.Uri;
import android.text.TextUtils;

import com.qihoo360.i.Factory;
import com.qihoo360.replugin.RePlugin;
import com.qihoo360.replugin.component.ComponentList;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProviderRouter {
    public final String authority;
    public Map<String, ContentProvider> providerCache = new HashMap<>();

    public static class RouteRequest {
        public String pluginName;
        public Uri uri; // 新 URI

        @Override
        public String toString() {
            return uri + " [" + pluginName + "]";
        }
    }

    public ProviderRouter(String authority) {
        this.authority = authority;
    }

    public ContentProvider getProvider(RouteRequest request) {
        String authority = request.uri.getAuthority();
        ContentProvider provider = providerCache.get(authority);
        if (provider != null) {
            return provider;
        }
        provider = createProvider(request, authority);
        if (provider == null) {
            return null;
        }
        providerCache.put(authority, provider);
        return provider;
    }

    public final ContentProvider createProvider(RouteRequest request, String authority) {
        ComponentList list = Factory.queryPluginComponentList(request.pluginName);
        if (list == null) {
            return null;
        }
        ProviderInfo providerInfo = list.getProviderByAuthority(authority);
        if (providerInfo == null) {
            return null;
        }
        Context context = Factory.queryPluginContext(request.pluginName);
        if (context == null) {
            return null;
        }
        ClassLoader classLoader = context.getClassLoader();
        if (classLoader == null) {
            return null;
        }

        ContentProvider provider = null;
        try {
            // Any failure, whether in class loading, instantiation or attachInfo, yields null.
            provider = (ContentProvider) classLoader.loadClass(providerInfo.name).newInstance();
            provider.attachInfo(context, providerInfo);
        } catch (Throwable e) {
            return null;
        }

        return provider;
    }

    public final String buildContentUri(String oldUri, String pluginName) {
        int newUriStartIndex = 10 + authority.length() + 1 + pluginName.length() + 1; // 10为"content://"，1为"/"
        return "content://" + oldUri.substring(newUriStartIndex, oldUri.length());
    }

    public RouteRequest parseRequest(Uri uri) {
        String authority = uri.getAuthority();
        if (!TextUtils.equals(authority, this.authority)) {
            return null;
        }
        List<String> segments = uri.getPathSegments();
        // Needs the plugin name plus at least one more segment for the target.
        if (segments.size() < 2) {
            return null;
        }
        String pluginName = segments.get(0);
        if (!RePlugin.isPluginInstalled(pluginName)) {
            return null;
        }
        String newUri = buildContentUri(uri.toString(), pluginName);
        RouteRequest request = new RouteRequest();
        request.pluginName = pluginName;
        request.uri = Uri.parse(newUri);
        return request;
    }
}
