/*
 * Static setters that write a news list view, news adapter and presenter straight into a
 * BProfileFeedFragment's fields, one field per method. They do no checks and can be called in any
 * order.
 */
package unnamed;

import com.wellatro.news.profile.business.presentation.BProfileFeedFragment;
import com.wellatro.news.profile.business.presentation.BProfileFeedPresenter;
import com.wellatro.news.ui.newslist.newstructure.common.adapter.INewsAdapter;
import com.wellatro.news.ui.newslist.newstructure.common.list.INewsListV2;

public final class BProfileFeedInjector implements MembersInjector<BProfileFeedFragment> {
    public static void injectNewsListView(BProfileFeedFragment instance, INewsListV2 newsListView) {
        // Plain field assignment, so a null argument is stored as given.
        instance.newsListView = newsListView;
    }

    public static void injectNewsAdapter(BProfileFeedFragment instance, INewsAdapter newsAdapter) {
        instance.newsAdapter = newsAdapter;
    }

    public static void injectPresenter(BProfileFeedFragment instance, BProfileFeedPresenter presenter) {
        instance.presenter = presenter;
    }
}
