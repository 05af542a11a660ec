/*
 * Binds a grid of local media items. Type 0 is a leading tile, and every other type is a
 * selectable thumbnail. selectedMedia holds picks in pick order: a selected item's position equals
 * its index there, and an unselected item carries -1. Adding and removing keep that rule, report
 * the new count to the SelectionListener and rebind the whole grid. A thumbnail click opens a
 * preview chosen by type. The leading tile calls onLimitReached unless the limit is already met.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.view.View;

import com.bytedance.sdk.openadsdk.R;
import com.wellatro.news.common.exception.DebugException;
import com.wellatro.news.ui.publishjoke.gallerywall.LargePicSelActivity;
import com.wellatro.news.ui.publishjoke.gallerywall.LocalMediaData;
import com.wellatro.news.ui.publishjoke.gallerywall.LocalVideoPlayActivity;

import java.util.ArrayList;
import java.util.List;
import com.wellatro.news.util.CustomizedToastUtil;
import com.wellatro.news.util.ResourceUtil;
import com.wellatro.news.util.TimeUtil;

public class LocalMediaAdapter extends BaseViewHolderAdapter<LocalMediaData, RankItemViewHolder> {

    /**
     * Upper bound on picks. At 0 or less, toggleSelection refuses every add and the leading tile
     * skips its limit check.
     */
    public final int maxCount;
    /**
     * The 9 is only the starting capacity; maxCount is what limits the list.
     */
    public final List<LocalMediaData> selectedMedia = new ArrayList<>(9);

    public LocalMediaAdapter(Context context, int resource, int maxCount) {
        super(context, resource);
        this.maxCount = maxCount;
    }

    public SelectionListener listener;

    public interface SelectionListener {
        void onCountChanged(int count);
        void onLimitReached();
    }

    public void setListener(SelectionListener listener) {
        this.listener = listener;
    }

    @Override
    public RankItemViewHolder createViewHolder(View view, int viewType) {
        return new RankItemViewHolder(view);
    }

    @Override
    public void bindViewHolder(final RankItemViewHolder holder, int position) {
        // 显示数据
        final  LocalMediaData media = items.get(position);
        // Non-zero types are thumbnails. media.position goes to bindRank, so an unselected item
        // passes -1.
        if (media.type != 0) { // 图片占位，显示封面并显示rank信息
            holder.tagContainer.setVisibility(View.INVISIBLE);

            holder.rankBadge.setVisibility(View.VISIBLE);
            holder.hotIconView.setVisibility(View.VISIBLE);

            holder.bindRank(media.position);
            holder.hotIconView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // When TimeUtil.isFastClick(300L) reports a rapid repeat, a toast is shown and
                    // the selection stays unchanged.
                    if (!TimeUtil.isFastClick(300L)) {
                        toggleSelection(media);
                    } else {
                        ToastUtil.showLongToast(context, "点击太快哦");
                    }
                }
            });
            holder.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!TimeUtil.isFastClick(300L)) {
                        openPreview(media);
                    } else {
                        ToastUtil.showLongToast(context, "点击太快哦");
                    }
                }
            });
            // buildImage
            RequestOptions requestOptions = new RequestOptions();
            // The thumbnail is loaded at a fixed square size from one dimension resource,
            // center-cropped, and cached on disk as the transformed resource.
            Glide.with(context)
                    .asBitmap()
                    .load(media.uri)
                    .apply(requestOptions.override(
                            ResourceUtil.getDimensionPixelSize(2131165548),
                            ResourceUtil.getDimensionPixelSize(2131165548))
                            .diskCacheStrategy(DiskCacheStrategy.RESOURCE).centerCrop()).into(holder.imageView);
        } else {  // 打头占位 // 隐藏并显示 tagContainer
            holder.rankBadge.setVisibility(View.INVISIBLE);
            holder.hotIconView.setVisibility(View.INVISIBLE);
            holder.tagContainer.setVisibility(View.VISIBLE);

            // Loading plain black also replaces any thumbnail left over on a recycled holder.
            Glide.with(context).load(R.color.black).into(holder.imageView);
            holder.tagContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // Only a positive maxCount that has already been reached blocks the
                        // picker; the prompt is shown in place of the callback. With no listener,
                        // the tap does nothing.
                        if (selectedMedia != null && maxCount > 0
                                && selectedMedia.size() == maxCount) {
                            CustomizedToastUtil.showPrompt("图片张数已达上限", true);
                            return;
                        }
                        // 进入图片选择
                        listener.onLimitReached();
                    }
                }
            });
        }
        // title 显示 duration
        if (media.type == 289) {
            // Type 289 items show their formatted duration. Every other item hides the title and
            // sets it to "0", so a recycled view drops an old duration.
            String duration = TimeUtil.formatVideoDuration(media.duration, false);
            holder.titleView.setText(duration);
            holder.titleView.setVisibility(View.VISIBLE);
        } else {
            holder.titleView.setText(String.valueOf(0));
            holder.titleView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Returns the first picked entry whose uri equals imageUri by ObjectEqualityUtil.equal, or
     * null if none matches.
     */
    public LocalMediaData findSelectedByUri(Uri imageUri) {
        for (LocalMediaData imageData : selectedMedia) {
            if (ObjectEqualityUtil.equal(imageData.uri, imageUri)) {
                return imageData;
            }
        }
        return null;
    }

    /**
     * Same uri search as findSelectedByUri, but over all items in the grid.
     */
    public LocalMediaData findInListByUri(Uri imageUri) {
        for (LocalMediaData imageData : items) {
            if (ObjectEqualityUtil.equal(imageData.uri, imageUri)) {
                return imageData;
            }
        }
        return null;
    }

    /**
     * Returns the live list itself, so changes made through it skip the position renumbering and
     * listener calls.
     */
    public List<LocalMediaData> getSelectedMedia() {
        return selectedMedia;
    }

    /**
     * 点击按钮toggle选择状态
     * @param musicData
     */
    public final void toggleSelection(LocalMediaData musicData) {
        // A position of -1 means not picked, so the tap adds the item. Any other value means it is
        // picked, and the stored entry with the same uri is removed.
        if (musicData.position == -1) {
            // Adding needs free room and LocalMediaValidator's approval. At the cap, a prompt
            // formatted with maxCount is shown instead.
            if (selectedMedia.size() < maxCount) {
                if (LocalMediaValidator.Companion.validate(context, musicData)) {
                    addMedia(musicData);
                }
            } else {
                CustomizedToastUtil.showPrompt(
                        String.format(context.getResources().getString(2131886780), maxCount), false);
            }
        } else {
            LocalMediaData existData = findSelectedByUri(musicData.uri);
            removeMedia(existData);
        }
    }

    /**
     * 进大图预览
     * @param image
     */
    public final void openPreview(LocalMediaData image){
        // The count given to the preview leaves out this image when it is already picked, e.g. 3
        // picks including it give 2.
        int selectedSize = selectedMedia.size();
        if (image.position != -1) {
            selectedSize--;
        }
        // Type 273 opens LargePicSelActivity with 513. Type 289 opens LocalVideoPlayActivity only
        // up to Android P. Other types do nothing.
        if (image.type == 273){
            LargePicSelActivity.launch((Activity) context, 513, image, selectedSize, maxCount);
        } else if (image.type == 289 && Build.VERSION.SDK_INT <= Build.VERSION_CODES.P){
            LocalVideoPlayActivity.launch(context, image.path, image.name);
        }

    }

    public void addMedia(LocalMediaData data) {
        // The new item's position is the index it is about to take, e.g. adding to 2 picks gives
        // position 2.
        data.position = selectedMedia.size();
        selectedMedia.add(data);
        if (listener != null) {
            listener.onCountChanged(selectedMedia.size());
        }
        notifyDataSetChanged();
    }

    public void removeMedia(LocalMediaData data) {
        data.position = -1;
        if (selectedMedia.contains(data)) {
            selectedMedia.remove(data);
        } else {
            DebugException.throwIt("Local Image Data not in List!");
        }
        // Renumbering keeps each position equal to its index, e.g. removing index 0 of three moves
        // the others from 1,2 to 0,1.
        for (int i = 0; i < selectedMedia.size(); i++) {
            final LocalMediaData item = selectedMedia.get(i);
            item.position = i;
        }
        if (listener != null) {
            listener.onCountChanged(selectedMedia.size());
        }
        // The whole grid is rebound because the ranks shown on other items may have shifted.
        notifyDataSetChanged();
    }
}
