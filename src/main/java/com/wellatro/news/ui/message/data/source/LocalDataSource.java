/*
 * Holds the message lists now on screen in memory: one list for type 1 and one shared by every
 * other type, plus the last has-more flag. MessageRepository zips getCurrentMsgId with a remote
 * fetch and stores the merged flag through saveHasMore. The lists change only through saveMsgList
 * and clear.
 */
package com.wellatro.news.ui.message.data.source;

import com.wellatro.news.data.message.BaseMessage;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.ArrayList;
import java.util.List;

public class LocalDataSource {
    public final List<BaseMessage> mCurInteractiveMsgList = new ArrayList<>();
    public final List<BaseMessage> mCurNotificationMsgList = new ArrayList<>();
    public boolean mHasMore = false;


    /**
     * Emits the live list itself, not a copy, and never completes: type 1 gets the interactive
     * list and any other type the notification list.
     */
    public Observable<List<BaseMessage>> getCurrentMsgId(final int type) {
        return Observable.create(new ObservableOnSubscribe<List<BaseMessage>>() {
            @Override
            public void subscribe(@io.reactivex.annotations.NonNull ObservableEmitter<List<BaseMessage>> e) throws Exception {
                if (!e.isDisposed()) {
                    if (type == 1) {
                        e.onNext(mCurInteractiveMsgList);
                    } else {
                        e.onNext(mCurNotificationMsgList);
                    }
                }
            }
        });
    }

    public void saveMsgList(List<BaseMessage> msgList, int type) {
        // Null or empty input leaves the stored list as it is, so an empty result never wipes
        // messages already shown.
        if (msgList != null && !msgList.isEmpty()) {
            if (type == 1) {
                mCurInteractiveMsgList.clear();
                mCurInteractiveMsgList.addAll(msgList);
            } else {
                mCurNotificationMsgList.clear();
                mCurNotificationMsgList.addAll(msgList);
            }
        }
    }

    public void saveHasMore(boolean mbHasMore) {
        mHasMore = mbHasMore;
    }

    public Boolean hasMore() {
        return mHasMore;
    }

    /**
     * Resets both lists and the flag, which is what MessageRepository.clear relies on.
     */
    public void clear() {
        mCurInteractiveMsgList.clear();
        mCurNotificationMsgList.clear();
        mHasMore = false;
    }

}
