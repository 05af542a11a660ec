/*
 * Completes one web resource download. The fetched text becomes the resource's content and its
 * character count the content length. The resource is then inserted or replaced in the manager's
 * cache store, and only after that is the next resource requested from the subscriber's
 * subscription.
 */
package unnamed;

import com.wellatro.news.api.misc.resourcessupplier.WebViewResource;

public class WebViewResourceDownloadCallback implements AsyncQueryTask.QueryCallback {

    public final WebViewResource resource;
    public final WebViewResourceSubscriber subscriber;

    public WebViewResourceDownloadCallback(WebViewResourceSubscriber subscriber, WebViewResource resource) {
        this.subscriber = subscriber;
        this.resource = resource;
    }

    @Override
    public void onResult(String url, String result) {
        resource.setContent(result);
        resource.setContentLength(result.length());
        WebViewResourceManager.getCacheStore(subscriber.manager).insertOrReplaceEntity(resource);
        subscriber.subscription.request(1);
    }
}
