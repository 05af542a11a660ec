/*
 * Immutable description of a host endpoint: a lowercased hostname, a port, a path and a secure
 * flag, all validated once in the constructor. For example, toString on secure "HOST", port 443,
 * empty path gives "[(secure)host:443/]".
 */
package unnamed;

import cz.msebera.android.httpclient.annotation.Contract;
import cz.msebera.android.httpclient.annotation.ThreadingBehavior;

import java.util.Locale;

@Contract(threading = ThreadingBehavior.IMMUTABLE)
public final class HostTarget {

    public final String hostname;
    public final int port;
    public final String path;
    public final boolean secure;

    public HostTarget(final String hostname, int port, final String path, final boolean secure) {
        Args.notEmpty(hostname, "Host");
        Args.positive(port, "Port");
        Args.notNull(path, "Path");
        // Locale.ROOT keeps the lowercasing independent of the device locale.
        this.hostname = hostname.toLowerCase(Locale.ROOT);
        this.port = port;
        // An empty path is stored as "/", so toString for it ends in a slash.
        if (!Strings.isEmpty(path)) {
            this.path = path;
        } else {
            this.path = "/";
        }
        this.secure = secure;
    }

    public String getHostname() {
        return this.hostname;
    }

    public String getPath() {
        return this.path;
    }

    public int getPort() {
        return this.port;
    }

    public boolean isSecure() {
        return this.secure;
    }

    @Override
    public String toString() {
        final StringBuilder buffer = new StringBuilder();
        buffer.append('[');
        if (this.secure) {
            buffer.append("(secure)");
        }
        buffer.append(this.hostname).append(':').append(Integer.toString(this.port));
        buffer.append(this.path);
        buffer.append(']');
        return buffer.toString();
    }

}
