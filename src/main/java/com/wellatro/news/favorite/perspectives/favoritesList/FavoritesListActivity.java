/*
 * Runs the favorites list screen. onCreate reuses the list fragment in the container, or adds one
 * if none exists, then builds a presenter over local storage for the active account's user id plus
 * a server source, and a view model that is shared with the fragment. The fragment calls back
 * through the Host methods so the toolbar edit button label follows the presenter's edit mode and
 * the item count. Back navigation leaves edit mode before finishing. A tip popup is posted with a
 * delay, shown only while the activity is resumed (tracked by mIsVisible), and dismissed on pause,
 * on entering edit mode, or after a timeout.
 */
package com.wellatro.news.favorite.perspectives.favoritesList;

import com.jalrelia.wellatro.R;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.wellatro.news.data.GlobalDataCache;
import com.wellatro.news.data.HipuAccount;
import com.wellatro.news.favorite.content.Tag;
import com.wellatro.news.favorite.data.DataSupplier;
import com.wellatro.news.favorite.data.dao.LocalDataSource;
import com.wellatro.news.favorite.data.server.ServerDataSource;
import com.wellatro.news.favorite.utils.ActivityUtils;
import com.wellatro.news.ui.HipuBaseAppCompatActivity;
import com.wellatro.news.ui.StaticUiResourceManager;
import com.wellatro.news.util.CustomizedToastUtil;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.news.util.PopupTipsManager;
import com.wellatro.report.Report;

public class FavoritesListActivity extends HipuBaseAppCompatActivity
        implements FavoritesListFragment.Host, View.OnClickListener {
    private FavoritesListPresenter mPresenter;
    private FavoritesListVM mFavoritesListVM;
    private FavoritesListContract.View mView;
    private TextView editButton;
    private PopupWindow mPopupWindow;
    /**
     * Set true in onResume and false in onPause; the delayed show runnable checks it so the popup
     * only appears over a resumed activity.
     */
    private volatile boolean mIsVisible;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131558458);
        editButton = findViewById(R.id.favorite_list_edit);
        findViewById(R.id.back_btn).setOnClickListener(this);
        editButton.setOnClickListener(this);
        FavoritesListFragment favoritesListFragment =
                (FavoritesListFragment) getSupportFragmentManager().findFragmentById(R.id.container);
        // After a configuration change the fragment manager restores the fragment, so a new one is
        // added only when none is found, which avoids stacking duplicates.
        if (favoritesListFragment == null) {
            // Create the fragment
            favoritesListFragment = FavoritesListFragment.newInstance();
            ActivityUtils.addFragmentToActivity(
                    getSupportFragmentManager(), favoritesListFragment, R.id.container);
        }

        // Create the presenter
        final HipuAccount account = GlobalDataCache.getInstance().getActiveAccount();
        // The presenter and view model are rebuilt on every onCreate, even for a restored
        // fragment, and the fragment is handed the new view model and serves as the presenter's
        // view.
        mPresenter = new FavoritesListPresenter(
                DataSupplier.getInstance(new LocalDataSource(account.userid),
                        new ServerDataSource()), favoritesListFragment, null);
        mFavoritesListVM = new FavoritesListVM(this, mPresenter);
        favoritesListFragment.setViewModel(mFavoritesListVM);
        mView = favoritesListFragment;
    }

    @Override
    public void onRightButtonClicked(View v) {
        super.onRightButtonClicked(v);
        // Toggling edit mode is refused with a toast while data is loading or the list is empty.
        if (mFavoritesListVM.isLoading()) {
            CustomizedToastUtil.showPrompt("正在加载中，请稍等~", true);
        } else if (mFavoritesListVM.isEmpty()) {
            CustomizedToastUtil.showPrompt("你还没有任何收藏~", true);
        } else {
            // The label switches between the same two texts that showCount and onEditStatusChanged
            // use, so all three paths agree.
            final boolean editModeTemp = !mFavoritesListVM.isBatchEdit();
            mPresenter.setEditMode(editModeTemp);
            if (mView != null)
                mView.configLoginTip(mFavoritesListVM.isLoginTipNeeded());
            editButton.setText(editModeTemp ? "取消" : "管理");

            // Only entering edit mode is reported; leaving it sends nothing.
            if (editModeTemp) {
                new Report.Builder(801)
                        .page(10)
                        .actionId("favourite_manage")
                        .submit();
            }
        }
    }

    @Override
    public void onBack(View view){
        // The toolbar back button clears edit mode before delegating, whereas the system back key
        // in edit mode only leaves edit mode (see onBackPressed).
        mPresenter.setEditMode(false);
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // In edit mode the first back press only exits edit mode; a later press finishes the
        // activity with a custom exit animation.
        if(mPresenter.isEditMode()){
            mPresenter.setEditMode(false);
        }else{
            super.onBackPressed();
            overridePendingTransition(0, 2130772098);
        }
    }

    public void onTagRemoved(String deletedTagID) {

    }

    @Override
    public void onEditStatusChanged(boolean isEdit) {
        // Edit mode may change whether the login tip is needed, so it is refreshed first.
        if (mView != null)
            mView.configLoginTip(mFavoritesListVM.isLoginTipNeeded());
        // An empty list hides the label by setting empty text instead of hiding the view.
        if (mFavoritesListVM.isEmpty()) {
            editButton.setText("");
        } else {
            editButton.setText(isEdit ? "取消" : "管理");
            // Entering edit mode records the tip as shown and closes any popup that is already up.
            if (isEdit) {
                PopupTipsManager.getInstance().setFavoritesListTipShown();
                dismissPopupWindow();
            }
        }
    }

    @Override
    public void showCount(int count) {
        // Zero items clears the label, which matches the empty branch in onEditStatusChanged.
        if (count == 0) {
            editButton.setText("");
        } else {
            editButton.setText(mPresenter.isEditMode() ? "取消" : "管理");

            // 显示管理提示的条件
            // 1、不在编辑状态
            // 2、可以显示
            // 3、图片已下载成功
            if (!mPresenter.isEditMode()
                    && PopupTipsManager.getInstance().allowShownFavoritesListTip()
                    && StaticUiResourceManager.getInstance().checkLocalResFile(new int[]{11})) {
                // The popup background is loaded from the same local resource id whose file was
                // checked just above.
                View popUpView = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(2131559329, null);
                Drawable d = Drawable.createFromPath(StaticUiResourceManager.getInstance().getLocalResFilePath(11));
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    popUpView.setBackground(d);
                } else {
                    popUpView.setBackgroundDrawable(d);
                }
                // The popup size is given in dp and converted to pixels.
                mPopupWindow = new PopupWindow(popUpView,
                        DensityUtil.dp2px(193),
                        DensityUtil.dp2px(83));

                // The no-argument Handler is bound to the current thread's looper. The show runs
                // after 1000 ms and the dismiss after 5000 ms, so the tip stays up about 4
                // seconds.
                final Handler handler = new Handler();
                final int popWindowMarginTop = (int) getResources().getDimension(2131166433);
                Runnable showPopupWindowRunnable = new Runnable() {
                    @Override
                    public void run() {
                        // If the activity was paused within the first second, nothing is shown and
                        // the tip is not recorded as shown.
                        if (mIsVisible) {
                            if (mPopupWindow != null) {
                                mPopupWindow.showAtLocation(getWindow().getDecorView(), Gravity.TOP | Gravity.RIGHT, 0, popWindowMarginTop);
                            }
                            // The tip is recorded as shown even when mPopupWindow was already
                            // cleared, for example by entering edit mode.
                            PopupTipsManager.getInstance().setFavoritesListTipShown();
                        }
                    }
                };

                Runnable dismissPopupWindowRunnable = new Runnable() {
                    @Override
                    public void run() {
                        dismissPopupWindow();
                    }
                };
                handler.postDelayed(showPopupWindowRunnable, 1000);
                handler.postDelayed(dismissPopupWindowRunnable, 5000);
            }
        }
    }

    @Override
    public void showTotalCount(int count) {
    }

    @Override
    public void onPause() {
        mIsVisible = false;
        // Pausing closes the popup. The later delayed dismiss then finds the field null and does
        // nothing.
        dismissPopupWindow();
        super.onPause();
    }

    @Override
    public void onResume() {
        mIsVisible = true;
        super.onResume();
    }

    /**
     * Nulling the field makes repeat calls no-ops and stops a pending show runnable from reopening
     * the closed window.
     */
    private void dismissPopupWindow() {
        if (mPopupWindow != null) {
            mPopupWindow.dismiss();
            mPopupWindow = null;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request 1234 is handled whatever the result code: the presenter is told the user changed
        // and the login tip is refreshed.
        if (requestCode == 1234) {
            mPresenter.onUserChanged();
            if (mFavoritesListVM != null && mView != null) {
                mView.configLoginTip(mFavoritesListVM.isLoginTipNeeded());
            }
        } else if (requestCode == 1 && resultCode == RESULT_OK) {
            String removed_Id = data.getStringExtra("removed_Id");
            String removed_Title = data.getStringExtra("removed_Title");
            Tag tmpTag = new Tag(removed_Title);
            tmpTag.mID = removed_Id;
            mPresenter.removeTag(tmpTag);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public int getCustomToolbarLayoutId() {
        return 2131560348;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.back_btn) {
            onBack(v);
        } else if (id == R.id.favorite_list_edit) {
            onRightButtonClicked(v);
        }
    }

    /**
     * This page id matches the page(10) used in the manage report.
     */
    @Override
    public int getPageEnumId() {
        return 10;
    }
}
