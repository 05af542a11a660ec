/*
 * Static setters that place an adapter, a news list view and a presenter into the matching fields
 * of a MiguFullProgramListFragment. Each one writes its single field directly with no checks, so a
 * null argument is stored as is. Nothing here forces an order between the three calls.
 */
package unnamed;

import com.wellatro.news.ui.newslist.newstructure.common.adapter.INewsAdapter;
import com.wellatro.news.ui.newslist.newstructure.common.list.INewsListV2;
import com.wellatro.news.ui.newslist.newstructure.migutv.fullprogram.presentation.MiguFullProgramListFragment;
import com.wellatro.news.ui.newslist.newstructure.migutv.fullprogram.presentation.MiguFullProgramPresenter;

public final class MiguFullProgramListFragmentInjector implements MembersInjector<MiguFullProgramListFragment> {
  public static void injectAdapter(MiguFullProgramListFragment instance, INewsAdapter adapter) {
    instance.adapter = adapter;
  }

  public static void injectNewsListView(MiguFullProgramListFragment instance,
      INewsListV2 newsListView) {
    instance.newsListView = newsListView;
  }

  public static void injectPresenter(MiguFullProgramListFragment instance,
      MiguFullProgramPresenter presenter) {
    instance.presenter = presenter;
  }
}
