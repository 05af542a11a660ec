/*
 * A view holder for the "everyone listening" audio-album section: it lays out a nested
 * RecyclerView as a three-column grid backed by XimaEveryoneListeningAdapter. onBind passes the
 * album list to the adapter only when there are at least two full rows; the adapter copies the
 * items and binds each one to a child holder. Each child shows the cover, title and play count,
 * and a tap opens the album detail page through XimaRouterActivity and submits a report.
 * ItemDecoration spaces the cells and leaves no top gap above the first row.
 */
package com.wellatro.news.ui.comment.card;

import android.content.Context;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ubix.ssp.R;
import com.wellatro.customwidgets.adapter.BaseRecyclerHolder;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.report.MediaReportElement;
import com.wellatro.news.ui.newslist.data.XiMaFMAlbumCard;
import com.wellatro.news.ui.newslist.newstructure.xima.XimaRouterActivity;
import com.wellatro.news.ui.newsmain.data.XimaRelatedFakeCard;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.news.util.PlayUtil;
import com.wellatro.nightmode.widget.YdRecyclerView;
import com.wellatro.nightmode.widget.YdTextView;
import com.wellatro.report.Report;

import java.util.ArrayList;
import java.util.List;

/**
 * 喜马拉雅 大家都在听
 */
public class XiMaFMEveryoneListeningCard extends RecyclerView.ViewHolder {

    /**
     * Column count of the grid; onBind also uses it for its two-row minimum of 6 items.
     */
    private static final int SPAN_COUNT = 3;

    public Context context;

    public XimaEveryoneListeningAdapter adapter;

    public XiMaFMEveryoneListeningCard(View itemView) {
        super(itemView);
        context = itemView.getContext();

        YdRecyclerView ydRecyclerView = itemView.findViewById(R.id.rv_everyone_listening);
        // The inner grid cannot take focus, in both normal and touch mode.
        ydRecyclerView.setFocusable(false);
        ydRecyclerView.setFocusableInTouchMode(false);
        ydRecyclerView.setLayoutManager(new GridLayoutManager(context, SPAN_COUNT));
        // Gaps of 4 dp on the left and right, 6 dp above each cell after the first row, and none
        // below.
        ItemDecoration decoration = new ItemDecoration(
                DensityUtil.dp2px(4.0F),
                DensityUtil.dp2px(6.0F),
                DensityUtil.dp2px(4.0F),
                0);
        ydRecyclerView.addItemDecoration(decoration);
        adapter = new XimaEveryoneListeningAdapter(context);
        ydRecyclerView.setAdapter(adapter);
    }

    public void onBind(XimaRelatedFakeCard bean) {
        if (bean == null) {
            return;
        }

        // Fewer than 6 items, or a null list, leaves the adapter unchanged, so a recycled holder
        // keeps showing the previously bound albums. With 7 items all 7 are passed on and the grid
        // takes three rows.
        if (bean.contentList != null && bean.contentList.size() >= SPAN_COUNT * 2) {
            adapter.setData(bean.contentList);
            adapter.notifyDataSetChanged();
        }
    }

    public static class XiMaFMEveryoneListeningChildViewHolder extends BaseRecyclerHolder implements View.OnClickListener {

        public YdNetworkImageView imgCover;
        public YdTextView programName;
        public YdTextView playCount;
        public XiMaFMAlbumCard mCard;

        public XiMaFMEveryoneListeningChildViewHolder(View itemView) {
            super(itemView);
            init();
        }

        /**
         * Looks up the child views and makes the whole item clickable with this holder as the
         * handler.
         */
        public final void init() {
            imgCover = itemView.findViewById(R.id.image);
            programName = itemView.findViewById(R.id.tv_program_name);
            playCount = itemView.findViewById(R.id.tv_play_count);
            itemView.setOnClickListener(this);
        }

        public void onBind(XiMaFMAlbumCard itemCard) {
            // A null item leaves the holder's previous card and views unchanged.
            if (itemCard == null) {
                return;
            }
            mCard = itemCard;
            imgCover.setImageUrl(itemCard.image, 4, false);

            // Zero or negative counts hide the label instead of showing a formatted count.
            if (mCard.playNumber <= 0) {
                playCount.setVisibility(View.GONE);
            } else {
                playCount.setVisibility(View.VISIBLE);
                playCount.setText(PlayUtil.getPlayCount(mCard.playNumber));
            }
            programName.setText(itemCard.title);
        }

        @Override
        public void onClick(View v) {
            // Taps before the first successful bind are ignored.
            if (mCard == null) {
                return;
            }
            MediaReportElement mediaReportElement = MediaReportElement.newInstance()
                    .fromAudioCard(mCard).actionSrc(13);
            XimaRouterActivity.launchToAlbumDetailPage(itemView.getContext(),
                    mCard.docid, mCard.cType, mCard, null, mediaReportElement);
            // Submitted after the navigation call, with the card's type, doc id, page id and
            // channel name.
            new Report.Builder(26)
                    .page(302)
                    .card(102)
                    .cType(mCard.cType)
                    .docId(mCard.docid)
                    .pageId(mCard.pageId)
                    .channelName(mCard.channelName)
                    .submit();
        }
    }

    public static class XimaEveryoneListeningAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        public LayoutInflater mInflater;
        /**
         * Starts as an empty list and is only cleared and refilled, never shared with callers.
         */
        public List<XiMaFMAlbumCard> datas = new ArrayList<>();

        public XimaEveryoneListeningAdapter(Context context) {
            mInflater = LayoutInflater.from(context);
        }

        /**
         * Copies the elements into the adapter's own list, so later changes to the caller's list
         * do not change what is shown.
         */
        public void setData(List<XiMaFMAlbumCard> mData) {
            if (datas == null) {
                datas = new ArrayList<>();
            } else {
                datas.clear();
            }
            datas.addAll(mData);
        }


        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Inflates from the parent's context; each cell is a card_ximalaya_album item wrapped
            // in a child holder.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_ximalaya_album, parent, false);
            return new XiMaFMEveryoneListeningChildViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            if (holder instanceof XiMaFMEveryoneListeningChildViewHolder) {
                XiMaFMEveryoneListeningChildViewHolder childViewHolder = (XiMaFMEveryoneListeningChildViewHolder) holder;
                childViewHolder.onBind(datas.get(position));
            }
        }

        @Override
        public int getItemCount() {
            // Returns 0 if the list is ever null, so the grid renders empty instead of failing.
            return datas == null ? 0 : datas.size();
        }
    }

    public static class ItemDecoration extends RecyclerView.ItemDecoration {

        public int leftSpace;
        public int topSpace;
        public int rightSpace;
        public int bottomSpace;

        //左、上、右、下 间距
        public ItemDecoration(int left, int top, int right, int bottom) {
            this.leftSpace = left;
            this.topSpace = top;
            this.rightSpace = right;
            this.bottomSpace = bottom;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // Positions 0 to 2 make up the first row of a three-column grid and get no top gap;
            // position 3 and later get topSpace. RecyclerView.NO_POSITION (-1) also gets no top
            // gap.
            int index = parent.getChildAdapterPosition(view);
            //第一行不留顶部间距
            int top = index <= 2 ? 0 : topSpace;
            outRect.set(leftSpace, top, rightSpace, bottomSpace);
        }
    }
}
