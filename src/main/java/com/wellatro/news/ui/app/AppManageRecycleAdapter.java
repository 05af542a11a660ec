/*
 * Binds AppManageData entries into grid tiles and picks the layout by entry type: NORMAL entries
 * show a group's name and image, and the ADDITION entry shows an add tile that opens
 * AddAppActivity. mCurStatus, set by the fragment through setCurStatus, decides on each bind
 * whether the delete button shows, whether taps open anything and whether the add tile is visible.
 * A delete goes through a confirmation dialog, then DeleteGroupApi, and the entry is removed only
 * once that call succeeds. New entries are inserted ahead of the trailing add tile.
 */
package com.wellatro.news.ui.app;

import com.jalrelia.wellatro.R;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.wellatro.customwidgets.adapter.SimpleRecyclerAdapter;
import com.wellatro.news.api.group.DeleteGroupApi;
import com.wellatro.news.data.Group;
import com.wellatro.news.report.YdReportHelper;
import com.wellatro.news.ui.app.AppManageFragment.AppEditStatus;
import com.wellatro.news.ui.widgets.dialog.SimpleDialog;
import com.wellatro.news.util.CustomizedToastUtil;
import com.wellatro.news.util.RedPointManager;
import com.wellatro.nightmode.preference.NightModeConfig;
import com.wellatro.report.Report;

public class AppManageRecycleAdapter extends SimpleRecyclerAdapter<AppManageData, AppManageViewHolder> {

    public AppEditStatus mCurStatus = AppEditStatus.STATUS_NORMAL;
    public final int mCurPage;

    public AppManageRecycleAdapter(Context context, int itemResource, int pageId) {
        super(context, itemResource);
        this.mCurPage = pageId;
        // Ids come from getItemId below.
        setHasStableIds(true);
    }


    @Override
    public AppManageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // All entries share one layout and one view type, so a holder bound as the add tile can
        // later be rebound as a normal tile. Both bind methods therefore reset every view they
        // touch.
        View view = mInflater.inflate(mItemResource, parent, false);
        return new AppManageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(AppManageViewHolder viewHolder, int position) {
        AppManageData data = mDataList.get(position);
        switch (data.type) {
            case NORMAL:
                bindApp(viewHolder, data, position);
                break;
            case ADDITION:
                fakeAdd(viewHolder, data);
                break;
            default:
                break;
        }

    }

    public final void fakeAdd(AppManageViewHolder holder, final AppManageData data) {
        // Outside normal mode the add tile disappears entirely.
        holder.getItemView().setVisibility(mCurStatus == AppEditStatus.STATUS_NORMAL ? View.VISIBLE : View.GONE);
        // fake name
        holder.tvName.setText(mContext.getResources().getString(R.string.add_text));

        // fake pic
        holder.imgPic.setImageResource(R.drawable.appmgr_add);
        holder.imgPic.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        if (NightModeConfig.getInstance().getNightMode()) {
            holder.imgPic.setBackgroundColor(mContext.getResources().getColor(R.color.newsbg_endless_line_nightmode));
        } else {
            holder.imgPic.setBackgroundColor(mContext.getResources().getColor(R.color.userpg_action_listview_divider_line));
        }

        // The add tile never shows a delete button, and it uses the separate imgNewDot view for
        // its red point.
        holder.imgDelete.setVisibility(View.GONE);
        holder.imgNewDot.setVisibility(data.numOfNew == 0 ? View.INVISIBLE : View.VISIBLE);

        if (mCurStatus == AppEditStatus.STATUS_NORMAL) {
            holder.imgPic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap clears the count locally, rebinds this tile so the dot hides, clears
                    // the stored app-center red point, then opens the add screen.
                    data.numOfNew = 0;
                    notifyItemChanged(getPosition(data));
                    RedPointManager.getInstance().clearRedPointForAppCenter();
                    addNewApp();
                }
            });
        } else {
            holder.imgPic.setOnClickListener(null);
        }

        // Clears any red-dot drawable left on the name by an earlier normal-tile bind of this
        // holder.
        holder.tvName.setCompoundDrawables(null, null, null, null);
    }

    public final void bindApp(AppManageViewHolder holder, final AppManageData data, final int pos) {
        // Undoes a GONE left by an earlier add-tile bind of this holder.
        holder.getItemView().setVisibility(View.VISIBLE);

        // set name
        holder.tvName.setText(data.group.name);

        // set pic
        holder.imgPic.setImageUrl(data.group.image, 0, true);

        // Normal tiles show their red point as a drawable on the name rather than through
        // imgNewDot.
        holder.imgNewDot.setVisibility(View.INVISIBLE);

        // bind the delete button
        holder.imgDelete.setVisibility(mCurStatus != AppEditStatus.STATUS_EDIT ?
                View.GONE : View.VISIBLE);
        // The listener is set in every mode; only the visibility above keeps it out of reach
        // outside edit mode.
        holder.imgDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleDeleteGroup(data);
            }
        });

        // pic clicked
        if (mCurStatus == AppEditStatus.STATUS_NORMAL) {
            // Only normal mode opens the group; in edit mode tapping the image does nothing.
            holder.imgPic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    data.numOfNew = 0;
                    notifyItemChanged(getPosition(data));
                    RedPointManager.getInstance().clearRedPointForApp(data.group);
                    enterApp(data);
                }
            });
        } else {
            holder.imgPic.setOnClickListener(null);
        }

        holder.tvName.setCompoundDrawablesWithIntrinsicBounds(data.numOfNew == 0 ? null :
                        mContext.getResources().getDrawable(R.drawable.red_dot),
                null, null, null);
    }

    @Override
    public long getItemId(int position) {
        // Each item's id is its hashCode, so an item keeps its id across inserts and removals as
        // long as its hashCode does not change.
        return getItem(position).hashCode();
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    public final void addNewApp() {
        new Report.Builder(801)
                .page(mCurPage).actionId("add").card(0).submit();
        AddAppActivity.launchActivity(mContext);
    }

    public final void enterApp(AppManageData data) {
        // Entries without a group open nothing.
        if (data.group != null) {
            Group group = data.group;
            AppPreviewActivity.launchActivity(mContext, mCurPage, 0, group.id, group.fromId);
        }
    }

    public final void handleDeleteGroup(final AppManageData data) {
        Resources resources = mContext.getResources();
        // A successful delete removes the item at its current index.
        new SimpleDialog.SimpleDialogBuilder()
                .setMessage(resources.getString(R.string.delete_app_hint) + data.group.name + resources.getString(R.string.question_mark))
                .setLeftBtnStr(resources.getString(R.string.no))
                .setRightBtnStr(resources.getString(R.string.yes))
                .setSimpleListener(new SimpleDialog.SimpleListener() {
                    @Override
                    public void onBtnLeftClick(Dialog dialog) {
                        // The final argument marks which button was chosen: 2 here for No, 1 below
                        // for Yes.
                        YdReportHelper.reportGroupEventWithGroupId(
                                1103,
                                mCurPage, data.group.id, data.group.fromId, 2);
                        dialog.dismiss();
                    }

                    @Override
                    public void onBtnRightClick(Dialog dialog) {
                        // The delete is dispatched before the dialog closes, and the tile stays
                        // until the server answers.
                        dispatchDeleteApi(data);
                        YdReportHelper.reportGroupEventWithGroupId(
                                1103,
                                mCurPage, data.group.id, data.group.fromId, 1);
                        dialog.dismiss();
                    }
                }).createDialog(mContext).show();
    }

    public final void dispatchDeleteApi(final AppManageData data) {
        final DeleteGroupApi deleteGroupApi = new DeleteGroupApi(data.group,
                new DeleteGroupApi.OnGroupDeleteListener() {
                    @Override
                    public void onSuccess() {
                        // The position is looked up from data when the reply arrives, not taken
                        // from bind time, because inserts or other removals may have shifted the
                        // entry in the meantime.
                        remove(getPosition(data));
                    }

                    @Override
                    public void onError() {
                        // On failure the tile stays in place and a toast is shown.
                        CustomizedToastUtil.showApiFailed(700);
                    }
                });

        deleteGroupApi.setParam(new String[]{data.group.id});
        deleteGroupApi.dispatch();
    }

    /**
     * Insert the new manage group just before the last item.
     *
     * @param data new added group.
     */
    public void handleInsertGroup(AppManageData data) {
        // For example, with [A, B, add] the count is 3, so the new entry lands at index 2, giving
        // [A, B, new, add].
        insert(getItemCount() - 1, data);
    }

    public void setCurStatus(AppEditStatus status) {
        mCurStatus = status;
        // Rebinds every tile so visibility and click handlers follow the new mode.
        notifyDataSetChanged();
    }
}
