/*
 * A RecyclerView adapter that keeps the full favorites list and a filtered subset, which is what
 * gets displayed. setList replaces both lists and reapplies the current keyword. setFilter
 * rebuilds the subset by title substring, marks matches for highlighting, and tells the view model
 * whether the search found nothing. Each item's type maps to a view type, and the view type
 * selects one of three holders.
 */
package com.wellatro.news.favorite.perspectives.favoritesList;

import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.wellatro.news.favorite.content.Favorite;
import com.wellatro.news.favorite.perspectives.favoritesList.holder.FavoriteComicVH;
import com.wellatro.news.favorite.perspectives.favoritesList.holder.FavoriteHuaciVH;
import com.wellatro.news.favorite.perspectives.favoritesList.holder.FavoriteNormalNewsVH;
import com.wellatro.news.ui.comment.data.BaseHolder;
import com.wellatro.news.ui.newslist.newstructure.comic.favorite.bean.ComicFavoriteBean;

import java.util.ArrayList;
import java.util.List;

public class FavoritesListAdapter extends RecyclerView.Adapter<BaseHolder> {
    public final FavoritesListVM mVM;
    public final ActionHandler mActionHandler;
    /**
     * The full list; positions in getItemViewType and onBindViewHolder refer to
     * mFilteredFavoritesList.
     */
    public final ArrayList<Favorite> mFavoritesList = new ArrayList<>();
    public final List<Favorite> mFilteredFavoritesList = new ArrayList<>();
    public String mKeyword;

    public FavoritesListAdapter(ActionHandler actionHandler, FavoritesListVM vm) {
        this.mActionHandler = actionHandler;
        this.mVM = vm;
        // Stable ids are switched on, and getItemId returns the position as the id.
        setHasStableIds(true);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public void replaceData(ArrayList<Favorite> favoritesList) {
        setList(favoritesList);
    }

    public ArrayList<Favorite> getFavoritesList() {
        return mFavoritesList;
    }

    @Override
    public BaseHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseHolder holder;
        // Only view types 9 and 7 get dedicated holders; types 1–6 and 8 share the normal news
        // holder.
        switch (viewType) {
            case 9:
                holder = new FavoriteComicVH(parent, mActionHandler);
                break;
            case 7:
                holder = new FavoriteHuaciVH(parent, mActionHandler);
                break;
            default:
                holder = new FavoriteNormalNewsVH(parent, mActionHandler);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(BaseHolder holder, int position) {
        if (holder instanceof FavoriteNormalNewsVH) {
            ((FavoriteNormalNewsVH) holder).displayFavorite(this, position, mFilteredFavoritesList.get(position), mKeyword);
        } else if (holder instanceof FavoriteHuaciVH) {
            ((FavoriteHuaciVH) holder).displayFavorite(this, position, mFilteredFavoritesList.get(position));
        } else if (holder instanceof FavoriteComicVH) {
            ((FavoriteComicVH) holder).displayFavorite(this, position, (ComicFavoriteBean) mFilteredFavoritesList.get(position), mKeyword);
        }
    }

    @Override
    public int getItemCount() {
        return mFilteredFavoritesList.size();
    }

    public final void setList(ArrayList<Favorite> list) {
        if (list == null) {
            return;
        }
        // Both lists are filled with the same items, so the displayed list is briefly unfiltered.
        mFavoritesList.clear();
        mFilteredFavoritesList.clear();
        mFavoritesList.addAll(list);
        mFilteredFavoritesList.addAll(list);
        // reset the keyword so the current filter is applied to the new data
        String keyword = mKeyword;
        // Clearing mKeyword gets past the equality check in setFilter. For example, with "abc"
        // still stored, setFilter("abc") would return early and leave the new data unfiltered.
        mKeyword = null;
        setFilter(keyword);
        // When the keyword was null, setFilter returns without notifying, so this call is still
        // needed.
        notifyDataSetChanged();
    }


    @Override
    public int getItemViewType(int position) {
        switch (mFilteredFavoritesList.get(position).mType) {
            case GALLERY:
                return 4;
            case VIDEO:
                return 2;
            case AUDIO:
                return 3;
            case JOKE:
                return 5;
            case BEAUTY:
                return 6;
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

    public void setFilter(String keyword) {
        // TextUtils.equals treats two nulls as equal, so repeating the same keyword, or null, does
        // nothing.
        if (TextUtils.equals(mKeyword, keyword)) {
            return;
        }

        mKeyword = keyword;
        mFilteredFavoritesList.clear();

        // A null or empty keyword shows every item and leaves the search-empty flag unchanged.
        if (TextUtils.isEmpty(keyword)) {
            mFilteredFavoritesList.addAll(mFavoritesList);
        } else {
            for (Favorite fav : mFavoritesList) {
                // The match is a case-sensitive substring test: "ab" matches "Cabin" but not
                // "ABC". Non-matching items have their highlight cleared.
                if (fav.mTitle.contains(keyword)) {
                    fav.setNeedColorString(keyword);
                    mFilteredFavoritesList.add(fav);
                } else {
                    fav.setNeedColorString(null);
                }
            }
            // The flag is set only when a non-empty keyword matched no titles.
            if (mFilteredFavoritesList.isEmpty()) {
                mVM.setSearchResultEmpty(true);
            } else {
                mVM.setSearchResultEmpty(false);
            }
        }
        notifyDataSetChanged();
    }
}
