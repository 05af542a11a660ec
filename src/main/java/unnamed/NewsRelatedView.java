package unnamed;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newsmain.NewsRelatedContract;

import java.util.List;

/**
 * MVP view bound to NewsRelatedContract.Presenter. It receives script text and related cards.
 */
public interface NewsRelatedView extends MvpView<NewsRelatedContract.Presenter> {
    void loadJs(String newsRelatedJs);

    void updateRelated(List<CommentViewItem<Card>> relatedDocuments);
}
