package unnamed;

import cz.msebera.android.httpclient.HttpException;

public interface ContentLengthGetter {

    /**
     * Reports the content length of the given request, or fails with HttpException.
     */
    long getContentLength(BaseHttpRequest request) throws HttpException;

}
