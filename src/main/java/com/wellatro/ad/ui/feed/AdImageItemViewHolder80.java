/*
 * A clickable item view for one entry of an ad card's multiClickType list. onBind shows that
 * entry's title and image. A click copies the entry's type, URLs, doc id and channel fields into
 * the card, then opens its landing page through AdActionHelper.
 */
package com.wellatro.ad.ui.feed;

import android.view.View;
import android.widget.TextView;

import com.wellatro.ad.R;
import com.wellatro.ad.data.AdvertisementCard;
import com.wellatro.ad.util.AdViewHolderImageUtil;
import com.wellatro.ad.util.action.AdActionHelper;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.ui.comment.data.BaseHolder;

public class AdImageItemViewHolder80 extends BaseHolder implements View.OnClickListener {

    public TextView imgTitle;
    public YdNetworkImageView imgView;

    public AdvertisementCard.MultiClickTypeEntity clickTypeEntity;
    public AdvertisementCard mCard;

    public AdImageItemViewHolder80(View itemView) {
        super(itemView);
        imgView = itemView.findViewById(R.id.image_item);
        imgTitle = itemView.findViewById(R.id.image_title);
        itemView.setOnClickListener(this);
    }

    /**
     * position must be a valid index into card.multiClickType. A null entry leaves the old title
     * and image in place but also leaves clickTypeEntity null, so clicks are then ignored.
     */
    public void onBind(AdvertisementCard card, int position) {
        this.mCard = card;
        clickTypeEntity = card.multiClickType.get(position);
        if (clickTypeEntity == null) {
            return;
        }

        imgTitle.setText(clickTypeEntity.title);
        AdViewHolderImageUtil.setImageUrl(imgView, clickTypeEntity.imageUrl, 0);
    }

    @Override
    public void onClick(View v) {
        if (clickTypeEntity == null) {
            return;
        }
        // These setters change the shared card itself, so after a click the card keeps this
        // entry's values for any later use.
        mCard.setType(clickTypeEntity.clickType);
        mCard.setDeeplinkUrl(clickTypeEntity.deepLinkUrl);
        mCard.setClickUrl(clickTypeEntity.url);
        mCard.setDocId(clickTypeEntity.docId);
        mCard.setAdChannelId(clickTypeEntity.channelId);
        mCard.setAdChannelImage(clickTypeEntity.channelImage);
        mCard.setAdChannelName(clickTypeEntity.channelName);
        mCard.setAdChannelType(clickTypeEntity.channelType);

        AdActionHelper.newInstance(mCard).openLandingPage(itemView.getContext());
    }
}
