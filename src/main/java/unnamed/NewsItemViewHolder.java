/*
 * Looks up a news item's title, subtitle, image and badge views once, at construction, so binding
 * code can reuse the references. Any id missing from the layout leaves its field null.
 */
package unnamed;

import com.jalrelia.wellatro.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class NewsItemViewHolder extends RecyclerView.ViewHolder {
    public TextView titleView;
    public TextView subtitleView;
    public ImageView imageView;
    public ImageView badgeView;

    public NewsItemViewHolder(View itemView) {
        super(itemView);
        titleView = itemView.findViewById(R.id.news_title);
        subtitleView = itemView.findViewById(R.id.news_sub_title);
        imageView = itemView.findViewById(R.id.news_image);
        badgeView = itemView.findViewById(R.id.news_item_badge);
    }
}
