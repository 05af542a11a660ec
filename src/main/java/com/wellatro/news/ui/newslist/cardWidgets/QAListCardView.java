/*
 * A list card view for question-and-answer items that shows a title, an optional source and an
 * optional answer count, and opens the item in a web page when tapped. Its layout is inflated
 * through the shared feed controller, and getLayoutResId supplies that layout. Each setItemData
 * call picks a logging id from the card type, looks up the child views once and then fills them. A
 * tap starts the web activity and then sends a click report, an event log and an action report.
 */
package com.wellatro.news.ui.newslist.cardWidgets;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.ubix.ssp.R;
import com.wellatro.news.CommonBusinessModule;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.report.YdReportHelper;
import com.wellatro.news.ui.HipuBaseAppCompatActivity;
import com.wellatro.news.ui.content.HipuWebViewActivity;
import com.wellatro.news.ui.newslist.FeedUiController;
import com.wellatro.news.ui.newslist.data.QACardItem;
import com.wellatro.news.util.FontUtil;
import com.wellatro.nightmode.widget.YdLinearLayout;
import com.wellatro.report.ReportPage;
import com.wellatro.report.ReportProxy;

public class QAListCardView extends YdLinearLayout implements View.OnClickListener,
        FeedUiController.ISupportPaddingAdjustment {

    public QACardItem mCardData;
    /**
     * Guards initWidgets so that the child views are looked up only on the first setItemData.
     */
    public boolean mbViewInited;
    public TextView tvTitle;
    public TextView tvSource;
    public TextView tvExtraInfo;
    public View divider;
    /**
     * Logging id sent with click reports; setItemData changes it based on the card type.
     */
    public int cardLogId = 32;

    public QAListCardView(Context context, AttributeSet attrs,
                          int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public QAListCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public QAListCardView(Context context) {
        this(context, null);
    }

    public final void init(Context context) {
        FeedUiController.getInstance().inflateLayout(this);
    }

    public final void initWidgets() {
        if (mbViewInited) {
            return;
        }
        mbViewInited = true;
        tvTitle = (TextView) findViewById(R.id.title);
        tvSource = (TextView) findViewById(R.id.subtitle);
        tvExtraInfo = (TextView) findViewById(R.id.subtitle_right_aligned);
        divider = findViewById(R.id.v_divider);
    }

    public void setItemData(Card cardData) {
        // The cast requires every card passed in to be a QACardItem.
        mCardData = (QACardItem) cardData;
        // Types qalist, qa and knowledge map to 32, 33 and 45. Any other type keeps the previous
        // value, which starts at 32.
        if ("qalist".equals(cardData.cType)) {
            cardLogId = 32;
        } else if ("qa".equals(cardData.cType)) {
            cardLogId = 33;
        } else if ("knowledge".equals(cardData.cType)) {
            cardLogId = 45;
        }
        initWidgets();
        showItemData();
    }

    public final void showItemData() {
        // Without bound data nothing is drawn and no click listener is set.
        if (mCardData == null) {
            return;
        }
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, FontUtil.getListTextSize());
        tvTitle.setText(((Card) mCardData).title);
        if (TextUtils.isEmpty(mCardData.source)) {
            tvSource.setVisibility(GONE);
        } else {
            tvSource.setVisibility(VISIBLE);
            tvSource.setText(mCardData.source);
        }
        // A count of zero or less hides the answer label; a count of 5, for example, shows "5个回答".
        if (mCardData.count < 1) {
            tvExtraInfo.setVisibility(GONE);
        } else {
            tvExtraInfo.setVisibility(VISIBLE);
            tvExtraInfo.setText(mCardData.count + "个回答");
        }
        // The listener is set only after data exists, because onClick reads mCardData.
        setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        Context context = getContext();
        Intent intent = new Intent(context, HipuWebViewActivity.class);
        intent.putExtra("url", ((Card) mCardData).url);
        intent.putExtra("docid", ((Card) mCardData).id);
        intent.putExtra("logmeta", mCardData.log_meta);
        intent.putExtra("impid", mCardData.impId);
        context.startActivity(intent);
        Context viewContext = v.getContext();
        // The click report is sent only from a HipuBaseAppCompatActivity context, whose page id is
        // read through ReportPage, together with the current group ids.
        if (viewContext != null && viewContext instanceof HipuBaseAppCompatActivity) {
            YdReportHelper.reportClickOmniUrl(((ReportPage) viewContext).getPageEnumId(), cardLogId, mCardData,
                    CommonBusinessModule.getInstance().currentGroupId,
                    CommonBusinessModule.getInstance().currentGroupFromId, "");
        }
        ReportProxy.logEvent(getContext(), "qaCardItem");
        ContentValues values = new ContentValues();
        values.put("docid", ((Card) mCardData).id);
        if (!TextUtils.isEmpty(mCardData.impId)) {
            values.put("impid", mCardData.impId);
        }
        values.put("itemid", ((Card) mCardData).id);
        if (!TextUtils.isEmpty(mCardData.log_meta)) {
            values.put("logmeta", mCardData.log_meta);
        }
        // Action 3038 is sent with the card id as both docid and itemid, adding impid and logmeta
        // only when they are non-empty.
        YdReportHelper.reportSimpleActionWithContentValues(3038, values);
    }

    @Override
    public void adjustCardViewPadding() {
        FeedUiController.getInstance().adjustCardViewPadding(this);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.card_qa_list;
    }
}
