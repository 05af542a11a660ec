/*
 * Shows a bottom sheet of speaking voices fetched from the server and lets the user choose one for
 * audio playback. onViewCreated attaches an empty adapter and starts the voiceList request; a
 * successful reply with code 0 is parsed from its "result" field into NewsVoice objects that
 * replace the adapter's list. Each row highlights itself when its vcn_id matches the voice id held
 * in GlobalConfig, and a tap writes the new id and name there, passes the id to PlayerManager,
 * shows a toast that the switch applies from the next article, and closes the sheet. GlobalConfig
 * is the state shared between this sheet and the player.
 */
package com.wellatro.news.voice.ui;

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

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ubix.ssp.R;
import com.wellatro.apidatasource.api.voice.AudioPlayApi;
import com.wellatro.customwidgets.dialogframent.BaseBottomSheetDialogFragment;
import com.wellatro.network.ApiDispatcher;
import com.wellatro.network.ApiGenerator;
import com.wellatro.network.listener.ApiListenerWrapper;
import com.wellatro.news.common.util.ToastUtils;
import com.wellatro.news.extensions.ximalaya.XimalayaConstants;
import com.wellatro.news.preference.GlobalConfig;
import com.wellatro.news.ui.comment.data.BaseHolder;
import com.wellatro.news.voice.bean.NewsVoice;
import com.wellatro.news.voice.player.PlayerManager;
import com.wellatro.nightmode.preference.NightModeConfig;
import com.wellatro.nightmode.widget.YdTextView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class AudioPlayVncSelectFragment extends BaseBottomSheetDialogFragment {
    private RecyclerView mTempoSetRecyclerView;
    private String[] mAllTempoes = XimalayaConstants.TEMPO_SET_String;
    private AudioListAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_audio_play_tempo_set, container, false);
    }

    public static AudioPlayVncSelectFragment newInstance() {
        return new AudioPlayVncSelectFragment();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter exists before the request starts, so the success callback always has an
        // adapter to fill; until then the list shows no rows.
        adapter = new AudioListAdapter();
        mTempoSetRecyclerView = view.findViewById(R.id.tempo_set_recycler);
        mTempoSetRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        mTempoSetRecyclerView.setAdapter(adapter);
        mTempoSetRecyclerView.addItemDecoration(new DividerItemDecoration(view.getContext(), DividerItemDecoration.VERTICAL));
        // Each view creation sends a new request, so a recreated sheet fetches the list again.
        getVoiceList();
        view.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        TextView titleTextView = view.findViewById(R.id.title);
        // Set in code because the layout is shared with the timer sheet.
        titleTextView.setText("优质语音");
    }

    public void getVoiceList() {
        // The call is wrapped with the dispatcher's main-thread schedulers and its default-retry
        // error handlers before subscribing, so the callbacks below run after those retries.
        ApiGenerator.createApi(AudioPlayApi.class).voiceList()
                .compose(ApiDispatcher.applyMainThreadSchedulers())
                .compose(ApiDispatcher.applyErrorHandlersWithDefaultRetry())
                .subscribe(new ApiListenerWrapper<JSONObject>() {
                    @Override
                    public void onSuccess(JSONObject jsonObject) {
                        // A null reply or any code other than 0 leaves the current list untouched,
                        // so the sheet stays as it was.
                        if (null != jsonObject && jsonObject.optInt("code") == 0) {
                            String result = jsonObject.optString("result");
                            // The "result" field is read as text and parsed by Gson as a JSON
                            // array; the anonymous TypeToken keeps the List<NewsVoice> element
                            // type that erasure would otherwise lose.
                            List<NewsVoice> list = new Gson().fromJson(result, new TypeToken<List<NewsVoice>>() {
                            }.getType());
                            adapter.setData(list);
                        }
                    }

                    @Override
                    public void onFail(Throwable e) {
                        // Failures go only to the wrapper's own handling; nothing here changes the
                        // list or tells the user.
                        super.onFail(e);
                    }
                });
    }

    public class TempoViewHolder extends BaseHolder {
        public final YdTextView mNameTextView;
        public final YdTextView mKindTextView;
        public final ImageView mSelected;
        public final View mDivider;
        public final View mAll;

        public TempoViewHolder(View itemView) {
            super(itemView);
            mNameTextView = itemView.findViewById(R.id.name);
            mKindTextView = itemView.findViewById(R.id.kind);
            mSelected = itemView.findViewById(R.id.tempo_selected);
            mDivider = itemView.findViewById(R.id.tempo_divider);
            mAll = itemView;
        }

        public void onBind(List<NewsVoice> mAllAudioList, final int position) {
            final NewsVoice voiceBean = mAllAudioList.get(position);
            mNameTextView.setText(voiceBean.getVcn_name());
            mKindTextView.setText(voiceBean.getVcn_kind());
            // A row counts as current when its vcn_id equals the voice id stored in GlobalConfig,
            // so after a tap writes a new id, rows bound later highlight the new voice.
            boolean isCurrentTempo = GlobalConfig.getInstance().getAudioPLayVoiceId() == mAllAudioList.get(position).getVcn_id();
            boolean isNight = NightModeConfig.getInstance().getNightMode();

            // Three-way colour choice: the current voice is red in any theme; other rows use the
            // night or day title colour.
            mNameTextView.setTextColor(isCurrentTempo ? getResources().getColor(R.color.red_fc4f50)
                    : isNight ? getResources().getColor(R.color.articlepage_titlecolor_night)
                    : getResources().getColor(R.color.articlepage_titlecolor_day));
            mKindTextView.setTextColor(isCurrentTempo ? getResources().getColor(R.color.red_fc4f50)
                    : isNight ? getResources().getColor(R.color.articlepage_titlecolor_night)
                    : getResources().getColor(R.color.articlepage_titlecolor_day));
            // The kind badge background follows the same three-way rule as the text colours.
            mKindTextView.setBackground(isCurrentTempo ? getResources().getDrawable(R.drawable.audio_voice_select_item_right_shape)
                    : isNight ? getResources().getDrawable(R.drawable.audio_voice_select_item_right_shape_night)
                    : getResources().getDrawable(R.drawable.audio_voice_select_item_right_shape_day));
            mSelected.setVisibility(isCurrentTempo ? View.VISIBLE : View.INVISIBLE);
            // Only the final row hides its divider; with 3 voices, position 2 equals size - 1 and
            // gets GONE.
            mDivider.setVisibility(position == (mAllAudioList.size() - 1) ? View.GONE : View.VISIBLE);
            mAll.setOnClickListener(view -> {
                // The toast tells the user the new voice starts with the next article; the id and
                // name are saved and the player is told before the sheet closes.
                ToastUtils.showLong(getActivity(), "将在下一篇为您切换到" + voiceBean.getVcn_name() + voiceBean.getVcn_kind());
                GlobalConfig.getInstance().setAudioPLayVoiceId(voiceBean.getVcn_id());
                GlobalConfig.getInstance().setAudioPLayVoiceName(voiceBean.getVcn_name());
                PlayerManager.instance.setmCurrentSoundEffect(voiceBean.getVcn_id());
                dismiss();
            });
        }
    }

    public class AudioListAdapter extends RecyclerView.Adapter<TempoViewHolder> {
        /**
         * Owned by the adapter and replaced as a whole through setData; holders read it by
         * position on every bind.
         */
        public List<NewsVoice> mAllAudioList = new ArrayList<>();

        @NonNull
        @Override
        public TempoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_audio_voice_language_set, parent, false);

            return new TempoViewHolder(inflate);
        }

        @Override
        public void onBindViewHolder(@NonNull TempoViewHolder holder, int position) {
            holder.onBind(mAllAudioList, position);
        }

        @Override
        public int getItemCount() {
            return mAllAudioList.size();
        }

        /**
         * Clears and copies into the adapter's own list rather than keeping the caller's list,
         * then rebinds every row.
         */
        public void setData(List<NewsVoice> datas) {
            mAllAudioList.clear();
            mAllAudioList.addAll(datas);
            notifyDataSetChanged();
        }
    }

}
