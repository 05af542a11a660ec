/*
 * Binds a navigation card's item list either into a horizontal RecyclerView, when it has more than
 * five items, or into a fixed row of five slots, when it has one to five. In the fixed row,
 * exactly four items swap a trailing spacer for two side views. Item titles are restyled when an
 * item belongs to the Olympic channel and the global Olympic UI flag is on. Views are looked up
 * once in initWidgets. onBindViewHolder then chooses the layout, and showGroup4_or_5 and
 * handleItemVisible fill and reveal the slots. Taps from both layouts route through doWhat.
 */
package com.wellatro.news.ui.newslist.cardWidgets.navi;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.R;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.wellatro.news.data.Group;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.ui.newslist.RecommendedImageChannelAdapter;
import com.wellatro.news.ui.newslist.cardWidgets.HorizontalSpaceItemDecoration;
import com.wellatro.news.ui.newslist.cardWidgets.viewholder.ActionHelperRelatedData;
import com.wellatro.news.ui.newslist.data.FullContentNaviCard;
import com.wellatro.news.ui.newslist.data.FullContentNaviItem;
import com.wellatro.news.ui.omni.FullContentNaviClickHelper;
import com.wellatro.news.util.ContextUtil;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.news.util.LTLoginActionHelper;
import com.wellatro.nightmode.widget.YdLinearLayout;
import com.wellatro.nightmode.widget.YdTextView;
import com.wellatro.terra.BaseViewHolderWithExtraData;

import java.util.ArrayList;

/**
 * Marked deprecated. Unlike the mini holder, it uses network image views, toggles the spacer and
 * side views, and applies conditional title styling.
 */
@Deprecated
public class FullContentNaviRecommendImageChannelCardViewHolder
        extends BaseViewHolderWithExtraData<FullContentNaviCard, ActionHelperRelatedData>
        implements RecommendedImageChannelAdapter.FullContentNaviItemProcess {

    public RecyclerView mListRecyclerView;
    public YdLinearLayout mGroup4or5;

    public LinearLayout mItem0;
    public LinearLayout mItem1;
    public LinearLayout mItem2;
    public LinearLayout mItem3;
    public LinearLayout mItem4;

    /**
     * Spacer and two side views whose visibility depends only on whether the card has exactly four
     * items.
     */
    public View mLastSpace;
    public View mMoreLeft;
    public View mMoreRight;

    public YdNetworkImageView mItem0_ImageView;
    public YdTextView mItem0_Name;

    public YdNetworkImageView mItem1_ImageView;
    public YdTextView mItem1_Name;

    public YdNetworkImageView mItem2_ImageView;
    public YdTextView mItem2_Name;

    public YdNetworkImageView mItem3_ImageView;
    public YdTextView mItem3_Name;

    public YdNetworkImageView mItem4_ImageView;
    public YdTextView mItem4_Name;

    public int cardLogId = 35;
    /**
     * One helper serves every tap from this holder; it receives the related data at the start of
     * each bind.
     */
    public FullContentNaviClickHelper mDelegate = new FullContentNaviClickHelper("recTabs");

    public FullContentNaviRecommendImageChannelCardViewHolder(ViewGroup parent) {
        super(parent, 2131559033);
        initWidgets();
    }

    /**
     * Called once from the constructor, so the decoration and layout manager are added a single
     * time. Pixel margins are density times dp, truncated: at density 3.0 they are 51 and 45.
     */
    public final void initWidgets() {
        mListRecyclerView = (RecyclerView) findViewById(2131363719);
        final float scale = DensityUtil.getDensity();
        int mMarginLeft = (int) (17 * scale);
        int mMarginRight = (int) (15 * scale);
        mListRecyclerView.addItemDecoration(new HorizontalSpaceItemDecoration(mMarginLeft, mMarginRight));
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(ContextUtil.getContext(), LinearLayoutManager.HORIZONTAL, false);
        mListRecyclerView.setLayoutManager(mLayoutManager);


        mGroup4or5 = (YdLinearLayout) findViewById(2131363726);

        mItem0 = (LinearLayout) findViewById(2131364095);
        mItem1 = (LinearLayout) findViewById(R.id.item1);
        mItem2 = (LinearLayout) findViewById(R.id.item2);
        mItem3 = (LinearLayout) findViewById(R.id.item3);
        mItem4 = (LinearLayout) findViewById(R.id.item4);

        // Looked up from the root view rather than inside a slot; only the fixed-row branch of
        // onBindViewHolder changes their visibility.
        mLastSpace = findViewById(2131364363);
        mMoreLeft = findViewById(2131364784);
        mMoreRight = findViewById(2131364789);

        mItem0_ImageView = (YdNetworkImageView) mItem0.findViewById(2131364002);
        mItem0_Name = (YdTextView) mItem0.findViewById(2131364845);


        mItem1_ImageView = (YdNetworkImageView) mItem1.findViewById(2131364002);
        mItem1_Name = (YdTextView) mItem1.findViewById(2131364845);


        mItem2_ImageView = (YdNetworkImageView) mItem2.findViewById(2131364002);
        mItem2_Name = (YdTextView) mItem2.findViewById(2131364845);


        mItem3_ImageView = (YdNetworkImageView) mItem3.findViewById(2131364002);
        mItem3_Name = (YdTextView) mItem3.findViewById(2131364845);


        mItem4_ImageView = (YdNetworkImageView) mItem4.findViewById(2131364002);
        mItem4_Name = (YdTextView) mItem4.findViewById(2131364845);
    }

    @Override
    public void onBindViewHolder(FullContentNaviCard card, ActionHelperRelatedData relatedData) {
        mDelegate.updateRelatedData(relatedData);
        if (card.contentList.size() > 5) {
            RecommendedImageChannelAdapter recommendedImageChannelAdapter = new RecommendedImageChannelAdapter(this);
            recommendedImageChannelAdapter.setData(card.contentList);
            mListRecyclerView.setAdapter(recommendedImageChannelAdapter);
            recommendedImageChannelAdapter.notifyDataSetChanged();
            mGroup4or5.setVisibility(View.GONE);
            mListRecyclerView.setVisibility(View.VISIBLE);
        } else if (!card.contentList.isEmpty()) {
            showGroup4_or_5(card.contentList);
            mListRecyclerView.setVisibility(View.GONE);
            mGroup4or5.setVisibility(View.VISIBLE);
            // With four items the spacer hides and both side views show; with one, two, three or
            // five items the spacer shows and the side views hide. These views are updated only in
            // this branch, so they keep their last state when the list or neither layout is shown.
            mLastSpace.setVisibility(card.contentList.size() == 4 ? View.GONE : View.VISIBLE);
            handleItemVisible(card.contentList);
            mMoreLeft.setVisibility(card.contentList.size() == 4 ? View.VISIBLE : View.GONE);
            mMoreRight.setVisibility(card.contentList.size() == 4 ? View.VISIBLE : View.GONE);
        } else {
            mListRecyclerView.setVisibility(View.GONE);
            mGroup4or5.setVisibility(View.GONE);
        }

    }

    /**
     * Resets all five slots to hidden, then reveals the first n for n items, so a reused holder
     * never keeps slots from a longer earlier list. For example, two items reveal slots 0 and 1
     * only. A size above five matches no case and leaves every slot hidden.
     */
    public final void handleItemVisible(ArrayList<FullContentNaviItem> contentList) {
        mItem0.setVisibility(View.GONE);
        mItem1.setVisibility(View.GONE);
        mItem2.setVisibility(View.GONE);
        mItem3.setVisibility(View.GONE);
        mItem4.setVisibility(View.GONE);

        if (contentList == null || contentList.isEmpty()) return;
        switch (contentList.size()) {
            case 5:
                mItem0.setVisibility(View.VISIBLE);
                mItem1.setVisibility(View.VISIBLE);
                mItem2.setVisibility(View.VISIBLE);
                mItem3.setVisibility(View.VISIBLE);
                mItem4.setVisibility(View.VISIBLE);
                break;
            case 4:
                mItem0.setVisibility(View.VISIBLE);
                mItem1.setVisibility(View.VISIBLE);
                mItem2.setVisibility(View.VISIBLE);
                mItem3.setVisibility(View.VISIBLE);
                break;
            case 3:
                mItem0.setVisibility(View.VISIBLE);
                mItem1.setVisibility(View.VISIBLE);
                mItem2.setVisibility(View.VISIBLE);
                break;
            case 2:
                mItem0.setVisibility(View.VISIBLE);
                mItem1.setVisibility(View.VISIBLE);
                break;
            case 1:
                mItem0.setVisibility(View.VISIBLE);
                break;
        }

    }

    @Override
    public void doWhat(FullContentNaviItem item) {
        if (item.template == FullContentNaviItem.TEMPLATE.URL && item.actionId != null && item.actionId.contains("signup.partner.example")) {
            LTLoginActionHelper ltHelper = new LTLoginActionHelper(getContext());
            ltHelper.doWhat(item);
        } else {
            mDelegate.onClick(getContext(), item, cardLogId);
        }
    }

    /**
     * Binds slots in index order and stops at the first index that is missing or null; slots after
     * that point are not touched. The click listeners look up their item in the list when tapped,
     * so they follow later changes to that list.
     */
    public final void showGroup4_or_5(final ArrayList<FullContentNaviItem> group4_or_5) {
        if (group4_or_5.size() < 1 || group4_or_5.get(0) == null) return;
        FullContentNaviItem item0 = group4_or_5.get(0);
        mItem0_ImageView.
                withStrokeWidth(0).withImageUrl(item0.icon).withDirectUrl(true).withImageSize(4).build();

        mItem0_Name.setText(item0.title);
        // The title is restyled only when the item's channelFromId equals Group.FROMID_OLYMPIC and
        // Group.IS_OLYMPIC_UI is set. TextUtils.equals counts two nulls as equal and a single null
        // as unequal.
        if (TextUtils.equals(item0.channelFromId, Group.FROMID_OLYMPIC) && Group.IS_OLYMPIC_UI) {
            mItem0_Name.addStableAttrs(2L);
            mItem0_Name.setTextColor(getResources().getColor(2131101392));
        }

        mItem0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doWhat(group4_or_5.get(0));
            }
        });

        // for item 1
        if (group4_or_5.size() < 2 || group4_or_5.get(1) == null) return;
        FullContentNaviItem item1 = group4_or_5.get(1);
        mItem1_ImageView.
                withStrokeWidth(0).withImageUrl(item1.icon).withDirectUrl(true).withImageSize(4).build();

        mItem1_Name.setText(item1.title);
        if (TextUtils.equals(item1.channelFromId, Group.FROMID_OLYMPIC) && Group.IS_OLYMPIC_UI) {
            mItem1_Name.addStableAttrs(2L);
            mItem1_Name.setTextColor(getResources().getColor(2131101392));
        }

        mItem1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doWhat(group4_or_5.get(1));
            }
        });
        // for item 2
        if (group4_or_5.size() < 3 || group4_or_5.get(2) == null) return;
        FullContentNaviItem item2 = group4_or_5.get(2);
        mItem2_ImageView.
                withStrokeWidth(0).withImageUrl(item2.icon).withDirectUrl(true).withImageSize(4).build();
        mItem2_Name.setText(item2.title);
        if (TextUtils.equals(item2.channelFromId, Group.FROMID_OLYMPIC) && Group.IS_OLYMPIC_UI) {
            mItem2_Name.addStableAttrs(2L);
            mItem2_Name.setTextColor(getResources().getColor(2131101392));
        }

        mItem2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doWhat(group4_or_5.get(2));
            }
        });

        // for item3
        if (group4_or_5.size() < 4 || group4_or_5.get(3) == null) return;

        FullContentNaviItem item3 = group4_or_5.get(3);
        mItem3_ImageView.
                withStrokeWidth(0).withImageUrl(item3.icon).withDirectUrl(true).withImageSize(4).build();
        mItem3_Name.setText(item3.title);
        if (TextUtils.equals(item3.channelFromId, Group.FROMID_OLYMPIC) && Group.IS_OLYMPIC_UI) {
            mItem3_Name.addStableAttrs(2L);
            mItem3_Name.setTextColor(getResources().getColor(2131101392));
        }

        mItem3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doWhat(group4_or_5.get(3));
            }
        });

        // for item4
        if (group4_or_5.size() == 4) return;
        if (group4_or_5.size() < 5 || group4_or_5.get(4) == null) return;
        FullContentNaviItem item4 = group4_or_5.get(4);
        mItem4_ImageView.
                withStrokeWidth(0).withImageUrl(item4.icon).withDirectUrl(true).withImageSize(4).build();

        mItem4_Name.setText(item4.title);
        if (TextUtils.equals(item4.channelFromId, Group.FROMID_OLYMPIC) && Group.IS_OLYMPIC_UI) {
            mItem4_Name.addStableAttrs(2L);
            mItem4_Name.setTextColor(getResources().getColor(2131101392));
        }

        mItem4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doWhat(group4_or_5.get(4));
            }
        });

    }
}
