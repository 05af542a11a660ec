/*
 * Dagger module that supplies the RecyclerView pieces for a two-column grid in the refresh scope.
 * It provides the layout manager, a grid divider decoration built from resources, and an item
 * animator with change animations turned off.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.wellatro.thor.annotation.RefreshScope;

import dagger.Provides;
import com.wellatro.news.ui.newslist.cardWidgets.viewholder.CardItemAnimator;

@dagger.Module
public abstract class RecyclerViewModule4 {

    public static Drawable getDrawable3(Context context, int drawableRes) {
        return context.getResources().getDrawable(drawableRes);
    }

    @Provides
    @RefreshScope
    public static RecyclerView.LayoutManager provideLayoutManager(Context context, NewsAdapter adapter) {
        // Two spans per row. With a SpanSizeAdapter each position's span count comes from the
        // adapter; otherwise every item takes one span.
        GridLayoutManager manager = new GridLayoutManager(context, 2);
        // Returns child views to the recycled pool when the RecyclerView is detached from its
        // window.
        manager.setRecycleChildrenOnDetach(true);
        if (adapter instanceof SpanSizeAdapter) {
            manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return (((SpanSizeAdapter)adapter).getSpanSize(position));
                }
            });
        }
        return manager;
    }

    @Nullable
    @Provides
    @RefreshScope
    public static RecyclerView.ItemDecoration provideItemDecoration(Context context) {
        Resources res = context.getResources();

        // The dimension is cast to int, dropping any fraction, and is followed by four drawables
        // in the order the decoration's constructor takes them.
        return new GridDividerDecoration(
                (int) res.getDimension(2131165711),
                getDrawable3(context, 2131100166),
                getDrawable3(context, 2131100169),
                getDrawable3(context, 2131100167),
                getDrawable3(context, 2131100170));
    }

    @Nullable
    @Provides
    @RefreshScope
    public static RecyclerView.ItemAnimator provideItemAnimator() {
        // Update the default animator to disable changeAnimations
        SimpleItemAnimator itemAnimator = new CardItemAnimator();
        itemAnimator.setSupportsChangeAnimations(false);
        return itemAnimator;
    }
}
