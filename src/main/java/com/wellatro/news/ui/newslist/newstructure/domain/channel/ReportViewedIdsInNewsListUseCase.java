/*
 * Keeps track of which content cards have been seen in a news list. onListScroll records the
 * furthest last-visible position reached. report walks from that position, or from the one it is
 * given, back to index 0. Along the way it collects the impression ids of ContentCard items and
 * the id of the card nearest the start. When either of these differs from the stored values, they
 * replace them and the recorded position is reset.
 */
package com.wellatro.news.ui.newslist.newstructure.domain.channel;

import com.wellatro.cleanmvp.UseCase;
import com.wellatro.news.data.card.ContentCard;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.annotation.UI;
import com.wellatro.thor.util.TextUtils;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

@RefreshScope
public class ReportViewedIdsInNewsListUseCase extends UseCase {
    /**
     * -1 means no scroll position has been recorded, and report then starts from the position
     * passed to it.
     */
    public int mLastReachedPosition = -1;
    public final Set<String> preViewIdSet = new HashSet<>();
    public String preLastDocId;
    public boolean mAllowReport = true;

    @Inject
    public ReportViewedIdsInNewsListUseCase(@UI Scheduler uiScheduler) {
        super(uiScheduler, uiScheduler);
    }

    public void report(int lastVisiblePosition, int count, List<Object> products) {
        if (!mAllowReport) {
            return;
        }
        // Chooses the start index: the recorded furthest position if there is one, otherwise the
        // argument.
        while (true) {
            if (mLastReachedPosition < 0) {
                break;
            }
            lastVisiblePosition = mLastReachedPosition;
            break;
        }
        // Clamp the start position to the last valid index
        while (lastVisiblePosition >= count) {
            lastVisiblePosition--;
        }
        String lastDocId = null;
        Set<String> viewIdSet = new HashSet<>();
        // Example: with count 10 and a start of 12, the start is clamped to 9. Walking from 9 down
        // to 0, the first ContentCard met gives lastDocId, and every ContentCard adds its impId.
        // With count 0 the start falls to -1 and nothing is read.
        while (lastVisiblePosition >= 0) {
            Object product = products.get(lastVisiblePosition);
            if (product instanceof ContentCard) {
                ContentCard contentCard = (ContentCard) product;
                if (lastDocId == null) {
                    lastDocId = contentCard.id;
                }
                viewIdSet.add(contentCard.impId);
            }
            lastVisiblePosition--;
        }
        // If there is no ContentCard at or below the start, the stored ids and the position are
        // left unchanged.
        if (lastDocId == null) {
            return;
        }
        if (!preViewIdSet.equals(viewIdSet) || !TextUtils.equals(preLastDocId, lastDocId)) {
            preViewIdSet.clear();
            preViewIdSet.addAll(viewIdSet);
            preLastDocId = lastDocId;
            // Once the change is stored, the next report starts from the caller's position until
            // scrolling records a new furthest one.
            mLastReachedPosition = -1;
        }
    }

    public void setAllowReport() {
        mAllowReport = true;
    }

    public void onListScroll(int lastVisiblePosition) {
        if (mLastReachedPosition < lastVisiblePosition) {
            mLastReachedPosition = lastVisiblePosition;
        }
    }

    @Override
    public Observable buildUserCaseObservable(Object params) {
        return null;
    }
}
