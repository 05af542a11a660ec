/*
 * View holder for a header that shows a name and always makes its "more" icon and button visible.
 * The constructor inflates the layout, binds the three views, and registers the holder itself as
 * the whole item's click listener.
 */
package com.wellatro.news.ui.newslist.cardWidgets.header;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class XiMaFMHeaderViewHolder extends BaseHeaderViewHolder {

    public TextView headerName;
    public View imageMore;
    public View btnMore;

    public XiMaFMHeaderViewHolder(ViewGroup parent) {
        super(parent, 2131559111);
        init();
        // Passing this means the holder's own onClick handles taps anywhere on the item.
        itemView.setOnClickListener(this);
    }

    public final void init() {
        headerName = (TextView) findViewById(2131363764);
        imageMore = findViewById(2131363920);
        btnMore = findViewById(2131362390);
    }

    @Override
    public void showItemData() {
        if (mCardData == null || mCardData.mDisplayInfo == null)
            return;
        headerName.setText(mCardData.mDisplayInfo.headerName);
        // Both "more" views are shown on every bind that has display info, whatever the card
        // holds.
        imageMore.setVisibility(View.VISIBLE);
        btnMore.setVisibility(View.VISIBLE);
    }
}
