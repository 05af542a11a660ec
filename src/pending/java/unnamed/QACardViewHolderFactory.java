package unnamed;

import com.wellatro.news.ui.newslist.cardWidgets.QAListViewHolder;
import com.wellatro.news.ui.newslist.data.QACardItem;
import com.wellatro.yd_annotations.Verified;
import com.wellatro.yd_annotations.viewholder.ViewHolderFactory;

@Verified
@ViewHolderFactory(category = "CoreCard")
public class QACardViewHolderFactory extends ViewHolderFactory2<QACardItem> {
    @Override
    public Class<?>[] getViewTypes() {
        return new Class<?>[]{QAListViewHolder.class};
    }

    @Override
    public Class<?> getDefaultViewType() {
        return QACardItem.class;
    }

    @Override
    public Class<?> getViewHolderClass(QACardItem viewModel) {
        return QAListViewHolder.class;
    }
}
