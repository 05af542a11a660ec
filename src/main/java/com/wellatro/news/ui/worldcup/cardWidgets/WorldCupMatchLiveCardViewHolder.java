/*
 * Shows a card with a horizontally scrolling row of live matches inside a recycler list. The
 * constructor wires a horizontal list to a match adapter once, and each bind hands the card's
 * match contents to that adapter and scrolls the row back to its first item.
 */
package com.wellatro.news.ui.worldcup.cardWidgets;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.ViewGroup;

import com.wellatro.news.R;
import com.wellatro.news.ui.newslist.data.WorldCupMatchLivesCard;
import com.wellatro.terra.BaseViewHolder;

import com.wellatro.news.util.DisplayUtils;
import com.wellatro.news.ui.newslist.cardWidgets.HorizontalSpaceItemDecoration;
import unnamed.WorldCupMatchLivesAdapter;

public class WorldCupMatchLiveCardViewHolder extends BaseViewHolder<WorldCupMatchLivesCard> {

    /**
     * Field initializers run after super(...) returns, so the card layout is already inflated when
     * this lookup happens.
     */
    private final RecyclerView matchList = (RecyclerView) findViewById(R.id.rvList);
    private final WorldCupMatchLivesAdapter adapter;

    public WorldCupMatchLiveCardViewHolder(ViewGroup parent) {
        super(parent, R.layout.layout_worldcup_match_live_cardview);
        // The three spacing values are sizes in dp, converted to pixels for the decoration.
        matchList.addItemDecoration(new HorizontalSpaceItemDecoration(DisplayUtils.dpToPx(2.0F),
                DisplayUtils.dpToPx(8.0F), DisplayUtils.dpToPx(8.0F)));
        matchList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        adapter = new WorldCupMatchLivesAdapter(getContext());
        matchList.setAdapter(adapter);
    }

    @Override
    public void onBindViewHolder(WorldCupMatchLivesCard data) {
        WorldCupMatchLivesCard card = data;
        adapter.setMatchList(card.getMatchContents());
        // Scrolling to position 0 clears any offset a reused holder still shows from the card it
        // displayed before.
        matchList.smoothScrollToPosition(0);
    }
}
