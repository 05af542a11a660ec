/*
 * Holds two message lists and a loaded flag, and exposes each list through an Observable. Type 1
 * selects the main list, and any other type value selects the secondary list.
 */
package unnamed;

import com.wellatro.news.data.message.BaseMessage;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.ArrayList;
import java.util.List;

public class MessageCache {
    public final List<BaseMessage> mainMessages = new ArrayList<BaseMessage>();
    public final List<BaseMessage> secondaryMessages = new ArrayList<BaseMessage>();
    public boolean loaded;

    public void clear() {
        mainMessages.clear();
        secondaryMessages.clear();
        loaded = false;
    }

    /**
     * Each subscription emits the list field itself once and never completes, so later addMessages
     * calls change the same list object that subscribers already hold.
     */
    public Observable<List<BaseMessage>> observe(final int type) {
        return Observable.create(new ObservableOnSubscribe<List<BaseMessage>>() {
            @Override
            public void subscribe(ObservableEmitter<List<BaseMessage>> e) {
                if (e.isDisposed()) {
                    return;
                }
                if (type == 1) {
                    e.onNext(mainMessages);
                } else {
                    e.onNext(secondaryMessages);
                }
            }
        });
    }

    /**
     * Returns the flag boxed; clear() resets it to false.
     */
    public Boolean isLoaded() {
        return loaded;
    }

    public void setLoaded(boolean loaded) {
        this.loaded = loaded;
    }

    public void addMessages(List<BaseMessage> messages, int type) {
        // Null or empty input leaves the current list unchanged, so this method cannot empty a
        // list; clear() does that.
        if (messages == null || messages.isEmpty()) {
            return;
        }
        if (type == 1) {
            mainMessages.clear();
            mainMessages.addAll(messages);
        } else {
            secondaryMessages.clear();
            secondaryMessages.addAll(messages);
        }
    }
}
