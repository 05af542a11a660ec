/*
 * Shows an XiMaFMCard as a horizontal list of its child album cards. The constructor sets up the
 * RecyclerView once, with spacing decoration and a horizontal HeightDetectedLinearLayoutManager.
 * Each bind builds a new FmCardAdapter over the card's children, sharing the holder's action
 * helper with every child row, and then passes the card to that helper.
 */
package com.wellatro.news.ui.newslist.cardWidgets.audio;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.wellatro.news.ui.newslist.NestedTouchRecyclerView;
import com.wellatro.news.ui.newslist.cardWidgets.BaseItemViewHolderWithExtraData;
import com.wellatro.news.ui.newslist.cardWidgets.HeightDetectedLinearLayoutManager;
import com.wellatro.news.ui.newslist.cardWidgets.HorizontalSpaceItemDecoration;
import com.wellatro.news.ui.newslist.cardWidgets.XimaFMCardChildItemViewHolder;
import com.wellatro.news.ui.newslist.cardWidgets.viewholder.ActionHelperRelatedData;
import com.wellatro.news.ui.newslist.data.XiMaFMAlbumCard;
import com.wellatro.news.ui.newslist.data.XiMaFMCard;
import com.wellatro.news.ui.newslist.newstructure.card.helper.fm.XimaFmCardHelper;
import com.wellatro.news.util.ContextUtil;
import com.wellatro.news.util.DensityUtil;

import java.util.ArrayList;
import java.util.List;

public class XiMaFMCardViewHolder extends BaseItemViewHolderWithExtraData<XiMaFMCard, XimaFmCardHelper> {
    public final NestedTouchRecyclerView recyclerView;

    public XiMaFMCardViewHolder(ViewGroup parent) {
        super(parent, 2131558765, new XimaFmCardHelper());
        recyclerView = (NestedTouchRecyclerView) findViewById(2131365727);
        // Item spacing is 9dp, with the two dimension resources supplying the other two spacing
        // values.
        recyclerView.addItemDecoration(new HorizontalSpaceItemDecoration(DensityUtil.dp2px(9.0F), DensityUtil.dp2pxUsingDimenId(2131166181), DensityUtil.dp2pxUsingDimenId(2131166183)));
        recyclerView.setLayoutManager(new HeightDetectedLinearLayoutManager(ContextUtil.getContext(), HeightDetectedLinearLayoutManager.HORIZONTAL, false));
    }

    @Override
    public void onBindViewHolder(XiMaFMCard card, ActionHelperRelatedData extraData) {
        super.onBindViewHolder(card, extraData);
        fillData();
        // Child rows hold the same helper instance, so the card set here is what they see when
        // clicked.
        actionHelper.setXimaFmCard(card);
    }

    public final void fillData() {
        // A new adapter on every bind drops the rows of the previously bound card rather than
        // updating them.
        FmCardAdapter adapter = new FmCardAdapter(getContext(), actionHelper);
        adapter.setData(card.getChildren());
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    public static class FmCardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public List<XiMaFMAlbumCard> datas = new ArrayList<>();
        public XimaFmCardHelper mActionHelper;

        public FmCardAdapter(Context context, XimaFmCardHelper actionHelper) {
            mActionHelper = actionHelper;
        }

        /**
         * Clears the current list, then adopts the caller's list itself rather than copying it. A
         * null argument leaves an empty list.
         */
        public void setData(ArrayList<XiMaFMAlbumCard> children) {
            if (datas != null) {
                datas.clear();
            }
            if (children != null) {
                datas = children;
            }
        }

        public int getItemCount() {
            return datas.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflates the child layout without attaching it, since the RecyclerView adds the view
            // itself.
            View v = LayoutInflater.from(parent.getContext()).inflate(2131558766, parent, false);
            return new XimaFMCardChildItemViewHolder(v, mActionHelper);
        }

        /**
         * The cast holds because onCreateViewHolder only ever creates
         * XimaFMCardChildItemViewHolder. The row receives both the album card and its position.
         */
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ((XimaFMCardChildItemViewHolder) holder).onBind(datas.get(position), position);
        }
    }
}
