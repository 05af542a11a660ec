/*
 * Runs an auto-advancing ViewPager image banner that seems to loop without end. The constructor
 * registers this object as page listener, installs the adapter, swaps in a fixed-duration scroller
 * and creates the handler. buildImageViews pads and triples the ad card's image URLs, builds one
 * view per page and opens page 1. onPageSelected snaps edge pages back into range and tracks the
 * shown image's URL, while the handler advances pages until three passes finish.
 */
package unnamed;

import android.content.Context;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Scroller;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.wellatro.ad.util.AdViewHolderImageUtil;
import com.wellatro.ad.data.AdvertisementCard;
import com.wellatro.news.image.YdNetworkImageView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class BannerPagerController implements ViewPager.OnPageChangeListener {

    public final Context context;
    public final ViewPager viewPager;
    public final ImagePagerAdapter adapter;
    public final AutoScrollHandler handler;
    public final FixedSpeedScroller scroller;

    public boolean adapterSet;
    /**
     * Passes counted by the handler, which stops at 3; stopAutoScroll resets it.
     */
    public int loopCount;
    public int imageCount;
    /**
     * Set to imageCount * 3; the adapter holds one more padding page at each end.
     */
    public int totalPages;

    /**
     * Entry of adCard.multiUrls for the shown image; it keeps its old value when no entry matches.
     */
    public String currentUrl = "";
    public final ArrayList<ImageView> imageViews = new ArrayList<>();
    public final AdvertisementCard adCard;
    public String[] expandedUrls;

    public BannerPagerController(Context context, ViewPager viewPager, AdvertisementCard adCard) {
        this.context = context;
        this.viewPager = viewPager;
        this.adCard = adCard;


        viewPager.setOnPageChangeListener(this);
        adapter = new ImagePagerAdapter();
        viewPager.setAdapter(adapter);
        scroller = new FixedSpeedScroller(context);
        scroller.replaceViewPagerScroller(viewPager);

        handler = new AutoScrollHandler(this);
    }

    public final int getTotalPages() {
        return totalPages;
    }

    public final ViewPager getViewPager() {
        return viewPager;
    }

    public void buildImageViews(View.OnClickListener listener) {
        // A null or empty URL array builds nothing.
        if (adCard.image_urls != null && adCard.image_urls.length >= 1) {
            expandUrls();
            for (String url : expandedUrls) {
                YdNetworkImageView imageView = new YdNetworkImageView(context);
                imageView.setmScaleType(ImageView.ScaleType.FIT_XY);
                AdViewHolderImageUtil.setImageUrl(imageView, url, 0);
                imageView.setOnClickListener(listener);
                imageViews.add(imageView);
            }
            refreshAdapter();
        }
    }

    // 重复填充图片，构造Pages以实现无限滚动的效果
    public final void expandUrls() {
        // For URLs [A, B]: imageCount is 2, totalPages is 6 and the slots are [B, A, B, A, B, A,
        // B, A]; the first slot repeats the last image and the final slot repeats the first.
        String[] imageUrls = adCard.image_urls;
        imageCount = imageUrls.length;
        totalPages = imageCount * 3;
        expandedUrls = new String[totalPages + 2];
        expandedUrls[0] = imageUrls[imageCount - 1];
        expandedUrls[totalPages + 1] = imageUrls[0];
        for (int i = 0; i < 3; ++i) {
            System.arraycopy(adCard.image_urls, 0, expandedUrls, 1 + i * imageCount, imageCount);
        }
    }

    public final void refreshAdapter() {
        adapter.setImages(imageViews);
        // Notified only once; the adapter keeps this same list, so its count follows imageViews.
        if (!adapterSet) {
            adapterSet = true;
            adapter.notifyDataSetChanged();
        }
        // Page 1 is the first real copy of image 0, with padding page 0 to its left.
        viewPager.setCurrentItem(1, false);
    }

    public void startAutoScroll() {
        handler.sendEmptyMessageDelayed(1, 2500L);
    }

    public void stopAutoScroll() {
        loopCount = 0;
        if (handler != null) {
            handler.sendEmptyMessage(2);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Page 0 repeats the last image, so the pager jumps without animation to page totalPages,
        // which shows the same image; page totalPages + 1 likewise jumps to page 1.
        if (position == 0) {
            viewPager.setCurrentItem(totalPages, false);
            position = totalPages - 1;
        } else if (position > totalPages) {
            viewPager.setCurrentItem(1, false);
            position = 0;
        } else {
            // Page p shows image (p - 1) % imageCount: with 2 images, page 4 gives position 3 and
            // multiUrls index 1.
            position = position - 1;
        }
        if (imageCount > 0 && adCard.multiUrls.length > position % imageCount) {
            currentUrl = adCard.multiUrls[position % imageCount];
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    public static class FixedSpeedScroller extends Scroller {

        public int duration = 1000;

        public FixedSpeedScroller(Context context) {
            super(context);
        }

        public void replaceViewPagerScroller(ViewPager viewPager) {
            try {
                // If this reflection fails, the error is printed and the pager keeps its own
                // scroller, so only the scroll speed is lost.
                Field field = ViewPager.class.getDeclaredField("mScroller");
                field.setAccessible(true);
                field.set(viewPager, this);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy, int duration) {
            // The requested duration is ignored, so every scroll animation takes duration
            // milliseconds, 1000 by default.
            super.startScroll(startX, startY, dx, dy, this.duration);
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy) {
            super.startScroll(startX, startY, dx, dy, duration);
        }
    }

    public static class ImagePagerAdapter extends PagerAdapter {

        public List<ImageView> images;

        public void setImages(ArrayList<ImageView> images) {
            this.images = images;
        }

        @Override
        public int getCount() {
            return images == null || images.size() < 1 ? 0 : images.size();
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // destroyItem never removes views, so a view that is still attached is returned
            // without being added again, which would throw.
            if (images.get(position).getParent() == null) {
                container.addView(images.get(position), 0);
            }
            return images.get(position);
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }
    }

    public static class AutoScrollHandler extends WeakReferenceHandler<BannerPagerController> {

        public AutoScrollHandler(BannerPagerController controller) {
            super(controller);
        }

        @Override
        public void onMessage(Message msg, @NonNull BannerPagerController controller) {
            switch (msg.what) {
                case 1:
                    int total = controller.getTotalPages();
                    int cur = controller.getViewPager().getCurrentItem();
                    int delay = 2500;
                    // With no images nothing is rescheduled, which ends auto-scroll.
                    if (controller.imageCount == 0) {
                        break;
                    }
                    // When cur is a multiple of imageCount the next page shows image 0, so a pass
                    // is counted; when the next page shows the last image, the wait on it becomes
                    // 4 s.
                    if (cur % controller.imageCount == 0) {
                        // 完整播放一轮
                        controller.loopCount++;
                    } else if ((cur + 1) % controller.imageCount == 0) {
                        delay = 4000;
                    }
                    boolean isScrollRight = cur != total;
                    // From the last real page the pager jumps to page 1 without animation rather
                    // than sliding onto the padding page.
                    if (cur == total) {
                        cur = 0;
                    }
                    // With 2 images, starting on page 1, the count reaches 3 on page 6, so the
                    // banner stops there on the last image.
                    if (controller.loopCount >= 3) {
                        // 轮播3轮后暂停
                        break;
                    }
                    controller.getViewPager().setCurrentItem(cur + 1, isScrollRight);
                    sendEmptyMessageDelayed(1, delay);
                    break;
                case 2:
                    // Each advance schedules the next one, so removing the pending ones ends the
                    // loop.
                    removeMessages(1);
                    break;
            }
        }
    }
}
