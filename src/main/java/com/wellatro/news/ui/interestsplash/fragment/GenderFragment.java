/*
 * Shows a two-choice gender question during the interest splash and records how the user leaves
 * it. Once the view exists it reports page entry, starts a timer, wires the buttons and has an
 * InterestGenderPresenter load the male and female items. A choice selects that item, submits the
 * answer with the elapsed time and passes the gender to the SimpleListener. The close button only
 * notifies the listener. On destroy, two flags decide whether a no-submit log and a "blank" event
 * still have to go out, so each visit ends with exactly one yes, no or blank event.
 */
package com.wellatro.news.ui.interestsplash.fragment;

import com.jalrelia.wellatro.R;

import android.content.ContentValues;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.wellatro.news.common.util.ReportGuestFirstEnterOnlineUtils;
import com.wellatro.news.data.InterestBean;
import com.wellatro.news.experiment.ExperimentManager;
import com.wellatro.news.experiment.SplashInterestChoiceExperiment;
import com.wellatro.news.report.YdReportHelper;
import com.wellatro.news.ui.interestsplash.InterestContract;
import com.wellatro.news.ui.interestsplash.presenter.InterestGenderPresenter;
import com.wellatro.news.util.LogUtils;
import com.wellatro.report.Report;
import com.wellatro.report.ReportProxy;

import java.util.HashMap;
import java.util.List;

public class GenderFragment extends Fragment implements View.OnClickListener, InterestContract.IView {
    public static final String TAG = "GenderFragment";
    private static final String GENDER = "gender";

    private TextView mTextMale;
    private TextView mTextFeMale;
    private SimpleListener mSimpleListener;
    private InterestGenderPresenter mPresenter;
    /**
     * Wall-clock time taken when the view is created; getPageDuration measures from it.
     */
    private long startTime;

    /**
     * Set once an answer has been submitted; while it is false, onDestroy still sends the
     * no-submit log.
     */
    private boolean send;
    /**
     * Set once a yes or no event has been reported; while it is false, onDestroy reports blank
     * instead.
     */
    private boolean hasReportOnlineLog;

    public void setSimpleListener(SimpleListener listener){
        mSimpleListener = listener;
    }

    public interface SimpleListener{
        void onChooseGender(int gender);
        void onCloseGenderFragment();
    }

    public static GenderFragment newInstance(){
        Bundle bundle = new Bundle();
        GenderFragment fragment = new GenderFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    public void setPresenter(InterestGenderPresenter presenter){
        mPresenter = presenter;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.gender_fragment,container,false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The flags are reset first, so a recreated view starts as a fresh visit.
        initHasSendFlag();
        reportInfo();
        reportUmeng("show");
        startTime = System.currentTimeMillis();
        init(view);
    }

    private void init(View root) {
        root.findViewById(R.id.tv_close).setOnClickListener(this);
        root.findViewById(R.id.txt_skip).setOnClickListener(this);
        mTextMale = root.findViewById(R.id.txt_male);
        mTextMale.setOnClickListener(this);
        root.findViewById(R.id.txt_continue).setOnClickListener(this);
        mTextFeMale = root.findViewById(R.id.txt_female);
        mTextFeMale.setOnClickListener(this);
        // A presenter set by the host is reused; otherwise one is made with no view, and this
        // fragment is attached on the next line.
        if (mPresenter == null){
            mPresenter = new InterestGenderPresenter(null);
        }
        mPresenter.setView(this);
        // The gender presenter ignores the argument and builds its own two items.
        mPresenter.loadData(null);
    }

    private void reportInfo() {
        ContentValues reportValues = new ContentValues();
        // The experiment's UI type is turned into a string so the same value goes into both the
        // page-entry values and the splash-interest report.
        String uiType = "" + ExperimentManager.getInstance().getExperiment(SplashInterestChoiceExperiment.class).getUiType();
        reportValues.put("SplashUiType", uiType);
        YdReportHelper.reportEnterPage(72, reportValues);
        ReportProxy.reportEnterSplashInterest(getContext(), uiType);

        /** for online log */
        new Report.Builder(3262).page(17).submit();
        ReportGuestFirstEnterOnlineUtils.showInterestDialog(GENDER);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            // Female and continue both choose type 2, and male and skip both choose type 1,
            // matching the type ids in the presenter's gender data.
            case R.id.txt_female:
            case R.id.txt_continue:
                choice(2);
                break;
            case R.id.txt_male:
            case R.id.txt_skip:
                choice(1);
                break;
            case R.id.tv_close:
                reportUmeng("no");
                ReportGuestFirstEnterOnlineUtils.clickInterest(GENDER, "no");
                // Marking the event as reported stops onDestroy from adding a blank event. send
                // stays false, so a type 3 no-submit log still goes out on destroy when nothing
                // was selected.
                hasReportOnlineLog = true;
                onClose();
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        onReportChooseNothing();
    }

    private void onReportChooseNothing() {
        // Skipped after a choice, because choice has already submitted the answer.
        if (!send && mPresenter != null) {
            mPresenter.sendAnswerWithoutSubmit(getPageDuration(), getDescription());
        }
        //  选择兴趣页面无任何操作，reportUmeng，和点击其他按钮时的reportUmeng事件互斥
        if (!hasReportOnlineLog) {
            reportUmeng("blank");
            ReportGuestFirstEnterOnlineUtils.clickInterest(GENDER, "blank");
        }
    }

    /**
     *  初始化能否上传打开选择兴趣为空事件的标志
     */
    public void initHasSendFlag() {
        hasReportOnlineLog = false;
        send = false;
    }

    /**
     * The item must be selected before sendAnswerSubmit, because the submit reads the selection.
     * With gender 1 the answer string becomes "male".
     */
    private void choice(int gender){
        reportUmeng("yes");
        ReportGuestFirstEnterOnlineUtils.clickInterest(GENDER, "yes");
        hasReportOnlineLog = true;
        send = true;

        if (mPresenter != null){
            mPresenter.selectGender(gender, true);
            mPresenter.sendAnswerSubmit(getPageDuration(), getDescription());
        }

        if (mSimpleListener != null){
            mSimpleListener.onChooseGender(gender);
        }
    }

    @Override
    public void setData(List<InterestBean> dataList) {

    }

    @Override
    public void updateItemSelected(View view, boolean selected) {

    }

    public void onClose() {
        if (mSimpleListener != null){
            mSimpleListener.onCloseGenderFragment();
        }
    }

    private String getDescription() {
        return getContext().getString(R.string.gender_question);
    }

    private long getPageDuration(){
        // For example, a view created at 10,000 ms and a click at 13,500 ms gives 3,500.
        return System.currentTimeMillis() - startTime;
    }

    /**
     * Static because it only sends the named event with one content value and writes a debug line.
     */
    private static void reportUmeng(String content) {
        HashMap<String, String> map = new HashMap<>();
        map.put("content", content);
        ReportProxy.logEvent(null, GENDER, map);
        LogUtils.d(TAG,"content=" + content);
    }
}
