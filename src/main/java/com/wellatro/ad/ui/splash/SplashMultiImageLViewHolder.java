/*
 * Page of the splash pager that hosts a horizontal, reverse-ordered list of the card's images
 * together with a slide tip. A center snap helper reports which child is centred, and each change
 * sends a slide event and hides the tip once the last item is reached. A scroll listener toggles
 * whether the outer pager may scroll, locking it when the inner list settles with item 1 fully
 * visible. onBind hands the presenter and the card to the child adapter and sets the initial tip
 * state.
 */
package com.wellatro.ad.ui.splash;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.wellatro.ad.R;
import com.wellatro.ad.data.SplashScreenConfig;
import com.wellatro.ad.util.AdvertisementUtil;
import com.wellatro.news.ui.widgets.CenterSnapHelper;
import com.wellatro.news.ui.newthememode.TouchEventDealSelfRecyclerView;

public class SplashMultiImageLViewHolder extends ISplashViewHolder {

    public TouchEventDealSelfRecyclerView mMultiImage;
    public SplashMultilmageLChildAdapter mMultiAdapter;
    /**
     * Adapter position of the centred child; it starts at 0, so centring the first item produces
     * no slide report.
     */
    public int currentPosition;
    public LinearLayout lSlideAnimationView;
    public ImageView iconRight;
    public AnimationSet animationSet;
    /**
     * Kept so the snap listener can report slide events for the bound card.
     */
    public SplashScreenConfig splashScreenConfig;

    public SplashMultiImageLViewHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.ad_splash_screen_image_list_item, parent, false));
        mMultiImage = itemView.findViewById(R.id.multiImage);
        lSlideAnimationView = itemView.findViewById(R.id.l_slide_tip_anim);
        iconRight = itemView.findViewById(R.id.ad_icon_right);
        // The loaded animation is cast to AnimationSet, so the resource's root must be a set.
        animationSet = (AnimationSet) AnimationUtils.loadAnimation(itemView.getContext(), R.anim.ad_icon_right_anim);

        // reverseLayout set to true lays the items out in reverse order along the horizontal axis.
        final LinearLayoutManager layoutManager = new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.HORIZONTAL, true);
        mMultiImage.setLayoutManager(layoutManager);
        mMultiAdapter = new SplashMultilmageLChildAdapter();
        mMultiImage.setAdapter(mMultiAdapter);
        CenterSnapHelper centerSnapHelper = new CenterSnapHelper();
        centerSnapHelper.setFindSnapViewListener(new CenterSnapHelper.FindSnapViewListener() {
            @Override
            public void centerView(View view) {
                int pos = mMultiImage.getChildAdapterPosition(view);
                // NO_POSITION means the view is not bound to an adapter item, so it is ignored; an
                // equal position means the snap did not move.
                if (currentPosition != pos && pos != RecyclerView.NO_POSITION) {
                    // 居中项变化时上报滑动事件
                    currentPosition = pos;
                    AdvertisementUtil.reportSlideEvent(splashScreenConfig);
                    // Example: with 4 items, centring position 3 hides the tip, and centring
                    // position 1 shows it again.
                    hideLSlideTipView(pos == mMultiAdapter.getItemCount() - 1);
                }
            }
        });
        centerSnapHelper.attachToRecyclerView(mMultiImage);
        mMultiImage.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // When scrolling stops with item 1 as the first fully visible child, the outer
                // pager is locked so the swipe stays inside this list; any other state unlocks it.
                // The cast requires the parent RecyclerView to use SplashMultiImageLayoutManager.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && (layoutManager.findFirstCompletelyVisibleItemPosition() == 1)) {
                    if (parent instanceof RecyclerView) {
                        RecyclerView parentRecyclerView = (RecyclerView) parent;
                        ((SplashMultiImageLayoutManager) parentRecyclerView.getLayoutManager()).setCanScroll(false);
                    }
                } else {
                    if (parent instanceof RecyclerView) {
                        RecyclerView parentRecyclerView = (RecyclerView) parent;
                        ((SplashMultiImageLayoutManager) parentRecyclerView.getLayoutManager()).setCanScroll(true);
                    }
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {

            }
        });

    }

    public void onBind(SplashScreenPresenter adpaterPresenter, SplashScreenConfig adCard) {
        splashScreenConfig = adCard;
        mMultiAdapter.setPresenter(adpaterPresenter);
        mMultiAdapter.setmAdCard(adCard);
        // The child adapter is refreshed as a whole because both its presenter and its card were
        // replaced.
        mMultiAdapter.notifyDataSetChanged();
        // A list of 0 or 1 items has nothing to slide to, so the tip is hidden.
        hideLSlideTipView(mMultiAdapter.getItemCount() <= 1);
    }

    public void hideLSlideTipView(boolean hide) {
        if (lSlideAnimationView != null) {
            if (hide) {
                lSlideAnimationView.setVisibility(View.GONE);
                // Stops the arrow animation together with hiding the panel.
                iconRight.clearAnimation();
            } else {
                lSlideAnimationView.setVisibility(View.VISIBLE);
                iconRight.startAnimation(animationSet);
            }
        }
    }

    /**
     * 广告imageListView显示时，根据当前位置显示或隐藏“左滑面板”及其动画
     */
    @Override
    public void onAttach() {
        // Re-evaluated on each attach, because currentPosition keeps its value while the page is
        // scrolled out and back in.
        hideLSlideTipView(currentPosition == mMultiAdapter.getItemCount() - 1);
    }

    @Override
    public void onDetach() {

    }

    @Override
    public void onInVisibleToUser() {

    }

    @Override
    public void onVisibleToUser() {

    }
}
