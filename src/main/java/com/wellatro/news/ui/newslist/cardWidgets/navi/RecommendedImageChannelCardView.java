/*
 * Shows a card of image channel entries in one of two ways. More than five items go into a
 * horizontally scrolling list. One to five items fill a fixed row of slots. An empty list hides
 * the card body. setData first calls initWidgets, which looks up both layouts once, then fills one
 * layout and hides the other. Taps from the adapter and from the fixed slots both end in doWhat,
 * which sends partner sign-up URLs to a login helper and everything else to the shared click
 * helper. adjustCardViewPadding lets the feed controller set the side margins of the fixed-slot
 * group.
 */
package com.wellatro.news.ui.newslist.cardWidgets.navi;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.R;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.wellatro.news.image.YdRoundedImageView;
import com.wellatro.news.ui.newslist.FeedUiController;
import com.wellatro.news.ui.newslist.RecommendedImageChannelAdapter;
import com.wellatro.news.ui.newslist.cardWidgets.HorizontalSpaceItemDecoration;
import com.wellatro.news.ui.newslist.data.FullContentNaviCard;
import com.wellatro.news.ui.newslist.data.FullContentNaviItem;
import com.wellatro.news.ui.omni.FullContentNaviClickHelper;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.news.util.LTLoginActionHelper;
import com.wellatro.nightmode.widget.YdLinearLayout;
import com.wellatro.nightmode.widget.YdTextView;

import java.util.ArrayList;

/**
 * 图片频道入口：超过 5 个时用横向列表，否则用固定的 4 或 5 个入口
 */
public class RecommendedImageChannelCardView extends LinearLayout implements RecommendedImageChannelAdapter.FullContentNaviItemProcess,
        FeedUiController.ISupportPaddingAdjustment {

    public int cardLogId = 34;
    public final Context mContext;

    public RecyclerView mListRecyclerView;
    /**
     * Guards initWidgets so the view lookups and the item decoration happen only on the first
     * bind; a second decoration would stack its spacing.
     */
    public boolean mbViewInited;

    // 4 个或 5 个入口的固定布局
    public YdLinearLayout mGroup4or5;
    public LinearLayout mItem0;
    public LinearLayout mItem1;
    public LinearLayout mItem2;
    public LinearLayout mItem3;
    public LinearLayout mItem4;
    /**
     * These three views depend on whether exactly four items are shown: the spacer after the last
     * slot, and the two side views (see setData).
     */
    public View mLastSpace;
    public View mMoreLeft;
    public View mMoreRight;

    public YdRoundedImageView mItem0_ImageView;
    public YdTextView mItem0_Name;

    public YdRoundedImageView mItem1_ImageView;
    public YdTextView mItem1_Name;

    public YdRoundedImageView mItem2_ImageView;
    public YdTextView mItem2_Name;

    public YdRoundedImageView mItem3_ImageView;
    public YdTextView mItem3_Name;

    public YdRoundedImageView mItem4_ImageView;
    public YdTextView mItem4_Name;


    public FullContentNaviClickHelper mDelegate =
            new FullContentNaviClickHelper("recTabs");

    public RecommendedImageChannelCardView(Context context) {
        this(context, null);
    }

    public RecommendedImageChannelCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init(context);
    }

    public RecommendedImageChannelCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init(context);
    }

    public final void init(Context context) {
        LayoutInflater.from(context).inflate(2131559033, this);
    }

    public void setData(final FullContentNaviCard data) {
        if (data == null) {
            return;
        }

        // Both layouts are looked up before the size check, because every branch changes the
        // visibility of views from each of them.
        initWidgets();

        // Six or more items use the scrolling list, and five or fewer use the fixed slots.
        // contentList is read here without a null check, so the card must carry a non-null list.
        if (data.contentList.size() > 5) {
            final RecommendedImageChannelAdapter adapter = new RecommendedImageChannelAdapter(this);
            adapter.setData(data.contentList);
            mListRecyclerView.setAdapter(adapter);
            adapter.notifyDataSetChanged();

            mGroup4or5.setVisibility(GONE);
            mListRecyclerView.setVisibility(VISIBLE);
        } else {
            // With an empty list both layouts are hidden, so the card shows none of its entries.
            if (data.contentList.isEmpty()) {
                mListRecyclerView.setVisibility(GONE);
                mGroup4or5.setVisibility(GONE);
                // 不显示任何元素
                return;
            } else {
                showGroup4_or_5(data.contentList);
                mListRecyclerView.setVisibility(GONE);
                mGroup4or5.setVisibility(VISIBLE);

                // Exactly four items hide the trailing spacer and show both side views. One to
                // three items, or five, show the spacer and hide the side views. For example, four
                // items give a GONE spacer and VISIBLE mMoreLeft and mMoreRight.
                boolean showLastSpace = data.contentList.size() == 4;
                mLastSpace.setVisibility(showLastSpace ? GONE : VISIBLE);
                // Runs after binding, so slots left over from an earlier, larger card are hidden
                // again.
                handleItemVisible(data.contentList);

                boolean showMore = data.contentList.size() == 4;
                mMoreLeft.setVisibility(showMore ? VISIBLE : GONE);
                mMoreRight.setVisibility(showMore ? VISIBLE : GONE);
            }
        }
    }

    // 按个数显示前 n 个入口
    public final void handleItemVisible(final ArrayList<FullContentNaviItem> group4_or_5) {

        // All five slots are hidden first, then the first size slots are shown. A null or empty
        // list, or a size above five, falls to default and leaves every slot hidden. For example,
        // size 3 shows mItem0 through mItem2.
        int size = group4_or_5 == null || group4_or_5.isEmpty() ? 0 : group4_or_5.size();
        mItem0.setVisibility(View.GONE);
        mItem1.setVisibility(View.GONE);
        mItem2.setVisibility(View.GONE);
        mItem3.setVisibility(View.GONE);
        mItem4.setVisibility(View.GONE);

        switch (size) {
            case 5://shown
                mItem0.setVisibility(View.VISIBLE);
                mItem1.setVisibility(View.VISIBLE);
                mItem2.setVisibility(View.VISIBLE);
                mItem3.setVisibility(View.VISIBLE);
                mItem4.setVisibility(View.VISIBLE);
                break;
            case 4://shown
                mItem0.setVisibility(View.VISIBLE);
                mItem1.setVisibility(View.VISIBLE);
                mItem2.setVisibility(View.VISIBLE);
                mItem3.setVisibility(View.VISIBLE);
                break;
            case 3://shown
                mItem0.setVisibility(View.VISIBLE);
                mItem1.setVisibility(View.VISIBLE);
                mItem2.setVisibility(View.VISIBLE);
                break;
            case 2://shown
                mItem0.setVisibility(View.VISIBLE);
                mItem1.setVisibility(View.VISIBLE);
                break;
            case 1://shown
                mItem0.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    /**
     * 初始化控件
     */
    public final void initWidgets() {
        if (mbViewInited) {
            return;
        }
        mbViewInited = true;

        // Both layouts are set up together because setData switches between them from one bind to
        // the next.
        initRecyclerViewWidget();
        initStaticViewWidget();
    }

    /**
     * 横向滚动列表
     */
    private void initRecyclerViewWidget() {

        mListRecyclerView = (RecyclerView) findViewById(2131363719);

        final float density = DensityUtil.getDensity();

        // These gaps are narrower than the fixed-slot layout's spacing; at density 2.0 they become
        // 34 px and 30 px.
        final int space1 = (int) (17 * density);
        final int space2 = (int) (15 * density);
        mListRecyclerView.addItemDecoration(new HorizontalSpaceItemDecoration(
                space1, space2));

        mListRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(),
                RecyclerView.HORIZONTAL, false));
    }


    /**
     * 4 个或 5 个入口的固定布局
     */
    private void initStaticViewWidget() {
        mGroup4or5 = (YdLinearLayout) findViewById(2131363726);
        mItem0 = (LinearLayout) findViewById(2131364095);
        mItem1 = (LinearLayout) findViewById(R.id.item1);
        mItem2 = (LinearLayout) findViewById(R.id.item2);
        mItem3 = (LinearLayout) findViewById(R.id.item3);
        mItem4 = (LinearLayout) findViewById(R.id.item4);
        mLastSpace = findViewById(2131364363);
        mMoreLeft = findViewById(2131364784);
        mMoreRight = findViewById(2131364789);

        // Every slot container holds children with the same ids, so each lookup is scoped to its
        // slot rather than to this whole view.
        mItem0_ImageView = mItem0.findViewById(2131364002);
        mItem0_Name = mItem0.findViewById(2131364845);

        mItem1_ImageView = mItem1.findViewById(2131364002);
        mItem1_Name = mItem1.findViewById(2131364845);

        mItem2_ImageView = mItem2.findViewById(2131364002);
        mItem2_Name = mItem2.findViewById(2131364845);

        mItem3_ImageView = mItem3.findViewById(2131364002);
        mItem3_Name = mItem3.findViewById(2131364845);

        mItem4_ImageView = mItem4.findViewById(2131364002);
        mItem4_Name = mItem4.findViewById(2131364845);
    }

    @Override
    public void doWhat(FullContentNaviItem item) {
        // Only URL-template items whose actionId contains the partner sign-up marker go to
        // LTLoginActionHelper. A null actionId or any other template falls through to mDelegate
        // together with cardLogId.
        if (item.template == FullContentNaviItem.TEMPLATE.URL) {
            if (item.actionId != null && item.actionId.contains("signup.partner.example")) {
                LTLoginActionHelper helper = new LTLoginActionHelper(mContext);
                helper.doWhat(item);
                return;
            }
        }
        mDelegate.onClick(mContext, item, cardLogId);
    }

    /**
     * 显示 4 or 5 的 layout
     */
    public final void showGroup4_or_5(final ArrayList<FullContentNaviItem> group4_or_5) {
        // Slots are filled in order, and each check is nested inside the previous one, so a null
        // item stops binding for its slot and every later slot. For example, with a null at index
        // 2 only slots 0 and 1 get new images, titles and listeners; the slots not reached keep
        // their earlier content.
        if (group4_or_5.size() >= 1 && group4_or_5.get(0) != null) {
            FullContentNaviItem item = group4_or_5.get(0);
            mItem0_ImageView.setImageUrl(item.icon, 4, true);
            mItem0_Name.setText(item.title);
            // The listener reads the item from the list at tap time, not from the local item
            // variable, which is reassigned for the next slots.
            mItem0.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    doWhat(group4_or_5.get(0));
                }
            });

            if (group4_or_5.size() >= 2 && group4_or_5.get(1) != null) {
                item = group4_or_5.get(1);
                mItem1_ImageView.setImageUrl(item.icon, 4, true);
                mItem1_Name.setText(item.title);
                mItem1.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        doWhat(group4_or_5.get(1));
                    }
                });

                if (group4_or_5.size() >= 3 && group4_or_5.get(2) != null) {
                    item = group4_or_5.get(2);
                    mItem2_ImageView.setImageUrl(item.icon, 4, true);
                    mItem2_Name.setText(item.title);
                    mItem2.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            doWhat(group4_or_5.get(2));
                        }
                    });

                    if (group4_or_5.size() >= 4 && group4_or_5.get(3) != null) {
                        item = group4_or_5.get(3);
                        mItem3_ImageView.setImageUrl(item.icon, 4, true);
                        mItem3_Name.setText(item.title);
                        mItem3.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                doWhat(group4_or_5.get(3));
                            }
                        });

                        // With exactly four items the fifth slot is not bound; handleItemVisible
                        // hides it.
                        if (group4_or_5.size() == 4) {
                            return;
                        }

                        if (group4_or_5.size() >= 5 && group4_or_5.get(4) != null) {
                            item = group4_or_5.get(4);
                            mItem4_ImageView.setImageUrl(item.icon, 4, true);
                            mItem4_Name.setText(item.title);
                            mItem4.setOnClickListener(new OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    doWhat(group4_or_5.get(4));
                                }
                            });
                        }
                    }
                }
            }
        }
    }

    /**
     * {@link com.wellatro.news.ui.newslist.FeedUiController.ISupportPaddingAdjustment}
     */
    @Override
    public void adjustCardViewPadding() {
        // The margin is applied to the fixed-slot group only. The dimension resource chosen by
        // FeedUiController.applyCardPadding is resolved to pixels, and the same value goes to both
        // the left and the right margin.
        ViewGroup.MarginLayoutParams layoutParams =
                (ViewGroup.MarginLayoutParams) findViewById(2131363726).getLayoutParams();
        int pixel = getResources().getDimensionPixelOffset(
                FeedUiController.getInstance().applyCardPadding());
        layoutParams.leftMargin = layoutParams.rightMargin = pixel;
        findViewById(2131363726).setLayoutParams(layoutParams);
    }

    @Override
    public int getLayoutResId() {
        // Returns the same layout id that init inflates.
        return 2131559033;
    }
}
