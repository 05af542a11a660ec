package unnamed;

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
import com.wellatro.ad.ui.splash.SplashMultiImageLayoutManager;
import com.wellatro.news.ui.widgets.TouchEventDealSelfRecyclerView;

/**
 * Splash list item holding a horizontal image carousel with a slide hint that stays visible until
 * the last image is centered.
 */
public class SplashImageViewHolder extends LifecycleViewHolder {
    public TouchEventDealSelfRecyclerView recyclerView;
    public SplashImageAdapter adapter;
    public LinearLayout slideTipLayout;
    public ImageView arrowIcon;
    public AnimationSet arrowAnimation;
    public int currentPosition;
    public SplashScreenConfig splashConfig;

    public SplashImageViewHolder(@NonNull final ViewGroup viewGroup) {
        super(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.ad_splash_screen_image_list_item, viewGroup, false));
        this.recyclerView = (TouchEventDealSelfRecyclerView) this.itemView.findViewById(R.id.multiImage);
        this.slideTipLayout = (LinearLayout) this.itemView.findViewById(R.id.l_slide_tip_anim);
        this.arrowIcon = (ImageView) this.itemView.findViewById(R.id.ad_icon_right);
        this.arrowAnimation = (AnimationSet) AnimationUtils.loadAnimation(this.itemView.getContext(), R.anim.ad_icon_right_anim);
        // Horizontal and reversed, so adapter position 0 sits at the right end.
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this.itemView.getContext(), 0, true);
        this.recyclerView.setLayoutManager(linearLayoutManager);
        this.adapter = new SplashImageAdapter();
        this.recyclerView.setAdapter(this.adapter);
        CenteringSnapHelper centeringSnapHelper = new CenteringSnapHelper();
        centeringSnapHelper.setListener(new CenteringSnapHelper.CenterListener() {
            public void centerView(View view) {
                int childAdapterPosition = SplashImageViewHolder.this.recyclerView.getChildAdapterPosition(view);
                // -1 means the view has no adapter position. Centering the same item again reports
                // nothing.
                if (SplashImageViewHolder.this.currentPosition != childAdapterPosition && childAdapterPosition != -1) {
                    SplashImageViewHolder.this.currentPosition = childAdapterPosition;
                    // One slide event is sent per change of the centered item.
                    AdEventReporter.reportSlide(SplashImageViewHolder.this.splashConfig);
                    SplashImageViewHolder.this.updateSlideTip(childAdapterPosition == SplashImageViewHolder.this.adapter.getItemCount() - 1);
                }
            }
        });
        centeringSnapHelper.attachToRecyclerView(this.recyclerView);
        this.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // When idle with item 1 as the first fully visible item, scrolling of the outer
                // list is turned off. Any other state turns it back on. The outer layout manager
                // must be a SplashMultiImageLayoutManager, or the cast throws.
                if (newState != 0 || linearLayoutManager.findFirstCompletelyVisibleItemPosition() != 1) {
                    ViewGroup parent = viewGroup;
                    // If the parent is not a RecyclerView, scrolling is left unchanged.
                    if (parent instanceof RecyclerView) {
                        ((SplashMultiImageLayoutManager) ((RecyclerView) parent).getLayoutManager()).setScrollEnabled(true);
                        return;
                    }
                    return;
                }
                ViewGroup parent = viewGroup;
                if (parent instanceof RecyclerView) {
                    ((SplashMultiImageLayoutManager) ((RecyclerView) parent).getLayoutManager()).setScrollEnabled(false);
                }
            }

            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            }
        });
    }

    public void updateSlideTip(boolean isLast) {
        if (this.slideTipLayout != null) {
            // On the last image the hint is hidden and the arrow animation stopped. Otherwise the
            // hint is shown and the animation restarted.
            if (isLast) {
                this.slideTipLayout.setVisibility(8);
                this.arrowIcon.clearAnimation();
                return;
            }
            this.slideTipLayout.setVisibility(0);
            this.arrowIcon.startAnimation(this.arrowAnimation);
        }
    }

    public void onBindData() {
    }

    public void onUnbindData() {
    }

    public void onAttach() {
        // Reapplies the hint for the current position each time the holder is attached.
        updateSlideTip(this.currentPosition == this.adapter.getItemCount() - 1);
    }

    public void onDetach() {
    }

    public void bind(SplashAdClickHandler splashAdClickHandler, SplashScreenConfig splashScreenConfig) {
        this.splashConfig = splashScreenConfig;
        this.adapter.setImageLoader(splashAdClickHandler);
        this.adapter.setSplashConfig(splashScreenConfig);
        this.adapter.notifyDataSetChanged();
        // With zero or one image, the hint is hidden from the start.
        updateSlideTip(this.adapter.getItemCount() <= 1);
    }
}
