/*
 * A joke card that shows up to nine pictures in a grid, along with the summary, user-content
 * header, tags, top comment, and like/share controls. Construction runs the base setup, registers
 * the card with the shared CardViewManager, and records whether it is on the detail page; that
 * flag later selects the page number sent with picture-tap reports. initWidgets wires clicks on
 * the content area, the card itself, and each picture cell. A cell tap opens the slide viewer at
 * that picture and submits action 3121, with a one-second guard against repeated taps.
 * bindItemData fills the text sections first and the picture grid last.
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
import com.wellatro.customwidgets.container.YdPicContainer;
import com.wellatro.news.R;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.ui.HipuBaseAppCompatActivity;
import com.wellatro.news.ui.content.SlideViewActivity;
import com.wellatro.news.widget.JokeMultiPicContainer;
import com.wellatro.nightmode.widget.YdRelativeLayout;

import java.util.List;

import unnamed.ActionTracker;
import unnamed.CardViewManager;
import unnamed.DensityUtil;
import com.wellatro.report.ReportProxy;
import unnamed.ExtraInfo;
import unnamed.ExtraInfoManager;
import unnamed.JokeData;
import unnamed.PicItem;
import unnamed.QuestionRouter;
import unnamed.StatsReporter;

/**
 * joke card widget with multiple pictures
 */
@NBSInstrumented
public class JokeMultiPicCardView extends AbstractJokeCardView<JokeData> implements View.OnClickListener,
        CardViewManager.PicCardListener {
    private JokeMultiPicContainer picContainer;
    /**
     * Page number sent with picture-tap reports: 17 on the detail page, and 90 everywhere else.
     */
    private int cardPosition2 = 17;
    /**
     * Same as the other joke cards' tag listeners, with card number 41 and one channel rewrite
     * before routing.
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
                        StatsReporter.report(text, ((HipuBaseAppCompatActivity) activity).getPageEnumId(), 41);
                    }
                    // The rewrite changes the bound card object itself, so later taps and anything
                    // else reading the card see "tagged_joke". The call also needs a non-null
                    // channel.
                    if (jokeCard.channel.equals("joke")) {
                        jokeCard.channel = "tagged_joke";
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
    /**
     * Time in milliseconds of the last picture tap that reached the guard; it starts at 0.
     */
    private long lastClickTime = 0;

    public JokeMultiPicCardView(Context context, AttributeSet attrs, boolean isJokeDetailPage) {
        super("joke", context, attrs);
        initView(context, isJokeDetailPage);
    }

    public JokeMultiPicCardView(Context context, boolean isJokeDetailPage) {
        this(context, null, isJokeDetailPage);
    }

    /**
     * The detail-page flag decides the report page before any tap can happen. The setup order
     * matches the other joke cards: base views first, then each section.
     */
    private void initView(Context context, boolean isJokeDetailPage) {
        super.initViews();
        itemType = 41;
        this.styleType = 41;
        if (!isJokeDetailPage) {
            cardPosition2 = 90;
        }

        CardViewManager.getInstance().register((ViewGroup) this);
        picContainer = (JokeMultiPicContainer) findViewById(R.id.joke_multi_pic_container);
        ugcLayout = (ConstraintLayout) findViewById(R.id.ugc_container);
        bindUgcViews();
        summaryLayout = (YdRelativeLayout) findViewById(R.id.summary_layout);
        bindSummaryViews();


        tagContainer = (ViewGroup) findViewById(R.id.tagsContainer);
        //top comment dialog
        topCommentLayout = (RelativeLayout) findViewById(R.id.top_comment_dialog);
        bindTopCommentViews();

        bindLikeShareViews();
    }

    public int getLayoutId() {
        return R.layout.card_joke_with_multi_pic;
    }

    @Override
    public int getNewStyleId() {
        return R.layout.card_joke_multi_pic_ns;
    }

    @Override
    protected void initWidgets() {
        hotFlag.setVisibility(GONE);
        //summary textSize
        if (DensityUtil.getWidthDp() < 481) {
            summaryView.setTextSize(16f);
            secondaryText1.setTextSize(12f);
            secondaryText2.setTextSize(12f);
        }
        // Clicks on the content area go through the same deleted check, followed by actionHelper.g
        // and then actionHelper.i on the card. Every id leads to those same two calls.
        findViewById(R.id.channel_joke_item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                if (jokeCard.isDeleted()) {
                    NBSEventTraceEngine.onClickEventExit();
                    return;
                }
                if (v.getId() == R.id.summary_layout || v.getId() == R.id.summary
                        || v.getId() == R.id.top_comment_dialog || v.getId() == R.id.channel_joke_item) {
                    if (actionHelper != null) {
                        actionHelper.g(jokeCard);
                        actionHelper.i(jokeCard);
                    }
                } else {
                    if (actionHelper != null) {
                        actionHelper.g(jokeCard);
                        actionHelper.i(jokeCard);
                    }
                }
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        // Clicks on the card itself go to onClick below.
        setOnClickListener(this);

        // The position the container reports indexes both the picture list and the card's
        // imageUrls, so the two lists must line up.
        picContainer.setOnChildClickListener(new YdPicContainer.OnChildClickListener<PicItem, JokeMultiPicItemView>() {
            @Override
            public void onChildClick(Context context, JokeMultiPicItemView itemView, int position, List<PicItem> pics) {
                // isClickTooFast is tested last, so it only runs, and only updates the last tap
                // time, when the host is a live Activity.
                if (hostContext instanceof Activity && !((Activity) hostContext).isFinishing() && !isClickTooFast()) {
                    YdNetworkImageView imageView = itemView.getItemImageView();

                    // The cell's image view is passed along with the URL at the tapped position;
                    // the remaining arguments are fixed at 0 and 17.
                    SlideViewActivity.launchActivity(hostContext, jokeCard.imageUrls.get(position), jokeCard,
                            position, imageView, 0, 17);
                    // The report's source comes from the extra info stored for the document. It is
                    // an empty string when nothing is stored.
                    ExtraInfo extraInfo = ExtraInfoManager.getInstance().get(jokeCard.docId);
                    String source = "";
                    if (extraInfo != null) {
                        source = extraInfo.source;
                    }
                    ContentValues contentValues = new ContentValues();
                    contentValues.put("dtype", String.valueOf(jokeCard.contentType));
                    new ActionTracker.Builder(3121).page(cardPosition2)
                            .card(41).itemId(jokeCard.itemId).docId(jokeCard.docId).source(source)
                            .extras(contentValues).impId(jokeCard.impId).submit();
                }
            }
        });
    }

    /**
     * Pictures are bound last, after the text sections.
     */
    @Override
    protected void bindItemData() {
        bindSummary();
        bindTags(tagClickListener);
        bindUgcCard();
        bindCommentInfo();
        bindPics();
    }

    /**
     * A missing card or picture list clears the grid by passing null.
     */
    private void bindPics() {
        if (jokeCard == null || jokeCard.pics == null) {
            picContainer.setData(null);
            return;
        }

        if (jokeCard.pics.size() < 10) {
            picContainer.setData(jokeCard.pics);
        } else {
            // Lists of 10 or more pictures are cut to the first nine. For example, 12 pictures
            // show indexes 0 to 8, and exactly 10 pictures also show nine. subList returns a view
            // backed by the card's list.
            picContainer.setData(jokeCard.pics.subList(0, 9));
        }
    }

    /**
     * Ids in the content area lead to the actionHelper pair. Every other id goes to the base
     * class, and deleted cards are ignored.
     */
    @Override
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        if (jokeCard.isDeleted()) {
            NBSEventTraceEngine.onClickEventExit();
            return;
        }
        if (view.getId() == R.id.summary_layout || view.getId() == R.id.summary
                || view.getId() == R.id.top_comment_dialog || view.getId() == R.id.channel_joke_item) {
            if (actionHelper != null) {
                actionHelper.g(jokeCard);
                actionHelper.i(jokeCard);
            }
        } else {
            super.onClick(view);
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    public void releaseImages() {
        if (picContainer != null) {
            picContainer.release();
        }
    }

    // ignores a second click within one second
    private boolean isClickTooFast() {
        // Blocked taps also move lastClickTime forward. With taps at 0, 500, and 1400 ms after a
        // first allowed tap, the second is blocked (500 < 1000), and so is the third (900 < 1000).
        // A tap at 1600 instead would pass (1100).
        long currentTime = System.currentTimeMillis();
        boolean shouldBlock = (currentTime - lastClickTime) < 1000;
        lastClickTime = currentTime;
        return shouldBlock;
    }
}
