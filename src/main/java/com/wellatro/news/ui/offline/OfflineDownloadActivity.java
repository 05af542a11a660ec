/*
 * Runs the offline download screen: a header with two switches (with images, auto download) and a
 * start-time label sits above an expandable list of channel groups. Each onResume binds
 * OfflineDownloadService. On connection, updateActivity syncs the button and, once user info is
 * available, builds the adapter and expands every group. The start/stop button goes through
 * onStart and onStartRealProcess, which pass the adapter's selection to the service; the service
 * reports back through the Callback methods, which update the matching visible row and
 * mServiceRunning. The auto-download settings are persisted in SettingsUtil and drive a daily
 * AlarmManager alarm that starts the service.
 */
package com.wellatro.news.ui.offline;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.TimePicker;

import com.jalrelia.wellatro.R;
import com.wellatro.customwidgets.button.YdSwitchButton;
import com.wellatro.customwidgets.layout.SwipableVerticalLinearLayout;
import com.wellatro.news.api.account.APIExecutor;
import com.wellatro.news.data.GlobalDataCache;
import com.wellatro.news.report.YdReportHelper;
import com.wellatro.news.ui.HipuBaseAppCompatActivity;
import com.wellatro.news.ui.skin.SkinLoaderProvider;
import com.wellatro.news.util.CustomizedToastUtil;
import com.wellatro.news.util.ImageUtil;
import com.wellatro.news.util.Log;
import com.wellatro.news.util.NetworkUtil;
import com.wellatro.news.util.SettingsUtil;
import com.wellatro.news.util.TimeUtil;
import com.wellatro.report.ReportProxy;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Implements the swipe listener so swiping back closes the screen, the service Callback so
 * progress reaches the list rows, and ServiceStatus, whose isServiceRunning returns
 * mServiceRunning.
 */
public class OfflineDownloadActivity extends HipuBaseAppCompatActivity implements SwipableVerticalLinearLayout.OnSwipingListener, OfflineDownloadService.Callback, OfflineDownloadItemAdapter.ServiceStatus {
    /**
     * Its label switches between start and stop as mServiceRunning changes, and it is disabled
     * after a cancel.
     */
    public Button mBtnControl;

    public ExpandableListView mExpandableListview;

    /**
     * onSelectAll iterates this list to flip every channel, so it must be set before that handler
     * runs.
     */
    public List<OfflineSetting.OfflineChnItem> mChannelsList;
    public OfflineDownloadItemAdapter mAdapter;

    /**
     * Comes from the "start" intent extra; when true, leaving with back also calls onStart(null)
     * and begins a download.
     */
    public boolean mbInitOperation;
    /**
     * Toggled only by onSelectAll. It picks the header icon and the "allChannels" value sent in
     * the start report.
     */
    public boolean mbAllSelected;
    public View mHeaderView;
    public boolean mbNightMode;
    public AlertDialog mDialog;
    public TimePicker mTimePicker;

    public ServiceConnection mServiceConn;
    /**
     * Non-null only between onServiceConnected and onServiceDisconnected. onSelectAll and
     * onStartRealProcess call it directly, so they rely on the binding being up.
     */
    private OfflineDownloadService mService;
    private OfflineDownloadService.Parameters mParametersForService;
    /**
     * Local view of whether a download is active. updateActivity copies it from the service, start
     * and stop set it, and onError and onCompleted clear it. It is volatile because it is shared
     * as ServiceStatus.
     */
    private volatile boolean mServiceRunning;
    /**
     * Captured when a download starts; it selects which progress values map to which status label
     * in updateProgressUI.
     */
    private boolean mNeedImage;

    private YdSwitchButton swbtnWithImage;
    private YdSwitchButton swbtnAutoDownload;

    /**
     * Only onTimeChanged updates it, so pressing OK saves whatever value it last held, starting
     * from the same default that getStartTime returns.
     */
    public String mTmpTimeString = "7:30";

    /**
     * Status labels written into a row's status view by updateProgressUI, chosen by the reported
     * progress.
     */
    public final String DOWNLOADING_WAITING = "正在等待下载";
    public final String DOWNLOADING_LIST = "新闻列表下载完毕";
    public final String DOWNLOADING_CONTENT = "新闻内容下载完毕";
    public final String DOWNLOADING_IMAGES = "正在下载新闻图片";
    public final String DOWNLOADING_ALL_DONE = "下载完毕";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read before any header view is styled, because updateAutoDownloadTime picks the day or
        // night text color from it.
        mbNightMode = getCurNightMode();
        setContentView(R.layout.activity_offline_download);
        mbInitOperation = getIntent().getBooleanExtra("start", false);

        ((SwipableVerticalLinearLayout) findViewById(R.id.recommendlayout)).setOnSwipingListener(this);

        // Header view
        mExpandableListview = (ExpandableListView) findViewById(R.id.expandableListView1);
        // Inflated against the list without attaching, so the list's layout params apply;
        // addHeaderView then adds it as the first row.
        mHeaderView = LayoutInflater.from(this).inflate(R.layout.offline_download_header, mExpandableListview, false);
        mExpandableListview.addHeaderView(mHeaderView);

        swbtnWithImage = (YdSwitchButton) mHeaderView.findViewById(R.id.swbtn_with_image);
        swbtnAutoDownload = (YdSwitchButton) mHeaderView.findViewById(R.id.swbtn_auto_download);

        changeSkin();

        // Restores the switches before updateAutoDownloadTime, which reads the same auto-download
        // setting to style the time label.
        onSwitchBtnSettings();
        updateAutoDownloadTime();

        mBtnControl = (Button) findViewById(R.id.btn_download);

        // mbAllSelected is still false here, so the header starts with the unselected icon.
        updateAllSelectIcon();

        changeSkin();
    }

    @Override
    public int getPageEnumId() {
        return 14;
    }

    @Override
    public int getCustomToolbarLayoutId() {
        return R.layout.layout_custom_toolbar;
    }

    /**
     * Applies the skin's secondary color to the checked state of both header switches.
     */
    private void changeSkin() {
        int color = SkinLoaderProvider.getInstance().getSecondaryColor();
        swbtnWithImage.setCheckedColor(color);
        swbtnAutoDownload.setCheckedColor(color);
    }

    private void onSwitchBtnSettings() {
        // Each stored value is set before its listener is attached, so restoring the state neither
        // writes the setting back nor touches the alarm.
        swbtnWithImage.setChecked(SettingsUtil.readBoolean("offline_with_image2", true));
        swbtnWithImage.setOnCheckedChangeListener(new YdSwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(YdSwitchButton swBtn, boolean newStatus) {
                SettingsUtil.writeBoolean("offline_with_image2", newStatus);
            }
        });

        swbtnAutoDownload.setChecked(SettingsUtil.readBoolean("offline_auto_download", false));
        swbtnAutoDownload.setOnCheckedChangeListener(new YdSwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(YdSwitchButton swBtn, boolean newStatus) {
                // The setting is written first because updateAutoDownloadTime reads it to decide
                // the label's color and clickability; the alarm is then scheduled or cancelled to
                // match.
                SettingsUtil.writeBoolean("offline_auto_download", newStatus);
                updateAutoDownloadTime();

                if (newStatus) {
                    startAutoDownloadTimer();
                } else {
                    stopAutoDownloadTimer();
                }
            }
        });
    }

    /**
     * Always shows the stored time. When auto download is off, the label uses the plain day or
     * night text color and ignores clicks. When it is on, it uses the skin's primary color and
     * opens the time picker.
     */
    private void updateAutoDownloadTime() {
        if (mHeaderView == null) {
            return;
        }

        final TextView tvAutoDownloadTime = (TextView) mHeaderView.findViewById(R.id.tv_auto_download_time);
        tvAutoDownloadTime.setText(getStartTime());
        if (!SettingsUtil.readBoolean("offline_auto_download", false)) {
            if (mbNightMode) {
                tvAutoDownloadTime.setTextColor(getResources().getColor(R.color.content_text_night));
            } else {
                tvAutoDownloadTime.setTextColor(getResources().getColor(R.color.content_text_day));
            }
            tvAutoDownloadTime.setOnClickListener(null);
            return;
        }
        tvAutoDownloadTime.setTextColor(SkinLoaderProvider.getInstance().getPrimaryColor());
        tvAutoDownloadTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                launchTimePicker();
            }
        });
    }

    /**
     * Falls back to "7:30" when nothing is stored or the stored string is empty.
     */
    private static String getStartTime() {
        String str = SettingsUtil.readString("offline_start_time");
        if (TextUtils.isEmpty(str)) {
            return "7:30";
        } else {
            return str;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A new connection is built on every resume and released by the unbind in onPause, so bind
        // and unbind stay paired.
        mServiceConn = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                mService = ((OfflineDownloadService.LocalBinder) service).getService();
                // Syncs the button and list with the service's real state before the activity
                // starts receiving progress callbacks.
                updateActivity(mService.isRunning());
                mService.setCallback(OfflineDownloadActivity.this);
                if (mService.isRunning()) {
                    if (mExpandableListview != null) {
                        // updateProgressUI can only reach rows that are already children of the
                        // list. The 200 ms delay runs the replay of the last progress after the
                        // list has had time to lay out.
                        mExpandableListview.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                mService.reportLastProgress(false);
                            }
                        }, 200);
                    }
                }
                // Shares the bound service through OfflineSetting; this is cleared again on
                // disconnect, error and completion.
                OfflineSetting.getInstance().setService(mService);
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                OfflineSetting.getInstance().setService(null);
                mService.setCallback(null);
                mService = null;
            }
        };

        Intent bindIntent = new Intent(this, OfflineDownloadService.class);
        // BIND_AUTO_CREATE creates the service if needed, but binding alone does not start a
        // download.
        bindService(bindIntent, mServiceConn, Context.BIND_AUTO_CREATE);

        if (mAdapter != null) {
            // Rebinds the visible rows so they reflect progress that arrived while the screen was
            // paused.
            mAdapter.notifyDataSetChanged();
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        if (mService != null) {
            // Swaps in a callback that does nothing, so the service stops touching views while the
            // activity is in the background. onServiceConnected restores the real callback on the
            // next resume.
            mService.setCallback(new OfflineDownloadService.Callback() {
                @Override
                public void onOperationProgress(String strGroupName, String strId, int iProgress) {
                }

                @Override
                public void onError(int reasonType, String reason) {
                }

                @Override
                public void onCompleted() {
                }

                @Override
                public boolean needTotalProgress() {
                    return false;
                }
            });
        }

        if (mServiceConn != null) {
            unbindService(mServiceConn);
        }

    }

    public void onSelectAll(View view) {
        // Selection is locked while a download runs.
        if (mService.isRunning()) {
            return;
        }
        // Each press selects or clears every channel and resets its progress to 0, so old
        // percentages do not show after a rebind.
        mbAllSelected = !mbAllSelected;
        if (mbAllSelected) {
            for (OfflineSetting.OfflineChnItem item : mChannelsList) {
                item.selected = true;
                item.progress = 0;
            }
        } else {
            for (OfflineSetting.OfflineChnItem item : mChannelsList) {
                item.selected = false;
                item.progress = 0;
            }
        }

        updateAllSelectIcon();
        mAdapter.notifyDataSetChanged();
    }

    private void updateAllSelectIcon() {
        if (mHeaderView == null) {
            return;
        }

        ImageView iv = (ImageView) mHeaderView.findViewById(R.id.iv_select_all);
        if (mbAllSelected) {
            iv.setImageResource(R.drawable.iv_select_all);
        } else {
            iv.setImageResource(R.drawable.icon_select_unpush);
        }
    }

    @Override
    public void onBack(View view) {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(0, R.anim.empty_animation);

        if (mbInitOperation) {
            onStart(null);
        }
    }

    /**
     * The first progress report seen while the flag is false marks the download as running and
     * relabels the button. This lets a download this screen did not start still show the stop
     * label.
     */
    private void updateProgressUI(String strGroupName, String strId, int iProgress) {
        if (!mServiceRunning) {
            mServiceRunning = true;
            mBtnControl.setText(R.string.stop_download);
        }

        if (TextUtils.isEmpty(strId)) {
            return;
        }
        if (mAdapter == null) {
            return;
        }

        // Walks only the rows currently attached to the list and matches them by the tags the
        // adapter sets: the group name under listitem_groupName and the channel item under
        // tv_title. Rows scrolled out of view are left for the next rebind.
        int count = mExpandableListview.getChildCount();
        View view = null;
        for (int i = 0; i <= count; i++) {
            view = mExpandableListview.getChildAt(i);
            if (view == null) {
                break;
            }

            String groupName = (String) view.getTag(R.id.listitem_groupName);
            if (TextUtils.isEmpty(groupName)) {
                continue;
            }
            OfflineSetting.OfflineChnItem chnItem = (OfflineSetting.OfflineChnItem) view.getTag(R.id.tv_title);
            String chnId = chnItem.chnId;
            if (TextUtils.isEmpty(chnId)) {
                continue;
            }
            // Both the group name and the channel id must match before the row is updated.
            if (TextUtils.equals(strGroupName, groupName) && TextUtils.equals(strId, chnId)) {
                TextView tvCount = (TextView) view.findViewById(R.id.tv_offline_progress);
                if (tvCount == null) {
                    return;
                }
                tvCount.setText(String.valueOf(iProgress) + "%");

                ProgressBar progressBar = (ProgressBar) view.findViewById(R.id.pb_spinning);
                progressBar.setVisibility(View.VISIBLE);
                progressBar.setProgress(iProgress);

                TextView tv_offline_status = (TextView) view.findViewById(R.id.tv_offline_status);
                // Worked values with images: 0 shows waiting, 10 list done, 25 content done, 26 to
                // 99 images, 100 or more all done, and any other value such as 5 shows the generic
                // downloading text. Without images: 40 shows list done, 100 or more all done, and
                // the rest show generic text.
                if (iProgress == 0) {
                    tv_offline_status.setText(DOWNLOADING_WAITING);
                } else {
                    if (mNeedImage) {
                        if (iProgress > 25 && iProgress < 100) {
                            tv_offline_status.setText(DOWNLOADING_IMAGES);
                        } else if (iProgress >= 100) {
                            tv_offline_status.setText(DOWNLOADING_ALL_DONE);
                        } else if (iProgress == 10) {
                            tv_offline_status.setText(DOWNLOADING_LIST);
                        } else if (iProgress == 25) {
                            tv_offline_status.setText(DOWNLOADING_CONTENT);
                        } else {
                            tv_offline_status.setText("正在下载...");
                        }
                    } else {
                        if (iProgress > 100 && iProgress < 100) {
                            tv_offline_status.setText(DOWNLOADING_IMAGES);
                        } else if (iProgress >= 100) {
                            tv_offline_status.setText(DOWNLOADING_ALL_DONE);
                        } else if (iProgress == 40) {
                            tv_offline_status.setText(DOWNLOADING_LIST);
                        } else if (iProgress == 100) {
                            tv_offline_status.setText(DOWNLOADING_CONTENT);
                        } else {
                            tv_offline_status.setText("正在下载...");
                        }
                    }
                }
                tv_offline_status.setVisibility(View.VISIBLE);

                ImageView iv = (ImageView) view.findViewById(2131362375);
                iv.setImageDrawable(ImageUtil.getIconSelectDrawable());

                // Marks the channel selected so that a later rebind of the row keeps the selected
                // state.
                chnItem.selected = true;

                break;
            }
        }
    }

    /**
     * Click handler for the control button; it is separate from Activity.onStart(). A start on
     * Wi-Fi begins at once, while any other network type asks for confirmation first. Stopping
     * goes through without a prompt.
     */
    public void onStart(View view) {
        if (!mServiceRunning) {
            String networkStatus = NetworkUtil.getNetworkType();
            if ("wifi".equalsIgnoreCase(networkStatus)) {
                onStartRealProcess();
            } else {
                AlertDialog dialog;
                dialog = new AlertDialog.Builder(this).setTitle(R.string.network_prompt)
                        .setMessage(R.string.download_network_prompt)
                        .setNegativeButton(R.string.cancelButton, new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }

                        }).setPositiveButton(R.string.offline_download_tip, new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                onStartRealProcess();
                                dialog.dismiss();
                            }

                        }).create();
                dialog.show();
            }
        } else {
            // cancel

            onStartRealProcess();

        }
    }

    /**
     * Toggles on mServiceRunning: the first branch starts a download from the adapter's current
     * selection and the second cancels it.
     */
    public void onStartRealProcess() {

        if (!mServiceRunning) {
            mNeedImage = SettingsUtil.readBoolean("offline_with_image2", true);
            LinkedHashMap<String, ArrayList<String>> auOfflineSelects;
            if (mAdapter != null) {
                auOfflineSelects = mAdapter.getUserChoice();
            } else {
                auOfflineSelects = new LinkedHashMap<>();
            }

            // No selected channel (or no adapter yet) shows a toast and returns before anything is
            // started.
            if (auOfflineSelects.isEmpty()) {
                CustomizedToastUtil.showPrompt(getString(R.string.channel_not_selected), false);
                return;
            }
            mParametersForService = new OfflineDownloadService.Parameters(mNeedImage, auOfflineSelects, false);

            // start service
            Intent serviceIntent = new Intent(this, OfflineDownloadService.class);
            // startService is called before the work is handed to the bound service, so the
            // service is started and not only bound. This lets it keep running after onPause
            // unbinds.
            startService(serviceIntent);

            mServiceRunning = true;
            mService.fetchContentForChannels(mParametersForService);

            mBtnControl.setText(R.string.stop_download);
            CustomizedToastUtil.showPrompt(R.string.offline_download_tip, false);

            ContentValues values = new ContentValues();
            values.put("channelCount", "not_counting");
            values.put("allChannels", mbAllSelected ? "true" : "false");
            View view = mHeaderView.findViewById(R.id.swbtn_with_image);
            // The image switch is disabled while downloading, so mNeedImage stays in step with
            // what the service was told.
            view.setEnabled(false);
            values.put("actionSrc", "offlineDownload");
            YdReportHelper.reportSimpleActionWithContentValues(3103, values);

            ReportProxy.logEvent(this, "offlineDownload", "start");
        } else {
            // stop service
            mService.cancelFetchContentForChannels();
            // After a cancel the button stays disabled. Only onCompleted, onError with
            // reasonType 1, or a rebind that finds the service stopped enables it again.
            mServiceRunning = false;
            // Shows the stopping label; the image switch becomes usable again right away.
            mBtnControl.setText(getString(R.string.press_stop));
            mBtnControl.setEnabled(false);
            View view = mHeaderView.findViewById(R.id.swbtn_with_image);
            view.setEnabled(true);

            ContentValues values = new ContentValues();
            values.put("actionSrc", "offlineDownloadCancel");
            YdReportHelper.reportSimpleActionWithContentValues(3103, values);

            ReportProxy.logEvent(this, "offlineDownload", "offlineDownloadCancel");
        }
    }

    @Override
    public void showPreviousItem() {
        onBackPressed();
    }

    @Override
    public void showNextItem() {

    }

    @Override
    public void onDoubleClicked() {

    }

    private void launchTimePicker() {
        View view = LayoutInflater.from(this).inflate(R.layout.offline_time_task_picker, null);

        mTimePicker = (TimePicker) view.findViewById(R.id.timePicker);
        // 24-hour view, seeded from the stored start time.
        mTimePicker.setIs24HourView(true);
        String strTime = getStartTime();
        mTimePicker.setCurrentHour(TimeUtil.getOfflineStartHour(strTime));
        mTimePicker.setCurrentMinute(TimeUtil.getOfflineStartMinutes(strTime));
        mTimePicker.setOnTimeChangedListener(new TimePicker.OnTimeChangedListener() {
            @Override
            public void onTimeChanged(TimePicker view, int hourOfDay, int minute) {
                if (mDialog != null) {
                    // "%d:%d" does not pad, so 7:05 is stored and shown as "7:5".
                    mTmpTimeString = String.format("%d:%d", view.getCurrentHour(), view.getCurrentMinute());
                    mDialog.setTitle(mTmpTimeString);
                }
            }
        });

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getStartTime());
        builder.setPositiveButton(R.string.ok1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Compares before writing, because after the write the stored value would always
                // equal mTmpTimeString. The alarm is only rescheduled when the time really
                // changed. The label is only clickable while auto download is on.
                final boolean bTimeChanged = !getStartTime().equals(mTmpTimeString);
                SettingsUtil.writeString("offline_start_time", mTmpTimeString);

                if (mHeaderView != null) {
                    TextView tvAutoDownloadTime = (TextView) mHeaderView.findViewById(R.id.tv_auto_download_time);
                    tvAutoDownloadTime.setText(mTmpTimeString);
                }

                if (bTimeChanged) {
                    // reSchedule the auto download task
                    rescheduleAutoDownloadTimer();
                }
            }
        });
        builder.setNegativeButton(R.string.cancelButton, null);
        builder.setView(view);
        mDialog = builder.create();
        mDialog.show();
    }

    private void startAutoDownloadTimer() {
        String autoDownloadTime = getStartTime();
        int hour = TimeUtil.getOfflineStartHour(autoDownloadTime);
        int minute = TimeUtil.getOfflineStartMinutes(autoDownloadTime);

        Calendar calendar = Calendar.getInstance();
        int currentHourOfDay = calendar.get(Calendar.HOUR_OF_DAY);
        int currentMinute = calendar.get(Calendar.MINUTE);

        // Moves a time already passed today to tomorrow. At 9:00 with a 7:30 target, hour becomes
        // 31, so minutesLeft is (31-9)*60+30-0 = 1350, which is 22.5 hours. At exactly 7:30 the
        // condition is false, so minutesLeft is 0 and the alarm fires at once.
        if (hour < currentHourOfDay
                || (hour == currentHourOfDay && currentMinute > minute)) {
            hour += 24;
        }

        int minutesLeft = (hour - currentHourOfDay) * 60 + minute - currentMinute;
        long time = minutesLeft * 60L * 1000L;
        AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
        Intent actionIntent = new Intent(this, OfflineDownloadService.class);
        actionIntent.putExtra("autoDownload", true);

        // Request code 0 and an equal intent are reused in stopAutoDownloadTimer, so its
        // PendingIntent matches this one and cancel removes the alarm.
        PendingIntent pendingIntent = PendingIntent.getService(this, 0, actionIntent, PendingIntent.FLAG_IMMUTABLE);
        try {
            // First trigger at elapsed time plus the delay, then repeated every day. The alarm
            // wakes the device. Any exception leaves no alarm and is ignored.
            alarmManager.setRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + time,
                    AlarmManager.INTERVAL_DAY, pendingIntent);
        } catch (Exception e) {

        }
    }

    /**
     * Rebuilds the same PendingIntent as startAutoDownloadTimer so AlarmManager can match it and
     * cancel the alarm.
     */
    private void stopAutoDownloadTimer() {
        Log.e("offline", "stop auto download");
        PendingIntent pendingIntent;
        AlarmManager alarmManager;
        Intent actionIntent = new Intent(this, OfflineDownloadService.class);
        actionIntent.putExtra("autoDownload", true);
        pendingIntent = PendingIntent.getService(this, 0, actionIntent, PendingIntent.FLAG_IMMUTABLE);
        alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
        alarmManager.cancel(pendingIntent);
    }

    /**
     * Cancels first so a changed time does not leave the old daily alarm in place.
     */
    private void rescheduleAutoDownloadTimer() {
        Log.e("offline", "*** reschedule Auto download");
        stopAutoDownloadTimer();
        startAutoDownloadTimer();
    }

    /**
     * *********** for Service Callback **********
     */
    @Override
    public boolean needTotalProgress() {
        return false;
    }

    @Override
    public void onOperationProgress(String strGroupName, String strId, int iProgress) {
        // Called by the service with a group name, a channel id and a percentage.
        updateProgressUI(strGroupName, strId, iProgress);
    }

    @Override
    public void onError(int reasonType, String reason) {
        // Only reasonType 1 re-enables the button; any other error keeps its enabled state, for
        // example still disabled after a cancel.
        mServiceRunning = false;
        CustomizedToastUtil.showPrompt(reason, false);

        if (reasonType == 1) {
            mBtnControl.setEnabled(true);
        }

        mBtnControl.setText(getString(R.string.start_download));

        View view = mHeaderView.findViewById(R.id.swbtn_with_image);
        view.setEnabled(true);

        // Drops the shared service reference so OfflineSetting no longer treats a download as
        // active.
        OfflineSetting.getInstance().setService(null);
    }

    @Override
    public void onCompleted() {
        // Restores the idle UI: the image switch is usable, the button is enabled with the start
        // label, and the shared service reference is cleared.
        mServiceRunning = false;

        View view = mHeaderView.findViewById(R.id.swbtn_with_image);
        view.setEnabled(true);

        mBtnControl.setEnabled(true);
        mBtnControl.setText(R.string.start_download);
        OfflineSetting.getInstance().setService(null);

        CustomizedToastUtil.showPrompt(getString(R.string.offline_download_finished), false);
    }

    // ServiceStatus implementation
    @Override
    public boolean isServiceRunning() {
        return mServiceRunning;
    }

    /**
     * Ready only when the default user data exists and has a non-null, non-empty list of user
     * groups.
     */
    private boolean userInfoIsReady() {
        if (GlobalDataCache.getInstance().getDefaultUserData() == null) {
            return false;
        }

        if (GlobalDataCache.getInstance().getDefaultUserData().getUserGroups() == null) {
            return false;
        }

        if (GlobalDataCache.getInstance().getDefaultUserData().getUserGroups().isEmpty()) {
            return false;
        }

        return true;

    }

    private void initOfflineDownload() {
        initOfflineDownloadData();
        initOfflineDownloadItemsUI();
    }

    /**
     * Called on each bind. In the idle state it also re-enables the button and the image switch.
     */
    private void updateActivity(boolean serviceRunning) {
        mServiceRunning = serviceRunning;
        if (mServiceRunning) {
            mBtnControl.setText(R.string.stop_download);
        } else {
            mBtnControl.setText(R.string.start_download);
            mBtnControl.setEnabled(true);
            View view = mHeaderView.findViewById(R.id.swbtn_with_image);
            view.setEnabled(true);
        }

        // Without user info, it fetches the info first and builds the list only if the groups are
        // present afterwards. On failure the list stays empty until the next bind.
        if (!userInfoIsReady()) {
            APIExecutor.Get_User_Info(new APIExecutor.Callback() {
                @Override
                public void onSuccess(int stateCode) {
                    if (userInfoIsReady()) {
                        initOfflineDownload();
                    }
                }

                @Override
                public void onFailure(int stateCode) {

                }
            });
        } else {
            initOfflineDownload();
        }
    }

    private void initOfflineDownloadData() {
        // The adapter and its data are created once per activity instance. The inflater and this
        // activity are passed again on each call.
        if (mAdapter == null) {
            mAdapter = new OfflineDownloadItemAdapter(this);
            mAdapter.generateData();
        }
        mAdapter.setInflater((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE), this);
    }

    private void initOfflineDownloadItemsUI() {
        mExpandableListview.setGroupIndicator(null);
        mExpandableListview.setAdapter(mAdapter);
        // Expands every group so all channels are visible without tapping.
        for (int i = 0; i < mAdapter.getGroupCount(); i++) {
            mExpandableListview.expandGroup(i);
        }
    }

}
