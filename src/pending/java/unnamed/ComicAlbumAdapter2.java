/*
 * Adapts a refreshable RecyclerView list of comic albums. getUserItemViewType picks each row's
 * type, onCreateUserViewHolder turns the type into a holder, and onBindUserViewHolder binds by
 * holder class. Every holder binds with the one delegate made in the constructor. New data arrives
 * through resetList and goes into dataList via updateData.
 */
package unnamed;

import com.wellatro.news.ui.newslist.cardWidgets.viewholder.ActionHelperRelatedData;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.wellatro.news.data.comic.ComicComplexListAlbum;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.presentation.IRefreshAdapter;

import java.util.List;

import javax.inject.Inject;

@RefreshScope
public class ComicAlbumAdapter2 extends BaseRefreshAdapter<ComicComplexListAlbum> implements IRefreshAdapter<ComicComplexListAlbum> {
    public String cacheKey;

    public ActionHelperRelatedData loader;

    @Inject
    public ComicAlbumAdapter2(Context context) {
        // The delegate is created with a null first argument and attached to this adapter. Every
        // holder then binds with it.
        loader = new ActionHelperRelatedData(null, context);
        loader.setRefreshAdapter(this);
    }

    @Override
    public boolean isEmpty() {
        return dataList.isEmpty();
    }

    @Override
    public void onBindUserViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The checks go by holder class, not by position, so a holder that is neither class gets
        // no bind call.
        if (holder instanceof ComicAlbumListViewHolder) {
            ((ComicAlbumListViewHolder) holder).bindAlbum(dataList.get(position), loader);
        }
        // The item's contentList must hold at least one entry, or get(0) throws; only its first
        // entry is shown.
        if (holder instanceof ComicContentViewHolder) {
            ((ComicContentViewHolder) holder).bindContent(dataList.get(position).contentList.get(0), loader);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateUserViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 0:
                return new ComicAlbumListViewHolder(parent);
            case 1:
                return new ComicContentViewHolder(parent);
            // Any type other than 0 or 1 gets a SimpleCardViewHolder2, which onBindUserViewHolder
            // leaves unbound.
            default:
                return new SimpleCardViewHolder2(parent);
        }

    }

    @Override
    public void resetList(List<ComicComplexListAlbum> newList, boolean cidChanged) {
        // Only newList is passed on; cidChanged has no effect on the update.
        updateData(newList, null);

    }

    /**
     * cacheKey is only stored and returned here; the adapter itself never reads it.
     */
    public String getCacheKey() {
        return cacheKey;
    }

    public void setCacheKey(String cacheKey) {
        this.cacheKey = cacheKey;
    }

    @Override
    public int getUserItemViewType(int position) {
        // Position 0 shows the album list (type 0). Every other position shows content (type 1).
        if (position == 0) {
            return 0;
        }
        return 1;
    }
}
