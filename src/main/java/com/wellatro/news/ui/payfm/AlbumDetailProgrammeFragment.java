/*
 * Lists an album's programmes. The data must be supplied through addDataList before onCreateView
 * runs. The adapter receives mDatas only inside initWidgets, and addDataList does not forward
 * anything to it. The rid and cp number come from the arguments and are handed to the adapter for
 * launching playback.
 */
package com.wellatro.news.ui.payfm;

import com.jalrelia.wellatro.R;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.wellatro.news.data.payfm.AlbumDetailData;

import java.util.ArrayList;
import java.util.List;

public class AlbumDetailProgrammeFragment extends Fragment {
    public static final String KEY_BUNDLE_RID = "key_bundle_rid";
    public static final String KEY_BUNDLE_CPNUMBER = "key_bundle_cpnumber";
    private View fragmentView;
    private AlbumDetailProgrammeAdapter adapter;
    private RecyclerView mRecyclerView;
    private List<AlbumDetailData.SubInfoEntity> mDatas;
    private String rid;
    private String cp_number;

    @Nullable
    @Override
    public View onCreateView(
            LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        fragmentView = inflater.inflate(R.layout.fragment_album_programme, container, false);
        // Falls back to an empty list when addDataList was not called, so the adapter gets a
        // non-null list.
        if (mDatas == null) {
            mDatas = new ArrayList<>();
        }
        initData();
        initWidgets();
        return fragmentView;
    }

    private void initData() {
        Bundle bundle = getArguments();
        // Both keys must be present; otherwise rid and cp_number stay null and are passed to the
        // adapter as null.
        if (bundle != null && bundle.containsKey(KEY_BUNDLE_CPNUMBER) && bundle.containsKey(KEY_BUNDLE_RID)) {
            rid = bundle.getString(KEY_BUNDLE_RID, "");
            cp_number = bundle.getString(KEY_BUNDLE_CPNUMBER, "");
        }
    }

    private void initWidgets() {
        mRecyclerView = fragmentView.findViewById(R.id.rv_album_programme_list);
        ViewCompat.setNestedScrollingEnabled(mRecyclerView, true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        adapter = new AlbumDetailProgrammeAdapter(getActivity(), R.layout.item_album_detail_programme, cp_number, rid);
        mRecyclerView.setAdapter(adapter);

        // This is the only place the list reaches the adapter.
        adapter.setDataList(mDatas);
    }

    /**
     * Only replaces the stored list. A list set after the view exists is not shown until
     * onCreateView runs again.
     */
    public void addDataList(List<AlbumDetailData.SubInfoEntity> datas) {
        this.mDatas = datas;
    }
}
