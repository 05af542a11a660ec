/*
 * Drives a content-interest page with six fixed items, built from parallel arrays of ids and image
 * resources rather than from the data passed in. sendAnswer logs the selected ids once per
 * presenter, stores them as a crowd_answer refresh message and sends a usage event. The presenter
 * can also open the home activity, finishing the current one, and submit an online view report for
 * a widget.
 */
package com.wellatro.news.ui.interestsplash.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.wellatro.news.data.InterestBean;
import com.wellatro.news.ui.interestsplash.InterestContract;
import com.wellatro.news.ui.interestsplash.util.InterestNavigator;
import com.wellatro.news.ui.interestsplash.util.InterestUtils;
import com.wellatro.news.ui.navibar.NavibarHomeActivity;
import com.wellatro.news.util.LogUtils;
import com.wellatro.report.OnlineReport;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import wellatro.data.rawlog.online.nano.OnlineUserActionReport;

public class ContentPresenter extends BasePresenter {
    /**
     * Blocks repeat calls, so only the first call to sendAnswer does anything.
     */
    public boolean sendApi = false;
    public String question;

    /**
     * initData reads the three arrays together by index, so each must hold at least six entries.
     */
    public static int[] resId = new int[]{
            2131232403,
            2131232403,
            2131232403,
            2131232403,
            2131232403,
            2131232403
    };

    public static int[] resHighIds = new int[]{
            2131232403,
            2131232403,
            2131232403,
            2131232403,
            2131232403,
            2131232403
    };

    public static String[] ids = new String[]{
            "openscreen_life",
            "openscreen_health",
            "openscreen_other",
            "openscreen_news",
            "openscreen_history",
            "openscreen_enter"
    };

    public ContentPresenter(InterestContract.IView iView) {
        super(iView);
        sendApi = false;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    /**
     * The argument is ignored; the list is always rebuilt from initData.
     */
    public void loadData(List<InterestBean> dataList){
        if (mDataList == null){
            mDataList = new ArrayList<>();
        }
        mDataList.clear();
        mDataList.addAll(initData());
        if (iView != null){
            iView.setData(mDataList);
        }
    }

    /**
     * With no selection type 3 is logged. With a selection, sendLog true logs type 2 and false
     * logs type 1.
     */
    public void sendAnswer(boolean sendLog, String from, long pageDuration) {
        if (sendApi) {
            return;
        }
        sendApi = true;

        String answer = getChooseId();
        int interestType = 3;
        if (hasSelection()) {
            interestType = sendLog ? 2 : 1;
        }

        // The log key is answerTag, which this class does not change from the base
        // expectation_answer, while the refresh message below uses crowd_answer.
        setSplashInterestLog(pageDuration, interestType, question, answer);

        JSONObject answerJson = null;
        try {
            answerJson = new JSONObject();
            answerJson.put("crowd_answer", answer);
        } catch (Exception e) {
            answerJson = null;
        }
        if (answerJson != null) {
            String answerString = answerJson.toString();
            InterestNavigator.getInstance().setRefreshMessage(answerString);
            InterestNavigator.getInstance().setRefreshMessageInvalidTime();
        }

        InterestUtils.reportUmeng("2020_7_15_ContentInterest", from);
    }

    /**
     * Each of the six items gets an id, a normal image and a highlighted image from the same
     * index.
     */
    public final List<InterestBean> initData() {
        List<InterestBean> datas = new ArrayList<>();
        for (int i = 0; i < 6; i++) {
            InterestBean InterestBean = new InterestBean();
            InterestBean.setId(ids[i]);
            InterestBean.setResId(resId[i]);
            InterestBean.setResHighId(resHighIds[i]);
            datas.add(InterestBean);
        }
        return datas;
    }

    public void launchNavibarHomeActivty(Context context) {
        Intent intent = new Intent(context, NavibarHomeActivity.class);
        // CLEAR_TOP brings an existing home activity in the task to the front and closes the
        // activities above it.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            activity.finish();
            // Finishing the caller and passing 0, 0 suppresses the transition animation.
            activity.overridePendingTransition(0, 0);
        }
    }

    public void reportOnlineViewLog(String widgetName) {
        OnlineUserActionReport report = new OnlineReport.UserActionReportBuilder()
                .action(2)
                .widgetName(widgetName)
                .build();
        new OnlineReport.Builder(17)
                .OnlineUserActionReport(report)
                .submit();
        LogUtils.v("ContentPresenter", "reportOnline=" + widgetName);
    }

}
