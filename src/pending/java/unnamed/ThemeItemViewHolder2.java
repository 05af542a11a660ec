/*
 * View holder for one theme item. The constructor looks up its views and sizes the content area to
 * a 16:9 box derived from minSize. bindData then fills in the title, the topic tag and the
 * animated image for each card.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newthememode.ThemeItemData;
import com.wellatro.nightmode.widget.YdImageView;
import com.wellatro.nightmode.widget.YdRelativeLayout;
import com.wellatro.nightmode.widget.YdTextView;
import com.wellatro.news.util.ResourceUtil;
import com.wellatro.news.util.DensityUtil;

public class ThemeItemViewHolder2 extends ThemeBaseViewHolder {
    public YdRelativeLayout contentLayout;
    public YdImageView imageView;
    /**
     * These 45dp defaults are overwritten by init, which the constructor runs.
     */
    public int itemWidth = DensityUtil.dp2px(45.0f);
    public int itemHeight = DensityUtil.dp2px(45.0f);
    public TextView tagView;
    public YdTextView titleView;

    public ThemeItemViewHolder2(View view) {
        super(view);
        init();
    }

    /**
     * The params are set again so the new width and height take effect.
     */
    public final void applySize() {
        ViewGroup.LayoutParams layoutParams = this.contentLayout.getLayoutParams();
        layoutParams.width = this.itemWidth;
        layoutParams.height = this.itemHeight;
        this.contentLayout.setLayoutParams(layoutParams);
    }

    public void bindData(ThemeItemData themeItemData, int position, ThemeSpecialTopicPresenter themeSpecialTopicPresenter) {
        bind(themeItemData, position, themeSpecialTopicPresenter);
        Card card = themeItemData.data;
        this.titleView.setText(card.title);
        // The tag is shown and set only in this branch; with any other delegate, tagView keeps
        // whatever visibility it already had.
        CardActionHelper cardActionHelper = this.clickDelegate;
        if (cardActionHelper instanceof ThemeSpecialTopicPresenter) {
            String showTag = ((ThemeSpecialTopicPresenter) cardActionHelper).getCard().themeInfo.showTag;
            // falls back to a default label when the topic has no tag
            String tagText = CharSequenceUtils.isEmpty(showTag) ? ResourceUtil.getString(2131887828) : showTag;
            this.tagView.setVisibility(View.VISIBLE);
            this.tagView.setText(tagText);
        }
        // Loads the image at the computed item size so it matches the content area.
        loadGif(this.gifView, card.image, this.itemWidth, this.itemHeight);
        updateVisibility(card, this.imageView);
    }

    public final void init() {
        this.tagView = (TextView) this.rootView.findViewById(2131366083);
        this.titleView = (YdTextView) this.rootView.findViewById(2131366338);
        this.imageView = (YdImageView) this.rootView.findViewById(2131366714);
        this.contentLayout = (YdRelativeLayout) this.rootView.findViewById(2131365484);
        // Width is minSize minus twice defaultWidth, and the 1.0 factors leave it unchanged;
        // height is width * 9 / 16. Example: minSize 1000 and defaultWidth 20 give 960 by 540.
        this.itemWidth = (int) ((this.minSize - (defaultWidth << 1)) * 1.0d * 1.0d);
        this.itemHeight = (int) ((this.itemWidth / 16.0f) * 9.0f);
        applySize();
    }
}
