/*
 * Members injector for NewsActivity that writes the related-content presenter straight into the
 * activity's field.
 */
package unnamed;

import com.wellatro.news.ui.newsmain.NewsActivity;
import com.wellatro.news.ui.newsmain.NewsRelatedContract;

public final class NewsActivityInjector implements MembersInjector<NewsActivity> {

    public static void injectRelatedPresenter(NewsActivity activity, NewsRelatedContract.Presenter relatedPresenter) {
        // The field is assigned directly, so it must be visible from this package.
        activity.mRelatedPresenter = relatedPresenter;
    }
}
