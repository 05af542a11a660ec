/*
 * API request task that fetches a URL supplied by the caller and hands the raw response text to a
 * QueryCallback. setQueryOptions must run before the request is issued, because it creates
 * apiRequest and records the query string that is passed back with the result. parseText forwards
 * the text on an IO-scheduler thread and returns 0 at once, so the callback never runs on the
 * caller's thread.
 */
package unnamed;

import com.wellatro.news.tasks.TaskExecuteException;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import org.json.JSONObject;

public class AsyncQueryTask extends ApiRequestTask {
    public QueryCallback queryCallback;
    public String queryText;

    public interface QueryCallback {
        void onResult(String url, String result);
    }

    public AsyncQueryTask(TaskFinishListener listener, QueryCallback cb) {
        super(listener);

        requestType = 0;
        queryCallback = cb;
    }

    @Override
    public void parseResult(JSONObject result) {
    }

    public void setQueryOptions(String query, boolean async, boolean send_cookie) {
        // A fresh builder on each call drops any earlier query's request.
        apiRequest = new RequestBuilder("");
        apiRequest.setUrl(query);
        queryText = query;
        // The async argument is stored as parseJson.
        parseJson = async;
        sendCookie = send_cookie;
        silent = false;
    }

    @Override
    public int parseText(String text) throws TaskExecuteException {
        Observable.just(text).observeOn(Schedulers.io()).subscribe(new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                // queryCallback is read at delivery time and may be null by then.
                QueryCallback callback = queryCallback;
                if (callback != null) {
                    callback.onResult(queryText, s);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable e) throws Exception {
                // errors are ignored
            }
        });
        return 0;
    }
}
