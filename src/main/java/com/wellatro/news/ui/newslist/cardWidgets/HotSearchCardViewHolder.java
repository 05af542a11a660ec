/*
 * A view holder version of the hot search card: a description line and up to six channel items in
 * three lines of two, with taps passed to the HotSearchActionHelper created in the constructor.
 * The constructor looks up all child views once and builds the click listener. Each
 * onBindViewHolder stores the card and refills the slots, and onAttach reports the bound card as
 * shown through the same helper.
 */
package com.wellatro.news.ui.newslist.cardWidgets;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ubix.ssp.R;
import com.wellatro.news.data.RecommendChannelCard;
import com.wellatro.news.ui.newslist.cardWidgets.viewholder.ActionHelperRelatedData;
import com.wellatro.news.ui.newslist.data.HotSearchListCard;
import com.wellatro.news.ui.newslist.newstructure.card.helper.HotSearchActionHelper;

import java.util.ArrayList;

/**
 * Hot search card view holder
 */
public class HotSearchCardViewHolder extends BaseItemViewHolderWithExtraData<HotSearchListCard,HotSearchActionHelper> {



    public TextView tvDesc;
    /**
     * Six slots, two per line, created and filled in initWidgets.
     */
    public TextView[] tvHotChns;
    public View[] chnItems;
    public HotSearchListCard mCardData;

    public HotSearchCardViewHolder(ViewGroup parent) {
        super(parent, 2131558835, new HotSearchActionHelper());
        initWidgets();
    }

    @Override
    public void onBindViewHolder(HotSearchListCard hotSearchListCard, ActionHelperRelatedData actionHelperRelatedData) {
        // The base class is bound first; showItemData then reads mCardData without a null check,
        // so the assignment must come before it.
        super.onBindViewHolder(hotSearchListCard, actionHelperRelatedData);
        mCardData = hotSearchListCard;
        showItemData();
    }

    /**
     * Runs once from the constructor. It creates the arrays, looks up the same child ids inside
     * each of the three lines, and builds mClickListener, which showItemData later attaches to
     * filled items.
     */
    public final void initWidgets() {

        tvHotChns = new TextView[6];
        chnItems = new View[6];

        tvDesc = (TextView) findViewById(2131363765);

        // three lines with two channel items each
        View line1 = findViewById(R.id.line1);
        tvHotChns[0] = (TextView) line1.findViewById(2131366617);
        tvHotChns[1] = (TextView) line1.findViewById(2131366618);
        chnItems[0] = line1.findViewById(androidx.core.R.id.item1);
        chnItems[1] = line1.findViewById(androidx.core.R.id.item2);

        View line2 = findViewById(2131364403);
        tvHotChns[2] = (TextView) line2.findViewById(2131366617);
        tvHotChns[3] = (TextView) line2.findViewById(2131366618);
        chnItems[2] = line2.findViewById(androidx.core.R.id.item1);
        chnItems[3] = line2.findViewById(androidx.core.R.id.item2);

        View line3 = findViewById(R.id.line3);
        tvHotChns[4] = (TextView) line3.findViewById(2131366617);
        tvHotChns[5] = (TextView) line3.findViewById(2131366618);
        chnItems[4] = line3.findViewById(androidx.core.R.id.item1);
        chnItems[5] = line3.findViewById(androidx.core.R.id.item2);

        mClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Object tag = view.getTag();
                // The tag is the slot index that showItemData set, so item 3 hands index 3 and the
                // card to handleHotSearch.
                final int i = (Integer) tag;

                actionHelper.handleHotSearch(mCardData,i);
            }
        };
    }

    public final void showItemData() {


        if(!TextUtils.isEmpty(mCardData.description)) {
            tvDesc.setVisibility(View.VISIBLE);
            tvDesc.setText(mCardData.description);
        } else {
            tvDesc.setVisibility(View.GONE);
        }

        // getChildren must not return null, since its size bounds the first loop.
        ArrayList<RecommendChannelCard> children = mCardData.getChildren();
        int size = children.size();
        int i = 0;
        // With 4 children, slots 0 to 3 get a name, a tag and the listener, and i ends at 4; with
        // 8 children only the first six are shown.
        for (; i<6 && i < size; i++) {
            RecommendChannelCard childCard = children.get(i);
            tvHotChns[i].setText(childCard.name);
            // Only the tag hot gets the right-side marker; any other value, null included, clears
            // a marker left by an earlier bind.
            if (!"hot".equals(childCard.tag)) {
                tvHotChns[i].setCompoundDrawablesWithIntrinsicBounds(0, 0, 0 , 0);
            } else {
                // hot marker on the right
                tvHotChns[i].setCompoundDrawablesWithIntrinsicBounds(0, 0, 2131232007, 0);
            }
            chnItems[i].setTag(i);
            chnItems[i].setOnClickListener(mClickListener);
        }

        // Remaining slots get empty text and no marker.
        for (; i<6; i++) {
            tvHotChns[i].setText("");
            tvHotChns[i].setCompoundDrawablesWithIntrinsicBounds(0, 0, 0 , 0);
        }

    }

    public String actionSource = "realtime";
    public int cardLogId = 20;
    public View.OnClickListener mClickListener;

    @Override
    public void onAttach() {
        super.onAttach();
        actionHelper.reportShown(mCardData);
    }
}
