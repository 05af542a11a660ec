/*
 * RecyclerView adapter for the user's app groups plus a final add tile, switched between a normal
 * and an edit status. In normal status a group tile opens its preview and the add tile opens the
 * add-app screen, each first clearing its red-point count and rebinding. In edit status tile
 * clicks are removed, the add tile is hidden and each group shows an icon that asks to uninstall
 * it. Confirming runs a DeleteGroupTask, which removes the item from the list on success.
 */
package unnamed;

import com.wellatro.nightmode.preference.NightModeConfig;

import com.jalrelia.wellatro.R;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.wellatro.news.data.Group;
import com.wellatro.news.ui.app.AddAppActivity;
import com.wellatro.news.ui.app.AppManageData;
import com.wellatro.news.ui.app.AppManageFragment;
import com.wellatro.news.ui.app.AppPreviewActivity;
import com.wellatro.news.ui.widgets.dialog.SimpleDialog;
import com.wellatro.news.util.CustomizedToastUtil;

/**
 * 用户频道页编辑管理页面
 */
public class AppManageAdapter extends BaseListAdapter<AppManageData, PictureCardViewHolder> {
    public AppManageFragment.AppEditStatus editStatus = AppManageFragment.AppEditStatus.STATUS_NORMAL;
    /**
     * Source type passed to the preview screen, the add-app report and the uninstall event logs.
     */
    public final int sourceType;

    public AppManageAdapter(Context context, int layoutRes, int fromType) {
        super(context, layoutRes);
        this.sourceType = fromType;
        // Ids come from each item's hashCode in getItemId.
        setHasStableIds(true);
    }

    @Override
    public PictureCardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View root = inflater.inflate(layoutRes, parent, false);
        return new PictureCardViewHolder(root);
    }

    @Override
    public void onBindViewHolder(PictureCardViewHolder holder, int position) {
        final AppManageData appData = items.get(position);
        switch (appData.type) {
            case NORMAL:
                bindNormalItem(holder, appData, position);
                break;
            case ADDITION:
                bindAdditionItem(holder, appData);
                break;
            // Types other than NORMAL and ADDITION leave the holder as it was bound before.
            default:
        }
    }

    public final void bindNormalItem(PictureCardViewHolder holder, final AppManageData appData, final int position) {
        holder.getItemView().setVisibility(View.VISIBLE);
        holder.titleView.setText(appData.group.name);
        holder.coverView.setImageUrl(appData.group.image, 0, true);
        holder.badgeIcon.setVisibility(View.INVISIBLE);
        // The uninstall icon shows only in edit status; its listener is set in both statuses but
        // can only be reached while the icon is visible.
        holder.playIcon.setVisibility(editStatus == AppManageFragment.AppEditStatus.STATUS_EDIT ? View.VISIBLE : View.GONE);
        holder.playIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showUninstallDialog(appData);
            }
        });
        if (editStatus == AppManageFragment.AppEditStatus.STATUS_NORMAL) {
            holder.coverView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The count is cleared and this item rebound before the preview opens, so the
                    // tile drops its marker at once.
                    appData.redPointCount = 0;
                    notifyItemChanged(getPosition(appData));
                    RedPointManager.getInstance().clearGroupRedPoint(appData.group);
                    openAppPreview(appData);
                }
            });
        } else {
            // Removing the listener stops a recycled holder from keeping a click action set in
            // normal status.
            holder.coverView.setOnClickListener(null);
        }

        // A drawable is put left of the title only when redPointCount is nonzero; null clears one
        // left by an earlier bind.
        Drawable drawable = appData.redPointCount == 0 ? null : context.getResources().getDrawable(2131233228);
        holder.titleView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
    }

    public final void uninstallApp(final int position, final AppManageData data) {
        DeleteGroupTask task = new DeleteGroupTask(data.group, new DeleteGroupTask.GroupDeleteCallback() {
            @Override
            public void onSuccess() {
                // The position is looked up when the delete succeeds, so the item removed is the
                // one for data even if the list moved in the meantime.
                removeItem(getPosition(data));
            }

            @Override
            public void onError() {
                CustomizedToastUtil.showApiFailed(700);
            }
        });
        // The task deletes exactly one group, identified by its id.
        task.setGroupsToDelete(new String[]{data.group.id});
        task.dispatch();
    }

    public final void openAppPreview(AppManageData data) {
        Group group = data.group;
        // A null group launches nothing.
        if (group != null) {
            AppPreviewActivity.launchActivity(context, sourceType, 0, group.id, group.fromId);
        }
    }

    public final void openAddApp() {
        // The add action is reported with position 0 before the add-app screen opens.
        new UserActionReporter.Builder(801).setSourceType(sourceType).setAction("add").setPosition(0).send();
        AddAppActivity.launchActivity(context);
    }

    public final void bindAdditionItem(PictureCardViewHolder holder, final AppManageData appData) {
        holder.getItemView().setVisibility(editStatus == AppManageFragment.AppEditStatus.STATUS_NORMAL ? View.VISIBLE : View.GONE);
        holder.titleView.setText(context.getResources().getString(R.string.more_library));
        holder.coverView.setImageResource(R.drawable.kiem);
        holder.coverView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        if (NightModeConfig.getInstance().getNightMode()) {
            holder.coverView.setBackgroundColor(context.getResources().getColor(R.color.add_app_icon_normal_night));
        } else {
            holder.coverView.setBackgroundColor(context.getResources().getColor(R.color.add_app_icon_normal));
        }
        holder.playIcon.setVisibility(View.GONE);
        holder.badgeIcon.setVisibility(appData.redPointCount == 0 ? View.INVISIBLE : View.VISIBLE);
        if (editStatus == AppManageFragment.AppEditStatus.STATUS_NORMAL) {
            holder.coverView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    appData.redPointCount = 0;
                    notifyItemChanged(getPosition(appData));
                    RedPointManager.getInstance().clearAddAppRedPoint();
                    openAddApp();
                }
            });
        } else {
            holder.coverView.setOnClickListener(null);
        }
        // Any left drawable from a normal item bound earlier to this holder is cleared, since the
        // add tile uses the badge icon instead.
        holder.titleView.setCompoundDrawables(null, null, null, null);
    }

    public void setEditStatus(AppManageFragment.AppEditStatus editStatus) {
        this.editStatus = editStatus;
        // Every row is rebound, so icons, visibility and listeners follow the new status.
        notifyDataSetChanged();
    }

    public void appendItem(AppManageData item) {
        // Inserts at index count minus 1, just ahead of the current last item, which keeps the add
        // tile at the end when it is last: with four items the new one goes to index 3.
        insertItem(getItemCount() - 1, item);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        return getItem(position).hashCode();
    }

    public final void showUninstallDialog(final AppManageData data) {
        Resources res = context.getResources();
        // The position is captured when the dialog is built; uninstallApp later removes the item at
        // its current position.
        final int position = getPosition(data);
        // The message is the question text, the group name and the tips text joined with no
        // separators.
        String msg = res.getString(R.string.uninstall_app_question) + data.group.name + res.getString(R.string.uninstall_app_tips);
        SimpleDialog dialog = new SimpleDialog.Builder().setMessage(msg).setLeftText(res.getString(R.string.app_cloud_dialog_cancel)).setRightText(res.getString(R.string.uninstall_app_button))
                .setListener(new SimpleDialog.ButtonClickListener() {
                    @Override
                    public void onBtnLeftClick(Dialog dialog) {
                        // Event value 1 marks the uninstall and 2 the cancel.
                        EventLogger.reportEventWithSource(1103, sourceType, data.group.id, data.group.fromId, 2);
                        dialog.dismiss();
                    }

                    @Override
                    public void onBtnRightClick(Dialog dialog) {
                        uninstallApp(position, data);
                        EventLogger.reportEventWithSource(1103, sourceType, data.group.id, data.group.fromId, 1);
                        dialog.dismiss();
                    }
                }).build(context);
        dialog.show();
    }
}
