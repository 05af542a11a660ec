/*
 * A recycler view holder that shows a question-and-answer card, with the same fields, logging ids
 * and click behavior as the QA list card view. Child views are looked up once in the constructor.
 * Each bind picks a logging id from the card type and fills the title, an optional source and an
 * optional answer count. A tap opens the card url in the web activity and then sends a click
 * report, an event log and an action report.
 */
package com.wellatro.news.ui.newslist.cardWidgets;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ubix.ssp.R;
import com.wellatro.news.CommonBusinessModule;
import com.wellatro.news.report.YdReportHelper;
import com.wellatro.news.ui.HipuBaseAppCompatActivity;
import com.wellatro.news.ui.content.HipuWebViewActivity;
import com.wellatro.news.ui.newslist.data.QACardItem;
import com.wellatro.news.util.ContextUtil;
import com.wellatro.news.util.FontUtil;
import com.wellatro.report.ReportProxy;
import com.wellatro.terra.BaseViewHolder;

public class QAListViewHolder extends BaseViewHolder<QACardItem> implements View.OnClickListener {
    public QACardItem mCardData;
    /**
     * Logging id for click reports, starting at 32 and updated on bind.
     */
    public int cardLogId = 32;

    public TextView tvTitle;
    public TextView tvSource;
    public TextView tvExtraInfo;
    public View divider;

    public QAListViewHolder(ViewGroup parent) {
        super(parent, R.layout.card_qa_list);
        tvTitle = (TextView) findViewById(R.id.title);
        tvSource = (TextView) findViewById(R.id.subtitle);
        tvExtraInfo = (TextView) findViewById(R.id.subtitle_right_aligned);
        divider = findViewById(R.id.v_divider);
    }

    @Override
    public void onBindViewHolder(QACardItem card) {
        // A null card leaves the holder with whatever it showed before, including the earlier
        // mCardData.
        if (card == null) {
            return;
        }
        mCardData = card;
        // Types qalist, qa and knowledge map to 32, 33 and 45; other types keep the value from an
        // earlier bind.
        if ("qalist".equals(card.cType)) {
            cardLogId = 32;
        } else if ("qa".equals(mCardData.cType)) {
            cardLogId = 33;
        } else if ("knowledge".equals(card.cType)) {
            cardLogId = 45;
        }
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, FontUtil.getListTextSize());
        tvTitle.setText(mCardData.title);
        if (TextUtils.isEmpty(mCardData.source)) {
            tvSource.setVisibility(View.GONE);
        } else {
            tvSource.setVisibility(View.VISIBLE);
            tvSource.setText(mCardData.source);
        }
        // The answer label is hidden for a count below 1; a count of 3 shows "3个回答".
        if (mCardData.count < 1) {
            tvExtraInfo.setVisibility(View.GONE);
        } else {
            tvExtraInfo.setVisibility(View.VISIBLE);
            tvExtraInfo.setText(mCardData.count + "个回答");
        }
        // The listener is attached only after a non-null card is stored, because onClick reads
        // mCardData.
        itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        Context context = getContext();
        Intent intent = new Intent(context, HipuWebViewActivity.class);
        intent.putExtra("url", mCardData.url);
        intent.putExtra("docid", mCardData.id);
        intent.putExtra("logmeta", mCardData.log_meta);
        intent.putExtra("impid", mCardData.impId);
        context.startActivity(intent);
        Context viewContext = v.getContext();
        // The click report needs the page id from the activity, so it is skipped for any other
        // context type.
        if (viewContext != null && viewContext instanceof HipuBaseAppCompatActivity) {
            YdReportHelper.reportClickOmniUrl(((HipuBaseAppCompatActivity) viewContext).getPageEnumId(), cardLogId, mCardData,
                    CommonBusinessModule.getInstance().currentGroupId,
                    CommonBusinessModule.getInstance().currentGroupFromId, "");
        }
        // The event is logged with the application context, not the view's context.
        ReportProxy.logEvent(ContextUtil.getApplicationContext(), "qaCardItem");
        ContentValues values = new ContentValues();
        values.put("docid", mCardData.id);
        if (!TextUtils.isEmpty(mCardData.impId)) {
            values.put("impid", mCardData.impId);
        }
        values.put("itemid", mCardData.id);
        if (!TextUtils.isEmpty(mCardData.log_meta)) {
            values.put("logmeta", mCardData.log_meta);
        }
        // Reports action 3038 with the card id as docid and itemid, plus impid and logmeta when
        // present.
        YdReportHelper.reportSimpleActionWithContentValues(3038, values);
    }
}
