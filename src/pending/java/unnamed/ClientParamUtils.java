/*
 * Static helpers that read client HTTP settings from an HttpParamSet; each one rejects a null set
 * first and falls back to a default when its key is absent.
 */
package unnamed;

@Deprecated
public class ClientParamUtils
{

    public static boolean isHandleRedirects(HttpParamSet httpParams)
    {
        ArgChecks.checkNotNull(httpParams, "HTTP parameters");
        return httpParams.getBooleanParameter("http.protocol.handle-redirects", true);
    }

    public static boolean isHandleAuthentication(HttpParamSet httpParams)
    {
        ArgChecks.checkNotNull(httpParams, "HTTP parameters");
        return httpParams.getBooleanParameter("http.protocol.handle-authentication", true);
    }

    public static long getConnTimeout(HttpParamSet httpParams)
    {
        ArgChecks.checkNotNull(httpParams, "HTTP parameters");
        // The stored value must be a Long, and any other type throws ClassCastException; a missing
        // key falls back to the general connection timeout.
        Long timeout = (Long)httpParams.getParameter("http.conn-manager.timeout");
        if(timeout != null)
            return timeout;
        else
            return HttpDefaults.getConnectionTimeout(httpParams);
    }
}
