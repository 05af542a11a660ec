/*
 * Stores a card and its surrounding context for a news card view, filled in by bind. Subclasses
 * that override bind must call super first so these fields are set before they are used.
 */
package unnamed;

import com.wellatro.news.ui.newslist.cardWidgets.viewholder.ActionHelperRelatedData;

import android.content.Context;

import androidx.annotation.CallSuper;
import androidx.lifecycle.LifecycleOwner;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newslist.cardWidgets.util.ViewHolderTextViewUtil;
import com.wellatro.news.ui.newslist.newstructure.common.adapter.RefreshData;

public abstract class BaseNewsCard {

    public Card card;
    public LifecycleOwner lifecycleOwner;
    public ActionHelperRelatedData cardParams;
    public Context context;
    public RefreshData refreshData;

    public String getLabel(int label) {
        return ViewHolderTextViewUtil.formatCount(label);
    }

    @CallSuper
    public void bind(Card card, ActionHelperRelatedData cardParams) {
        this.card = card;
        this.cardParams = cardParams;
        // cardParams must be non-null, since its fields are read directly here.
        this.refreshData = cardParams.refreshData;
        // Only these two adapter types supply a lifecycle owner; with any other adapter,
        // lifecycleOwner keeps its previous value, which is null on the first bind.
        if (cardParams.adapter instanceof NewsAdapter) {
            this.lifecycleOwner = ((NewsAdapter)cardParams.adapter).getPresenter().getLifecycleOwner();
        } else if (cardParams.adapter instanceof ProfileFeedAdapter) {
            this.lifecycleOwner = ((ProfileFeedAdapter)cardParams.adapter).getPresenter().getLifecycleOwner();
        }
        this.context = cardParams.context;
    }

}
