/*
 * Shows a bottom sheet listing the timer options from XimalayaConstants.generateTimerCmds and
 * marks the row whose getCmd matches the caller's current command, compared case-insensitively.
 * Tapping a row hands that Cmd to the TimerAction and closes the sheet. While the sheet is shown
 * it listens to XimaPlayerHelper: each play-progress tick redraws the selected row's remaining
 * time, and a pause with no timer active redraws every row. It must be created through
 * newInstance; onViewCreated then builds the list and registers the listener, and onDismiss
 * unregisters it.
 */
package com.wellatro.news.extensions.ximalaya;

import com.jalrelia.wellatro.R;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ximalaya.ting.android.opensdk.model.PlayableModel;
import com.ximalaya.ting.android.opensdk.player.service.IXmPlayerStatusListener;
import com.ximalaya.ting.android.opensdk.player.service.XmPlayerException;
import com.wellatro.customwidgets.dialogframent.BaseBottomSheetDialogFragment;
import com.wellatro.news.extensions.ximalaya.timer.Cmd;
import com.wellatro.news.extensions.ximalaya.timer.CustomizedTimerCmd;
import com.wellatro.news.extensions.ximalaya.timer.NoTimerCmd;
import com.wellatro.news.extensions.ximalaya.timer.TimerCmd;
import com.wellatro.news.ui.comment.data.BaseHolder;
import com.wellatro.news.ui.newslist.newstructure.xima.helpers.XimaPlayerHelper;
import com.wellatro.nightmode.preference.NightModeConfig;
import com.wellatro.nightmode.widget.YdTextView;

public class XimalayaTimerSelectFragment extends BaseBottomSheetDialogFragment implements IXmPlayerStatusListener {

    /**
     * Set only by newInstance and cleared in onDismiss; a recreated sheet has none and closes. Rows
     * read it on every bind to decide which one is selected.
     */
    private TimerAction mTimerAction;
    /**
     * Row order is array order; since updateTimerLeft skips position 0, the option at index 0
     * never gets per-tick refreshes.
     */
    private Cmd[] mAllTimerSelect = XimalayaConstants.generateTimerCmds();
    /**
     * Stays null if the sheet closes early for lack of a TimerAction, because the early return
     * comes before the adapter is built.
     */
    @Nullable
    private TimerOptionAdapter mAdapter;

    /**
     * Supplied by the caller: getTimerCmd gives the current choice, matched to rows by its getCmd
     * string, and setTimerCmd receives the tapped array element itself.
     */
    public interface TimerAction {
        Cmd getTimerCmd();
        void setTimerCmd(Cmd cmd);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout must contain temp_recycler and close_op, which onViewCreated looks up.
        return inflater.inflate(R.layout.dialog_select_temp, container, false);
    }

    /**
     * The class keeps the default no-argument constructor, so the action can only arrive through
     * this field.
     */
    public static XimalayaTimerSelectFragment newInstance(@NonNull TimerAction timerAction) {
        XimalayaTimerSelectFragment fragment = new XimalayaTimerSelectFragment();
        fragment.mTimerAction = timerAction;
        return fragment;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A sheet the system recreates has no TimerAction to read or report to, so it closes.
        if (mTimerAction == null) {
            dismissAllowingStateLoss();
            return;
        }
        RecyclerView recyclerView = view.findViewById(R.id.temp_recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mAdapter = new TimerOptionAdapter();
        recyclerView.setAdapter(mAdapter);
        recyclerView.addItemDecoration(new DividerItemDecoration(view.getContext(), LinearLayoutManager.VERTICAL));
        view.findViewById(R.id.close_op).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                    }
                }
        );
        // The listener is registered only after mAdapter is set, so onPlayProgress always finds an
        // adapter.
        XimaPlayerHelper.getInstance().addPlayerStatusListener(this);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Unregistering here stops the helper from calling back into a sheet that is closing.
        XimaPlayerHelper.getInstance().removePlayerStatusListener(this);
        mTimerAction = null;
        super.onDismiss(dialog);
    }

    public class TimerOptionAdapter extends RecyclerView.Adapter<TempoViewHolder> {
        /**
         * Index of the last bound row that matched the current command; it starts at 0 and is left
         * unchanged when no row matches.
         */
        public int currentSelected = 0;

        @NonNull
        @Override
        public TempoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ximalaya_player_support_item,
                    parent, false);
            return new TempoViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull TempoViewHolder holder, int position) {
            // Example: if the current command's getCmd is "fix_600" and element 3 returns the same
            // string, binding row 3 sets currentSelected to 3.
            if (mAllTimerSelect[position].getCmd().equalsIgnoreCase(mTimerAction.getTimerCmd().getCmd())) {
                currentSelected = position;
            }
            holder.onBind(position);
        }

        @Override
        public int getItemCount() {
            return mAllTimerSelect.length;
        }

        public void updateTimerLeft() {
            // Because 0 is both the start value and a real index, row 0 is never redrawn here; any
            // other selected row is redrawn so it reads the remaining time again.
            if (currentSelected == 0) return;
            notifyItemChanged(currentSelected);
        }
    }

    /**
     * Inner class so that binding can read the fragment's option array and TimerAction.
     */
    public class TempoViewHolder extends BaseHolder {

        public final YdTextView mTempoTextView;
        public final ImageView mSelected;
        public final View mDivider;
        public final YdTextView mTimeLeft;
        public final View mAll;

        public TempoViewHolder(View itemView) {
            super(itemView);
            mTempoTextView = itemView.findViewById(R.id.tempo_tv);
            mSelected = itemView.findViewById(R.id.img_selected);
            mDivider = itemView.findViewById(R.id.divider_v2);
            mTimeLeft = itemView.findViewById(R.id.tv_timer_left);
            mAll = itemView;
        }

        public void onBind(final int position) {
            mTempoTextView.setText(mAllTimerSelect[position].getDisplayInfo());
            // Uses the same case-insensitive getCmd match as the adapter, so the check mark and
            // currentSelected agree.
            boolean isSelected = mAllTimerSelect[position].getCmd().equalsIgnoreCase(mTimerAction.getTimerCmd().getCmd());
            boolean mIsNightModeOn = NightModeConfig.getInstance().getNightMode();
            mTimeLeft.setVisibility(isSelected ? View.VISIBLE : View.INVISIBLE);
            if (isSelected) {
                // The remaining time comes from the helper's active timerCmd, not from this row's
                // array element, so the two may be different objects.
                String timerString = XimaPlayerHelper.getInstance().timerCmd.getLeftInfo();
                if (!TextUtils.isEmpty(timerString)) {
                    // Only the two countdown types get the fixed prefix. TrackCountCmd text is
                    // shown as it is, and NoTimerCmd returns null, so it takes the branch that
                    // hides the label.
                    if (XimaPlayerHelper.getInstance().timerCmd instanceof TimerCmd ||
                            XimaPlayerHelper.getInstance().timerCmd instanceof CustomizedTimerCmd) {
                        timerString = "倒计时" + timerString;
                    }
                    mTimeLeft.setText(timerString);
                    mTimeLeft.setTextColor(mTimeLeft.getResources().getColor(R.color.CT_3));
                }else{
                    mTimeLeft.setVisibility(View.INVISIBLE);
                }
            }
            // The title color is chosen again on every bind, so a rebind picks up the current
            // night-mode setting.
            mTempoTextView.setTextColor(mIsNightModeOn ? getResources().getColor(R.color.CT_2) : getResources().getColor(R.color.CT_1));
            mSelected.setVisibility(isSelected ? View.VISIBLE : View.INVISIBLE);
            // Hides the divider under the last row; with 6 options only position 5 loses it.
            mDivider.setVisibility(position == mAllTimerSelect.length - 1 ? View.GONE : View.VISIBLE);
            mAll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position was captured when the row was bound, so the Cmd passed on is
                    // the array element bound to that row.
                    mTimerAction.setTimerCmd(mAllTimerSelect[position]);
                    dismiss();
                }
            });
        }
    }

    @Override
    public void onPlayStart() {

    }

    @Override
    public void onPlayPause() {
        // A full redraw on pause happens only when the helper has no timer running, so every row
        // is rebound against TimerAction's current command.
        if(XimaPlayerHelper.getInstance().timerCmd instanceof NoTimerCmd && mAdapter != null){
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onPlayStop() {

    }

    @Override
    public void onSoundPlayComplete() {

    }

    @Override
    public void onSoundPrepared() {

    }

    @Override
    public void onSoundSwitch(PlayableModel lastModel, PlayableModel currentModel) {

    }

    @Override
    public void onBufferingStart() {

    }

    @Override
    public void onBufferingStop() {

    }

    @Override
    public void onBufferProgress(int percent) {

    }

    @Override
    public void onPlayProgress(int currPos, int duration) {
        // Runs on every progress update and redraws at most the one selected row.
        mAdapter.updateTimerLeft();
    }

    @Override
    public boolean onError(XmPlayerException e) {
        // Returning false leaves the error unhandled by this sheet.
        return false;
    }

}
