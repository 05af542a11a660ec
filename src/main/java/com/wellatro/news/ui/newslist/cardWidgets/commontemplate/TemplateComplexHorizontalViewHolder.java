/*
 * Shows a template card whose sub-templates scroll in a horizontal list, with an optional header
 * and a bottom strip, and records which sub-items were seen. Binding sets the backgrounds, header
 * and bottom margin from the card's values, resets the spacing, passes the sub-templates to
 * TemplateHorizontalAdapter and attaches snapping only when itemMore is set. One scroll listener
 * is shared by the inner list and, when it is known, the parent list. Each time either list
 * settles, storageCardExposeOnlineInfo recomputes the visible items and stores exposures through
 * CardExposeReporter.
 */
package com.wellatro.news.ui.newslist.cardWidgets.commontemplate;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.wellatro.news.R;
import com.wellatro.news.report.card.CardExposeReporter;
import com.wellatro.news.ui.newslist.cardWidgets.HorizontalSpaceItemDecoration;
import com.wellatro.news.ui.newslist.cardWidgets.viewholder.ActionHelperRelatedData;
import com.wellatro.news.ui.newslist.data.template.BaseTemplate;
import com.wellatro.news.ui.newslist.data.template.TemplateComplexTopLayer;
import com.wellatro.news.ui.newslist.data.template.TemplateComplexTwoLayer;
import com.wellatro.news.ui.newslist.newstructure.card.helper.template.TemplateHelper;
import com.wellatro.news.ui.newslist.newstructure.common.adapter.RefreshData;
import com.wellatro.news.ui.newthememode.StartSnapHelper;
import com.wellatro.news.ui.newthememode.TouchEventDealSelfRecyclerView;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.news.util.ItemExposeUtil;
import com.wellatro.nightmode.preference.NightModeConfig;
import com.wellatro.nightmode.widget.YdLinearLayout;
import com.wellatro.nightmode.widget.YdView;

import java.util.TreeMap;

public class TemplateComplexHorizontalViewHolder
        extends BaseTemplateViewHolder<TemplateComplexTopLayer, TemplateHelper<TemplateComplexTopLayer>>
        implements TouchEventDealSelfRecyclerView.OnLastItemVisibleListener {

    public YdLinearLayout templateBackground;
    public YdLinearLayout templateLayout;
    public TemplateHeaderView<TemplateComplexTopLayer> headerView;
    public YdView bottomView;
    public TouchEventDealSelfRecyclerView recyclerView;
    public TemplateHorizontalAdapter horizontalAdapter;
    /**
     * Null unless init received a RecyclerView; when it is null, onAttach and onDetach skip the
     * parent list.
     */
    public RecyclerView parentView;
    /**
     * One instance is added to the inner list in init and to the parent in onAttach, so removing
     * it in onDetach leaves the inner list's registration in place.
     */
    public RecyclerView.OnScrollListener onScrollListener;
    public StartSnapHelper startSnapHelper;

    //曝光节点逻辑相关变量
    public final TreeMap<Integer, ItemExposeUtil.ItemInfo> visibleItems = new TreeMap<>();
    /**
     * Both maps are passed to ItemExposeUtil.onScroll on every exposure pass and kept on the
     * holder between passes; only visibleItems is read here afterwards.
     */
    public final TreeMap<Integer, ItemExposeUtil.ItemInfo> disappearItems = new TreeMap<>();

    /**
     * Only this constructor passes the parent to init, which keeps the parent list so that vertical
     * scrolling also triggers exposure recording.
     */
    public TemplateComplexHorizontalViewHolder(ViewGroup parent) {
        // Builds its own TemplateHelper instead of taking one from the caller.
        super(parent, R.layout.template_complex_horizontal_type_card, new TemplateHelper<>());
        init(parent);
    }

    public TemplateComplexHorizontalViewHolder(ViewGroup parent,
                                               TemplateHelper<TemplateComplexTopLayer> templateHelper) {
        super(parent, R.layout.template_complex_horizontal_type_card, templateHelper);
        init(null);
    }

    public void init(ViewGroup parent) {
        // instanceof is false for null, so the null passed by the two-argument constructor leaves
        // parentView unset.
        if (parent instanceof RecyclerView) {
            parentView = (RecyclerView) parent;
        }
        templateBackground = itemView.findViewById(R.id.big_white_ll);
        templateLayout = itemView.findViewById(R.id.template_layout);
        headerView = itemView.findViewById(R.id.header_view);
        bottomView = itemView.findViewById(R.id.bottom_view);
        recyclerView = itemView.findViewById(R.id.template_recycler_view);
        // Horizontal and not reversed, so position 0 is the leftmost sub-template.
        recyclerView.setLayoutManager(new LinearLayoutManager(itemView.getContext(), RecyclerView.HORIZONTAL, false));
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // Last-item-visible events come back to onLastItemVisible below, which forwards them to
        // the adapter.
        recyclerView.setOnLastItemVisibleListener(this);
        onScrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Exposure is computed only when scrolling stops, not for every scroll step;
                // onScrolled adds nothing.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    storageCardExposeOnlineInfo();
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

        };
        recyclerView.addOnScrollListener(onScrollListener);
        horizontalAdapter = new TemplateHorizontalAdapter();
        startSnapHelper = new StartSnapHelper();
        startSnapHelper.setLeftMargin(0);
        startSnapHelper.hasFindMoreView(true);
        // Snapping starts detached; onBindViewHolder attaches it for each card depending on
        // itemMore.
        startSnapHelper.attachToRecyclerView(null);

        // Repeats the base init's click wiring, so a tap on the card opens it through onClick
        // below.
        itemView.setOnClickListener(this);
    }

    @Override
    public void onAttach() {
        super.onAttach();
        // Records exposure once, 500 ms after attach, even if the user never scrolls.
        recyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                storageCardExposeOnlineInfo();
            }
        }, 500);

        if (parentView != null) {
            parentView.addOnScrollListener(onScrollListener);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (parentView != null) {
            parentView.removeOnScrollListener(onScrollListener);
        }
    }

    public void storageCardExposeOnlineInfo() {
        // Refreshes the maps from the inner list's current children; the loop below reads only
        // visibleItems.
        ItemExposeUtil.onScroll(recyclerView, visibleItems, disappearItems, 0);

        for (ItemExposeUtil.ItemInfo itemInfo : visibleItems.values()) {
            // Items without the layer-count tag are skipped, since their layer depth cannot be
            // told.
            if (itemInfo == null || itemInfo.view == null || itemInfo.view.getTag(2131366471) == null) {
                continue;
            }
            int layerCount = (int) itemInfo.view.getTag(2131366471);
            int pos = itemInfo.position;
            // Items with zero visible percentage are not reported.
            if (itemInfo.visiblePercentage > 0) {
                // With one sub-layer, the whole sub-template at pos is stored as one exposure,
                // with this card's adapter position as the top position.
                if (BaseTemplate.subTemplateLayerCount(layerCount) == 1) {
                    reportTwoLayerViewEvent(relatedData.refreshData, card, card.subTemplates.get(pos), getAdapterPosition(), itemInfo.position);
                } else if (BaseTemplate.subTemplateLayerCount(layerCount) == 2) {
                    LinearLayout linearLayout = (LinearLayout) itemInfo.view.getTag(R.id.appview);
                    if (linearLayout == null) {
                        return;
                    }
                    TemplateComplexTwoLayer twoLayer = (TemplateComplexTwoLayer) card.subTemplates.get(pos);
                    int childCount = 0;
                    for (int i = 0; i < linearLayout.getChildCount(); i++) {
                        View appLayerView = linearLayout.getChildAt(i);
                        // childCount counts only TemplateSubSingleView children, whether on screen
                        // or not, so it stays the index into complexItems even when other views
                        // sit between them; for example, the children single, other, single give
                        // the indexes 0 and 1.
                        if (appLayerView instanceof TemplateSubSingleView) {
                            final int[] location = new int[2];
                            appLayerView.getLocationOnScreen(location);
                            final int left = location[0];
                            final int width = appLayerView.getWidth();
                            // 未被滑出屏幕外视为可见
                            if (left + width > 0 && left < DensityUtil.getScreenWidth()) {
                                //取值时防止越界
                                if (childCount >= twoLayer.complexItems.size()) {
                                    break;
                                }
                                reportThreeLayerViewEvent(relatedData.refreshData, card, getAdapterPosition(), itemInfo.position, twoLayer.complexItems.get(childCount), childCount);
                            }
                            childCount++;
                        }
                    }
                }
            }
        }
    }

    /**
     * Both report methods only forward to CardExposeReporter; the three-level form also passes the
     * parent item's position and the child's index.
     */
    public final void reportTwoLayerViewEvent(RefreshData refreshData,
                                              BaseTemplate topTemplate,
                                              BaseTemplate subTemplate,
                                              int topLayerTemplatePos,
                                              int pos) {
        CardExposeReporter.getInstance().storageTemplateInfo(refreshData, topTemplate, subTemplate, topLayerTemplatePos, pos);
    }

    public final void reportThreeLayerViewEvent(RefreshData refreshData, BaseTemplate topTemplate, int topLayerTemplatePos, int parentTemplatePos, BaseTemplate twoLayerSubTemplate, int pos) {
        CardExposeReporter.getInstance().storageTemplateInfo(refreshData, topTemplate, twoLayerSubTemplate, topLayerTemplatePos, parentTemplatePos, pos);
    }

    @Override
    public void onBindViewHolder(TemplateComplexTopLayer card, ActionHelperRelatedData relatedData) {
        super.onBindViewHolder(card, relatedData);
        // Every bind resets the styling from the new card, because holders are reused for
        // different cards.
        setTemplateLayout(card);
        updateViewByData();
        updateItemDecoration(card);
        horizontalAdapter.onBindData(card, getAdapterPosition(), actionHelper, card.subTemplates);
        // setAdapter follows onBindData so that the inner list rebinds from the updated adapter.
        recyclerView.setAdapter(horizontalAdapter);
        // Cards without itemMore pass null, which detaches any snap helper left by an earlier card
        // bound to this reused holder.
        if (card.itemMore) {
            startSnapHelper.attachToRecyclerView(recyclerView);
        } else {
            startSnapHelper.attachToRecyclerView(null);
        }
        showBottomView();
    }

    public final void setTemplateLayout(TemplateComplexTopLayer card) {
        // A cssDtype of 1009 selects the alternate hot drawables for both layers; a null card or
        // cardExtend falls back to the default pair.
        if (card != null && card.cardExtend != null &&
                card.cardExtend.getCssDtype() == 1009) {
            templateBackground.setBackgroundAttr(R.attr.hot_bg_white_ll_drawable);
            templateLayout.setBackgroundAttr(R.attr.hot_background_select_drawable);
        } else {
            templateBackground.setBackgroundAttr(R.attr.big_bg_white_ll_drawable);
            templateLayout.setBackgroundAttr(R.attr.background_select_drawable);
        }
    }

    public final void showBottomView() {
        // The bottom strip shows only outside night mode and only for cssDtype 1009 cards;
        // onNightModeChanged calls this again, so a mode switch updates it.
        if (!NightModeConfig.getInstance().getNightMode() &&
                card != null && card.cardExtend != null &&
                card.cardExtend.getCssDtype() == 1009) {
            bottomView.setVisibility(View.VISIBLE);
        } else {
            bottomView.setVisibility(View.GONE);
        }
    }

    public final void updateItemDecoration(TemplateComplexTopLayer card) {
        int itemDecorationCount = recyclerView.getItemDecorationCount();
        for (int i = 0; i < itemDecorationCount; i++) {
            recyclerView.removeItemDecorationAt(i);
        }
        // Adds a new decoration with 6 dp and 15 dp spacing on each bind; its last value drops
        // from 15 dp to 0 when itemMore is set.
        recyclerView.addItemDecoration(new HorizontalSpaceItemDecoration(DensityUtil.dp2px(6), DensityUtil.dp2px(15), card.itemMore ? 0 : DensityUtil.dp2px(15)));
    }

    @Override
    public void onLastItemVisible(MotionEvent ev, int itemRightMarginScreen, int lastItemRightMarginScreen) {
        horizontalAdapter.onLastItemVisible(ev, itemRightMarginScreen, lastItemRightMarginScreen);
    }

    @Override
    public void showItemData() {
        super.showItemData();

    }


    @Override
    public void onClick(View v) {
        actionHelper.openDoc(card);
        // Scrollable cards report with this holder's adapter position; other cards use the
        // one-argument form.
        if (card.canScroll()) {
            actionHelper.reportOpenDoc(card, getAdapterPosition());
        } else {
            actionHelper.reportOpenDoc(card);
        }
    }

    public final void updateViewByData() {
        // Template 1004 hides the header and sets a 2 dp bottom margin. Template 1002 shows the
        // header without touching the margin. Any other value shows the header and sets a 12 dp
        // margin.
        if (card.template == 1004) {
            headerView.setVisibility(View.GONE);
            changeItemViewBottomMargin(2);
        } else if (card.template == 1002) {
            headerView.setVisibility(View.VISIBLE);
            headerView.onBindData(card, false);
            headerView.onBindActionHelper(actionHelper, actionHelper);
        } else {
            headerView.setVisibility(View.VISIBLE);
            headerView.onBindData(card, false);
            headerView.onBindActionHelper(actionHelper, actionHelper);
            changeItemViewBottomMargin(12);
        }
    }

    public final void changeItemViewBottomMargin(int bottomDp) {
        // The cast requires itemView to already hold RecyclerView.LayoutParams from its
        // RecyclerView parent.
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) itemView.getLayoutParams();
        layoutParams.bottomMargin = DensityUtil.dp2px(bottomDp);
        itemView.setLayoutParams(layoutParams);
    }

    @Override
    public void onNightModeChanged(boolean hasRead) {
        //夜间模式需要重新设置颜色值
        showBottomView();
        headerView.onNightModeChange(NightModeConfig.getInstance().getNightMode());
        // Rebinds every sub-item so their colors follow the new mode.
        horizontalAdapter.notifyDataSetChanged();
    }

}
