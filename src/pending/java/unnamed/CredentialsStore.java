/*
 * Keeps credentials per AuthScope in a concurrent map. A lookup returns the exact scope's entry
 * or, failing that, the entry whose scope scores highest against the requested one.
 */
package unnamed;

import cz.msebera.android.httpclient.annotation.Contract;
import cz.msebera.android.httpclient.annotation.ThreadingBehavior;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

@Contract(threading = ThreadingBehavior.SAFE)
public class CredentialsStore implements CredentialsStorage {

    public final ConcurrentHashMap<AuthScope, Credentials> credentialsByScope;

    public CredentialsStore() {
        this.credentialsByScope = new ConcurrentHashMap();
    }

    /**
     * An exact key wins outright. Otherwise each stored scope is scored with authScope.match, and
     * the first scope seen with a strictly higher score wins, so ties depend on the map's
     * iteration order. Starting from -1, a key scoring 0 or more can be chosen; if the map is
     * empty or every key scores below 0, the result is null.
     */
    public static Credentials findBestMatch(Map<AuthScope, Credentials> map, AuthScope authScope) {
        Credentials creds = map.get(authScope);
        if (creds == null) {
            int bestMatchFactor = -1;
            AuthScope bestMatch = null;
            for (AuthScope current : map.keySet()) {
                int factor = authScope.match(current);
                if (factor > bestMatchFactor) {
                    bestMatchFactor = factor;
                    bestMatch = current;
                }
            }
            if(bestMatch != null) {
                return  map.get(bestMatch);
            }
        }
        return creds;
    }

    @Override
    public void setCredentials(AuthScope authScope, Credentials credentials) {
        Args.notNull(authScope, "Authentication scope");
        // ConcurrentHashMap rejects null values, so null credentials throw NullPointerException
        // here instead of being stored.
        this.credentialsByScope.put(authScope, credentials);
    }

    @Override
    public Credentials getCredentials(AuthScope authScope) {
        Args.notNull(authScope, "Authentication scope");
        return findBestMatch(credentialsByScope,authScope);
    }

    @Override
    public void clear() {
        this.credentialsByScope.clear();
    }

    @Override
    public String toString() {
        return this.credentialsByScope.toString();
    }

}
