/*
 * Builds a scrolling page that stacks the content views of one test module's tests and gives each
 * a long-press menu. A caller creates the fragment through newInstance, which stores the module as
 * a Serializable argument. onCreateView reads the module back, asks it for its tests and puts a
 * thin divider between consecutive views. A long press opens a popup whose entries either show the
 * test's name or description as a toast, or hand the test to the hosting MainTestActivity to add
 * to or remove from its commonly used set.
 */
package com.wellatro.news.test;

import com.jalrelia.wellatro.R;

import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.PopupMenu;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.wellatro.news.common.util.ToastUtils;
import com.wellatro.news.test.module.AbsTest;
import com.wellatro.news.test.module.AbsTestModule;
import com.wellatro.news.util.YdUtil;
import com.wellatro.nightmode.preference.NightModeConfig;
import com.wellatro.nightmode.widget.YdLinearLayout;
import com.wellatro.nightmode.widget.YdScrollView;
import com.wellatro.nightmode.widget.YdView;

import java.util.List;

public class TestFragment extends Fragment {

    /**
     * newInstance stores the module under this key and onCreateView reads it back under the same
     * key.
     */
    public static final String BUNDLE_KEY_TEST_MODULE = "testModule";

    public static TestFragment newInstance(AbsTestModule testModule) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(BUNDLE_KEY_TEST_MODULE, testModule);

        TestFragment fragment = new TestFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ScrollView scrollView = new YdScrollView(getContext());
        // View.OnScrollChangeListener exists only from API 23 (M), so on older devices scrolling
        // leaves the keyboard open.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            scrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    YdUtil.hideKeyboard(v);
                }
            });
        }
        LinearLayout linearLayout = new YdLinearLayout(getContext());
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(linearLayout);

        // The fragment must have been created by newInstance: without arguments, getArguments()
        // returns null and this line throws. A null or empty test list leaves the page as an empty
        // scroll view.
        AbsTestModule testModule = (AbsTestModule) getArguments().getSerializable(BUNDLE_KEY_TEST_MODULE);
        List<AbsTest> tests = testModule.getTests();
        if (tests != null && !tests.isEmpty()) {
            for (int i = 0, size = tests.size(); i < size; i++) {
                // Dividers go only before the second and later views, so n tests give n-1
                // dividers; with 3 tests the layout holds 5 children.
                if (i != 0) {
                    YdView ydView = new YdView(getContext());
                    // The divider is 1 pixel tall and full width, inset by the offset10 and
                    // offset12 dimensions. Its colour is chosen from the night-mode setting when
                    // the view is built.
                    FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, 1);
                    lp.leftMargin = getResources().getDimensionPixelSize(R.dimen.offset10);
                    lp.rightMargin = getResources().getDimensionPixelSize(R.dimen.offset12);
                    ydView.setLayoutParams(lp);
                    ydView.setBackgroundColor(NightModeConfig.getInstance().getNightMode() ? ContextCompat.getColor(getContext(), R.color.divider_color_dark_121212) : ContextCompat.getColor(getContext(), R.color.divider_color_gray_f5));


                    linearLayout.addView(ydView);
                }
                AbsTest test = tests.get(i);
                View contentView = test.provideContentView(getContext(), linearLayout);
                contentView.setOnLongClickListener(provideOnLongClickListener(test));
                linearLayout.addView(contentView);
            }
        }
        scrollView.clearFocus();

        return scrollView;
    }

    public View.OnLongClickListener provideOnLongClickListener(final AbsTest test) {
        return new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                PopupMenu popupMenu = new PopupMenu(getContext(), v);
                popupMenu.setGravity(Gravity.CENTER);
                popupMenu.getMenuInflater().inflate(R.menu.test_popup, popupMenu.getMenu());
                // When addToCommonlyUsedEnabled returns false, the menu hides the add entry and
                // shows the remove entry instead.
                if (!addToCommonlyUsedEnabled()) {
                    popupMenu.getMenu().findItem(R.id.add_to_common_menu_id).setVisible(false);
                    popupMenu.getMenu().findItem(R.id.remove_from_common_menu_id).setVisible(true);
                }
                popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        // The add and remove entries cast the host activity to MainTestActivity,
                        // so those two actions need this fragment to sit inside that activity.
                        if (item.getItemId() == R.id.add_to_common_menu_id) {
                            ((MainTestActivity) getActivity()).addToCommonlyUsed(test);
                            return true;
                        } else if (item.getItemId() == R.id.remove_from_common_menu_id) {
                            ((MainTestActivity) getActivity()).removeFromCommonlyUsed(test);
                        } else if (item.getItemId() == R.id.test_desc_menu_id) {
                            ToastUtils.showShort(getContext(), test.desc());
                            return true;
                        } else if (item.getItemId() == R.id.test_name_menu_id) {
                            ToastUtils.showShort(getContext(), test.name());
                            return true;
                        }
                        // Items not matched above return false, so the popup menu treats the click
                        // as unhandled.
                        return false;
                    }
                });
                popupMenu.show();
                return true;
            }
        };
    }

    /**
     * Returns true here, so the long-press menu offers adding; a subclass can override it to
     * return false and offer removal instead.
     */
    public boolean addToCommonlyUsedEnabled() {
        return true;
    }
}
