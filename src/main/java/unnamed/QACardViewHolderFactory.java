/*
 * Tells the card list framework, under the CoreCard category, that QACardItem models are shown by
 * QAListViewHolder.
 */
package unnamed;

import com.wellatro.news.ui.newslist.cardWidgets.viewholder.AbstractCardViewHolderFactory;
import com.wellatro.news.ui.newslist.cardWidgets.QAListViewHolder;
import com.wellatro.news.ui.newslist.data.QACardItem;
import com.wellatro.yd_annotations.Verified;
import com.wellatro.yd_annotations.viewholder.ViewHolderFactory;

@Verified
@ViewHolderFactory(category = "CoreCard")
public class QACardViewHolderFactory extends AbstractCardViewHolderFactory<QACardItem> {
    @Override
    public Class<?>[] getViewHolderClassList() {
        return new Class<?>[]{QAListViewHolder.class};
    }

    @Override
    public Class<?> getItemClass() {
        return QACardItem.class;
    }

    /**
     * The view model is ignored: every QACardItem gets QAListViewHolder, the one class that
     * getViewHolderClassList declares.
     */
    @Override
    public Class<?> getViewHolderClass(QACardItem viewModel) {
        return QAListViewHolder.class;
    }
}
