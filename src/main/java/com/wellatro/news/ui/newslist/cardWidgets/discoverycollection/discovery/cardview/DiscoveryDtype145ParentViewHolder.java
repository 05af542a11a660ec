/*
 * Renders a discovery card as a header plus three fixed child rows. The constructor wires the
 * header click and wraps the three bottom layouts in child holders. onBindViewHolder stores the
 * card on the holder and its action helper, rebuilds the item list from the card, and binds the
 * first three entries while reporting each one as exposed. A header click reports the click and
 * then passes the card from the latest bind to the helper's onClickHeader.
 */
package com.wellatro.news.ui.newslist.cardWidgets.discoverycollection.discovery.cardview;

import android.view.View;
import android.view.ViewGroup;

import com.jalrelia.wellatro.R;
import com.wellatro.news.ui.newslist.cardWidgets.BaseItemViewHolderWithExtraData;
import com.wellatro.news.ui.newslist.cardWidgets.discoverycollection.DiscoveryCollectionUtils;
import com.wellatro.news.ui.newslist.cardWidgets.discoverycollection.discovery.Bean.DiscoveryCardItemData;
import com.wellatro.news.ui.newslist.cardWidgets.discoverycollection.discovery.action.DiscoveryOneThemeMultiCardActionHelper;
import com.wellatro.news.ui.newslist.cardWidgets.discoverycollection.discovery.cardview.widgets.DiscoveryCardHeaderView;
import com.wellatro.news.ui.newslist.cardWidgets.discoverycollection.discovery.viewHolder.DiscoveryDtype145ChildViewHolder;
import com.wellatro.news.ui.newslist.cardWidgets.viewholder.ActionHelperRelatedData;
import com.wellatro.news.ui.newslist.data.DiscoveryCard;

import java.util.List;

public class DiscoveryDtype145ParentViewHolder extends BaseItemViewHolderWithExtraData<DiscoveryCard, DiscoveryOneThemeMultiCardActionHelper> implements View.OnClickListener {

    /**
     * Exactly three slots, matching the three bottom layouts filled in the constructor.
     */
    public final DiscoveryDtype145ChildViewHolder[] items = new DiscoveryDtype145ChildViewHolder[3];
    public final DiscoveryCardHeaderView mHeader;
    public DiscoveryCard mCard;

    public DiscoveryDtype145ParentViewHolder(ViewGroup parent) {
        super(parent, R.layout.discovery_card_view_dtype_145, new DiscoveryOneThemeMultiCardActionHelper());
        mHeader = (DiscoveryCardHeaderView) findViewById(R.id.header);
        mHeader.setOnClickListener(this);

        items[0] = new DiscoveryDtype145ChildViewHolder(findViewById(R.id.bottom_layout_1));
        items[1] = new DiscoveryDtype145ChildViewHolder(findViewById(R.id.bottom_layout_2));
        items[2] = new DiscoveryDtype145ChildViewHolder(findViewById(R.id.bottom_layout_3));
    }

    @Override
    public void onBindViewHolder(DiscoveryCard card, ActionHelperRelatedData extra) {
        super.onBindViewHolder(card, extra);
        mCard = card;
        actionHelper.setDiscoveryCollectionCard(mCard);
        // The position is read at bind time, so the helper keeps the position the card held when
        // it was last bound.
        actionHelper.setPosInPage(getAdapterPosition());

        // Missing display info gives an empty title; the icon is the same fixed image for every
        // card.
        mHeader.setTitle(mCard.mDisplayInfo == null ? "" : mCard.mDisplayInfo.headerName)
                .setIcon("http://cdn.example/get-image/0SJMUbgspH6");
        List<DiscoveryCardItemData> list = DiscoveryCollectionUtils.buildOneThemeMultiCardList(mCard);
        // With fewer than three items, no row is bound and no exposure is reported, so the rows
        // are not updated from this card.
        if (list.size() >= 3) {
            // Both bounds are 3, so min is 3; it only matters if the array were made shorter than
            // three.
            int min = Math.min(3, items.length);
            for (int i = 0; i < min; i++) {
                items[i].onBindData(list.get(i), i, actionHelper);
                actionHelper.reportCardExpose(list.get(i).data, i);
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.header) {
            actionHelper.reportClickHeader();
            actionHelper.onClickHeader(mCard);
        }
    }
}
