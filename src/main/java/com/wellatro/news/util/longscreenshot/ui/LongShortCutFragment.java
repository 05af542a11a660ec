/*
 * Bottom dialog whose previous-page, merge and next-page buttons drive a long-screenshot helper
 * over the host activity's scroll view. newInstance stores the title and URL as arguments.
 * onViewCreated builds the helper from them through the factory, and onActivityCreated dismisses
 * the dialog if no helper came back. A merge that returns a path dismisses this dialog and opens
 * LongShortCutShareFragment with that path. Dismissing the dialog resets the helper, which drops
 * any stored pages.
 */
package com.wellatro.news.util.longscreenshot.ui;

import android.Manifest;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;

import com.wellatro.customwidgets.dialogframent.BaseBottomSheetDialogFragment;
import com.wellatro.news.thread.ThreadUtils;
import com.wellatro.news.util.CustomizedToastUtil;
import com.wellatro.news.util.longscreenshot.LongShortCutHelperFactory;
import com.wellatro.news.util.longscreenshot.helper.ILongScreenShotHelper;
import com.wellatro.report.ReportProxy;

import java.util.ArrayList;
import java.util.List;

public class LongShortCutFragment extends BaseBottomSheetDialogFragment implements View.OnClickListener {

    public static final String DOC_TITLE = "doc_title";
    public static final String DOC_URL = "doc_url";
    private TextView btPrePage;
    private TextView btMerge;
    private TextView btNextPage;
    private ILongScreenShotHelper longShortCutHelper;

    public static LongShortCutFragment newInstance(String title, String url) {
        LongShortCutFragment fragment = new LongShortCutFragment();
        Bundle args = new Bundle();
        args.putString(DOC_TITLE, title);
        args.putString(DOC_URL, url);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(2131559416, container, false);
    }

    @CallSuper
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        btPrePage = view.findViewById(2131362366);
        btMerge = view.findViewById(2131362364);
        btNextPage = view.findViewById(2131362365);

        Bundle bundle = getArguments();
        String title = bundle.getString(DOC_TITLE);
        String url = bundle.getString(DOC_URL);
        // create can return null, for example when storage is not writable or no WebView is on
        // screen. The listeners are still attached, and onClick ignores taps while the helper is
        // null.
        longShortCutHelper = LongShortCutHelperFactory.create(getActivity(), title, url);
        btPrePage.setOnClickListener(this);
        btMerge.setOnClickListener(this);
        btNextPage.setOnClickListener(this);

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Window window = getDialog().getWindow();
        if (window != null) {
            //设置窗口位置
            window.setGravity(Gravity.BOTTOM);
            //设置窗口宽高
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            //窗口背景透明
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            //点击底部时背景不能点击。
            window.getDecorView().setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return true;
                }
            });
            WindowManager.LayoutParams windowParams = window.getAttributes();
            // With a dimAmount of 0, the page behind the dialog stays undimmed while the user
            // pages through it.
            windowParams.dimAmount = 0.0f;
            window.setAttributes(windowParams);
        }

        // This check comes after the window setup, so a dialog without a helper is closed at once
        // and the usage event is logged only when a helper exists.
        if (longShortCutHelper == null) {
            dismiss();
            return;
        }

        ReportProxy.logEvent(getContext(), "long_screen_capture");
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (longShortCutHelper != null) {
            // Clears the stored pages and the merge flag even when the user leaves without
            // merging.
            longShortCutHelper.reset();
        }
    }

    @Override
    public void onClick(View v) {
        if (longShortCutHelper == null) {
            return;
        }
        switch (v.getId()) {
            // The three cases use the same ids that onViewCreated looks up for btPrePage, btMerge
            // and btNextPage.
            case 2131362366:
                longShortCutHelper.scrollUpOrDown(true);
                break;
            case 2131362364:
                longShortCutHelper.mergeBitmap(new LongShortCutHelperFactory.onCallBackListener() {
                    @Override
                    public void mergeFinish(final String imagePath) {
                        // The WebView helper calls mergeFinish from the logic thread, so the
                        // result is handled on the UI thread.
                        ThreadUtils.post2UI(() -> {
                            if (TextUtils.isEmpty(imagePath)) {
                                CustomizedToastUtil.showPrompt("生成长图失败", false);
                            } else {
                                dismiss();
                                // getActivity is checked after dismiss because the fragment may
                                // already be detached when the result arrives.
                                if (getActivity() == null) {
                                    return;
                                }
                                LongShortCutShareFragment shareFragment = LongShortCutShareFragment.newInstance(imagePath);
                                shareFragment.show(getActivity().getSupportFragmentManager(), null);
                            }
                        });
                    }
                });
                break;
            case 2131362365:
                longShortCutHelper.scrollUpOrDown(false);
                break;
            default:
        }
    }

    private String[] getWritePermission() {
        List<String> list = new ArrayList<>();
        list.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return list.toArray(new String[list.size()]);
    }


}
