/*
 * Writes a NewsCollectionFragment's adapter, list view and presenter fields directly, one static
 * method per field. No method checks its argument or touches another field, so a field keeps its
 * old value until its own method is called.
 */
package unnamed;

import com.wellatro.news.ui.newslist.newstructure.common.list.INewsListV2;
import com.wellatro.news.ui.newsmain.newscollection.presentation.NewsCollectionAdapter;
import com.wellatro.news.ui.newsmain.newscollection.presentation.NewsCollectionFragment;
import com.wellatro.news.ui.newsmain.newscollection.presentation.NewsCollectionPresenter;

public final class NewsCollectionMembersInjector implements MembersInjector<NewsCollectionFragment> {
    public static void injectAdapter(NewsCollectionFragment newsCollectionFragment, NewsCollectionAdapter newsCollectionAdapter) {
        newsCollectionFragment.adapter = newsCollectionAdapter;
    }

    /**
     * The list view is passed in through its INewsListV2 interface.
     */
    public static void injectListView(NewsCollectionFragment newsCollectionFragment, INewsListV2 scrollableListView) {
        newsCollectionFragment.listView = scrollableListView;
    }

    public static void injectPresenter(NewsCollectionFragment newsCollectionFragment, NewsCollectionPresenter newsCollectionPresenter) {
        newsCollectionFragment.presenter = newsCollectionPresenter;
    }
}
