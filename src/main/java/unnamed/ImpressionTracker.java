/*
 * Keeps the impression ids of content cards from the top of a list down to the furthest position
 * reached. updateMaxIndex records that position, and track scans from it back to index 0. When the
 * ids or the leading card id differ from the last call, track stores them and resets the recorded
 * maximum.
 */
package unnamed;

import com.wellatro.news.data.card.ContentCard;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.annotation.UI;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

@RefreshScope
public class ImpressionTracker extends BaseUseCase {
    public final Set<String> impIds = new HashSet<>();
    public boolean enabled = true;
    public String lastCardId;
    public int maxIndex = -1;

    @Inject
    public ImpressionTracker(@UI Scheduler scheduler) {
        super(scheduler, scheduler);
    }

    public void updateMaxIndex(int curIndex) {
        if (maxIndex < curIndex) {
            maxIndex = curIndex;
        }
    }

    public void track(int curIndex, int itemCount, List<Object> cardList) {
        if (!enabled) {
            return;
        }
        // A recorded maximum overrides the passed index, e.g. maxIndex 12 with curIndex 5 scans
        // from 12; it is then lowered to itemCount - 1 if needed.
        if (maxIndex >= 0) {
            curIndex = maxIndex;
        }

        // move the start index below itemCount
        for (; curIndex >= itemCount; curIndex--) {
        }

        String curCardId = null;
        Set<String> curImpIds = new HashSet<>();
        for (int i = curIndex; i >= 0; i--) {
            Object obj = cardList.get(i);

            if (!(obj instanceof ContentCard)) {
                continue;
            }
            ContentCard card = (ContentCard) obj;
            // Because the scan runs downward, the first card found, and so lastCardId, is the
            // content card at the highest index in range.
            if (curCardId == null) {
                curCardId = card.id;
            }

            curImpIds.add(card.impId);
        }

        // no content card in range
        if (curCardId == null) {
            return;
        }

        // no change either in impression ids nor in first card id
        if (impIds.equals(curImpIds) && CharSequenceUtils.contentEquals(lastCardId, curCardId)) {
            return;
        }

        impIds.clear();
        impIds.addAll(curImpIds);
        lastCardId = curCardId;
        // Resetting to -1 makes the next track call start from its own curIndex until
        // updateMaxIndex raises it again.
        maxIndex = -1;
    }

    public void enable() {
        enabled = true;
    }

    @Override
    public Observable buildUserCaseObservable(Object o) {
        return null;
    }
}
