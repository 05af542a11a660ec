/*
 * Adapter for the comic favorites list: the refresh adapter base holds dataList, and each row is a
 * ComicFavoriteViewHolder bound to one ComicFavoriteWithHistoryBean.
 */
package unnamed;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.wellatro.news.ui.newslist.newstructure.comic.favorite.bean.ComicFavoriteWithHistoryBean;
import com.wellatro.news.ui.newslist.newstructure.comic.favorite.presentation.ComicFavoritePresenter;
import com.wellatro.news.ui.newslist.newstructure.comic.favorite.ui.ComicFavoriteViewHolder;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.presentation.IRefreshAdapter;

import java.util.List;

import javax.inject.Inject;

@RefreshScope
public class ComicFavoriteAdapter2 extends BaseRefreshAdapter<ComicFavoriteWithHistoryBean> implements IRefreshAdapter<ComicFavoriteWithHistoryBean> {

    @Inject
    public ComicFavoriteAdapter2() {
    }

    /**
     * Field-injected after construction, so it must be set before the first view holder is
     * created, because each holder gets a new ComicFavoriteAdapter built from it.
     */
    @Inject
    public ComicFavoritePresenter presenter;

    @Override
    public boolean isEmpty() {
        return dataList.isEmpty();
    }

    @Override
    public void onBindUserViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ComicFavoriteViewHolder holder = (ComicFavoriteViewHolder) viewHolder;
        holder.onBindViewHolder(dataList.get(position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateUserViewHolder(ViewGroup parent, int viewType) {
        // Every viewType gets the same holder type, which is what keeps the cast in
        // onBindUserViewHolder valid.
        return new ComicFavoriteViewHolder(parent,new ComicFavoriteAdapter(presenter));
    }

    /**
     * Passes only the data to updateData, with null as the second argument.
     */
    @Override
    public void resetList(List<ComicFavoriteWithHistoryBean> data, boolean hasMoreData) {
        updateData(data, null);
    }
}
