/*
 * Standalone card view version of the live-match row. It wires a horizontal list to a match
 * adapter once at construction, and setItemData feeds the match contents of a
 * WorldCupMatchLivesCard to that adapter. The layout id comes from getLayoutResId, and theme
 * changes trigger no work here.
 */
package com.wellatro.news.ui.worldcup.cardWidgets;

import android.content.Context;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.AttributeSet;

import com.wellatro.news.R;
import com.wellatro.news.data.ListViewItemData;
import com.wellatro.news.ui.newslist.cardWidgets.NewsBaseCardView;
import com.wellatro.news.ui.newslist.data.WorldCupMatchLivesCard;

import com.wellatro.news.util.DisplayUtils;
import com.wellatro.news.ui.newslist.cardWidgets.HorizontalSpaceItemDecoration;
import unnamed.ThemeManager;
import unnamed.WorldCupMatchLivesAdapter;

public class WorldCupMatchLiveCardView extends NewsBaseCardView implements ThemeManager.ThemeAware {
    private RecyclerView matchList;
    private WorldCupMatchLivesAdapter adapter;

    public WorldCupMatchLiveCardView(Context context) {
        super(context);
        initViews();
    }

    public WorldCupMatchLiveCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    /**
     * Both constructors call this, so each view gets exactly one decoration, layout manager and
     * adapter.
     */
    private void initViews() {
        matchList = (RecyclerView) findViewById(R.id.rvList);
        // The three spacing values are sizes in dp, converted to pixels for the decoration.
        matchList.addItemDecoration(new HorizontalSpaceItemDecoration(DisplayUtils.dpToPx(2.0F),
                DisplayUtils.dpToPx(8.0F), DisplayUtils.dpToPx(8.0F)));
        matchList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        adapter = new WorldCupMatchLivesAdapter(getContext());
        matchList.setAdapter(adapter);
    }

    public void setItemData(ListViewItemData itemData) {
        // Items whose card is of another type are ignored, and the matches shown before stay in
        // place.
        if (itemData.card instanceof WorldCupMatchLivesCard) {
            WorldCupMatchLivesCard card = (WorldCupMatchLivesCard) itemData.card;
            adapter.setMatchList(card.getMatchContents());
            // Each new bind returns the row to its first match instead of keeping the earlier
            // scroll offset.
            matchList.smoothScrollToPosition(0);
        }
    }


    @Override
    public int getLayoutResId() {
        return R.layout.layout_worldcup_match_live_cardview;
    }

    @Override
    public void onThemeChanged() {

    }
}
