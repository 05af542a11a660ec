/*
 * Adapter for the pictures or video attached to a publish screen. notifyDataSetChanged recounts
 * pictureCount and keeps an ADDITION placeholder at the end, and tapping that placeholder opens a
 * picker. uploadMode starts at 257 and is switched externally to 273 or 289; it decides how
 * deletions and retries behave. When the list drops to a single entry, deleteItem sets uploadMode
 * back to 257. For uploaded pictures, deletion runs a TempFileCleaner on the remote URL and
 * removes the item only if it succeeds. Other deletions remove the item at once, and the host
 * BasePublishActivity is told about each deletion.
 */
package unnamed;

import com.wellatro.nightmode.preference.NightModeConfig;

import com.jalrelia.wellatro.R;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.wellatro.news.common.exception.DebugException;
import com.wellatro.news.tasks.BaseTask;
import com.wellatro.news.ui.HipuBaseAppCompatActivity;
import com.wellatro.news.ui.publishjoke.BasePublishActivity;
import com.wellatro.news.ui.publishjoke.ChoiceFragment;
import com.wellatro.news.ui.publishjoke.TuWenPublishData;
import com.wellatro.news.ui.publishjoke.gallerywall.GalleryWallActivity;

import java.util.ArrayList;
import java.util.List;
import com.wellatro.news.util.CustomizedToastUtil;

public class TuWenPublishAdapter extends BaseViewHolderAdapter<TuWenPublishData, TuWenPublishStatusViewHolder> {
    /**
     * Page identifier passed to the AddPicture action report.
     */
    public final int pageType;
    /**
     * True opens a ChoiceFragment; false launches the gallery wall directly.
     */
    public final boolean useFragmentPicker;

    public int getUploadMode() {
        return uploadMode;
    }

    public void setUploadMode(int uploadMode) {
        this.uploadMode = uploadMode;
    }

    // 257: initial mode, 273: pictures are uploaded, 289: a video is uploaded
    public int uploadMode = 257;
    /**
     * Caps the list size, the placeholder included.
     */
    public int maxCount = 9;
    /**
     * Number of non-placeholder items, recounted on each notifyDataSetChanged and used by
     * pickImage.
     */
    public int pictureCount;

    public TuWenPublishAdapter(Context context, int viewType, int pageType, boolean useFragmentPicker) {
        super(context, viewType);
        this.pageType = pageType;
        this.useFragmentPicker = useFragmentPicker;
    }

    public void pickImage() {
        // Without read-storage permission it only shows a prompt and returns, so nothing is
        // reported.
        if (!PermissionUtils2.hasPermission(Manifest.permission.READ_EXTERNAL_STORAGE)) {
            CustomizedToastUtil.showPrompt(R.string.permission_denied_for_config_storage, false);
            return;
        }
        if (useFragmentPicker) {
            ChoiceFragment.newInstance(uploadMode, pictureCount).show(((FragmentActivity) context).getSupportFragmentManager(), null);
        } else {
            // Remaining slots out of 9: with 4 pictures the gallery allows 5 more; at 9 or more a
            // prompt is shown instead.
            if ((9 - pictureCount) > 0) {
                GalleryWallActivity.launchGalleryWall((Activity) context, 9 - pictureCount, 257);
            } else {
                CustomizedToastUtil.showPrompt("无法选择图片", false);
            }
        }
        // Reported whenever the permission check passed, including when the no-room prompt was
        // shown.
        new UserActionReporter.Builder(801).
                page(pageType).position(0)
                .element("AddPicture").report();
    }

    public final void deleteItem(TuWenPublishData data) {
        // Uploaded pictures in mode 273 are removed only after the remote cleanup succeeds. Any
        // item in mode 289, or any failed upload, is removed immediately. Other items, such as one
        // still uploading in mode 273, are left untouched.
        if (uploadMode == 273 && data.status == TuWenPublishData.Status.STATUS_UPLOAD_SUCC) {
            List<String> path = new ArrayList<>();
            path.add(data.remoteUrl);
            new TempFileCleaner(path, new TaskFinishListener() {
                @Override
                public void onAllFinish(BaseTask task) {
                    TempFileCleaner cleaner = (TempFileCleaner) task;
                    if (cleaner.getResult().isSuccess()) {
                        // The index is looked up again in the callback, and removal is skipped if
                        // the item is no longer in the list.
                        int index = items.indexOf(data);
                        if (index >= 0) {
                            removeItemAt(index);
                        }
                        // A single remaining entry is treated as the list returning to its initial
                        // state, so the mode goes back to 257.
                        if (null != items && items.size() == 1) {
                            uploadMode = 257;
                        }
                        if (context instanceof BasePublishActivity) {
                            ((BasePublishActivity) context).handleDeleteSuccess(data);
                        }
                    } else {
                        CustomizedToastUtil.showPrompt(R.string.themes_del_failure, false);
                    }
                }
            }).execute();
        } else if (uploadMode == 289 || data.status == TuWenPublishData.Status.STATUS_UPLOAD_ERR) {
            int index = items.indexOf(data);
            if (index >= 0) {
                removeItemAt(index);
            }
            if (null != items && items.size() == 1) {
                uploadMode = 257;
            }
            if (context instanceof BasePublishActivity) {
                ((BasePublishActivity) context).handleDeleteSuccess(data);
            }
        }
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        TuWenPublishData data = getItem(position);
        // NORMAL maps to 0 and every other type to 1, matching the two types from
        // getViewTypeCount.
        return data.type == TuWenPublishData.Type.NORMAL ? 0 : 1;
    }

    @Override
    public void notifyDataSetChanged() {
        boolean hasAddition = false;
        pictureCount = 0;

        // Example: three pictures and no placeholder give pictureCount 3.
        for (TuWenPublishData data : items) {
            if (data.type == TuWenPublishData.Type.ADDITION) {
                hasAddition = true;
            } else {
                pictureCount++;
            }
        }

        // append the add-picture placeholder when the list is empty or ends with a picture and has room
        if ((!hasAddition && items.isEmpty())
                || (items.size() < maxCount && items.get(items.size() - 1).type == TuWenPublishData.Type.NORMAL)) {
            // Reached for an empty list, or when the last entry is a picture and the size is below
            // maxCount; three pictures under a cap of 9 get a fourth, placeholder entry. The empty
            // test is checked first, so items.get(size - 1) never runs on an empty list.
            TuWenPublishData data = new TuWenPublishData();
            data.type = TuWenPublishData.Type.ADDITION;
            data.status = TuWenPublishData.Status.STATUS_UNDEFINED;
            items.add(data);
        }

        // Drops one trailing placeholder when the list exceeds maxCount, as after setMaxCount
        // lowers the cap.
        if (items.size() > maxCount && items.get(items.size() - 1).type == TuWenPublishData.Type.ADDITION) {
            items.remove(items.size() - 1);
        }

        // Runs after the list is adjusted, so views are rebuilt from the final entries.
        super.notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(TuWenPublishStatusViewHolder viewHolder, int position) {
        final TuWenPublishData publishData = items.get(position);
        switch (publishData.type) {
            case NORMAL:
                // Clears any placeholder click handler left on a recycled holder.
                viewHolder.imageView.setOnClickListener(null);
                viewHolder.successIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        deleteItem(publishData);
                    }
                });
                Glide.u(context).m(publishData.imagePath).B0(viewHolder.imageView);
                viewHolder.bindStatus(publishData.status);
                viewHolder.statusText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Retry applies only to failed items hosted by a BasePublishActivity. The
                        // status becomes UPLOADING and the list refreshes before the upload
                        // restarts for mode 273 or 289. In mode 257 only the status changes.
                        if (publishData.status == TuWenPublishData.Status.STATUS_UPLOAD_ERR && context instanceof BasePublishActivity) {
                            publishData.status = TuWenPublishData.Status.STATUS_UPLOADING;
                            notifyDataSetChanged();
                            if (uploadMode == 273) {
                                ((BasePublishActivity) context).imgCompressAndUpload(publishData);
                            } else if (uploadMode == 289) {
                                ((BasePublishActivity) context).videoUpload(publishData);
                            }
                        }
                    }
                });

                break;
            case ADDITION:
                // Hides the status views that a recycled NORMAL holder may still show.
                viewHolder.successIcon.setVisibility(View.GONE);
                viewHolder.statusText.setVisibility(View.GONE);
                viewHolder.statusText.setOnClickListener(null);
                if (NightModeConfig.getInstance().getNightMode()) {
                    Glide.u(context).l(context.getDrawable(R.drawable.image_add_bg_night)).B0(viewHolder.imageView);
                } else {
                    Glide.u(context).l(context.getDrawable(R.drawable.image_add_bg_day)).B0(viewHolder.imageView);
                }
                viewHolder.imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // HipuBaseAppCompatActivity hosts first request write-storage permission
                        // with request code 21100. Other contexts open the picker right away.
                        if (context instanceof HipuBaseAppCompatActivity) {
                            ((HipuBaseAppCompatActivity) context).requestPermissionWithSimpleTipV3((FragmentActivity) context, 21100,
                                    "存储权限弹窗说明", ((HipuBaseAppCompatActivity) context).getPicNecessaryPermissionTip(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
                        } else {
                            pickImage();
                        }
                    }
                });
                break;
            default:
                // Any type besides NORMAL and ADDITION is reported through DebugException.
                DebugException.throwIt("未指定type");
        }
    }

    @Override
    public TuWenPublishStatusViewHolder createViewHolder(View view, int viewType) {
        // Both view types share the same holder class; onBindViewHolder sets each one up by item
        // type.
        return new TuWenPublishStatusViewHolder(view);
    }
}
