/*
 * Dagger module that sets up a card list. It supplies an item animator with change animations
 * turned off, a divider decoration built from four drawables, and a linear layout manager that
 * recycles its children on detach. Every provider is static and carries RefreshScope, and the
 * decoration and layout manager take the injected Context.
 */
package unnamed;

import com.wellatro.news.ui.newslist.cardWidgets.viewholder.CardItemAnimator;

import com.jalrelia.wellatro.R;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.wellatro.news.ui.newslist.newstructure.common.list.CrashCatcherLinearLayoutManager;
import com.wellatro.thor.annotation.RefreshScope;

import dagger.Module;
import dagger.Provides;

@Module
public abstract class RecyclerViewModule5 {

    @RefreshScope
    @Nullable
    @Provides
    public static RecyclerView.ItemAnimator provideItemAnimator() {
        SimpleItemAnimator itemAnimator = new CardItemAnimator();
        // With change animations off, an item update is rebound in place instead of cross-fading
        // an old and a new view holder.
        itemAnimator.setSupportsChangeAnimations(false);
        return itemAnimator;
    }

    @RefreshScope
    @Nullable
    @Provides
    public static RecyclerView.ItemDecoration provideItemDecoration(Context context) {
        return new CardDividerDecoration(
                getDrawable4(context, R.drawable.card_divider_19),
                getDrawable4(context, R.drawable.card_divider_23),
                getDrawable4(context, R.drawable.card_divider_20),
                getDrawable4(context, R.drawable.card_divider_24));
    }

    @RefreshScope
    @Provides
    public static RecyclerView.LayoutManager provideLayoutManager(Context context) {
        LinearLayoutManager manager = new CrashCatcherLinearLayoutManager(context);
        // When the RecyclerView is detached from its window, its child views go back to the view
        // pool, where a list that shares the pool can reuse them.
        manager.setRecycleChildrenOnDetach(true);
        return manager;
    }

    public static Drawable getDrawable4(Context context, int id) {
        // Uses the older Resources.getDrawable overload, which takes no theme.
        return context.getResources().getDrawable(id);
    }

}
