/*
 * Binds one comic favorite into a list row. The constructor inflates the row layout and caches its
 * child views once, and displayFavorite then refreshes them from a ComicFavoriteBean each time the
 * row is bound. Edit mode, tag display and click handling are all read from the shared
 * ActionHandler at bind time, so only a rebind brings the row in line with a changed mode. A click
 * goes to the handler first and, in edit mode, asks the adapter to redraw this row so that the
 * check mark follows the new selection.
 */
package com.wellatro.news.favorite.perspectives.favoritesList.holder;

import android.text.TextUtils;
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
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.ui.comment.data.BaseHolder;
import com.wellatro.news.ui.newslist.newstructure.comic.favorite.bean.ComicFavoriteBean;

public class FavoriteComicVH extends BaseHolder {
    public final ActionHandler mActionHandler;
    public final ImageView mCheckImageView;
    public final TextView mTitleTextView;
    public final TextView mDateTextView;
    public final YdNetworkImageView mImageView;
    public final View mDividerView;
    public final View mTagsLinearLayout;
    public final TagsFlowLayout mTagsView;

    public FavoriteComicVH(ViewGroup parent, ActionHandler actionHandler) {
        // The layout is inflated against the parent without attaching it (attachToRoot false), so
        // the list can add the row itself.
        super(LayoutInflater.from(parent.getContext()).inflate(2131559632, parent, false));
        mActionHandler = actionHandler;
        mCheckImageView = itemView.findViewById(2131363476);
        mTagsView = itemView.findViewById(2131363483);
        mTitleTextView = itemView.findViewById(2131363484);
        mDateTextView = itemView.findViewById(2131363477);
        mImageView = itemView.findViewById(2131363480);
        mDividerView = itemView.findViewById(2131363478);
        mTagsLinearLayout = itemView.findViewById(2131363482);
    }

    public void displayFavorite(FavoritesListAdapter favoritesListAdapter, int position,
                                ComicFavoriteBean favorite, String keyword) {
        // The check mark is visible only in edit mode, but its drawable is set in both modes, so a
        // recycled row never shows the previous item's selection.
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
        // With a null or empty keyword the plain title is shown, and any non-empty keyword
        // switches to the highlighted title.
        if (TextUtils.isEmpty(keyword)) {
            mTitleTextView.setText(favorite.getTitle());
        } else {
            mTitleTextView.setText(favorite.getColorfulTitle());
        }
        mDateTextView.setText(favorite.getDate());
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The handler acts on the click first, so the redraw that follows in edit mode
                // repaints the check mark from the updated selection state.
                mActionHandler.favoriteClicked(favorite, getAdapterPosition());
                if (mActionHandler.isEditMode()) {
                    favoritesListAdapter.notifyItemChanged(position);
                }
            }
        });
        Favorite.setImageUrl(mImageView, favorite.getCoverV());
        // The row accepts long presses only when the handler shows tags, and the row and favorite
        // are then handed to ActionHandler.setLongPressed.
        itemView.setLongClickable(mActionHandler.isTagsNeedShown());
        ActionHandler.setLongPressed(itemView, favorite, mActionHandler);
        mActionHandler.showFavoriteTags(mTagsView, favorite);

        // The divider, tag container and tag list are shown together only when the item has tags
        // and the handler shows tags. Otherwise all three are set to GONE, so they take no space.
        if (favorite.isWithTags() && mActionHandler.isTagsNeedShown()) {
            mDividerView.setVisibility(View.VISIBLE);
            mTagsLinearLayout.setVisibility(View.VISIBLE);
            mTagsView.setVisibility(View.VISIBLE);
        } else {
            mDividerView.setVisibility(View.GONE);
            mTagsLinearLayout.setVisibility(View.GONE);
            mTagsView.setVisibility(View.GONE);
        }
    }
}
