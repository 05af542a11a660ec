/*
 * Binds a favorite into a text-only row holding a check mark, an underlined title, a date and
 * tags, with no image view. The constructor caches the child views once, and displayFavorite
 * refreshes them on each bind from the Favorite and the shared ActionHandler. A click is passed to
 * the handler and, in edit mode, the adapter is asked to redraw this row.
 */
package com.wellatro.news.favorite.perspectives.favoritesList.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.wellatro.news.favorite.content.Favorite;
import com.wellatro.news.favorite.perspectives.favoritesList.ActionHandler;
import com.wellatro.news.favorite.perspectives.favoritesList.FavoritesListAdapter;
import com.wellatro.news.favorite.utils.TagsFlowLayout;
import com.wellatro.news.ui.comment.data.BaseHolder;

public class FavoriteHuaciVH extends BaseHolder {
    public final ActionHandler mActionHandler;
    public final ImageView mCheckImageView;
    public final TextView mTitleTextView;
    public final TextView mDateTextView;
    public final View mDividerView;
    public final View mTagsLinearLayout;
    public final TagsFlowLayout mTagsView;

    public FavoriteHuaciVH(ViewGroup parent, ActionHandler actionHandler) {
        // The layout is inflated without being attached to the parent, so the list can add the row
        // itself.
        super(LayoutInflater.from(parent.getContext()).inflate(2131559633, parent, false));
        mActionHandler = actionHandler;
        mCheckImageView = itemView.findViewById(2131363467);
        mTagsView = itemView.findViewById(2131363471);
        mTitleTextView = itemView.findViewById(2131363472);
        mDateTextView = itemView.findViewById(2131363468);
        mDividerView = itemView.findViewById(2131363469);
        mTagsLinearLayout = itemView.findViewById(2131363470);
    }

    public void displayFavorite(FavoritesListAdapter favoritesListAdapter, int position,
                                Favorite favorite) {
        // The check mark is visible only in edit mode, while its drawable is reset on every bind
        // so a recycled row never keeps the previous item's selection.
        if (mActionHandler.isEditMode()) {
            mCheckImageView.setVisibility(View.VISIBLE);
        } else {
            mCheckImageView.setVisibility(View.GONE);
        }
        if (favorite.isSelected()) {
            mCheckImageView.setImageDrawable(ActionHandler.getFavouriteSelectedDrawable());
        } else {
            mCheckImageView.setImageDrawable(
                    ContextCompat.getDrawable(mCheckImageView.getContext(), 2131232026)
            );
        }
        // The underlined title is used in every case, since this bind method takes no search
        // keyword.
        mTitleTextView.setText(favorite.getUnderlineTitle());
        mDateTextView.setText(favorite.getDate());
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The handler processes the click before the edit-mode redraw, so the redrawn row
                // reflects the updated selection.
                mActionHandler.favoriteClicked(favorite, getAdapterPosition());
                if (mActionHandler.isEditMode()) {
                    if (mActionHandler.isEditMode()) {
                        favoritesListAdapter.notifyItemChanged(position);
                    }
                }
            }
        });
        ActionHandler.setLongPressed(itemView, favorite, mActionHandler);
        mActionHandler.showFavoriteTags(mTagsView, favorite);

        // The divider and tag container need both conditions: the item has tags and the handler
        // shows tags. The tag list itself, below, depends only on the item having tags. For
        // example, an item with tags while the handler hides tags gets a GONE divider and
        // container but a VISIBLE tag list.
        if (favorite.isWithTags() && mActionHandler.isTagsNeedShown()) {
            mDividerView.setVisibility(View.VISIBLE);
            mTagsLinearLayout.setVisibility(View.VISIBLE);
        } else {
            mDividerView.setVisibility(View.GONE);
            mTagsLinearLayout.setVisibility(View.GONE);
        }

        if (favorite.isWithTags()) {
            mTagsView.setVisibility(View.VISIBLE);
        } else {
            mTagsView.setVisibility(View.GONE);
        }
    }
}
