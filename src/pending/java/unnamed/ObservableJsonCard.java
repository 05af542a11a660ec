package unnamed;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;

import org.json.JSONObject;

public abstract class ObservableJsonCard extends ApiRequestTask {
    public volatile boolean completed;
    public JSONObject jsonData;
    public volatile Observer<ObservableJsonCard> completionObserver;

    public ObservableJsonCard(TaskFinishListener finishListener) {
        super(finishListener);
    }

    @Override
    public void parseResponse(JSONObject data) {
        jsonData = data;
    }

    public JSONObject getJsonData() {
        return jsonData;
    }

    /**
     * Returns 2 when null clears the observer and 0 if already completed, in which case nothing is
     * delivered. Returns -1 if another observer holds the slot, and 1 once registered. Being
     * synchronized with notifyAllFinished, a registered observer is never missed.
     */
    public synchronized int registerObserver(Observer<ObservableJsonCard> observer) {
        if (observer == null) {
            completionObserver = null;
            return 2;
        }

        if (completed) {
            return 0;
        }

        if (completionObserver != null) {
            return -1;
        }

        completionObserver = observer;
        return 1;
    }

    @Override
    public synchronized void notifyAllFinished() {
        super.notifyAllFinished();
        completed = true;

        if (completionObserver != null) {
            // The finished task is delivered on the main thread.
            Observable.just(this)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(completionObserver);
        }
    }
}
