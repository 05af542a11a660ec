package unnamed;

import com.wellatro.news.api.APIRequest;

/**
 * The request of an ApiRequestTask: an APIRequest under the names the task and its pages call.
 */
public class RequestBuilder extends APIRequest {

    public RequestBuilder(String requestPath) {
        super(requestPath);
    }

    /** The default API server; the task tests whether a URL host belongs to it. */
    public static String getKnownHosts() {
        return getDefaultApiServer();
    }

    public static String getDefaultHost() {
        return getApiHostName();
    }

    public String getPath() {
        return getRequestPath();
    }

    public String getUrl() {
        return getFullUrl();
    }

    /** The request id sent with a retry; null makes the next getUrl() draw a new one. */
    public void setErrorParam(String rid) {
        setRid(rid);
    }

    public String getRequestKey() {
        return getRid();
    }

    public boolean isGzipEnabled() {
        return isContentZipped();
    }

    public void putString(String name, String value) {
        addPara(name, value);
    }

    public void putInt(String name, int value) {
        addPara(name, value);
    }

    public void putBoolean(String name, boolean value) {
        addPara(name, value);
    }
}
