/*
 * Extends the card refresh response, keeping its card list and has-more flag, and adds the talk
 * info delivered with the same page of cards.
 */
package unnamed;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newslist.data.TalkInfo;

import java.util.List;
import com.wellatro.thor.domain.bean.RefreshResponse;

public class TalkCardListResult extends RefreshResponse<Card> {

    public final TalkInfo talkInfo;

    public TalkCardListResult(List<Card> list, boolean hasMore, TalkInfo talkInfo) {
        super(list, hasMore);
        this.talkInfo = talkInfo;
    }

    public TalkInfo getTalkInfo() {
        return talkInfo;
    }

}
