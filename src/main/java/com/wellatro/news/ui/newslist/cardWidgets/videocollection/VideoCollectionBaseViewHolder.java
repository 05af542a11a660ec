/*
 * Base view holder for a collection card made of a header and a horizontally scrolling list.
 * Construction reads the night-mode flag, wires the header click and creates a fresh horizontal
 * adapter. Each bind skips cards whose size check fails; otherwise it caches the card, hands the
 * card and adapter to the action helper, and leaves the drawing to the subclass's _showItemData.
 */
package com.wellatro.news.ui.newslist.cardWidgets.videocollection;

import com.jalrelia.wellatro.R;

import android.view.View;
import android.view.ViewGroup;

import com.wellatro.news.ui.newslist.cardWidgets.BaseItemViewHolderWithExtraData;
import com.wellatro.news.ui.newslist.cardWidgets.viewholder.ActionHelperRelatedData;
import com.wellatro.news.ui.newslist.data.VideoCollectionCard;
import com.wellatro.news.ui.newthememode.adapter.ThemeSpecialHorizontalScrollAdapter;
import com.wellatro.news.ui.newthememode.widget.ThemeSepcialHeaderView;
import com.wellatro.nightmode.preference.NightModeConfig;

//专题横滑的基类ViewHolder
public abstract class VideoCollectionBaseViewHolder
        extends BaseItemViewHolderWithExtraData<VideoCollectionCard, VideoCollectionActionHelper>
        implements View.OnClickListener {
    public boolean mbNightMode;
    public ThemeSepcialHeaderView header;
    public ThemeSpecialHorizontalScrollAdapter adapter;

    public View middleDivider;

    public VideoCollectionCard mCardData;   //缓存一份

    public VideoCollectionBaseViewHolder(ViewGroup parent, int layoutId, VideoCollectionActionHelper actionHelper) {
        super(parent, layoutId, actionHelper);
        mbNightMode = NightModeConfig.getInstance().getNightMode();
        // Runs from the constructor, so header, middleDivider and adapter exist before any
        // subclass constructor code uses them.
        initWidgets();
    }

    public final void initWidgets() {
        header = (ThemeSepcialHeaderView) findViewById(R.id.theme_specical_header_view);
        middleDivider = findViewById(R.id.middle_divid);
        header.setOnClickListener(this);
        adapter = new ThemeSpecialHorizontalScrollAdapter(getContext());
    }

    @Override
    public void onBindViewHolder(VideoCollectionCard model, ActionHelperRelatedData relatedData) {
        super.onBindViewHolder(model, relatedData);

        // An invalid card returns before mCardData and the helper are updated, so both keep the
        // previous card and adapter state.
        if (checkSizeInValid(model)) {
            return;
        }
        mCardData = model;
        // The helper must get the card and adapter before drawing, because the child tiles call
        // back into it on clicks.
        actionHelper.setThemeSpecialTopicCard(model);
        actionHelper.setThemeSpecialHorizontalScrollAdapter(adapter);
        showItemData();
    }

    public final boolean checkSizeInValid(VideoCollectionCard card) {
        return card.checkSizeInValid();
    }

    public void showItemData() {
        _showItemData();
    }

    public abstract void _showItemData();


    @Override
    public void onClick(View v) {
    }
}
