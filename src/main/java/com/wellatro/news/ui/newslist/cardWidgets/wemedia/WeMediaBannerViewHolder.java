/*
 * RecyclerView holder form of the we-media banner, using the same layout resource as
 * WeMediaBannerCardView but owning its presenter (actionHelper) instead of receiving one. The
 * constructor registers the holder with the presenter and wires the click; each bind passes the
 * card to the presenter and loads the header background image, and a tap opens the list of more
 * accounts.
 */
package com.wellatro.news.ui.newslist.cardWidgets.wemedia;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.R;
import com.wellatro.news.image.YdRatioImageView;
import com.wellatro.news.ui.newslist.cardWidgets.BaseItemViewHolderWithExtraData;
import com.wellatro.news.ui.newslist.cardWidgets.viewholder.ActionHelperRelatedData;
import com.wellatro.news.ui.yidianhao.feed.data.WeMediaBannerCard;
import com.wellatro.news.ui.yidianhao.feed.viewholder.WeMediaCardContract;
import com.wellatro.news.ui.yidianhao.feed.viewholder.WeMediaCardPresenter;

public class WeMediaBannerViewHolder extends BaseItemViewHolderWithExtraData<WeMediaBannerCard,WeMediaCardPresenter<WeMediaBannerCard>>
        implements WeMediaCardContract.View , View.OnClickListener{

    public YdRatioImageView mImage;
    public WeMediaBannerViewHolder(ViewGroup parent) {
        super(parent, 2131560541,new WeMediaCardPresenter<WeMediaBannerCard>());
        // Must precede any bind so presenter callbacks can reach this holder.
        actionHelper.setView(this);
        initWidgets();
    }

    public final void initWidgets() {
        // The clickable container and image are found in the inflated item view.
        findViewById(R.id.layout).setOnClickListener(this);
        mImage = (YdRatioImageView) findViewById(com.ubix.ssp.R.id.image);
    }

    @Override
    public void updateThumbUI() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.layout:
                actionHelper.showMoreWellatroHao();
                break;
        }
    }
    public WeMediaBannerCard mCard;
    @Override
    public void onBindViewHolder(WeMediaBannerCard card, ActionHelperRelatedData relatedData) {
        super.onBindViewHolder(card, relatedData);
        // Handing the card over first means a tap right after binding already acts on this card.
        actionHelper.setData(card);
        mCard = card;
        // With an empty header image the image keeps whatever a previous bind loaded.
        if (!TextUtils.isEmpty(mCard.mDisplayInfo.headerBgImage)) {
            mImage.setImageUrl(mCard.mDisplayInfo.headerBgImage, 0, false);
        }
    }

    /**
     * The presenter's results are shown only while this holder's card is on screen (attached).
     */
    @Override
    public boolean isAlive() {
        return itemView.isAttachedToWindow();
    }
}
