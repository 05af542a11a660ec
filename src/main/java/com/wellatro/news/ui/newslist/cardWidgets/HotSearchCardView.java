/*
 * A LinearLayout card that lists up to six hot search channels in three lines of two, with an
 * optional description above them. Its layout is inflated through FeedUiController at
 * construction, and getLayoutId and getNewStyleId return layout resource ids. Child lookups wait
 * until the first setItemData and run only once. Each bind fills the six slots from the card's
 * children and tags every filled item with its index. Taps go through mClickListener to
 * HotSearchActionHelper.handleHotSearch, and attaching to a window reports the card as shown.
 */
package com.wellatro.news.ui.newslist.cardWidgets;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ubix.ssp.R;
import com.wellatro.news.data.RecommendChannelCard;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newslist.FeedUiController;
import com.wellatro.news.ui.newslist.data.HotSearchListCard;
import com.wellatro.news.ui.newslist.newstructure.card.helper.HotSearchActionHelper;

import java.util.List;

public class HotSearchCardView extends LinearLayout implements FeedUiController.ISupportLayoutReplacement {

    public TextView tvDesc;
    /**
     * Six slots, two per line: even indices hold the first item of a line and odd indices the
     * second, in the order line1, line2, line3.
     */
    public TextView[] tvHotChns = new TextView[6];
    public View[] chnItems = new View[6];
    public HotSearchActionHelper mActionHelper;
    public HotSearchListCard mCardData;
    public int mPosition;
    /**
     * Set on the first initWidgets, so later binds skip the view lookups.
     */
    public boolean mbViewInited;


    public HotSearchCardView(Context context) {
        this(context,null);
    }

    public HotSearchCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public HotSearchCardView(Context context, AttributeSet attrs,
            int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public final void init(Context context) {
        FeedUiController.getInstance().inflateLayout(this);
    }

    public void setActionHelper(HotSearchActionHelper actionHelper) {
        mActionHelper = actionHelper;
    }

    /**
     * The card is cast without a check, so a card of any other type throws ClassCastException;
     * views are looked up before they are filled.
     */
    public void setItemData(Card card, int position) {

        mCardData = (HotSearchListCard) card;
        mPosition = position;

        initWidgets();
        showItemData();
    }

    /**
     * Runs once per view. Each line holds two channel texts and two clickable items, and the same
     * child ids are looked up inside each line.
     */
    public void initWidgets() {
        if (mbViewInited) {
            return;
        }
        mbViewInited = true;

        tvDesc= (TextView) findViewById(2131363765);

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
    }

    /**
     * Returns early before the first bind. An empty description hides the description row instead
     * of showing blank text.
     */
    public void showItemData() {
        if (mCardData == null) {
            return;
        }

        if(!TextUtils.isEmpty(mCardData.description)) {
            tvDesc.setVisibility(VISIBLE);
            tvDesc.setText(mCardData.description);
        } else {
            tvDesc.setVisibility(GONE);
        }

        // getChildren must not return null, since its size bounds the first loop.
        List<RecommendChannelCard> children = mCardData.getChildren();
        int size = children.size();
        int i = 0;
        // Fills slots up to the smaller of six and the child count; with 4 children, slots 0 to 3
        // get a name, a tag and the listener, and i ends at 4.
        for (; i<6 && i < size; i++) {
            RecommendChannelCard childCard = children.get(i);
            tvHotChns[i].setText(childCard.name);
            // Only a tag equal to hot gets the right-side marker; any other tag, null included,
            // clears it so a reused slot loses an old marker.
            if (!"hot".equals(childCard.tag)) {
                tvHotChns[i].setCompoundDrawablesWithIntrinsicBounds(0, 0, 0 , 0);
            } else {
                // hot marker on the right
                tvHotChns[i].setCompoundDrawablesWithIntrinsicBounds(0, 0, 2131232007, 0);
            }
            chnItems[i].setTag(i);
            chnItems[i].setOnClickListener(mClickListener);
        }

        // Slots beyond the children, 4 and 5 in that example, get empty text and no marker.
        for (; i<6; i++) {
            tvHotChns[i].setText("");
            tvHotChns[i].setCompoundDrawablesWithIntrinsicBounds(0, 0, 0 , 0);
        }
    }

    public String actionSource = "realtime";
    public int cardLogId = 20;
    /**
     * Reads the slot index that showItemData stored as the item's tag and passes it with the card
     * to the action helper; without a helper the tap does nothing.
     */
    public View.OnClickListener mClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            Object tag = view.getTag();
            final int i = (Integer)tag;
            if (mActionHelper != null) {
                mActionHelper.handleHotSearch(mCardData, i);
            }
        }
    };

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mActionHelper != null) {
            mActionHelper.reportShown(mCardData);
        }
    }

    public int getLayoutId() {
        return 2131558834;
    }

    @Override
    public int getNewStyleId() {
        return 2131558835;
    }

}
