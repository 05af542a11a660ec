/*
 * Shows a three-per-line grid of interest chips, reading page and gender from its arguments and
 * asking a CoinInterestPresent to load the list for them. setData builds the chips, and the
 * presenter keeps the selection by item index; a tap flips the presenter's item and mirrors it on
 * the view, and confirm is enabled only while the presenter reports a selection. Confirming
 * submits the answer with the time since the view was created and shows a spinner, which
 * onSendLogApiFinish hides before finishing the activity. If the fragment is destroyed without
 * confirming, a non-submit answer goes out instead.
 */
package com.wellatro.news.ui.interestsplash.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.ubix.ssp.R;
import com.wellatro.customwidgets.layout.FlowLayoutWithGravity;
import com.wellatro.news.data.InterestBean;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.ui.interestsplash.InterestContract;
import com.wellatro.news.ui.interestsplash.presenter.CoinInterestPresent;
import com.wellatro.news.ui.interestsplash.util.InterestNavigator;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.news.util.ResourceUtil;

import java.util.List;

public class CoinInterestFragment extends Fragment implements View.OnClickListener, InterestContract.IView {
    private static final String PAGE = "page";
    private static final String GENDER = "gender";
    public static final String TAG = "CoinInterest";

    private FlowLayoutWithGravity mFlowLayout;
    private TextView mConfirm;
    private int page = 0;
    private int gender = 0;
    private long mStartTime;
    private CoinInterestPresent mPresenter;
    private View mProgress;
    private boolean send;

    public static CoinInterestFragment newInstance(int page, int gender) {
        Bundle bundle = new Bundle();
        CoinInterestFragment coinInterestFragment = new CoinInterestFragment();
        bundle.putInt(PAGE, page);
        bundle.putInt(GENDER, gender);
        coinInterestFragment.setArguments(bundle);
        return coinInterestFragment;
    }

    /**
     * The presenter is built once and reused, so a later call reloads into the same presenter.
     */
    public void loadData() {
        if (mPresenter == null) {
            mPresenter = new CoinInterestPresent(this);
        }
        mPresenter.loadData(InterestNavigator.getInstance().getInterestListApiInfo(page, gender));
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.interest_view_coin, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Arguments are read before loadData because it passes page and gender on; init also runs
        // first so mFlowLayout and mConfirm exist if results arrive and touch them.
        getArgumentsInfo();
        init(view);
        loadData();
        mStartTime = System.currentTimeMillis();
    }

    private void getArgumentsInfo() {

        // With no arguments, page and gender stay at 0.
        if (getArguments() != null) {
            Bundle arguments = getArguments();
            page = arguments.getInt(PAGE);
            gender = arguments.getInt(GENDER);
        }
    }

    private void init(View view) {
        if (view == null) {
            return;
        }
        mProgress = view.findViewById(R.id.loading_view_eye);
        mConfirm = view.findViewById(R.id.complete);
        mConfirm.setOnClickListener(this);
        mFlowLayout = view.findViewById(R.id.catchcoin);
        mFlowLayout.setOnClickListener(this);
        // Three per line matches the item width worked out in makeItemView.
        mFlowLayout.setLineMaxCount(3);
        YdNetworkImageView img_interest = view.findViewById(R.id.img_interest);
        Drawable drawable = ResourceUtil.getDrawable(R.drawable.coin_pic);
        img_interest.setLocalImageDrawable(drawable);
        // The spinner stays hidden until the user confirms.
        mProgress.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.complete) {
            onConfirm();
        }
    }

    private void onConfirm() {
        // Setting send before submitting keeps onDestroy from also sending the non-submit answer;
        // mPresenter is assumed set, since loadData ran in onViewCreated.
        send = true;
        mPresenter.sendAnswerSubmit(getDuration(), getDescription());
        mProgress.setVisibility(View.VISIBLE);
    }

    @Override
    public void setData(List<InterestBean> content) {
        if (content != null) {
            mFlowLayout.removeAllViews();
            int size = content.size();
            for (int i = 0; i < size; i++) {
                View view = makeItemView(mFlowLayout, i, content.get(i));
                if (view != null) {
                    mFlowLayout.addView(view);
                }
            }
            // The confirm state is worked out again after a rebuild because items may arrive
            // already selected.
            changeConfirmStatus();
        }
    }

    @Nullable
    private View makeItemView(ViewGroup flowLayout, int index, InterestBean interestBean) {
        if (interestBean == null || TextUtils.isEmpty(interestBean.getContent()) || flowLayout == null) {
            return null;
        }
        View view = LayoutInflater.from(getContext()).inflate(R.layout.interest_view_coin_item, flowLayout, false);
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        // Example: on a 1080x2340 px screen where dp2px(20) is 60, each item is (1080 - 60) / 3 =
        // 340 px; taking the shorter side means three fit across in either orientation.
        lp.width = (Math.min(DensityUtil.getScreenWidth(), DensityUtil.getScreenHeight()) - DensityUtil.dp2px(20)) / 3;
        view.setLayoutParams(lp);
        TextView textView = view.findViewById(R.id.item);
        textView.setText(interestBean.getContent());
        textView.setSelected(interestBean.isSelected());
        textView.setOnClickListener(mOnItemClickListener);
        // The tag is the position in the content list, not in the layout, so skipped items don't
        // shift later tags, and it must line up with the presenter's item order.
        textView.setTag(index);
        return view;
    }

    private final View.OnClickListener mOnItemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int index = (int) v.getTag();
            if (mPresenter == null || mPresenter.getItem(index) == null) {
                return;
            }
            // The new state is the inverse of the presenter's item, not of the view, so the
            // presenter decides what is selected.
            boolean selected = !mPresenter.getItem(index).isSelected();
            mPresenter.select(index, selected);
            updateItemSelected(v, selected);
        }
    };

    @Override
    public void updateItemSelected(View view, boolean isSelected) {
        view.setSelected(isSelected);
        changeConfirmStatus();
    }

    private void changeConfirmStatus() {
        boolean hasSelection = mPresenter.hasSelection();
        mConfirm.setEnabled(hasSelection);
    }

    @Override
    public void onDestroy() {
        if(mProgress!=null){
            mProgress.setVisibility(View.INVISIBLE);
        }
        // The non-submit answer is sent before presenter.onDestroy, and only when confirm never
        // ran.
        if(!send&&mPresenter!=null){
            mPresenter.sendAnswerWithoutSubmit(getDuration(),getDescription());
        }
        if(mPresenter!=null){
            mPresenter.onDestroy();
        }
        super.onDestroy();
    }

    private long getDuration() {
        return (System.currentTimeMillis() - mStartTime);
    }

    private static String getDescription() {
        return ResourceUtil.getString(R.string.coin_interest_description);
    }

    /**
     * Called once the submit has finished; the activity is finished only if it is still attached
     * and not already finishing.
     */
    public void onSendLogApiFinish() {
        if(mProgress!=null){
            mProgress.setVisibility(View.INVISIBLE);
        }
        if (getActivity() != null && !getActivity().isFinishing()) {
            getActivity().finish();
        }
    }

}
