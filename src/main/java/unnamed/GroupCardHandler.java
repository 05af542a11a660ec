/*
 * Card action helper that opens a card's group by its id, or shows a failure prompt when the
 * helper's context is not an Activity.
 */
package unnamed;

import com.jalrelia.wellatro.R;

import android.app.Activity;
import android.content.Context;

import com.wellatro.news.ui.newslist.newstructure.card.helper.BaseCardViewActionHelper;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.navibar.NavibarHomeActivity;
import com.wellatro.news.util.CustomizedToastUtil;

public class GroupCardHandler<GenericCard extends Card> extends BaseCardViewActionHelper<GenericCard> {

    public static GroupCardHandler newInstance() {
        return new GroupCardHandler<>();
    }

    public void launchGroup(Card card) {
        if (card == null) {
            return;
        }
        // Launching needs an Activity, so any other context falls back to the launch_group_failed
        // prompt.
        if (context instanceof Activity) {
            NavibarHomeActivity.launchToGroup((Activity) context, card.id, null, false);
        } else {
            CustomizedToastUtil.showPrompt(context.getString(R.string.launch_group_failed), true);
        }
    }
}
