/*
 * Binds a navigation card that shows only its first three content items in three left-image
 * channel views. The constructor finds the views and sets the width of the two side spacers once
 * from a dimension resource. Each bind refreshes the click helper's related data, skips cards with
 * fewer than three items, binds each item with its own click listener, and then applies background
 * and padding from the card. Every item click goes through doWhat, which sends URL items whose
 * action id contains one particular host to a login action helper and all other items to the
 * shared click helper.
 */
package com.wellatro.news.ui.newslist.cardWidgets.navi;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.android.material.R;
import com.wellatro.news.ui.newslist.RecommendedImageChannelAdapter;
import com.wellatro.news.ui.newslist.cardWidgets.navi.widgets.FullContentLeftImageChannel;
import com.wellatro.news.ui.newslist.cardWidgets.navi.widgets.FullContentNaviUtils;
import com.wellatro.news.ui.newslist.cardWidgets.viewholder.ActionHelperRelatedData;
import com.wellatro.news.ui.newslist.data.FullContentNaviCard;
import com.wellatro.news.ui.newslist.data.FullContentNaviItem;
import com.wellatro.news.ui.omni.FullContentNaviClickHelper;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.news.util.LTLoginActionHelper;
import com.wellatro.nightmode.widget.YdLinearLayout;
import com.wellatro.terra.BaseViewHolderWithExtraData;

import java.util.ArrayList;

public class FullContentNaviRecommend3ItemCardViewHolder extends BaseViewHolderWithExtraData<FullContentNaviCard, ActionHelperRelatedData> implements RecommendedImageChannelAdapter.FullContentNaviItemProcess {
    public FullContentLeftImageChannel mItem0;
    public FullContentLeftImageChannel mItem1;
    public FullContentLeftImageChannel mItem2;
    public YdLinearLayout mContainer;
    public View mMoreLeft;
    public LinearLayout.LayoutParams mMoreLeftParams;
    public View mMoreRight;
    public LinearLayout.LayoutParams mMoreRightParams;
    /**
     * Log id passed to the click helper on each item click.
     */
    public int cardLogId = 35;

    public FullContentNaviClickHelper mDelegate = new FullContentNaviClickHelper("recTabs");

    public FullContentNaviRecommend3ItemCardViewHolder(ViewGroup parent) {
        super(parent, 2131558810);
        initWidgets();
    }

    public final void initWidgets() {
        mContainer = (YdLinearLayout) findViewById(R.id.container);
        mItem0 = (FullContentLeftImageChannel) findViewById(2131364095);
        mItem1 = (FullContentLeftImageChannel) findViewById(androidx.core.R.id.item1);
        mItem2 = (FullContentLeftImageChannel) findViewById(androidx.core.R.id.item2);
        mMoreLeft = findViewById(2131364784);
        mMoreLeftParams = (LinearLayout.LayoutParams) mMoreLeft.getLayoutParams();
        mMoreRight = findViewById(2131364789);
        mMoreRightParams = (LinearLayout.LayoutParams) mMoreRight.getLayoutParams();
        // Both side spacers get the same width. It does not depend on the item count, so it is set
        // once here rather than on every bind.
        int marginLeftRight = getMarginLeftRight();
        mMoreLeftParams.width = marginLeftRight;
        mMoreLeft.setLayoutParams(mMoreLeftParams);
        mMoreRightParams.width = marginLeftRight;
        mMoreRight.setLayoutParams(mMoreRightParams);
    }

    @Override
    public void onBindViewHolder(FullContentNaviCard navi, ActionHelperRelatedData data) {
        mDelegate.updateRelatedData(data);
        // The related data is updated even when the bind stops early. A null card or one with
        // fewer than three items leaves the views showing whatever an earlier bind put there.
        if (navi == null || navi.contentList.size() < 3) {
            return;
        }
        showContent(navi.contentList);
        FullContentNaviUtils.changeBgAndPadding(mContainer, navi);
    }

    public final int getMarginLeftRight() {
        return FullContentNaviUtils.getRealSize(DensityUtil.dp2pxUsingDimenId(2131165526));
    }

    @Override
    public void doWhat(FullContentNaviItem item) {
        if (item == null) {
            return;
        }
        // Only URL-template items with a non-null action id containing that host take the login
        // path; the null check keeps contains from being called on null.
        if (item.template == FullContentNaviItem.TEMPLATE.URL && item.actionId != null && item.actionId.contains("apply.longtengaosaitiyu.com")) {
            LTLoginActionHelper actionHelper = new LTLoginActionHelper(getContext());
            actionHelper.doWhat(item);
        } else {
            mDelegate.onClick(getContext(), item, cardLogId);
        }
    }

    public final void showContent(final ArrayList<FullContentNaviItem> datas) {
        // Repeats the bind guard, so a direct call with fewer than three items also does nothing.
        if (datas.size() < 3) {
            return;
        }
        showItemContent(mItem0, datas.get(0));
        showItemContent(mItem1, datas.get(1));
        showItemContent(mItem2, datas.get(2));
    }

    public final void showItemContent(FullContentLeftImageChannel view, final FullContentNaviItem data) {
        if (view == null) {
            return;
        }

        // A null item hides the card's whole root view, not just this channel, and nothing in this
        // class makes it visible again.
        if (data == null) {
            itemView.setVisibility(View.GONE);
            return;
        }

        view.onBindData(data);
        // A new listener is set on each bind and replaces the previous one, so a recycled view
        // acts on the item bound last.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doWhat(data);
            }
        });
    }
}
