/*
 * RecyclerView adapter for saved favorites with keyword search. allFavorites holds the full list,
 * and visibleFavorites holds the subset whose title contains the current keyword; row count, view
 * types and binding all read the visible list. Each favorite's type maps to a view type number,
 * that number selects one of three holder classes, and binding then dispatches on the holder
 * class.
 */
package unnamed;

import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.wellatro.news.favorite.content.Favorite;
import com.wellatro.news.ui.newslist.newstructure.comic.favorite.bean.ComicFavoriteBean;

import java.util.ArrayList;
import java.util.List;

public class FavoriteAdapter extends RecyclerView.Adapter<BaseViewHolder3> {
    public final ArrayList<Favorite> allFavorites = new ArrayList<>();
    public final List<Favorite> visibleFavorites = new ArrayList<>();
    public final FavoriteItemController listener;
    public final FavoriteEmptyStateListener emptyListener;
    /**
     * The current filter; null or empty shows every favorite.
     */
    public String keyword;

    public FavoriteAdapter(FavoriteItemController listener,
                           FavoriteEmptyStateListener emptyListener) {
        this.listener = listener;
        this.emptyListener = emptyListener;
        setHasStableIds(true);
    }

    public final void updateFavorites(ArrayList<Favorite> favorites) {
        if (favorites == null) {
            return;
        }
        allFavorites.clear();
        visibleFavorites.clear();
        allFavorites.addAll(favorites);
        visibleFavorites.addAll(favorites);
        // The keyword is cleared before filtering again because filterByKeyword returns early when
        // the keyword is unchanged. For example, with keyword "cat" a new list would stay
        // unfiltered, since visibleFavorites has just been refilled with everything.
        String current = keyword;
        keyword = null;
        filterByKeyword(current);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return visibleFavorites.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Only HUACI (7) and COMIC (9) get their own holder in onCreateViewHolder; every other
        // number, including the default 1, goes to FavoriteViewHolder2.
        switch (visibleFavorites.get(position).mType) {
            case VIDEO:
                return 2;
            case AUDIO:
                return 3;
            case JOKE:
                return 5;
            case BEAUTY:
                return 6;
            case GALLERY:
                return 4;
            case HUACI:
                return 7;
            case DUANNEIRONG:
                return 8;
            case COMIC:
                return 9;
            default:
                return 1;
        }
    }

    /**
     * Returns the internal list itself, so a caller who changes it changes the adapter's data.
     */
    public ArrayList<Favorite> getAllFavorites() {
        return allFavorites;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder3 holder, int position) {
        // The comic branch casts the item to ComicFavoriteBean, so every favorite of type COMIC
        // must be of that class.
        if (holder instanceof FavoriteViewHolder2) {
            ((FavoriteViewHolder2) holder).bindFavorite(this, position, visibleFavorites.get(position), keyword);
        } else if (holder instanceof FavoriteViewHolder) {
            ((FavoriteViewHolder) holder).bind(this, position, visibleFavorites.get(position));
        } else if (holder instanceof ComicFavoriteViewHolder2) {
            ((ComicFavoriteViewHolder2) holder).bind(this, position, (ComicFavoriteBean) visibleFavorites.get(position), keyword);
        }
    }

    @Override
    public BaseViewHolder3 onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 7:
                return new FavoriteViewHolder(parent, listener);
            case 9:
                return new ComicFavoriteViewHolder2(parent, listener);
            default:
                return new FavoriteViewHolder2(parent, listener);
        }
    }

    public void setFavorites(ArrayList<Favorite> favorites) {
        updateFavorites(favorites);
    }

    public void filterByKeyword(String keyword) {
        if (TextUtils.equals(this.keyword, keyword)) {
            return;
        }
        this.keyword = keyword;
        visibleFavorites.clear();
        // Matching is a case-sensitive substring test on mTitle; matches receive the keyword
        // through setNeedColorString and misses receive null.
        if (TextUtils.isEmpty(keyword)) {
            visibleFavorites.addAll(allFavorites);
        } else {
            for (Favorite favorite : allFavorites) {
                if (favorite.mTitle.contains(keyword)) {
                    favorite.setNeedColorString(keyword);
                    visibleFavorites.add(favorite);
                } else {
                    favorite.setNeedColorString(null);
                }
            }
            // The empty-state listener is called only when a non-empty keyword is applied, not
            // when the filter is cleared.
            if (visibleFavorites.isEmpty()) {
                emptyListener.onEmptyStateChanged(true);
            } else {
                emptyListener.onEmptyStateChanged(false);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions in the visible list, so the same favorite can get a different id after
        // filtering.
        return position;
    }
}
