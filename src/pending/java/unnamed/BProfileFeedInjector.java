package unnamed;

import com.wellatro.news.profile.business.presentation.BProfileFeedFragment;
import com.wellatro.news.profile.business.presentation.BProfileFeedPresenter;

/**
 * Field-injection helpers. Each plainly assigns, with no null check, and overwrites any earlier
 * value.
 */
public final class BProfileFeedInjector implements MembersInjector<BProfileFeedFragment> {
    public static void injectNewsListView(BProfileFeedFragment instance, ScrollableListView newsListView) {
        instance.newsListView = newsListView;
    }

    public static void injectNewsAdapter(BProfileFeedFragment instance, NewsAdapter newsAdapter) {
        instance.newsAdapter = newsAdapter;
    }

    public static void injectPresenter(BProfileFeedFragment instance, BProfileFeedPresenter presenter) {
        instance.presenter = presenter;
    }
}
