/*
 * List row holder for a related-news fake card. Each bind whose holder data is a
 * RelatedNewsReturnToHomeFakeCard stores that card and the row's Card, then sends one exposure
 * event built from both.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newslist.newstructure.xima.bean.XimaAudioCard;
import com.wellatro.news.ui.newsmain.data.RelatedNewsReturnToHomeFakeCard;

public class RelatedFakeCardViewHolder extends RecyclerView.ViewHolder{

    public Card card;
    public RelatedNewsReturnToHomeFakeCard fakeCard;

    protected RelatedFakeCardViewHolder(View itemView) {
        super(itemView);
    }

    public void bindCard(CardHolder<?> holder, Card card) {
        if (card == null || holder == null) {
            return;
        }
        Object data = holder.data;
        // Other data reports nothing and keeps whatever cards an earlier bind stored.
        if (data instanceof RelatedNewsReturnToHomeFakeCard) {
            fakeCard = (RelatedNewsReturnToHomeFakeCard) data;
            this.card = card;
            reportFakeCardExposure();
        }
    }

    public final void reportFakeCardExposure() {
        // Nothing is sent without a presetId; a null card is reported with empty document id, card
        // type string and page id.
        if (fakeCard == null || TextUtils.isEmpty(fakeCard.presetId)) {
            return;
        }

        UserActionReporter.Builder build = new UserActionReporter.Builder(2501)
                .setPage(142)
                .setDocId(card == null? "" : card.id)
                .setCtype(card == null? "" : card.cType)
                .setPageId(card != null ? card.pageId : "")
                .addExtra("preset_id", fakeCard.presetId);
        // A Xima audio card is reported with card type 302 and its track id; any other card uses
        // card type 34.
        if (card instanceof XimaAudioCard) {
            XimaAudioCard trackCard = (XimaAudioCard) this.card;
            build.setCardType(302)
                    .addExtraParam("track_id", trackCard.mTrackId);
        } else {
            build.setCardType(34);
        }
        build.send();
    }
}
