/*
 * Card holder for a discovery item with a title and one image, sized from the screen width with
 * height set to width times 126/112.
 */
package unnamed;

import com.jalrelia.wellatro.R;

import android.view.View;

import com.wellatro.news.image.YdRatioImageView;
import com.wellatro.news.ui.newslist.cardWidgets.discoverycollection.discovery.cardview.widgets.DiscoveryCommonTitle;

public class DiscoveryCardViewHolder extends DiscoveryCardViewHolder3 {

    public static final int IMAGE_WIDTH = (int) (DiscoveryCardViewHolderBase.SCREEN_WIDTH * 0.361f);
    /**
     * E.g. a SCREEN_WIDTH of 1080 gives a width of (int) 389.88 = 389 and a height of (int)
     * 437.625 = 437.
     */
    public static final int IMAGE_HEIGHT = (int) (IMAGE_WIDTH * (126f / 112f));

    public DiscoveryCommonTitle title;
    public YdRatioImageView image;

    public DiscoveryCardViewHolder(View itemView) {
        super(itemView);

        // init runs straight after the base constructor, so findViewById must already work at that
        // point.
        init();
    }

    public final void init() {
        title = (DiscoveryCommonTitle) findViewById(R.id.cardview_title);
        image = (YdRatioImageView) findViewById(R.id.cardview_image);
        setImageWidth(IMAGE_WIDTH);
        image.setLengthWidthRatio(126f / 112f);
    }

    @Override
    public void bindContent() {
        bindTitle(title);
        loadImage(image, IMAGE_WIDTH, IMAGE_HEIGHT);
    }
}
