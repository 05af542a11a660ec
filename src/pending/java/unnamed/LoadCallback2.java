/*
 * Callback with four notifications for a load: started, finished, failed and cancelled.
 */
package unnamed;

public interface LoadCallback2 {

    void onLoadStarted(XmlEndTag rawLog);

    void onLoadFinished(FinishEvent logCache);

    void onLoadFailed(NameValuePair nameValuePair);

    void onLoadCancelled(CancelEvent cancelEvent);
}
