/*
 * Dagger module that supplies RecyclerView rendering parts within the refresh scope: a linear
 * layout manager, and null for both the item decoration and the item animator.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.wellatro.thor.annotation.RefreshScope;

import dagger.Module;
import dagger.Provides;

/**
 * {@link RecyclerView} 渲染所需的组件
 *
 */
@Module
public class RecyclerViewModule2 {

    /**
     * 请参考 {@link LinearLayoutManager#setRecycleChildrenOnDetach(boolean)}
     */
    @RefreshScope
    @Provides
    public RecyclerView.LayoutManager provideLayoutManager(Context context) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        // Lets the layout manager recycle its child views when the RecyclerView detaches from the
        // window.
        layoutManager.setRecycleChildrenOnDetach(true);
        return layoutManager;
    }

    @Nullable
    @RefreshScope
    @Provides
    public static RecyclerView.ItemDecoration provideItemDecoration(Context context) {
        // Binds null; @Nullable on the provider is what lets Dagger accept this, and every
        // injection site for the decoration must be marked @Nullable too.
        return null;
    }

    @Nullable
    @RefreshScope
    @Provides
    public RecyclerView.ItemAnimator provideItemAnimator() {
        // Also binds null, so RecyclerView users must handle a missing animator in the same way.
        return null;
    }

}
