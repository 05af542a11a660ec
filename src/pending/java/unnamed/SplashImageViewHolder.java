/*
 * Two recycler view holders for a splash ad screen. The outer holder shows one image decoded from
 * a local file and records where a touch went down and up on it. On a click it passes those
 * points, the item size and the image's index in the config's URL list to the click handler. The
 * nested ImageList hosts a horizontal, reversed, snapping list of images and reports each slide to
 * a new centered item. It also shows an animated slide hint until the last image is centered, and
 * tells the enclosing list whether it may scroll.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.wellatro.ad.R;
import com.wellatro.ad.data.SplashScreenConfig;
import com.wellatro.ad.thirdad.AllClickParamData;
import com.wellatro.news.image.YdNetworkImageView;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.wellatro.ad.ui.splash.SplashMultiImageLayoutManager;
import com.wellatro.news.ui.newthememode.TouchEventDealSelfRecyclerView;

public class SplashImageViewHolder extends LifecycleViewHolder implements View.OnClickListener {
    /**
     * -999 marks a coordinate not yet recorded; a click before any touch passes these values as
     * they are.
     */
    public int downX = -999;
    public int downY = -999;
    public int upX = -999;
    public int upY = -999;
    public YdNetworkImageView imageView;
    public SplashAdClickHandler listener;
    public SplashScreenConfig config;
    public int position;
    public String imagePath;
    /**
     * True between onBindData and onUnbindData.
     */
    public boolean visible;

    public SplashImageViewHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.ad_splash_screen_video_item, parent, false));
        itemView.findViewById(R.id.splashVideoView).setVisibility(View.GONE);
        imageView = itemView.findViewById(R.id.splashScreenImageView);

        imageView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false leaves the event unconsumed so the click listener still fires;
                // coordinates are view-local pixels, truncated to int.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN: {
                        downX = (int) event.getX();
                        downY = (int) event.getY();
                        break;
                    }
                    case MotionEvent.ACTION_UP:
                        System.out.println("hotZoneTouch action: up");
                        upX = (int) event.getX();
                        upY = (int) event.getY();
                        break;
                }
                return false;
            }
        });
        imageView.setOnClickListener(this);
    }

    @Override
    public void onAttach() {
    }

    @Override
    public void onDetach() {
    }

    @Override
    public void onBindData() {
        visible = true;
    }

    @Override
    public void onUnbindData() {
        visible = false;
    }

    public void bindData(SplashAdClickHandler listener, SplashScreenConfig config, int pos, String imagePath) {
        this.listener = listener;
        this.config = config;
        this.position = pos;
        this.imagePath = imagePath;
        // decodeFile returns null when the file can't be decoded, which leaves the image view
        // empty.
        Bitmap bitmap = BitmapFactory.decodeFile(imagePath);
        imageView.setImageBitmap(bitmap);
    }

    @Override
    public void onClick(View v) {
        // Only a bound config with domain type 0 forwards clicks; any other type, or no config
        // yet, ignores them.
        if (config == null || config.getDomainType() != 0) {
            return;
        }
        AllClickParamData clickParamData = new AllClickParamData().setDownX(downX).setDownY(downY).setUpX(upX).setUpY(upY)
                .setWidth(itemView.getWidth()).setHeight(itemView.getHeight());
        // Looks up the bound path in image_urls and keeps the last match, falling back to index 0
        // when none matches. For example, urls [a, b, b] with path b gives 2.
        int position = 0;
        for (int i = 0; i < config.image_urls.length; i++) {
            if (this.imagePath.equals(config.image_urls[i])) {
                position = i;
            }
        }
        listener.handleClickAt(null, position, clickParamData);
    }

    public static class ImageList extends LifecycleViewHolder {
        public TouchEventDealSelfRecyclerView recyclerView;
        public SplashImageAdapter adapter;
        public LinearLayout slideTipLayout;
        public ImageView arrowIcon;
        public AnimationSet arrowAnimation;
        public int currentPosition;
        public SplashScreenConfig splashConfig;

        public ImageList(@NonNull final ViewGroup viewGroup) {
            super(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.ad_splash_screen_image_list_item, viewGroup, false));
            this.recyclerView = (TouchEventDealSelfRecyclerView) this.itemView.findViewById(R.id.multiImage);
            this.slideTipLayout = (LinearLayout) this.itemView.findViewById(R.id.l_slide_tip_anim);
            this.arrowIcon = (ImageView) this.itemView.findViewById(R.id.ad_icon_right);
            this.arrowAnimation = (AnimationSet) AnimationUtils.loadAnimation(this.itemView.getContext(), R.anim.ad_icon_right_anim);
            // Orientation 0 is horizontal and reverseLayout is true, so item 0 sits at the far end
            // of the layout direction and later items follow back from it.
            final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this.itemView.getContext(), 0, true);
            this.recyclerView.setLayoutManager(linearLayoutManager);
            this.adapter = new SplashImageAdapter();
            this.recyclerView.setAdapter(this.adapter);
            CenteringSnapHelper centeringSnapHelper = new CenteringSnapHelper();
            centeringSnapHelper.setListener(new CenteringSnapHelper.CenterListener() {
                public void centerView(View view) {
                    int childAdapterPosition = ImageList.this.recyclerView.getChildAdapterPosition(view);
                    // Acts only when the centered item changes and has a real adapter position,
                    // since -1 means none. Because currentPosition starts at 0, centering item 0
                    // first sends no report.
                    if (ImageList.this.currentPosition != childAdapterPosition && childAdapterPosition != -1) {
                        ImageList.this.currentPosition = childAdapterPosition;
                        AdEventReporter.reportSlide(ImageList.this.splashConfig);
                        // The hint hides once the last item is centered.
                        ImageList.this.updateSlideTip(childAdapterPosition == ImageList.this.adapter.getItemCount() - 1);
                    }
                }
            });
            centeringSnapHelper.attachToRecyclerView(this.recyclerView);
            this.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    // The enclosing list may scroll, except when scrolling has stopped (state 0,
                    // idle) with item 1 as the first fully visible item; then it is locked.
                    // Nothing changes when the parent passed in is not a RecyclerView.
                    if (newState != 0 || linearLayoutManager.findFirstCompletelyVisibleItemPosition() != 1) {
                        ViewGroup parent = viewGroup;
                        if (parent instanceof RecyclerView) {
                            ((SplashMultiImageLayoutManager) ((RecyclerView) parent).getLayoutManager()).setCanScroll(true);
                            return;
                        }
                        return;
                    }
                    ViewGroup parent = viewGroup;
                    if (parent instanceof RecyclerView) {
                        ((SplashMultiImageLayoutManager) ((RecyclerView) parent).getLayoutManager()).setCanScroll(false);
                    }
                }

                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                }
            });
        }

        /**
         * When isLast is true, the hint hides and the arrow animation stops; otherwise the hint
         * shows and the animation restarts. Nothing happens if the hint layout was not found.
         */
        public void updateSlideTip(boolean isLast) {
            if (this.slideTipLayout != null) {
                if (isLast) {
                    this.slideTipLayout.setVisibility(View.GONE);
                    this.arrowIcon.clearAnimation();
                    return;
                }
                this.slideTipLayout.setVisibility(View.VISIBLE);
                this.arrowIcon.startAnimation(this.arrowAnimation);
            }
        }

        public void onBindData() {
        }

        public void onUnbindData() {
        }

        public void onAttach() {
            // Reapplies the hint for the current position on each attach, restarting the arrow
            // animation unless the last item is centered.
            updateSlideTip(this.currentPosition == this.adapter.getItemCount() - 1);
        }

        public void onDetach() {
        }

        public void bind(SplashAdClickHandler splashAdClickHandler, SplashScreenConfig splashScreenConfig) {
            this.splashConfig = splashScreenConfig;
            this.adapter.setImageLoader(splashAdClickHandler);
            this.adapter.setSplashConfig(splashScreenConfig);
            this.adapter.notifyDataSetChanged();
            // Hides the hint when there is at most one image, since there is nothing to slide to:
            // 0 or 1 items hide it and 2 show it.
            updateSlideTip(this.adapter.getItemCount() <= 1);
        }
    }
}
