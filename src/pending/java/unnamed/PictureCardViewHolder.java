/*
 * Holds a picture card row. It finds the title, cover, play and badge views through findView and
 * initializes the cover image view once in the constructor; getItemView returns the base class's
 * rootView.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.wellatro.news.image.YdNetworkImageView;

public class PictureCardViewHolder extends BaseViewHolder2 {
    public YdNetworkImageView coverView;
    public ImageView playIcon;
    public ImageView badgeIcon;
    /**
     * This field initializer runs after super(view) and before the constructor body, so findView
     * already works here.
     */
    public TextView titleView = ((TextView) findView(2131366535));

    public View getItemView() {
        return this.rootView;
    }

    public PictureCardViewHolder(View view) {
        super(view);
        this.coverView = (YdNetworkImageView) findView(2131363931);
        this.coverView.init();
        this.playIcon = (ImageView) findView(2131363930);
        this.badgeIcon = (ImageView) findView(2131363932);
    }
}
