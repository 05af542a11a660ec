/*
 * Wraps every subclass layout in one shared frame. setContentView inflates a common layout that
 * holds a swipe-back view, a content container, a cover container, a notch container and a toolbar
 * container, then inflates the subclass layout into the content container. Public boolean and id
 * hooks with defaults let subclasses switch off status bar transparency, status bar text color,
 * the toolbar, the cover and swipe directions. The title and right-button fields exist only when
 * the default toolbar layout is inflated, so those setters do nothing otherwise. Back key-up
 * events go first to registered listeners, newest first, and permission requests go through
 * PermissionGen with an optional explanation dialog.
 */
package com.wellatro.commoncomponent;

import com.jalrelia.wellatro.R;

import android.app.Dialog;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.Keep;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.annotation.StringRes;
import androidx.appcompat.widget.Toolbar;

import com.wellatro.news.ui.widgets.dialog.SimpleDialog;
import com.wellatro.customwidgets.utils.OnBackPressDispatcher;
import com.wellatro.customwidgets.utils.OnBackPressListener;
import com.wellatro.news.ui.SystemBarUtils;
import com.wellatro.news.util.LogUtils;
import com.wellatro.nightmode.base.NightAppCompatActivity;
import com.wellatro.nightmode.preference.NightModeConfig;
import com.wellatro.nightmode.widget.YdToolbar;

import java.util.LinkedList;
import java.util.List;
import java.util.Objects;

import kr.co.namee.permissiongen.PermissionGen;

public abstract class BaseActivity extends NightAppCompatActivity implements OnBackPressDispatcher {
    /**
     * Bit flags for swipe directions: right is 1, left 2, bottom 4 and top 8, so any mix can be
     * ORed into one int.
     */
    public static final int SWIPE_BOTTOM = 4;
    private static final int SWIPE_LEFT = 2;
    private static final int SWIPE_RIGHT = 1;
    public static final int SWIPE_TOP = 8;
    /**
     * Created on the first add; the newest listener is kept at index 0 so it is asked first.
     */
    private List<OnBackPressListener> backPressListeners;
    private FrameLayout mBaseContentContainer;
    private FrameLayout mBaseToolbarContainer;
    private FrameLayout mCoverContainer;
    private FrameLayout mNotchBarContainer;
    /**
     * The explanation dialog built by the four-argument checkPermission; set back to null when a
     * button is clicked or the activity is destroyed.
     */
    public SimpleDialog mPermissionDlg;
    private TextView mRightButton;
    private TextView mTitleView;
    private YdToolbar mToolbar;
    /**
     * Set by initToolbar to the inner toolbar_container of the default toolbar; otherwise filled
     * lazily by getToolBarContainer with base_toolbar_container.
     */
    private FrameLayout mToolbarContainer;
    public RequestPermissionListener requestPermissionListener;
    private SwipeBackLayout swipeBackLayout;

    public interface IPermissionRequestListener {
        void onUserAllowedGrant();

        void onUserDeniedGrant();
    }

    public boolean changeStatusBarTextColorBaseOnBaseActivity() {
        return true;
    }

    public boolean allowSwipeBack() {
        return true;
    }

    public boolean allowSwipeEdge() {
        return false;
    }

    /**
     * The default of -1 selects the common toolbar layout, whose title, right button and
     * navigation clicks are wired by initToolbar; any other id is inflated as-is and leaves those
     * fields null.
     */
    @LayoutRes
    public int getCustomToolbarLayoutId() {
        return -1;
    }

    /**
     * The default of 1 is SWIPE_RIGHT alone.
     */
    public int getSwipeDirection() {
        return 1;
    }

    public boolean implementTranslucentBarBaseOnBaseActivity() {
        return true;
    }

    public boolean needStatusBarCoverWhenCannotChangeStatusBarTextColor() {
        return true;
    }

    public void onBack(View view) {
    }

    public void onRightButtonClicked(View view) {
    }

    public void onSetToolbarTitleText(String titleText) {
    }

    public void onSwipeBack() {
    }

    /**
     * Asked by the swipe-back listener for each touch position; returning false blocks the gesture
     * at that point.
     */
    public boolean queryAllowSwipeBackAtPosition(float x, float y) {
        return true;
    }

    public boolean queryHasDisableSwipeBackArea() {
        return false;
    }

    public boolean setNeedAddStatusBarHeightOnBaseActivity() {
        return true;
    }

    public boolean setStatusBarTransparentBaseOnBaseActivity() {
        return true;
    }

    public boolean useBlackStatusBarTextColorInDayMode() {
        return true;
    }

    public boolean useWhiteStatusBarTextColorInNightMode() {
        return true;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        printActivityName();
    }

    /**
     * Logs the concrete subclass name, not BaseActivity, and only when debug logging is on.
     */
    private void printActivityName() {
        if (LogUtils.isDebug()) {
            LogUtils.d("ActivityName", getClass().getSimpleName());
        }
    }

    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        // Both status bar steps run only when setStatusBarTransparentBaseOnBaseActivity() is true,
        // so a subclass returning false keeps the window's own status bar look.
        if (SystemBarUtils.supportTranslucentStatusBar() && setStatusBarTransparentBaseOnBaseActivity()) {
            SystemBarUtils.setStatusBarTransparent(getWindow());
        }
        if (allowChangeStatusBarTextColor() && setStatusBarTransparentBaseOnBaseActivity()) {
            setStatusBarTextColor(NightModeConfig.getInstance().getNightMode());
        }
        // The subclass layout is never the window's direct content; it is inflated into
        // base_content_container inside this common layout.
        super.setContentView(R.layout.common_base_activity_layout);
        // Must be found before setSwipeBackEnable and setSwipeEdgeEnable below, which skip their
        // work while this field is null.
        this.swipeBackLayout = (SwipeBackLayout) findViewById(R.id.swipe_back_view);
        setContentContainer(layoutResID);
        setCoverContainer();
        setSwipeBackEnable(allowSwipeBack());
        setSwipeEdgeEnable(allowSwipeEdge());
        setSwipeDirection(getSwipeDirection());
        setNotchBarContainer();
        // When this hook returns false no toolbar is inflated, so mToolbar, mTitleView and
        // mRightButton stay null and every toolbar setter is a no-op.
        if (implementTranslucentBarBaseOnBaseActivity()) {
            setToolbarContainer();
        }
        // Tagging comes last so the getters find containers that already exist in the inflated
        // layout.
        bindNotchBarConatinerWithTag();
        bindToolBarConatinerWithTag();
    }

    /**
     * All three must hold: translucent status bar support, the ability to recolor status bar text,
     * and the subclass hook.
     */
    private boolean allowChangeStatusBarTextColor() {
        return SystemBarUtils.supportTranslucentStatusBar() && SystemBarUtils.supportChangeStatusBarTextColor() && changeStatusBarTextColorBaseOnBaseActivity();
    }

    private void setContentContainer(@LayoutRes int layoutResID) {
        this.mBaseContentContainer = (FrameLayout) findViewById(R.id.base_content_container);
        // attachToRoot is true, so the root of the subclass layout becomes a child of the content
        // container.
        LayoutInflater.from(this).inflate(layoutResID, this.mBaseContentContainer, true);
    }

    public ViewGroup getContentContainer() {
        return this.mBaseContentContainer;
    }

    private void setNotchBarContainer() {
        this.mNotchBarContainer = (FrameLayout) findViewById(R.id.base_notch_container);
    }

    private void setToolbarContainer() {
        this.mBaseToolbarContainer = (FrameLayout) findViewById(R.id.base_toolbar_container);
        int customToolbarId = getCustomToolbarLayoutId();
        if (customToolbarId == -1) {
            // Only the default layout gets initToolbar; a custom toolbar must find and wire its
            // own views.
            LayoutInflater.from(this).inflate(R.layout.common_toolbar_common_layout, this.mBaseToolbarContainer, true);
            initToolbar();
        } else {
            LayoutInflater.from(this).inflate(customToolbarId, this.mBaseToolbarContainer, true);
        }
        // Runs after inflation because it resizes child 0 of the container, which is the toolbar
        // layout just inflated.
        if (SystemBarUtils.supportTranslucentStatusBar() && setNeedAddStatusBarHeightOnBaseActivity()) {
            setToolbarContainerFillStatusBar();
        }
        // Where text color cannot be changed, a cover is added over the status bar area when the
        // hook allows it.
        if (!SystemBarUtils.supportChangeStatusBarTextColor() && needStatusBarCoverWhenCannotChangeStatusBarTextColor()) {
            SystemBarUtils.addStatusBarCover(this.mBaseToolbarContainer);
        }
    }

    private void bindNotchBarConatinerWithTag() {
        ViewGroup notchBarContainer = getNotchBarContainer();
        if (notchBarContainer != null) {
            notchBarContainer.setTag("notch_container");
        }
    }

    /**
     * Falls back to findViewById when setNotchBarContainer has not run; before setContentView that
     * lookup gives null.
     */
    public ViewGroup getNotchBarContainer() {
        FrameLayout container = this.mNotchBarContainer;
        if (container != null) {
            return container;
        }
        this.mNotchBarContainer = (FrameLayout) findViewById(R.id.base_notch_container);
        return this.mNotchBarContainer;
    }

    private void bindToolBarConatinerWithTag() {
        // After initToolbar this tags the inner toolbar_container; with a custom toolbar or no
        // toolbar it tags base_toolbar_container.
        ViewGroup notchBarContainer = getToolBarContainer();
        if (notchBarContainer != null) {
            notchBarContainer.setTag("toolbar_container");
        }
    }

    public ViewGroup getToolBarContainer() {
        FrameLayout container = this.mToolbarContainer;
        if (container != null) {
            return container;
        }
        this.mToolbarContainer = (FrameLayout) findViewById(R.id.base_toolbar_container);
        return this.mToolbarContainer;
    }

    private void setCoverContainer() {
        this.mCoverContainer = (FrameLayout) findViewById(R.id.cover_container);
        int coverLayoutId = getCoverLayoutId();
        // An id of -1, the default of getCoverLayoutId, hides the cover container with GONE
        // instead of inflating anything.
        if (coverLayoutId != -1) {
            LayoutInflater.from(this).inflate(coverLayoutId, this.mCoverContainer, true);
        } else {
            this.mCoverContainer.setVisibility(View.GONE);
        }
    }

    public FrameLayout getCoverContainer() {
        return this.mCoverContainer;
    }

    private void initToolbar() {
        this.mToolbarContainer = (FrameLayout) findViewById(R.id.toolbar_container);
        this.mToolbar = (YdToolbar) findViewById(R.id.toolbar);
        this.mTitleView = (TextView) findViewById(R.id.title_view);
        this.mRightButton = (TextView) findViewById(R.id.right_button);
        setSupportActionBar(this.mToolbar);
        // The framework title is hidden because the layout's own title_view shows the text.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        this.mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                BaseActivity.this.onBack(v);
            }
        });
        this.mRightButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                BaseActivity.this.onRightButtonClicked(v);
            }
        });
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    private void setToolbarContainerFillStatusBar() {
        int statusBarHeight = SystemBarUtils.getStatusBarHeight();
        // A layout with a fixed height grows by the status bar height, for example 56 px plus a 24
        // px status bar gives 80 px. Any other height value, such as MATCH_PARENT or WRAP_CONTENT,
        // gets top padding instead, which also sets the other three paddings to 0.
        View toolbarLayout = this.mBaseToolbarContainer.getChildAt(0);
        if (toolbarLayout != null) {
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) toolbarLayout.getLayoutParams();
            if (params.height > 0) {
                params.height += statusBarHeight;
                toolbarLayout.setLayoutParams(params);
            } else {
                toolbarLayout.setPadding(0, statusBarHeight, 0, 0);
            }
        }
    }

    @Keep
    public final void setSwipeBackEnable(boolean enable) {
        SwipeBackLayout layout = this.swipeBackLayout;
        if (layout != null) {
            layout.setEnableGesture(enable);
        }
        // The listener is set again on each call, including every orientation change, so it always
        // forwards to the current activity hooks.
        setSwipeBackListener();
    }

    @Keep
    public final void setSwipeEdgeEnable(boolean enable) {
        SwipeBackLayout layout = this.swipeBackLayout;
        if (layout != null) {
            layout.setEdgeSlideEnabled(enable);
        }
    }

    private void setSwipeBackListener() {
        SwipeBackLayout layout = this.swipeBackLayout;
        if (layout != null) {
            layout.setOnSwipeBackListener(new SwipeBackLayout.OnSwipeBackListener() {
                public void onSwipeBack() {
                    BaseActivity.this.onSwipeBack();
                }

                public boolean allowSwipeBackAtPosition(float x, float y) {
                    return BaseActivity.this.queryAllowSwipeBackAtPosition(x, y);
                }

                public boolean hasDisableSwipeBackArea() {
                    return BaseActivity.this.queryHasDisableSwipeBackArea();
                }
            });
        }
    }

    /**
     * Each of the four bits is copied across on its own, so unknown bits are dropped: 5 (right and
     * bottom) stays 5, while 16 becomes 0. The swipe view is looked up again here, so calls made
     * before setContentView do nothing.
     */
    public void setSwipeDirection(int swipeDirection) {
        int edgeFlag = (swipeDirection & 2) != 0 ? SWIPE_LEFT : 0;
        if ((swipeDirection & 1) != 0) {
            edgeFlag |= SWIPE_RIGHT;
        }
        if ((swipeDirection & SWIPE_BOTTOM) != 0) {
            edgeFlag |= SWIPE_BOTTOM;
        }
        if ((swipeDirection & 8) != 0) {
            edgeFlag |= 8;
        }
        SwipeBackLayout layout = (SwipeBackLayout) findViewById(R.id.swipe_back_view);
        if (layout != null) {
            layout.setEdgeTrackingEnabled(edgeFlag);
        }
    }

    /**
     * Any exception from the framework back handling is caught and the activity finishes instead.
     */
    public void onBackPressed() {
        try {
            super.onBackPressed();
        } catch (Exception e) {
            finish();
        }
    }

    public void setToolbarBackDrawable(Drawable drawable) {
        // A null drawable, or a custom toolbar that left mToolbar null, leaves the navigation icon
        // unchanged.
        if (drawable != null && this.mToolbar != null) {
            this.mToolbar.addStableAttrs(32768L);
            this.mToolbar.setNavigationIcon(drawable);
        }
    }

    public void setToolbarBackground(int color) {
        if (this.mToolbarContainer != null) {
            this.mToolbarContainer.setBackgroundColor(color);
        }
    }

    public void setToolbarTitleText(String text) {
        if (this.mTitleView != null) {
            // Null or empty text hides the title, and onSetToolbarTitleText is called only for
            // text that is actually shown.
            if (TextUtils.isEmpty(text)) {
                this.mTitleView.setVisibility(View.GONE);
                return;
            }
            this.mTitleView.setVisibility(View.VISIBLE);
            this.mTitleView.setText(text);
            onSetToolbarTitleText(text);
        }
    }

    /**
     * The size is in pixels. Zero or a negative size hides the title.
     */
    public void setToolbarTitleSize(int pxSize) {
        if (this.mTitleView != null) {
            // A later positive size does not make the title visible again; a non-empty
            // setToolbarTitleText call does.
            if (pxSize <= 0) {
                this.mTitleView.setVisibility(View.GONE);
            } else {
                this.mTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) pxSize);
            }
        }
    }

    public void setToolbarTitleTextColor(int color) {
        if (this.mTitleView != null) {
            this.mTitleView.setTextColor(color);
        }
    }

    public void setToolbarRightButtonText(CharSequence rightText) {
        if (this.mRightButton != null) {
            if (TextUtils.isEmpty(rightText)) {
                this.mRightButton.setVisibility(View.GONE);
                return;
            }
            this.mRightButton.setVisibility(View.VISIBLE);
            this.mRightButton.setText(rightText);
        }
    }

    public void setToolbarRightButtonTextSize(float px) {
        if (this.mRightButton != null) {
            // The one-argument TextView.setTextSize reads its value in scaled pixel (sp) units.
            this.mRightButton.setTextSize(px);
        }
    }

    public void setToolbarRightButtonTextColor(int color) {
        if (this.mRightButton != null) {
            this.mRightButton.setTextColor(color);
        }
    }

    public void hideRightButton() {
        if (this.mRightButton != null) {
            this.mRightButton.setVisibility(View.GONE);
        }
    }

    public void showRightButton() {
        if (this.mRightButton != null) {
            this.mRightButton.setVisibility(View.VISIBLE);
        }
    }

    @CallSuper
    public void onNightModeChanged(boolean isNight) {
        super.onNightModeChanged(isNight);
        // Uses the same guard as setContentView, so the status bar text color follows night mode
        // only where it was set at creation.
        if (allowChangeStatusBarTextColor() && setStatusBarTransparentBaseOnBaseActivity()) {
            setStatusBarTextColor(isNight);
        }
    }

    /**
     * Night mode gives white text unless useWhiteStatusBarTextColorInNightMode() is false; day
     * mode gives black text unless useBlackStatusBarTextColorInDayMode() is false. Below KitKat
     * nothing is changed.
     */
    public void setStatusBarTextColor(boolean isNightMode) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (isNightMode) {
                if (useWhiteStatusBarTextColorInNightMode()) {
                    SystemBarUtils.setStatusBarTextColorWhite(this);
                } else {
                    SystemBarUtils.setStatusBarTextColorBlack(this);
                }
            } else if (useBlackStatusBarTextColorInDayMode()) {
                SystemBarUtils.setStatusBarTextColorBlack(this);
            } else {
                SystemBarUtils.setStatusBarTextColorWhite(this);
            }
        }
    }

    public Toolbar getToolbar() {
        return this.mToolbar;
    }

    public FrameLayout getBaseToolbarContainer() {
        return this.mBaseToolbarContainer;
    }

    public TextView getToolbarTitleView() {
        // Throws NullPointerException with this message when the default toolbar was not inflated,
        // unlike the setters, which do nothing in that case.
        return Objects.requireNonNull(this.mTitleView, "Toolbar title view is null");
    }

    public TextView getToolbarRightButton() {
        return Objects.requireNonNull(this.mRightButton, "Toolbar right button is null");
    }

    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Swipe-back is always off in landscape, and on returning to
        // portrait it goes back to the allowSwipeBack() setting.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            setSwipeBackEnable(false);
        } else {
            setSwipeBackEnable(allowSwipeBack());
        }
    }

    public void setBaseToolbarContainerBackground(@NonNull Drawable drawable) {
        // mBaseToolbarContainer is set only by setToolbarContainer, so without the toolbar hook
        // this call is ignored.
        if (this.mBaseToolbarContainer != null) {
            this.mBaseToolbarContainer.setBackgroundDrawable(drawable);
        }
    }

    public int getCurrentTheme(boolean isNightMode) {
        return isNightMode ? R.style.common_theme_night : R.style.common_theme_day;
    }

    public void updateCover(boolean isNightMode) {
    }

    public void setRequestPermissionListener(RequestPermissionListener listener) {
        this.requestPermissionListener = listener;
    }

    public void checkPermission(int what, String... permission) {
        // The permissions are requested under request code what, which identifies this request
        // when the result comes back.
        PermissionGen.with(this).addRequestCode(what).permissions(permission).request();
    }

    public void checkPermission(final int what, String permission, @StringRes int des, final IPermissionRequestListener listener) {
        // The system request is fired before the explanation dialog is built, so both can be
        // pending together.
        checkPermission(what, permission);
        // The left button means deny and the right means grant; each one dismisses the dialog,
        // clears mPermissionDlg and then tells the listener, which may be null.
        this.mPermissionDlg = new SimpleDialog.SimpleDialogBuilder().setMessage(getString(des)).setLeftBtnStr(getString(R.string.common_permission_deny)).setRightBtnStr(getString(R.string.common_permission_grant)).setSimpleListener(new SimpleDialog.SimpleListener() {
            public void onBtnLeftClick(Dialog dlg) {
                if (BaseActivity.this.mPermissionDlg != null) {
                    BaseActivity.this.mPermissionDlg.dismiss();
                    BaseActivity.this.mPermissionDlg = null;
                }
                if (listener != null) {
                    listener.onUserDeniedGrant();
                }
            }

            public void onBtnRightClick(Dialog dlg) {
                if (BaseActivity.this.mPermissionDlg != null) {
                    BaseActivity.this.mPermissionDlg.dismiss();
                    BaseActivity.this.mPermissionDlg = null;
                }
                if (listener != null) {
                    listener.onUserAllowedGrant();
                }
            }
        }).createDialog(this);
    }

    public void onDestroy() {
        super.onDestroy();
        // Dismisses a dialog still open at destruction, so it does not outlive its activity
        // window.
        if (this.mPermissionDlg != null) {
            this.mPermissionDlg.dismiss();
            this.mPermissionDlg = null;
        }
    }

    public boolean dispatchKeyEvent(KeyEvent event) {
        // Listeners are consulted only on key-up. When one
        // of them consumes the event, super does not see the up event. The matching down event
        // always reaches super.
        if (event.getKeyCode() != KeyEvent.KEYCODE_BACK || event.getAction() != KeyEvent.ACTION_UP || !dispatchBackPressEvent()) {
            return super.dispatchKeyEvent(event);
        }
        return true;
    }

    private boolean dispatchBackPressEvent() {
        // With no listeners the back key falls through to normal handling.
        if (this.backPressListeners == null || this.backPressListeners.isEmpty()) {
            return false;
        }
        // Stops at the first listener that returns true; older listeners after it are not asked.
        for (OnBackPressListener listener : this.backPressListeners) {
            if (listener.onBackPressed()) {
                return true;
            }
        }
        return false;
    }

    public void addOnBackPressListener(OnBackPressListener listener) {
        if (this.backPressListeners == null) {
            this.backPressListeners = new LinkedList<>();
        }
        // Adding the same listener twice stores it twice, and remove drops only the first copy.
        this.backPressListeners.add(0, listener);
    }

    public void removeOnBackPressListener(OnBackPressListener listener) {
        if (this.backPressListeners != null) {
            this.backPressListeners.remove(listener);
        }
    }

    /**
     * The default of -1 means no cover; subclasses return a layout id to have it inflated into the
     * cover container.
     */
    public int getCoverLayoutId() {
        return -1;
    }
}
