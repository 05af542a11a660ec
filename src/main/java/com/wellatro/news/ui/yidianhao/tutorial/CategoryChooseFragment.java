/*
 * First tutorial step: the user picks categories from a JSON array shown in a four-column grid.
 * The JSON comes in through fragment arguments, and the adapter parses it when onCreateView
 * creates it. Pressing next with at least one pick reports the picked category names, locks the
 * button and the grid, then hands the list to the host's presenter.
 */
package com.wellatro.news.ui.yidianhao.tutorial;

import com.jalrelia.wellatro.R;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.wellatro.news.data.WellatroCategory;
import com.wellatro.news.ui.IBackHandler;
import com.wellatro.news.ui.yidianhao.tutorial.viewholder.CategoryItem;
import com.wellatro.news.util.CustomizedToastUtil;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.news.util.ResourceUtil;
import com.wellatro.report.Report;
import com.wellatro.report.ReportProxy;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * 选择分类
 */

public class CategoryChooseFragment extends BaseTutorialFragment<WellatroCategory, CategoryItem> {
    /**
     * Shared by the grid's span count and the spacing calculation in SpaceItemDecoration.
     */
    private static final int COL_NUM = 4;
    private String mCategoryJson;

    public static CategoryChooseFragment newInstance(@NonNull String categoryJson) {
        // A categoryJson is necessary
        Bundle args = new Bundle();
        // onCreate reads the JSON back under this same key.
        args.putString("json", categoryJson);
        CategoryChooseFragment categoryFragment = new CategoryChooseFragment();
        categoryFragment.setArguments(args);
        return categoryFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            mCategoryJson = args.getString("json");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registers with the host's back handling each time the fragment becomes active again.
        if (getActivity() instanceof IBackHandler) {
            ((IBackHandler) getActivity()).setSelectedFragment(this);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fragment_category_choose, container, false);
        // initWidgets must run before the adapter is built, because the adapter constructor calls
        // disableNextStep, which needs mNextStep.
        initWidgets();
        mAdapter = new CategoryAdapter(this, mRecyclerView, mCategoryJson);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setAdapter(mAdapter);

        return mRootView;
    }

    @Override
    public void initWidgets() {
        mRecyclerView = mRootView.findViewById(R.id.empty_list_view);
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), COL_NUM);
        // 关闭自动测量
        layoutManager.setAutoMeasureEnabled(false);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addItemDecoration(new SpaceItemDecoration());
        // Starts as "enable" so that taps change the selection from the first frame.
        mRecyclerView.setTag("enable");
        mNextStep = mRootView.findViewById(R.id.next_step_text);
        mNextStep.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<WellatroCategory> categories = mAdapter.mSelectedList;
                // With nothing picked, only a prompt is shown and nothing is reported.
                if (categories == null || categories.size() < 1) {
                    CustomizedToastUtil.showPrompt(R.string.yidianhao_tutorial_cateogry_select, false);
                    return;
                }
                logPressNextButton(buildStringForCategories(categories));
                // Button and grid are locked before the hand-off, so later taps cannot change the
                // list the presenter received.
                disableNextStep();
                disableRecyclerView();
                mPreseneterListener.onFinishChooseCategory(categories);
            }
        });

        View imgView = mRootView.findViewById(R.id.img_view);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) imgView.getLayoutParams();
        params.width = Math.min(DensityUtil.getScreenWidth(), DensityUtil.getScreenHeight());
        // Keeps a 1080:207 aspect ratio on the shorter screen side, e.g. 720 px wide gives 720 /
        // 1080 * 207 = 138 px high.
        params.height = (int) (params.width / 1080f * 207);
        mRootView.findViewById(R.id.img_view).setLayoutParams(params);
    }

    private void logPressNextButton(String channelName) {
        new Report.Builder(801)
                .page(84)
                .word(channelName)
                .submit();
        ReportProxy.logEvent(getContext(), "seletedYidianhaoCategory");
    }

    private String buildStringForCategories(List<WellatroCategory> categoryList) {
        if (categoryList == null || categoryList.isEmpty()) {
            return "";
        }

        JSONArray categoryJsonArray = new JSONArray();
        for (WellatroCategory category : categoryList) {
            // Entries without a category id are skipped, yet it is the name that is written, so
            // two valid picks "A" and "B" give ["A","B"].
            if (category == null || TextUtils.isEmpty(category.getCategoryId())) {
                continue;
            }
            categoryJsonArray.put(category.getCategoryName());
        }

        return categoryJsonArray.toString();
    }

    @Override
    public boolean onFragmentBackPressed() {
        return false;
    }

    public static class CategoryAdapter extends BaseTutorialAdapter<WellatroCategory, CategoryItem> {

        public CategoryAdapter(CategoryChooseFragment fragment, RecyclerView recyclerView, String json) {
            super(fragment, recyclerView, json);
            // Nothing is selected yet, so the next button starts disabled.
            mFragment.disableNextStep();
        }

        @Override
        public void parseDataJson(String json) {
            // Both lists are created before parsing, so invalid JSON leaves them empty but
            // non-null.
            mSelectedList = new ArrayList<>();
            mList = new ArrayList<>();
            try {
                JSONArray array = new JSONArray(json);
                if (array.length() == 0) return;
                int length = array.length();
                for (int i = 0; i < length; i++) {
                    // A JSONException partway through keeps the items parsed before it.
                    mList.add(WellatroCategory.fromJson(array.getJSONObject(i)));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @NonNull
        @Override
        public CategoryItem onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = mInflater.inflate(R.layout.category_item, parent, false);
            // Each item reports through the adapter's shared listener, so the enable tag and the
            // selected list apply to it.
            return new CategoryItem(view, mDefaultListener);
        }
    }

    public static class SpaceItemDecoration extends RecyclerView.ItemDecoration {
        /**
         * Spare width on the shorter screen side after four item widths and two side margins,
         * divided per column; with 1080 px, 51 px items and no margin, (1080 - 204) / 4 = 219.
         */
        public final int horizontalSpace = (int) ((Math.min(DensityUtil.getScreenWidth(), DensityUtil.getScreenHeight())
                - ResourceUtil.getDimension(R.dimen.dp_17) * COL_NUM - ResourceUtil.getDimension(R.dimen.place_holder) * 2) / COL_NUM);
        public final int verticalSpace = (int) ResourceUtil.getDimension(R.dimen.dp_15);

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            // The last column is where (position + 1) % 4 is 0, e.g. positions 3 and 7; only it
            // gets right padding, while every item gets half the spacing on the left and
            // verticalSpace below.
            if ((parent.getChildAdapterPosition(view) + 1) % COL_NUM == 0) {// 最后一列
                outRect.right = horizontalSpace / 2;
            }
            outRect.bottom = verticalSpace;
            outRect.left = horizontalSpace / 2;
        }
    }
}
