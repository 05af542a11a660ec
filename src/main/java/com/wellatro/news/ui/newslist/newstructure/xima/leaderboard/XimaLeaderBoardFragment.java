/*
 * Shows one leaderboard page: a vertical list of rank categories next to a child ranking fragment,
 * both fed by a serialized page result passed in the arguments bundle. Tapping a category posts a
 * selection event for the child. The current page key and category name are written to the shared
 * leaderboard helper whenever the page becomes visible or a category is tapped, and an exposure
 * report is sent each time. Ranking click reports read those shared values later.
 */
package com.wellatro.news.ui.newslist.newstructure.xima.leaderboard;

import com.jalrelia.wellatro.R;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SafeLinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.wellatro.apidatasource.api.xima.reponse.XimaRankDataV2;
import com.wellatro.news.event.xima.XimaRankCategorySelectEvent;
import com.wellatro.news.report.StayReportElement;
import com.wellatro.news.ui.HipuBaseFragment;
import com.wellatro.news.ui.newslist.newstructure.xima.leaderboard.ranking.presentation.XimaRankFragment;
import com.wellatro.nightmode.widget.YdRecyclerView;
import com.wellatro.nightmode.widget.YdRelativeLayout;
import com.wellatro.nightmode.widget.YdTextView;
import com.wellatro.report.Report;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class XimaLeaderBoardFragment extends HipuBaseFragment {
    /**
     * Bundle key for the page's serialized result. The same bundle is also handed unchanged to the
     * child ranking fragment.
     */
    public static final String XIMARANKDATA_RESULT="ximarankdata_result";

    private Bundle mBundle;
    private View mView;
    private YdRecyclerView categoryListView;
    private CategoryAdapter categoryAdapter;

    private XimaRankDataV2.Result ximaRankDataResult;
    /**
     * Category highlighted at creation. It stays 0 unless the page is visible when its view is
     * created, in which case it comes from the helper's initial index.
     */
    private int selectIndex;

    public static XimaLeaderBoardFragment newInstance(Bundle bundle) {
        XimaLeaderBoardFragment ximaLeaderBoardFragment = new XimaLeaderBoardFragment();
        ximaLeaderBoardFragment.setArguments(bundle);
        return ximaLeaderBoardFragment;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Until onCreateView has loaded the result, a visibility change only reaches super. After
        // that, becoming visible republishes this page's key and the adapter's current category
        // name and logs an exposure.
        if (ximaRankDataResult!=null&&isVisibleToUser){
            XimaLeaderBoardDataHelper.getInstance().setCurrentPageKey(ximaRankDataResult.getKey());
            XimaLeaderBoardDataHelper.getInstance().setCurrentCategryName(ximaRankDataResult.getRankList().get(categoryAdapter.mSelectedCategoryIndex).getName());
            reportExposeLog();
        }
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflateView(inflater, container, R.layout.fragment_ximaranklist_layout_view);

        // Pages created while not visible keep index 0.
        if (getUserVisibleHint())
            selectIndex= XimaLeaderBoardDataHelper.getInstance().getInitCategryIndex();
        // initData must run before initView, which reads the result to build the adapter and fill
        // the category list.
        initData();
        initView();

        // A page that is already visible at creation publishes its state here, because an earlier
        // visibility change was skipped while the result was still unset.
        if (getUserVisibleHint()&&ximaRankDataResult!=null) {
            XimaLeaderBoardDataHelper.getInstance().setCurrentCategryName(ximaRankDataResult.getRankList().get(selectIndex).getName());
            XimaLeaderBoardDataHelper.getInstance().setCurrentPageKey(ximaRankDataResult.getKey());
            reportExposeLog();
        }

        stayElement = StayReportElement.newBuilder(38)
                .pageId(ximaRankDataResult.getKey())
                .build();
        return mView;
    }

    /**
     * Unlike the tap report, rank_page here comes from this fragment's own result rather than from
     * the helper.
     */
    private void reportExposeLog(){
        new Report.Builder(2301)
                .page(307)
                .extraParams("rank_type", XimaLeaderBoardDataHelper.getInstance().getCurrentCategryName())
                .extraParams("rank_page", ximaRankDataResult.getKey())
                .submit();
    }

    private void initData() {
        mBundle=getArguments();
        ximaRankDataResult=(XimaRankDataV2.Result) mBundle.getSerializable(XIMARANKDATA_RESULT);
    }

    private void initView() {
        categoryListView = mView.findViewById(R.id.category_list);
        categoryListView.setLayoutManager(new SafeLinearLayoutManager(mView.getContext()));
        // The adapter receives the page kind, which it sends with each selection event, and the
        // starting highlight.
        categoryAdapter = new CategoryAdapter(ximaRankDataResult.getKind(),selectIndex);
        categoryListView.setAdapter(categoryAdapter);
        categoryAdapter.setList(ximaRankDataResult.getRankList());

        XimaRankFragment ximaRankFragment = XimaRankFragment.newInstance(mBundle);
        // commitAllowingStateLoss lets the child be placed even after state has been saved, at the
        // cost that the transaction can be lost on restore.
        getChildFragmentManager().beginTransaction().replace(R.id.fragment_container, ximaRankFragment).commitAllowingStateLoss();

    }

    /**
     * Each row holds two overlapping layouts, one styled as selected and one as unselected.
     * Selection is shown by which one is visible.
     */
    public static class CategoryViewHolder extends RecyclerView.ViewHolder {
        public YdTextView selectedTitle;
        public YdTextView unSelectedTitle;
        public YdRelativeLayout selectedLayout;
        public YdRelativeLayout unSelectedLayout;

        public CategoryViewHolder(View itemView) {
            super(itemView);

            selectedTitle = itemView.findViewById(R.id.txt_category_title_selected);
            unSelectedTitle = itemView.findViewById(R.id.txt_category_title_unselected);
            selectedLayout = itemView.findViewById(R.id.layout_category_selected);
            unSelectedLayout = itemView.findViewById(R.id.layout_category_unselected);
        }

        public boolean hasSelected(){
            return selectedLayout.getVisibility() == View.VISIBLE;
        }

        public void setSelected() {
            selectedLayout.setVisibility(View.VISIBLE);
            // INVISIBLE rather than GONE keeps the hidden layout's space, so a row keeps its size
            // when toggled.
            unSelectedLayout.setVisibility(View.INVISIBLE);
        }
        public void setUnSelected() {
            selectedLayout.setVisibility(View.INVISIBLE);
            unSelectedLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Tracks the highlighted position itself. Tapping a row moves the highlight, rebinds all rows
     * and posts the tapped rank list id for the child fragment.
     */
    public static class CategoryAdapter extends RecyclerView.Adapter {
        public int mSelectedCategoryIndex;
        public String mRankKind;
        public ArrayList<XimaRankDataV2.Result.RankList> dataList=new ArrayList<>();

        public CategoryAdapter(String rankKind, int selectIndex){
            this.mRankKind=rankKind;
            this.mSelectedCategoryIndex=selectIndex;
        }

        /**
         * Copies the entries into dataList, so later changes to the caller's list do not show. A
         * null or empty list just clears the rows.
         */
        public void setList(List<XimaRankDataV2.Result.RankList> list) {
            dataList.clear();
            if (list!=null&&!list.isEmpty()){
                dataList.addAll(list);
            }
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new CategoryViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.categroy_item_view, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
            final CategoryViewHolder categoryViewHolder = (CategoryViewHolder) holder;

            // Both titles get the same trimmed name, so switching between the layouts never
            // changes the visible text.
            categoryViewHolder.selectedTitle.setText(dataList.get(position).getName().trim());
            categoryViewHolder.unSelectedTitle.setText(dataList.get(position).getName().trim());

            if (position == mSelectedCategoryIndex) {
                categoryViewHolder.setSelected();
            } else {
                categoryViewHolder.setUnSelected();
            }

            // The listener captures the position at bind time. Because each tap rebinds every row,
            // the captured positions stay current.
            categoryViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the row that is already selected does nothing, so no duplicate event
                    // or report is sent.
                    if (mSelectedCategoryIndex == position)
                        return;
                    mSelectedCategoryIndex = position;
                    // The immediate toggle updates the tapped row. The full rebind that follows
                    // then clears the highlight from the previously selected row.
                    if (categoryViewHolder.hasSelected())
                        categoryViewHolder.setUnSelected();
                    else
                        categoryViewHolder.setSelected();
                    notifyDataSetChanged();
                    //通知XimaRankfragment刷新数据
                    EventBus.getDefault().post(new XimaRankCategorySelectEvent(mRankKind, dataList.get(position).getRank_list_id()));
                    // The name is stored before the report below, which reads it back from the
                    // helper along with the page key set when the page became visible.
                    XimaLeaderBoardDataHelper.getInstance().setCurrentCategryName(dataList.get(position).getName());

                    new Report.Builder(2301)
                            .page(307)
                            .extraParams("rank_type", XimaLeaderBoardDataHelper.getInstance().getCurrentCategryName())
                            .extraParams("rank_page", XimaLeaderBoardDataHelper.getInstance().getCurrentPageKey())
                            .submit();
                }
            });
        }

        @Override
        public int getItemCount() {
            return dataList.size();
        }
    }




}
