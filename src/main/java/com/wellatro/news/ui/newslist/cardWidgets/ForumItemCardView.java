/*
 * Shows one forum item as a feed card with its title, source, reply count and time. The title is
 * colored by read state and night mode. Construction hands inflation to the shared
 * FeedUiController. setItemData then casts the card, resolves the child views once and fills them.
 * A tap reports the click with the item's tracking fields and then opens either a web page or the
 * news reader, depending on mediaType. The click listener is attached only inside initWidgets,
 * after mCardData is assigned, so clicks cannot arrive before the first setItemData call.
 */
package com.wellatro.news.ui.newslist.cardWidgets;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ubix.ssp.R;
import com.wellatro.news.data.GlobalDataCache;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.data.card.News;
import com.wellatro.news.report.YdReportHelper;
import com.wellatro.news.ui.content.HipuWebViewActivity;
import com.wellatro.news.ui.newslist.FeedUiController;
import com.wellatro.news.ui.newslist.data.ForumItem;
import com.wellatro.news.ui.newsmain.NewsActivity;
import com.wellatro.news.util.FontUtil;
import com.wellatro.news.util.TimeUtil;
import com.wellatro.nightmode.preference.NightModeConfig;
import com.wellatro.report.ReportProxy;

public class ForumItemCardView extends LinearLayout implements View.OnClickListener, FeedUiController.ISupportPaddingAdjustment {
    public int cardLogId = 36;
    public ForumItem mCardData;
    /**
     * Guards initWidgets so the child lookups and click listener are set up on the first bind
     * only; rebinding reuses the cached TextViews.
     */
    public boolean mbViewInited;
    public TextView tvTitle;
    public TextView tvSource;
    public TextView tvReplies;
    public TextView tvTime;

    /**
     * Passes null attributes to the two-argument constructor, so every constructor ends in init.
     */
    public ForumItemCardView(Context context) {
        this(context, null);
    }

    public ForumItemCardView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public ForumItemCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * Inflation is handed to the shared FeedUiController with this view as the argument;
     * getLayoutResId and adjustCardViewPadding are the interface methods it can call back on. The
     * children exist only after this returns.
     */
    public final void init(Context context) {
        FeedUiController.getInstance().inflateLayout(this);
    }

    @Override
    public int getLayoutResId() {
        return 2131558946;
    }

    @Override
    public void adjustCardViewPadding() {
        FeedUiController.getInstance().adjustCardViewPadding(this);
    }

    /**
     * Later calls return at once, so rebinding does not repeat findViewById or re-register the
     * listener.
     */
    public final void initWidgets() {
        if (mbViewInited) {
            return;
        }
        mbViewInited = true;

        tvTitle = (TextView) findViewById(R.id.title);
        tvSource = (TextView) findViewById(R.id.tvSource);
        tvReplies = (TextView) findViewById(R.id.tvReplies);
        tvTime = (TextView) findViewById(R.id.time);
        setOnClickListener(this);
    }

    /**
     * The card must be a ForumItem, or the cast throws ClassCastException. Widgets are resolved
     * before display because showItemData dereferences them.
     */
    public void setItemData(Card cardData) {
        mCardData = (ForumItem) cardData;
        initWidgets();
        showItemData();
    }

    public final void showItemData() {
        if (mCardData == null)
            return;

        // Read state comes from the global cache, keyed by the item id, and only affects the title
        // color applied at the end.
        boolean viewed = GlobalDataCache.getInstance().isDocAlreadyRead(mCardData.id);
        // The size is recomputed on every bind, so a changed list text size setting takes effect
        // when cards are rebound.
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, FontUtil.getAdjustFixedFontSize(FontUtil.getListTextSize()));
        tvTitle.setText(mCardData.title);

        tvSource.setText(mCardData.source);
        tvReplies.setText(mCardData.replyCount);
        // The date is converted together with the server time offset cached in GlobalDataCache.
        tvTime.setText(TimeUtil.convertNewsTime(mCardData.date, getContext(), GlobalDataCache.getInstance().mServerTimeOffset));

        setTitleColor(tvTitle, viewed);
    }

    /**
     * Picks one of four color resources from two flags. For example, a read item in night mode
     * takes the first branch and an unread item in day mode takes the last.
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
        // logmeta and impid are added only when non-empty, while itemid and docId are both set to
        // the item id even when it is null.
        ContentValues values = new ContentValues();
        if (!TextUtils.isEmpty(mCardData.log_meta)) {
            values.put("logmeta", mCardData.log_meta);
        }
        if (!TextUtils.isEmpty(mCardData.impId)) {
            values.put("impid", mCardData.impId);
        }
        values.put("itemid", mCardData.id);
        values.put("docId", mCardData.id);
        // This event is logged before any navigation, whatever the media type.
        ReportProxy.logEvent(getContext(), "clickForum");
        YdReportHelper.reportActionWithMultiParams(3090, values);

        // mediaType 3 with a non-empty URL opens the in-app web view, and mediaType 0 with an id
        // opens the news reader. Any other combination only logs the click.
        if (mCardData.mediaType == 3 && !TextUtils.isEmpty(mCardData.url)) {
            Context context = getContext();
            Intent intent = new Intent(context, HipuWebViewActivity.class);
            intent.putExtra("url", mCardData.url);
            intent.putExtra("docid", mCardData.id);
            intent.putExtra("logmeta", mCardData.log_meta);
            intent.putExtra("impid", mCardData.impId);
            context.startActivity(intent);
        } else if (mCardData.mediaType == 0 && mCardData.id != null) {
            // The reader learns which document to load from the docid extra, which travels with
            // the impid and logmeta tracking values.
            Intent intent = new Intent(getContext(), NewsActivity.class);
            News news = new News();
            news.id = mCardData.id;
            news.title = mCardData.title;
            intent.putExtra("docid", mCardData.id);
            intent.putExtra("impid", mCardData.impId);
            intent.putExtra("logmeta", mCardData.log_meta);
            getContext().startActivity(intent);
            ReportProxy.logEvent(getContext(), "clickForum");
            YdReportHelper.reportActionWithMultiParams(3090, values);
        }
    }
}
