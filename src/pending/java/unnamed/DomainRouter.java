/*
 * Keeps a list of host rewrite routes and rewrites request URLs to the target host of a matching
 * route. Routes are learned by asking each endpoint for a server/domain pair. A complete answer
 * adds a five-minute route at priority 10, while an incomplete answer or a failure adds a
 * thirty-second route from the endpoint to itself at priority 0. resolveUrl starts refreshes of
 * expired routes, then picks the newest unexpired match, or else the expired match with the latest
 * expiry. The single shared instance is created lazily.
 */
package unnamed;

import android.text.TextUtils;

import com.wellatro.news.api.networkmanager.data.Protocol;

import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;
import com.wellatro.news.util.JsonUtil;

public final class DomainRouter {
    /**
     * Volatile so the double-checked lock in getInstance publishes a fully built router.
     */
    public static volatile DomainRouter Instance;
    public final List<RouteEntry> routes;
    /**
     * Replaced by the server value when an answer for the default host arrives.
     */
    public String defaultDomain;
    /**
     * Starts from the identifier stored in GlobalPrefs and is written back there when it changes.
     */
    public String currentServer;

    public DomainRouter() {
        this.routes = new ArrayList<>();
        this.defaultDomain = "a1.newsapp.example";
        this.currentServer = GlobalPrefs.getInstance().getLocalIdentifier();
    }

    public static DomainRouter getInstance() {
        if (Instance == null) {
            synchronized (DomainRouter.class) {
                if (Instance == null) {
                    Instance = new DomainRouter();
                }
            }
        }
        return Instance;
    }

    public final void refreshRoutes(final List<HostEndpoint> endpoints, boolean async) {
        // Only the asynchronous path does any work; with async false, routes stay unchanged.
        if (async) {
            for (int i = 0; i < endpoints.size(); i++) {
                // Each endpoint gets its own request, and the callback keeps index so it can fall
                // back to that same endpoint.
                final int index = i;
                NewsApi2.fetchDocInfo(endpoints.get(index).host, new NewsApi2.JsonCallback() {
                    @Override
                    public void onSuccess(int responseCode, JSONObject data) {
                        String server = null;
                        String domain = null;
                        if (data != null) {
                            server = JsonUtil.readStringFromJson(data, "server");
                            domain = JsonUtil.readStringFromJson(data, "domain");
                        }

                        // Server and domain must both be non-empty, e.g. domain a.example with
                        // server b.example adds the route a.example to b.example on port 80,
                        // expiring 300000 ms from now.
                        if (!(TextUtils.isEmpty(server) || TextUtils.isEmpty(domain))) {
                            long expiredAt = System.currentTimeMillis() + 5 * 60 * 1000L;
                            HostEndpoint left = new HostEndpoint(domain, 80, Protocol.HTTP_1_1);
                            HostEndpoint right = new HostEndpoint(server, 80, Protocol.HTTP_1_1);
                            DomainRouter.this.addRoute(new RouteEntry(left, right, expiredAt, true, 10));
                            // An answer for the default host also sets defaultDomain and
                            // currentServer; the identifier is persisted only when it differs,
                            // ignoring case.
                            if (TextUtils.equals(domain, "a1.newsapp.example")) {
                                if (!server.equalsIgnoreCase(DomainRouter.this.currentServer)) {
                                    DomainRouter.this.currentServer = server;
                                    GlobalPrefs.getInstance().setLocalIdentifier(DomainRouter.this.currentServer);
                                }

                                DomainRouter.this.defaultDomain = server;
                            }
                            return;
                        }

                        // Incomplete answers and failures both fall back to a 30-second route that
                        // maps the endpoint to itself.
                        DomainRouter.this.addDefaultRoute(endpoints.get(index), true);
                    }

                    @Override
                    public void onFailure(int responseCode, String message) {
                        DomainRouter.this.addDefaultRoute(endpoints.get(index), true);
                    }
                });
            }
        }

    }

    public List<RouteEntry> getRoutes() {
        return this.routes;
    }

    /**
     * Synchronized, as is resolveUrl, so routes added from callbacks and lookups over the list
     * take the same lock.
     */
    public final synchronized void addRoute(RouteEntry item) {
        HostEndpoint request = item.source;
        HostEndpoint response = item.target;
        // Entries missing a source, a target or a target protocol are dropped without notice.
        if (request != null && response != null && response.protocol != null) {
            // HTTP/2 targets fall back to HTTPS
            if (response.protocol.toString().startsWith("http2")) {
                response.protocol = Protocol.HTTP_S;
            }

            if (!this.routes.isEmpty()) {
                Iterator<RouteEntry> iterator = this.routes.listIterator();

                while (iterator.hasNext()) {
                    RouteEntry existing = iterator.next();
                    // A new entry removes each existing entry with a matching source whose
                    // priority is not higher. A priority-10 answer evicts a priority-0 fallback,
                    // but a priority-0 fallback leaves a priority-10 route in place and is
                    // appended beside it.
                    if (request.matches(existing.source) && item.priority >= existing.priority) {
                        iterator.remove();
                    }
                }
            }

            // New entries go to the end, so the backward scans in resolveUrl see the most recent
            // first.
            this.routes.add(item);
        }

    }

    public synchronized URL resolveUrl(URL url, boolean match) {
        // With a null URL, no routes, or a URL that yields no endpoint, the input is returned
        // unchanged.
        if (url != null && this.routes != null && this.routes.size() != 0) {
            HostEndpoint request = HostEndpoint.fromUrl(url);
            if (request == null) {
                return url;
            } else {
                long currentTime = System.currentTimeMillis();
                RouteEntry defaultRoute = null;
                RouteEntry expiredRoute = null;

                RouteEntry route;
                // First pass: each expired route not already refreshing is marked refreshing, so
                // later lookups skip it. Non-default hosts are refreshed at once, while
                // default-host routes are only remembered for the step below.
                for (int i = this.routes.size() - 1; i >= 0; --i) {
                    route = this.routes.get(i);
                    if (route.expireTime <= currentTime && !route.refreshing) {
                        if ("a1.newsapp.example".equalsIgnoreCase(route.source.host)) {
                            if (route.refreshable) {
                                defaultRoute = route;
                            } else {
                                expiredRoute = route;
                            }
                        } else {
                            List<HostEndpoint> list = new ArrayList<>();
                            list.add(route.source);
                            this.refreshRoutes(list, true);
                        }

                        route.refreshing = true;
                    }
                }

                // At most one default-host refresh starts per call; a refreshable route is
                // preferred and refreshed asynchronously, otherwise a non-refreshable one is
                // passed with async false.
                if (defaultRoute != null) {
                    List<HostEndpoint> list = new ArrayList<>();
                    list.add(defaultRoute.source);
                    this.refreshRoutes(list, true);
                } else if (expiredRoute != null) {
                    List<HostEndpoint> list = new ArrayList<>();
                    list.add(expiredRoute.source);
                    this.refreshRoutes(list, false);
                }

                // Second pass, newest first: it stops at the first unexpired route for this host,
                // otherwise it keeps the expired one with the latest expiry. Routes that map a
                // host to itself are skipped, so fallback entries never rewrite a URL.
                int foundLastExpriedIndex = -1;
                int foundUnexpiredIndex = -1;
                long lastExpiredAt = 0L;

                for (int i = this.routes.size() - 1; i >= 0; --i) {
                    RouteEntry entry = this.routes.get(i);
                    if (entry.source.matches(request) && !entry.source.matches(entry.target)) {
                        if (entry.expireTime > currentTime) {
                            foundUnexpiredIndex = i;
                            break;
                        }

                        if (entry.expireTime > lastExpiredAt) {
                            lastExpiredAt = entry.expireTime;
                            foundLastExpriedIndex = i;
                        }
                    }
                }

                // With match set, a URL is rewritten only when hostChecker says the target host
                // differs from the URL host; an unexpired route to the same host also stops the
                // expired route from being used.
                if (match) {
                    boolean foundUnexpired = false;
                    if (foundUnexpiredIndex >= 0) {
                        route = this.routes.get(foundUnexpiredIndex);
                        HostEndpoint endpoint = route.target;
                        if (!NetworkClient.instance.hostChecker.isSameHost(url.getHost(), endpoint.host)) {
                            return endpoint.rewrite(url);
                        }

                        foundUnexpired = true;
                    }

                    if (foundLastExpriedIndex >= 0 && !foundUnexpired) {
                        route = this.routes.get(foundLastExpriedIndex);
                        HostEndpoint endpoint = route.target;
                        if (!NetworkClient.instance.hostChecker.isSameHost(url.getHost(), endpoint.host)) {
                            return endpoint.rewrite(url);
                        }
                    }
                } else if (foundUnexpiredIndex >= 0) {
                    // Without match, the chosen target rewrites the URL even when the host is the
                    // same.
                    return this.routes.get(foundUnexpiredIndex).target.rewrite(url);
                } else if (foundLastExpriedIndex >= 0) {
                    return this.routes.get(foundLastExpriedIndex).target.rewrite(url);
                }

                return url;
            }
        } else {
            return url;
        }
    }

    public final void addDefaultRoute(HostEndpoint endpoint, boolean asDefault) {
        long serverTime = System.currentTimeMillis();
        // Fallback entries live 30 seconds, e.g. one created at time t ms expires at t + 30000.
        long expiredAt = serverTime + 30000L;
        RouteEntry item = new RouteEntry(endpoint, endpoint, expiredAt, asDefault, 0);
        this.addRoute(item);
    }
}
