/*
 * Shows a theme-center card as a LinearLayout with a header and a horizontally scrolled list of
 * the card's content items. setItemData is the entry point: it stores the card, wires the header,
 * list, adapter and spacing once through initWidgets, then calls showItemData. showItemData fills
 * the header, hands the card to the action helper and adapter, and attaches a start-aligned snap
 * helper. setThemeCenterActionHelper must be called before setItemData, because showItemData calls
 * mHelper without a null check. A persisted flag limits a scroll hint, which slides the list
 * forward and bounces it back, to a single showing.
 */
package com.wellatro.news.ui.newthememode.cardview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.BounceInterpolator;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.wellatro.news.data.ListViewItemData;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newslist.FeedUiController;
import com.wellatro.news.ui.newslist.cardWidgets.HorizontalSpaceItemDecoration;
import com.wellatro.news.ui.newslist.data.ThemeCenterListCard;
import com.wellatro.news.ui.newthememode.StartSnapHelper;
import com.wellatro.news.ui.newthememode.TouchEventDealSelfRecyclerView;
import com.wellatro.news.ui.newthememode.adapter.ThemeSpecialHorizontalScrollAdapter;
import com.wellatro.news.ui.newthememode.presenter.ThemeCenterActionHelper;
import com.wellatro.news.ui.newthememode.viewholder.ThemeBaseViewHolder;
import com.wellatro.news.ui.newthememode.widget.ScrollSpeedLinearLayoutManger;
import com.wellatro.news.ui.newthememode.widget.ThemeSepcialHeaderView;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.news.util.SettingsUtil;
import com.wellatro.nightmode.preference.NightModeConfig;

public class ThemeCenterListCardView extends LinearLayout implements FeedUiController.ISupportPaddingAdjustment, View.OnClickListener {

    public static final int ITEM_DIVIDE = DensityUtil.dp2pxUsingDimenId(2131166398);

    public ListViewItemData mItemData;
    public ThemeCenterListCard mCardData;
    public TouchEventDealSelfRecyclerView rvList;
    public boolean mbViewInited = false;
    public ThemeSepcialHeaderView header;
    public ThemeCenterActionHelper mHelper;
    public Context mContext;
    public ThemeSpecialHorizontalScrollAdapter adapter;
    public boolean mbNightMode;
    public int mSourceType = 0;

    public ThemeCenterListCardView(Context context) {
        super(context);
        init(context);

    }

    public ThemeCenterListCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ThemeCenterListCardView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public final void init(Context context) {
        this.mContext = context;
        mbNightMode = NightModeConfig.getInstance().getNightMode();
        inflateLayout();
    }

    public final void inflateLayout() {
        FeedUiController.getInstance().inflateLayout(this);
    }

    public void setThemeCenterActionHelper(ThemeCenterActionHelper helper) {
        this.mHelper = helper;
    }

    public void setItemData(ListViewItemData itemData, int cardIndex) {
        // A null item, or data that is not a ThemeCenterListCard, is ignored and leaves whatever
        // card was shown before.
        if (itemData == null
                || !(itemData.data instanceof ThemeCenterListCard))
            return;

        mSourceType = cardIndex;
        mItemData = itemData;
        mCardData = (ThemeCenterListCard) mItemData.data;

        initWidgets();
        showItemData();
    }

    public final void initWidgets() {
        // Widget setup runs once per view, so binding a new card to the same view does not add a
        // second item decoration or replace the adapter.
        if (mbViewInited)
            return;
        mbViewInited = true;
        header = (ThemeSepcialHeaderView) findViewById(2131363755);
        header.setOnClickListener(this);
        rvList = (TouchEventDealSelfRecyclerView) findViewById(2131365721);
        adapter = new ThemeSpecialHorizontalScrollAdapter(mContext);
        rvList.addItemDecoration(new HorizontalSpaceItemDecoration(ITEM_DIVIDE, ThemeBaseViewHolder.ITEM_DEFAULT_MARGIN, ITEM_DIVIDE));
        rvList.setLayoutManager(new ScrollSpeedLinearLayoutManger(getContext(), LinearLayoutManager.HORIZONTAL, false));
        rvList.setAdapter(adapter);
        // The adapter adds a find-more view to the list, which is why the snap helper below is
        // built with hasFindMoreView(true).
        adapter.addFindMoreView(rvList);

        // The whole card is a click target too. onClick only acts on the header id, so taps on the
        // root itself do nothing.
        setOnClickListener(this);
    }

    public final void showItemData() {
        //header
        header.setThemeIcon(mCardData.mDisplayInfo.headerIcon, -2, -2, false)
                .setTitle(mCardData.mDisplayInfo.headerName, true)
                .showMoreArrow(true, mCardData.mDisplayInfo.footerTitle);
        //设置数据
        mHelper.setThemeCard(mCardData);
        // The adapter receives the whole contentList range, from index 0 up to its size, together
        // with the same helper the card was just given.
        adapter.setData(mCardData, 0, mCardData.contentList.size(), mHelper);
        setSnapHelper();
    }


    /**
     * Display type that the current snap helper was built for. It starts at -1, so the first bind
     * attaches a helper unless the card's displayType is also -1.
     */
    public int OldDisplayType = -1;

    public final void setSnapHelper() {

        int displayType = ((Card) mCardData).displayType;
        if (OldDisplayType != displayType) {
            // The fling listener is cleared before the new helper attaches, so the new helper
            // takes the place of any earlier one rather than sitting beside it.
            rvList.setOnFlingListener(null);
            StartSnapHelper helper = new StartSnapHelper();
            // The snap offset is the default margin minus the item gap. For example, a 16 px
            // margin and a 4 px gap make items snap 12 px from the left edge.
            helper.setLeftMargin(ThemeBaseViewHolder.ITEM_DEFAULT_MARGIN - ITEM_DIVIDE);
            helper.hasFindMoreView(true);
            helper.attachToRecyclerView(rvList);
            //滑动提示动画只播放一次
            if (!SettingsUtil.readBoolean("show_animation_in_ThemeCenterListCardView", false)) {
                animation(rvList);
                SettingsUtil.writeBoolean("show_animation_in_ThemeCenterListCardView", true);
            }
        }

        // Recorded after the check, so a later bind with the same display type keeps the existing
        // snap helper.
        OldDisplayType = displayType;
    }

    /**
     * 边距处理
     */
    @Override
    public void adjustCardViewPadding() {
        final int padding = ThemeBaseViewHolder.ITEM_DEFAULT_MARGIN;

        // Only the left and right padding change, to the theme default margin; top and bottom keep
        // their values. The header is looked up here rather than relying on initWidgets having
        // already set the field.
        header = (ThemeSepcialHeaderView) findViewById(2131363755);
        header.setPadding(padding, header.getPaddingTop(), padding, header.getPaddingBottom());
    }

    @Override
    public int getLayoutResId() {
        return 2131559675;
    }

    @Override
    public void onClick(View v) {
        // Only a header click switches theme. Root clicks, and any click made before a helper is
        // set, are ignored.
        if (v.getId() == 2131363755 && mHelper != null) {
            mHelper.switchToTheme(mContext);
        }
    }

    public final void animation(final RecyclerView recycleView) {
        if (recycleView == null) {
            return;
        }

        // Scrolls toward position min(size, 3). With 10 items that is index 3; with 2 items it is
        // index 2.
        recycleView.smoothScrollToPosition(Math.min(mCardData.contentList.size(), 3));

        // The animator runs from 0 to 200 over 2 s on a bounce curve and serves only as a timer.
        // On the first frame whose value passes 150, the list scrolls back to 0 and the animator
        // cancels itself.
        final ValueAnimator valueAnimator = ValueAnimator.ofInt(200);
        valueAnimator.setDuration(2000);
        valueAnimator.setInterpolator(new BounceInterpolator());
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                int now = (int) valueAnimator.getAnimatedValue();
                if (now > 150) { //回弹的高度
                    recycleView.smoothScrollToPosition(0);
                    valueAnimator.cancel();
                }
            }
        });
        valueAnimator.start();
    }

}
