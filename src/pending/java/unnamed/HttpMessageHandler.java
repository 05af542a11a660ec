/*
 * Callback contract for processing one HTTP message of type T, which may fail with I/O or protocol
 * errors.
 */
package unnamed;

import cz.msebera.android.httpclient.HttpException;
import cz.msebera.android.httpclient.HttpMessage;

import java.io.IOException;

public interface HttpMessageHandler<T extends HttpMessage> {
    void handle(T baseHttpRequest) throws IOException, HttpException;
}
