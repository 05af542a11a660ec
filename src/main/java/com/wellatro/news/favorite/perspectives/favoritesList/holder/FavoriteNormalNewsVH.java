/*
 * Binds a general news favorite into a row whose image area and media labels adapt to the kind of
 * item. The constructor caches every child view once. displayFavorite first sets the check mark,
 * title, date and click handling, then toggles the image frame and the video, audio, gallery and
 * beauty labels from the Favorite's type checks, and finally sets the tag area. Each optional view
 * is set to VISIBLE or GONE on every bind, so a recycled row never keeps a label from an earlier
 * item. Edit mode and tag display are read from the shared ActionHandler.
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
import com.wellatro.news.ui.pinch2zoom.MathUtils;

public class FavoriteNormalNewsVH extends BaseHolder {
    public final ActionHandler mActionHandler;
    public final ImageView mCheckImageView;
    public final TagsFlowLayout mTagsView;
    public final TextView mTitleTextView;
    public final TextView mDateTextView;
    public final View mJokeWithoutImageFrameLayout;
    public final YdNetworkImageView mImageView;
    public final View mVideoLabelView;
    public final View mAudioLabelView;
    public final TextView mGalleryLabelTextView;
    public final TextView mBeautyLabelTextView;
    public final View mDividerView;
    public final View mTagsLinearLayout;

    public FavoriteNormalNewsVH(ViewGroup parent, ActionHandler actionHandler) {
        // The layout is inflated without being attached, so the list can add the row itself.
        super(LayoutInflater.from(parent.getContext()).inflate(2131559634, parent, false));
        mActionHandler = actionHandler;
        mCheckImageView = itemView.findViewById(2131363476);
        mTagsView = itemView.findViewById(2131363483);
        mTitleTextView = itemView.findViewById(2131363484);
        mDateTextView = itemView.findViewById(2131363477);
        mJokeWithoutImageFrameLayout = itemView.findViewById(2131363481);
        mImageView = itemView.findViewById(2131363480);
        mVideoLabelView = itemView.findViewById(2131363485);
        mAudioLabelView = itemView.findViewById(2131363474);
        mGalleryLabelTextView = itemView.findViewById(2131363479);
        mBeautyLabelTextView = itemView.findViewById(2131363475);
        mDividerView = itemView.findViewById(2131363478);
        mTagsLinearLayout = itemView.findViewById(2131363482);
    }

    /**
     * The parameters are final because the click listener created below captures the adapter, the
     * bind-time position and the favorite.
     */
    public void displayFavorite(final FavoritesListAdapter favoritesListAdapter, final int position, final Favorite favorite, String keyword) {
        // The check mark is visible only in edit mode, and its drawable reflects the selection on
        // every bind.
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
        // A null or empty keyword shows the plain title, and any search keyword switches to the
        // highlighted title.
        if (TextUtils.isEmpty(keyword)) {
            mTitleTextView.setText(favorite.getTitle());
        } else {
            mTitleTextView.setText(favorite.getColorfulTitle());
        }
        mDateTextView.setText(favorite.getDate());
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The handler acts on the click first, and in edit mode the row is then redrawn to
                // show the new selection.
                mActionHandler.favoriteClicked(favorite, getAdapterPosition());
                if (mActionHandler.isEditMode()) {
                    favoritesListAdapter.notifyItemChanged(position);
                }
            }
        });
        // Jokes without an image set the whole image frame to GONE, freeing its space. Every other
        // kind keeps the frame, and the image URL is assigned in both cases.
        if (favorite.isJokeWithoutImage()) {
            mJokeWithoutImageFrameLayout.setVisibility(View.GONE);
        } else {
            mJokeWithoutImageFrameLayout.setVisibility(View.VISIBLE);
        }
        Favorite.setImageUrl(mImageView, favorite.getImage());
        // For video items, the label view is cast to TextView and shows the duration that
        // MathUtils.getDurationString formats from the videoDuration field.
        if (favorite.isVideo()) {
            mVideoLabelView.setVisibility(View.VISIBLE);
            ((TextView) mVideoLabelView).setText(String.valueOf(MathUtils.getDurationString(favorite.videoDuration)));
        } else {
            mVideoLabelView.setVisibility(View.GONE);
        }

        // Each type label is checked on its own, so an item that matches several checks shows
        // several labels at once.
        if (favorite.isAudio()) {
            mAudioLabelView.setVisibility(View.VISIBLE);
        } else {
            mAudioLabelView.setVisibility(View.GONE);
        }

        // Gallery items show the value from getGalleryImagesCount in their label, and the label is
        // hidden for all other items.
        if (favorite.isGallery()) {
            mGalleryLabelTextView.setText(favorite.getGalleryImagesCount());
            mGalleryLabelTextView.setVisibility(View.VISIBLE);
        } else {
            mGalleryLabelTextView.setVisibility(View.GONE);
        }
        if (favorite.isBeauty()) {
            mBeautyLabelTextView.setVisibility(View.VISIBLE);
        } else {
            mBeautyLabelTextView.setVisibility(View.GONE);
        }

        // Long presses are accepted only when the handler shows tags, and the row and favorite are
        // then passed to ActionHandler.setLongPressed.
        itemView.setLongClickable(mActionHandler.isTagsNeedShown());
        ActionHandler.setLongPressed(itemView, favorite, mActionHandler);
        mActionHandler.showFavoriteTags(mTagsView, favorite);

        // The divider, tag container and tag list are visible together only when the item has tags
        // and the handler shows tags. Otherwise all three collapse to GONE.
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
