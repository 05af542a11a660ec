/*
 * Static helpers that write a presenter, a refresh list and a refresh adapter into the matching
 * fields of a CProfileFeedFragment. Each one assigns a single field with no checks, so the caller
 * decides the order and whether null is allowed.
 */
package unnamed;

import com.wellatro.news.profile.client.CProfileFeedFragment;
import com.wellatro.news.profile.client.ICProfileFeedPresenter;
import com.wellatro.thor.presentation.IRefreshAdapter;
import com.wellatro.thor.presentation.IRefreshList;

public final class CProfileFeedMembersInjector implements MembersInjector<CProfileFeedFragment> {
  public static void injectPresenter(CProfileFeedFragment instance,
      ICProfileFeedPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectNewsRecyclerView(CProfileFeedFragment instance,
      IRefreshList newsRecyclerViewV2) {
    // The parameter and method names differ from the field, but the value always lands in
    // newsRecyclerViewV2.
    instance.newsRecyclerViewV2 = newsRecyclerViewV2;
  }

  public static void injectAdapter(CProfileFeedFragment instance, IRefreshAdapter adapter) {
    instance.adapter = adapter;
  }
}
