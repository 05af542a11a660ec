/*
 * A test screen that shows a two-page ViewPager with a 3D page transformer and a constant-speed
 * scroller, and moves one page to the right when the device is shaken. Both pages show the same
 * drawable, inflated once per position and then cached. The shake callback compares the current
 * time with lastShakeTime and then overwrites it, so every shake callback updates that shared
 * field. Below the pager, an image keeps its own height but is scaled sideways to the screen width
 * through its image matrix.
 */
package com.wellatro.news.test;

import com.jalrelia.wellatro.R;

import android.graphics.Matrix;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.wellatro.ad.ui.splash.PageTransformer3D;
import com.wellatro.ad.ui.splash.Splash3DFlipTip;
import com.wellatro.customwidgets.viewpager.ViewPagerScroller;
import com.wellatro.news.ui.HipuBaseAppCompatActivity;
import com.wellatro.news.util.ResourceUtil;
import com.wellatro.news.util.SensorManagerHelper;

public class Animation3DActivity extends HipuBaseAppCompatActivity implements View.OnClickListener{

    private ViewPager viewPager;

    private Splash3DFlipTip flipTip;
    private ImageView imageView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_3d_animation);
        viewPager = findViewById(R.id.welcome_view_pager);
        viewPager.setVisibility(View.VISIBLE);
        // Passing true draws the pages from last to first, so where the transformer makes pages
        // overlap, the earlier page is drawn on top.
        viewPager.setPageTransformer(true, new PageTransformer3D());
        viewPager.setAdapter(new PagerAdapter() {
            // Holds each inflated page by position, so that instantiateItem reuses the same view
            // and destroyItem only detaches it from the pager.
            public SparseArray<View> viewList = new SparseArray<>();
            @Override
            public int getCount() {
                return 2;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the page view itself as the key object, so an identity
                // check is enough.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                View view = viewList.get(position);
                if (view == null) {
                    view = LayoutInflater.from(container.getContext()).inflate(R.layout.item_splash_welcome, container, false);
                    ImageView pageImage = view.findViewById(R.id.iv_splash_welcome);
                    pageImage.setImageResource(R.drawable.test_3d);
                    pageImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    viewList.put(position, view);
                }
                // The cached view is added again on each call, so it must first have been removed
                // by destroyItem, because a view that already has a parent cannot be added.
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView(viewList.get(position));
            }
        });
        // Puts the ViewPagerScroller, built with a LinearInterpolator, in place of the pager's
        // scroller, so page changes animate at a constant speed.
        new ViewPagerScroller(this, new LinearInterpolator()).initViewPagerScroll(viewPager);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        sensorManagerHelper = new SensorManagerHelper(this);
        sensorManagerHelper.setSensitivity(600);
        sensorManagerHelper.setOnShakeListener(new SensorManagerHelper.OnShakeListener() {
            @Override
            public void onShake() {
                long currentTimeMillis = System.currentTimeMillis();
                // ignore shakes closer than 300 ms to the previous one
                boolean result = currentTimeMillis - lastShakeTime > 300;
                // The timestamp is updated even when a shake is ignored. For shakes at 0, 200 and
                // 400 ms, only the first one scrolls, because each gap is 200 ms and that is not
                // more than 300.
                lastShakeTime = currentTimeMillis;
                if (result) {
                    if (viewPager != null) {
                        // On the second and last page there is no page to the right, so the pager
                        // does not change page.
                        viewPager.arrowScroll(View.FOCUS_RIGHT);
                    }
                }
            }
        });

        imageView = findViewById(R.id.user_feedback_pic);
        imageView.setImageDrawable(ResourceUtil.getDrawable(R.drawable.test_logo_fitwidth));
        Matrix imgMatrix = imageView.getImageMatrix();
        // Scales x by the screen width divided by the drawable's intrinsic width and leaves y
        // unchanged. For example, a 1080 px screen and a 540 px drawable give an x scale of 2.0.
        imgMatrix.postScale((float) imageView.getResources().getDisplayMetrics().widthPixels / imageView.getDrawable().getIntrinsicWidth(), 1.0f);
        imageView.setImageMatrix(imgMatrix);
        // With MATRIX the view draws the image with the matrix set above instead of fitting it by
        // itself.
        imageView.setScaleType(ImageView.ScaleType.MATRIX);
    }

    /**
     * Starts at 0, so the first shake always passes the 300 ms check.
     */
    private long lastShakeTime;
    private SensorManagerHelper sensorManagerHelper;

    @Override
    public void onClick(View view) {


    }
}
