/*
 * Supplies refresh-scoped RecyclerView parts to Dagger: no item animator, a spacing decoration and
 * a horizontal linear layout manager built from the injected context.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.wellatro.news.ui.newslist.newstructure.common.list.CrashCatcherLinearLayoutManager;
import com.wellatro.thor.annotation.RefreshScope;

import dagger.Provides;
import com.wellatro.news.util.DensityUtil;

@dagger.Module
public class RefreshViewModule {
    @RefreshScope
    @Provides
    @Nullable
    public RecyclerView.ItemAnimator provideItemAnimator() {
        // Returning null leaves the list without change animations, and the @Nullable mark lets
        // Dagger inject that null.
        return null;
    }

    @RefreshScope
    @Provides
    @Nullable
    public RecyclerView.ItemDecoration provideItemDecoration() {
        // The spacings are given in dp and converted to pixels for the current screen density.
        return new SpacingItemDecoration(DensityUtil.dp2px(6f), DensityUtil.dp2px(15f), DensityUtil.dp2px(15f));
    }

    @RefreshScope
    @Provides
    public RecyclerView.LayoutManager provideLayoutManager(Context context) {
        return new CrashCatcherLinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
    }
}
