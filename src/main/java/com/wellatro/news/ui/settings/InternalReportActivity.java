/*
 * A screen for reporting a document: it lists fixed problem and dislike reasons in an expandable
 * list, collects the ones marked as checked, and submits them as one JSON array through a
 * background task. onCreate reads the document, channel and source details from the intent extras
 * and fills both reason lists before the list view and its adapter are set up. onSubmit later
 * reads each reason's checked flag. The reason lists, list view and progress bar are public, so
 * the adapter, runnable and listener classes built with this activity can reach them.
 */
package com.wellatro.news.ui.settings;

import android.os.Bundle;
import android.view.View;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ProgressBar;

import com.wellatro.news.R;
import com.wellatro.news.data.GlobalDataCache;
import com.wellatro.news.tasks.BaseTaskListener;
import com.wellatro.news.ui.HipuBaseAppCompatActivity;
import com.wellatro.news.util.CustomizedToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.ReportSubmitter;
import unnamed.ReportResultListener;
import unnamed.ReportReasonAdapter;
import unnamed.ReportListRunnable;
import unnamed.ReportChildClickListener;
import unnamed.ReportReason;
import unnamed.JsonUtils;

public class InternalReportActivity extends HipuBaseAppCompatActivity {

    public ExpandableListView expandableList = null;
    public ProgressBar progressBar = null;
    /**
     * Each reason carries a numeric code that is sent with the report; the code, not the reason's
     * position in the list, identifies it.
     */
    public List<ReportReason> problemReasons = new ArrayList<ReportReason>();
    public List<ReportReason> dislikeReasons = new ArrayList<ReportReason>();
    String docId = null;
    String channelId = null;
    String keyword = null;
    String sourceName = null;
    /**
     * Set to -1 when the intent has no source_type extra; it stays 0 until onCreate runs.
     */
    int sourceType = 0;

    @Override
    public String getPageName() {
        return "uiInternalReport";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        docId = getIntent().getStringExtra("docid");
        channelId = getIntent().getStringExtra("channelid");
        keyword = getIntent().getStringExtra("word");
        sourceName = getIntent().getStringExtra("sourcename");
        sourceType = getIntent().getIntExtra("source_type", -1);

        // The lists are filled before the adapter is attached, so the list has its reasons when it
        // is first drawn.
        populateReasons();

        setContentView(R.layout.activity_internal_report);
        expandableList = (ExpandableListView) findViewById(R.id.expandablelist);
        // adapter and reportCallback are field initializers, so they already exist here even
        // though they are declared at the end of the class.
        expandableList.setAdapter(adapter);
        // The runnable is queued on the list view, so it runs after the current setup work rather
        // than at once.
        expandableList.post(new ReportListRunnable(this));
        expandableList.setOnChildClickListener(new ReportChildClickListener(this));
        progressBar = (ProgressBar) findViewById(R.id.submit_progress);
    }

    public void onCancel(View v) {
        finish();
    }

    /**
     * The codes are not in order and differ from the positions; each one goes into the code field
     * of the submitted entry.
     */
    private void populateReasons() {
        problemReasons.add(new ReportReason(this, "广告和软文", 0));
        problemReasons.add(new ReportReason(this, "和频道主题不相关", 1));
        problemReasons.add(new ReportReason(this, "文章清理不彻底,混杂多余信息", 9));
        problemReasons.add(new ReportReason(this, "内容不完整(eg.未合并多页的文章)", 6));
        problemReasons.add(new ReportReason(this, "排版\\字体\\表格显示杂乱", 19));
        problemReasons.add(new ReportReason(this, "事件汇总式文章(eg.热点回顾\\大事盘点)", 11));
        problemReasons.add(new ReportReason(this, "文题不配", 10));
        problemReasons.add(new ReportReason(this, "图文不配", 14));
        problemReasons.add(new ReportReason(this, "非正常文章(eg.书的节选\\招聘启示等)", 5));
        problemReasons.add(new ReportReason(this, "文内有重复段落", 21));
        problemReasons.add(new ReportReason(this, "切图错误", 22));

        dislikeReasons.add(new ReportReason(this, "个人不喜欢", 20));
        dislikeReasons.add(new ReportReason(this, "抽错标题\\时间\\正文等(跟来源不一致)", 8));
        dislikeReasons.add(new ReportReason(this, "垃圾源(来源网站质量差)", 3));
        dislikeReasons.add(new ReportReason(this, "来自论坛的帖子", 13));
        dislikeReasons.add(new ReportReason(this, "分类错误(eg.乒乓新闻分到台球)", 2));
        dislikeReasons.add(new ReportReason(this, "正文关键词质量差", 4));
        dislikeReasons.add(new ReportReason(this, "旧文重发或有重复新闻", 12));
        dislikeReasons.add(new ReportReason(this, "文章不属于所在专题,聚类错误", 16));
        dislikeReasons.add(new ReportReason(this, "专题代表新闻错误", 17));
        dislikeReasons.add(new ReportReason(this, "非中英文文章", 15));
    }

    public void onSubmit(View v) {
        JSONArray array = new JSONArray();
        // i selects the list (0 for problemReasons, 1 for dislikeReasons), so problem entries come
        // first; for example, checking the first reason of each list gives two objects, with codes
        // 0 and then 20.
        for (int i = 0; i < 2; i++) {
            List<ReportReason> reasons = i == 0 ? problemReasons : dislikeReasons;
            for (int ii = 0; ii < reasons.size(); ii++) {
                ReportReason item = reasons.get(ii);
                if (item.checked) {
                    JSONObject obj = new JSONObject();
                    JsonUtils.putInt(obj, "code", item.code);
                    JsonUtils.put(obj, "detail", item.text);
                    // This assumes an active account exists; its userid is sent as a string.
                    JsonUtils.put(obj, "userId", String.valueOf(GlobalDataCache.getInstance().getActiveAccount().userid));
                    JsonUtils.put(obj, "docid", docId);
                    // channelId is added only when the intent supplied one.
                    if (channelId != null)
                        JsonUtils.put(obj, "channelId", channelId);
                    array.put(obj);
                }
            }
        }
        // When nothing is checked the array is empty, so only a prompt is shown and nothing is
        // sent.
        if (array.length() < 1) {
            CustomizedToastUtil.showPrompt("请选择至少一项", false);
        } else {
            // The button is disabled before sending so that a second tap cannot submit twice;
            // nothing in this class enables it again.
            v.setEnabled(false);
            progressBar.setVisibility(View.VISIBLE);
            submitReport(array);
        }
    }

    BaseTaskListener reportCallback = new ReportResultListener(this);

    /**
     * The task is registered with the activity through addTaskToList, then given the payload and
     * dispatched; its outcome goes to reportCallback.
     */
    private void submitReport(JSONArray array) {
        ReportSubmitter submitter = new ReportSubmitter(reportCallback);
        addTaskToList(submitter);
        submitter.submit(array);
        submitter.dispatch();
    }

    BaseExpandableListAdapter adapter = new ReportReasonAdapter(this);
}
