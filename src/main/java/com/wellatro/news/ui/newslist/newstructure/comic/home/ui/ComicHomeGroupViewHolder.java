/*
 * View holder for a comic operational card: a header with an icon and a name above a horizontal
 * list of album covers, plus an optional rabbit animation. Binding fills the header, passes the
 * row position and album list to a ComicHomeGroupAdapter, and asks the shared rabbit helper
 * whether this row shows the rabbit. On attach, and each time the inner list stops scrolling, the
 * layout manager and the albums are handed to CardExposeReporter to store exposure. The rabbit
 * plays once fully on screen on first show, resumes from a stored frame, or plays when tapped.
 */
package com.wellatro.news.ui.newslist.newstructure.comic.home.ui;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.wellatro.news.data.comic.ComicOperationalCard;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.report.card.CardExposeReporter;
import com.wellatro.news.thread.ThreadUtils;
import com.wellatro.news.ui.newslist.cardWidgets.BaseItemViewHolderWithExtraData;
import com.wellatro.news.ui.newslist.cardWidgets.HorizontalSpaceItemDecoration;
import com.wellatro.news.ui.newslist.cardWidgets.viewholder.ActionHelperRelatedData;
import com.wellatro.news.ui.newslist.newstructure.card.helper.IActionHelper;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.report.ReportProxy;

/**
 * 漫画 - 横滑卡片
 */
public class ComicHomeGroupViewHolder extends BaseItemViewHolderWithExtraData<ComicOperationalCard, IActionHelper<ComicOperationalCard>>
        implements View.OnClickListener {

    public RecyclerView recyclerView;
    public TextView title;
    public YdNetworkImageView image;
    public LottieAnimationView rabbitLottie;
    public ComicHomeGroupAdapter adapter;
    public ComicOperationalCard albums;

    public ComicHomeGroupViewHolder(ViewGroup parent) {
        // No action helper is passed; the click handlers here only animate and log.
        super(parent, 2131559187, null);
        init();
    }

    public final void init() {
        title = findViewById(2131362888);
        image = findViewById(2131362885);
        recyclerView = findViewById(2131362886);
        rabbitLottie = findViewById(2131362887);
        rabbitLottie.setOnClickListener(this);
        rabbitLottie.setAnimation("anims/comic/comic_rabbit_v3.json");
        // A repeat count of 0 makes each playAnimation call run through once.
        rabbitLottie.setRepeatCount(0);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        // Adds spacing of 6, 15 and 15 dp between and around the covers.
        recyclerView.addItemDecoration(new HorizontalSpaceItemDecoration(DensityUtil.dp2px(6),
                DensityUtil.dp2px(15), DensityUtil.dp2px(15)
        ));
        adapter = new ComicHomeGroupAdapter();
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Exposure is stored only when a scroll settles, so positions passed during a
                // fling are not recorded.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    storageCardExposeOnlineInfo(recyclerView.getLayoutManager());
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    @Override
    public void onBindViewHolder(ComicOperationalCard albums,
                                 @Nullable ActionHelperRelatedData relatedData) {
        super.onBindViewHolder(albums, relatedData);
        // Kept for storageCardExposeOnlineInfo, which also runs outside of binding.
        this.albums = albums;
        title.setText(albums.mDisplayInfo.headerName);
        image.withImageUrl(albums.mDisplayInfo.headerIcon)
                .withCustomizedImageSize(DensityUtil.dp2px(20), DensityUtil.dp2px(20))
                .withImageSize(5)
                .withDirectUrl(false).build();
        // getAdapterPosition here is this card's index in the outer list, and it becomes the
        // layoutPos that each cover reports.
        adapter.setLayoutPosition(getAdapterPosition());
        adapter.updateDataList(albums.contentList, albums.mDisplayInfo.headerName, relatedData);
        // With no rabbit helper the Lottie view keeps whatever visibility it had from a previous
        // bind.
        if (relatedData != null && relatedData.rabbitHelper != null) {
            // The helper decides from this row's position whether the rabbit shows here; when it
            // does, the view's current frame is passed to interrupt.
            if (relatedData.rabbitHelper.updateUniqueRabbit(getAdapterPosition())) {
                rabbitLottie.setVisibility(View.VISIBLE);
                relatedData.rabbitHelper.interrupt(rabbitLottie.getFrame());
            } else {
                rabbitLottie.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onAttach() {
        super.onAttach();
        // 容器没铺满也不应该显示
        if (rabbitLottie.getVisibility() == View.VISIBLE && relatedData != null && relatedData.rabbitHelper != null) {
            if (relatedData.rabbitHelper.isFirstShow()) {
                // A layout listener waits until the rabbit lies strictly inside the screen
                // horizontally; with a 1080px screen, a rect from 900 to 1000 passes, while a left
                // of 0 or a right of 1080 keeps it waiting.
                rabbitLottie.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        Rect rect = new Rect();
                        rabbitLottie.getGlobalVisibleRect(rect);
                        if (rect.left > 0 && rect.right < DensityUtil.getScreenWidth()) {
                            // Playback starts 200 ms later on the UI thread; the listener removes
                            // itself only after a passing check, so it stays active through
                            // layouts that fail.
                            ThreadUtils.postDelayed2UI(new Runnable() {
                                @Override
                                public void run() {
                                    showRabbitLottie();
                                }
                            }, 200);
                            rabbitLottie.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        }
                    }
                });
            }
            // If the stored frame is below the last frame, playback starts and jumps to that
            // frame; a frame at or past the end leaves the animation as it was.
            int interrupt = relatedData.rabbitHelper.getInterrupt();
            if (interrupt < rabbitLottie.getMaxFrame()) {
                showRabbitLottie();
                rabbitLottie.setFrame(interrupt);
            }
        }
        // Exposure is stored 500 ms after attach instead of at once, so the inner list has had the
        // chance to lay out its covers before they are read.
        recyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                storageCardExposeOnlineInfo(recyclerView.getLayoutManager());
            }
        }, 500);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case 2131362887: {
                showRabbitLottie();
                ReportProxy.logEvent(getContext(), "ComicClickRabbit");
            }
            break;
        }
    }

    /**
     * 合并布局的feed流content层存储曝光信息
     */
    public final void storageCardExposeOnlineInfo(RecyclerView.LayoutManager layoutManager) {
        // Passes the outer card position, the card and its album list together with the inner
        // layout manager; it depends on a prior bind having set albums and relatedData.
        CardExposeReporter.getInstance().storageCardViewInfo(relatedData.refreshData,
                layoutManager, getLayoutPosition(),
                albums, albums.contentList);
    }

    public final void showRabbitLottie() {
        rabbitLottie.playAnimation();
    }
}
