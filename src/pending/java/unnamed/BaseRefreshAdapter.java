/*
 * Lays out a RecyclerView list as an optional header at position 0, the subclass's own items, then
 * an optional footer at the last position. The final adapter methods turn each adapter position
 * into a user position by subtracting one when a header exists, then call the matching user hook.
 * Header and footer views are made full span under grid and staggered-grid layout managers. In the
 * grid case this is done by a span lookup installed when a new layout manager is seen. updateData
 * replaces dataList and shifts DiffUtil updates by the header offset.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ListUpdateCallback;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import java.util.ArrayList;
import java.util.List;

/**
 *  支持下拉刷新的 adapter
 *  此类为下拉刷新的基类，对item操作的接口需要对应 onBindUserViewHolder 的position
 * @param <Item>  adapter 已有的class
 */
abstract public class BaseRefreshAdapter<Item> extends RecyclerView.Adapter {
    /**
     * Negative view types mark footer and header; a user view type equal to either would be routed
     * to footer or header handling instead of the subclass.
     */
    public static final int TYPE_FOOTER = -999;
    public static final int TYPE_HEADER = -998;
    /**
     * Last layout manager seen, compared by reference so the grid span lookup is installed only
     * when the manager changes.
     */
    private RecyclerView.LayoutManager layoutManager;
    private LayoutListener refreshFooter;
    /**
     * tmpRefreshFooter and tmpRefreshHeader hold whatever was current at the last hide call, so
     * the show methods can put it back.
     */
    private LayoutListener tmpRefreshFooter;
    private PullRefreshHeader refreshHeader;
    private PullRefreshHeader tmpRefreshHeader;

    /**
     * Backing items, replaced in place by updateData; getUserItemCount returns its size unless
     * overridden.
     */
    public final List<Item> dataList = new ArrayList<>();

    private Object footer = new Object();


    private boolean hasFooter(){
        return refreshFooter != null;
    }

    // GridLayoutManager 对Header ,footer 进行设置
    private void setGridHeaderFooter(RecyclerView.LayoutManager layoutManager) {
        if(layoutManager instanceof GridLayoutManager){
            GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            gridLayoutManager.setSpanSizeLookup(new HeaderFooterSpanSizeLookup(this,gridLayoutManager));
        }
    }

    @Override
    public final int getItemCount() {
        // Example: 3 items with header and footer gives 5, with the header at 0, the items at 1 to
        // 3 and the footer at 4.
        return getUserItemCount() + (hasFooter()?1:0) + (hasHeader()?1:0);
    }

    @Override
    public final long getItemId(int position) {
        // Header and footer rows both get id -1; every other row asks the subclass with the
        // header-adjusted position.
        if(hasFooter() && position ==  getItemCount()-1){
            return -1;
        }
        if(hasHeader() && position == 0){
            return -1;
        }
        return getUserItemId(hasHeader()?position-1:position);
    }

    public long getUserItemId(int position) { return -1L; }

    @Override
    public final int getItemViewType(int position) {
        if(hasFooter() && position ==  getItemCount()-1){
            return TYPE_FOOTER; // 最后一个当尾部
        }
        if(hasHeader() && position == 0){
            return TYPE_HEADER;
        }
        // Subclasses see positions without the header, so adapter position 1 becomes user position
        // 0 when a header exists.
        return getUserItemViewType(hasHeader()?position-1:position);
    }

    public int getUserItemViewType(int position) {return 0;}

    public int getUserItemCount(){
        return dataList.size();
    }

    public void hideFooterView(){
        tmpRefreshFooter =  refreshFooter;
        removeFooterView();
    }

    public void hideHeaderView(){
        tmpRefreshHeader =  refreshHeader;
        removeHeaderView();
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        initLayoutManager(recyclerView);
    }

    private void initLayoutManager(RecyclerView recyclerView){
        RecyclerView.LayoutManager newManager = recyclerView.getLayoutManager();
        // A null manager or the same instance is ignored, so the grid lookup is not wrapped around
        // itself again on repeated calls.
        if (newManager != null && layoutManager != newManager) {
            layoutManager = newManager;
            setGridHeaderFooter(layoutManager);
        }
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Header and footer get no binding; under a staggered grid their existing layout params
        // are cast and marked full span.
        if(getItemViewType(position) == TYPE_FOOTER ||getItemViewType(position) == TYPE_HEADER){
            if (layoutManager instanceof StaggeredGridLayoutManager) {
                final StaggeredGridLayoutManager.LayoutParams lp = (StaggeredGridLayoutManager.LayoutParams) holder.itemView
                        .getLayoutParams();
                lp.setFullSpan(true);
            }
        }else{
            onBindUserViewHolder(holder, hasHeader()?position-1:position);
        }
    }
    public abstract void onBindUserViewHolder(RecyclerView.ViewHolder holder, int position);

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = null;
        // The view stays null for user types, and also when createView returns null; in that case
        // the header or footer type falls through to onCreateUserViewHolder.
        if(viewType == TYPE_FOOTER){
            view = refreshFooter.createView(parent);
        }else if(viewType == TYPE_HEADER){

            view = refreshHeader.createView(parent);
        }

        RecyclerView.ViewHolder footerHolder;
        if (view != null) {
            final ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            StaggeredGridLayoutManager.LayoutParams footerLp;
            // Width and height the view already has are kept; otherwise it fills the width and
            // wraps its height. These params extend RecyclerView.LayoutParams, so other layout
            // managers accept them too.
            if (layoutParams != null) {
                footerLp = new StaggeredGridLayoutManager.LayoutParams(layoutParams.width, layoutParams.height);
            } else {
                footerLp = new StaggeredGridLayoutManager.LayoutParams(StaggeredGridLayoutManager.LayoutParams.MATCH_PARENT,
                        StaggeredGridLayoutManager.LayoutParams.WRAP_CONTENT);
            }
            footerLp.setFullSpan(true);
            view.setLayoutParams(footerLp);

            // An anonymous ViewHolder is enough because header and footer rows are never passed to
            // the user bind hook.
            footerHolder = new RecyclerView.ViewHolder(view){};
            return footerHolder;
        }

        return onCreateUserViewHolder(parent,viewType);
    }
    public abstract RecyclerView.ViewHolder onCreateUserViewHolder(@NonNull ViewGroup parent, int viewType);

    /**
     * Repeats the span setup for a layout manager assigned after onAttachedToRecyclerView has run.
     */
    public void onLayoutManagerSet(RecyclerView recyclerView) {
        initLayoutManager(recyclerView);
    }

    /**
     * A full refresh is sent only when a footer was actually present, since removing it shrinks
     * the item count.
     */
    public void removeFooterView() {
        if(this.refreshFooter != null){
            this.refreshFooter = null;
            notifyDataSetChanged();
        }
    }

    public void removeHeaderView() {
        if(this.refreshHeader != null){
            this.refreshHeader = null;
            notifyDataSetChanged();
        }
    }

    private boolean hasHeader(){
        return this.refreshHeader != null;
    }

    public void setFooterView(LayoutListener footerView){
        // The reference check avoids a full refresh when the same footer is set again; passing
        // null removes the footer.
        if(this.refreshFooter != footerView) {
            this.refreshFooter = footerView;
            notifyDataSetChanged();
        }
    }
    public void setHeaderView(PullRefreshHeader headerView){
        if(this.refreshHeader != headerView ){
            this.refreshHeader = headerView;
            notifyDataSetChanged();
        }
    }

    public void showFooterView(){
        setFooterView(tmpRefreshFooter);
    }

    public void showHeaderView() {
        setHeaderView(tmpRefreshHeader);
    }

    /**
     * The diff is computed before dataList is cleared, so a callback may still read dataList as
     * the old list.
     */
    public final void updateData(List<Item> newItems,@Nullable DiffUtil.Callback callback){
        if(callback!=null){
            DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff
                    (callback);
            dataList.clear();
            dataList.addAll(newItems);
            // Diff positions refer to dataList. Adding 1 when a header exists turns them into
            // adapter positions, so an insert at 0 is notified at 1. The footer needs no offset
            // because it follows the items.
            final int offset = hasHeader() ? 1 : 0;
            diffResult.dispatchUpdatesTo(new ListUpdateCallback() {
                @Override
                public void onInserted(int position, int count) {
                    notifyItemRangeInserted(position + offset, count);
                }

                @Override
                public void onRemoved(int position, int count) {
                    notifyItemRangeRemoved(position + offset, count);
                }

                @Override
                public void onMoved(int fromPosition, int toPosition) {
                    notifyItemMoved(fromPosition + offset, toPosition + offset);
                }

                @Override
                public void onChanged(int position, int count, Object payload) {
                    notifyItemRangeChanged(position + offset, count, payload);
                }
            });
        }else{
            dataList.clear();
            dataList.addAll(newItems);
            // Without a callback every row, header and footer included, is rebound.
            notifyDataSetChanged();
        }
    }

    /**
     * Grid span lookup that gives header and footer the full span count. Every other position goes
     * to the lookup the manager had at install time, or gets 1 if there was none.
     */
    public static class HeaderFooterSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
        public BaseRefreshAdapter adapter;
        public GridLayoutManager gridLayoutManager;
        public GridLayoutManager.SpanSizeLookup delegateSpanSizeLookup;

        public HeaderFooterSpanSizeLookup(BaseRefreshAdapter adapter,GridLayoutManager gridLayoutManager){
            this.adapter = adapter;
            this.gridLayoutManager = gridLayoutManager;
            this.delegateSpanSizeLookup = gridLayoutManager.getSpanSizeLookup();
        }

        @Override
        public int getSpanSize(int position) {
            boolean isHeaderPosition = position == 0 && adapter.hasHeader();
            if(isHeaderPosition){
                // Example: with a span count of 3, the header takes all 3 columns.
                return gridLayoutManager.getSpanCount();
            }
            boolean isFooterPosition = position == adapter.getItemCount()-1 && adapter.hasFooter();
            if(isFooterPosition){
                return gridLayoutManager.getSpanCount();
            }
            // The delegate receives the adapter position, header included, not the user position.
            return null == delegateSpanSizeLookup ? 1 : delegateSpanSizeLookup.getSpanSize(position);
        }
    }
}
