/*
 * Serves as the row view for a comic entry in the favorites list. The constructor inflates the row
 * and caches its child views. bind fills those views from a ComicFavoriteBean and wires click and
 * long-click to the FavoriteItemController. The controller's edit mode decides whether the
 * selection icon shows and whether a click refreshes the row. Tags show only when the bean has
 * tags and the controller allows editing.
 */
package unnamed;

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
import com.wellatro.news.ui.newslist.newstructure.comic.favorite.bean.ComicFavoriteBean;

public class ComicFavoriteViewHolder2 extends BaseViewHolder3 {
    public final ImageView selectIcon;
    public final TagsFlowLayout tagsLayout;
    public final TextView titleView;
    public final TextView dateView;
    public final YdNetworkImageView coverImage;
    public final View tagsTopDivider;
    public final View tagsBottomDivider;
    /**
     * Shared controller that owns the edit state and handles clicks for the rows it is given to.
     */
    public final FavoriteItemController presenter;

    public ComicFavoriteViewHolder2(ViewGroup parent, FavoriteItemController presenter) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_favorite_comic_type2, parent, false));
        this.presenter = presenter;
        selectIcon = itemView.findViewById(R.id.img);
        tagsLayout = itemView.findViewById(R.id.favorite_item_tags_flow_layout);
        titleView = itemView.findViewById(R.id.title);
        dateView = itemView.findViewById(R.id.date);
        coverImage = itemView.findViewById(R.id.cover);
        tagsTopDivider = itemView.findViewById(R.id.favorite_item_tags_top_divider);
        tagsBottomDivider = itemView.findViewById(R.id.favorite_item_tags_bottom_divider);
    }

    /**
     * Runs again each time the row is reused, which is why every view's state is set on both
     * branches; otherwise values from an earlier bean would remain.
     */
    public void bind(FavoriteAdapter adapter, int position, ComicFavoriteBean bean, String keyword) {
        if (presenter.isEditing()) {
            selectIcon.setVisibility(View.VISIBLE);
        } else {
            selectIcon.setVisibility(View.GONE);
        }

        if (bean.isSelected()) {
            // Selected rows use the drawable from FavoriteItemController.getDivider(); unselected
            // rows use the unselected icon resource.
            selectIcon.setImageDrawable(FavoriteItemController.getDivider());
        } else {
            selectIcon.setImageDrawable(
                    ContextCompat.getDrawable(selectIcon.getContext(), R.drawable.select_icon_unselected));
        }

        // A null or empty keyword shows the plain title; otherwise the bean's colorful title is
        // shown.
        if (TextUtils.isEmpty(keyword)) {
            titleView.setText(bean.getTitle());
        } else {
            titleView.setText(bean.getColorfulTitle());
        }
        dateView.setText(bean.getDate());
        // Each bind replaces the previous listener. The controller receives the live adapter
        // position, while the refresh below uses the position captured at bind time.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.onFavoriteClick(bean, getAdapterPosition());
                // In edit mode the row is re-bound so the selection icon shows whatever the
                // controller changed on the bean.
                if (presenter.isEditing()) {
                    adapter.notifyItemChanged(position);
                }
            }
        });
        Favorite.setImageUrl(coverImage, bean.getCoverV());
        // Long-press is enabled only when the controller allows editing.
        itemView.setLongClickable(presenter.canEdit());
        FavoriteItemController.bindLongClick(itemView, bean, presenter);
        presenter.updateTags(tagsLayout, bean);

        if (bean.isWithTags() && presenter.canEdit()) {
            tagsTopDivider.setVisibility(View.VISIBLE);
            tagsBottomDivider.setVisibility(View.VISIBLE);
            tagsLayout.setVisibility(View.VISIBLE);
        } else {
            tagsTopDivider.setVisibility(View.GONE);
            tagsBottomDivider.setVisibility(View.GONE);
            tagsLayout.setVisibility(View.GONE);
        }
    }
}
