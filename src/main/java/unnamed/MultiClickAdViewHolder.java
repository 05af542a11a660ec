/*
 * Binds one entry of an ad card's multi-click list to a title and an image, and on a tap copies
 * that entry's click details onto the card before opening its landing page. bind must run before
 * any tap, because onClick reads the card and entry that bind stored and does nothing while the
 * entry is null.
 */
package unnamed;

import com.wellatro.news.ui.comment.data.BaseHolder;

import android.view.View;
import android.widget.TextView;

import com.wellatro.ad.R;
import com.wellatro.ad.data.AdvertisementCard;
import com.wellatro.ad.util.AdViewHolderImageUtil;
import com.wellatro.ad.util.action.AdActionHelper;
import com.wellatro.news.image.YdNetworkImageView;

public class MultiClickAdViewHolder extends BaseHolder implements View.OnClickListener {
    public YdNetworkImageView imageView;
    public TextView titleView;
    public AdvertisementCard.MultiClickTypeEntity clickEntity;
    public AdvertisementCard adCard;

    public MultiClickAdViewHolder(View itemView) {
        super(itemView);
        this.imageView = (YdNetworkImageView) itemView.findViewById(R.id.image_item);
        this.titleView = (TextView) itemView.findViewById(R.id.image_title);
        // The whole item view takes taps, and they arrive at onClick.
        itemView.setOnClickListener(this);
    }

    /**
     * position indexes advertisementCard.multiClickType. A null entry leaves the title and image
     * from any earlier bind in place.
     */
    public void bind(AdvertisementCard advertisementCard, int position) {
        this.adCard = advertisementCard;
        // A position outside multiClickType makes get throw before anything is set.
        this.clickEntity = advertisementCard.multiClickType.get(position);
        AdvertisementCard.MultiClickTypeEntity multiClickTypeEntity = this.clickEntity;
        if (multiClickTypeEntity != null) {
            this.titleView.setText(multiClickTypeEntity.title);
            AdViewHolderImageUtil.setImageUrl(this.imageView, this.clickEntity.imageUrl, 0);
        }
    }

    @Override
    public void onClick(View view) {
        AdvertisementCard.MultiClickTypeEntity multiClickTypeEntity = this.clickEntity;
        if (multiClickTypeEntity != null) {
            // The one card object backs every entry bound from it, so these setters overwrite its
            // type, links, doc id and channel fields with the tapped entry's values;
            // AdActionHelper then opens what the card holds at that moment.
            this.adCard.setType(multiClickTypeEntity.clickType);
            this.adCard.setDeeplinkUrl(this.clickEntity.deepLinkUrl);
            this.adCard.setClickUrl(this.clickEntity.url);
            this.adCard.setDocId(this.clickEntity.docId);
            this.adCard.setAdChannelId(this.clickEntity.channelId);
            this.adCard.setAdChannelImage(this.clickEntity.channelImage);
            this.adCard.setAdChannelName(this.clickEntity.channelName);
            this.adCard.setAdChannelType(this.clickEntity.channelType);
            AdActionHelper.newInstance(this.adCard).openLandingPage(this.itemView.getContext());
        }
    }
}
