package com.wellatro.news.webapp;

import android.net.Uri;
import android.text.TextUtils;

import com.wellatro.news.ui.content.web.WebViewContext;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The third-party rules of the web app (the "third_party" object of config.json and of
 * ads/config.json): the sites that count as our own, the urls that may use the JS bridge, the
 * bridge methods each other site may call, and the scripts injected into other sites' pages.
 */
public class ThirdPartyManager {
    private final Rules[] rules = {new Rules(), new Rules()}; // [0] config.json, [1] ads/config.json

    private static class Rules {
        final Set<String> internalSites = new HashSet<>();
        final Set<String> whiteList = new HashSet<>();
        final Map<String, Set<String>> methodRights = new HashMap<>();
        String injectScript;
        String injectExternalScript;
    }

    /**
     * Reads the location table into the manager and replaces the rules of this config (web app or
     * ad web app).
     */
    public synchronized void loadConfigurations(WebAppManager manager, JSONObject config, boolean isAd) {
        if (config == null) {
            return;
        }
        manager.parseLocationProperties(config);
        Rules parsed = new Rules();
        JSONObject thirdParty = config.optJSONObject("third_party");
        if (thirdParty != null) {
            addAll(parsed.internalSites, thirdParty.optJSONArray("internal_sites"));
            addAll(parsed.whiteList, thirdParty.optJSONArray("white_list"));
            JSONObject rights = thirdParty.optJSONObject("method_rights");
            if (rights != null) {
                Iterator<String> hosts = rights.keys();
                while (hosts.hasNext()) {
                    String host = hosts.next();
                    Set<String> methods = new HashSet<>();
                    addAll(methods, rights.optJSONArray(host));
                    parsed.methodRights.put(host, methods);
                }
            }
            parsed.injectScript = thirdParty.optString("inject_script", null);
            parsed.injectExternalScript = thirdParty.optString("inject_external_script", null);
        }
        rules[isAd ? 1 : 0] = parsed;
    }

    /** Whether the page of this web view stands on one of our own sites. */
    public synchronized boolean isInternalSite(WebViewContext webViewContext) {
        if (webViewContext == null || webViewContext.webView == null) {
            return false;
        }
        String host = webViewContext.webView.getHost();
        for (Rules r : rules) {
            for (String site : r.internalSites) {
                if (hostMatches(host, site)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Whether the (other) site of this web view may call the bridge method methodName. */
    public synchronized boolean hasMethodAccessRight(WebViewContext webViewContext, String methodName) {
        if (webViewContext == null || webViewContext.webView == null || TextUtils.isEmpty(methodName)) {
            return false;
        }
        String host = webViewContext.webView.getHost();
        for (Rules r : rules) {
            for (Map.Entry<String, Set<String>> entry : r.methodRights.entrySet()) {
                if (hostMatches(host, entry.getKey()) && entry.getValue().contains(methodName)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Whether the url is on the white list: an entry with a scheme is a url prefix, any other
     * entry a host (its subdomains match too).
     */
    public synchronized boolean matchWhiteListURL(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        String host = Uri.parse(url).getHost();
        for (Rules r : rules) {
            for (String entry : r.whiteList) {
                if (entry.contains("://") ? url.startsWith(entry) : hostMatches(host, entry)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The script for our bridge on other sites' pages, as a url for WebView.loadUrl, or null. */
    public synchronized String getInjectScript() {
        return asJavascriptUrl(rules[0].injectScript);
    }

    public synchronized String getInjectExternalScript() {
        return asJavascriptUrl(rules[0].injectExternalScript);
    }

    private static String asJavascriptUrl(String script) {
        if (TextUtils.isEmpty(script)) {
            return null;
        }
        return script.startsWith("javascript:") ? script : "javascript:" + script;
    }

    private static boolean hostMatches(String host, String site) {
        if (TextUtils.isEmpty(host) || TextUtils.isEmpty(site)) {
            return false;
        }
        return host.equalsIgnoreCase(site) || host.toLowerCase().endsWith("." + site.toLowerCase());
    }

    private static void addAll(Set<String> target, JSONArray array) {
        if (array == null) {
            return;
        }
        for (int i = 0; i < array.length(); i++) {
            String value = array.optString(i);
            if (!TextUtils.isEmpty(value)) {
                target.add(value);
            }
        }
    }
}
