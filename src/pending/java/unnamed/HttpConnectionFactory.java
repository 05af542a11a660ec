/*
 * Creates an ArticleCategory from an HttpHost, a RequestLineSource and an AttributeHolder,
 * throwing HttpException on failure.
 */
package unnamed;

import cz.msebera.android.httpclient.HttpException;
import cz.msebera.android.httpclient.HttpHost;

public interface HttpConnectionFactory {
    public abstract ArticleCategory createConnection(HttpHost httphost, RequestLineSource requestlinesource, AttributeHolder attributeholder)
	        throws HttpException;
}
