/*
 * Dagger module supplying RefreshScope-bound list parts: a spacing decoration, a two-column
 * vertical staggered grid and an item animator that is null.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.wellatro.thor.annotation.RefreshScope;

import dagger.Module;
import dagger.Provides;

@Module
public abstract class RecyclerModule2 {

    @Provides
    @RefreshScope
    public static RecyclerView.ItemDecoration provideItemDecoration(Context context) {
        final Resources resources = context.getResources();
        // getDimension returns pixels as a float; the cast truncates, so 12.75 becomes 12.
        return new StaggeredSpacingDecoration((int) resources.getDimension(2131165711));
    }

    @Provides
    @RefreshScope
    public static RecyclerView.LayoutManager provideLayoutManager() {
        return new StaggeredGridLayoutManager(2, RecyclerView.VERTICAL);
    }

    @Provides
    @RefreshScope
    @Nullable
    public static RecyclerView.ItemAnimator provideItemAnimator() {
        // Returning null needs the @Nullable above; Dagger otherwise rejects a null from a
        // provides method.
        return null;
    }
}
