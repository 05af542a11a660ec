/*
 * Vertical, snapping list of the album's audio items that keeps the list position and
 * PlayerManager's current track in sync both ways. When a user scroll settles on a new fully
 * visible item, that item is played; when PlayerManager reports a track change, the list scrolls
 * to it, smoothly for nearby items and by jumping otherwise. After a settled scroll or a jump, the
 * visible holder binds its surface view on the next frame, and the host must be an AiPlayActivity,
 * whose speed label is refreshed after each settled scroll.
 */
package com.wellatro.news.voice.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.wellatro.news.ui.HipuBaseFragment;
import com.wellatro.news.ui.newslist.newstructure.common.list.NewsRecyclerViewV2;
import com.wellatro.news.ui.widgets.CenterSnapHelper;
import com.wellatro.news.util.ContextUtil;
import com.wellatro.news.util.LogUtils;
import com.wellatro.news.voice.adapter.AiPLayListAdapter;
import com.wellatro.news.voice.adapter.NewAiPLayViewHolder;
import com.wellatro.news.voice.bean.NewsAlbum;
import com.wellatro.news.voice.player.PlayerManager;
import com.wellatro.report.ReportProxy;

public class AiPlayFragment extends HipuBaseFragment implements View.OnClickListener {

    private NewsRecyclerViewV2 mRecyclerView;
    private View rootView;
    private AiPLayListAdapter adapter;
    private LinearLayoutManager mLayoutManager;
    /**
     * Read from the arguments; after the first jump scroll it becomes true, so later nearby track
     * changes animate.
     */
    private boolean isScrollingAnim = false;

    public static AiPlayFragment newInstance(Bundle bundle) {
        AiPlayFragment aiPlayFragment = new AiPlayFragment();
        aiPlayFragment.setArguments(bundle);
        return aiPlayFragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        rootView = inflateView(inflater, container, 2131559357);
        mRecyclerView = rootView.findViewById(2131362057);
        Bundle arguments = getArguments();
        if (arguments != null) {
            isScrollingAnim = arguments.getBoolean("isScrollingAnim");
        }

        adapter = new AiPLayListAdapter(getContext());

        mRecyclerView.setNewsAdapter(adapter);
        mLayoutManager = new LinearLayoutManager(getContext());
        mLayoutManager.setRecycleChildrenOnDetach(true);
        mRecyclerView.setLayoutManager(mLayoutManager);
        CenterSnapHelper centerSnapHelper = new CenterSnapHelper();
        centerSnapHelper.setFindSnapViewListener(view ->
                LogUtils.d("audioplay", "AiPlayFragment setFindSnapViewListener"));
        centerSnapHelper.attachToRecyclerView(mRecyclerView);
        // Initial items come from PlayerManager; the observer below replaces them whenever the
        // album list changes size.
        adapter.setData(PlayerManager.instance.getAlbumMusics());
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Takes the first fully visible row as the settled item; it is -1 when no row
                    // is fully visible, which the check below skips.
                    int firstVisibleItemPosition = mLayoutManager.findFirstCompletelyVisibleItemPosition();
                    int albumIndex = PlayerManager.instance.getAlbumIndex();
                    // Playback changes only when the settled row differs from the playing index
                    // and its holder has a card, so settling back on the current track does not
                    // restart it.
                    if (firstVisibleItemPosition >= 0 && firstVisibleItemPosition != albumIndex) {
                        NewAiPLayViewHolder holder = getCurrentHolder();
                        if (holder != null){
                            if (holder.mCard != null)
                                PlayerManager.instance.playAudio(firstVisibleItemPosition);
                        }
                    }
                    // Posted so the surface is bound after the RecyclerView has finished laying
                    // out the settled row.
                    mRecyclerView.post(() -> {
                        NewAiPLayViewHolder holder = getCurrentHolder();
                        if (holder != null)
                            holder.bingSurfaceView();
                    });
                    ((AiPlayActivity) getActivity()).updateTempoText(PlayerManager.instance.getCurrentSpeed());
                }
            }
        });
        // Both observers are tied to the activity's lifecycle rather than the fragment view's.
        PlayerManager.instance.getAlbumMusicsSizeChange().observe(getActivity(), list -> adapter.setData(list));
        PlayerManager.instance.getChangeMusicLiveData().observe(getActivity(), changeMusic -> {
            // Only NewsMusic items move the list; the position comes from indexOf, so an item
            // absent from the adapter list gives -1 and nothing happens.
            if (changeMusic.getMusicItem() instanceof NewsAlbum.NewsMusic) {
                int firstVisibleItemPosition = mLayoutManager.findFirstCompletelyVisibleItemPosition();
                NewsAlbum.NewsMusic musicItem = (NewsAlbum.NewsMusic) changeMusic.getMusicItem();
                LogUtils.d("audioplay2", "AiPlayFragment ChangeMusic" + musicItem.getTitle() + musicItem.getMusicId());
                int position = adapter.getAllAudioList().indexOf(musicItem);
                if (position >= 0 && firstVisibleItemPosition != position) {
                    // With the first visible row at 4, a change to row 6 is 2 away and scrolls
                    // smoothly if animation is on; a change to row 9 is 5 away and jumps.
                    if (isScrollingAnim && Math.abs(position - firstVisibleItemPosition) < 3) {
                        mRecyclerView.smoothScrollToPosition(position);
                    } else {
                        mRecyclerView.scrollToPosition(position);
                        isScrollingAnim = true;
                        mRecyclerView.post(() -> {
                            NewAiPLayViewHolder holder = getCurrentHolder();
                            if (holder != null) {
                                holder.bingSurfaceView();
                            }
                        });
                    }
                }
            }
        });
        ReportProxy.logEvent(ContextUtil.getContext(), "show_wellatro_player");
        return rootView;
    }

    @Override
    public void onClick(View v) {
    }


    /**
     * Returns the holder of the first fully visible row, or null when no row is fully visible or
     * its holder is of another type.
     */
    private NewAiPLayViewHolder getCurrentHolder() {
        mLayoutManager.findFirstVisibleItemPosition();
        int firstCompleteItemPosition = mLayoutManager.findFirstCompletelyVisibleItemPosition();
        View view = mLayoutManager.findViewByPosition(firstCompleteItemPosition);
        if (view != null) {
            RecyclerView.ViewHolder childViewHolder = mRecyclerView.getChildViewHolder(view);
            if (childViewHolder instanceof NewAiPLayViewHolder)
                return (NewAiPLayViewHolder) mRecyclerView.getChildViewHolder(view);
        }
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
