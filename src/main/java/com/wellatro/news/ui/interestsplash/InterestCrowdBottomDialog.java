package com.wellatro.news.ui.interestsplash;

import com.jalrelia.wellatro.R;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.wellatro.customwidgets.dialogframent.BaseBottomSheetDialogFragment;
import com.wellatro.news.data.InterestBean;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.ui.interestsplash.bottom.InterestListAdapter;
import com.wellatro.news.ui.interestsplash.presenter.InterestNewPresenter;
import com.wellatro.news.ui.interestsplash.util.InterestNavigator;
import com.wellatro.news.util.ResourceUtil;

import org.json.JSONObject;

import java.util.List;

/**
 * Bottom sheet of the home page (interest UI type 8) that shows every interest group cached for
 * page 0 and gender 0 and lets the user pick between the configured minimum and maximum.
 */
public class InterestCrowdBottomDialog extends BaseBottomSheetDialogFragment implements InterestNewContract.IView, View.OnClickListener {

    private InterestNewPresenter mPresenter;
    private InterestListAdapter mAdapter;
    private TextView mConfirm;
    private TextView mSelectCount;
    private YdNetworkImageView mTitleImage;
    private int selectMin = 2;
    private boolean send;
    private long startTime;

    public static InterestCrowdBottomDialog newInstance() {
        Bundle bundle = new Bundle();
        InterestCrowdBottomDialog fragment = new InterestCrowdBottomDialog();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_interest_crowd, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.interest_close).setOnClickListener(this);
        mConfirm = view.findViewById(R.id.interest_confirm);
        mConfirm.setOnClickListener(this);
        mSelectCount = view.findViewById(R.id.interest_select_count);
        mTitleImage = view.findViewById(R.id.interest_title_image);
        RecyclerView recyclerView = view.findViewById(R.id.interest_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new InterestListAdapter(getContext(), this);
        recyclerView.setAdapter(mAdapter);

        mPresenter = new InterestNewPresenter(this);
        mPresenter.loadData(null);
        mPresenter.loadDataAll(InterestNavigator.getInstance().getInterestListInfo(0, 0));
        JSONObject config = InterestNavigator.getInstance().getInterestConfig(0, 0);
        if (config != null) {
            mPresenter.loadInterestConfig(config);
        }
        startTime = System.currentTimeMillis();
    }

    @Override
    @NonNull
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setDimAmount(0.5f);
        }
        return dialog;
    }

    @Override
    public boolean allowDismissWhenActionDown() {
        return false;
    }

    @Override
    public void setData(List<InterestBean> content) {
        if (mAdapter != null && content != null) {
            mAdapter.updateSelectInterestList(content);
            mAdapter.notifyDataSetChanged();
        }
        updateConfirmView();
    }

    @Override
    public void setDataAll(List<InterestBean> dataListAll) {
        mAdapter.setList(dataListAll);
    }

    @Override
    public void setSelectCountView(int selectMin, int selectMax) {
        this.selectMin = selectMin;
        mSelectCount.setText(ResourceUtil.getString(R.string.interest_select_count, selectMin, selectMax));
        updateConfirmView();
    }

    @Override
    public void setInterestTitleViewImageUrl(JSONObject prompt) {
        String url = prompt.optString("image");
        if (!TextUtils.isEmpty(url)) {
            mTitleImage.setVisibility(View.VISIBLE);
            mTitleImage.setImageUrl(url);
        }
    }

    @Override
    public void onSelectStatus(boolean canSelectMore, boolean showTip) {
        if (!canSelectMore && showTip) {
            mSelectCount.setText(ResourceUtil.getString(R.string.interest_select_max, mPresenter.selectMax));
        }
    }

    @Override
    public void updateItemSelected(InterestBean item, View view) {
        mPresenter.updateSelectInterestList(item, view);
    }

    @Override
    public void updateItemSelected(View view, boolean isSelected) {
        if (view != null) {
            view.setSelected(isSelected);
        }
        updateConfirmView();
    }

    private boolean canConfirm() {
        return mPresenter != null && mPresenter.getSelectInterestListSize() >= selectMin;
    }

    private void updateConfirmView() {
        if (mConfirm != null) {
            mConfirm.setEnabled(canConfirm());
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.interest_confirm) {
            if (canConfirm()) {
                send = true;
                mPresenter.sendAnswerSubmit(System.currentTimeMillis() - startTime, ResourceUtil.getString(R.string.crowd_interest_description));
                mPresenter.createChannel();
                dismiss();
            }
        } else if (v.getId() == R.id.interest_close) {
            dismiss();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mPresenter != null) {
            if (!send) {
                mPresenter.sendAnswerWithoutSubmit(System.currentTimeMillis() - startTime, ResourceUtil.getString(R.string.crowd_interest_description));
            }
            mPresenter.onDestroy();
        }
    }
}
