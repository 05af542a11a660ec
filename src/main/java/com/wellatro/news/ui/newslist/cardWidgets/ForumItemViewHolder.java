/*
 * Is the RecyclerView holder form of the forum card. BaseViewHolder inflates the item layout, the
 * constructor resolves the title, source, reply and time views once, and each onBindViewHolder
 * call refills them. Title size and color follow the list font setting, the item's read state and
 * night mode. Clicks are taken on the card_view child and lead to the same reporting and
 * navigation as the card view, except that event logging uses the application context.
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
import com.wellatro.news.data.GlobalDataCache;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.data.card.News;
import com.wellatro.news.report.YdReportHelper;
import com.wellatro.news.ui.content.HipuWebViewActivity;
import com.wellatro.news.ui.newslist.data.ForumItem;
import com.wellatro.news.ui.newsmain.NewsActivity;
import com.wellatro.news.util.ContextUtil;
import com.wellatro.news.util.FontUtil;
import com.wellatro.news.util.TimeUtil;
import com.wellatro.nightmode.preference.NightModeConfig;
import com.wellatro.report.ReportProxy;
import com.wellatro.terra.BaseViewHolder;

public class ForumItemViewHolder extends BaseViewHolder<ForumItem> implements View.OnClickListener {
    public int cardLogId = 36;
    public ForumItem mCardData;
    public TextView tvTitle;
    public TextView tvSource;
    public TextView tvReplies;
    public TextView tvTime;

    /**
     * Widgets are looked up right after the superclass inflates the layout, so they are ready
     * before the first bind.
     */
    public ForumItemViewHolder(ViewGroup parent) {
        super(parent, 2131558946);
        initWidgets();
    }

    public final void initWidgets() {
        tvTitle = (TextView) findViewById(R.id.title);
        tvSource = (TextView) findViewById(R.id.tvSource);
        tvReplies = (TextView) findViewById(R.id.tvReplies);
        tvTime = (TextView) findViewById(R.id.time);
        // Only the card_view child gets the click listener, not the holder's root view.
        findViewById(R.id.card_view).setOnClickListener(this);
    }


    @Override
    public void onBindViewHolder(ForumItem forumItem) {
        // The item is kept so that onClick can read it when the user taps later.
        mCardData = forumItem;
        showItemData();
    }

    public final void showItemData() {
        if (mCardData == null)
            return;

        // The title's read state is looked up by item id on every bind, because a holder is reused
        // for different items.
        boolean viewed = GlobalDataCache.getInstance().isDocAlreadyRead(mCardData.id);
        // The size is reapplied on every bind, so reused holders pick up the current list font
        // setting.
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, FontUtil.getAdjustFixedFontSize(FontUtil.getListTextSize()));
        tvTitle.setText(mCardData.title);

        tvSource.setText(mCardData.source);
        tvReplies.setText(mCardData.replyCount);
        tvTime.setText(TimeUtil.convertNewsTime(mCardData.date, getContext(), GlobalDataCache.getInstance().mServerTimeOffset));

        setTitleColor(tvTitle, viewed);
    }

    /**
     * Chooses among four color resources by read state and night mode; for example, unread in day
     * mode uses the last branch.
     */
    public void setTitleColor(TextView tvDocTitle, boolean viewed) {
        boolean nightMode = NightModeConfig.getInstance().getNightMode();
        if (viewed) {
            if (nightMode) {
                tvDocTitle.setTextColor(getResources().getColor(2131100083));
            } else {
                tvDocTitle.setTextColor(getResources().getColor(2131100082));
            }
        } else {
            if (nightMode) {
                tvDocTitle.setTextColor(getResources().getColor(2131100081));
            } else {
                tvDocTitle.setTextColor(getResources().getColor(2131100078));
            }
        }
    }

    @Override
    public void onClick(View v) {
        // logmeta and impid are included only when non-empty, while itemid and docId always carry
        // the item id.
        ContentValues values = new ContentValues();
        if (!TextUtils.isEmpty(mCardData.log_meta)) {
            values.put("logmeta", mCardData.log_meta);
        }
        if (!TextUtils.isEmpty(mCardData.impId)) {
            values.put("impid", mCardData.impId);
        }
        values.put("itemid", mCardData.id);
        values.put("docId", mCardData.id);
        // Logging uses the application context, while activities are started with the holder's own
        // context.
        ReportProxy.logEvent(ContextUtil.getApplicationContext(), "clickForum");
        YdReportHelper.reportActionWithMultiParams(3090, values);

        // mediaType 3 with a URL goes to the web view, and mediaType 0 with an id goes to the news
        // reader. Anything else only logs.
        if (mCardData.mediaType == 3 && !TextUtils.isEmpty(mCardData.url)) {
            Context context = getContext();
            Intent intent = new Intent(context, HipuWebViewActivity.class);
            intent.putExtra("url", mCardData.url);
            intent.putExtra("docid", mCardData.id);
            intent.putExtra("logmeta", mCardData.log_meta);
            intent.putExtra("impid", mCardData.impId);
            context.startActivity(intent);
        } else if (mCardData.mediaType == 0 && mCardData.id != null) {
            Intent intent = new Intent(getContext(), NewsActivity.class);
            News news = new News();
            news.id = mCardData.id;
            news.title = mCardData.title;
            intent.putExtra("docid", mCardData.id);
            intent.putExtra("impid", mCardData.impId);
            intent.putExtra("logmeta", mCardData.log_meta);
            getContext().startActivity(intent);
            ReportProxy.logEvent(ContextUtil.getApplicationContext(), "clickForum");
            YdReportHelper.reportActionWithMultiParams(3090, values);
        }
    }
}
