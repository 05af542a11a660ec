/*
 * Contract for processing a yl6 with a tw6; the call may throw HttpException or IOException.
 */
package unnamed;

import cz.msebera.android.httpclient.HttpException;

import java.io.IOException;

public interface zl6 {
    public abstract void process(yl6 httprequest, tw6 httpcontext)
            throws HttpException, IOException;
}
