/*
 * Binds a navigation card with four or five content items to top-image channel views; the fifth
 * slot and its divider are shown only when a fifth item exists. Each bind refreshes the click
 * helper's related data and skips null cards or cards with fewer than four items. It then resizes
 * both side spacers by item count, binds each item with a click listener, and applies background
 * and padding from the card. Item clicks from every slot go through doWhat: URL items whose action
 * id contains one particular host go to a login action helper, and all other items go to the
 * shared click helper.
 */
package com.wellatro.news.ui.newslist.cardWidgets.navi;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.android.material.R;
import com.wellatro.news.ui.newslist.RecommendedImageChannelAdapter;
import com.wellatro.news.ui.newslist.cardWidgets.navi.widgets.FullContentNaviUtils;
import com.wellatro.news.ui.newslist.cardWidgets.navi.widgets.FullContentTopImageChannel;
import com.wellatro.news.ui.newslist.cardWidgets.viewholder.ActionHelperRelatedData;
import com.wellatro.news.ui.newslist.data.FullContentNaviCard;
import com.wellatro.news.ui.newslist.data.FullContentNaviItem;
import com.wellatro.news.ui.omni.FullContentNaviClickHelper;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.news.util.LTLoginActionHelper;
import com.wellatro.nightmode.widget.YdLinearLayout;
import com.wellatro.terra.BaseViewHolderWithExtraData;

import java.util.ArrayList;

public class FullContentNaviRecommend4or5ItemCardViewHolder extends BaseViewHolderWithExtraData<FullContentNaviCard, ActionHelperRelatedData> implements RecommendedImageChannelAdapter.FullContentNaviItemProcess {
    public FullContentTopImageChannel mItem0;
    public FullContentTopImageChannel mItem1;
    public FullContentTopImageChannel mItem2;
    public FullContentTopImageChannel mItem3;
    public FullContentTopImageChannel mItem4;
    /**
     * Divider whose visibility showContent switches together with that of mItem4.
     */
    public View mDivider4;
    public YdLinearLayout mContainer;
    public View mMoreLeft;
    public LinearLayout.LayoutParams mMoreLeftParams;
    public View mMoreRight;
    public LinearLayout.LayoutParams mMoreRightParams;
    public int cardLogId = 35;

    public FullContentNaviClickHelper mDelegate = new FullContentNaviClickHelper("recTabs");


    public FullContentNaviRecommend4or5ItemCardViewHolder(ViewGroup parent) {
        super(parent, 2131558811);

        initWidgets();
    }

    public final void initWidgets() {
        mContainer = (YdLinearLayout) findViewById(R.id.container);
        mItem0 = (FullContentTopImageChannel) findViewById(2131364095);
        mItem1 = (FullContentTopImageChannel) findViewById(androidx.core.R.id.item1);
        mItem2 = (FullContentTopImageChannel) findViewById(androidx.core.R.id.item2);
        mItem3 = (FullContentTopImageChannel) findViewById(androidx.core.R.id.item3);
        mItem4 = (FullContentTopImageChannel) findViewById(androidx.core.R.id.item4);

        mDivider4 = findViewById(2131363144);

        // The layout params are cached once here, but their widths are rewritten on every bind
        // because they depend on the item count.
        mMoreLeft = findViewById(2131364784);
        mMoreLeftParams = (LinearLayout.LayoutParams) mMoreLeft.getLayoutParams();
        mMoreRight = findViewById(2131364789);
        mMoreRightParams = (LinearLayout.LayoutParams) mMoreRight.getLayoutParams();
    }

    @Override
    public void onBindViewHolder(FullContentNaviCard navi, ActionHelperRelatedData data) {
        mDelegate.updateRelatedData(data);
        // Cards with fewer than four items are ignored, and the helper data has already been
        // refreshed by this point.
        if (navi == null || navi.contentList.size() < 4) {
            return;
        }

        changeMarginLeftRight(navi.contentList.size());
        showContent(navi.contentList);
        FullContentNaviUtils.changeBgAndPadding(mContainer, navi);
    }

    public final void changeMarginLeftRight(int size) {
        int marginLeftRight = getMarginLeftRight(size);
        mMoreLeftParams.width = marginLeftRight;
        mMoreLeft.setLayoutParams(mMoreLeftParams);
        mMoreRightParams.width = marginLeftRight;
        mMoreRight.setLayoutParams(mMoreRightParams);
    }

    /**
     * Uses one dimension when there are exactly four items and another for any other count, then
     * scales the result with getRealSize. For example, a size of 4 switches to the second
     * dimension, while 5 (or 6) keeps the first.
     */
    public final int getMarginLeftRight(int size) {
        int result = DensityUtil.dp2pxUsingDimenId(2131165533);
        result = size == 4 ? DensityUtil.dp2pxUsingDimenId(2131165540) : result;
        return FullContentNaviUtils.getRealSize(result);
    }

    @Override
    public void doWhat(FullContentNaviItem item) {
        if (item == null) {
            return;
        }
        // Only URL-template items with a non-null action id containing that host take the login
        // path; every other item goes to the click helper with this card's log id.
        if (item.template == FullContentNaviItem.TEMPLATE.URL && item.actionId != null && item.actionId.contains("apply.longtengaosaitiyu.com")) {
            LTLoginActionHelper actionHelper = new LTLoginActionHelper(getContext());
            actionHelper.doWhat(item);
        } else {
            mDelegate.onClick(getContext(), item, cardLogId);
        }
    }

    public final void showContent(final ArrayList<FullContentNaviItem> datas) {
        if (datas.size() < 4) {
            return;
        }
        showItemContent(mItem0, datas.get(0));
        showItemContent(mItem1, datas.get(1));
        showItemContent(mItem2, datas.get(2));
        showItemContent(mItem3, datas.get(3));

        // With exactly four items the fifth slot and its divider are hidden. With five or more
        // they are shown, but only index 4 is bound, so items past the fifth never appear.
        // Visibility is set in both branches because an earlier bind on this recycled holder may
        // have hidden them.
        if (datas.size() < 5) {
            mItem4.setVisibility(View.GONE);
            mDivider4.setVisibility(View.GONE);
        } else {
            showItemContent(mItem4, datas.get(4));
            mItem4.setVisibility(View.VISIBLE);
            mDivider4.setVisibility(View.VISIBLE);
        }
    }

    public final void showItemContent(FullContentTopImageChannel view, final FullContentNaviItem data) {
        if (view == null) {
            return;
        }

        // A null item hides the card's whole root view; showContent only re-shows the fifth slot,
        // never the root.
        if (data == null) {
            itemView.setVisibility(View.GONE);
            return;
        }

        view.onBindData(data);
        // Each bind installs a fresh listener that captures this item and replaces the previous
        // one on the recycled view.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doWhat(data);
            }
        });
    }
}
