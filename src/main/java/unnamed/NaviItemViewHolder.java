/*
 * Row holder for one navigation item: bind loads the item's icon into a rounded image view and
 * forwards taps on that image to a NaviItemClickListener along with the bound item.
 */
package unnamed;

import com.wellatro.news.ui.comment.data.BaseHolder;

import com.jalrelia.wellatro.R;

import android.content.Context;
import android.view.View;

import com.wellatro.news.image.YdRoundedImageView;
import com.wellatro.news.ui.newslist.data.FullContentNaviItem;

public class NaviItemViewHolder extends BaseHolder {
    public YdRoundedImageView imageView;
    public NaviItemClickListener listener;

    public void bind(FullContentNaviItem item) {
        // A null item returns early and leaves the previous image and click handler in place.
        if (item == null) return;
        imageView.setImageUrl(item.icon, 4, true);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at click time and may be null, in which case taps do
                // nothing.
                if (listener != null) {
                    listener.onItemClick(item);
                }
            }
        });
    }

    public NaviItemViewHolder(View itemView, NaviItemClickListener listener) {
        super(itemView);
        this.listener = listener;
        imageView = itemView.findViewById(R.id.item_image);
    }

    public NaviItemViewHolder(Context context) {
        super(context);
    }

    public interface NaviItemClickListener {
        void onItemClick(FullContentNaviItem item);
    }

}
