/*
 * Shows a card's preview items as a grid of square images whose corner rounding depends on the
 * item count and position. Each cell loads either the item's image URL or the first image id of
 * its video info. A click opens the slide activity with the whole list, the card and the tapped
 * position. Cells whose item has video info also show a text view and a tag image.
 */
package com.wellatro.news.ui.newslist.cardWidgets.boilpoint;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.ui.content.PreviewData;
import com.wellatro.news.ui.content.SlideViewDuanneirongActivity;
import com.wellatro.news.ui.newslist.data.JikeCard;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.news.util.TimeUtil;
import com.wellatro.nightmode.widget.YdTextView;

import java.util.ArrayList;

public class JikeBreakNewsAdapter extends RecyclerView.Adapter<JikeBreakNewsAdapter.MyHolder> {
    /**
     * The constructor replaces this initial list with the caller's list, and keeps that reference,
     * not a copy.
     */
    public ArrayList<PreviewData> list = new ArrayList<>();
    public Context mContext;
    public JikeCard jikeCard;

    public JikeBreakNewsAdapter(Context context, ArrayList<PreviewData> list, JikeCard jikeCard) {
        this.list = list;
        mContext = context;
        this.jikeCard = jikeCard;
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(2131558735, parent, false);
        return new MyHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, final int position) {
        // Resetting to an empty image first keeps a recycled holder from showing the previous
        // item's picture while the new one loads.
        holder.imageView.withImage("").withCtype("joke").build();
        if (list.size() > 0 && list.get(position) != null) {
            // Each cell is a third of the screen width minus 36dp; for example, a 1080px screen at
            // 3x density gives (1080 - 108) / 3 = 324px square.
            int width = (DensityUtil.getScreenWidth() - DensityUtil.dp2px(36)) / 3;
            int height = (DensityUtil.getScreenWidth() - DensityUtil.dp2px(36)) / 3;
            this.setViewLayoutParams(holder.imageView, (DensityUtil.getScreenWidth() - DensityUtil.dp2px(36)) / 3, (DensityUtil.getScreenWidth() - DensityUtil.dp2px(36)) / 3);
            if (!TextUtils.isEmpty(list.get(position).getImageUrl())) {
                setImageItem(holder.imageView, holder.imageTag, position);
                holder.imageView.withImage(list.get(position).getImageUrl())
                        .withCustomizedImageSize(width, height)
                        .withCtype("joke").build();
            }
            // When an item has both an image URL and a video image id, this second build runs
            // last, so the video image is the one shown.
            if (list.get(position).getJikeVideoItemInfo() != null && list.get(position).getJikeVideoItemInfo().getImage_ids().size() > 0
                    && !TextUtils.isEmpty(list.get(position).getJikeVideoItemInfo().getImage_ids().get(0))) {
                setImageItem(holder.imageView, holder.imageTag, position);
                holder.imageView.withImage(list.get(position).getJikeVideoItemInfo().getImage_ids().get(0))
                        .withCustomizedImageSize(width, height)
                        .withCtype("joke").build();
            }
            holder.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clicks that TimeUtil.isFastClick(2000) marks as fast are dropped, so a
                    // double tap cannot start the activity twice.
                    if (TimeUtil.isFastClick(2000)) {
                        return;
                    }
                    Intent intent = new Intent(mContext, SlideViewDuanneirongActivity.class);
                    Bundle bundle = new Bundle();
                    // The whole list is sent along with the position, so the activity can open at
                    // the tapped item and page through the rest.
                    bundle.putSerializable("previewDataList", list);
                    bundle.putSerializable("card", jikeCard);
                    bundle.putInt("position", position);
                    intent.putExtra("bundle", bundle);
                    mContext.startActivity(intent);
                }
            });

        }
        // This runs outside the size check, so the video markers are set even for items with no
        // image to load.
        if (list.get(position) != null && list.get(position).getJikeVideoItemInfo() != null) {
            holder.textView.setVisibility(View.VISIBLE);
            holder.imageTag.setVisibility(View.VISIBLE);
        } else {
            holder.textView.setVisibility(View.GONE);
            holder.imageTag.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Params are written back only when the size changes, which avoids asking for a new layout on
     * every bind.
     */
    public void setViewLayoutParams(View view, int nWidth, int nHeight) {
        ViewGroup.LayoutParams param = view.getLayoutParams();
        if ((param.height != nHeight) || (param.width != nWidth)) {
            param.width = nWidth;
            param.height = nHeight;
            view.setLayoutParams(param);
        }
    }

    /**
     * The grid shape comes from the item count: 4 items make 2 x 2, more than 4 make 3 columns
     * with the row count rounded up, and fewer make 1 x 1. listSize is the index of the first cell
     * in the last row; for example, 8 items give 3 rows and listSize 6.
     */
    public final void setImageItem(YdNetworkImageView imageItem, YdNetworkImageView imageTag, int position) {
        int radius = DensityUtil.dp2px(0);
        int column;
        int row;
        int listSize;
        // The radius goes back to zero first, so a recycled view keeps no rounding from an earlier
        // position.
        imageItem.withRadius(radius, 0);
        imageTag.withRadius(radius, 0);
        if (list.size() == 4) {
            column = 2;
            row = 2;
        } else if (list.size() > 4) {
            column = 3;
            if (list.size() % 3 > 0) {
                row = list.size() / 3 + 1;
            } else {
                row = list.size() / 3;
            }
        } else {
            row = 1;
            column = 1;
        }
        listSize = (row - 1) * column;
        // A single item is rounded on every corner with the one-argument call; with 2 or 3 items
        // only the first and last cells get a rounding code.
        if (list.size() <= 3 && list.size() > 0) {
            if (list.size() == 1) {
                imageItem.withRadius(DensityUtil.dp2px(4));
            } else {
                if (position == 0) {
                    imageItem.withRadius(DensityUtil.dp2px(4), 2);
                }
                if (position == list.size() - 1) {
                    imageItem.withRadius(DensityUtil.dp2px(4), 4);
                    imageTag.withRadius(DensityUtil.dp2px(4), 8);
                }
            }
        } else if (list.size() >= 4 && list.size() <= 9) {
            if (position == 0) {
                imageItem.withRadius(DensityUtil.dp2px(4), 5);
            }
            if (list.size() == 4 && position == 1) {
                imageItem.withRadius(DensityUtil.dp2px(4), 6);
            } else if (list.size() > 4 && position == 2) {
                imageItem.withRadius(DensityUtil.dp2px(4), 6);
            }
            // With 7 items the last row holds only position 6, so it gets its own code; with 8
            // items positions 6 and 7 get separate codes.
            if (listSize == list.size() - 1 && position == listSize) {
                imageItem.withRadius(DensityUtil.dp2px(4), 1);
            } else {
                if (position == listSize) {
                    imageItem.withRadius(DensityUtil.dp2px(4), 7);
                }
                if (position == list.size() - 1) {
                    imageItem.withRadius(DensityUtil.dp2px(4), 8);
                    imageTag.withRadius(DensityUtil.dp2px(4), 8);
                }
            }

            // Later calls override earlier ones for the same cell; for example, with 5 items
            // position 2 gets code 6 above, and then code 4 here.
            if (list.size() > 4 && list.size() % 3 != 0) {
                if (row == 2 && position == 2) {
                    imageItem.withRadius(DensityUtil.dp2px(4), 4);
                    imageTag.withRadius(DensityUtil.dp2px(4), 8);
                }
                if (row == 3 && position == 5) {
                    imageItem.withRadius(DensityUtil.dp2px(4), 8);
                    imageTag.withRadius(DensityUtil.dp2px(4), 8);
                }
            }
        }
    }

    /**
     * Holds the views looked up by id from the inflated cell, so each bind reuses them instead of
     * searching the layout again.
     */
    public class MyHolder extends RecyclerView.ViewHolder {
        public YdTextView textView;
        public YdNetworkImageView imageView;
        public YdNetworkImageView imageTag;

        public MyHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(2131366846);
            imageView = itemView.findViewById(2131364203);
            imageTag = itemView.findViewById(2131364204);
        }
    }
}
