/*
 * Reporter for JikeCard that passes show, expose, click and other events to CardReportHelper. For
 * show, expose and click it also sends one UserActionReporter event chosen by card kind. The UGC
 * check runs first, so a card matching both kinds gets only the UGC event, and a card matching
 * neither gets no extra event. Each extra event carries the constructor's scene and source type
 * plus the card's type, impression, page and document ids and its display scope.
 */
package unnamed;

import com.wellatro.news.data.GlobalDataCache;
import android.content.Context;
import android.text.TextUtils;

import com.wellatro.news.data.Channel;
import com.wellatro.news.ui.newslist.data.JikeCard;
import com.wellatro.news.ui.newslist.data.UgcInfo;
import com.wellatro.news.report.card.CardReporter;

public class JikeCardReporter implements CardReporter<JikeCard> {
    public Context context;
    /**
     * sourceType and scene are fixed for each reporter and are stamped on every extra event.
     */
    public int sourceType;
    public CardReportHelper reportHelper;
    public int scene;

    public JikeCardReporter(Context context, int sourceType, int scene) {
        this.context = context;
        this.sourceType = sourceType;
        this.scene = scene;
        this.reportHelper = new CardReportHelper(context);
    }

    @Override
    public void reportShow(JikeCard card, ReportContext reportContext) {
        if (card == null) {
            return;
        }
        reportHelper.reportShow(card, reportContext);
        // Show sends 917 for UGC cards and 301 for we-media cards.
        if (reportHelper.isUgcCard(card)) {
            reportUgc(917, card);
        } else if (reportHelper.isWeMediaCard(card)) {
            reportWeMedia(301, card);
        }
    }

    @Override
    public void reportExpose(JikeCard card, ReportContext reportContext) {
        reportHelper.reportExpose(card, reportContext);
        // Expose sends 923 for UGC cards and 304 for we-media cards.
        if (reportHelper.isUgcCard(card)) {
            reportUgc(923, card);
        } else if (reportHelper.isWeMediaCard(card)) {
            reportWeMedia(304, card);
        }
    }

    public boolean isPublisher(String bizOp) {
        return reportHelper.isPublisher(bizOp);
    }

    public boolean isUgcCard(JikeCard card) {
        return reportHelper.isUgcCard(card);
    }

    public boolean isWeMediaCard(JikeCard card) {
        return reportHelper.isWeMediaCard(card);
    }

    @Override
    public void reportClick(JikeCard card, ReportContext reportContext) {
        if (card == null) {
            return;
        }
        reportHelper.reportClick(card, reportContext);
        if (isUgcCard(card)) {
            int action = 913;
            // Action 910 is used when the UGC author's utk equals the active account's utk, and
            // 913 otherwise; we-media clicks send 300.
            if (TextUtils.equals(card.getUgcInfo().utk, GlobalDataCache.getInstance().getActiveAccount().utk)) {
                action = 910;
            }
            reportUgc(action, card);
        } else if (isWeMediaCard(card)) {
            reportWeMedia(300, card);
        }
    }

    public final void reportUgc(int action, JikeCard card) {
        // The card kind is checked again here, so a call with a non-UGC card sends nothing.
        if (isUgcCard(card)) {
            UgcInfo ugcInfo = card.getUgcInfo();
            new UserActionReporter.Builder(action)
                    .scene(scene)
                    .sourceType(sourceType)
                    .cardType(card.cType)
                    .impId(card.impId)
                    .pageId(card.pageId)
                    .docId(card.id)
                    .addParam("display_scope", card.displayScope)
                    .addParam("utk", ugcInfo.utk)
                    .addParam("nickname", ugcInfo.nikeName)
                    .send();
        }
    }


    public final void reportWeMedia(int action, JikeCard card) {
        if (isWeMediaCard(card)) {
            // When there is no channel, empty strings are sent for its name, fromId and id.
            Channel channel = card.getWeMediaChannel();
            new UserActionReporter.Builder(action)
                    .scene(scene)
                    .sourceType(sourceType)
                    .cardType(card.cType)
                    .impId(card.impId)
                    .pageId(card.pageId)
                    .docId(card.id)
                    .addParam("display_scope", card.displayScope)
                    .wemediaName(channel == null ? "" : channel.name)
                    .wemediaFromId(channel == null ? "" : channel.fromId)
                    .wemediaId(channel == null ? "" : channel.id)
                    .send();
        }
    }

    @Override
    public void reportOther(JikeCard card, ReportContext reportContext) {
        // Other events go only to the helper, with no extra action event.
        reportHelper.reportOther(card, reportContext);
    }
}
