/*
 * Shows a bottom sheet listing the timer commands from AudioPlayConstants.generateTimerCmds() and
 * lets the user pick one. The caller hands in a TimerAction through newInstance, and that callback
 * is both the source of the current choice and the place the new choice goes. Each row compares
 * its command text with TimerAction.getTimerCmd() to mark itself current, and a tap passes that
 * row's Cmd to setTimerCmd and closes the sheet. onDismiss clears the callback, so rows are only
 * bound and clicked while the sheet is open.
 */
package com.wellatro.news.voice.ui;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ubix.ssp.R;
import com.wellatro.customwidgets.dialogframent.BaseBottomSheetDialogFragment;
import com.wellatro.news.ui.comment.data.BaseHolder;
import com.wellatro.news.voice.utils.AudioPlayConstants;
import com.wellatro.nightmode.preference.NightModeConfig;
import com.wellatro.nightmode.widget.YdTextView;
import com.wellatro.player.bean.timer.Cmd;

public class AudioPlayTimerSelectFragment extends BaseBottomSheetDialogFragment {
    private TimerOptionAdapter mAdapter;
    private TimerAction mTimerAction;
    /**
     * Built once per fragment instance; the adapter's item count and every holder's position index
     * into this same array, so row order is the array's order.
     */
    private Cmd[] mAllTimerSelect = AudioPlayConstants.generateTimerCmds();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // The same layout as the voice selection sheet, which is why the title text is set in code
        // rather than in the layout.
        return inflater.inflate(R.layout.fragment_audio_play_tempo_set, container, false);
    }

    /**
     * The callback is stored only in a field, not in the fragment arguments, so a recreated sheet
     * has none and closes.
     */
    public static AudioPlayTimerSelectFragment newInstance(TimerAction timerAction) {
        AudioPlayTimerSelectFragment fragment = new AudioPlayTimerSelectFragment();
        fragment.mTimerAction = timerAction;
        return fragment;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A sheet the system recreates has no TimerAction to read or report to, so it closes.
        if (mTimerAction == null) {
            dismissAllowingStateLoss();
            return;
        }
        RecyclerView recyclerView = view.findViewById(R.id.tempo_set_recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        mAdapter = new TimerOptionAdapter();
        recyclerView.setAdapter(mAdapter);
        recyclerView.addItemDecoration(new DividerItemDecoration(view.getContext(), DividerItemDecoration.VERTICAL));

        view.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        TextView titleTextView = view.findViewById(R.id.title);
        titleTextView.setText("定时播放");
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The callback is dropped before the base class handles the dismissal, so the closed sheet
        // no longer holds the caller's object.
        mTimerAction = null;
        super.onDismiss(dialog);
    }

    public class TempoViewHolder extends BaseHolder {
        public final YdTextView mTempoTextView;
        public final ImageView mSelected;
        public final View mDivider;
        public final View mAll;
        public final YdTextView mTimeLeft;

        public TempoViewHolder(View itemView) {
            super(itemView);
            mTempoTextView = itemView.findViewById(R.id.tempo_textview);
            mSelected = itemView.findViewById(R.id.tempo_selected);
            mDivider = itemView.findViewById(R.id.tempo_divider);
            mTimeLeft = itemView.findViewById(R.id.time_left);
            mAll = itemView;
        }

        public void onBind(final int position) {

            mTempoTextView.setText(mAllTimerSelect[position].getDisplayInfo());
            // Commands are matched as text ignoring case, so a row whose command differs from the
            // current one only in letter case still counts as current; getTimerCmd() must return a
            // non-null Cmd because it is read on every bind.
            boolean isCurrentTimer = mAllTimerSelect[position].getCmd().equalsIgnoreCase(mTimerAction.getTimerCmd().getCmd());
            boolean isNight = NightModeConfig.getInstance().getNightMode();

            // INVISIBLE rather than GONE keeps the label's space, so current and other rows keep
            // the same layout.
            mTimeLeft.setVisibility(isCurrentTimer ? View.VISIBLE : View.INVISIBLE);

            // Colour is picked on each bind from the global night mode flag, so a theme change
            // shows once rows are rebound.
            mTempoTextView.setTextColor(isNight ? getResources().getColor(R.color.articlepage_titlecolor_night)
                    : getResources().getColor(R.color.articlepage_titlecolor_day));

            mSelected.setVisibility(isCurrentTimer ? View.VISIBLE : View.INVISIBLE);
            // Only the last row drops its divider: with 5 options, position 4 equals length - 1
            // and gets GONE, positions 0 to 3 stay VISIBLE.
            mDivider.setVisibility(position == (mAllTimerSelect.length - 1) ? View.GONE : View.VISIBLE);
            mAll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position captured at bind time selects the Cmd handed to the caller,
                    // then the sheet closes.
                    mTimerAction.setTimerCmd(mAllTimerSelect[position]);
                    dismiss();
                }
            });
        }
    }

    public class TimerOptionAdapter extends RecyclerView.Adapter<TempoViewHolder> {

        /**
         * Starts at 0 and is overwritten whenever a row matching the current command is bound, so
         * it holds the most recently bound matching position.
         */
        public int currentSelected = 0;

        @NonNull
        @Override
        public TempoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_audio_voice_set, parent, false);
            return new TempoViewHolder(inflate);
        }

        @Override
        public void onBindViewHolder(@NonNull TempoViewHolder holder, int position) {
            if (mAllTimerSelect[position].getCmd().equalsIgnoreCase(mTimerAction.getTimerCmd().getCmd())) {
                currentSelected = position;

            }
            holder.onBind(position);
        }

        @Override
        public int getItemCount() {
            return mAllTimerSelect.length;
        }
    }

    /**
     * Implemented by the caller: getTimerCmd supplies the current command for highlighting and
     * setTimerCmd receives the user's pick.
     */
    public interface TimerAction {
        Cmd getTimerCmd();

        void setTimerCmd(Cmd cmd);
    }
}
