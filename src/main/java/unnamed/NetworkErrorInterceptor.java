/*
 * An OkHttp interceptor that turns failed calls into NetworkException-family errors. Each error
 * carries a numeric category, the request URL, the Host and ApiName headers, the path, the method
 * and a snapshot of the request. Transport failures from chain.proceed are mapped to a category by
 * a fixed order of checks. A completed response is passed on only when its status is exactly 200;
 * any other status closes the response and throws with that status and the elapsed time.
 */
package unnamed;

import com.wellatro.network.exception.NetworkException;
import com.wellatro.network.exception.NetworkNonIOException;
import com.wellatro.network.intercepter.PersistentRequestData;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import org.apache.http.conn.ConnectTimeoutException;

public class NetworkErrorInterceptor implements Interceptor {
    public final String getHostHeader(Request request) {
        return request.header("Host");
    }

    /**
     * Always throws, so a call to it ends the caller's branch. The two -1 arguments fill the same
     * slots that intercept fills with -1 and the elapsed time for HTTP errors.
     */
    public final void throwNetworkException(int errorCode, Throwable t, Request request, String host,
                                            String apiName) throws NetworkException {
        NetworkException exception =
                new NetworkException(errorCode, 0, t, request.url().url(), host, apiName,
                        request.url().encodedPath(), request.method(),
                        -1, -1,
                        PersistentRequestData.fromRequest(request));
        throw exception;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        long timeStampStart = System.currentTimeMillis();
        Request request = chain.request();
        String apiName = request.header("ApiName");
        Response response;

        try {
            response = chain.proceed(request);
        } catch (IOException e) {
            // Connectivity is checked first, so a timeout or DNS failure while offline is reported
            // as category 3 rather than 7 or 10.
            if (!NetworkChecker.isNetworkAvailable()) {
                throwNetworkException(3, e, request,
                        getHostHeader(request), apiName);
            }
            if (e instanceof ConnectTimeoutException || e instanceof SocketTimeoutException) {
                throwNetworkException(7, e, request,
                        getHostHeader(request), apiName);
            } else if (e instanceof UnknownHostException) {
                throwNetworkException(10, e, request,
                        getHostHeader(request), apiName);
            }
            // Reached only for IO errors that are neither timeouts nor unknown hosts; all of these
            // share category 8.
            NetworkException exception =
                    new NetworkException(8, 0, e, request.url().url(), getHostHeader(request),
                            apiName,
                            request.url().encodedPath(), request.method(),
                            -1, -1,
                            PersistentRequestData.fromRequest(request));
            throw exception;
        } catch (Exception e) {
            // Runtime failures raised further down the chain are wrapped as NetworkNonIOException,
            // also with category 8, so they leave the interceptor wrapped in the same way as IO
            // errors.
            NetworkNonIOException networkNonIOException =
                    new NetworkNonIOException(8, 0, e, request.url().url(),
                            getHostHeader(request),
                            apiName,
                            request.url().encodedPath(), request.method(),
                            -1, -1,
                            PersistentRequestData.fromRequest(request));
            throw networkNonIOException;
        }
        long timeUsed = System.currentTimeMillis() - timeStampStart;
        int code = response.code();
        // Any status other than 200 counts as an error, including other 2xx codes such as 204. The
        // response is closed before the throw so its connection is released.
        if (code != 200) {
            response.close();
            NetworkException exception =
                    new NetworkException(4, code, null, request.url().url(),
                            getHostHeader(request), apiName,
                            request.url().encodedPath(), request.method(),
                            -1, timeUsed,
                            PersistentRequestData.fromRequest(request));
            throw exception;
        }

        return response;
    }
}
