/*
 * Builds and commits one online log (builder code 17) for a card: a user-action report with action
 * 3 and a fixed widget name, plus one entity with the card's id and type, on page 1.
 */
package unnamed

import com.wellatro.news.ui.newslist.cardWidgets.viewholder.ActionHelperRelatedData

class CardLogHelper<Card: com.wellatro.news.data.card.Card> : NewsCardClickHandler<Card>() {

    fun reportCard(card: Card?) {
        // A null card still commits the log, with null id and type in the entity.
        OnlineLogBuilders.OnlineLogBuilder(17)
                .setUserActionReport(OnlineLogBuilders.UserActionReportBuilder()
                        .setAction(3)
                        .setWidgetName("全部").build())
                .addEntity(OnlineLogBuilders.OnlineEntityBuilder().setCardId(card?.id)
                        .setCtype(card?.cType).build())
                .setPage(1).commit()
    }


    override fun updateRelatedData(event: ActionHelperRelatedData?) {
        super.updateRelatedData(event)
    }

    companion object
}
