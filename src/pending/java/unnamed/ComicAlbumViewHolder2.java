/*
 * Shows one comic album in a list row: the constructor inflates the row layout with a launcher
 * built from the container's context and caches the child views, and bind fills them from a
 * ComicAlbum. Tapping the row opens the album through the launcher and then, when the launcher
 * holds a filter bean, sends a user-action report carrying the currently selected filter values.
 */
package unnamed;

import com.jalrelia.wellatro.R;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.wellatro.news.data.comic.ComicAlbum;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.ui.newslist.newstructure.comic.classify.bean.ComicAlbumFilterBean;

import java.util.Map;
import com.wellatro.customwidgets.filter.mutliscroll.holder.ItemViewHolder;
import com.wellatro.news.util.DensityUtil;

public class ComicAlbumViewHolder2 extends ItemViewHolder<ComicAlbum, ComicAlbumLauncher> implements View.OnClickListener {
    public TextView tagsView;
    public TextView titleView;
    public ImageView rankIcon;
    public TextView popularityView;
    public YdNetworkImageView coverView;

    public ComicAlbumViewHolder2(ViewGroup container) {
        super(container, R.layout.item_view_comic_album, ComicAlbumLauncher.create(container.getContext()));
        init();
    }

    public void bind(ComicAlbum data, @Nullable AdvertisementDelegate ad) {
        super.onBindViewHolder(data, ad);

        // Tags are joined with a trailing space that is dropped afterwards, so ["a", "b"] shows "a
        // b"; with no tags the builder stays empty and the tags view is hidden.
        StringBuilder sb = new StringBuilder();
        for (String tag : data.albumTags) {
            sb.append(tag).append(" ");
        }
        if (!StringUtils.isNullOrEmpty(sb)) {
            sb.deleteCharAt(sb.length() - 1);
            tagsView.setVisibility(View.VISIBLE);
            tagsView.setText(sb.toString());
        } else {
            tagsView.setVisibility(View.GONE);
        }

        titleView.setText(data.title);
        popularityView.setText(data.popularity);
        // The cover is loaded at 174 by 98 dp converted to pixels, with rounded corners and no
        // load animation.
        coverView.withImageUrl(data.coverH).withImageSize(DensityUtil.dp2px(174.0F), DensityUtil.dp2px(98.0F))
                .withCornerRadius(5)
                .withAnimation(false)
                .build();
        // Adapter positions 0 through 3 get the hot label and every later position gets the new
        // label.
        rankIcon.setImageDrawable(getResources().getDrawable(getAdapterPosition() <= 3 ? R.drawable.ic_rank_label_hot : R.drawable.ic_rank_label_new));
    }

    public final void reportFilterSelection() {
        ComicAlbumFilterBean filterBean = launcher.getFilterBean();
        if (filterBean != null) {
            Map<String, String> map = ComicAlbumFilterBean.getSelectedItem(filterBean.getAdapterData());
            // Every selected filter entry becomes one key/value parameter on the report for this
            // row's album id.
            UserActionReporter.Builder builder = new UserActionReporter.Builder(26).setPage(5024).setCategory("comic").setItemId(item.albumId);
            for (Map.Entry<String, String> entry : map.entrySet()) {
                builder.addParam(entry.getKey(), entry.getValue());
            }
            builder.send();
        }
    }

    public final void init() {
        tagsView = findViewById(R.id.tags);
        titleView = findViewById(R.id.title);
        rankIcon = findViewById(R.id.rank_icon);
        popularityView = findViewById(R.id.popularity);
        coverView = findViewById(R.id.cover);
        itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        launcher.openAlbumDefault(item, getAdapterPosition(), false);
        reportFilterSelection();
    }
}
