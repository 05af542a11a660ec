/*
 * Caches the title, source, time, extra, thumbnail and content-layout views of a RecyclerView list
 * item once, at construction, so binding code can set them without repeated lookups; a view the
 * layout lacks is stored as null.
 */
package unnamed;

import com.jalrelia.wellatro.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class ListItemViewHolder extends RecyclerView.ViewHolder {
    public RelativeLayout contentLayout;
    public TextView titleView;
    public TextView sourceView;
    public TextView timeView;
    public ImageView thumbnailView;
    public TextView extraView;

    public ListItemViewHolder(View itemView) {
        super(itemView);

        titleView = itemView.findViewById(2131365837);
        sourceView = itemView.findViewById(2131365827);
        timeView = itemView.findViewById(R.id.tv_time);
        extraView = itemView.findViewById(R.id.tv_extra);
        thumbnailView = itemView.findViewById(R.id.thumbnail_pic);
        contentLayout = itemView.findViewById(R.id.layout_content);
    }
}
