/*
 * Builds and commits online interaction logs of type 7 for an article. logSimpleEvent sends only
 * the article id, impression id and double title, with an action source derived from the source
 * tag. logCardEvent adds algorithm metadata and card fields, plus extra origin fields when the
 * card is a QuickNewsCard.
 */
package unnamed;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newslist.data.QuickNewsCard;
import com.wellatro.news.ui.newslist.data.QuickNewsTagBeanManager;

import wellatro.data.rawlog.online.nano.OnlineAlgoMeta;
import wellatro.data.rawlog.online.nano.OnlineEntity;

public final class CardReportUtils {

    /**
     * Only the exact tag "posterSave" maps to 17; every other value, null included, gives 0.
     */
    public static int actionCodeFor(String sourceTag) {
        if ("posterSave".equals(sourceTag)) {
            return 17;
        }
        return 0;
    }

    public static void logSimpleEvent(ChannelArticleInfo articleInfo, String impId, int pos,
        String sourceTag, String destination) {
        // A null article returns before anything is built or committed.
        if (articleInfo == null) {
            return;
        }
        // simple interaction log data
        OnlineEntity entity = new OnlineLogBuilders.OnlineEntityBuilder()
            .setId(1, articleInfo.getId())
            .setImpid(impId)
            .setDoubleTitle(articleInfo.getDoubleTitle())
            .build();

        new OnlineLogBuilders.OnlineLogBuilder(7)
            .addEntity(entity)
            .setActionSrc(CardReportUtils.actionCodeFor(sourceTag))
            .setDestination(destination)
            .commit();
    }

    public static void logCardEvent(ChannelArticleInfo articleInfo, String impId, int pos,
        String sourceTag, String destination, Card rawCard) {
        if (articleInfo == null) {
            return;
        }
        String groupFromId = "";
        String fromId = "";
        String subFrom = "";
        int page = 0;
        int actionSrc = 0;
        // Only a QuickNewsCard sets action source 4, page 1, a fixed fromId and the manager's
        // current fromId as subFrom; other cards keep empty strings and zeros.
        if (rawCard instanceof QuickNewsCard) {
            actionSrc = 4;
            fromId = "t2433472";
            subFrom = QuickNewsTagBeanManager.getInstance().getCurrentFromId();
            page = 1;
        }
        // The group origin always comes from the shared CommonModule channelId, whatever the card
        // type.
        groupFromId = CommonModule.getInstance().channelId;
        // rawCard must be non-null: its transInfo and other fields are read without a check here
        // and below.
        OnlineAlgoMeta onlineAlgoMeta = new OnlineLogBuilders.AlgoMetaBuilder()
            .addTransInfo("trans_info", rawCard.transInfo)
            .build();

        OnlineEntity entity = new OnlineLogBuilders.OnlineEntityBuilder()
            .setId(1, articleInfo.getId())
            .setImpid(impId)
            .setAlgoMeta(onlineAlgoMeta)
            .setDoubleTitle(articleInfo.getDoubleTitle())
            .setCtype(rawCard.cType)
            .setPageId(rawCard.pageId)
            .setDtype(String.valueOf(rawCard.displayType))
            .build();

        new OnlineLogBuilders.OnlineLogBuilder(7)
            .setActionSrc(actionSrc)
            .setPage(page)
            .setFromId(fromId)
            .setSubFromId(subFrom)
            .setGroupFromId(groupFromId)
            .addEntity(entity)
            .setDestination(destination)
            .commit();
    }
}
