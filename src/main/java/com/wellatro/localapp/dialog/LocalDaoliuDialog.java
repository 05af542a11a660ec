/*
 * Decides whether the local-app pop-up may appear, shows it, switches its UI with the app's
 * install state and records the outcome. tryShow runs the gates and newInstance stores the data
 * and entry code as arguments; onViewCreated restores them, picks the channel or doc config and
 * counts a showing. updateUi, rerun on each resume, chooses download or activate content, and
 * onClick opens or fetches the app before dismissing. onDismiss updates the close streak kept in
 * GlobalConfig, which the next tryShow reads, and reports the result.
 */
package com.wellatro.localapp.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.ubix.ssp.R;
import com.wellatro.ad.ui.event.FloatingAdShowingEvent;
import com.wellatro.ad.ui.floating.FloatingAdHelper;
import com.wellatro.customwidgets.utils.ClickUtil;
import com.wellatro.localapp.LocalAppManager;
import com.wellatro.localapp.config.PopConfig;
import com.wellatro.localapp.config.PopUiConfig;
import com.wellatro.localapp.download.LocalAppDownloadManager;
import com.wellatro.news.data.Channel;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.experiment.ExperimentManager;
import com.wellatro.news.experiment.OppoAppStoreDaoliuExperiment;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.preference.GlobalConfig;
import com.wellatro.news.util.ContextUtil;
import com.wellatro.news.util.LogUtils;
import com.wellatro.news.util.RomUtil;
import com.wellatro.news.util.ScanAppUtil;
import com.wellatro.news.util.SchemeUtil;
import com.wellatro.news.util.YdUtil;
import com.wellatro.news.util.appstore.OpenAppStoreManager;
import com.wellatro.report.OnlineReport;

import java.io.Serializable;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import wellatro.data.rawlog.online.nano.OnlineUserActionReport;

/**
 * Dialog offering the app "com.wellatro.local". It shows the activate UI when the app is installed
 * and the download UI otherwise.
 */
public class LocalDaoliuDialog extends DialogFragment implements View.OnClickListener {
    /**
     * Fragment tag passed to show.
     */
    private static final String TAG = LocalDaoliuDialog.class.getName();
    private static final int FROM_CHANNEL = 0;
    private static final int FROM_DOC = 1;

    /**
     * A Channel when from is FROM_CHANNEL and a Card when FROM_DOC; activeLocalApp casts by that
     * pairing.
     */
    private Serializable data;
    /**
     * 进入位置：
     * {@link LocalDaoliuDialog#FROM_CHANNEL}
     * {@link LocalDaoliuDialog#FROM_DOC}
     */
    private int from;
    private PopConfig popConfig;
    /**
     * Null until the first updateUi; once set, it also tells updateUi that the views already hold
     * content.
     */
    private PopUiConfig uiConfig;
    private YdNetworkImageView vImage;
    private TextView vGo;
    /**
     * Install state the current content was built for, compared on each updateUi to detect a
     * change.
     */
    private boolean isLocalAppInstalled;
    private DialogInterface.OnDismissListener dismissListener;
    /**
     * 是否触发了GO按钮
     */
    private boolean clickGO;
    private int page;

    public static LocalDaoliuDialog tryShowFromChannel(Context context, Channel channel) {
        return null;
    }

    public static LocalDaoliuDialog tryShowFromDoc(Context context, Card card) {
        return null;
    }

    /**
     * Each gate returns null without showing, in order: floating ad visible, API below 21,
     * download in progress, host not a FragmentActivity, config incomplete, close streak reached,
     * showing limit reached.
     */
    private static LocalDaoliuDialog tryShow(Context context, Serializable data, int from) {
        if (FloatingAdHelper.isFloatingAdShowing()) {
            return null;
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return null;
        }
        if (LocalAppDownloadManager.getInstance().isDownlading()) {
            return null;
        }
        if (!(context instanceof FragmentActivity)) {
            return null;
        }
        FragmentActivity activity = (FragmentActivity) context;

        LocalAppManager manager = LocalAppManager.getInstance();
        // 未配置，或是配置不完整
        if (!manager.isValid()) {
            return null;
        }

        GlobalConfig.getInstance().hasLocalDaoliuClickClose();

        if (manager.isEnableClose()) {
            int lastCloseNum = GlobalConfig.getInstance().getLocalDaoliuPopContinuousCloseNum();
            // The lastCloseNum > 0 test means a zero streak never blocks, even with a maximum of
            // 0; with a maximum of 3, a streak of 3 returns null.
            if (lastCloseNum > 0 && lastCloseNum >= manager.getContinuousCloseMaxNum()) {
                return null;
            }
        }
        int lastPopNum = GlobalConfig.getInstance().getLocalDaoliuPopNum();
        // With a maximum of 2 and two earlier showings, 2 >= 2 returns null; the counter itself is
        // raised in onViewCreated, not here.
        if (lastPopNum >= manager.getMaxPopNum()) {
            return null;
        }

        LocalDaoliuDialog dialog = LocalDaoliuDialog.newInstance(data, from);
        // The overridden show logs an IllegalStateException instead of throwing, so the returned
        // dialog may not have been added.
        dialog.show(activity.getSupportFragmentManager(), TAG);
        return dialog;
    }

    /**
     * Arguments carry data and from so both survive fragment recreation.
     */
    private static LocalDaoliuDialog newInstance(Serializable data, int from) {
        LocalDaoliuDialog dialog = new LocalDaoliuDialog();
        Bundle args = new Bundle();
        args.putSerializable("data",data);
        args.putInt("from",from);
        dialog.setArguments(args);
        return dialog;
    }

    @Nullable
    @Override
    final public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        setCancelable(true);
        // Back still cancels, but a tap outside the dialog does not.
        getDialog().setCanceledOnTouchOutside(false);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        return inflater.inflate(2131559272, container, false);
    }

    /**
     * Re-checks the floating ad because it may appear between show and view creation; that early
     * return comes before registration and before the views are bound.
     */
    @CallSuper
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        if (FloatingAdHelper.isFloatingAdShowing()) {
            dismissAllowingStateLoss();
            return;
        }

        // EventBus throws if a subscriber registers twice, so registration is guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        view.findViewById(R.id.iv_close).setOnClickListener(this);
        vImage = view.findViewById(R.id.image);
        vGo = view.findViewById(R.id.go);
        ClickUtil.setClickListener(vGo, this);

        Bundle args = getArguments();
        Objects.requireNonNull(args,"参数不能为空");
        data = args.getSerializable("data");
        // A missing entry code defaults to the channel entry; any unknown code throws below.
        from = args.getInt("from",FROM_CHANNEL);

        if (from == FROM_CHANNEL) {
            popConfig = LocalAppManager.getInstance().getChannelPopConfig();
        } else if (from == FROM_DOC) {
            popConfig = LocalAppManager.getInstance().getDocPopConfig();
        } else {
            throw new IllegalArgumentException("未知的入口：" + from);
        }
        // The config may have been cleared after tryShow passed, so a missing one closes the
        // dialog.
        if (popConfig == null) {
            dismissAllowingStateLoss();
            return;
        }

        updateUi();
        // Counted once per view creation, so maxPopNum limits the views actually built.
        GlobalConfig.getInstance().increaseLocalDaoliuPopNum();

        reportView();
    }

    /**
     * A replacement must have the same type as the current data, because activeLocalApp casts by
     * from. The existing arguments are kept, so "from" survives recreation.
     */
    public void setData(Serializable data) {
        // Null is ignored, and the first data of either type is accepted when none is held yet.
        if (data == null) {
            return;
        }
        if (this.data != null) {
            if (data instanceof Card && this.data instanceof Card) {
                // ok
            } else if (data instanceof Channel && this.data instanceof Channel) {
                // ok
            } else {
                throw new IllegalArgumentException("数据类型不同");
            }
        }
        this.data = data;
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        args.putSerializable("data", data);
        setArguments(args);
    }

    /**
     * Sends one view event tagged with the entry source; an unknown entry sends nothing.
     */
    private void reportView() {
        String widgetFrom = "";
        if (from == FROM_CHANNEL) {
            widgetFrom = "local_channel";
        } else if (from == FROM_DOC) {
            widgetFrom = "local_doc";
        } else {
            return;
        }

        OnlineUserActionReport report = new OnlineUserActionReport();
        report.action = 2;
        report.type = 9;
        // 组件名称
        report.widgetName = "diversion_window";
        report.widgetFrom = widgetFrom;
        OnlineReport.newBuilder(17)
                .OnlineUserActionReport(report)
                .submit();
    }

    /**
     * Called from onDismiss, so every dismissal reports, with "yes" only when GO was pressed
     * first.
     */
    private void reportClick() {
        String widgetFrom = "";
        if (from == FROM_CHANNEL) {
            widgetFrom = "local_channel";
        } else if (from == FROM_DOC) {
            widgetFrom = "local_doc";
        } else {
            return;
        }

        OnlineUserActionReport report = new OnlineUserActionReport();
        report.action = 3;
        report.type = 9;
        // 组件名称
        report.widgetName = "diversion_window";
        report.widgetFrom = widgetFrom;
        // 组件操作结果
        report.widgetChoose = clickGO ? "yes" : "no";
        OnlineReport.newBuilder(17)
                .OnlineUserActionReport(report)
                .submit();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs once the dialog exists and dims the screen behind it by 80 percent.
        Window window = getDialog().getWindow();

        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        layoutParams.dimAmount = 0.8f;
        window.setAttributes(layoutParams);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-checks installation on return, so an app installed meanwhile turns the download
        // content into activate content.
        updateUi();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in onViewCreated.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * 悬浮广告显示时关闭弹窗
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FloatingAdShowingEvent event) {
        // Delivered on the main thread, closing the pop-up whenever a floating ad starts showing.
        dismissAllowingStateLoss();
    }

    private void updateUi() {
        boolean installed = ScanAppUtil.isPackageInstalled("com.wellatro.local");
        // Nothing is redone when content exists and the install state is unchanged, for example on
        // a resume while the app is still not installed.
        if (uiConfig != null && installed == isLocalAppInstalled) {
            return;
        }
        // Covers the early returns in onViewCreated, where popConfig and perhaps the views were
        // never set, so a later resume stops before touching them.
        if (popConfig == null) {
            dismissAllowingStateLoss();
            return;
        }

        isLocalAppInstalled = installed;
        if (isLocalAppInstalled) {
            uiConfig = popConfig.getActiveConfig();
        } else {
            uiConfig = popConfig.getDownloadConfig();
        }
        // Throws when the config lacks the state just chosen, for example "active" missing while
        // the app is installed.
        Objects.requireNonNull(uiConfig, "ui配置不能为空");

        vImage.withImageUrl(uiConfig.getImage())
                .withDirectUrl(true)
                .build();
        vGo.setText(uiConfig.getText());
    }

    @CallSuper
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.go) {
            // Pressing GO resets the consecutive-close streak.
            GlobalConfig.getInstance().clearLocalDaoliuPopContinuousCloseNum();
            if (isLocalAppInstalled) {
                activeLocalApp();
            } else {
                downloadLocalApp();
            }
            // Set before dismissing so onDismiss sees it and counts no close.
            clickGO = true;
        }
        // Any click, on GO or the close icon, dismisses the dialog.
        dismissAllowingStateLoss();
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        try {
            super.show(manager, tag);
        } catch (IllegalStateException e) {
            LogUtils.printStackTrace(e);
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (dismissListener != null) {
            dismissListener.onDismiss(dialog);
        }
        // Any dismissal without GO, including the back key, counts as a close and lengthens the
        // streak.
        if (!clickGO) {
            GlobalConfig.getInstance().setLocalDaoliuClickClose();
            GlobalConfig.getInstance().increaseLocalDaoliuPopContinuousCloseNum();
        }
        reportClick();
    }

    public void setDismissListener(DialogInterface.OnDismissListener listener) {
        this.dismissListener = listener;
    }

    /**
     * 打开本地应用
     */
    private void activeLocalApp() {
        // The cast follows from, which setData keeps consistent by refusing a change of data type.
        if (from == FROM_CHANNEL) {
            launchFromChannel((Channel) data);
        } else if (from == FROM_DOC) {
            launchFromDoc((Card) data);
        }
    }

    private static void launchFromChannel(Channel channel) {
        YdUtil.setCopyText("");
        SchemeUtil.openLocalChannel(ContextUtil.getApplicationContext(),channel);
    }

    private static void launchFromDoc(Card card) {
        YdUtil.setCopyText("");
        String docId = card.docid;
        // TextUtils.isEmpty is true for null or "", so either falls back to card.id.
        if (TextUtils.isEmpty(docId)) {
            docId = card.id;
        }
        SchemeUtil.openLocalDoc(ContextUtil.getApplicationContext(), docId);
    }

    private void downloadLocalApp() {
        //oppo的 且满足实验条件下 跳转oppo应用商店
        if (RomUtil.isOppo() &&
                ExperimentManager.getInstance().getExperiment(
                        OppoAppStoreDaoliuExperiment.class).canOpenAppStore()) {
            OpenAppStoreManager.getInstance().openAppStore(getContext());
        } else { //反之，正常下载
            // The APK URL comes from the download-state config chosen in updateUi, and the source
            // data goes with it.
            LocalAppDownloadManager.getInstance().download(uiConfig.getApkUrl(), data);
        }
    }
}
