/*
 * Configures the list view for this channel: a three-column staggered grid, a spacing decoration
 * sized from a dimension resource, and no item animator. It also binds the channel presenter, list
 * view and adapter interfaces to their concrete classes. The included modules add the common
 * normal-channel bindings and the transformer sets that filter cards for each use case.
 */
package com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.kuaishoutheme;

import android.content.Context;
import android.content.res.Resources;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newslist.cardWidgets.StaggerGridSqureSpaceItemDecoration;
import com.wellatro.news.ui.newslist.cardWidgets.viewholder.NewRecyclerViewAdapter;
import com.wellatro.news.ui.newslist.newstructure.channel.common.IChannelPresenter;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.CommonNormalModule;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.kuaishoutheme.KuaishouThemeChannelPresenter;
import com.wellatro.news.ui.newslist.newstructure.common.adapter.INewsAdapter;
import com.wellatro.news.ui.newslist.newstructure.common.list.INewsListV2;
import com.wellatro.news.ui.newslist.newstructure.common.list.NewsRecyclerViewV2;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.presentation.IRefreshPagePresenter;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

@Module(includes = {CommonNormalModule.class, KuaiShouThemeChannelTransformerModule.class})
public abstract class KuaishouThemeModule {

    @RefreshScope
    @Provides
    public static RecyclerView.LayoutManager provideLayoutManager() {
        // Three spans laid out vertically, so cards fill three columns and the list scrolls up and
        // down.
        return new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
    }

    @RefreshScope
    @Provides
    public static RecyclerView.ItemDecoration provideDecoration(Context context) {
        Resources res = context.getResources();
        // getDimension returns pixels as a float, and the cast truncates toward zero, so 12.75
        // becomes a 12-pixel spacing.
        return new StaggerGridSqureSpaceItemDecoration((int) (res.getDimension(2131165712)));
    }

    @RefreshScope
    @Provides
    @Nullable
    public static RecyclerView.ItemAnimator provideItemAnimator() {
        // Allowed because the method is @Nullable, so this provider hands out null and no animator
        // object is supplied for this list.
        return null;
    }

    @Binds
    public abstract IRefreshPagePresenter<Card> bindRefreshPagePresenter(KuaishouThemeChannelPresenter kuaishouThemeChannelPresenter);

    @Binds
    public abstract IChannelPresenter bindChannelPresenter(KuaishouThemeChannelPresenter kuaishouThemeChannelPresenter);

    @Binds
    public abstract INewsListV2 bindNewsListView(NewsRecyclerViewV2 newsListView);

    @Binds
    public abstract INewsAdapter bindNewsAdapter(NewRecyclerViewAdapter newsRecyclerViewAdapter);
}
