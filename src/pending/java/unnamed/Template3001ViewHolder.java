/*
 * Renders a Template3001 card with an optional cover image, a title, either a badge icon or
 * bottom-right text, and a bottom bar bound by TemplateBottomBinder. The constructor runs init to
 * look up the views and build the binder, so every view field is set before onDataBound fills
 * them. onDataBound fills them from the bound item and returns early unless the item's data is a
 * Template3001.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bun.miitmdid.R;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.ui.newslist.data.Template3001;
import com.wellatro.nightmode.widget.YdRelativeLayout;

public class Template3001ViewHolder extends BaseTemplateViewHolder {
    public YdNetworkImageView coverImage;
    public View imageContainer;
    public View marginView;
    public YdRelativeLayout rootLayout;
    public YdNetworkImageView iconImage;
    public TextView bottomText;
    public TemplateBottomBinder presenter;
    public Template3001 template8;
    public TextView titleText;

    public Template3001ViewHolder(View itemView) {
        super(itemView);
        init();
    }

    @Override
    public void onDataBound() {
        // Guards the cast below; a null item or another data type leaves the views as they were,
        // possibly still showing an earlier item.
        if (item == null || !(item.data instanceof Template3001)) {
            return;
        }
        template8 = (Template3001) item.data;
        rootLayout.setBackgroundColor(Color.TRANSPARENT);
        rootLayout.addStableAttrs(1L);

        // The image shows only when the card has an image URL and ImageResources allows loading.
        // The margin view then takes a minimum height of 46 times scale, for example 92 px at
        // scale 2.0, and drops to 0 otherwise.
        if (!TextUtils.isEmpty(((Card) template8).image) && ImageResources.shouldLoadImages()) {
            coverImage.setVisibility(View.VISIBLE);
            imageContainer.setVisibility(View.VISIBLE);
            coverImage.withImageUrl(((Card) template8).image)
                    .withCancelCrossFade()
                    .build();
            marginView.setMinimumHeight((int) (46 * scale));
        } else {
            coverImage.setVisibility(View.GONE);
            imageContainer.setVisibility(View.GONE);
            marginView.setMinimumHeight(0);
        }

        titleText.setText(((Card) template8).title);

        // A badge drawable for the type icon takes priority over the bottom text; without one, the
        // text is shown only when it is non-empty.
        Drawable drawable = ImageResources.getBadgeDrawable(template8.ctypeIcon);
        if (null != drawable) {
            bottomText.setVisibility(View.GONE);
            iconImage.setVisibility(View.VISIBLE);
            iconImage.setImageDrawable(drawable);
        } else {
            iconImage.setVisibility(View.GONE);
            bottomText.setVisibility(TextUtils.isEmpty(template8.picBottomRText) ? View.GONE : View.VISIBLE);
            bottomText.setText(template8.picBottomRText);
        }
        presenter.bind(template8);
    }

    public final void init() {
        coverImage = (YdNetworkImageView) itemView.findViewById(R.id.image);
        imageContainer = itemView.findViewById(R.id.image_container);
        marginView = itemView.findViewById(R.id.image_margin_view);
        rootLayout = (YdRelativeLayout) itemView.findViewById(R.id.featured_video_layout);
        // Sizes the cover as a square thumbnail from its current layout params, once per holder
        // rather than on every bind.
        CardImageHelper.setSquareThumbnailSize(coverImage, coverImage.getLayoutParams());

        bottomText = (TextView) itemView.findViewById(R.id.bottom_text);
        iconImage = (YdNetworkImageView) itemView.findViewById(R.id.badgeIcon);

        titleText = (TextView) itemView.findViewById(androidx.media.R.id.title);
        presenter = new TemplateBottomBinder(actionDispatcher, (ViewGroup) itemView.findViewById(R.id.ll_image_bottom_container));
    }
}
