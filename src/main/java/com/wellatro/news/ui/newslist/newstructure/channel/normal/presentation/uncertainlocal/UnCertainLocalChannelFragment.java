/*
 * Shows the screen for a local channel whose city is not settled: it offers the account's current
 * city for confirmation, or a way to pick another city. onCreateView injects the presenter, finds
 * the views, then hands the presenter its data and view and asks for the current city. That call
 * comes straight back into onCurrentCityNameFetchSuccess or onCurrentCityNameFetchFailed. Clicks
 * are forwarded to the presenter, and the confirm button gets a click listener only once a city
 * name is shown. The presenter's use case is disposed when the view is destroyed.
 */
package com.wellatro.news.ui.newslist.newstructure.channel.normal.presentation.uncertainlocal;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.jalrelia.wellatro.R;
import com.wellatro.news.ui.HipuBaseFragment;
import com.wellatro.news.ui.newslist.newstructure.channel.normal.inject.uncertainlocal.DaggerUnCertainLocalChannelComponent;
import com.wellatro.news.ui.widgets.dialog.SimpleLoadingDialog;

import javax.inject.Inject;

public class UnCertainLocalChannelFragment extends HipuBaseFragment implements IUnCertainLocalChannelPresenter.IUnCertainLocalChannelView, View.OnClickListener {
    private TextView mCityName;
    private TextView mSelectHint;
    private TextView mConfirmSelect;
    private SimpleLoadingDialog loadingDialog;
    @Inject
    public UnCertainLocalChannelPresenter mPresenter;

    /**
     * Packs the data under UNCERTAIN_LOCAL_DATA. getDataFromArgs depends on this, since a fragment
     * made another way has no arguments to read.
     */
    public static UnCertainLocalChannelFragment newInstance(UnCertainLocalChannelData channelData) {
        UnCertainLocalChannelFragment fragment = new UnCertainLocalChannelFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(UnCertainLocalChannelData.UNCERTAIN_LOCAL_DATA, channelData);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        DaggerUnCertainLocalChannelComponent.create().inject(this);
        View view = inflateView(inflater, container, R.layout.fragment_nochannel_local);

        LinearLayout selectCityLayout = view.findViewById(R.id.select_city_layout);
        TextView selectCityControl = view.findViewById(R.id.select_city_control);
        mConfirmSelect = view.findViewById(R.id.confirm_select_hipu_offical_city);
        mCityName = view.findViewById(R.id.confirm_select_hipu_offical_city_name);
        mSelectHint = view.findViewById(R.id.select_city_label);

        selectCityControl.setOnClickListener(this);
        selectCityLayout.setOnClickListener(this);

        // Order matters: fetchCurrentCity reads the data and calls back into the view fields found
        // above, so data, view and the view lookups must be ready before it runs.
        mPresenter.setData(getDataFromArgs());
        mPresenter.setView(this);
        mPresenter.fetchCurrentCity();
        mPresenter.create();
        return view;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.confirm_select_hipu_offical_city) {
            // Sends the city text currently shown, which onCurrentCityNameFetchSuccess filled in.
            mPresenter.switchCity(mCityName.getText().toString());
        } else if (id == R.id.select_city_control) {
            mPresenter.selectCity();
        }
    }

    @Override
    public void onCurrentCityNameFetchSuccess(String name) {
        // The confirm control becomes clickable only here, so it stays inert when no city was
        // found.
        mConfirmSelect.setOnClickListener(this);
        mCityName.setVisibility(View.VISIBLE);
        mCityName.setText(name);
        mSelectHint.setText(context().getString(R.string.confirm_located_city));
    }

    @Override
    public void onDestroyView() {
        // Disposes the presenter's switch-city use case before the base view teardown.
        mPresenter.destroy();
        super.onDestroyView();
    }

    @Override
    public void showLoading() {
        showLoadingDialog();
    }

    @Override
    public void hideLoading() {
        closeLoadingDialog();
    }

    @Override
    public void onCurrentCityNameFetchFailed() {
        mConfirmSelect.setVisibility(View.GONE);
        mCityName.setVisibility(View.GONE);
        mSelectHint.setText(getString(R.string.title_no_location_rights));
    }

    @Override
    public Context context() {
        return getActivity();
    }

    /**
     * Closes any open dialog first, so at most one loading dialog is held in the field.
     */
    private void showLoadingDialog() {
        closeLoadingDialog();
        loadingDialog = new SimpleLoadingDialog(getContext(), R.style.AlertDialogTheme);
        loadingDialog.show();
    }

    private void closeLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    public UnCertainLocalChannelData getDataFromArgs() {
        return (UnCertainLocalChannelData) getArguments().getSerializable(UnCertainLocalChannelData.UNCERTAIN_LOCAL_DATA);
    }
}
