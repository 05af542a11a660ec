/*
 * Configures a channel list as a staggered grid. It provides a vertical layout manager with three
 * spans on foldable devices and two elsewhere, a middle-space item decoration sized from a
 * dimension resource, and no item animator. It also binds the V2 recycler view, the new adapter
 * and KuaiShouChannelPresenter to their interfaces, and pulls in the common normal module and this
 * channel's transformer module.
 */
package com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.kuaishou;

import android.content.Context;
import android.content.res.Resources;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newslist.cardWidgets.StaggerGridMiddleSpaceItemDecoration;
import com.wellatro.news.ui.newslist.cardWidgets.viewholder.NewRecyclerViewAdapter;
import com.wellatro.news.ui.newslist.newstructure.channel.common.IChannelPresenter;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.CommonNormalModule;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.kuaishou.KuaiShouChannelPresenter;
import com.wellatro.news.ui.newslist.newstructure.common.adapter.INewsAdapter;
import com.wellatro.news.ui.newslist.newstructure.common.list.INewsListV2;
import com.wellatro.news.ui.newslist.newstructure.common.list.NewsRecyclerViewV2;
import com.wellatro.news.util.HuaweiScreenUtils;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.presentation.IRefreshPagePresenter;

import dagger.Binds;
import dagger.Provides;

@dagger.Module(includes = {CommonNormalModule.class, KuaiShouChannelTransformerModule.class})
public abstract class KuaiShouModule {
    @RefreshScope
    @Provides
    public static RecyclerView.LayoutManager provideLayoutManager() {
        // Checked once per refresh scope: a foldable device gets 3 columns, any other device gets
        // 2.
        int spanNum = HuaweiScreenUtils.isHwFoldableDevice() ? 3 : 2;
        return new StaggeredGridLayoutManager(spanNum, StaggeredGridLayoutManager.VERTICAL);
    }

    @RefreshScope
    @Provides
    public static RecyclerView.ItemDecoration provideDecoration(Context context) {
        Resources resources = context.getResources();
        // getDimension returns pixels as a float and the cast truncates toward zero, so 7.5 px
        // becomes a 7 px gap.
        return new StaggerGridMiddleSpaceItemDecoration((int) resources.getDimension(2131165711));
    }

    // @Nullable is what lets this provider return null; consumers receive null as the item
    // animator.
    @Nullable
    @RefreshScope
    @Provides
    public static RecyclerView.ItemAnimator provideItemAnimator() {
        return null;
    }

    @Binds
    public abstract INewsListV2 bindNewsListView(NewsRecyclerViewV2 view);

    @Binds
    public abstract INewsAdapter bindNewsAdapter(NewRecyclerViewAdapter adapter);

    // The same presenter class backs both presenter interfaces.
    @Binds
    public abstract IChannelPresenter bindChannelPresenter(KuaiShouChannelPresenter presenter);

    @Binds
    public abstract IRefreshPagePresenter<Card> bindRefreshPagePresenter(KuaiShouChannelPresenter presenter);
}
