/*
 * A GIF joke card showing one animated picture above the summary, tags, and top comment. initViews
 * runs the base setup, marks the card as type 90, registers it with the shared CardViewManager,
 * and routes clicks on the card and the gif view to this class's onClick. bindItemData loads the
 * first image URL, sized from the card's GIF metadata, and plays it when network conditions allow.
 * Tapping the GIF opens the full player and submits a tracking action. Tag taps behave like those
 * of the other joke cards, but report card number 90.
 */
package com.wellatro.news.ui.newslist.cardWidgets;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.wellatro.news.HipuApplication;
import com.wellatro.news.R;
import com.wellatro.news.image.YdGifView;
import com.wellatro.news.ui.HipuBaseAppCompatActivity;
import com.wellatro.news.ui.content.GifPlayerActivity;
import com.wellatro.nightmode.widget.YdRelativeLayout;

import unnamed.ActionTracker;
import unnamed.AppConfig;
import unnamed.CardViewManager;
import unnamed.DensityUtil;
import com.wellatro.report.ReportProxy;
import unnamed.ExtraInfo;
import unnamed.GifInfo;
import unnamed.JokeData;
import unnamed.NetworkUtil;
import unnamed.PageEnumProvider;
import unnamed.QuestionRouter;
import unnamed.StatsReporter;

/**
 * Gif笑话新闻流Card样式
 */
@NBSInstrumented
public class JokeGifCardView
        extends AbstractJokeCardView<JokeData>
        implements View.OnClickListener, CardViewManager.PicCardListener {

    private static final String TAG = JokeGifCardView.class.getSimpleName();
    protected YdGifView gifView;
    /**
     * Metadata for the currently bound GIF. It is looked up by URL in bindItemData and replaced on
     * each binding.
     */
    protected GifInfo gifInfo;
    /**
     * Same flow as the other joke cards' tag listeners: deleted cards are ignored, and tag text is
     * reported with card number 90.
     */
    private View.OnClickListener tagClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            NBSEventTraceEngine.onClickEventEnter(view, this);
            if (jokeCard.isDeleted()) {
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
                                90);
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

    public JokeGifCardView(Context context) {
        super("gif", context);
        initViews();
    }

    public JokeGifCardView(Context context, AttributeSet attrs) {
        super("gif", context, attrs);
        initViews();
    }

    public JokeGifCardView(Context context, AttributeSet attrs, int defStyle) {
        super("gif", context, attrs, defStyle);
        initViews();
    }

    /**
     * The base setup must run before the lookups. Item and style type are both set to 90, and the
     * small-screen text sizes are applied here, because initWidgets is empty in this class.
     */
    @Override
    protected void initViews() {
        super.initViews();

        this.itemType = 90;
        this.styleType = 90;
        CardViewManager.getInstance().register((ViewGroup) this);

        gifView = (YdGifView) findViewById(R.id.gif_view);

        // tag
        tagContainer = (ViewGroup) findViewById(R.id.tagsContainer);
        //top comment dialog
        topCommentLayout = (RelativeLayout) findViewById(R.id.top_comment_dialog);
        bindTopCommentViews();
        // ugc container
        ugcLayout = (ConstraintLayout) findViewById(R.id.ugc_container);
        // summary and summary container
        summaryLayout = (YdRelativeLayout) findViewById(R.id.summary_layout);
        bindSummaryViews();

        // Both the card and the gif view share the onClick below, which tells them apart by view
        // id.
        setOnClickListener(this);
        gifView.setOnClickListener(this);

        //summary textSize
        if (DensityUtil.getWidthDp() < 481) {
            summaryView.setTextSize(16f);
            secondaryText1.setTextSize(12f);
            secondaryText2.setTextSize(12f);
        }
    }

    public int getLayoutId() {
        return R.layout.card_joke_gif;
    }

    @Override
    public int getNewStyleId() {
        return R.layout.card_joke_gif_ns;
    }

    @Override
    protected void initWidgets() {

    }

    /**
     * Requires at least one image URL and a gifInfos entry for the first URL. An empty list or a
     * missing entry throws before anything is shown. The GIF is loaded at quality 10, prepared,
     * and then played only if shouldAutoPlay allows.
     */
    @Override
    protected void bindItemData() {
        String url = jokeCard.imageUrls.get(0);

        gifInfo = jokeCard.gifInfos.get(url);
        gifView.setImageSize(gifInfo.width, gifInfo.height);
        gifView.setUrl(url, 10, false);
        gifView.prepare();
        if (shouldAutoPlay()) {
            gifView.play();
        }

        bindSummary();

        //tags
        bindTags(tagClickListener);

        bindCommentInfo();
    }

    /**
     * The card id opens the card through onCardClick(false). The gif view id opens the player and
     * logs action 3121. Every other id falls through to the base class.
     */
    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        if (v.getId() == R.id.card_gif) {
            onCardClick(false);
        } else if (v.getId() == R.id.gif_view) {
            // If the gif view has an empty URL, the tap neither opens the player nor logs
            // anything.
            if (!TextUtils.isEmpty(gifView.getUrl())) {
                GifPlayerActivity.launch(getContext(), gifView.getUrl(), 10,
                        jokeCard, false);
                int pageEnumId;
                if (getContext() instanceof PageEnumProvider) {
                    pageEnumId = ((PageEnumProvider) getContext()).getPageEnumId();
                } else {
                    // Page 17 is the fallback when the context does not supply its own page id.
                    pageEnumId = 17;
                }
                new ActionTracker.Builder(3121).page(pageEnumId)
                        .card(90).impId(jokeCard.impId).submit();
            }
        } else {
            super.onClick(v);
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    /**
     * Because && binds tighter than ||, this reads as (wifi OR (4g AND autoplay allowed)) AND
     * mLoadingImage <= 1. For example, wifi with the setting off can still autoplay, while 4g with
     * the setting off cannot.
     */
    protected boolean shouldAutoPlay() {
        return ("wifi".equalsIgnoreCase(NetworkUtil.getNetworkType())
                || "4g".equalsIgnoreCase(NetworkUtil.getNetworkType())
                && AppConfig.getInstance().isAutoPlayAllowed())
                && HipuApplication.getInstance().mLoadingImage <= 1;
    }
}
