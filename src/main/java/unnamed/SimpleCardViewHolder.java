/*
 * Caches the cover image and title views of a card item, each looked up once by id, so binding
 * code can reuse them without searching again.
 */
package unnamed;

import com.jalrelia.wellatro.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class SimpleCardViewHolder extends RecyclerView.ViewHolder {
    public ImageView coverView;
    public TextView titleView;
    public SimpleCardViewHolder(View view) {
        super(view);
        this.coverView = view.findViewById(R.id.img_cover);
        this.titleView = view.findViewById(R.id.tv_title);
    }
}
