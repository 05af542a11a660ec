/*
 * Holds the views of one favorite row and fills them in bindFavorite from a Favorite and the
 * shared FavoriteItemController. The controller decides editing mode, whether tags may show, click
 * and long-click handling, and tag content. Because RecyclerView reuses a holder for different
 * rows, every optional view gets its visibility set in both branches on each bind, so no state is
 * left over from an earlier row.
 */
package unnamed;

import com.wellatro.news.ui.comment.data.BaseHolder;

import com.jalrelia.wellatro.R;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.wellatro.news.favorite.content.Favorite;
import com.wellatro.news.favorite.utils.TagsFlowLayout;
import com.wellatro.news.image.YdNetworkImageView;

public class FavoriteViewHolder2 extends BaseHolder {

    public final ImageView checkBox;
    public final TagsFlowLayout tagsLayout;
    public final TextView titleView;
    public final TextView dateView;

    public final View imageContainer;
    public final YdNetworkImageView imageView;
    public final View videoDurationView;
    public final View audioIcon;
    public final TextView galleryCountView;
    public final TextView beautyIcon;

    public final View tagsHeader;
    public final View tagsFooter;

    public final FavoriteItemController presenter;

    public FavoriteViewHolder2(ViewGroup parent, FavoriteItemController presenter) {
        // Inflated with attachToRoot false, so the parent's layout parameters apply but
        // RecyclerView adds the row itself.
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_card_favorite2, parent, false));

        this.presenter = presenter;
        checkBox = itemView.findViewById(R.id.ivFavoriteItemCheckbox);
        tagsLayout = itemView.findViewById(R.id.tagFlowLayout);
        titleView = itemView.findViewById(R.id.tvFavoriteItemTitle);
        dateView = itemView.findViewById(R.id.tvFavoriteItemDate);

        imageContainer = itemView.findViewById(R.id.rlFavoriteItemImage);
        imageView = itemView.findViewById(R.id.ivFavoriteItemImage);
        videoDurationView = itemView.findViewById(R.id.tvVideoDuration);
        audioIcon = itemView.findViewById(R.id.ivAudioIcon);
        galleryCountView = itemView.findViewById(R.id.tvGalleryCount);
        beautyIcon = itemView.findViewById(R.id.tvBeautyIcon);

        tagsHeader = itemView.findViewById(R.id.tagHeaderSpace);
        tagsFooter = itemView.findViewById(R.id.tagFooterSpace);
    }

    public void bindFavorite(final FavoriteAdapter adapter, final int position, final Favorite favorite, String searchText) {
        // The checkbox shows only in editing mode. Its image still follows the selection state
        // either way.
        if (presenter.isEditing()) {
            checkBox.setVisibility(View.VISIBLE);
        } else {
            checkBox.setVisibility(View.GONE);
        }
        if (favorite.isSelected()) {
            checkBox.setImageDrawable(FavoriteItemController.getDivider());
        } else {
            checkBox.setImageDrawable(ContextCompat.getDrawable(checkBox.getContext(), R.drawable.checkbox_normal));
        }

        // A non-empty search text switches the title to the favorite's colored title.
        if (TextUtils.isEmpty(searchText)) {
            titleView.setText(favorite.getTitle());
        } else {
            titleView.setText(favorite.getColorfulTitle());
        }
        dateView.setText(favorite.getDate());

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The controller gets the live adapter position. In editing mode the row bound at
                // position is redrawn so its checkbox updates.
                presenter.onFavoriteClick(favorite, getAdapterPosition());
                if (presenter.isEditing()) {
                    adapter.notifyItemChanged(position);
                }
            }
        });

        // Only favorites marked as jokes without an image hide the whole image container.
        if (favorite.isJokeWithoutImage()) {
            imageContainer.setVisibility(View.GONE);
        } else {
            imageContainer.setVisibility(View.VISIBLE);
        }

        Favorite.setImageUrl(imageView, favorite.getImage());
        if (favorite.isVideo()) {
            videoDurationView.setVisibility(View.VISIBLE);
            ((TextView) videoDurationView).setText(String.valueOf(GeometryUtils.formatDuration(favorite.videoDuration)));
        } else {
            videoDurationView.setVisibility(View.GONE);
        }
        if (favorite.isAudio()) {
            audioIcon.setVisibility(View.VISIBLE);
        } else {
            audioIcon.setVisibility(View.GONE);
        }
        if (favorite.isGallery()) {
            galleryCountView.setText(favorite.getGalleryImagesCount());
            galleryCountView.setVisibility(View.VISIBLE);
        } else {
            galleryCountView.setVisibility(View.GONE);
        }
        if (favorite.isBeauty()) {
            beautyIcon.setVisibility(View.VISIBLE);
        } else {
            beautyIcon.setVisibility(View.GONE);
        }

        // The long-click flag follows canEdit, and the listener is always attached through the
        // controller.
        itemView.setLongClickable(presenter.canEdit());
        FavoriteItemController.bindLongClick(itemView, favorite, presenter);

        // Tags are filled before the visibility check, so the layout holds current content even
        // while hidden.
        presenter.updateTags(tagsLayout, favorite);
        // Tags and their spacers show only when the favorite has tags and editing is allowed.
        if (!favorite.isWithTags() || !presenter.canEdit()) {
            tagsHeader.setVisibility(View.GONE);
            tagsFooter.setVisibility(View.GONE);
            tagsLayout.setVisibility(View.GONE);
        } else {
            tagsHeader.setVisibility(View.VISIBLE);
            tagsFooter.setVisibility(View.VISIBLE);
            tagsLayout.setVisibility(View.VISIBLE);
        }
    }

}
