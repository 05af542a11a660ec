/*
 * Renders a quick-news tag card as a horizontal strip of selectable tags, plus an audio play
 * button. Both constructors run init, which finds the views, prepares the looping audio animation,
 * builds the tag adapter and wires the click handlers. onBindViewHolder then feeds the card's
 * content list into that adapter. A tag click only moves the adapter's selected position and
 * rebinds every tag. The play button posts an event, starts playback, may show the floating player
 * and submits a report; it reads the bound card, so it expects onBindViewHolder to have run first.
 */
package com.wellatro.news.ui.newslist.cardWidgets.kuaixun;

import com.jalrelia.wellatro.R;

import android.animation.ValueAnimator;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.wellatro.news.ui.navibar.NavibarHomeActivity;
import com.wellatro.news.ui.newslist.cardWidgets.BaseItemViewHolderWithExtraData;
import com.wellatro.news.ui.newslist.cardWidgets.viewholder.ActionHelperRelatedData;
import com.wellatro.news.ui.newslist.data.QuickNewsTagCard;
import com.wellatro.news.ui.newslist.newstructure.card.helper.IActionHelper;
import com.wellatro.news.ui.newslist.newstructure.channel.kuaixun.adapter.KuaixunTagAdapter;
import com.wellatro.news.ui.omni.FullContentNaviClickHelper;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.news.util.LogUtils;
import com.wellatro.news.voice.event.AudioPlayClickEvent;
import com.wellatro.news.voice.player.PlayerManager;
import com.wellatro.news.voice.utils.AudioPlayConstants;
import com.wellatro.news.voice.views.AudioPlayFloatingViewHelper;
import com.wellatro.report.Report;

import org.greenrobot.eventbus.EventBus;

public class KuaixunContentNaviCardViewHolder extends BaseItemViewHolderWithExtraData<QuickNewsTagCard, IActionHelper<QuickNewsTagCard>>
        implements View.OnTouchListener {
    public RecyclerView recyclerView;
    public View audioPlay;
    public ImageView kuaixunAudioStart;
    /**
     * Lottie view loaded in init from the audio-playing asset folder, reset to its first frame and
     * set to repeat without end once it is started.
     */
    public LottieAnimationView kuaixunAudioPause;

    public static class ItemViewHolder extends RecyclerView.ViewHolder {

        public ItemViewHolder(View itemView) {
            super(itemView);
        }
    }

    public KuaixunTagAdapter adapter;
    /**
     * Built with the fixed "recTabs" tag and refreshed with the related data on every bind.
     */
    public FullContentNaviClickHelper mDelegate = new FullContentNaviClickHelper("recTabs");

    public KuaixunContentNaviCardViewHolder(ViewGroup parent) {
        super(parent, R.layout.kuaixun_content_nav_card, null);
        init();
    }

    public KuaixunContentNaviCardViewHolder(View itemView) {
        super(itemView, null);
        init();
    }

    public final void init() {
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        audioPlay = findViewById(R.id.kuaixun_audio_play);
        kuaixunAudioStart = (ImageView) findViewById(R.id.kuaixun_audio_play_ing);
        kuaixunAudioPause = (LottieAnimationView) findViewById(R.id.kuaixun_audio_play_stoped);
        kuaixunAudioPause.setImageAssetsFolder("anims/audio_playing_kuaixun/images");
        kuaixunAudioPause.setAnimation("anims/audio_playing_kuaixun/data.json");
        kuaixunAudioPause.setProgress(0.0f);
        kuaixunAudioPause.setRepeatCount(ValueAnimator.INFINITE);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        // With no item animator, the notifyDataSetChanged in the tag click handler redraws the
        // tags without change animations.
        recyclerView.setItemAnimator(null);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {

            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // Every tag except the last gets a 9dp right gap, so with four tags positions 0 to
                // 2 are spaced and position 3 ends flush. This reads the adapter field, which is
                // assigned below; it is set before the list lays out and asks for offsets.
                if (parent.getChildAdapterPosition(view) <= adapter.getItemCount() - 2) {
                    outRect.set(0, 0, DensityUtil.dp2px(9.0f), 0);
                } else {
                    outRect.set(0, 0, 0, 0);
                }
            }
        });
        adapter = new KuaixunTagAdapter();
        recyclerView.setAdapter(adapter);
        adapter.setGetListener(new KuaixunTagAdapter.GetListener() {
            @Override
            public void onClick(int position) {
                // The adapter keeps the selection, and a full rebind redraws both the previously
                // selected tag and the new one.
                adapter.setmPosition(position);
                adapter.notifyDataSetChanged();
            }
        });
        audioPlay.setOnClickListener(view -> {
            // The event carries the card's child channel id, while the report below uses its
            // parent channel id.
            EventBus.getDefault().post(new AudioPlayClickEvent(AudioPlayConstants.SOURCE_KUAIXUN, card.channelChildFromId));
            PlayerManager.instance.playAudio();
            // The floating player is shown only when the host is the navibar home activity; in
            // other hosts playback starts without it.
            if (getContext() instanceof NavibarHomeActivity) {
                AudioPlayFloatingViewHelper.showAudioPlayFloating((NavibarHomeActivity) getContext());
            }
            LogUtils.d("audioplay", "onPlayClicked --" + getContext().getClass().getSimpleName());
            new Report.Builder(2502)
                    .page(6102)
                    .card(6673)
                    .extraParams("actionSrc", "newsListView")
                    .channelFromId(card.channelFromId)
                    .submit();
            startAudioPlayButtonAni();
        });
    }

    public final void startAudioPlayButtonAni() {
    }

    @Override
    public void onBindViewHolder(QuickNewsTagCard quickNewsTagCard, ActionHelperRelatedData actionHelperRelatedData) {
        super.onBindViewHolder(quickNewsTagCard, actionHelperRelatedData);
        mDelegate.updateRelatedData(actionHelperRelatedData);
        // The strip is shown only when the list has more than one entry. With zero or one entries
        // it turns INVISIBLE, keeping its space, and the adapter keeps whatever data it held
        // before.
        if (quickNewsTagCard.contentList.size() > 1) {
            recyclerView.setVisibility(View.VISIBLE);
            adapter.updateData(quickNewsTagCard.contentList);
        } else {
            recyclerView.setVisibility((View.INVISIBLE));
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // On press the parent is asked not to intercept, so its scrolling cannot take over the
        // horizontal tag swipe; on release interception is handed back. Returning false lets the
        // event continue to the views.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            recyclerView.getParent().requestDisallowInterceptTouchEvent(true);
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            recyclerView.getParent().requestDisallowInterceptTouchEvent(false);
        }
        return false;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onAttach() {
        super.onAttach();
    }
}
