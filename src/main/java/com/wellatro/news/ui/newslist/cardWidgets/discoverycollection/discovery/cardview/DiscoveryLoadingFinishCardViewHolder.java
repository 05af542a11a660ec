/*
 * RecyclerView holder version of the end-of-list discovery card. It inflates the same base layout
 * and sends a tap on the second bottom title to a helper that launches the home page. It creates
 * its own helper, and binding ignores the card.
 */
package com.wellatro.news.ui.newslist.cardWidgets.discoverycollection.discovery.cardview;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalrelia.wellatro.R;
import com.wellatro.news.ui.newslist.cardWidgets.discoverycollection.discovery.action.DiscoveryLoadingFinishHelper;
import com.wellatro.news.ui.newslist.data.DiscoveryLoadingFinishCard;
import com.wellatro.terra.BaseViewHolder;

public class DiscoveryLoadingFinishCardViewHolder extends BaseViewHolder<DiscoveryLoadingFinishCard> implements View.OnClickListener {
    public TextView bottomTitleTwo;
    /**
     * Created together with the holder, so unlike the standalone view no setter call is needed
     * before clicks work.
     */
    public DiscoveryLoadingFinishHelper mHelper = new DiscoveryLoadingFinishHelper();


    public DiscoveryLoadingFinishCardViewHolder(ViewGroup parent) {
        super(parent, R.layout.discovery_card_view_base_layout);
        bottomTitleTwo = (TextView) findViewById(R.id.bottom_title_2);
        bottomTitleTwo.setOnClickListener(this);
    }

    @Override
    public void onBindViewHolder(DiscoveryLoadingFinishCard extra) {

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.bottom_title_2) {
            if (mHelper != null) {
                // As in the standalone view, the view's context must be an Activity or this cast
                // throws.
                mHelper.launchHomePage((Activity) v.getContext());
            }
        }
    }
}
