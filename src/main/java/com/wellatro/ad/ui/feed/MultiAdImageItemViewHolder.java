/*
 * One image tile inside a multi-image ad card. onBind stores the card, the tile position and the
 * target picture size, then resizes the image view and loads that position's URL. A click reports
 * through IAdCardAction. If the tile has its own landing URL, the click then points the card's
 * click URL at it and launches. The card object is shared by all tiles, so a click rewrites the
 * card's type and click URL for whatever uses the card later.
 */
package com.wellatro.ad.ui.feed;

import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import com.wellatro.ad.AdvertisementModule;
import com.wellatro.ad.R;
import com.wellatro.ad.data.AdvertisementCard;
import com.wellatro.ad.util.action.AdActionHelper;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.ui.comment.data.BaseHolder;

public class MultiAdImageItemViewHolder extends BaseHolder implements View.OnClickListener {
    public YdNetworkImageView imgView;

    public String imgViewUrl;

    public int mPosition;

    public AdActionHelper mActionHelper;

    public AdvertisementCard mCard;

    public IAdCardAction adCardAction;

    public int picWidth;
    public int picHeight;

    public MultiAdImageItemViewHolder(View itemView) {
        super(itemView);
        // A null view leaves imgView unset.
        if (itemView == null) {
            return;
        }
        imgView = (YdNetworkImageView) itemView.findViewById(R.id.image_item);
    }

    public void onBind(IAdCardAction adCardAction, AdvertisementCard advertisementCard,
                       int position, int picWidth, int picHeight){
        this.adCardAction = adCardAction;
        mActionHelper = adCardAction.getActionHelper(advertisementCard);
        mCard = advertisementCard;
        // position indexes image_urls directly; for non-80 templates the adapter's item count is
        // image_urls.length, which keeps it in range.
        imgViewUrl = advertisementCard.image_urls[position];
        mPosition = position;
        this.picWidth = picWidth;
        this.picHeight = picHeight;
        // On an empty URL the view is neither resized nor reloaded, so a recycled holder keeps its
        // earlier image and size.
        if (!TextUtils.isEmpty(imgViewUrl)) {
            adjustPictureSize(imgView);
            imgView.setImageUrl(imgViewUrl, 0, true);
        }

        itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The report is sent on every click, even when nothing is launched afterwards.
        adCardAction.doViewNSReport();
        if (mCard != null) {
            //zixun:图标类广告更新位置为mCard.setType(0)
            if (AdvertisementModule.getInstance().isZixunBuild() && mCard.getTemplate() == 59) {
                mCard.setType(0);
                adCardAction.launchActivity();
            }else{
                // The tile index must fall inside multiUrls and its entry must be non-empty; with
                // three images and two multiUrls, tapping the third tile only reports.
                if (mPosition < mCard.multiUrls.length && !TextUtils.isEmpty(mCard.multiUrls[mPosition])) {
                    mCard.setType(0);
                    mCard.setClickUrl(mCard.multiUrls[mPosition]);
                    // A non-empty deep link is written back unchanged, and an empty one is
                    // normalised to null.
                    if (!TextUtils.isEmpty(mCard.getDeeplinkUrl())) {
                        mCard.setDeeplinkUrl(mCard.getDeeplinkUrl());
                    } else {
                        mCard.setDeeplinkUrl(null);
                    }
                    adCardAction.launchActivity();
                }
            }
        }
    }

    /**
     * 按照规则调整暂图片的尺寸
     * @param imgView
     */
    public final void adjustPictureSize(YdNetworkImageView imgView){
        if (imgView != null) {
            // The layout params are cast to RelativeLayout's, so the image view must sit directly
            // in a RelativeLayout in the item layout.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) imgView.getLayoutParams();
            layoutParams.width = picWidth;
            layoutParams.height = picHeight;
            imgView.setLayoutParams(layoutParams);
        }
    }
}
