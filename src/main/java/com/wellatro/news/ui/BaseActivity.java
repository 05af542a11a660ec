/*
 * Base activity for the app's screens, adding app rules on top of the shared commoncomponent base
 * activity. When CommonModule asks for a grey skin, it swaps the content FrameLayout for a
 * GrayFrameLayout during inflation. It attaches the FloatingView on each resume and detaches it on
 * each pause, skips state saving unless a subclass opts in, and records whether the last pause
 * came from a permission request. Subclasses tune behaviour by overriding showGray,
 * isAttachFloatingView and needSaveState.
 */
package com.wellatro.news.ui;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.wellatro.news.common.CommonModule;
import com.wellatro.news.common.R;
import com.wellatro.news.ui.widgets.GrayFrameLayout;
import com.wellatro.news.ui.widgets.dialog.SimpleDialog;
import com.wellatro.news.ui.widgets.floatingview.FloatingView;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.news.util.FontUtil;
import com.wellatro.news.util.LeakUtil;
import com.wellatro.news.util.LogUtils;
import com.wellatro.news.util.StringLengthUtil;

public abstract class BaseActivity extends com.wellatro.commoncomponent.BaseActivity {
    public SimpleDialog mPermissionDlg;
    private boolean pauseByPermission;

    @Override
    public void onCreate(@Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        // On API level 26 only, the target SDK the framework sees is forced to 26 before
        // super.onCreate runs; setRequestedOrientation is likewise ignored on that level.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            getApplicationInfo().targetSdkVersion = Build.VERSION_CODES.O;
        }
        super.onCreate(savedInstanceState);
    }

    /**
     * Runs for each inflated view, but only a FrameLayout whose id attribute resolves to
     * android:id/content is replaced, so the grey layer wraps the whole content area once. The id
     * value is '@' followed by the numeric id, hence substring(1). Any failure, such as a
     * non-numeric value, is printed and falls back to normal inflation.
     */
    public View onCreateView(String name, Context context, AttributeSet attrs) {
        if (showGray()) {
            try {
                if ("FrameLayout".equals(name)) {
                    int attrCount = attrs.getAttributeCount();
                    for (int i = 0; i < attrCount; i++) {
                        String attrName = attrs.getAttributeName(i);
                        String attrValue = attrs.getAttributeValue(i);
                        if (attrName.equals("id")) {
                            int id = Integer.parseInt(attrValue.substring(1));
                            String name2 = getResources().getResourceName(id);
                            if ("android:id/content".equals(name2)) {
                                return new GrayFrameLayout(context, attrs);
                            }
                        }
                    }
                }
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
        return super.onCreateView(name, context, attrs);
    }

    /**
     * Overridable hook; by default it follows the global grey-skin switch.
     */
    public boolean showGray() {
        return CommonModule.isNeedGraySkin();
    }

    public void setRequestedOrientation(int requestedOrientation) {
        if(Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            return;
        }
        super.setRequestedOrientation(requestedOrientation);
    }

    /**
     * Unless a subclass returns true from needSaveState, super is never called, so no view or
     * fragment state is written to outState.
     */
    public void onSaveInstanceState(Bundle outState) {
        if (needSaveState()) {
            super.onSaveInstanceState(outState);
        }
    }

    public void onResume() {
        super.onResume();
        // Coming back to the foreground clears the flag that checkPermission sets.
        this.pauseByPermission = false;
        if (isAttachFloatingView()) {
            FloatingView.get().attach(this);
        }
    }

    public void onSetToolbarTitleText(String titleText) {
        // Titles longer than 10 units by StringLengthUtil's count get a smaller size, derived from
        // 14 through FontUtil's adjustment and converted to pixels.
        final int STRING_LENGTH_MAX = 10;
        if (StringLengthUtil.getStringLength(titleText) > STRING_LENGTH_MAX) {
            setToolbarTitleSize(DensityUtil.sp2px(FontUtil.getAdjustFixedFontSize(14)));
        }
    }

    public int getCurrentTheme(boolean isNight) {
        return isNight ? R.style.WellatroThemeBase_Transparent_Night : R.style.WellatroThemeBase_Transparent_Day;
    }

    /**
     * Marks the coming pause as caused by the permission request. If the base check throws, debug
     * builds rethrow and release builds swallow the error, leaving the flag unchanged.
     */
    public void checkPermission(int requestCode, String... permissionArray) {
        try {
            super.checkPermission(requestCode, permissionArray);
            this.pauseByPermission = true;
        } catch (Exception e) {
            if (LogUtils.isDebug()) {
                throw e;
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LeakUtil.fixLeak(this);
    }


    /**
     * Subclasses return false to keep the floating view off this screen; onResume and onPause both
     * check it, so attach and detach stay paired.
     */
    public boolean isAttachFloatingView() {
        return true;
    }


    public boolean isPauseByPermission() {
        return pauseByPermission;
    }

    @Override
    public void onPause() {
        super.onPause();
        if (isAttachFloatingView()) {
            FloatingView.get().detach(this);
        }
    }

    /**
     * Defaults to false, so instance state is dropped; see onSaveInstanceState.
     */
    public boolean needSaveState() {
        return false;
    }
}
