/*
 * Holds the title, subtitle, source, time and thumbnail views of a news card row, looked up once
 * by id when the holder is created so that binding code can set them directly.
 */
package unnamed;

import com.jalrelia.wellatro.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class NewsCardViewHolder2 extends RecyclerView.ViewHolder {

    public TextView titleView;
    public TextView subtitleView;
    public TextView sourceView;
    public TextView timeView;
    public final ImageView thumbnailView;

    public NewsCardViewHolder2(View view) {
        super(view);
        titleView = (TextView) view.findViewById(R.id.tv_news_title);
        subtitleView = (TextView) view.findViewById(R.id.tv_news_subtitle);
        sourceView = (TextView) view.findViewById(R.id.tv_news_source);
        timeView = (TextView) view.findViewById(R.id.tv_news_time);
        // The casts have no null checks; if the layout lacks one of these ids, findViewById
        // returns null and that field stays null.
        thumbnailView = (ImageView) view.findViewById(R.id.iv_news_thumbnail);

    }

    public View getItemView() {
        return itemView;
    }

    public void setDayNightIcon(boolean isNight) {
        // Sets the night or the light card background drawable on the thumbnail view, replacing
        // whatever image it showed.
        this.thumbnailView.setImageResource(isNight ? R.drawable.news_card_bg_style_night : R.drawable.news_card_bg_style_light);
    }
}
