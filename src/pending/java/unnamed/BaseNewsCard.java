package unnamed;

import android.content.Context;

import androidx.annotation.CallSuper;
import androidx.lifecycle.LifecycleOwner;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newslist.cardWidgets.util.ViewHolderTextViewUtil;
import com.wellatro.news.ui.newslist.newstructure.common.adapter.RefreshData;

public abstract class BaseNewsCard {

    public Card card;
    public LifecycleOwner lifecycleOwner;
    public AdvertisementDelegate cardParams;
    public Context context;
    public RefreshData refreshData;

    public String getLabel(int label) {
        return ViewHolderTextViewUtil.formatCount(label);
    }

    @CallSuper
    public void bind(Card card, AdvertisementDelegate cardParams) {
        this.card = card;
        this.cardParams = cardParams;
        this.refreshData = cardParams.refreshData;
        if (cardParams.refreshAdapter instanceof NewsAdapter) {
            this.lifecycleOwner = ((NewsAdapter)cardParams.refreshAdapter).getPresenter().getLifecycleOwner();
        } else if (cardParams.refreshAdapter instanceof ProfileFeedAdapter) {
            this.lifecycleOwner = ((ProfileFeedAdapter)cardParams.refreshAdapter).getPresenter().getLifecycleOwner();
        }
        this.context = cardParams.context;
    }

}
