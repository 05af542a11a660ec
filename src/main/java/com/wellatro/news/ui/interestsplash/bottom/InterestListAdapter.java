/*
 * Binds each interest category row in the bottom list: when the row's bean is an InterestTypeBean
 * with a non-empty child list, it sets the category title and rebuilds the row's flow layout with
 * one inflated chip per child interest. Each chip's selected look and badge number come from where
 * the child's id sits in selectInterestList, which the view side replaces through
 * updateSelectInterestList. Clicks go to iView.updateItemSelected, so the adapter never changes
 * the selection itself. Rows whose bean is another type, or whose child list is null or empty, get
 * nothing set.
 */
package com.wellatro.news.ui.interestsplash.bottom;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.ubix.ssp.R;
import com.wellatro.customwidgets.layout.FlowLayoutWithGravity;
import com.wellatro.news.data.InterestBean;
import com.wellatro.news.data.InterestTypeBean;
import com.wellatro.news.ui.interestsplash.InterestNewContract;
import com.wellatro.news.ui.newslist.viewholder.base.RecyclerViewAdapter;
import com.wellatro.news.ui.newslist.viewholder.base.RecyclerViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 兴趣选择 底部列表的 page adapter
 */
public class InterestListAdapter extends RecyclerViewAdapter<InterestBean> {

    public List<InterestBean> selectInterestList = new ArrayList<>();
    public InterestNewContract.IView iView;

    public InterestListAdapter(Context context, InterestNewContract.IView view) {
        super(context, R.layout.interest_indicator_page);
        iView = view;
    }

    /**
     * Swaps in the caller's list reference rather than copying it; chips already on screen keep
     * their old state until their row is bound again.
     */
    public void updateSelectInterestList(List<InterestBean> interestList){
        this.selectInterestList = interestList;
    }

    @Override
    public void onConvert(RecyclerViewHolder holder, InterestBean data, int position) {
        if(data instanceof InterestTypeBean){
            ArrayList<InterestBean> list = ((InterestTypeBean) data).getInterestBeanList();
            if(list != null && list.size() > 0){
                holder.setText(R.id.interest_bottom_list_item_title, data.getContent());
                FlowLayoutWithGravity flowLayout = (FlowLayoutWithGravity) holder.getView(R.id.interest_bottom_list_item_layout);
                // Clearing first stops chips from piling up when a recycled row is bound a second
                // time.
                flowLayout.removeAllViews();
                for (int i = 0; i < list.size(); i++) {
                    View view = makeItemView(flowLayout, i, list.get(i));
                    if (view != null) {
                        flowLayout.addView(view);
                    }
                }
            }
        }


    }

    @Nullable
    public final View makeItemView(ViewGroup viewGroup, int index, final InterestBean item) {
        if (item == null || TextUtils.isEmpty(item.getContent()) || viewGroup == null) {
            return null;
        }
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.interest_top_view_item, viewGroup, false);
        TextView textView = itemView.findViewById(R.id.interest_top_view_item_title);
        textView.setText(item.getContent());
        TextView selectTextView = itemView.findViewById(R.id.interest_top_view_item_choice);

        int selectInterestIndex = getSelectInterestIndex(item);
        // Example: with selected ids [a, b], bean b gets index 1, so it is marked selected and its
        // badge reads "2"; an unselected bean gets -1, so its badge is INVISIBLE (still taking
        // space) and holds "0".
        itemView.setSelected(selectInterestIndex > -1);
        int selectedSize = selectInterestList.size();
        // Once six interests are picked, the title of every unselected chip is disabled while
        // selected chips stay enabled; the click listener sits on itemView, not on this text view.
        if(!itemView.isSelected() && selectedSize >= 6){
            textView.setEnabled(false);
        }
        selectTextView.setVisibility(selectInterestIndex > -1 ? View.VISIBLE : View.INVISIBLE);
        selectTextView.setText(String.valueOf(selectInterestIndex + 1));

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iView.updateItemSelected(item, v);
            }
        });
        return itemView;
    }

    /**
     * @return -1 : 未选中， >=0: 代表被选中的序号
     */
    public final int getSelectInterestIndex(InterestBean bean) {
        // Matching is by id with equals, so a bean with a null or empty id never counts as
        // selected, and if ids repeat the first match decides the number.
        if (bean == null || TextUtils.isEmpty(bean.getId())) {
            return -1;
        }
        for (int i = 0; i < selectInterestList.size(); i++) {
            InterestBean interestBean = selectInterestList.get(i);
            if (bean.getId().equals(interestBean.getId())) {
                return i;
            }
        }
        return -1;
    }
}
