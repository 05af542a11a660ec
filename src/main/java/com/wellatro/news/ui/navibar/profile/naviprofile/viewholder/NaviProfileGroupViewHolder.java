/*
 * Renders one profile group as an optional title above a nested grid of rows, choosing the column
 * count and item holder type by group id. onBindData builds a fresh NaviProfileGroupViewAdapter on
 * every bind. The adapter creates NaviProfileJiliItemViewHolder cells for "jili" groups and
 * NaviProfileGroupItemViewHolder cells otherwise. It also forwards RecyclerView's attach and
 * detach callbacks to each cell's onAttach and onDetach, so cells can hold event subscriptions
 * only while they are visible.
 */
package com.wellatro.news.ui.navibar.profile.naviprofile.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ubix.ssp.R;
import com.wellatro.news.ui.navibar.profile.naviprofile.data.NaviProfileGroupData;
import com.wellatro.news.ui.navibar.profile.naviprofile.data.NaviProfileLineData;

import java.util.List;

public class NaviProfileGroupViewHolder extends RecyclerView.ViewHolder {
    public final Context context;
    public final TextView vTitle;
    public final RecyclerView vGrid;
    public NaviProfileGroupViewHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_navi_profile_group,parent, false));
        this.context = itemView.getContext();
        this.vTitle = (TextView) itemView.findViewById(R.id.title);
        this.vGrid = (RecyclerView) itemView.findViewById(R.id.rv_grid);
    }

    public void onBindData(NaviProfileGroupData datas) {
        if(TextUtils.equals(datas.getGroupId(), "jili") || TextUtils.equals(datas.getGroupId(), "boiling")) {
            vTitle.setVisibility(View.GONE);//战队  沸点不要标题
        } else {
            vTitle.setVisibility(View.VISIBLE);
            vTitle.setText(datas.getGroupName());
        }

        // "jili" groups get 3 columns and all others get 4. For example, 7 rows in a general group
        // fill one line of 4 and one of 3.
        vGrid.setLayoutManager(new GridLayoutManager(context, isJiLiCard(datas)?3:4));
        vGrid.setFocusableInTouchMode(false);
        // A new adapter on each bind replaces the previous one along with the row list it held.
        NaviProfileGroupViewAdapter adapter = new NaviProfileGroupViewAdapter(datas);
        vGrid.setAdapter(adapter);
        //战队去除边距
        if (isJiLiCard(datas)) {
            vGrid.setPadding(0,0,0,0);
        }
    }

    /**
     * Returns false for null data or an empty id; otherwise it is an exact match on "jili".
     */
    public static boolean isJiLiCard(NaviProfileGroupData data) {
        boolean isJiLi = false;
        if(data != null && !TextUtils.isEmpty(data.getGroupId())) {
            isJiLi = TextUtils.equals(data.getGroupId(),"jili");
        }
        return isJiLi;
    }

    /**
     * Keeps the group's row list as given, and getItemCount follows its size. The group id, fixed
     * at construction, chooses the cell type for every cell.
     */
    public static class NaviProfileGroupViewAdapter extends RecyclerView.Adapter<NaviProfileBaseGroupItemViewHolder> {

        public List<NaviProfileLineData> datas;
        public final String groupId;

        public NaviProfileGroupViewAdapter(NaviProfileGroupData groupData) {
            this.datas = groupData.getDatas();
            groupId = groupData.getGroupId();
        }

        @NonNull
        @Override
        public NaviProfileBaseGroupItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

            // groupId must not be null, because a switch on a null String throws
            // NullPointerException. Ids such as "general", "activity" or any unknown id get the
            // default cell.
            switch (groupId) {
                case "jili":
                    return new NaviProfileJiliItemViewHolder(parent);
                case "general":
                case "activity":
                default:
                    return new NaviProfileGroupItemViewHolder(parent);
            }
        }

        @Override
        public void onBindViewHolder(@NonNull NaviProfileBaseGroupItemViewHolder holder, int position) {
            if (holder instanceof NaviProfileJiliItemViewHolder) {
                // Only the last jili cell hides its divider. With 3 rows, that is position 2.
                if (position == getItemCount() - 1) {
                    ((NaviProfileJiliItemViewHolder) holder).hideDivider();
                }
            }
            holder.onBindView(this.datas.get(position));
        }

        @Override
        public int getItemCount() {
            return datas.size();
        }

        /**
         * Lets the cell subscribe to bus events once its view is on screen.
         */
        @Override
        public void onViewAttachedToWindow(@NonNull NaviProfileBaseGroupItemViewHolder holder) {
            super.onViewAttachedToWindow(holder);
            holder.onAttach();
        }

        @Override
        public void onViewDetachedFromWindow(@NonNull NaviProfileBaseGroupItemViewHolder holder) {
            // Lets the cell drop its bus subscription when it leaves the screen.
            super.onViewDetachedFromWindow(holder);
            holder.onDetach();
        }
    }
}
