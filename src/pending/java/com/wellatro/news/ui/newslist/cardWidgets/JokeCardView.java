/*
 * A plain joke card whose layout holds a summary, user-content header, tags, a top comment, and
 * like/share controls. Construction runs the base view setup, registers the card with the shared
 * CardViewManager, binds each section's views, and adds a one-shot layout listener that sets the
 * card's width. bindItemData picks a style number from the card's channel and fills each section.
 * Tag taps report statistics, log a "clickJokeTag" event, and route to the tag page.
 */
package com.wellatro.news.ui.newslist.cardWidgets;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.os.Build;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.wellatro.news.R;
import com.wellatro.news.ui.HipuBaseAppCompatActivity;
import com.wellatro.nightmode.widget.YdRelativeLayout;

import unnamed.CardViewManager;
import unnamed.DensityUtil;
import com.wellatro.report.ReportProxy;
import unnamed.ExtraInfo;
import unnamed.JokeData;
import unnamed.QuestionRouter;
import unnamed.StatsReporter;

/**
 * joke card widget
 */
public class JokeCardView extends AbstractJokeCardView<JokeData> implements CardViewManager.PicCardListener {

    /**
     * Starts at 41. bindItemData sets it to 41 for the "picture" channel and to 12 for "news" with
     * content type 6. For any other channel it keeps the value from the previous binding.
     */
    public int cardStyle = 41;
    /**
     * Taps on deleted cards and on views that are not TextViews do nothing beyond the trace calls.
     * A tag's text drives both the statistics report (card number 41) and the route. Routing
     * happens only when the view's context is an Activity.
     */
    private View.OnClickListener tagClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            if (jokeCard.isDeleted()) {
                // The trace exit must run before returning, so that every enter call is paired
                // with an exit.
                NBSEventTraceEngine.onClickEventExit();
                return;
            }
            if (view instanceof TextView) {
                String text = ((TextView) view).getText().toString();
                ExtraInfo extraInfo = new ExtraInfo();
                extraInfo.tagName = text;
                if (getContext() instanceof Activity) {
                    Activity activity = (Activity) getContext();
                    if (activity instanceof HipuBaseAppCompatActivity) {
                        StatsReporter.report(text, ((HipuBaseAppCompatActivity) activity).getPageEnumId(),
                                41);
                    }
                    QuestionRouter.route(activity, text, jokeCard.channel, "", "tag");
                }

                ContentValues contentValues = new ContentValues();
                contentValues.put("logmeta", jokeCard.logMeta);
                if (!TextUtils.isEmpty(jokeCard.impId)) {
                    contentValues.put("impid", jokeCard.impId);
                }
                contentValues.put("itemid", jokeCard.itemId);
                contentValues.put("tag", text);
                ReportProxy.logEvent(getContext(), "clickJokeTag");
            }
            NBSEventTraceEngine.onClickEventExit();
        }
    };

    public JokeCardView(Context context, AttributeSet attrs) {
        super("joke", context, attrs);
        initView(context);
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public JokeCardView(Context context, AttributeSet attrs, int defStyle) {
        super("joke", context, attrs, defStyle);
        initView(context);
    }

    public JokeCardView(Context context) {
        this(context, null);
    }

    /**
     * super.initViews runs first because the base class must have inflated the layout before the
     * findViewById lookups below. Card and style type are both 41.
     */
    private void initView(Context context) {
        super.initViews();
        itemType = 41;
        inflater = LayoutInflater.from(context);
        CardViewManager.getInstance().register((ViewGroup) this);
        this.styleType = 41;

        tagContainer = (ViewGroup) findViewById(R.id.tagsContainer);
        //top comment dialog
        topCommentLayout = (RelativeLayout) findViewById(R.id.top_comment_dialog);
        bindTopCommentViews();
        // ugc container
        ugcLayout = (ConstraintLayout) findViewById(R.id.ugc_container);

        bindTopCommentViews();
        bindUgcViews();

        // summary and summary container
        summaryLayout = (YdRelativeLayout) findViewById(R.id.summary_layout);
        //summary and secondaryText1, secondaryText2
        bindSummaryViews();

        bindLikeShareViews();

        // Runs once. The listener removes itself on the first layout pass and then sets the width
        // to DensityUtil.getWidthDp() converted to pixels.
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // removeOnGlobalLayoutListener exists only from API 16. Older releases use the
                // deprecated spelling.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    getViewTreeObserver().removeOnGlobalLayoutListener(this);
                } else {
                    getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }
                ViewGroup.LayoutParams params = getLayoutParams();
                // Converts dp to pixels with rounding. For example, a width of 360 dp at density
                // 3.0 gives 360 * 3 + 0.5 = 1080.5, which truncates to 1080 px.
                params.width = (int) (DensityUtil.getWidthDp() * getResources().getDisplayMetrics().density + 0.5f);
                setLayoutParams(params);
            }
        });
    }

    /**
     * Screens narrower than 481 dp get a 16 sp summary and 12 sp secondary lines. At 480 dp the
     * smaller sizes apply, and at 481 dp the layout's own sizes stay.
     */
    @Override
    protected void initWidgets() {
        //summary textSize
        if (DensityUtil.getWidthDp() < 481) {
            summaryView.setTextSize(16f);
            secondaryText1.setTextSize(12f);
            secondaryText2.setTextSize(12f);
        }

        tagContainer = (ViewGroup) findViewById(R.id.tagsContainer);

    }

    /**
     * The style is chosen before the sections are bound.
     */
    @Override
    protected void bindItemData() {
        if ("picture".equals(jokeCard.channel)) {
            cardStyle = 41;
        } else if ("news".equals(jokeCard.channel) && jokeCard.contentType == 6) {
            cardStyle = 12;
        }

        bindUgcCard();
        bindSummary();
        bindCommentInfo();
        bindTags(tagClickListener);
    }

    public int getLayoutId() {
        return R.layout.card_joke;
    }

    @Override
    public int getNewStyleId() {
        return R.layout.card_joke_ns;
    }
}
