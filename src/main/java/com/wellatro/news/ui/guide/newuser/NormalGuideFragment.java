/*
 * Builds a paged image guide: one page per entry in mImgIds, a row of indicator dots, and a
 * ViewPager that moves the highlighted dot as pages change. onCreateView calls initData to
 * prebuild every page into mViewList, then initBottom to build the dots with the first one
 * selected, then initWidgets to attach an adapter that serves the prebuilt pages. Only the last
 * page's close button is visible; tapping it reports the event, sets result -2 and finishes the
 * host activity. mPreSelectedDot is the state that initBottom seeds and onPageChanged updates.
 */
package com.wellatro.news.ui.guide.newuser;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.ubix.ssp.R;
import com.wellatro.news.util.ContextUtil;
import com.wellatro.report.Report;
import com.wellatro.report.ReportProxy;

public class NormalGuideFragment extends Fragment {
    public ViewPager mPager;
    /**
     * One image resource per page. Its length fixes len, and through it the page count, the dot
     * count and the size of mViewList.
     */
    private final int[] mImgIds = {
    };

    public View mPreSelectedDot;
    public LinearLayout mNumLayout;
    /**
     * Field initializers run in declaration order. len needs mImgIds to be set first, and
     * mViewList needs len, so these three declarations must stay in this order.
     */
    private final int len = mImgIds.length;
    /**
     * Holds the prebuilt pages. The adapter adds and removes these same instances instead of
     * inflating new ones.
     */
    private final View[] mViewList = new View[len];

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(2131559457, null, false);
        // Runs before initWidgets so the adapter finds mViewList already filled and onPageChanged
        // finds the dots already in mNumLayout.
        initData();
        initBottom(view);
        initWidgets(view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    private void initData() {
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        for (int i = 0; i < len; i++) {
            // Each page is inflated without a parent; instantiateItem attaches it to the pager
            // later.
            View v = inflater.inflate(2131559456, null);
            ImageView closeButton = (ImageView) v.findViewById(2131364939);
            closeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new Report.Builder(3159).submit();
                    ReportProxy.logEvent(ContextUtil.getApplicationContext(), "A_WelcomePageClick");
                    // Uses the same result code, -2, that the other guide fragment returns when it
                    // closes.
                    getActivity().setResult(-2);
                    getActivity().finish();
                }
            });
            // The button is hidden on every page and shown again only at index len-1. With three
            // images, pages 0 and 1 hide it and page 2 shows it.
            closeButton.setVisibility(View.GONE);
            if (i == len - 1) {
                closeButton.setVisibility(View.VISIBLE);
            }
            ImageView image = (ImageView) v.findViewById(R.id.image);
            image.setImageResource(mImgIds[i]);
            mViewList[i] = v;
        }
    }


    private void initBottom(View view) {
        mNumLayout = (LinearLayout) view.findViewById(2131364486);
        for (int i = 0; i < len; i++) {
            View v = new View(getActivity());
            // The values are raw pixels, not dp: each dot is 21x21 px with a 12 px margin on each
            // side.
            LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(21, 21);
            param.leftMargin = 12;
            param.rightMargin = 12;
            v.setLayoutParams(param);
            // Dot 0 starts highlighted to match the pager's starting page 0.
            if (i == 0) {
                v.setBackgroundResource(2131234267);
            } else {
                v.setBackgroundResource(2131234266);
            }
            mNumLayout.addView(v);
        }

        // Seeds the previous-selection pointer so the first page change can reset dot 0.
        mPreSelectedDot = mNumLayout.getChildAt(0);

        // With one page the row is GONE and takes up no space. Otherwise it is INVISIBLE, so it
        // keeps its space but is not drawn.
        if (len == 1) {
            mNumLayout.setVisibility(View.GONE);
        } else {
            mNumLayout.setVisibility(View.INVISIBLE);
        }
    }

    private void initWidgets(View view) {
        mPager = (ViewPager) view.findViewById(2131367329);
        UserUpgradePagerAdapter adapter = new UserUpgradePagerAdapter();
        mPager.setAdapter(adapter);

        // Only onPageSelected does any work; the two scroll callbacks are left empty.
        mPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            public void onPageSelected(int pageNo) {
                onPageChanged(pageNo);
            }

            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            public void onPageScrollStateChanged(int state) {
            }
        });

        mPager.setCurrentItem(0);
    }

    /**
     * Swaps the highlight: the old dot gets the unselected background, the dot at position gets
     * the selected one, and that dot becomes the new previous dot. For example, moving from page 0
     * to page 2 resets child 0 and highlights child 2. position must be below mNumLayout's child
     * count.
     */
    private void onPageChanged(int position) {
        if (mPreSelectedDot != null) {
            mPreSelectedDot.setBackgroundResource(2131234266);
        }

        View curSelectedDot = mNumLayout.getChildAt(position);
        curSelectedDot.setBackgroundResource(2131234267);

        mPreSelectedDot = curSelectedDot;
    }

    /**
     * getCount reads mImgIds.length, which equals len, so every position the pager asks for falls
     * inside mViewList.
     */
    public class UserUpgradePagerAdapter extends PagerAdapter {
        private UserUpgradePagerAdapter() {
        }

        @Override
        public int getCount() {
            return mImgIds.length;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Returns the view itself as the key object, which is why isViewFromObject can compare
            // by identity.
            container.addView(mViewList[position]);
            return mViewList[position];
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Detaches the same instance, so it can be added again when the page comes back.
            container.removeView(mViewList[position]);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }
}
