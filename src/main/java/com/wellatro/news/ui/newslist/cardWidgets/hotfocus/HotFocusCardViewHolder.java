/*
 * Shows a hot-focus card as a horizontally scrolling list built from the card's contentList, with
 * a header view whose taps go to the action helper's launchMore. The constructor sets up the
 * list's spacing, layout manager, adapter and scroll listener once. Each bind passes the card to
 * the action helper and adapter, and replaces the snap helper only when the display type changes.
 * Exposure data for the list is stored when scrolling settles and again half a second after
 * attach. Between onAttach and onDetach a night-mode broadcast receiver is registered so the
 * header drawable can be retinted.
 */
package com.wellatro.news.ui.newslist.cardWidgets.hotfocus;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.report.card.CardExposeReporter;
import com.wellatro.news.ui.newslist.cardWidgets.BaseItemViewHolderWithExtraData;
import com.wellatro.news.ui.newslist.cardWidgets.HorizontalSpaceItemDecoration;
import com.wellatro.news.ui.newslist.cardWidgets.viewholder.ActionHelperRelatedData;
import com.wellatro.news.ui.newslist.data.HotFocusCard;
import com.wellatro.news.ui.newthememode.StartSnapHelper;
import com.wellatro.news.ui.newthememode.TouchEventDealSelfRecyclerView;
import com.wellatro.news.ui.newthememode.adapter.ThemeSpecialHorizontalScrollAdapter;
import com.wellatro.news.ui.newthememode.viewholder.ThemeBaseViewHolder;
import com.wellatro.news.ui.newthememode.widget.ScrollSpeedLinearLayoutManger;
import com.wellatro.news.util.ColorUtil;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.news.util.ResourceUtil;
import com.wellatro.nightmode.preference.NightModeConfig;
import com.wellatro.nightmode.util.NMAssistBroadcastUtil;

public class HotFocusCardViewHolder extends
        BaseItemViewHolderWithExtraData<HotFocusCard, HotFocusActionHelper> implements View.OnClickListener {
    /**
     * Gap between list items in pixels; the snap helper's left margin is the default item margin
     * minus this gap.
     */
    public static final int ITEM_DIVIDE = DensityUtil.dp2px(8);
    public final TouchEventDealSelfRecyclerView rvList;
    public TextView headerMore;
    public HotFocusCard mCardData;
    public ThemeSpecialHorizontalScrollAdapter adapter;
    /**
     * Assigned in onAttach and given back in onDetach, so each attach must be followed by a detach
     * before the next one, or the earlier receiver's reference is lost.
     */
    public BroadcastReceiver mNightmodeReceiver;
    /**
     * Display type the current snap helper was built for; the -1 start value makes the first bind
     * attach one, unless a card's displayType is itself -1.
     */
    public int OldDisplayType = -1;

    public HotFocusCardViewHolder(ViewGroup parent) {
        super(parent, 2131559473, new HotFocusActionHelper());

        headerMore = (TextView) findViewById(2131363780);
        headerMore.setOnClickListener(this);
        rvList = (TouchEventDealSelfRecyclerView) findViewById(2131364135);

        adapter = new ThemeSpecialHorizontalScrollAdapter(getContext());
        rvList.addItemDecoration(new HorizontalSpaceItemDecoration(ITEM_DIVIDE, ThemeBaseViewHolder.ITEM_DEFAULT_MARGIN, ThemeBaseViewHolder.ITEM_DEFAULT_MARGIN));
        rvList.setLayoutManager(new ScrollSpeedLinearLayoutManger(getContext(), LinearLayoutManager.HORIZONTAL, false));
        rvList.setAdapter(adapter);
        adapter.addFindMoreView(rvList);
        rvList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Exposure is stored only once the list stops moving, not on every scroll frame,
                // so a fling is recorded where it comes to rest.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    storageCardExposeOnlineInfo(recyclerView.getLayoutManager());
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

            }
        });
        // Tints the header for the mode in effect at creation; the night-mode receiver repeats
        // this after later switches.
        changeHashMoreRightDrawable();
    }

    /**
     * Chooses one of two colour resources from the current night-mode flag, tints the drawable
     * with it, and puts it at the right end of the header view with the other three sides cleared.
     */
    public final void changeHashMoreRightDrawable() {
        int resId;
        if (NightModeConfig.getInstance().getNightMode()) {
            resId = 2131101239;
        } else {
            resId = 2131101238;
        }
        Drawable drawable = ColorUtil.tintDrawable(2131232162, ResourceUtil.getColor(resId));
        headerMore.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
    }

    @Override
    public void onClick(View v) {
        actionHelper.launchMore(true);
    }

    public final void storageCardExposeOnlineInfo(RecyclerView.LayoutManager layoutManager) {
        // Hands the refresh data, the layout manager, this holder's layout position and the card
        // with its content list to the shared reporter; mCardData must already be bound, or
        // dereferencing contentList fails.
        CardExposeReporter.getInstance().storageCardViewInfo(relatedData.refreshData, layoutManager, getLayoutPosition(), mCardData, mCardData.contentList);
    }

    @Override
    public void onBindViewHolder(HotFocusCard card, ActionHelperRelatedData relatedData) {
        super.onBindViewHolder(card, relatedData);
        // Compares references: a different card object resets the list to its first item, while
        // rebinding the same object keeps the user's scroll offset.
        if (mCardData != card) {
            rvList.scrollToPosition(0);
        }
        mCardData = card;
        mCardData.setParentCard();
        actionHelper.setCard(mCardData);
        // Passes the whole content list as the range 0 to size; an empty list gives the range 0 to
        // 0.
        adapter.setData(mCardData, 0, mCardData.contentList.size(), actionHelper);

        setSnapHelper();
    }

    public final void setSnapHelper() {
        int type = ((Card) mCardData).displayType;
        // Example: the first bind with displayType 3 sees -1 != 3 and attaches a helper; a later
        // bind with 3 again skips this block, so helpers are not rebuilt on every bind.
        if (OldDisplayType != type) {
            // Clears the fling listener left by the previous snap helper before a new one is
            // attached in its place.
            rvList.setOnFlingListener(null);
            StartSnapHelper startSnapHelper = new StartSnapHelper();
            startSnapHelper.setLeftMargin(ThemeBaseViewHolder.ITEM_DEFAULT_MARGIN - ITEM_DIVIDE);
            startSnapHelper.hasFindMoreView(true);
            startSnapHelper.attachToRecyclerView(rvList);
        }
        OldDisplayType = type;
    }

    @Override
    public void onAttach() {
        super.onAttach();
        // The 500 ms delay lets the list lay out its items before the first exposure is stored, so
        // exposure is recorded even if the user never scrolls.
        rvList.postDelayed(new Runnable() {
            @Override
            public void run() {
                storageCardExposeOnlineInfo(rvList.getLayoutManager());
            }
        }, 500L);

        //设置监听，当夜间切换的时候，改变
        mNightmodeReceiver = NMAssistBroadcastUtil.registerNMAssistBroadcast(getContext(), new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (card == null || TextUtils.isEmpty(card.id)) {//空类时不需要做东西
                    return;
                }
                changeHashMoreRightDrawable();
            }
        });
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Unregisters the receiver that onAttach saved.
        NMAssistBroadcastUtil.unregisterNMAssistBroadcast(getContext(), mNightmodeReceiver);
    }

}
