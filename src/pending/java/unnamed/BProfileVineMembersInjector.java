package unnamed;

import com.wellatro.news.profile.business.presentation.BProfileVineFragment;
import com.wellatro.news.ui.newslist.newstructure.vertical.presentation.VerticalPresenter;

/**
 * Writes straight into the fragment's fields, so those fields must stay accessible from this
 * package.
 */
public final class BProfileVineMembersInjector implements MembersInjector<BProfileVineFragment> {
    /**
     * Plain assignment with no null check; a null argument is stored as is.
     */
    public static void injectNewsListView(BProfileVineFragment bProfileVineFragment, ScrollableListView scrollableListView) {
        bProfileVineFragment.newsListView = scrollableListView;
    }

    public static void injectNewsListViewAdapter(BProfileVineFragment bProfileVineFragment, NewsAdapter newsAdapter) {
        bProfileVineFragment.newsListViewAdapter = newsAdapter;
    }

    public static void injectPresenter(BProfileVineFragment bProfileVineFragment, VerticalPresenter verticalPresenter) {
        bProfileVineFragment.presenter = verticalPresenter;
    }
}
