/*
 * Keeps a push-check card at the head of the shared local list in step with the system
 * notification and push settings. Each emission from the file cache is only checked for emptiness.
 * The list that changes is localList.
 */
package com.wellatro.news.ui.newslist.newstructure.common.data.newslistapiconsumer;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.push.YdPushUtil;
import com.wellatro.news.ui.newslist.data.PushHistoryCheckCard;
import com.wellatro.news.util.PushHelper;
import com.wellatro.thor.domain.exception.ReadFileCacheFailException;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.functions.Consumer;

import java.util.List;

public class OnLoadPushCheckCardComplete<GenericCard extends Card>
        implements ObservableTransformer<List<GenericCard>, List<GenericCard>> {
    public final List<GenericCard> localList;
    /**
     * Holds the last check card this transformer built.
     */
    public PushHistoryCheckCard pushHistoryCheckCard;
    public final String PUSH_CHECK = "push_check";


    public OnLoadPushCheckCardComplete(List<GenericCard> localList) {
        this.localList = localList;
    }

    @Override
    public ObservableSource<List<GenericCard>> apply(Observable<List<GenericCard>> upstream) {
        return upstream.doOnNext(new Consumer<List<GenericCard>>() {
            @Override
            public void accept(List<GenericCard> cardsFromFile) throws Exception {
                if (cardsFromFile.isEmpty()) {
                    throw new ReadFileCacheFailException();
                }
                // A check card is inserted at index 0 when system notifications are off, or when
                // push is off, unless the head is already a check card. These branches read
                // localList.get(0), so they expect at least one item. Example: notifications off
                // and [A,B] gives [check,A,B], and a second run leaves it unchanged.
                if(!YdPushUtil.isNotificationsEnabled()&&localList!=null&&!(localList.get(0) instanceof PushHistoryCheckCard)){
                    PushHistoryCheckCard.Builder pushHistoryCheckCardBuilder = new PushHistoryCheckCard.Builder()
                            .setCardType(PUSH_CHECK);
                    pushHistoryCheckCard=pushHistoryCheckCardBuilder.build();
                   localList.add(0,(GenericCard)pushHistoryCheckCard);
                    // Returning here skips the removal branch.
                    return;
                }else if(!PushHelper.getInstance().isPushEnabled()&&localList!=null&&!(localList.get(0) instanceof PushHistoryCheckCard)) {
                    PushHistoryCheckCard.Builder pushHistoryCheckCardBuilder = new PushHistoryCheckCard.Builder()
                            .setCardType(PUSH_CHECK);
                    pushHistoryCheckCard=pushHistoryCheckCardBuilder.build();
                    localList.add(0,(GenericCard)pushHistoryCheckCard);
                    return;
                }else if (localList.get(0) instanceof PushHistoryCheckCard && PushHelper.getInstance().isPushEnabled() && YdPushUtil.isNotificationsEnabled()) {
                localList.remove(0);
            }
            }
        });
    }
}
