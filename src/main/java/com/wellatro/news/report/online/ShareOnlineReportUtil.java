/*
 * Submits share events as online reports of type 7. The short overload sends the item id,
 * impression id and double title, with an action source derived from the share channel type. The
 * card-aware overload adds card metadata such as trans info, ctype, page id and display type. For
 * quick-news cards it also adds a fixed from id, the current tag from id and page 1. Both
 * overloads return without reporting when model is null.
 */
package com.wellatro.news.report.online;

import com.wellatro.news.CommonBusinessModule;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newslist.data.QuickNewsCard;
import com.wellatro.news.ui.newslist.data.QuickNewsTagBeanManager;
import com.wellatro.news.ui.share2.business.IShareReport;
import com.wellatro.report.OnlineReport;

import wellatro.data.rawlog.online.nano.OnlineAlgoMeta;
import wellatro.data.rawlog.online.nano.OnlineEntity;

public final class ShareOnlineReportUtil {

    /**
     * The action source comes from channelType through getActionSrc, and the destination is the
     * share target name.
     */
    public static void reportShareDoc(IShareReport model, String impId, int from, String channelType, String shareChannel) {
        if (model == null) {
            return;
        }
        OnlineReport.OnlineEntityBuilder entityBuilder = new OnlineReport.OnlineEntityBuilder()
                .id(1, model.getId())
                .impid(impId)
                .doubleTitle(model.getDoubleTitle());

        new OnlineReport.Builder(7)
                .onlineEntity(entityBuilder.build())
                .actionSrc(getActionSrc(channelType))
                .destination(shareChannel)
                .submit();
    }

    /**
     * card must be non-null, because card.transInfo and the other card fields are read
     * unconditionally. Here the action source depends only on the card type: 4 for a
     * QuickNewsCard, otherwise 0.
     */
    public static void reportShareDoc(IShareReport model, String impId, int from, String channelType, String shareChannel, Card card) {
        if (model == null) {
            return;
        }
        String mActionFrom = "";
        String mSubActionFrom = "";
        int mActionSrc = 0;
        int mSubPage = 0;
        // For a quick-news card, the sub from id is whatever tag the QuickNewsTagBeanManager
        // singleton reports as current at the moment of sharing.
        if (card instanceof QuickNewsCard) {
            mActionSrc = 4;
            mActionFrom = "t2433472";
            mSubActionFrom = QuickNewsTagBeanManager.getInstance().getCurrentFromId();
            mSubPage = 1;
        }
        OnlineAlgoMeta algoMeta = new OnlineReport.OnlineAlgoMetaBuilder().transInfo("trans_info", card.transInfo).build();
        OnlineEntity onlineEntity = new OnlineReport.OnlineEntityBuilder()
                .id(1, model.getId())
                .impid(impId)
                .algoMeta(algoMeta)
                .doubleTitle(model.getDoubleTitle())
                .ctype(card.cType)
                .pageId(card.pageId)
                .dtype(String.valueOf(card.displayType))
                .build();
        // The group from id is read from the shared CommonBusinessModule instance when the report
        // is submitted, not when the card was shown.
        new OnlineReport.Builder(7)
                .actionSrc(mActionSrc)
                .page(mSubPage)
                .fromId(mActionFrom)
                .subFromId(mSubActionFrom)
                .groupFromId(CommonBusinessModule.getInstance().currentGroupFromId)
                .onlineEntity(onlineEntity)
                .destination(shareChannel)
                .submit();
    }

    /**
     * Calling equals on the literal keeps a null channelType safe. "posterSave" gives 17, and any
     * other value, null included, gives 0.
     */
    public static int getActionSrc(String channelType) {
        if ("posterSave".equals(channelType)) {
            return 17;
        }
        return 0;
    }
}
