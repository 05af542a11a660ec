/*
 * Shows a bottom sheet of playback speeds and returns the tapped one through a PlayTempoAction
 * callback. newInstance stores the callback and, optionally, a list type and action source.
 * onViewCreated picks the audio or video label and value arrays, sizes the list to fit them and
 * attaches TempoListAdapter. Each TempoViewHolder row compares its value with the callback's
 * current tempo to mark the active speed. A tap sets that speed, reports it for video lists, then
 * closes the sheet.
 */
package com.wellatro.news.voice.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ubix.ssp.R;
import com.wellatro.customwidgets.dialogframent.BaseBottomSheetDialogFragment;
import com.wellatro.news.ui.comment.data.BaseHolder;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.news.voice.utils.AudioPlayConstants;
import com.wellatro.nightmode.preference.NightModeConfig;
import com.wellatro.nightmode.widget.YdTextView;
import com.wellatro.report.OnlineReport;

public class AudioPlayTempoSelectFragment extends BaseBottomSheetDialogFragment {
    private PlayTempoAction mTempoAction;
    /**
     * Selects the speed list. It defaults to audio, and any value other than "audio" or "video"
     * also keeps the audio arrays assigned below.
     */
    private String type = "audio";
    private int actionSrc = 0;

    /**
     * Parallel arrays: label i is shown for speed value i. The adapter counts rows from the label
     * array, so the value array must be at least as long.
     */
    private String[] mAllTempoesString = AudioPlayConstants.TEMPO_SET_String;
    private float[] mAllTempoes = AudioPlayConstants.TEMPO_SET;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        //Return the content view of the bottom sheet dialog
        return inflater.inflate(2131559620, container, false);
    }

    /**
     * The action lives only in a field, so the fragment must be built through newInstance. A sheet
     * the system recreates without it closes itself in onViewCreated.
     */
    public static AudioPlayTempoSelectFragment newInstance(PlayTempoAction playTempoAction) {
        AudioPlayTempoSelectFragment audioPlayTempoSelectFragment = new AudioPlayTempoSelectFragment();
        audioPlayTempoSelectFragment.mTempoAction = playTempoAction;
        return audioPlayTempoSelectFragment;
    }

    /**
     * Video callers also pass type to switch to the video arrays, and actionSrc to tag the speed
     * report sent on each tap.
     */
    public static AudioPlayTempoSelectFragment newInstance(PlayTempoAction playTempoAction, String type, int actionSrc) {
        AudioPlayTempoSelectFragment audioPlayTempoSelectFragment = new AudioPlayTempoSelectFragment();
        audioPlayTempoSelectFragment.mTempoAction = playTempoAction;
        audioPlayTempoSelectFragment.type = type;
        audioPlayTempoSelectFragment.actionSrc = actionSrc;
        return audioPlayTempoSelectFragment;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (mTempoAction == null) {
            dismissAllowingStateLoss();
            return;
        }
        RecyclerView recyclerView = view.findViewById(2131366481);

        // The arrays are re-picked here from type, after newInstance has set it, rather than
        // relying on the field initializers.
        if (type.equals("audio")) {
            mAllTempoesString = AudioPlayConstants.TEMPO_SET_String;
            mAllTempoes = AudioPlayConstants.TEMPO_SET;
        } else if (type.equals("video")) {
            mAllTempoesString = AudioPlayConstants.TEMPO_SET_STRING_VIDEO;
            mAllTempoes = AudioPlayConstants.TEMPO_SET_VIDEO;
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(new TempoListAdapter());

        recyclerView.addItemDecoration(new DividerItemDecoration(view.getContext(), DividerItemDecoration.VERTICAL));
        //根据内容的不同，动态设置recycleview的高度
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) recyclerView.getLayoutParams();
        // Each row gets 52dp, so five labels make the list 5 × 52 = 260dp tall, converted to
        // pixels.
        layoutParams.height = mAllTempoesString.length * DensityUtil.dp2px(52.0F);
        recyclerView.setLayoutParams(layoutParams);
        view.findViewById(2131363519)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Closing this way leaves the speed unchanged and sends no report.
                        dismiss();
                    }
                });
        TextView titleTextView = view.findViewById(R.id.title);
        titleTextView.setText("倍速播放");
    }


    public class TempoListAdapter extends RecyclerView.Adapter<TempoViewHolder> {
        @NonNull
        @Override
        public TempoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(2131559718, parent, false);
            return new TempoViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull TempoViewHolder holder, int position) {
            holder.onBind(position);
        }

        @Override
        public int getItemCount() {
            // Row count comes from the label array; every position must also index the value array
            // and, for video, the report array.
            return mAllTempoesString.length;
        }
    }

    public class TempoViewHolder extends BaseHolder {
        public final YdTextView mTempoTextView;
        public final ImageView mSelected;
        public final View mDivider;
        public final View mAll;

        public TempoViewHolder(View itemView) {
            super(itemView);
            mTempoTextView = itemView.findViewById(2131366480);
            mSelected = itemView.findViewById(2131366484);
            mDivider = itemView.findViewById(2131366483);
            mAll = itemView;

        }

        public void onBind(final int position) {

            mTempoTextView.setText(mAllTempoesString[position]);
            float tempo = mAllTempoes[position];
            // Exact float equality decides the highlight, so a current speed that is not exactly
            // one of the listed values marks no row.
            boolean isOn = tempo == mTempoAction.getTempo();
            boolean isNightMode = NightModeConfig.getInstance().getNightMode();
            // The active row gets a single color. Other rows take a night or day color, read from
            // NightModeConfig each time a row is bound.
            mTempoTextView.setTextColor(isOn ? getResources().getColor(2131101029) : isNightMode ? getResources().getColor(2131101239) : getResources().getColor(2131101238));
            mSelected.setVisibility(mAllTempoes[position] == mTempoAction.getTempo() ? View.VISIBLE : View.INVISIBLE);

            //the last item hide the lowerline
            mDivider.setVisibility(position == mAllTempoesString.length - 1 ? View.GONE : View.VISIBLE);
            mAll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The speed is applied through the callback before reporting and dismissing.
                    // For video, the report destination comes from TEMPO_SET_VIDEO_REPORT at the
                    // same position, so that array must line up with the video speed list.
                    mTempoAction.setTempo(mAllTempoes[position]);
                    if (type.equals("video")) {
                        OnlineReport.newBuilder(3).destination(AudioPlayConstants.TEMPO_SET_VIDEO_REPORT[position]).actionSrc(actionSrc).submit();
                    }
                    dismiss();
                }
            });
        }
    }

    /**
     * Implemented by whoever opens the sheet. AudioPlayActivity reads and writes PlayerManager's
     * speed through it, and its setTempo also refreshes the speed label.
     */
    public interface PlayTempoAction {
        /**
         * 获取当前倍率
         *
         * @return 倍率
         */
        float getTempo();

        /**
         * 设置当前倍率
         *
         * @param tempo 倍率
         */
        void setTempo(float tempo);
    }

}
