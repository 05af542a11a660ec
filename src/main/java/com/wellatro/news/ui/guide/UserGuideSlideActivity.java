/*
 * Shows a one-page ViewPager guide screen and leads on to UserGuideActivity when the user taps
 * start. onCreate builds the pager with GuideSlideAdapter, writes the "add_channel_tip" setting
 * and reports page entry under pageEnumId. GuideSlideAdapter inflates each page once and keeps it
 * in pageViews, so later calls reuse the same view. onStartUse records that the guide was shown,
 * launches the next activity by explicit class name, finishes this one and sets the transition
 * animation.
 */
package com.wellatro.news.ui.guide;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.wellatro.news.R;
import com.wellatro.news.report.protoc.EnumNames;

import com.wellatro.news.report.YdReportHelper;
import com.wellatro.news.util.SettingsUtil;

public class UserGuideSlideActivity extends Activity {
  private static final String TAG = UserGuideSlideActivity.class.getSimpleName();
  ViewPager viewPager = null;
  ImageView indicatorImage = null;
  /**
   * Cache of inflated pages indexed by pager position; it has three slots, but getCount returns 1,
   * so only slot 0 is ever filled.
   */
  View pageViews[] = new View[3];

  private int pageEnumId = 21;
  /**
   * Computed once at field initialisation from pageEnumId, so changing pageEnumId later would not
   * update pageName.
   */
  private String pageName = EnumNames.fromPage(pageEnumId);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView; the framework throws if a window feature is requested
		// after content has been added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.guide_slide_layout);

        viewPager = (ViewPager) this.findViewById(R.id.viewflipper);
        viewPager.setAdapter(new GuideSlideAdapter());
        // Selection events are forwarded to handlePageSelected between the trace engine's enter
        // and exit calls, so the trace brackets the handler.
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            public void onPageScrollStateChanged(int state) {}

            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

            public void onPageSelected(int position) {
                NBSEventTraceEngine.onPageSelectedEnter(position,this);
                handlePageSelected(position);
                NBSEventTraceEngine.onPageSelectedExit();
            }
        });

        // Written on every creation of this screen, overwriting any earlier value.
        SettingsUtil.writeInt("add_channel_tip", 0x6);
        YdReportHelper.reportEnterPage(pageEnumId, null);
	}

    private void handlePageSelected(int page) {
    }

    public void onStartUse(View v) {
        // The flag is saved before navigating away, so it is stored even though this activity
        // finishes right after.
        SettingsUtil.writeBoolean("guide_slide_showed", true);

        Intent intent = new Intent();
        intent.setClassName("com.jalrelia.wellatro", "com.wellatro.news.ui.guide.UserGuideActivity");
        startActivity(intent);
        finish();

        // Called after startActivity and finish so the framework applies these animations to the
        // transition that was just started.
        overridePendingTransition(R.anim.slide_in_right, R.anim.hold);
    }

	class GuideSlideAdapter extends PagerAdapter {
		private GuideSlideAdapter() {
		}

		@Override
		public int getCount() {
			// With one page, instantiateItem and destroyItem only ever see position 0.
			return 1;
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			// instantiateItem returns the page view itself as its key, so an identity check is
			// enough to match them.
			return (view == object);
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			if (pageViews[position] == null) {
				LayoutInflater inflater = LayoutInflater.from(container.getContext());
				View pageLayout = inflater.inflate(R.layout.guide_slide_item, container, false);
                ImageButton btn = (ImageButton)pageLayout.findViewById(R.id.btnStart);
				pageViews[position] = pageLayout;
			}
			// destroyItem removes the cached view from the container, so it has no parent when it
			// is added back here.
			container.addView(pageViews[position], position);

			return pageViews[position];
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView(pageViews[position]);
		}
	}

    /**
     * Return the page name and enum id that were also used for the enter-page report.
     */
    public String getPageName() { return pageName; }

    public int getPageEnumid() { return pageEnumId; }

}
