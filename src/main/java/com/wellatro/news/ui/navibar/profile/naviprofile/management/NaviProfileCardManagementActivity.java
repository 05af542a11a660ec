/*
 * Screen for choosing and ordering profile card groups. onCreate reads the attached and detached
 * group names from NaviProfileDataCache and builds two lists. The attached list can be reordered
 * by vertical drag. Each row's add/detach button calls back into this activity through
 * DatasChangeListenner, which moves a name between the two lists. When these lists are non-null,
 * the adapters and drag callback hold the same list objects. Tapping save writes addedDatas to the
 * cache, shows a toast, closes the screen and submits a report.
 */
package com.wellatro.news.ui.navibar.profile.naviprofile.management;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ubix.ssp.R;
import com.wellatro.customwidgets.utils.ClickUtil;
import com.wellatro.news.common.util.ToastUtils;
import com.wellatro.news.ui.HipuBaseAppCompatActivity;
import com.wellatro.news.ui.SystemBarUtils;
import com.wellatro.news.ui.navibar.profile.naviprofile.NaviProfileDataCache;
import com.wellatro.news.util.ColorUtil;
import com.wellatro.nightmode.preference.NightModeConfig;
import com.wellatro.report.Report;

import java.util.List;

public class NaviProfileCardManagementActivity extends HipuBaseAppCompatActivity implements NaviProfileCardManagementViewHolder.DatasChangeListenner {

    private TextView vSave;

    private NaviProfileCardManagementAdapter addedAdapter;
    private NaviProfileCardManagementAdapter detachedAdapter;
    /**
     * This is the list that save writes back. It is shared with addedAdapter and the drag
     * callback, so drag reordering and add/detach moves are all applied to it directly.
     */
    private List<String> addedDatas;
    private List<String> detachedDatas;

    public static void launchActivity(Context context) {
        context.startActivity(new Intent(context, NaviProfileCardManagementActivity.class));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        overridePendingTransition(2130772092, 0);
        super.onCreate(savedInstanceState);
        setContentView(2131558475);
        initToolbar();
        // initData must run before initWidget, which hands these lists to the adapters and
        // callback. With the order swapped, each adapter would receive null and fall back to its
        // own empty list, and edits would no longer reach these fields.
        initData();
        initWidget();
    }

    private void initToolbar() {
        TextView title = (TextView) findViewById(R.id.title);
        ImageButton close = (ImageButton) findViewById(R.id.back_btn);
        // The back icon is tinted with one of two colours depending on whether night mode is on.
        Drawable drawable = ColorUtil.tintDrawable(2131233888,
                getResources().getColor(NightModeConfig.getInstance().getNightMode()
                        ? 2131101179
                        : 2131101174));
        close.setImageDrawable(drawable);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        vSave = (TextView) findViewById(R.id.navi_profile_save);
        ClickUtil.setClickListener(vSave, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Saves the current order of addedDatas, which includes drag reordering because
                // the move callback swaps items in this same list.
                NaviProfileDataCache.getInstance().updateGroupData(addedDatas);
                ToastUtils.showShort(getApplicationContext(), "保存成功");
                onBackPressed();
                new Report.Builder(1450)
                        .page(159)
                        .submit();
            }
        });

        // 不支持透明状态栏时去掉顶部边距
        if (!SystemBarUtils.supportTranslucentStatusBar()) {
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) title.getLayoutParams();
            layoutParams.topMargin = 0;
            title.setLayoutParams(layoutParams);
            layoutParams = (FrameLayout.LayoutParams) close.getLayoutParams();
            layoutParams.topMargin = 0;
            close.setLayoutParams(layoutParams);
        }
    }

    private void initWidget() {
        RecyclerView addedRv = (RecyclerView) findViewById(R.id.added_rv);
        RecyclerView detachedRv = (RecyclerView) findViewById(R.id.detached_rv);
        // The flag tells each row whether it sits on the detached side. That controls the button
        // icon, the drag handle's visibility and which callback a tap fires.
        addedAdapter = new NaviProfileCardManagementAdapter(addedDatas, false);
        detachedAdapter = new NaviProfileCardManagementAdapter(detachedDatas, true);
        addedRv.setAdapter(addedAdapter);
        addedRv.setLayoutManager(new LinearLayoutManager(this));
        detachedRv.setAdapter(detachedAdapter);
        detachedRv.setLayoutManager(new LinearLayoutManager(this));

        // Only the attached list gets an ItemTouchHelper, so detached rows cannot be dragged.
        NaviProfileCardManagementItemMoveCallBack callBack = new NaviProfileCardManagementItemMoveCallBack();
        callBack.setAdapter(addedAdapter);
        callBack.setGroupDatas(addedDatas);
        ItemTouchHelper touchHelper = new ItemTouchHelper(callBack);
        touchHelper.attachToRecyclerView(addedRv);
    }

    private void initData() {
        addedDatas = NaviProfileDataCache.readGroupNamesFromGroupDatas(NaviProfileDataCache.getInstance().getGroupDatas());
        detachedDatas = NaviProfileDataCache.readGroupNamesFromGroupDatas(NaviProfileDataCache.getInstance().getDetachedGroupDatas());
    }

    @Override
    public void onDataAdd(String tag) {
        // Acts only if the name is still in the detached list, so a tap on a stale row does
        // nothing. The contains check keeps the attached list free of duplicates, and the name is
        // appended at the end. Example: added [A,B], detached [C]; onDataAdd("C") gives added
        // [A,B,C], detached []. Both adapters are refreshed in full because an item left one list
        // and joined the other.
        if (detachedDatas.contains(tag)) {
            detachedDatas.remove(tag);
            if (!addedDatas.contains(tag)) {
                addedDatas.add(tag);
            }
            addedAdapter.notifyDataSetChanged();
            detachedAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDataDetach(String tag) {
        // Mirror of onDataAdd: the name is removed from the attached list and appended to the
        // detached list if it is not already there.
        if (addedDatas.contains(tag)) {
            addedDatas.remove(tag);
            if (!detachedDatas.contains(tag)) {
                detachedDatas.add(tag);
            }
            addedAdapter.notifyDataSetChanged();
            detachedAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public int getCustomToolbarLayoutId() {
        return 2131560378;
    }
}
