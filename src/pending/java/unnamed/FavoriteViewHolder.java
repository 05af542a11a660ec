/*
 * Binds one favorite to its list row: a selection check box shown only in edit mode, the title,
 * the date and a tags area. Clicks go to the FavoriteItemController given at construction, which
 * also reports edit mode and whether tags may be edited, and fills the tag layout; long clicks are
 * wired through FavoriteItemController.bindLongClick.
 */
package unnamed;

import com.wellatro.news.ui.comment.data.BaseHolder;

import com.jalrelia.wellatro.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.wellatro.news.favorite.content.Favorite;
import com.wellatro.news.favorite.utils.TagsFlowLayout;

public class FavoriteViewHolder extends BaseHolder {
    public final ImageView checkBox;
    public final TextView titleView;
    public final TextView dateView;
    public final FavoriteItemController listener;
    public final TagsFlowLayout tagsLayout;
    public final View tagsBar;
    public final View tagsDivider;

    public FavoriteViewHolder(ViewGroup parent, FavoriteItemController listener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_favorite_item1, parent, false));
        this.listener = listener;
        checkBox = (ImageView) itemView.findViewById(R.id.fi_img);
        tagsLayout = (TagsFlowLayout) itemView.findViewById(R.id.additional);
        titleView = (TextView) itemView.findViewById(R.id.tag_cloud_item);
        dateView = (TextView) itemView.findViewById(R.id.favorite_date);
        tagsBar = itemView.findViewById(R.id.tips_tag_bar);
        tagsDivider = itemView.findViewById(R.id.long_divider);
    }

    /**
     * Each view state is set in both branches because rows are recycled and may still hold the
     * previous item's state.
     */
    public void bind(FavoriteAdapter adapter, int position, final Favorite favorite) {
        if (listener.isEditing()) {
            checkBox.setVisibility(View.VISIBLE);
        } else {
            checkBox.setVisibility(View.GONE);
        }

        if (favorite.isSelected()) {
            // A selected favorite shows the drawable from FavoriteItemController.getDivider(); an
            // unselected one shows check_box.
            checkBox.setImageDrawable(FavoriteItemController.getDivider());
        } else {
            checkBox.setImageDrawable(ContextCompat.getDrawable(checkBox.getContext(), R.drawable.check_box));
        }

        titleView.setText(favorite.getUnderlineTitle());
        dateView.setText(favorite.getDate());

        // A new listener is set on each bind so the click always refers to the favorite just
        // bound.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onFavoriteClick(favorite, getAdapterPosition());
                // refresh the item again while editing
                if (listener.isEditing()) {
                    if (listener.isEditing()) {
                        // In edit mode the row is re-bound so it shows the controller's updated
                        // state; this uses the position passed to bind, while the controller
                        // received getAdapterPosition().
                        adapter.notifyItemChanged(position);
                    }
                }
            }
        });

        FavoriteItemController.bindLongClick(itemView, favorite, listener);

        listener.updateTags(tagsLayout, favorite);

        // The tag bar and divider need both tags and canEdit, while the tag layout shows whenever
        // the favorite has tags.
        if (favorite.isWithTags() && listener.canEdit()) {
            tagsBar.setVisibility(View.VISIBLE);
            tagsDivider.setVisibility(View.VISIBLE);
        } else {
            tagsBar.setVisibility(View.GONE);
            tagsDivider.setVisibility(View.GONE);
        }

        if (favorite.isWithTags()) {
            tagsLayout.setVisibility(View.VISIBLE);
        } else {
            tagsLayout.setVisibility(View.GONE);
        }
    }
}
