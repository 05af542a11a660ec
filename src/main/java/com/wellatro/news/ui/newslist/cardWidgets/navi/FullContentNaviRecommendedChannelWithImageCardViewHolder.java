/*
 * Shows a navigation card as a header background image above a horizontal list of channel items,
 * and forwards item taps to a shared click helper. One adapter is created in initWidgets and
 * reused; each bind only swaps its data and refreshes the related data the click helper reports
 * with. The header image is loaded from the card's display info, or released when there is none.
 */
package com.wellatro.news.ui.newslist.cardWidgets.navi;

import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.wellatro.news.data.card.CardDisplayInfo;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.ui.newslist.RecommendedChannelWithImageAdapter;
import com.wellatro.news.ui.newslist.cardWidgets.HorizontalSpaceItemDecoration;
import com.wellatro.news.ui.newslist.cardWidgets.viewholder.ActionHelperRelatedData;
import com.wellatro.news.ui.newslist.data.FullContentNaviCard;
import com.wellatro.news.ui.newslist.data.FullContentNaviItem;
import com.wellatro.news.ui.omni.FullContentNaviClickHelper;
import com.wellatro.news.util.ContextUtil;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.terra.BaseViewHolderWithExtraData;

public class FullContentNaviRecommendedChannelWithImageCardViewHolder
        extends BaseViewHolderWithExtraData<FullContentNaviCard, ActionHelperRelatedData>
        implements RecommendedChannelWithImageAdapter.FullContentNaviItemProcess {

    /**
     * Created once with this holder as the item processor, so taps from any bound card arrive at
     * doWhat.
     */
    public RecommendedChannelWithImageAdapter mAdapter;
    public RecyclerView mListRecyclerView;
    public FullContentNaviClickHelper mDelegate = new FullContentNaviClickHelper("recTabs");
    public YdNetworkImageView mBgImageView;
    /**
     * Log id passed with every item click. It is the same for all items in this card.
     */
    public int cardLogId = 35;


    public FullContentNaviRecommendedChannelWithImageCardViewHolder(ViewGroup parent) {
        super(parent, 2131558781);

        initWidgets();
    }

    public final void initWidgets() {
        mBgImageView = (YdNetworkImageView) findViewById(2131364002);
        mListRecyclerView = (RecyclerView) findViewById(2131363719);
        float scale = DensityUtil.getDensity();
        // Gaps are fixed dp values scaled by screen density and truncated to int. At density 2.75,
        // 27 becomes 74 px and 25 becomes 68 px.
        mListRecyclerView.addItemDecoration(new HorizontalSpaceItemDecoration((int)(27 * scale), (int)(25 * scale)));
        mListRecyclerView.setLayoutManager(new LinearLayoutManager(ContextUtil.getContext(), LinearLayoutManager.HORIZONTAL, false));
        mAdapter = new RecommendedChannelWithImageAdapter(this);
        mListRecyclerView.setAdapter(mAdapter);
    }


    @Override
    public void doWhat(FullContentNaviItem item) {
        // Every item goes to the click helper. Unlike the other image-channel holder, nothing is
        // routed to a login helper here.
        mDelegate.onClick(getContext(), item, cardLogId);
    }

    @Override
    public void onBindViewHolder(FullContentNaviCard fullContentNaviCard, ActionHelperRelatedData relatedData) {
        CardDisplayInfo displayInfo = fullContentNaviCard.mDisplayInfo;
        // Updated before the new data is set, so any click after this bind uses this card's
        // related data.
        mDelegate.updateRelatedData(relatedData);
        mAdapter.setData(fullContentNaviCard.contentList);
        // Without a header background image the header shows none, not the previous card's.
        if (null == displayInfo || TextUtils.isEmpty(displayInfo.headerBgImage)) {
            mBgImageView.releaseImage();
            return;
        }
        mBgImageView.setImageUrl(fullContentNaviCard.mDisplayInfo.headerBgImage, 1, true);
    }
}
