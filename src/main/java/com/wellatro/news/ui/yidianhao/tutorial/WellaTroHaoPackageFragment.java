/*
 * Two-step tutorial screen that lets the user subscribe to a small or a full bundle of channels,
 * each passed in as a JSON array string with its item count. The fragment reads the arguments in
 * onCreate, then onCreateView inflates the layout, binds the widgets and shows the choice panel.
 * Each choice button hands its whole JSON string to mPreseneterListener and reports the click with
 * the from-ids taken from that JSON. A separate next-step path hands the adapter's selected
 * Channel list to the same listener instead. Once the presenter is done it can call
 * showTutorialFinishDialog, which darkens the window and offers two exits.
 */
package com.wellatro.news.ui.yidianhao.tutorial;

import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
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
import com.wellatro.news.util.CustomizedToastUtil;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.nightmode.preference.NightModeConfig;
import com.wellatro.report.Report;
import com.wellatro.report.ReportProxy;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WellaTroHaoPackageFragment extends BaseTutorialFragment<Channel, PackageWellatroHaoItem> {
    /**
     * Raw JSON array string for the small bundle, passed unchanged to the listener and parsed only
     * for reporting.
     */
    private String mSmallPackageInfo;
    private String mFullPackageInfo;
    /**
     * Counts shown in the two tip lines; they are taken from the arguments and never checked
     * against the length of the JSON arrays.
     */
    private int mSmallPackageSize, mFullPackageSize;
    private WellaTroHaoTutorialFinishDialog mDialog;

    /**
     * Stores both bundles in the fragment arguments, so the platform keeps them when it recreates
     * the fragment. The full-bundle size is stored under the key "big_size".
     */
    public static WellaTroHaoPackageFragment newInstance(@NonNull String small, @NonNull String full, int smallSize, int fullSize) {
        Bundle bundle = new Bundle();
        bundle.putString("small_package", small);
        bundle.putString("full_package", full);
        bundle.putInt("small_size", smallSize);
        bundle.putInt("big_size", fullSize);
        WellaTroHaoPackageFragment fragment = new WellaTroHaoPackageFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // Without arguments the strings stay null and the sizes stay 0, so each tip line shows a
        // count of 0.
        if (bundle == null) {
            return;
        }
        mSmallPackageInfo = bundle.getString("small_package");
        mFullPackageInfo = bundle.getString("full_package");
        mSmallPackageSize = bundle.getInt("small_size");
        mFullPackageSize = bundle.getInt("big_size");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.yidianhao_tutorial_package_choices, container, false);
        initWidgets();
        showChoosePanel();
        return mRootView;
    }

    public void showChoosePanel() {
        // The list and the next-step button start hidden, so the first screen offers only the two
        // bundle buttons.
        mNextStep.setVisibility(View.GONE);
        mRecyclerView.setVisibility(View.GONE);
        TextAppearanceSpan textAppearanceSpan = new TextAppearanceSpan("default", Typeface.NORMAL, getResources().getDimensionPixelSize(R.dimen.dimen_yidianhao_size_tip), ColorStateList.valueOf(getResources().getColor(R.color.white)), null);
        TextView tip = (TextView) mRootView.findViewById(R.id.small_count_tip);
        tip.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.dimen_yidianhao_size));
        SpannableStringBuilder ssb = new SpannableStringBuilder(String.format(getString(R.string.have_found_these), mSmallPackageSize));
        // The highlight assumes the formatted count starts at character 6 and spans its decimal
        // digits. For example, a size of 12 has two digits, so the span covers indices 6 to 8.
        ssb.setSpan(textAppearanceSpan, 6, String.valueOf(mSmallPackageSize).length() + 6, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        tip.setText(ssb);
        mRootView.findViewById(R.id.small_count_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Subscribes first and then reports. Both calls use the raw small-bundle JSON, not
                // a user selection.
                subscribeSmallPackage();
                logSmallPackage();
            }
        });

        // Same layout as the small tip, but the count is highlighted in pink instead of white.
        TextAppearanceSpan textAppearanceSpanFull = new TextAppearanceSpan("default", Typeface.NORMAL, getResources().getDimensionPixelSize(R.dimen.dimen_yidianhao_size_tip), ColorStateList.valueOf(getResources().getColor(R.color.cn_d_pink)), null);
        TextView fullPackage = (TextView) mRootView.findViewById(R.id.big_count_tip);
        fullPackage.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.dimen_yidianhao_size));
        SpannableStringBuilder ssb2 = new SpannableStringBuilder(String.format(getString(R.string.have_found_these), mFullPackageSize));
        // The highlight uses the same six-character offset, sized by the digits of the full count.
        ssb2.setSpan(textAppearanceSpanFull, 6, String.valueOf(mFullPackageSize).length() + 6, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        fullPackage.setText(ssb2);
        mRootView.findViewById(R.id.big_count_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                subscribeFullPackage();
                logFullPackage();
            }
        });
    }

    private void showSmallPackage() {
        showPackage(mSmallPackageInfo);
    }

    private void showFullPackage () {
        showPackage(mFullPackageInfo);
    }

    private void showPackage(String jsonArray) {

        mRecyclerView.setVisibility(View.VISIBLE);
        mNextStep.setVisibility(View.VISIBLE);

        mAdapter = new PackageAdapter(this, mRecyclerView, mSmallPackageInfo);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setTag("enable");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter.notifyDataSetChanged();
    }

    private void subscribeSmallPackage() {
        mPreseneterListener.onFinishChooseWellatroHao(mSmallPackageInfo);
    }

    private void logSmallPackage() {
        // Reports event 801 on page 85, card 706. Action "1" marks the small bundle, and the
        // from-ids come from the small JSON.
        new Report.Builder(801)
                .page(85)
                .card(706)
                .channelFromId(buildFromIdStringFromJson(mSmallPackageInfo))
                .actionId("1")
                .submit();
        ReportProxy.logEvent(getContext(), "clickYidianhaoSmallPackage");
    }

    private void logFullPackage() {
        // Same report as the small bundle, with action "2" and the from-ids from the full JSON.
        new Report.Builder(801)
                .page(85)
                .card(706)
                .channelFromId(buildFromIdStringFromJson(mFullPackageInfo))
                .actionId("2")
                .submit();
        ReportProxy.logEvent(getContext(), "clickYidianhaoFullPackage");
    }

    private void subscribeFullPackage() {
        mPreseneterListener.onFinishChooseWellatroHao(mFullPackageInfo);
    }

    /**
     * Turns a JSON array of objects into a JSON array string of their non-empty "fromId" values.
     * For example, [{"fromId":"a"},{"fromId":""}] gives ["a"]. Null or empty input returns ""
     * instead of "[]".
     */
    private String buildFromIdStringFromJson(String jsonArray) {
        JSONArray jsonFromIdArray = new JSONArray();
        if (TextUtils.isEmpty(jsonArray)) {
            return "";
        }
        try {
            JSONArray array = new JSONArray(jsonArray);
            for (int i = 0; i < array.length(); i++) {
                JSONObject obj = array.getJSONObject(i);
                if (!TextUtils.isEmpty(obj.getString("fromId")))
                    jsonFromIdArray.put(obj.getString("fromId"));
            }
        } catch (JSONException e) {
            // A parse error, or an object without a "fromId" key, stops the loop. The ids gathered
            // so far are still returned.
            e.printStackTrace();
        }
        return jsonFromIdArray.toString();
    }

    @Override
    public void initWidgets() {
        mRecyclerView = (RecyclerView) mRootView.findViewById(R.id.channel_list);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mNextStep = (TextView) mRootView.findViewById(R.id.next_step);
        mNextStep.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The adapter fills mSelectedList with every parsed channel, so an empty selection
                // means the user deselected all of them or the JSON held nothing.
                List<Channel> result = mAdapter.mSelectedList;
                if (result == null || result.size() < 1) {
                    CustomizedToastUtil.showPrompt(R.string.tutorial_yidianhao_choose_more, false);
                    return;
                }
                // The button and the list are disabled before the selection is handed to the
                // listener.
                disableNextStep();
                disableRecyclerView();
                mPreseneterListener.onFinishChooseWellatroHao(result);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registers this fragment with a hosting IBackHandler activity. Other hosts skip this
        // step.
        if (getActivity() instanceof IBackHandler) {
            ((IBackHandler) getActivity()).setSelectedFragment(this);
        }
    }

    @Override
    public boolean onFragmentBackPressed() {
        // Every back press asks the presenter to reset the category, and the method always returns
        // true.
        mPreseneterListener.onResetCategory();
        return true;
    }

    private void addMask() {
        View view = new View(getContext());
        // Picks the night-mode shade or the normal shade according to the current night-mode
        // setting.
        view.setBackgroundColor(NightModeConfig.getInstance().getNightMode() ? getResources().getColor(R.color.night_mode_filter_shade) : getResources().getColor(R.color.filter_shade));

        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(Math.min(DensityUtil.getScreenWidth(), DensityUtil.getScreenHeight()), Math.max(DensityUtil.getScreenWidth(), DensityUtil.getScreenHeight()));
        ((ViewGroup) getActivity().getWindow().getDecorView()).addView(view,0);
    }
    /**
     * Adds the shade under the dialog, then shows a dialog that cannot be dismissed by touching
     * outside it. The left button goes to the home page and the right button goes to the followed
     * channels, and each button logs its choice.
     */
    public void showTutorialFinishDialog() {
        addMask();
        mDialog = new WellaTroHaoTutorialFinishDialog(getContext(),  new WellaTroHaoTutorialFinishDialog.DialogListener() {
            @Override
            public void onBtnLeftClick() {
                mPreseneterListener.launchHomePage();
                new Report.Builder(801)
                        .page(85)
                        .actionId("返回首页")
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

    public static class PackageAdapter extends BaseTutorialAdapter<Channel, PackageWellatroHaoItem> {
        public PackageAdapter(BaseTutorialFragment frag, RecyclerView recyclerView, String json) {
            super(frag, recyclerView, json);
        }

        @Override
        public void parseDataJson(String json) {
            // Builds new lists on every parse and adds each channel to both of them, so every
            // channel starts selected. An empty array leaves both lists empty.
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
                // After a parse error, the channels read before the failure stay in both lists.
                e.printStackTrace();
            }
        }

        @Override
        public PackageWellatroHaoItem onCreateViewHolder(ViewGroup parent, int i) {
            // Every row uses the same item layout and shares the adapter's default listener.
            View view = mInflater.inflate(R.layout.item_tutorial_package_yidianhao, parent, false);
            return new PackageWellatroHaoItem(view, mDefaultListener);
        }
    }
}
