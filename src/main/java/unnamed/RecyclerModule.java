/*
 * Dagger module supplying the list layout manager, item animator and item decoration. Each is
 * scoped to RefreshScope, so all injections within that scope share one instance.
 */
package unnamed;

import com.wellatro.news.ui.newslist.cardWidgets.viewholder.CardItemAnimator;
import android.content.Context;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.wellatro.news.ui.newslist.newstructure.common.list.CrashCatcherLinearLayoutManager;
import com.wellatro.thor.annotation.RefreshScope;

import dagger.Provides;

@dagger.Module
public abstract class RecyclerModule {

    @Provides
    @RefreshScope
    public static RecyclerView.LayoutManager provideLayoutManager(Context context) {
        LinearLayoutManager linearLayoutManager = new CrashCatcherLinearLayoutManager(context);
        // When the RecyclerView is detached from its window, LinearLayoutManager recycles its
        // child views into the pool.
        linearLayoutManager.setRecycleChildrenOnDetach(true);
        return linearLayoutManager;
    }


    @Provides
    @RefreshScope
    @Nullable
    public static RecyclerView.ItemAnimator provideItemAnimator() {
        SimpleItemAnimator itemAnimator = new CardItemAnimator();
        // Item change notifications rebind in place instead of cross-fading old and new views.
        itemAnimator.setSupportsChangeAnimations(false);
        return itemAnimator;
    }

    @Provides
    @RefreshScope
    @Nullable
    public static RecyclerView.ItemDecoration provideItemDecoration(Context context) {
        // No decoration is supplied. The binding is marked Nullable so Dagger accepts null here
        // and at Nullable injection sites.
        return null;
    }
}
