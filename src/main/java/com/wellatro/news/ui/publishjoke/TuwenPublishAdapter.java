/*
 * Drives the publish screen's grid of picked media. Each item is a TuWenPublishData, either a
 * NORMAL media tile or the ADDITION add tile. notifyDataSetChanged recounts mPicCount and keeps
 * one add tile at the end while there is room, so changes to mDataList should be followed by it.
 * Tapping the add tile leads to handleAddPic, which opens a picker sized by mMaxPicCount minus
 * mPicCount. Tapping a failed tile's cover retries the upload through the hosting
 * BasePublishActivity, and the delete icon goes to handleDeletePic. mMediaType steers both retry
 * and delete, and falls back to 257 when only one item is left.
 */
package com.wellatro.news.ui.publishjoke;

import com.jalrelia.wellatro.R;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.bumptech.glide.Glide;
import com.wellatro.customwidgets.adapter.SimpleListAdapter;
import com.wellatro.news.api.ugc.UgcDeleteImageApi;
import com.wellatro.news.common.exception.DebugException;
import com.wellatro.news.common.util.PermissionUtil;
import com.wellatro.news.tasks.BaseTask;
import com.wellatro.news.tasks.BaseTaskListener;
import com.wellatro.news.ui.HipuBaseAppCompatActivity;
import com.wellatro.news.ui.publishjoke.TuWenPublishData.Status;
import com.wellatro.news.ui.publishjoke.TuWenPublishData.Type;
import com.wellatro.news.ui.publishjoke.gallerywall.GalleryWallActivity;
import com.wellatro.news.util.CustomizedToastUtil;
import com.wellatro.nightmode.preference.NightModeConfig;
import com.wellatro.report.Report;

import java.util.ArrayList;
import java.util.List;

public class TuwenPublishAdapter extends SimpleListAdapter<TuWenPublishData, TuwenPublishViewHolder> {
    /**
     * Current media mode. 273 sends retries to imgCompressAndUpload and deletions to the server,
     * 289 sends retries to videoUpload and deletions straight to the list, and 257 is the starting
     * value restored after deletions.
     */
    public int mMediaType = 257;
    /**
     * Capacity of the grid counting the add tile; a new value set through setMaxPicCount applies
     * at the next notifyDataSetChanged.
     */
    public int mMaxPicCount = 9;
    /**
     * Number of non-add items, recomputed on every notifyDataSetChanged and handed to the pickers
     * in handleAddPic.
     */
    public int mPicCount;
    public final int mPageId;
    public final boolean supportPublishVideo;

    public TuwenPublishAdapter(Context context, int resource, int pageId, boolean supportPublishVideo) {
        super(context, resource);
        mPageId = pageId;
        this.supportPublishVideo = supportPublishVideo;
    }

    @Override
    public TuwenPublishViewHolder createViewHolder(View view, int type) {
        return new TuwenPublishViewHolder(view);
    }

    @Override
    public int getViewTypeCount() {
        // 对照getItemViewType
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Returns 0 for NORMAL tiles and 1 for anything else, so values stay below the 2 from
        // getViewTypeCount.
        TuWenPublishData data = getItem(position);
        if (data.type == Type.NORMAL) {
            return 0;
        } else {
            return 1;
        }
    }

    @Override
    public void bindView(TuwenPublishViewHolder holder, int position) {
        final TuWenPublishData data = mDataList.get(position);

        switch (data.type) {
            case NORMAL:
                // On a media tile the picture itself does nothing when tapped; only the cover and
                // the delete icon react.
                holder.vPic.setOnClickListener(null);
                holder.vDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        handleDeletePic(data);
                    }
                });
                Glide.with(mContext).load(data.uri).into(holder.vPic);

                // setStatus picks the cover text and delete icon visibility from the upload
                // status.
                holder.setStatus(data.status);

                holder.vCover.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only a failed upload can be retried, and only when the host is a
                        // BasePublishActivity that can run the upload.
                        if (data.status != Status.STATUS_UPLOAD_ERR) {
                            return;
                        }
                        if (!(mContext instanceof BasePublishActivity)) {
                            return;
                        }
                        // Marking the item uploading and refreshing first redraws the tile with
                        // the in-progress cover, and a second tap now returns at the status check.
                        data.status = Status.STATUS_UPLOADING;
                        notifyDataSetChanged();
                        if (mMediaType == 273) {
                            ((BasePublishActivity) mContext).imgCompressAndUpload(data);
                        } else if (mMediaType == 289) {
                            ((BasePublishActivity) mContext).videoUpload(data);
                        }
                    }
                });
                break;
            case ADDITION:
                // The add tile shows no delete icon or cover and drops any cover listener, so it
                // has no retry behaviour.
                holder.vDelete.setVisibility(View.GONE);
                holder.vCover.setVisibility(View.GONE);
                holder.vCover.setOnClickListener(null);
                // Night mode loads a different plus drawable.
                if (NightModeConfig.getInstance().getNightMode()) {
                    Glide.with(mContext).load(mContext.getDrawable(R.drawable.white_plus)).into(holder.vPic);
                } else {
                    Glide.with(mContext).load(mContext.getDrawable(R.drawable.post_add)).into(holder.vPic);
                }
                holder.vPic.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A HipuBaseAppCompatActivity host first asks for write-storage permission
                        // with request code 21100 and a tip. Any other host goes straight to
                        // handleAddPic, which checks read permission itself.
                        if (mContext instanceof HipuBaseAppCompatActivity) {
                            ((HipuBaseAppCompatActivity) mContext).requestPermissionWithSimpleTipV3((FragmentActivity) mContext, 21100, "存储权限弹窗说明", ((HipuBaseAppCompatActivity) mContext).getPicNecessaryPermissionTip(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
                        } else {
                            handleAddPic();
                        }

                    }
                });
                break;
            default:
                DebugException.throwIt("未指定type");
                break;
        }

    }

    /**
     * Removes a tile along one of two paths. A successfully uploaded image in mode 273 is deleted
     * on the server first and leaves the list only when the API reports success; otherwise a
     * prompt appears and the tile stays. In mode 289, or for any tile whose upload failed, the
     * tile is dropped locally at once. Any other case, such as a 273 image still uploading, leaves
     * the list as it is. Both paths notify a BasePublishActivity host through handleDeleteSuccess.
     */
    public final void handleDeletePic(final TuWenPublishData data) {
        if (mMediaType == 273 && data.status == Status.STATUS_UPLOAD_SUCC) {
            List<String> picUrls = new ArrayList<>();
            picUrls.add(data.picUrl);
            new UgcDeleteImageApi(picUrls, new BaseTaskListener() {
                @Override
                public void onAllFinish(BaseTask task) {
                    if (((UgcDeleteImageApi) task).getAPIResult().isSuccessful()) {
                        // The index is looked up again inside the callback because the list may
                        // have changed while the request ran; -1 means the item is already gone.
                        int index = mDataList.indexOf(data);
                        if (index >= 0) {
                            remove(index);
                        }
                        // 删除图文混发中最后一张图片务必将类型重置回257
                        if (mDataList != null && mDataList.size() == 1) {
                            mMediaType = 257;
                        }
                        if (mContext instanceof BasePublishActivity) {
                            ((BasePublishActivity) mContext).handleDeleteSuccess(data);
                        }
                    } else {
                        CustomizedToastUtil.showPrompt(R.string.ugc_delete_pic_err, false);
                    }
                }
            }).dispatch();
        } else if (mMediaType == 289 || data.status == Status.STATUS_UPLOAD_ERR) {
            // indexOf gives -1 when the item was already removed, hence the guard.
            int index = mDataList.indexOf(data);
            if (index >= 0) {
                remove(index);
            }
            // Same reset as on the server path: once a single item remains, the mode goes back to
            // 257.
            if (mDataList != null && mDataList.size() == 1) {
                mMediaType = 257;
            }
            if (mContext instanceof BasePublishActivity) {
                ((BasePublishActivity) mContext).handleDeleteSuccess(data);
            }
        }

    }

    @Override
    public void notifyDataSetChanged() {
        // Counting happens before an add tile may be appended, so mPicCount covers only media
        // tiles; three images plus the add tile give 3.
        mPicCount = 0;
        for (TuWenPublishData data : mDataList) {
            if (data.type != Type.ADDITION) {
                mPicCount++;
            }
        }
        //判断是否要增加
        if (mDataList.isEmpty() || (mDataList.size() < mMaxPicCount && mDataList.get(mDataList.size() - 1).type == Type.NORMAL)) {
            //增加
            TuWenPublishData data = new TuWenPublishData();
            // Reached when the list is empty, or when it holds fewer than mMaxPicCount items and
            // ends in a media tile. With a max of 9, eight images become eight images plus the add
            // tile. The last-item check stops a second add tile from being appended.
            data.type = Type.ADDITION;
            data.status = Status.STATUS_UNDEFINED;
            mDataList.add(data);
        }

        // 如果大于指定数量，就删除最后一个
        if (mDataList.size() > mMaxPicCount && mDataList.get(mDataList.size() - 1).type == Type.ADDITION) {
            // Reached with 9 images and a trailing add tile (size 10 against a max of 9). The add
            // tile is dropped, so a full grid holds exactly mMaxPicCount media items.
            mDataList.remove(mDataList.size() - 1);
        }

        // The base refresh runs only after the list has been normalized.
        super.notifyDataSetChanged();
    }

    public void handleAddPic() {
        // Without read-storage permission a prompt is shown and no report is sent.
        if (!PermissionUtil.hasPermissionGroup(Manifest.permission.READ_EXTERNAL_STORAGE)) {
            CustomizedToastUtil.showPrompt(R.string.publish_no_permission_storage, false);
            return;
        }

        if (supportPublishVideo) {
            // With video support, a ChoiceFragment receives the current mode and count; this path
            // needs the context to be a FragmentActivity.
            FragmentManager fragmentManager = ((FragmentActivity) mContext).getSupportFragmentManager();
            ChoiceFragment.newInstance(mMediaType, mPicCount).show(fragmentManager, null);
        } else if (mMaxPicCount - mPicCount > 0) {
            GalleryWallActivity.launchGalleryWall((Activity) mContext, mMaxPicCount - mPicCount, 257);
        } else {
            CustomizedToastUtil.showPrompt("无法选择图片", false);
        }

        // The AddPicture report is sent after any of the three branches above, including the
        // no-room prompt.
        new Report.Builder(801).
                page(mPageId).
                card(0).
                actionId("AddPicture").
                submit();
    }

    public int getMediaType() {
        return mMediaType;
    }

    public void setMediaType(int mMediaType) {
        // Setting the mode does not redraw the list.
        this.mMediaType = mMediaType;
    }

    public void setMaxPicCount(int maxPicCount) {
        mMaxPicCount = maxPicCount;
    }

}
