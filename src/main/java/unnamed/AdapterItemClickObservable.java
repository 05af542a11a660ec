/*
 * Turns item clicks on an AdapterView into an RxJava stream of clicked positions. Subscribing on
 * the main thread creates one ItemClickDisposable, passes it to the observer, then installs it as
 * the view's click listener. Each click then emits its position until disposal, and disposing
 * clears the listener. Because an AdapterView holds a single click listener, a newer subscription
 * replaces an older one's listener.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.jakewharton.rxbinding2.internal.Preconditions;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.MainThreadDisposable;

/**
 * 监听 item 点击
 */
public final class AdapterItemClickObservable extends Observable<Integer> {
    public final AdapterView<?> adapterView;

    public AdapterItemClickObservable(AdapterView<?> adapterView) {
        this.adapterView = adapterView;
    }

    @Override
    public void subscribeActual(Observer<? super Integer> observer) {
        // Off the main thread rxbinding's check has already signalled the observer with an error,
        // so nothing is installed.
        if (!Preconditions.checkMainThread(observer)) {
            return;
        }

        ItemClickDisposable disposable = new ItemClickDisposable(adapterView, observer);
        // The observer receives the disposable before the listener is set, so it can dispose
        // before any click arrives.
        observer.onSubscribe(disposable);
        adapterView.setOnItemClickListener(disposable);
    }

    public static final class ItemClickDisposable extends MainThreadDisposable
            implements AdapterView.OnItemClickListener {
        public final AdapterView<?> adapterView;
        public final Observer<? super Integer> observer;

        public ItemClickDisposable(AdapterView<?> adapterView, Observer<? super Integer> observer) {
            this.adapterView = adapterView;
            this.observer = observer;
        }

        @Override
        public void onDispose() {
            adapterView.setOnItemClickListener(null);
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Clicks that arrive after disposal are dropped rather than emitted.
            if (!isDisposed()) {
                observer.onNext(position);
            }
        }
    }
}
