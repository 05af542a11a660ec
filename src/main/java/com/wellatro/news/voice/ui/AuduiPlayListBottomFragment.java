/*
 * Shows the player's album track list in a bottom sheet and lets the user jump to another track.
 * onViewCreated builds a vertical RecyclerView from PlayerManager's album list, and refills it
 * whenever the album-size LiveData emits. The adapter appends a null entry, so the last row is a
 * load-more row that posts AudioPlayListMoreEvent when it is bound. Each track row highlights
 * itself by comparing its music id with the player's current track. Tapping another track closes
 * the sheet and asks PlayerManager to play that index. While the sheet is resumed, a change-music
 * observer scrolls once to the new track and rebinds every row so the highlight follows playback.
 */
package com.wellatro.news.voice.ui;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.ubix.ssp.R;
import com.wellatro.customwidgets.dialogframent.BaseBottomSheetDialogFragment;
import com.wellatro.news.ui.comment.data.BaseHolder;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.news.util.LogUtils;
import com.wellatro.news.voice.bean.NewsAlbum;
import com.wellatro.news.voice.bean.NewsAlbum.NewsMusic;
import com.wellatro.news.voice.event.AudioPlayListMoreEvent;
import com.wellatro.news.voice.player.PlayerManager;
import com.wellatro.nightmode.preference.NightModeConfig;
import com.wellatro.nightmode.widget.YdTextView;
import com.wellatro.player.bean.dto.ChangeMusic;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AuduiPlayListBottomFragment extends BaseBottomSheetDialogFragment {
    private RecyclerView mTempoSetRecyclerView;
    private AudioListAdapter adapter;
    /**
     * Starts true and is cleared after the first scroll in changeMusicObserver, so only the first
     * track change after the sheet opens moves the list; later changes only refresh the rows.
     */
    private boolean isAutoRolling = true;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.audio_play_list_bottom_dialog_view, container, false);
    }

    public static AuduiPlayListBottomFragment newInstance() {
        return new AuduiPlayListBottomFragment();
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        adapter = new AudioListAdapter();
        mTempoSetRecyclerView = view.findViewById(R.id.audio_recycler_view);
        mTempoSetRecyclerView.setLayoutManager(new LinearLayoutManager(this.getContext(), LinearLayoutManager.VERTICAL, false));
        mTempoSetRecyclerView.setAdapter(adapter);
        mTempoSetRecyclerView.addItemDecoration(new DividerItemDecoration(view.getContext(), DividerItemDecoration.VERTICAL));
        ViewGroup.LayoutParams layoutParams = mTempoSetRecyclerView.getLayoutParams();
        // Fixes the list height at 400 dp, converted to pixels, instead of letting it wrap its
        // content.
        layoutParams.height = DensityUtil.dp2px(400);
        mTempoSetRecyclerView.setLayoutParams(layoutParams);
        // Initial fill; because setData appends the trailing null, even an empty album still shows
        // the load-more row.
        adapter.setData(PlayerManager.instance.getAlbumMusics());
        View layoutMain = view.findViewById(R.id.layout_main);
        layoutMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        TextView mTitleTextView = view.findViewById(R.id.title);
        mTitleTextView.setText("播放列表");
        // Observed with the activity as lifecycle owner, so updates arrive while that activity is
        // started; each emission replaces the whole list through setData.
        PlayerManager.instance.getAlbumMusicsSizeChange().observe(getActivity(), NewsMusics -> {
            adapter.setData(NewsMusics);
        });
    }

    /**
     * Keeps its own copy of the track list, with one null sentinel at the end that selects the
     * load-more row type.
     */
    public class AudioListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public List<NewsMusic> mAllAudioList = new ArrayList<>();

        private AudioListAdapter() {
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Type 1 comes from getItemViewType for the null sentinel; any other type inflates a
            // track row.
            if (viewType == 1) {
                LayoutInflater inflater = LayoutInflater.from(parent.getContext());
                return new MoreViewHolder(inflater.inflate(R.layout.audio_item_more_view, parent, false));
            }
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.audio_play_list_item_view, parent, false);
            return new AudioListViewHolder(view);

        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            if (holder instanceof MoreViewHolder) {
                MoreViewHolder moreViewHolder = (MoreViewHolder) holder;
                moreViewHolder.setData(position);
            } else {
                AudioListViewHolder listViewHolder = (AudioListViewHolder) holder;
                listViewHolder.onBind(mAllAudioList, position);
            }
        }

        @Override
        public int getItemCount() {
            return mAllAudioList.size();
        }

        /**
         * Only the null sentinel maps to 1 and real tracks map to 2; with the list [a, b, null],
         * positions 0 and 1 are tracks and position 2 is the load-more row.
         */
        @Override
        public int getItemViewType(int position) {
            NewsMusic newsMusic = mAllAudioList.get(position);
            if (newsMusic == null) {
                return 1;
            }
            return 2;
        }

        /**
         * Copies the items into the adapter's own list, so changes to the caller's list don't show
         * until the next call; datas must not be null, because addAll throws on null.
         */
        public void setData(List<NewsMusic> datas) {
            mAllAudioList.clear();
            mAllAudioList.addAll(datas);
            // trailing null entry is shown as the "load more" item
            mAllAudioList.add(null);
            notifyDataSetChanged();
        }
    }

    public class AudioListViewHolder extends BaseHolder {
        public final YdTextView mTempoTextView;
        public final View mDivider;
        public final LottieAnimationView mSelected;
        public final View mAll;


        public AudioListViewHolder(View itemView) {
            super(itemView);
            mTempoTextView = (YdTextView) itemView.findViewById(R.id.tv_temp);
            mDivider = itemView.findViewById(R.id.divider);
            mSelected = itemView.findViewById(R.id.ivPlayer);
            // Loads the playing animation from assets; progress 0 and repeat count -1, which is
            // Lottie's infinite value, make it loop from the start once it is resumed.
            mSelected.setAnimation("anims/audio_playing.json");
            mSelected.setProgress(0);
            mSelected.setRepeatCount(-1);
            mAll = itemView;
        }

        /**
         * The row index is also the track index passed to playAudio; this holds because setData
         * keeps the input order and only adds the sentinel at the end.
         */
        public void onBind(final List<NewsMusic> mAllAudioList, final int position) {
            NewsAlbum.NewsMusic item = mAllAudioList.get(position);
            mTempoTextView.setText(item.getTitle());
            NewsAlbum.NewsMusic currentPlayingMusic = PlayerManager.instance.getCurrentPlayingMusic();
            boolean isPlaying = false;
            // Rows are matched by music id, not by object identity, so a row still matches when
            // the current track is a different instance with the same id.
            if (currentPlayingMusic != null && currentPlayingMusic.getMusicId().equals(item.getMusicId())) {
                mSelected.setVisibility(View.VISIBLE);
                mSelected.resumeAnimation();
                isPlaying = true;
            } else {
                mSelected.setVisibility(View.GONE);
                mSelected.cancelAnimation();
            }
            boolean isNight = NightModeConfig.getInstance().getNightMode();
            // Red text marks the playing track; other rows take the night or day text colour.
            mTempoTextView.setTextColor(getResources().getColor(isPlaying ? R.color.card_text_red : (isNight ? R.color.card_text_color_6 : R.color.card_text_color_5)));
            // Hides the divider when this row sits at the list's last index.
            mDivider.setVisibility(position == (mAllAudioList.size() - 1) ? View.GONE : View.VISIBLE);

            mAll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    // Uses the current track captured at bind time: if nothing is playing, or the
                    // tapped row is the one already playing, the tap only closes the sheet.
                    if (currentPlayingMusic == null || currentPlayingMusic.getMusicId().equals(item.getMusicId())) {
                        return;
                    }

                    PlayerManager.instance.playAudio(position);
                }
            });
        }
    }

    public class MoreViewHolder extends BaseHolder {
        public TextView mInfoTryText;

        public MoreViewHolder(View itemView) {
            super(itemView);
            mInfoTryText = itemView.findViewById(R.id.tv_download_other);
        }

        /**
         * Binding this row is what requests more data, so another event is posted each time the
         * sentinel row is bound. The click listener is cleared so a recycled holder keeps no old
         * handler.
         */
        public void setData(final int position) {
            itemView.setOnClickListener(null);
            loadMoreData();
        }

        public final void loadMoreData() {
            LogUtils.d("audioplay2", "播放列表触发接着更多");
            EventBus.getDefault().post(new AudioPlayListMoreEvent());
        }
    }

    @Override
    public void onResume() {
        // Registering here and removing in onPause limits track-change handling to the time the
        // sheet is in the foreground; LiveData delivers its current value to a newly active
        // observer, which can trigger the first auto-scroll at once.
        super.onResume();
        LogUtils.d("audioplay", "AuduiPlayListBottomFragment onResume addObserver");
        PlayerManager.instance.getChangeMusicLiveData().observe(this, changeMusicObserver);
    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtils.d("audioplay", "AuduiPlayListBottomFragment onPause removeObserver");
        PlayerManager.instance.getChangeMusicLiveData().removeObserver(changeMusicObserver);
    }

    /**
     * Scrolls to the new track only on the first qualifying change, then refreshes every row.
     */
    public Observer<ChangeMusic> changeMusicObserver = new Observer<ChangeMusic>() {
        @Override
        public void onChanged(ChangeMusic changeMusic) {
            LogUtils.d("audioplay", "AuduiPlayListBottomFragment LiveData ChangeMusic");
            if (adapter != null) {
                if (changeMusic.getMusicItem() instanceof NewsMusic && isAutoRolling) {
                    NewsAlbum.NewsMusic musicItem = (NewsMusic) changeMusic.getMusicItem();
                    // Finds the new track's row with a list lookup; the offset of 10 pixels leaves
                    // a small gap above that row.
                    int position = adapter.mAllAudioList.indexOf(musicItem);
                    RecyclerView.LayoutManager layoutManager = mTempoSetRecyclerView.getLayoutManager();
                    if (layoutManager instanceof LinearLayoutManager) {
                        ((LinearLayoutManager) layoutManager).scrollToPositionWithOffset(position, 10);
                        isAutoRolling = false;
                    }
                }
                // Rebinds every row so the red text and the animation move to the new track,
                // whether or not a scroll happened.
                adapter.notifyDataSetChanged();
            }
        }
    };

}
