/*
 * Binds a discovery collection card with a 16:9 image sized from BaseViewHolder6.baseWidth, a
 * title and a badge.
 */
package unnamed;

import com.jalrelia.wellatro.R;

import android.view.View;
import android.widget.ImageView;

import com.wellatro.news.image.YdRatioImageView;
import com.wellatro.news.ui.newslist.cardWidgets.discoverycollection.discovery.cardview.widgets.DiscoveryCommonTitle;

public class DiscoveryCollectionViewHolder extends DiscoveryCardViewHolder3 {

    public final static int IMAGE_WIDTH = (int) (BaseViewHolder6.baseWidth * 0.594F);
    /**
     * Both sizes are fixed once at class initialisation; a baseWidth of 1000 gives width 594 and
     * height (int) 334.125 = 334.
     */
    public final static int IMAGE_HEIGHT = (int) (IMAGE_WIDTH * 0.5625F);
    public YdRatioImageView imageView;
    public ImageView badgeView;

    public DiscoveryCommonTitle titleView;

    public DiscoveryCollectionViewHolder(View itemView) {
        super(itemView);
        init();
    }


    @Override
    public void bindContent() {
        loadImage(imageView, IMAGE_WIDTH, IMAGE_HEIGHT);
        bindTitle(titleView);
        updateVisibility(badgeView);
    }

    /**
     * Final, so subclasses cannot override a method the constructor runs; the 9/16 ratio matches
     * IMAGE_HEIGHT / IMAGE_WIDTH, and INVISIBLE keeps the badge's layout space.
     */
    public final void init() {
        titleView = (DiscoveryCommonTitle) findViewById(R.id.titleView);
        imageView = (YdRatioImageView) findViewById(R.id.item_bg);
        badgeView = (ImageView) findViewById(R.id.badgeView);

        setCardWidth(IMAGE_WIDTH);
        imageView.setLengthWidthRatio(9 / 16f);
        badgeView.setVisibility(View.INVISIBLE);
    }
}
