/*
 * Shows a stock page as a RecyclerView list of market-index cards and the user's watched stocks,
 * with an edit row, a column header, an empty hint, dividers and a footer, each row being a
 * StockViewItem tagged with an integer type. Cards arrive through resetList or updateCardData.
 * parseNewsList rebuilds mItemList from them and from the "g181" group's stock channels, and
 * notifyStockDataChanged clones mItemList and hands it to the diffing base adapter through
 * StockDiffCallback. A Handler loop re-requests quotes every 6000 ms and merges them into the
 * stock rows, and it is paused while editing. mNormalSortList keeps the unsorted order so NORMAL
 * can restore it, and stocks deleted in edit mode are sent as one batch when editing ends.
 */
package com.wellatro.news.ui.stock;

import com.jalrelia.wellatro.R;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.wellatro.news.CommonBusinessModule;
import com.wellatro.news.data.Channel;
import com.wellatro.news.data.Group;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.report.YdReportHelper;
import com.wellatro.news.tasks.BaseTask;
import com.wellatro.news.tasks.BaseTaskListener;
import com.wellatro.news.ui.comment.data.BaseHolder;
import com.wellatro.news.ui.content.HipuWebViewActivity;
import com.wellatro.news.ui.navibar.GroupDataManager;
import com.wellatro.news.ui.newslist.data.OptionalStockCard;
import com.wellatro.news.ui.newslist.data.StockIdxsCard;
import com.wellatro.news.ui.newslist.data.StockIndexItem;
import com.wellatro.news.ui.newslist.newstructure.channel.common.IChannelPresenter;
import com.wellatro.news.ui.newslist.newstructure.common.adapter.INewsAdapter;
import com.wellatro.news.ui.newslist.newstructure.common.adapter.RefreshData;
import com.wellatro.news.ui.newslist.newstructure.common.list.INewsListV2;
import com.wellatro.news.ui.skin.SkinLoaderProvider;
import com.wellatro.news.util.FontUtil;
import com.wellatro.news.util.ResourceUtil;
import com.wellatro.news.util.TimeUtil;
import com.wellatro.refreshlayout.content.RefreshDiffRecyclerViewAdapter;
import com.wellatro.thor.annotation.RefreshScope;
import com.wellatro.thor.presentation.IRefreshPagePresenter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Row types, as created in onCreateUserViewHolder: 0 is the index card, 1 the edit row, 2 the
 * empty hint, 3 the column header, 4 a stock, 5 a divider and 7 the footer. Every other type gets
 * a BaseHolder.
 */
@RefreshScope
public class OptionalStockAdapter extends RefreshDiffRecyclerViewAdapter<StockViewItem>
        implements GroupDataManager.GroupChannelChangeListener, INewsAdapter {


    /**
     * Selects which figure the stock row's right-hand cell and the header label show, and which
     * field the RATIO_* sorts compare.
     */
    public enum StockValueType {
        RATIO,  // 涨跌比率
        RATE,  // 涨跌值
        TOTAL_VALUE // 总市值
    }

    /**
     * INVISIBLE is set when the stock channel list is empty, and it hides every control on the
     * edit row.
     */
    public enum EditState {
        EDIT, // 编辑状态
        NORMAL, // 正常状态
        INVISIBLE // 自选股列表为空
    }

    /**
     * Each header column cycles its own sort from NORMAL to DESCEND to ASCEND and back to NORMAL.
     * RATIO_* compares whichever figure mStockValueType currently selects.
     */
    public enum StockSortType {
        NORMAL,  // 默认排序顺序
        VALUE_ASCEND, // 股价升序排列
        VALUE_DESCEND, // 股价降序排列
        RATIO_ASCEND, // 涨跌值升序排列
        RATIO_DESCEND // 涨跌值降序排列
    }

    public final Context context;
    /**
     * Copy of the cards last given to updateCardData. It is parsed again when the group's channel
     * list changes.
     */
    public final List<Card> mCardList = new ArrayList<>();
    /**
     * Master row list, edited in place. The base class's dataList holds the cloned rows that are
     * actually displayed.
     */
    public final List<StockViewItem> mItemList = new ArrayList<>();
    // 默认排序结果
    public final List<StockViewItem> mNormalSortList = new ArrayList<>();
    // 编辑模式下被删除的股票
    public final List<OptionalStock> mDeletedStockItems = new ArrayList<>();
    public EditState mEditState;
    public StockValueType mStockValueType;
    public StockSortType mStockSortType;
    /**
     * Checked by the query loop and by the network callbacks, which do nothing while it is true.
     */
    public boolean mIsDestroying;
    /**
     * Set while a LoopQueryRunnable is scheduled, so doLoopQuery never starts a second chain.
     */
    public boolean mIsLooping;
    public Handler mQueryHandler;
    public Runnable mQueryRunnable;
    /**
     * Rebuilt from the group's channels on each parse. Stock rows wrap these same objects, so
     * quotes merged into rows are also seen here.
     */
    public List<OptionalStock> mStockItems = new ArrayList<>();
    /**
     * Shared by reference with the index card's stockNewsList, so titles fetched later reach a
     * card that is rebuilt afterwards.
     */
    public List<String> mStockNewsList = new ArrayList<>();

    /**
     * The quote loop starts at once. queryStockData returns early while there are no stock rows,
     * so early ticks send nothing until cards arrive.
     */
    @Inject
    public OptionalStockAdapter(Context context, RefreshData refreshData) {
        this.context = context;
        mEditState = EditState.NORMAL;
        mStockValueType = StockValueType.RATIO;
        mStockSortType = StockSortType.NORMAL;
        mIsDestroying = false;
        GroupDataManager.getInstance().registerGroupChannelChangeLisener(this);
        doLoopQuery();
    }

    /**
     * One status value returns without changes. Any other status drops the sort back to NORMAL and
     * rebuilds the rows from the saved cards.
     */
    @Override
    public void onChannelListChanged(int status, Group group) {
        synchronized (this) {
            // Exits here, before the sort is reset, so that status leaves rows and sort untouched.
            if (status == -345784564) {
                return;
            }
            updateSortType(StockSortType.NORMAL);
            parseNewsList(mCardList);
            notifyStockDataChanged();
        }
    }

    @Override
    public void removeRow(View view) {

    }

    /**
     * changeList is not read; every reset goes through updateCardData.
     */
    @Override
    public void resetList(List<Card> news, boolean changeList) {
        updateCardData(news);
    }

    @Override
    public boolean isEmpty() {
        return getItemCount() == 0;
    }

    /**
     * Returns the displayed clone, not the mItemList entry, so edits to the result do not reach
     * mItemList.
     */
    @Override
    public Object getNewsItem(int position) {
        return dataList.get(position);
    }

    @Override
    public int getNewsCount() {
        return dataList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateUserViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        if (viewType == 0) {
            View stockMarketView = getInflateView(parent, R.layout.option_stock_market);
            holder = new StockIndexViewHolder(stockMarketView);
        } else if (viewType == 1) {
            View stockEditView = getInflateView(parent, R.layout.item_option_stock_edit);
            holder = new OptionalStockEditViewHolder(stockEditView);
        } else if (viewType == 4) {
            View optionalStockItemView = getInflateView(parent, R.layout.item_optional_stock);
            holder = new OptionStockItemViewHolder(optionalStockItemView);
        } else if (viewType == 3) {
            View optionalStockItemHeaderView = getInflateView(parent, R.layout.item_optional_stock_header);
            holder = new OptionalStockItemHeader(optionalStockItemHeaderView);
        } else if (viewType == 2) {
            View optionalStockEmptyView = getInflateView(parent, R.layout.item_optional_stock_empty);
            holder = new OptionalStockEmptyViewHolder(optionalStockEmptyView);
        } else if (viewType == 5) {
            View optionalStockDividerView = getInflateView(parent, R.layout.item_optional_stock_divider);
            holder = new OptionalStockDividerViewHolder(optionalStockDividerView);
        } else if (viewType == 7) {
            View footerView = getInflateView(parent, R.layout.item_optional_stock_footer);
            holder = new OptionalStockFooterViewHolder(footerView);
        } else {
            holder = new BaseHolder(parent.getContext());
        }
        return holder;
    }

    public final View getInflateView(ViewGroup parent, int layoutId) {
        // Inflating with a null parent drops the layout root's own params. Full-width, wrap-height
        // RecyclerView params are set explicitly instead, and updateDividerHeight casts to exactly
        // this type.
        View stockView = LayoutInflater.from(parent.getContext()).inflate(layoutId, null);
        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
        stockView.setLayoutParams(layoutParams);
        return stockView;
    }

    @Override
    public void onBindUserViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The type stored on the row picks the binder, and the row's data is cast to the type that
        // binder expects.
        StockViewItem viewItem = dataList.get(position);
        int viewType = viewItem.type;
        if (viewType == 0) {
            bindStockMarketData((StockIndexViewHolder) holder, (StockIdxsCard) viewItem.data);
        } else if (viewType == 1) {
            bindStockEditData((OptionalStockEditViewHolder) holder);
        } else if (viewType == 4) {
            bindOptionalStockItemData((OptionStockItemViewHolder) holder, (OptionalStock) viewItem.data);
        } else if (viewType == 5) {
            updateDividerHeight(5, (OptionalStockDividerViewHolder) holder);
        } else if (viewType == 6) {
            updateDividerHeight(6, (OptionalStockDividerViewHolder) holder);
        } else if (viewType == 2) {
            bindOptionalStockEmptyData((OptionalStockEmptyViewHolder) holder);
        } else if (viewType == 7) {
            bindOptionalStockFooterData((OptionalStockFooterViewHolder) holder);
        } else if (viewType == 3) {
            bindOptionalStockHeaderData((OptionalStockItemHeader) holder);
        }
    }

    @Override
    public int getUserItemViewType(int position) {
        return dataList.get(position).type;
    }

    /**
     * While no sort is active, the current order is saved as the unsorted order, so a later NORMAL
     * sort brings back this exact list.
     */
    public final synchronized void notifyStockDataChanged() {
        if (mStockSortType == StockSortType.NORMAL) {
            mNormalSortList.clear();
            mNormalSortList.addAll(mItemList);
        }
        // 以副本进行差分刷新
        swapItems(mItemList);
    }

    /**
     * The diff compares dataList with fresh clones, so it does not depend on rows that are edited
     * in place later. A clone that comes back null is skipped, and any exception only prints its
     * stack trace and leaves the display as it was.
     */
    public final void swapItems(List<StockViewItem> items) {
        try {
            List<StockViewItem> newItems = new ArrayList<>();
            for (StockViewItem viewItem : items) {
                StockViewItem newViewItem = viewItem.clone();
                if (newViewItem != null) {
                    newItems.add(newViewItem);
                }
                // The change flags are cleared on the originals after cloning. They stay on the
                // clones for this one diff, so each flag forces only a single rebind.
                viewItem.editStateChange = false;
                viewItem.valueTypeChange = false;
                viewItem.sortTypeChange = false;
            }
            updateData(newItems, new StockDiffCallback(dataList, newItems));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Collects the OptionalStock of each type-4 row in its current, possibly sorted, order.
     */
    public final List<OptionalStock> getOptionalStockItems() {
        synchronized (OptionalStockAdapter.class) {
            List<OptionalStock> items = new ArrayList<>();
            for (StockViewItem viewItem : mItemList) {
                if (viewItem.type == 4) {
                    items.add((OptionalStock) viewItem.data);
                }
            }
            return items;
        }
    }

    public final int getOptionalStockFooterPosition() {
        // Keeps the last footer index found, or -1 when there is none.
        int footerPostion = -1;
        for (int index = 0; index < mItemList.size(); index++) {
            StockViewItem viewItem = mItemList.get(index);
            if (viewItem.type == 7) {
                footerPostion = index;
            }
        }
        return footerPostion;
    }

    public final int getOptionalStockCount() {
        int count = 0;
        for (StockViewItem viewItem : mItemList) {
            if (viewItem.type == 4) {
                count++;
            }
        }
        return count;
    }

    // 进入编辑模式时调用
    public final void hideStockFooter() {
        // Called when edit mode starts. It removes only the footer found by
        // getOptionalStockFooterPosition and refreshes the list only when one was removed.
        int footerPosition = getOptionalStockFooterPosition();
        if (footerPosition == -1) {
            return;
        }
        mItemList.remove(footerPosition);
        notifyStockDataChanged();
    }

    // 自选股数量超过 4 个时显示底部入口
    public final void resumeStockFooter() {
        // For example, with 5 stocks a footer row is appended at the end, and with 4 nothing
        // changes. It refreshes only when the footer is added.
        if (getOptionalStockCount() > 4) {
            mItemList.add(new StockViewItem(7, null));
            notifyStockDataChanged();
        }
    }

    public final void updateCardData(List<Card> newsList) {
        // The order matters: prune the group's channels, rebuild the rows, refresh, and only then
        // request quotes and news for the rows that now exist.
        synchronized (this) {
            mCardList.clear();
            mCardList.addAll(newsList);
            updateStockChannelListInGroup(newsList);
            parseNewsList(mCardList);
            notifyStockDataChanged();
            queryStockData();
            queryStockNewsData(newsList);
        }
    }

    /**
     * Rebuilds mItemList in card order. With a non-NORMAL sort active, that order is saved as the
     * unsorted order and the sort is applied again. A null list leaves the rows as they are.
     */
    public final void parseNewsList(List<Card> newsList) {
        if (newsList == null) {
            return;
        }
        // The rows are rebuilt in card order: index cards add their two rows, and an
        // OptionalStockCard adds the stock section.
        mItemList.clear();
        for (Card card : newsList) {
            if (card instanceof StockIdxsCard) { // 大盘指数
                splitIndexCard((StockIdxsCard) card);
            } else if (card instanceof OptionalStockCard) {
                updateOptionalStockCard();
            }
        }
        if (mStockSortType != StockSortType.NORMAL) {
            mNormalSortList.clear();
            mNormalSortList.addAll(mItemList);
            doSort(mItemList, mStockSortType);
        }
    }

    // 分割大盘指数卡片
    public final void splitIndexCard(StockIdxsCard idxsCard) {
        // The shared list reference lets news fetched before a rebuild show on the new card.
        idxsCard.stockNewsList = mStockNewsList;
        mItemList.add(new StockViewItem(0, idxsCard));
        // Type 5 divider, drawn 12dp tall by updateDividerHeight.
        mItemList.add(new StockViewItem(5, null));
    }

    /**
     * Only the first OptionalStockCard is used, because every path ends with break. If its channel
     * count differs from the group's stock channel count, each group channel whose id is not among
     * the card's channels is removed from the group list. Equal counts or a null list leave the
     * group unchanged. For example, a card with 3 channels and a group with 4 removes the one the
     * card lacks.
     */
    public static void updateStockChannelListInGroup(List<Card> newsList) {
        for (Card card : newsList) {
            if (!(card instanceof OptionalStockCard)) {
                continue;
            }
            List<Channel> cardChannels = ((OptionalStockCard) card).stockChannels;
            List<Channel> stockChannels = GroupDataManager.getInstance().getStockChannelList("g181");
            List<Channel> groupChannels = GroupDataManager.getInstance().getGroupChannelList("g181");
            if (cardChannels == null || stockChannels == null) {
                break;
            }
            if (cardChannels.size() == stockChannels.size()) {
                break;
            }
            Iterator<Channel> groupChannelIt = groupChannels.iterator();
            while (groupChannelIt.hasNext()) {
                Channel groupChannel = groupChannelIt.next();
                boolean needDeleted = true;
                for (Channel cardChannel : cardChannels) {
                    if (cardChannel != null && groupChannel != null && TextUtils.equals(cardChannel.id, groupChannel.id)) {
                        needDeleted = false;
                        break;
                    }
                }
                if (needDeleted) {
                    groupChannelIt.remove();
                }
            }
            break;
        }
    }

    /**
     * Section layout: the edit row first, then either the empty hint, or the header, one type-4
     * row per stock and the footer when there are more than four stocks.
     */
    public final void updateOptionalStockCard() {
        mItemList.add(new StockViewItem(1, null));
        List<Channel> stockChannels = GroupDataManager.getInstance().getStockChannelList("g181");
        if (stockChannels == null) {
            // A null channel list shows the empty hint but leaves mEditState as it was.
            mItemList.add(new StockViewItem(2, null));
            return;
        }
        mergeChannelsToStockItem(stockChannels);
        if (stockChannels.isEmpty()) {
            updateEditState(EditState.INVISIBLE);
            mItemList.add(new StockViewItem(2, null));
        } else {
            updateEditState(EditState.NORMAL);
            mItemList.add(new StockViewItem(3, null));
            for (OptionalStock item : mStockItems) {
                mItemList.add(new StockViewItem(4, item));
            }
            resumeStockFooter();
        }
    }

    /**
     * Copies the last known quote fields from the old OptionalStock with the same fromId onto the
     * new channel, so a rebuild keeps prices until the next query. mStockItems is then rebuilt
     * from the channels, so stocks no longer in the group drop out.
     */
    public final void mergeChannelsToStockItem(List<Channel> channels) {
        for (Channel channel : channels) {
            if (channel == null) {
                continue;
            }
            for (OptionalStock item : mStockItems) {
                if (item == null) {
                    continue;
                }
                if (item.channel.fromId == null || !item.channel.fromId.equals(channel.fromId)) {
                    continue;
                }
                channel.stockRate = item.stockRate;
                channel.stockRatio = item.stockRatio;
                channel.stockValue = item.stockValue;
                channel.stockMarketValue = item.stockMarketValue;
                channel.isStockHalt = item.isStockHalt;
                break;
            }
        }
        mStockItems = convertChannelListToStockList(channels);
    }

    public static List<OptionalStock> convertChannelListToStockList(List<Channel> channels) {
        List<OptionalStock> items = new ArrayList<>();
        for (Channel channel : channels) {
            items.add(OptionalStock.fromChannel(channel));
        }
        return items;
    }


    /**
     * NORMAL copies the saved unsorted order back. Any other type sorts in place with the
     * comparator below.
     */
    public final void doSort(List<StockViewItem> sortList, final StockSortType sortType) {
        if (sortType == StockSortType.NORMAL) {
            sortList.clear();
            sortList.addAll(mNormalSortList);
            return;
        }
        Collections.sort(sortList, new Comparator<StockViewItem>() {
            @Override
            public int compare(StockViewItem o1, StockViewItem o2) {
                // Rows that are not stocks compare equal to everything.
                if (!(o1.data instanceof OptionalStock)) {
                    return 0;
                }
                if (!(o2.data instanceof OptionalStock)) {
                    return 0;
                }
                OptionalStock stock1 = (OptionalStock) o1.data;
                OptionalStock stock2 = (OptionalStock) o2.data;
                boolean isAscend = sortType == StockSortType.VALUE_ASCEND || sortType == StockSortType.RATIO_ASCEND;
                // Halted stocks go after trading ones in both directions, and two halted stocks
                // compare equal.
                if (stock1.isStockHalt) {
                    return stock2.isStockHalt ? 0 : 1;
                }
                if (stock2.isStockHalt) {
                    return -1;
                }
                // For example, VALUE_ASCEND with prices 10 and 12 gives getDoubleCompare(10, 12,
                // true) = -1, so the 10 row comes first.
                if (sortType == StockSortType.VALUE_ASCEND || sortType == StockSortType.VALUE_DESCEND) {
                    return getDoubleCompare(stock1.stockValue, stock2.stockValue, isAscend);
                }
                if (mStockValueType == StockValueType.RATIO) {
                    return getDoubleCompare(stock1.stockRatio, stock2.stockRatio, isAscend);
                } else if (mStockValueType == StockValueType.RATE) {
                    return getDoubleCompare(stock1.stockRate, stock2.stockRate, isAscend);
                } else {
                    return getDoubleCompare(stock1.stockMarketValue, stock2.stockMarketValue, isAscend);
                }
            }
        });
    }

    public final void updateEditState(EditState state) {
        // The flags are set only on a real change. They make the edit row and the stock rows
        // rebind even though their data is the same.
        if (mEditState != state) {
            for (StockViewItem viewItem : mItemList) {
                if (viewItem.type == 1 || viewItem.type == 4) {
                    viewItem.editStateChange = true;
                }
            }
        }
        mEditState = state;
    }

    /**
     * Marks the header and stock rows so the diff rebinds the label and the shown figure.
     */
    public final void updateValueType(StockValueType valueType) {
        if (mStockValueType != valueType) {
            for (StockViewItem viewItem : mItemList) {
                if (viewItem.type == 3 ||
                        viewItem.type == 4) {
                    viewItem.valueTypeChange = true;
                }
            }
        }
        mStockValueType = valueType;
    }

    /**
     * The snapshot is taken while the old type is still NORMAL, just before leaving it; once a
     * sort is active, the saved order is not overwritten here. The flag on the header row
     * (type 3) makes the diff rebind its sort arrows.
     */
    public final void updateSortType(StockSortType sortType) {
        if (mStockSortType == StockSortType.NORMAL) {
            mNormalSortList.clear();
            mNormalSortList.addAll(mItemList);
        }
        if (mStockSortType != sortType) {
            for (StockViewItem viewItem : mItemList) {
                if (viewItem.type == 3) {
                    viewItem.sortTypeChange = true;
                }
            }
        }
        mStockSortType = sortType;
    }

    public final void updateOptionalStockData(HqInterface.SecuritySummaryList securitySummaryList) {
        synchronized (this) {
            // A response that arrives while editing is dropped. The loop is stopped in edit mode
            // and restarts when editing ends.
            if (mEditState == EditState.EDIT) {
                return;
            }
            mergeStockData(securitySummaryList);
            notifyStockDataChanged();
        }
    }

    /**
     * Each summary updates the first stock row whose code matches ignoring case and whose mapped
     * type matches, and later duplicates stay unchanged. Because the rows share objects with
     * mStockItems, the new values survive the next rebuild. The order is not sorted again here.
     */
    public final void mergeStockData(HqInterface.SecuritySummaryList securitySummaryList) {
        if (securitySummaryList == null || securitySummaryList.summary == null) {
            return;
        }
        for (HqInterface.SecuritySummary summary : securitySummaryList.summary) {
            for (StockViewItem viewItem : mItemList) {
                if (viewItem.type != 4) {
                    continue;
                }
                OptionalStock item = (OptionalStock) viewItem.data;
                if (item.stockCode == null || !item.stockCode.equalsIgnoreCase(summary.securityCode) ||
                        StockUtil.getStockType(item.stockType) != summary.securityType) {
                    continue;
                }
                // A halted stock keeps its previous price fields and only gets its halt flag set.
                if (summary.tradingStatus == 2 || summary.tradingStatus == 107) { // 停牌
                    item.isStockHalt = true;
                } else {
                    item.isStockHalt = false;
                    item.stockValue = summary.lastPx;
                    item.stockRate = summary.getNPxChg();
                    item.stockRatio = summary.getPxChgRadio();
                    item.stockMarketValue = summary.getMarketValue();
                }
                break;
            }
        }
    }

    public final void bindStockMarketData(StockIndexViewHolder viewHolder, final StockIdxsCard idxsCard) {
        // A null card hides the row and binds nothing else.
        if (idxsCard == null) {
            viewHolder.itemView.setVisibility(View.GONE);
            return;
        }
        // Assumes items has at least three entries. Null entries are left unbound and get no click
        // handler.
        StockIndexItem indexItem1 = idxsCard.items[0];
        if (indexItem1 != null) {
            StockUtil.bindIndexData(viewHolder.name1, viewHolder.value1, viewHolder.rate1, viewHolder.ratio1, viewHolder.index1, indexItem1);
            setIndexClickListener(viewHolder.index1, indexItem1, idxsCard.pageId);
        }

        StockIndexItem indexItem2 = idxsCard.items[1];
        if (indexItem2 != null) {
            StockUtil.bindIndexData(viewHolder.name2, viewHolder.value2, viewHolder.rate2, viewHolder.ratio2, viewHolder.index2, indexItem2);
            setIndexClickListener(viewHolder.index2, indexItem2, idxsCard.pageId);
        }

        StockIndexItem indexItem3 = idxsCard.items[2];
        if (indexItem3 != null) {
            StockUtil.bindIndexData(viewHolder.name3, viewHolder.value3, viewHolder.rate3, viewHolder.ratio3, viewHolder.index3, indexItem3);
            setIndexClickListener(viewHolder.index3, indexItem3, idxsCard.pageId);
        }
        viewHolder.updateDesc.setText(idxsCard.updateDesc);
        // The entrance and its divider are always hidden on this screen.
        viewHolder.optionalStockEntrance.setVisibility(View.GONE);
        viewHolder.mEntranceDivider.setVisibility(View.GONE);
        // 查看是否展示新闻
        if (idxsCard.displayType != 32) {
            viewHolder.mStockNews.setVisibility(View.GONE);
        } else if (TextUtils.isEmpty(idxsCard.newsSource)) {
            viewHolder.mStockNews.setVisibility(View.GONE);
        } else if (!idxsCard.stockNewsList.isEmpty()) {
            viewHolder.mStockNews.setVisibility(View.VISIBLE);
            viewHolder.mTextSwitchView.setData(idxsCard.stockNewsList);
            viewHolder.mStockNews.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    HipuWebViewActivity.launch(new HipuWebViewActivity.IntentBuilder(context).
                            url(idxsCard.newsLandingPage).toolbarType("top"));
                }
            });
        } else {
            viewHolder.mStockNews.setVisibility(View.GONE);
        }
    }

    public final void bindOptionalStockFooterData(OptionalStockFooterViewHolder viewHolder) {
        // Leaving edit mode first sends any pending deletions, then the search screen opens.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                resetDeleteState();
                SearchStockChannelActivity.launchSearchActivity((Activity) context, null,
                        "StockActivity", null, null, false, 2);
            }
        });
    }

    public final void setIndexClickListener(View view, final StockIndexItem indexItem, final String pageId) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A Channel is built from the index item, with fromId used for both id and fromId,
                // so the click can be reported and the detail screen opened like a stock channel.
                Channel channel = new Channel();
                channel.name = indexItem.name;
                channel.id = indexItem.fromId;
                channel.fromId = indexItem.fromId;
                channel.type = indexItem.type;
                channel.stockCode = indexItem.stockCode;
                channel.stockMarket = indexItem.stockMarket;
                channel.stockType = indexItem.stockType;
                // 统计点击股市大盘指数点击量
                YdReportHelper.reportClickChannel(17, 28, pageId,
                        channel, CommonBusinessModule.getInstance().currentGroupId,
                        CommonBusinessModule.getInstance().currentGroupFromId);
                launchBookedChannelContentActivity(context, channel, false);
            }
        });
    }

    public final void launchBookedChannelContentActivity(Context context, Channel channel, boolean isOptionalStockItemClick) {
        // Only an Activity context can open the screen. Pending edit-mode deletions are sent
        // before the fromId or name check.
        if (!(context instanceof Activity)) {
            return;
        }
        resetDeleteState();
        // Nothing opens when both fromId and name are empty. Otherwise the detail screen gets the
        // channel's code, market and stock type.
        if (TextUtils.isEmpty(channel.fromId) && TextUtils.isEmpty(channel.name)) {
            return;
        }
        StockThirdPartyInfoActivity.launchActivity(context, channel.stockCode, channel.stockMarket, channel.stockType);
    }

    public final void bindStockEditData(final OptionalStockEditViewHolder viewHolder) {
        // Binding in EDIT also removes the footer, which triggers another diff refresh.
        if (mEditState == EditState.EDIT) {
            viewHolder.mEditButton.setText("完成");
            viewHolder.mAddStockButton.setVisibility(View.GONE);
            viewHolder.mDivider.setVisibility(View.GONE);
            hideStockFooter();
        } else {
            viewHolder.mEditButton.setText("编辑");
            viewHolder.mAddStockButton.setVisibility(View.VISIBLE);
            viewHolder.mDivider.setVisibility(View.VISIBLE);
        }
        viewHolder.mEditButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clicks that TimeUtil.isFastClick(500L) reports are ignored. Otherwise the button
                // toggles: "完成" sends the deletions, returns to NORMAL and restarts quotes, while
                // "编辑" clears the deletion list, enters EDIT, hides the footer and stops quotes.
                if (!TimeUtil.isFastClick(500L)) {
                    if (mEditState == EditState.EDIT) {
                        batchDeleteStocks(view, viewHolder);
                        updateEditState(EditState.NORMAL);
                        viewHolder.mEditButton.setText("编辑");
                        doLoopQuery();
                    } else {
                        mDeletedStockItems.clear();
                        updateEditState(EditState.EDIT);
                        viewHolder.mEditButton.setText("完成");
                        viewHolder.mAddStockButton.setVisibility(View.GONE);
                        viewHolder.mDivider.setVisibility(View.GONE);
                        hideStockFooter();
                        cancelLoopQuery();
                    }
                    synchronized (this) {
                        notifyStockDataChanged();
                    }
                }
            }
        });
        viewHolder.mAddStockButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                resetDeleteState();
                SearchStockChannelActivity.launchSearchActivity((Activity) context, null,
                        "StockActivity", null, null, false,
                        2);
            }
        });
        // For INVISIBLE (no stocks) all three controls are hidden; in any other state all three
        // are shown.
        if (mEditState == EditState.INVISIBLE) {
            viewHolder.mAddStockButton.setVisibility(View.GONE);
            viewHolder.mDivider.setVisibility(View.GONE);
            viewHolder.mEditButton.setVisibility(View.GONE);
        } else {
            viewHolder.mAddStockButton.setVisibility(View.VISIBLE);
            viewHolder.mDivider.setVisibility(View.VISIBLE);
            viewHolder.mEditButton.setVisibility(View.VISIBLE);
        }
    }

    public final void batchDeleteStocks(final View view, final OptionalStockEditViewHolder viewHolder) {
        // With no group, or with nothing deleted, the add button, divider and footer are restored
        // at once and no request is sent.
        Group group = GroupDataManager.getInstance().findGroup("g181");
        if (group == null) {
            viewHolder.mAddStockButton.setVisibility(View.VISIBLE);
            viewHolder.mDivider.setVisibility(View.VISIBLE);
            resumeStockFooter();
            return;
        }
        List<Channel> deletedChannels = new LinkedList<>();
        for (OptionalStock stockItem : mDeletedStockItems) {
            deletedChannels.add(stockItem.channel);
        }
        if (deletedChannels.isEmpty()) {
            viewHolder.mAddStockButton.setVisibility(View.VISIBLE);
            viewHolder.mDivider.setVisibility(View.VISIBLE);
            resumeStockFooter();
            return;
        }
        // Sends the collected channels as removals from the group. The button stays disabled and
        // the progress bar visible until the callback runs, unless mIsDestroying is set by then.
        GroupDataManager.getInstance().batchChannel(null, deletedChannels, "stockActivity",
                group.id, new GroupDataManager.OnChannelBatchListener() {
                    @Override
                    public void onChannelBatch(List<Channel> addChannelList, List<String> removeChannelIdList, int status) {
                        if (!mIsDestroying) {
                            view.setEnabled(true);
                            viewHolder.mProgressBar.setVisibility(View.GONE);
                            viewHolder.mAddStockButton.setVisibility(View.VISIBLE);
                            viewHolder.mDivider.setVisibility(View.VISIBLE);
                        }
                    }
                });
        view.setEnabled(false);
        viewHolder.mProgressBar.setVisibility(View.VISIBLE);
    }

    public final void bindOptionalStockItemData(final OptionStockItemViewHolder viewHolder, final OptionalStock stockItem) {
        if (stockItem == null) {
            return;
        }
        // A halted stock shows the halt text on a grey background and "-" as its price.
        if (stockItem.isStockHalt) {
            viewHolder.mStockRatio.setText(ResourceUtil.getString(R.string.stock_halt));
            viewHolder.mStockRatio.setBackgroundDrawable(ResourceUtil.getDrawable(R.drawable.stock_grey_bg));
            viewHolder.mStockValue.setText("-");
            viewHolder.mStockRatio.setTextSize(FontUtil.getAdjustFixedFontSize(14.0f));
        } else {
            if (mStockValueType == StockValueType.RATIO) {
                viewHolder.mStockRatio.setText(getRatioString(stockItem.stockRatio));
            } else if (mStockValueType == StockValueType.RATE) {
                viewHolder.mStockRatio.setText(getRateString(stockItem.stockRate));
            } else {
                viewHolder.mStockRatio.setText(getMarketValueString(stockItem.stockMarketValue));
            }
            // The colour follows the sign of the ratio whichever figure is shown: zero or positive
            // is red, negative is green.
            if (stockItem.stockRatio >= 0) {
                viewHolder.mStockRatio.setBackgroundDrawable(ResourceUtil.getDrawable(R.drawable.stock_red_bg));
            } else {
                viewHolder.mStockRatio.setBackgroundDrawable(ResourceUtil.getDrawable(R.drawable.stock_green_bg));
            }
            viewHolder.mStockValue.setText(getValueString(stockItem.stockValue));
            // The text size shrinks with the text length: 9 characters use 11, 8 use 12, anything
            // else uses 14. For example, a rate of -1234.5 gives "-1234.50", which is 8 characters
            // and so size 12.
            int textLen = viewHolder.mStockRatio.getText().toString().length();
            if (textLen == 9) {
                viewHolder.mStockRatio.setTextSize(FontUtil.getAdjustFixedFontSize(11.0f));
            } else if (textLen == 8) {
                viewHolder.mStockRatio.setTextSize(FontUtil.getAdjustFixedFontSize(12.0f));
            } else {
                viewHolder.mStockRatio.setTextSize(FontUtil.getAdjustFixedFontSize(14.0f));
            }
        }
        viewHolder.mStockRatio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cycles RATIO to RATE to TOTAL_VALUE and back to RATIO. The sort is reset to
                // NORMAL and the saved order restored, because the old sort compared a different
                // figure.
                if (mStockValueType == StockValueType.RATIO) {
                    updateValueType(StockValueType.RATE);
                } else if (mStockValueType == StockValueType.RATE) {
                    updateValueType(StockValueType.TOTAL_VALUE);
                } else {
                    updateValueType(StockValueType.RATIO);
                }
                updateSortType(StockSortType.NORMAL);
                doSort(mItemList, mStockSortType);
                notifyStockDataChanged();
            }
        });
        viewHolder.mStockName.setText(stockItem.name);
        viewHolder.mStockCode.setText(stockItem.stockCode);
        Drawable drawable = StockUtil.getMarketDrawable(stockItem.stockMarket);
        if (drawable != null) {
            viewHolder.mStockCode.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        }
        viewHolder.mDeleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                synchronized (this) {
                    // The adapter position indexes mItemList directly, so this relies on the
                    // displayed list matching mItemList index for index.
                    int position = viewHolder.getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    // The stock is kept in mDeletedStockItems until leaving edit mode sends it. It
                    // is also removed from the saved unsorted order, so NORMAL cannot bring it back.
                    mDeletedStockItems.add(stockItem);
                    removeOptionStockItemFromList(position);
                    notifyStockDataChanged();
                }
            }
        });
        // In EDIT the left padding switches to the edit dimension to make room for the delete
        // button, and the right padding always stays at the horizontal value.
        int infoLeft = ResourceUtil.getResources().getDimensionPixelSize(R.dimen.stock_padding_horizontal);
        int infoRight = infoLeft;
        if (mEditState == EditState.EDIT) {
            viewHolder.mDeleteButton.setVisibility(View.VISIBLE);
            infoLeft = ResourceUtil.getResources().getDimensionPixelSize(R.dimen.stock_padding_edit);
        } else {
            viewHolder.mDeleteButton.setVisibility(View.GONE);
        }
        viewHolder.mStockInfo.setPadding(infoLeft, 0, infoRight, 0);
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opening a stock is ignored while editing or while the section is INVISIBLE.
                if (mEditState == EditState.NORMAL) {
                    // 统计自选股频道点击
                    YdReportHelper.reportClickChannel(17, 74, null,
                            stockItem.channel, CommonBusinessModule.getInstance().currentGroupId,
                            CommonBusinessModule.getInstance().currentGroupFromId);
                    launchBookedChannelContentActivity(context, stockItem.channel, true);
                }
            }
        });
    }

    public final void removeOptionStockItemFromList(int position) {
        // Removes the row object from the saved unsorted order too, so restoring NORMAL cannot
        // bring it back.
        StockViewItem removedViewItem = mItemList.remove(position);
        mNormalSortList.remove(removedViewItem);
    }

    public final String getValueString(double value) {
        // Pads to at least 6 characters, so 9.5 becomes "  9.50".
        return String.format("%6.2f", value);
    }

    public final String getRateString(double rate) {
        // A negative value carries its own minus sign, and zero or positive gets "+", so 1.5
        // becomes "+1.50".
        if (rate < 0) {
            return String.format("%4.2f", rate);
        } else {
            return String.format("+%4.2f", rate);
        }
    }

    public static String getRatioString(double ratio) {
        // Turns a fraction into a percentage, so 0.0312 becomes "+3.12%".
        ratio *= 100;
        if (ratio < 0) {
            return String.format("%4.2f%%", ratio);
        } else {
            return String.format("+%4.2f%%", ratio);
        }
    }

    public static String getMarketValueString(double marketValue) {
        // The value is read in 万 units, so dividing by 10000 gives 亿. For example, 2500000 gives "
        // 250亿", 5000 gives " 0.50亿", and 80 stays "80.00万".
        if (marketValue > 1000000) {
            return String.format("%5.0f", marketValue / 10000.0) + "亿";
        } else if (marketValue > 100) {
            return String.format("%5.2f", marketValue / 10000.0) + "亿";
        } else {
            return String.format("%5.2f", marketValue) + "万";
        }
    }

    public final void bindOptionalStockEmptyData(OptionalStockEmptyViewHolder emptyViewHolder) {
        // The whole empty row opens the stock search.
        emptyViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                resetDeleteState();
                SearchStockChannelActivity.launchSearchActivity((Activity) context, null,
                        "StockActivity", null, null, false,
                        2);
            }
        });
        String text = context.getString(R.string.add_optional_stock_instruction);
        Spannable span = new SpannableString(text);
        // 高亮提示文字中位置 11 到 13 的部分
        span.setSpan(new ForegroundColorSpan(SkinLoaderProvider.getInstance().getPrimaryColor()), 11, 13, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        emptyViewHolder.emptyHint.setText(span);
    }

    public final void bindOptionalStockHeaderData(OptionalStockItemHeader headerViewHolder) {
        headerViewHolder.mStockValueName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A value-column click in any other state, including a RATIO sort, goes to NORMAL.
                // For example, from RATIO_DESCEND it resets rather than starting VALUE_DESCEND.
                if (mStockSortType == StockSortType.NORMAL) {
                    updateSortType(StockSortType.VALUE_DESCEND);
                } else if (mStockSortType == StockSortType.VALUE_DESCEND) {
                    updateSortType(StockSortType.VALUE_ASCEND);
                } else {
                    updateSortType(StockSortType.NORMAL);
                }
                doSort(mItemList, mStockSortType);
                notifyStockDataChanged();
            }
        });
        Resources resources = headerViewHolder.mStockRatioName.getResources();
        if (mStockValueType == StockValueType.RATIO) {
            headerViewHolder.mStockRatioName.setText(resources.getString(R.string.stock_ratio));
        } else if (mStockValueType == StockValueType.RATE) {
            headerViewHolder.mStockRatioName.setText(resources.getString(R.string.stock_rate));
        } else {
            headerViewHolder.mStockRatioName.setText(resources.getString(R.string.stock_market_value));
        }
        headerViewHolder.mStockRatioName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same cycle for the ratio column. A click while a VALUE sort is active goes to
                // NORMAL.
                if (mStockSortType == StockSortType.NORMAL) {
                    updateSortType(StockSortType.RATIO_DESCEND);
                } else if (mStockSortType == StockSortType.RATIO_DESCEND) {
                    updateSortType(StockSortType.RATIO_ASCEND);
                } else {
                    updateSortType(StockSortType.NORMAL);
                }
                doSort(mItemList, mStockSortType);
                notifyStockDataChanged();
            }
        });
        // Only the active column shows a direction arrow, and both columns use the same ascend and
        // descend drawables.
        switch (mStockSortType) {
            case NORMAL:
                headerViewHolder.mStockValueSort.setImageResource(R.drawable.stock_sort_normal);
                headerViewHolder.mStockRatioSort.setImageResource(R.drawable.stock_sort_normal);
                break;
            case VALUE_ASCEND:
                headerViewHolder.mStockValueSort.setImageResource(R.drawable.stock_sort_value_ascend);
                headerViewHolder.mStockRatioSort.setImageResource(R.drawable.stock_sort_normal);
                break;
            case VALUE_DESCEND:
                headerViewHolder.mStockValueSort.setImageResource(R.drawable.stock_sort_value_descend);
                headerViewHolder.mStockRatioSort.setImageResource(R.drawable.stock_sort_normal);
                break;
            case RATIO_ASCEND:
                headerViewHolder.mStockValueSort.setImageResource(R.drawable.stock_sort_normal);
                headerViewHolder.mStockRatioSort.setImageResource(R.drawable.stock_sort_value_ascend);
                break;
            case RATIO_DESCEND:
                headerViewHolder.mStockValueSort.setImageResource(R.drawable.stock_sort_normal);
                headerViewHolder.mStockRatioSort.setImageResource(R.drawable.stock_sort_value_descend);
                break;
            default:
                headerViewHolder.mStockValueSort.setImageResource(R.drawable.stock_sort_normal);
                headerViewHolder.mStockRatioSort.setImageResource(R.drawable.stock_sort_normal);
                break;
        }
    }

    public static void updateDividerHeight(int type, OptionalStockDividerViewHolder viewHolder) {
        // The cast depends on the RecyclerView.LayoutParams that getInflateView sets. Type 5 gets
        // the dp_12 height and any other type gets 1 pixel.
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) viewHolder.itemView.getLayoutParams();
        if (type == 5) {
            layoutParams.height = ResourceUtil.getResources().getDimensionPixelOffset(R.dimen.dp_12);
        } else {
            layoutParams.height = 1;
        }
        viewHolder.itemView.setLayoutParams(layoutParams);
    }

    /**
     * For example, (3, 5, true) returns -1 and (3, 5, false) returns 1. If either value is NaN,
     * both tests fail and the result is 0.
     */
    public static int getDoubleCompare(double d1, double d2, boolean isAscend) {
        if (d1 > d2) {
            return isAscend ? 1 : -1;
        } else if (d1 < d2) {
            return isAscend ? -1 : 1;
        } else {
            return 0;
        }
    }

    /**
     * Empty, so the quote loop keeps running whether or not the page is visible.
     */
    @Override
    public void onVisibleToUser() {
    }

    @Override
    public void onInVisibleToUser() {
    }

    /**
     * Used when leaving edit mode by navigating away. Pending deletions are sent without waiting
     * for a result, then the footer and the quote loop come back. The list is refreshed in every
     * case, and the deletion list is cleared only the next time edit mode starts.
     */
    public final void resetDeleteState() {
        synchronized (this) {
            boolean wasEditing = mEditState == EditState.EDIT;
            updateEditState(EditState.NORMAL);
            if (wasEditing) {
                Group group = GroupDataManager.getInstance().findGroup("g181");
                if (group != null && !mDeletedStockItems.isEmpty()) {
                    List<Channel> deletedChannels = new LinkedList<>();
                    for (OptionalStock stockItem : mDeletedStockItems) {
                        deletedChannels.add(stockItem.channel);
                    }
                    GroupDataManager.getInstance().batchChannel(null, deletedChannels, "stockActivity",
                            group.id, new GroupDataManager.OnChannelBatchListener() {
                                @Override
                                public void onChannelBatch(List<Channel> addChannelList, List<String> removeChannelIdList, int status) {
                                }
                            });
                }
                resumeStockFooter();
                doLoopQuery();
            }
            notifyStockDataChanged();
        }
    }

    /**
     * The Handler binds to the looper of the calling thread, and the first query runs as soon as
     * that looper handles the post.
     */
    public final void doLoopQuery() {
        if (!mIsLooping) {
            mQueryHandler = new Handler();
            mQueryRunnable = new LoopQueryRunnable();
            mQueryHandler.post(mQueryRunnable);
            mIsLooping = true;
        }
    }

    public final void cancelLoopQuery() {
        if (mIsLooping) {
            mQueryHandler.removeCallbacks(mQueryRunnable);
            mIsLooping = false;
        }
    }

    /**
     * Each run first removes any pending copy, so only one run is ever queued. It then queries and
     * posts itself again after 6000 ms. Once mIsDestroying is true it stops posting, which ends
     * the chain.
     */
    public class LoopQueryRunnable implements Runnable {
        private LoopQueryRunnable() {
        }

        @Override
        public void run() {
            if (!mIsDestroying) {
                mQueryHandler.removeCallbacks(mQueryRunnable);
                queryStockData();
                mQueryHandler.postDelayed(mQueryRunnable, 6000L);
            }
        }
    }

    public final void queryStockData() {
        // A copy taken in the current row order. With no stock rows no request is sent.
        List<OptionalStock> stockItems = new ArrayList<>(getOptionalStockItems());
        if (stockItems.isEmpty()) {
            return;
        }
        final OptionalStockApi optionalStockApi = new OptionalStockApi(generateHqSyncList(stockItems), new BaseTaskListener() {
            @Override
            public void onAllFinish(BaseTask task) {
                if (mIsDestroying) {
                    return;
                }
                if (task instanceof OptionalStockApi) {
                    HqInterface.HqPackage hqPackage = ((OptionalStockApi) task).getHqPackageResult();
                    // A null package or a nonzero retCode is ignored, and the rows keep their last
                    // values.
                    if (hqPackage == null || hqPackage.retCode != 0) {
                        return;
                    }
                    updateOptionalStockData(hqPackage.securitySummaryList);
                }
            }
        });
        optionalStockApi.dispatch();
    }

    /**
     * Only the first index card is used, and it must have a newsSource.
     */
    public final void queryStockNewsData(List<Card> mCardList) {
        StockIdxsCard idxsCard = null;
        for (Card card : mCardList) {
            if (card instanceof StockIdxsCard) {
                idxsCard = (StockIdxsCard) card;
                break;
            }
        }
        if (idxsCard == null) {
            return;
        }
        if (TextUtils.isEmpty(idxsCard.newsSource)) {
            return;
        }
        final StockIdxsCard finalIdxsCard = idxsCard;
        final OptionalStockNewsApi optionalStockNewsApi = new OptionalStockNewsApi(idxsCard.newsSource, new BaseTaskListener() {
            @Override
            public void onAllFinish(BaseTask task) {
                if (mIsDestroying) {
                    return;
                }
                if (task instanceof OptionalStockNewsApi) {
                    String stockNews = ((OptionalStockNewsApi) task).getStockNews();
                    if (stockNews == null) return;
                    JSONObject jsonObject;
                    try {
                        jsonObject = new JSONObject(stockNews);
                        JSONArray jsonArray = jsonObject.optJSONArray("newsinfo");
                        if (jsonArray == null) {
                            return;
                        }
                        // The old titles are cleared before parsing, so an empty "newsinfo" array
                        // leaves no titles and sends no refresh.
                        finalIdxsCard.stockNewsList.clear();
                        // 最多取前三条新闻标题
                        for (int index = 0; index < jsonArray.length(); index++) {
                            JSONObject newsJsonObject = jsonArray.optJSONObject(index);
                            if (newsJsonObject != null) {
                                finalIdxsCard.stockNewsList.add(newsJsonObject.optString("title"));
                                mStockNewsList = finalIdxsCard.stockNewsList;
                            }

                            // The loop stops after index 2, so at most three entries are read. A
                            // null entry still counts toward the three but adds no title.
                            if (index == 2) {
                                break;
                            }
                        }
                        if (!finalIdxsCard.stockNewsList.isEmpty()) {
                            // A full refresh, so the index card rebinds with the new titles.
                            notifyDataSetChanged();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            }
        });
        optionalStockNewsApi.dispatch();
    }

    public final HqInterface.SecuritySyncList generateHqSyncList(List<OptionalStock> stockItems) {
        // Builds one sync item per stock, in list order. A null list returns an object whose item
        // array is never set.
        HqInterface.SecuritySyncList syncList = new HqInterface.SecuritySyncList();
        if (stockItems != null) {
            syncList.securitySyncItem = new HqInterface.SecuritySyncItem[stockItems.size()];
            int i = 0;
            for (OptionalStock stockItem : stockItems) {
                HqInterface.SecuritySyncItem syncItem = new HqInterface.SecuritySyncItem();
                syncItem.marketType = StockUtil.getMarketType(stockItem.stockMarket);
                syncItem.securityCode = stockItem.stockCode;
                syncItem.securityType = StockUtil.getStockType(stockItem.stockType);
                syncList.securitySyncItem[i] = syncItem;
                i++;
            }
        }
        return syncList;
    }

    /**
     * The remaining INewsAdapter members are stubs: the getters return null and the setters and
     * notifiers ignore their arguments.
     */
    @Override
    public List<Card> getDatalist() {
        return null;
    }

    @Override
    public INewsListV2 getNewsList() {
        return null;
    }

    @Override
    public void setNewsListView(INewsListV2 newsListView) {
    }

    @Override
    public IChannelPresenter getPresenter() {
        return null;
    }

    @Override
    public void setPresenter(IRefreshPagePresenter<Card> presenter) {
    }

    @Override
    public void newNotifyItemChanged(int position) {
    }

    @Override
    public void onChannelHighlightChanged() {
    }
}
