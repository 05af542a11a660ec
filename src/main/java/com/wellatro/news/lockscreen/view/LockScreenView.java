/*
 * Builds the lock-screen card from a cached server response and decides, against locally stored
 * display history, whether to show the first queued item, keep showing it, or close the page. The
 * constructor inflates the layout, loads both the response and the history from GlobalConfig as
 * JSON, and runs initShowData only when a response was parsed. Display always uses the head of the
 * list; closing or tapping the card calls reMoveData, which drops that head and writes both
 * records back, so a later launch sees the next item. The Context passed in must be a
 * LockScreenActivity, because several paths cast it to finish the page.
 */
package com.wellatro.news.lockscreen.view;

import android.app.Activity;
import android.app.KeyguardManager;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.lockscreen.LockScreenActivity;
import com.wellatro.news.lockscreen.response.LockScreenBean;
import com.wellatro.news.lockscreen.response.LockScreenLocalBean;
import com.wellatro.news.lockscreen.response.LockScreenResponse;
import com.wellatro.news.preference.GlobalConfig;
import com.wellatro.news.ui.newsmain.NewsActivity;
import com.wellatro.news.util.ContextUtil;
import com.wellatro.news.util.TimeUtil;
import com.wellatro.nightmode.widget.YdImageView;
import com.wellatro.nightmode.widget.YdTextView;
import com.wellatro.report.Report;
import com.wellatro.report.ReportProxy;

import java.util.List;

/**
 * 锁屏View
 */
public class LockScreenView {
    private Context context;
    private YdImageView mLockScreenClose;//关闭按钮
    private YdNetworkImageView mLockImageView;
    private YdTextView mLockScreenTitle;//标题
    private YdTextView mLockScreenContent;//正文
    public View view;

    //锁屏数据
    private List<LockScreenBean> lockScreenBeanList = null;
    //本地存储相关数据
    private LockScreenLocalBean lockScreenLocalBean;
    //服务器返回锁屏数据
    private LockScreenResponse lockScreenResponse;

    /**
     * Doc id of the item last passed to showView; it stays null until then, so the close report
     * substitutes an empty string.
     */
    private String docId;

    public LockScreenView(Context context) {
        this.context = context;
        view = LayoutInflater.from(context).inflate(2131559738, null);
        mLockImageView = view.findViewById(2131364546);
        mLockScreenClose = view.findViewById(2131364544);
        mLockScreenTitle = view.findViewById(2131364547);
        mLockScreenContent = view.findViewById(2131364545);
        mLockScreenClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dropping the head before finishing keeps the closed item from being shown again.
                reMoveData();
                new Report.Builder(2502)
                        .page(6031)
                        .card(6541)
                        .docId(TextUtils.isEmpty(docId) ? "" : docId)
                        .actionId("close")
                        .submit();
                ((LockScreenActivity) view.getContext()).finish();
            }
        });
        //获取本地数据
        if (TextUtils.isEmpty(GlobalConfig.getInstance().getLockScreenLocal())) {
            lockScreenLocalBean = new LockScreenLocalBean();
        } else {
            lockScreenLocalBean = JSON.parseObject(GlobalConfig.getInstance().getLockScreenLocal(), LockScreenLocalBean.class);
        }
        // When this parses to null, initShowData is skipped, so no content or card click handler
        // is set and this class does not finish the activity.
        lockScreenResponse = JSON.parseObject(GlobalConfig.getInstance().getLockScreenData(), LockScreenResponse.class);
        if (lockScreenResponse != null) {
            initShowData();
        }
    }

    /**
     * 处理展示相关数据
     **/
    public void initShowData() {
        // Caps the show count at one more than the number of queued items; e.g. showNumbers 5 with
        // 2 items gives min(5, 3) = 3, and a null list gives min(5, 1) = 1.
        lockScreenLocalBean.setLockScreenTimes(Math.min(lockScreenResponse.getShowNumbers(), (lockScreenResponse.getLockScreenBeanList() == null ? 0 : lockScreenResponse.getLockScreenBeanList().size()) + 1));
        lockScreenLocalBean.setShowInterval(lockScreenResponse.getShowInterval());
        lockScreenLocalBean.setLockScreenDay(TimeUtil.convertLongToDateString(System.currentTimeMillis()));
        lockScreenLocalBean.setLockScreenHourTime(System.currentTimeMillis());
        // This is the same list object the response holds, so removing its head in reMoveData also
        // changes the response before it is saved.
        lockScreenBeanList = lockScreenResponse.getLockScreenBeanList();

        //首条数据时间已过，则移除该条数据并关闭页面
        if (lockScreenBeanList != null && lockScreenBeanList.size() > 0 && System.currentTimeMillis() > lockScreenBeanList.get(0).getDate()) {
            // finish() does not leave this method, so the checks below run on the list with the
            // expired head already removed and may still show the next item.
            reMoveData();
            ((LockScreenActivity) context).finish();
        }
        //展示条件
        if (lockScreenBeanList != null && lockScreenBeanList.size() > 0) {
            //未展示过且数据大于0，则展示数据
            if (TextUtils.isEmpty(lockScreenLocalBean.getLockScreenId()) && lockScreenBeanList.size() > 0) {
                // An empty stored id means nothing has been shown yet, so the head is shown and
                // recorded regardless of the interval.
                dataFirstShowView(lockScreenBeanList);
            } else if (isTimeThreshold()) {
                //满足时间间隔条件，则展示当前首条数据
                if (lockScreenBeanList.size() > 0) {
                    dataFirstShowView(lockScreenBeanList);
                    lockScreenResponse.setLockScreenBeanList(lockScreenBeanList);
                    GlobalConfig.getInstance().setLockScreenData(JSON.toJSON(lockScreenResponse).toString());
                } else {
                    ((LockScreenActivity) context).finish();
                }
            } else {//时间未满足条件且首条已展示过，则继续展示首条数据
                // Inside the interval the same head is re-shown without touching the history; if
                // the head differs from the stored id, nothing is shown and the page is not
                // finished here.
                if (TextUtils.equals(lockScreenBeanList.get(0).getDocId(), lockScreenLocalBean.getLockScreenId()) && (System.currentTimeMillis() - lockScreenLocalBean.getLockScreenTime()) < (lockScreenResponse.getShowInterval() * 60 * 1000)) {
                    showView(lockScreenBeanList);
                }
            }
        } else {
            ((LockScreenActivity) context).finish();
        }
    }

    /**
     * 检查是否满足间隔时间条件
     **/
    public boolean isTimeThreshold() {
        // The interval is in minutes; e.g. showInterval 30 needs 30 * 60 * 1000 = 1,800,000 ms
        // since the last recorded show time.
        if ((System.currentTimeMillis() - lockScreenLocalBean.getLockScreenTime()) >= (lockScreenResponse.getShowInterval() * 60 * 1000)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Shows the head and records it as a new display (time, id, incremented count, not consumed,
     * shown), then saves the history; an empty list does nothing.
     */
    public void dataFirstShowView(List<LockScreenBean> lockScreenBeanList) {
        if (lockScreenBeanList.size() > 0) {
            showView(lockScreenBeanList);
            lockScreenLocalBean.setLockScreenTime(System.currentTimeMillis());
            lockScreenLocalBean.setLockScreenId(lockScreenBeanList.get(0).getDocId());
            lockScreenLocalBean.addShowTimes();
            lockScreenLocalBean.setConsumption(false);
            lockScreenLocalBean.setShow(true);
            GlobalConfig.getInstance().setLockScreenLocal(JSON.toJSON(lockScreenLocalBean).toString());
        }
    }

    /**
     * 展示内容
     *
     * @param lockScreenBeanList 锁屏数据
     */
    private void showView(List<LockScreenBean> lockScreenBeanList) {
        LockScreenBean bean = lockScreenBeanList.get(0);
        docId = bean.getDocId();
        mLockScreenContent.setText(bean.getSummary());
        mLockScreenTitle.setText(bean.getTitle());
        mLockImageView.withImage(bean.getImage()).withDirectUrl(false).build();
        // A report is submitted on every showView call, including re-shows inside the interval.
        new Report.Builder(2501)
                .page(6031)
                .card(6541)
                .docId(bean.getDocId())
                .submit();
        // The listener captures this bean, so it still opens the shown article after reMoveData
        // has removed it from the list.
        view.setOnClickListener(v -> {
            reMoveData();//移除数据
            if (bean != null) {
                NewsActivity.outSideLaunchActivity(view.getContext(), bean.getDocId(), 10002);//跳转文章
                ((LockScreenActivity) view.getContext()).finish();//关闭锁屏页面
                ReportProxy.logEventWithParam(null, "lockScreenPage", "lockScreenCardClick", "true");
                // requestDismissKeyguard exists only from API 26 and takes the Activity to dismiss
                // over, hence the cast of the tapped view's Context.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // Android 8.0及以上请求解除键盘锁
                    KeyguardManager keyguardManager = (KeyguardManager) ContextUtil.getApplicationContext().getSystemService(Context.KEYGUARD_SERVICE);
                    keyguardManager.requestDismissKeyguard((Activity) v.getContext(), null);
                }
                new Report.Builder(2502)
                        .page(6031)
                        .card(6541)
                        .docId(bean.getDocId())
                        .submit();
            }
        });
    }

    /**
     * 移除当前展示数据
     **/
    public void reMoveData() {
        // The head is dropped only when present. The response, when loaded, and local state are
        // rewritten either way, and the local state is marked consumed.
        if (lockScreenBeanList != null && lockScreenBeanList.size() > 0) {
            // Removing index 0 moves the next item to the head for the following launch.
            lockScreenBeanList.remove(0);//剔除当前数据
        }
        if (lockScreenResponse != null) {
            lockScreenResponse.setLockScreenBeanList(lockScreenBeanList);
            GlobalConfig.getInstance().setLockScreenData(JSON.toJSON(lockScreenResponse).toString());
        }

        lockScreenLocalBean.setConsumption(true);
        GlobalConfig.getInstance().setLockScreenLocal(JSON.toJSON(lockScreenLocalBean).toString());
    }
}
