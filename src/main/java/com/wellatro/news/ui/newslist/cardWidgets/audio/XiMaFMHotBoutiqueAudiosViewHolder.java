/*
 * Shows a hot boutique audio card as a three-column grid of album items. Binding hands the card to
 * the shared XimaHotBoutiqueAudiosHelper. fillData then builds a new XimaHotBoutiqueAudiosAdapter
 * that copies the card's contentList and gives each child view holder that same helper.
 * ItemDecoration spaces the grid cells and leaves the first row without top spacing.
 */
package com.wellatro.news.ui.newslist.cardWidgets.audio;

import android.content.Context;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.wellatro.news.ui.newslist.cardWidgets.BaseItemViewHolderWithExtraData;
import com.wellatro.news.ui.newslist.cardWidgets.viewholder.ActionHelperRelatedData;
import com.wellatro.news.ui.newslist.data.XiMaFMAlbumCard;
import com.wellatro.news.ui.newslist.data.XiMaFMHotBoutiqueAudiosCard;
import com.wellatro.news.ui.newslist.newstructure.card.helper.fm.XimaHotBoutiqueAudiosHelper;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.nightmode.widget.YdRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 热门精品音频卡片，列表数据复用 XiMaFMAlbumCard
 */
public class XiMaFMHotBoutiqueAudiosViewHolder
        extends BaseItemViewHolderWithExtraData<XiMaFMHotBoutiqueAudiosCard, XimaHotBoutiqueAudiosHelper> {

    /**
     * The layout manager and spacing of this grid are set once in the constructor, while its
     * adapter is replaced on every bind.
     */
    public final YdRecyclerView recyclerView;

    public XiMaFMHotBoutiqueAudiosViewHolder(ViewGroup parent) {
        super(parent, 2131559110, new XimaHotBoutiqueAudiosHelper());
        recyclerView = findViewById(2131365727);
        // Three columns per row; ItemDecoration's first-row test (positions 0 to 2) depends on
        // this count, so the two must change together.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);
        recyclerView.setLayoutManager(gridLayoutManager);
        // Every cell gets 4dp on the left and right and no bottom spacing. It also gets 6dp on
        // top, except in the first row.
        ItemDecoration decoration = new ItemDecoration(DensityUtil.dp2px(4),
                DensityUtil.dp2px(6), DensityUtil.dp2px(4), 0);
        recyclerView.addItemDecoration(decoration);
    }


    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onBindViewHolder(XiMaFMHotBoutiqueAudiosCard data, ActionHelperRelatedData relatedData) {
        super.onBindViewHolder(data, relatedData);
        // The helper receives the card before fillData, so the child view holders created for the
        // new adapter share a helper that already holds the bound card.
        actionHelper.setMaFMHotBoutiqueAudiosCard(data);
        fillData();
    }

    /**
     * Builds a fresh adapter on each bind instead of updating the old one, so no items from a
     * previously bound card carry over. It reads the inherited card, so onBindViewHolder calls it
     * after the superclass bind.
     */
    public final void fillData() {
        XimaHotBoutiqueAudiosAdapter ximaHotBoutiqueAudiosAdapter = new
                XimaHotBoutiqueAudiosAdapter(getContext(), actionHelper);
        ximaHotBoutiqueAudiosAdapter.setData(card.contentList);
        recyclerView.setAdapter(ximaHotBoutiqueAudiosAdapter);
        ximaHotBoutiqueAudiosAdapter.notifyDataSetChanged();
    }

    /**
     * Gives every cell the same left, right and bottom offsets, and the top offset to all cells
     * except the first three adapter positions.
     */
    public static class ItemDecoration extends RecyclerView.ItemDecoration {
        public int leftSpace;
        public int topSpace;
        public int rightSpace;
        public int bottomSpace;

        public ItemDecoration(int leftSpace, int topSpace, int rightSpace, int bottomSpace) {
            this.leftSpace = leftSpace;
            this.topSpace = topSpace;
            this.rightSpace = rightSpace;
            this.bottomSpace = bottomSpace;
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            // With three columns, positions 0, 1 and 2 form the first row and get top 0. A view
            // with no adapter position reports -1, which also gets top 0.
            int position = parent.getChildAdapterPosition(view);
            // 第一行（前三个）不留顶部间距
            int top = position <= 2 ? 0 : topSpace;
            outRect.set(leftSpace, top, rightSpace, bottomSpace);
        }
    }

    /**
     * Binds XiMaFMAlbumCard items to child view holders, and each child view holder gets the
     * shared action helper.
     */
    public static class XimaHotBoutiqueAudiosAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public XimaHotBoutiqueAudiosHelper mActionHelper;
        public Context context;
        public List<XiMaFMAlbumCard> datas = new ArrayList<>();
        public LayoutInflater mInflater;

        public XimaHotBoutiqueAudiosAdapter(Context context, XimaHotBoutiqueAudiosHelper actionHelper) {
            this.context = context;
            this.mActionHelper = actionHelper;
            this.mInflater = LayoutInflater.from(context);
        }

        /**
         * Copies the given items into the adapter's own list and replaces what was there, so later
         * adds or removals on the passed list do not change the adapter.
         */
        public void setData(List<XiMaFMAlbumCard> value) {
            if (this.datas == null) {
                datas = new ArrayList<>();
            } else {
                datas.clear();
            }
            datas.addAll(value);
        }


        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LayoutInflater layoutInflater = mInflater;
            View view = layoutInflater.inflate(2131559109, parent, false);
            return new XiMaFMHotBoutiqueAudiosChildViewHolder(view, mActionHelper);
        }


        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // onCreateViewHolder only ever creates XiMaFMHotBoutiqueAudiosChildViewHolder, so this
            // check holds for every holder this adapter made.
            if (holder instanceof XiMaFMHotBoutiqueAudiosChildViewHolder) {
                XiMaFMAlbumCard xiMaFMAlbumCard = datas.get(position);
                ((XiMaFMHotBoutiqueAudiosChildViewHolder) holder).onBind(xiMaFMAlbumCard, position);
            }
        }

        @Override
        public int getItemCount() {
            // Because datas is a public field and could be set to null from outside, the count
            // falls back to 0 in that case.
            return datas == null ? 0 : datas.size();
        }
    }
}
