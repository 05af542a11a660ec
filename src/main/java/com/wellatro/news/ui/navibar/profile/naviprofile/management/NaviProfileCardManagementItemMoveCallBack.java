/*
 * ItemTouchHelper callback that allows rows to be dragged up or down but not swiped, and mirrors
 * each move in a shared list. setGroupDatas and setAdapter must both be called before a drag:
 * onMove reorders the list first and then notifies the adapter, so the data and the visible rows
 * stay in step.
 */
package com.wellatro.news.ui.navibar.profile.naviprofile.management;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.List;

public class NaviProfileCardManagementItemMoveCallBack extends ItemTouchHelper.Callback {

    public RecyclerView.Adapter adapter;
    public List groupDatas;

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        //只允许上下拖动，不能滑动
        final int drag = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
        final int swipe = 0;
        return makeMovementFlags(drag, swipe);
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {

    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        int fromPosition = viewHolder.getAdapterPosition();
        int toPosition = target.getAdapterPosition();
        // Without a list the move is refused and the row stays put.
        if (groupDatas == null) {
            return false;
        }
        // Adjacent swaps shift every item between the two positions by one, which is the same as
        // removing at fromPosition and inserting at toPosition. Example: [A,B,C,D] moved from 0 to
        // 2 swaps (0,1) then (1,2), giving [B,C,A,D].
        if (fromPosition < toPosition) {
            for (int i = fromPosition; i < toPosition; i++) {
                Collections.swap(groupDatas, i, i + 1);
            }
        } else {
            for (int i = fromPosition; i > toPosition; i--) {
                Collections.swap(groupDatas, i, i - 1);
            }
        }
        adapter.notifyItemMoved(fromPosition, toPosition);
        return true;
    }

    public void setGroupDatas(List data) {
        groupDatas = data;
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        this.adapter = adapter;
    }
}
