/*
 * Holds one ad row with an image and title, and forwards taps on the row's click area to the
 * RelatedNewsNavigator. Views are found once in the constructor; bindItem refills them, and
 * recycle frees the loaded image.
 */
package unnamed;

import com.jalrelia.wellatro.R;

import android.view.View;
import android.widget.TextView;

import com.wellatro.news.image.YdNetworkImageView;

public class AdImageViewHolder extends BaseViewHolder3 {

    public final RelatedNewsNavigator presenter;

    public final YdNetworkImageView adImage;
    public final TextView titleText;
    public final View clickArea;

    public AdImageViewHolder(View itemView, RelatedNewsNavigator presenter) {
        super(itemView);
        this.presenter = presenter;

        adImage = itemView.findViewById(R.id.imageView_ad);
        titleText = itemView.findViewById(R.id.text_title);
        clickArea = itemView.findViewById(R.id.card_related_event);
    }

    public void bindItem(final AdItem item) {
        UrlPair.setImage(adImage, item.getImageUrl());
        titleText.setText(item.getTitle());
        // A new listener on each bind captures the current item, so a reused row reports the ad it
        // now shows.
        clickArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.onClick(item);
            }
        });
    }

    public void recycle() {
        adImage.releaseImage();
    }
}
