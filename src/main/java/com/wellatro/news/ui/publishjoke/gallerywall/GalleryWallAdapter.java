/*
 * Drives a media-picker grid where each LocalMediaData is either the take-picture tile (type 0) or
 * a selectable picture or video. Selection lives in mCheckedList in the order items were picked;
 * each selected item's checkPos equals its index there, while unselected items hold -1, and
 * bindView turns checkPos into a 1-based badge. processCheck adds or removes items under the
 * mMaxPicAllows cap, and every change reports the new count to the listener and redraws the whole
 * grid. Tapping a thumbnail opens a preview screen for pictures or a player for videos.
 */
package com.wellatro.news.ui.publishjoke.gallerywall;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.wellatro.customwidgets.adapter.SimpleListAdapter;
import com.wellatro.news.R;
import com.wellatro.news.common.exception.DebugException;
import com.wellatro.news.common.util.ToastUtils;
import com.wellatro.news.util.CustomizedToastUtil;
import com.wellatro.news.util.ObjectUtils;
import com.wellatro.news.util.ResourceUtil;
import com.wellatro.news.util.TimeUtil;

import java.util.ArrayList;
import java.util.List;

public class GalleryWallAdapter extends SimpleListAdapter<LocalMediaData, GalleryWallViewHolder> {
    /**
     * The 9 is only the starting capacity; the real limit is mMaxPicAllows.
     */
    public final List<LocalMediaData> mCheckedList = new ArrayList<>(9);
    public final int mMaxPicAllows;
    public OnItemCheckChangeListener listener;

    public GalleryWallAdapter(Context context, int resource, int maxPicAllows) {
        super(context, resource);
        mMaxPicAllows = maxPicAllows;
    }

    @Override
    public GalleryWallViewHolder createViewHolder(View itemView, int position) {
        return new GalleryWallViewHolder(itemView);
    }

    @Override
    public void bindView(GalleryWallViewHolder holder, final int position) {
        final LocalMediaData data = mDataList.get(position);
        // Any non-zero type is treated as media; only type 0 gets the take-picture tile.
        if (data.type != 0) {
            holder.takePic.setVisibility(View.INVISIBLE);
            holder.mask.setVisibility(View.VISIBLE);
            holder.flCheck.setVisibility(View.VISIBLE);
            // Has to run after the mask is made visible, because for an unselected item (checkPos
            // -1) checkWithNum hides it again.
            holder.checkWithNum(data.checkPos);
            holder.flCheck.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Both thumbnail click handlers drop taps that come within 300 ms of an
                    // earlier one and show a toast instead.
                    if (!TimeUtil.isFastClick(300L)) {
                        processCheck(data);
                    } else {
                        ToastUtils.showLong(mContext, "点击太快哦");
                    }
                }
            });
            holder.imgPic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!TimeUtil.isFastClick(300L)) {
                        processViewPic(data);
                    } else {
                        ToastUtils.showLong(mContext, "点击太快哦");
                    }
                }
            });
            RequestOptions options = new RequestOptions();
            // Loads a square thumbnail: both sides are sized to the gallery_wall_span dimension
            // and the image is center-cropped to fill the square view.
            Glide.with(mContext)
                    .asBitmap()
                    .load(data.uri)
                    .apply(options.override(ResourceUtil.getDimensionPixelSize(R.dimen.gallery_wall_span),
                            ResourceUtil.getDimensionPixelSize(R.dimen.gallery_wall_span))
                            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                            .centerCrop())
                    .into(holder.imgPic);
        } else {
            holder.mask.setVisibility(View.INVISIBLE);
            holder.flCheck.setVisibility(View.INVISIBLE);
            holder.takePic.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(Integer.valueOf(R.drawable.take_photo)).into(holder.imgPic);
            holder.takePic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // Blocks the camera only when the selection is exactly at the cap; a cap
                        // of 0 or less never blocks here.
                        if (mCheckedList != null && mMaxPicAllows > 0 && mCheckedList.size() == mMaxPicAllows) {
                            CustomizedToastUtil.showPrompt("图片张数已达上限", true);

                        } else {
                            listener.onTakePicClicked();
                        }
                    }
                }
            });
        }

        // 289: video
        if (data.type == 289) {
            holder.vDuration.setText(TimeUtil.formatVideoDuration(data.duration, false));
            holder.vDuration.setVisibility(View.VISIBLE);
        } else {
            // Reset for non-video items because holders are reused and may still carry an earlier
            // video's duration.
            holder.vDuration.setText(String.valueOf(0));
            holder.vDuration.setVisibility(View.INVISIBLE);
        }
    }

    public final void processViewPic(final LocalMediaData data) {
        // The count passed on leaves out this item if it is already selected: with 3 selected
        // including this one, checkedSize is 2.
        int checkedSize = mCheckedList.size();
        if (data.checkPos != -1) {
            checkedSize -= 1;
        }
        // 273: picture, 289: video; 513 is the preview request code
        if (data.type == 273) {
            LargePicSelActivity.launch((Activity) mContext, 513, data, checkedSize, mMaxPicAllows);
        } else if (data.type == 289 && Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
            LocalVideoPlayActivity.launch(mContext, data.fileName, data.filePath);
        }
    }


    public final void processCheck(LocalMediaData data) {
        if (data.checkPos == -1) {
            // Adding needs room under the cap and a passing validity check; a failed check leaves
            // the selection unchanged without a message from this method.
            if (mCheckedList.size() < mMaxPicAllows) {
                if (LocalMediaDataCheck.Companion.checkDataValid(mContext, data)) {
                    addToCheckedList(data);
                }

            } else {
                CustomizedToastUtil.showPrompt(String.format(mContext.getResources().getString(R.string.pick_image_exceed), mMaxPicAllows), false);
            }
        } else {
            // The entry removed is looked up in mCheckedList by uri, so it is the stored item with
            // that uri even when data is a different instance.
            removeFromCheckedList(findCheckedImageDataByUri(data.uri));
        }
    }

    public void addToCheckedList(LocalMediaData data) {
        // The new item's position is the list size before adding: with two already selected it
        // gets checkPos 2 and shows badge 3.
        data.checkPos = mCheckedList.size();
        mCheckedList.add(data);
        if (listener != null) {
            listener.onItemCheckChange(mCheckedList.size());
        }
        notifyDataSetChanged();
    }

    public void removeFromCheckedList(LocalMediaData data) {
        data.checkPos = -1;
        if (mCheckedList.contains(data)) {
            mCheckedList.remove(data);
        } else {
            DebugException.throwIt("Local Image Data not in List!");
        }
        // renumber the remaining checked items
        for (int i = 0; i < mCheckedList.size(); i++) {
            LocalMediaData item = mCheckedList.get(i);
            item.checkPos = i;
        }
        if (listener != null) {
            listener.onItemCheckChange(mCheckedList.size());
        }
        notifyDataSetChanged();
    }

    public LocalMediaData findImageDataByUri(Uri uri) {
        // Linear scan of the whole data list that returns the first item with a matching uri, or
        // null when none matches.
        for (LocalMediaData data : mDataList) {
            if (ObjectUtils.equals(data.uri, uri)) {
                return data;
            }
        }
        return null;
    }


    public LocalMediaData findCheckedImageDataByUri(Uri uri) {
        for (LocalMediaData data : mCheckedList) {
            if (ObjectUtils.equals(data.uri, uri)) {
                return data;
            }
        }
        return null;
    }

    public List<LocalMediaData> getCheckedList() {
        // Returns the live list rather than a copy, so changes made through it skip the checkPos
        // renumbering and listener calls.
        return mCheckedList;
    }


    /**
     * The listener receives count changes and take-picture taps; with none set, the take-picture
     * tile does nothing.
     */
    public void setOnItemCheckChangeListener(OnItemCheckChangeListener listener) {
        this.listener = listener;
    }

    public interface OnItemCheckChangeListener {
        void onItemCheckChange(int checkedNum);

        void onTakePicClicked();
    }
}
