/*
 * Downloads new web resources one at a time. onSubscribe stores the subscription and asks for the
 * first entry, and onNext starts an AsyncQueryTask for that entry's URL. The
 * WebViewResourceDownloadCallback asks for the next entry only after it has stored the result, so
 * a query that never reports back stops the stream. Errors and completion are ignored.
 */
package unnamed;

import com.wellatro.news.api.misc.resourcessupplier.WebViewResource;

public class WebViewResourceSubscriber implements StreamSubscriber<WebViewResource> {

    public final WebViewResourceManager manager;

    public StreamSubscription subscription;


    public WebViewResourceSubscriber(WebViewResourceManager manager) {
        this.manager = manager;
    }

    @Override
    public void onSubscribe(StreamSubscription s) {
        subscription = s;
        s.request(1);
    }

    @Override
    public void onNext(WebViewResource t) {
        AsyncQueryTask task = new AsyncQueryTask(null, new WebViewResourceDownloadCallback(this, t));
        task.setQueryOptions(t.getUrl(), false, false);
        task.execute();
    }

    @Override
    public void onError(Throwable t) {
        ;
    }

    @Override
    public void onComplete() {
        ;
    }
}
