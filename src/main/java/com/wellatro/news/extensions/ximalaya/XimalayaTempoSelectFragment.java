/*
 * Bottom-sheet list of playback tempo choices that reads and writes the current tempo through a
 * PlayTempoAction. Row labels come from XimalayaConstants.TEMPO_SET_String and row values from
 * XimalayaConstants.TEMPO_SET, read as parallel arrays by position. Each row marks itself selected
 * when its value equals getTempo(). Tapping a row calls setTempo with that row's value and
 * dismisses the sheet, while the finish text dismisses it with no change.
 */
package com.wellatro.news.extensions.ximalaya;

import com.jalrelia.wellatro.R;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.wellatro.customwidgets.dialogframent.BaseBottomSheetDialogFragment;
import com.wellatro.news.ui.comment.data.BaseHolder;
import com.wellatro.nightmode.preference.NightModeConfig;
import com.wellatro.nightmode.widget.YdTextView;

public class XimalayaTempoSelectFragment extends BaseBottomSheetDialogFragment {
    private PlayTempoAction mTempoAction;
    /**
     * The row count is this array's length, so TEMPO_SET needs at least as many entries or onBind
     * indexes past its end.
     */
    private String[] mAllTempoes = XimalayaConstants.TEMPO_SET_String;

    @Override
    public @Nullable
    View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_ximalaya_select_tempo, container, false);
    }

    /**
     * The action must be non-null, because onBind and the row click call it without a check.
     */
    public static XimalayaTempoSelectFragment newInstance(PlayTempoAction tempoAction) {
        XimalayaTempoSelectFragment tempoSelectFragment = new XimalayaTempoSelectFragment();
        tempoSelectFragment.mTempoAction = tempoAction;
        return tempoSelectFragment;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RecyclerView tempoList = view.findViewById(R.id.fragment_ximalaya_tempo_list);
        tempoList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        tempoList.setAdapter(new TempoListAdapter());
        tempoList.addItemDecoration(new DividerItemDecoration(view.getContext(), DividerItemDecoration.VERTICAL));
        view.findViewById(R.id.tv_finish).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * This is an inner class so that rows can read the outer fragment's label array, action and
     * resources.
     */
    public class TempoListAdapter extends RecyclerView.Adapter<TempoViewHolder> {
        @NonNull
        @Override
        public TempoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tempo_display, parent, false);
            return new TempoViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull TempoViewHolder holder, int position) {
            holder.onBind(position);
        }

        @Override
        public int getItemCount() {
            return mAllTempoes.length;
        }
    }

    /**
     * Holds one row's label, check mark and bottom line, plus the whole item view, which serves as
     * the click target.
     */
    public class TempoViewHolder extends BaseHolder {
        public final YdTextView mTempoTextView;
        public final ImageView mSelected;
        public final View mDivider;
        public final View mAll;

        public TempoViewHolder(View itemView) {
            super(itemView);
            mTempoTextView = itemView.findViewById(R.id.tv_tempo);
            mSelected = itemView.findViewById(R.id.iv_selected);
            mDivider = itemView.findViewById(R.id.v_bottom_line);
            mAll = itemView;
        }

        public void onBind(final int position) {
            mTempoTextView.setText(mAllTempoes[position]);
            // Selection is recomputed on every bind from getTempo(), so rows show the tempo as it
            // stands when they are bound.
            boolean isCurSelected = XimalayaConstants.TEMPO_SET[position] == mTempoAction.getTempo();
            boolean mIsNightMode = NightModeConfig.getInstance().getNightMode();
            // The selected row's text is red in either theme; other rows use the night or day
            // gray, chosen at bind time.
            mTempoTextView.setTextColor(isCurSelected ? getResources().getColor(R.color.ydRed) : mIsNightMode ? getResources().getColor(R.color.night_mode_text_gray_color_1) : getResources().getColor(R.color.day_mode_text_gray_color_1));
            mSelected.setVisibility(XimalayaConstants.TEMPO_SET[position] == mTempoAction.getTempo() ? View.VISIBLE : View.INVISIBLE);
            // The row's own bottom line is hidden on the last row, so no line trails the list.
            mDivider.setVisibility(position == mAllTempoes.length - 1 ? View.GONE : View.VISIBLE);
            // A new listener is set on each bind and captures this position, so a recycled holder
            // always acts on the row it currently shows.
            mAll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mTempoAction.setTempo(XimalayaConstants.TEMPO_SET[position]);
                    dismiss();
                }
            });
        }
    }

    /**
     * The sheet only reads the current tempo for highlighting and writes the picked value; storing
     * and applying it are left to the implementer.
     */
    public interface PlayTempoAction {
        int getTempo();

        void setTempo(int tempo);
    }
}
