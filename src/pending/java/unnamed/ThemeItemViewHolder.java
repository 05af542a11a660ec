/*
 * View holder for a theme list item. It finds the title, corner-mark image and container, and
 * sizes the item from dimensions held by the base holder. On bind it shows the card's title, loads
 * the card's image into the GIF view at the computed size, and updates the corner mark.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import com.jalrelia.wellatro.R;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newthememode.ThemeItemData;
import com.wellatro.nightmode.widget.YdImageView;
import com.wellatro.nightmode.widget.YdTextView;
import com.wellatro.news.util.DensityUtil;

public class ThemeItemViewHolder extends ThemeBaseViewHolder {
    public YdTextView titleView;
    public YdImageView imageView;
    public ViewGroup container4;
    /**
     * These 45dp defaults are replaced in init, which the constructor calls.
     */
    public int itemWidth = DensityUtil.dp2px(45f);
    public int itemHeight = DensityUtil.dp2px(45f);
    public final int thumbPadding = DensityUtil.dp2pxUsingDimenId(2131166357);

    public ThemeItemViewHolder(View rootView) {
        super(rootView);
        init();
    }

    public final void init() {
        titleView = (YdTextView) rootView.findViewById(R.id.title);
        imageView = (YdImageView) rootView.findViewById(R.id.corner_mark);
        container4 = (ViewGroup) rootView.findViewById(R.id.root_container);
        gifView.setThumbImageRoundRadius(0);
        gifView.setThumbImageStrokeWidth(0);
        // With minSize 1080, defaultWidth 60 and thumbPadding 6, the width is (1080 − 66) / 1.5 =
        // 676.
        itemWidth = (int) ((minSize - (defaultWidth + thumbPadding)) * 1D / 1.5);

        // 16:9 thumbnail
        itemHeight = (int) (itemWidth / 16f * 9f);
        // Only the container width is set here; the height is passed to loadGif at bind time.
        applyWidth();
    }

    public final void applyWidth() {
        ViewGroup.LayoutParams layoutParams = container4.getLayoutParams();
        layoutParams.width = itemWidth;
        container4.setLayoutParams(layoutParams);
    }


    public void bind(ThemeItemData data, int pos, ThemeSpecialTopicPresenter presenter) {
        super.bind(data, pos, presenter);

        Card item = data.data;
        titleView.setText(item.title);
        loadGif(gifView, item.image, itemWidth, itemHeight);
        updateVisibility(item, imageView);
    }
}
