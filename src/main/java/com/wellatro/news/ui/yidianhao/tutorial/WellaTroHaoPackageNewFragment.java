/*
 * Single-bundle version of the channel tutorial, where the user trims a preselected list of
 * channels and then confirms it. onCreateView binds the widgets and builds the adapter from the
 * one JSON argument. It also shows the selected count and sets a cache flag that onDestroyView
 * clears again. Whenever the adapter reports a change, the count label is rebuilt. The next-step
 * button hands the selected Channel objects to mPreseneterListener and then reports their
 * from-ids. The presenter can later open the finish dialog, which this fragment dismisses when its
 * view goes away.
 */
package com.wellatro.news.ui.yidianhao.tutorial;

import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.TextAppearanceSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.wellatro.news.R;
import com.wellatro.news.data.Channel;
import com.wellatro.news.ui.IBackHandler;
import com.wellatro.news.ui.yidianhao.tutorial.viewholder.PackageWellatroHaoItem;
import com.wellatro.news.util.CacheUtil;
import com.wellatro.news.util.CustomizedToastUtil;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.nightmode.preference.NightModeConfig;
import com.wellatro.report.Report;
import com.wellatro.report.ReportProxy;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class WellaTroHaoPackageNewFragment extends BaseTutorialFragment<Channel, PackageWellatroHaoItem> {
    /**
     * JSON array string of channels. It stays null if the fragment was created without arguments.
     */
    private String mPackageInfo;
    private TextView mSelectedCount;
    private WellaTroHaoTutorialFinishDialog mDialog;

    public static WellaTroHaoPackageNewFragment newInstance(@NonNull String pkg) {
        Bundle bundle = new Bundle();
        bundle.putString("package", pkg);
        WellaTroHaoPackageNewFragment fragment = new WellaTroHaoPackageNewFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle == null) {
            return;
        }
        mPackageInfo = bundle.getString("package");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.yidianhao_tutorial_package_new_choices, container, false);

        initWidgets();
        // The adapter is built after initWidgets, because it needs the RecyclerView bound there.
        mAdapter = new PackageAdapter(this, mRecyclerView, mPackageInfo);
        mRecyclerView.setAdapter(mAdapter);
        // Every parsed channel starts selected, so the first count equals the number of channels
        // in the JSON.
        updateSelectedCount(mAdapter.mSelectedList.size());
        // Set here and cleared in onDestroyView, so the flag is true only while this view exists.
        CacheUtil.setInYidianhaoChannel(true);
        return mRootView;
    }

    @Override
    public void onDestroyView() {
        CacheUtil.setInYidianhaoChannel(false);
        // Dismisses a dialog that is still showing before the view is torn down.
        if (mDialog != null) {
            mDialog.dismiss();
            mDialog = null;
        }
        super.onDestroyView();
    }

    private void updateSelectedCount(int count) {
        TextAppearanceSpan textAppearanceSpan = new TextAppearanceSpan("default", Typeface.NORMAL,
                getResources().getDimensionPixelSize(R.dimen.dimen_yidianhao_size_tip), ColorStateList.valueOf(getResources().getColor(R.color.white)), null);

        mSelectedCount.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.dimen_yidianhao_size));
        Spannable ssb = new SpannableStringBuilder(String.format(getString(R.string.selected_yidianhao), count));
        // The highlight assumes the formatted count starts at character 2 of the string. For a
        // count of 5, the span covers indices 2 to 3.
        ssb.setSpan(textAppearanceSpan, 2, String.valueOf(count).length() + 2, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        mSelectedCount.setText(ssb);
    }

    private void logChoosePackage() {
        // Reports event 801 on page 85, card 706, with the from-ids of the current selection.
        // Unlike the two-bundle screen, it sets no action id.
        new Report.Builder(801)
                .page(85)
                .card(706)
                .channelFromId(buildFromIdStringFromList(mAdapter.mSelectedList))
                .submit();
        ReportProxy.logEvent(getContext(), "clickYidianhaoSmallPackage");
    }

    /**
     * Returns "" for a null or empty list. Otherwise it returns a JSON array string with one
     * fromId for each channel, in list order.
     */
    private static String buildFromIdStringFromList(List<Channel> list) {
        JSONArray jsonArray = new JSONArray();
        if (list == null || list.size() < 1) {
            return "";
        }
        for (Channel c : list) {
            jsonArray.put(c.fromId);
        }
        return jsonArray.toString();
    }

    @Override
    public void initWidgets() {
        mSelectedCount = (TextView) mRootView.findViewById(R.id.selected_count);
        mRecyclerView = (RecyclerView) mRootView.findViewById(R.id.channel_list);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setTag("enable");
        mNextStep = (TextView) mRootView.findViewById(R.id.next_step);
        mNextStep.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<Channel> result = mAdapter.mSelectedList;
                // An empty selection shows a prompt and leaves the button enabled, so the user can
                // try again.
                if (result == null || result.size() < 1) {
                    CustomizedToastUtil.showPrompt(R.string.tutorial_yidianhao_choose_more, false);
                    return;
                }
                disableNextStep();
                disableRecyclerView();
                mPreseneterListener.onFinishChooseWellatroHao(result);
                // Reporting happens after the listener call, so it reads mAdapter.mSelectedList as
                // it stands after that call.
                logChoosePackage();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getActivity() instanceof IBackHandler) {
            ((IBackHandler) getActivity()).setSelectedFragment(this);
        }
    }

    @Override
    public boolean onFragmentBackPressed() {
        mPreseneterListener.onResetCategory();
        return true;
    }

    private void addMask() {
        View view = new View(getContext());
        view.setBackgroundColor(NightModeConfig.getInstance().getNightMode() ? getResources().getColor(R.color.night_mode_filter_shade) : getResources().getColor(R.color.filter_shade));

        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(Math.min(DensityUtil.getScreenWidth(), DensityUtil.getScreenHeight()), Math.max(DensityUtil.getScreenWidth(), DensityUtil.getScreenHeight()));
        ((ViewGroup) getActivity().getWindow().getDecorView()).addView(view,0);

    }

    public void showTutorialFinishDialog() {
        // A dialog is not created once the activity is gone or finishing.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        // Any earlier dialog is dismissed first, so only one dialog is referenced and showing at a
        // time.
        if (mDialog != null) {
            mDialog.dismiss();
            mDialog = null;
        }
        addMask();
        // The left button opens the recommended home page and the right button opens the followed
        // channels. Each button logs its own action label.
        mDialog = new WellaTroHaoTutorialFinishDialog(getContext(),  new WellaTroHaoTutorialFinishDialog.DialogListener() {
            @Override
            public void onBtnLeftClick() {
                mPreseneterListener.launchHomePage();
                new Report.Builder(801)
                        .page(85)
                        .actionId("到推荐首页看看")
                        .submit();
                ReportProxy.logEvent(getContext(), "goToMainPageFromYDH");
            }

            @Override
            public void onBtnRightClick() {
                mPreseneterListener.launchWellatroHao();
                new Report.Builder(801)
                        .page(85)
                        .actionId("看看我的关注")
                        .submit();
                ReportProxy.logEvent(getContext(), "checkMyWellatroHao");
            }
        });
        mDialog.show();
        mDialog.setCanceledOnTouchOutside(false);
    }

    @Override
    public void notifyWhenAdapterChange() {
        updateSelectedCount(mAdapter.mSelectedList.size());
    }

    public static class PackageAdapter extends BaseTutorialAdapter<Channel, PackageWellatroHaoItem> {
        public PackageAdapter(WellaTroHaoPackageNewFragment frag, RecyclerView recyclerView, String json) {
            super(frag, recyclerView, json);
        }

        @Override
        public void parseDataJson(String json) {
            // New lists are built on every parse, and each channel is added to both, so all start
            // selected. Channels read before a JSON error are kept.
            mSelectedList = new ArrayList<>();
            mList = new ArrayList<>();
            try {
                JSONArray array = new JSONArray(json);
                if (array.length() == 0) {
                    return;
                }
                for (int i = 0, length = array.length(); i < length; i++) {
                    Channel channel = Channel.fromJSON(array.getJSONObject(i));
                    mList.add(channel);
                    mSelectedList.add(channel);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @NonNull
        @Override
        public PackageWellatroHaoItem onCreateViewHolder(ViewGroup parent, int i) {
            View view = mInflater.inflate(R.layout.item_tutorial_package_yidianhao, parent, false);
            return new PackageWellatroHaoItem(view, mDefaultListener);
        }
    }
}
