/*
 * Measures the wall-clock time of each HTTP call through the rest of the OkHttp chain and passes
 * it on to whoever later reads the response body. It does this by replacing the body with a
 * ResponseBodyWrapper that also carries the request's ApiName header, encoded path, full URL and
 * method.
 */
package unnamed;

import com.wellatro.network.bean.reponse.ResponseBodyWrapper;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 收集API耗时
 */
public class ApiTimingInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        long start = System.currentTimeMillis();

        Request request = chain.request();
        String apiName = request.header("ApiName");

        Response response = chain.proceed(request);

        // OkHttp's proceed returns once headers arrive, so the measured time ends before the body
        // is read and leaves out body download.
        long end = System.currentTimeMillis();

        ResponseBody responseBody = response.body();
        ResponseBodyWrapper wrappedResponseBody = new ResponseBodyWrapper(responseBody);
        wrappedResponseBody.mApiName = apiName;
        wrappedResponseBody.mApiPath = request.url().encodedPath();
        wrappedResponseBody.mConsumedTime = end - start;
        wrappedResponseBody.mFullUrl = request.url().url();
        wrappedResponseBody.mMethod = request.method();
        response = response
                .newBuilder()
                .body(wrappedResponseBody)
                .build();

        return response;
    }
}
