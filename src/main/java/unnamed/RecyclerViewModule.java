/*
 * Dagger module whose bindings live in RefreshScope. It supplies a vertical, non-reversed
 * CrashCatcherLinearLayoutManager built from the injected Context, and null for both the item
 * animator and the item decoration.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.wellatro.news.ui.newslist.newstructure.common.list.CrashCatcherLinearLayoutManager;
import com.wellatro.thor.annotation.RefreshScope;

import dagger.Provides;

@dagger.Module
public class RecyclerViewModule {
    @Provides
    @RefreshScope
    public RecyclerView.LayoutManager createLayoutManager(Context context) {
        return new CrashCatcherLinearLayoutManager(context, RecyclerView.VERTICAL, false);
    }

    @Provides
    @RefreshScope
    @Nullable
    public RecyclerView.ItemAnimator createItemAnimator() {
        // The @Nullable annotation is what lets Dagger inject this null value, which leaves the
        // RecyclerView without an animator.
        return null;
    }

    @Provides
    @RefreshScope
    @Nullable
    public RecyclerView.ItemDecoration createItemDecoration() {
        return null;
    }
}
