/*
 * Renders the bottom strip of a live-stream card: a status chip, a participant count and a
 * feedback button. onBindData stores the card, sets feedback visibility and fills the two labels.
 * onClick either opens the bad-feedback window or starts the live display activity inside the
 * "zhiboplug" plugin through RePlugin. The type parameter lets any NewsLiveCard subtype use the
 * panel, and mCard, set on bind, is what the click, launch and hint paths read. Feedback
 * visibility is recomputed on bind and when the expand-area view is attached, so those calls may
 * come in either order.
 */
package com.wellatro.news.ui.newslist.cardWidgets.bottompanel;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import com.qihoo360.replugin.RePlugin;
import com.wellatro.news.R;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.plugin.DownloadDialogMgr;
import com.wellatro.news.plugin.YdPluginManager;
import com.wellatro.news.ui.badfeedback.BadFeedBackHelper;
import com.wellatro.news.ui.badfeedback.BadFeedbackHintUtil;
import com.wellatro.news.ui.badfeedback.BadFeedbackReason;
import com.wellatro.news.ui.badfeedback.OnBadFeedbackReasonListener;
import com.wellatro.news.ui.newslist.data.NewsLiveCard;
import com.wellatro.news.ui.newslist.newstructure.card.helper.IDislikeHelper;
import com.wellatro.news.ui.newslist.newstructure.card.helper.IOpenDocHelper;
import com.wellatro.news.util.CustomizedToastUtil;
import com.wellatro.news.util.PopupTipsManager;
import com.wellatro.news.util.ResourceUtil;
import com.wellatro.nightmode.widget.YdFrameLayout;
import com.wellatro.nightmode.widget.YdTextView;

import java.text.DecimalFormat;

public class ZhiboBottomPanel<GenericCard extends NewsLiveCard> extends YdFrameLayout implements
        IBottomPanelView<GenericCard>,
        View.OnClickListener {
    /**
     * Assigned before init() because init() inflates with it. launchPluginActivity also checks
     * that it is an Activity.
     */
    public final Context mContext;

    public YdTextView liveStatus;
    public TextView livePeople;
    public View fbButton;

    public GenericCard mCard;

    public IDislikeHelper<GenericCard> dislikeHelper;
    public IOpenDocHelper<GenericCard> openDocHelper;

    public ZhiboBottomPanel(Context context) {
        super(context);
        mContext = context;
        init();
    }

    public ZhiboBottomPanel(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    public ZhiboBottomPanel(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init();
    }

    /**
     * Inflates the layout into this frame and caches the views. Only fbButton is given this
     * listener here.
     */
    public final void init() {
        View v = LayoutInflater.from(mContext).inflate(R.layout.card_bottom_panel_zhibo_style, this);
        liveStatus = v.findViewById(R.id.live_status);
        livePeople = v.findViewById(R.id.live_people);
        fbButton = v.findViewById(R.id.fb_button);
        fbButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        final int id = view.getId();
        // Both feedback triggers open the window anchored at fbButton. A reason is passed on only
        // when a dislike helper is bound.
        if(view == expandAreaFeedbackView || id == R.id.fb_button){
            // feedback
            new BadFeedBackHelper()
                    .showBadFeedbackWindow(getContext(), mCard, fbButton, new OnBadFeedbackReasonListener<BadFeedbackReason>() {
                        @Override
                        public void onReason(BadFeedbackReason reason) {
                            if (dislikeHelper != null) {
                                dislikeHelper.dislikeDoc(mCard, reason);
                                dislikeHelper.reportDislikeDoc(mCard);
                            }
                        }
                    });
        }else{
            // Any other view that uses this panel as its click listener starts the live plugin
            // rather than calling the open-document helper.
            launchPluginActivity();
        }

    }

    /**
     * The launch is skipped entirely when mContext is not an Activity.
     */
    public final void launchPluginActivity() {

        //判断是否是activity
        if (!(mContext instanceof Activity)) {
            return;
        }

        //直播的插件没有安装，先下载
        if (!RePlugin.isPluginInstalled("zhiboplug")) {
            // When the plugin is missing, the download dialog is started with empty callbacks.
            // Execution then continues to the document and version checks below.
            DownloadDialogMgr.startLoadPlugin((Activity) mContext, "zhiboplug",
                    new DownloadDialogMgr.FinishDownloadCallback() {
                        @Override
                        public void onFinish(boolean openOnce) {
                        }
                        @Override
                        public void onDownloadFinish(boolean success) {
                        }
                    });
        }

        String docId = mCard.id;
        // A bound card with an empty id ends the launch without any message.
        if (TextUtils.isEmpty(docId)) {
            return;
        }

        final int minVersion = 177;
        // When the plugin's version is below minVersion, an update prompt is shown and the method
        // stops here.
        if (YdPluginManager.isLowVersion("zhiboplug", minVersion)) {
            CustomizedToastUtil.showPrompt(ResourceUtil.getString(R.string.zhibo_pls_update_tip), false);
            return;
        }

        // The intent carries the source type and the document id and names the live display class.
        // RePlugin.startActivity then resolves it inside the named plugin.
        Intent stopIntent = new Intent();
        stopIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        stopIntent.putExtra("source_type", 11);
        stopIntent.putExtra("docid", docId);
        stopIntent.setClassName("com.wellatro.news.zhiboplug", "com.wellatro.news.zhiboplug.activity.live.LiveDisplayActivity");
        RePlugin.startActivity(mContext, stopIntent, "zhiboplug", "com.wellatro.news.zhiboplug.activity.live.LiveDisplayActivity");
    }

    /**
     * Negative counts are clamped to 0. Below 10000 the count is printed whole, so 9999 gives
     * "9999人参与". From 10000 up it is divided into ten-thousands with two decimals: 12345 gives
     * 1.2345, formatted as "1.23" and followed by 万人参与.
     */
    public final void handleLivePeople(long onlineUsers){
        if (onlineUsers < 0){
            onlineUsers = 0;
        }
        StringBuilder stringBuilder = new StringBuilder();
        if (onlineUsers < 10000 ){
            stringBuilder
                    .append(onlineUsers)
                    .append("人参与");
        }else {
            DecimalFormat format = new DecimalFormat("0.00");
            stringBuilder
                    .append(format.format((float)onlineUsers/10000))
                    .append("万人参与");
        }
        livePeople.setText(stringBuilder.toString());
    }

    /**
     * Status 2 and any unlisted value use a fixed drawable with B0 text and call
     * addStableAttrs(1L). Statuses 1 and 3 clear that attribute and take their background from a
     * theme attribute. Every branch sets the background, color and text, so a reused view never
     * keeps the previous card's look.
     */
    public final void handleLiveStatus(int status){
        switch (status){
            case 2:{
                // 直播中
                liveStatus.addStableAttrs(1L);
                Drawable drawable = ContextCompat.getDrawable(getContext(),R.drawable.bg_live_status_live_in_process);
                ViewCompat.setBackground(liveStatus, drawable);
                liveStatus.setTextColor(ContextCompat.getColor(getContext(), R.color.B0));
                liveStatus.setText("直播中");
                break;
            }

            case 1:{
                // 未开始
                liveStatus.clearStableAttrs(1L);
                liveStatus.setBackgroundAttr(R.attr.bg_live_status_live_not_begin);
                liveStatus.setTextColor(ContextCompat.getColor(getContext(), R.color.r3));
                liveStatus.setText("未开始");
                break;
            }

            case 3:{
                // 已结束
                liveStatus.clearStableAttrs(1L);
                liveStatus.setBackgroundAttr(R.attr.bg_live_status_live_complete);
                liveStatus.setTextColor(ContextCompat.getColor(getContext(), R.color.night_blue_5));
                liveStatus.setText("已结束");
                break;
            }
            // Unlisted statuses reuse the in-progress styling but show the 未知 text.
            default:{
                // 未定义
                liveStatus.addStableAttrs(1L);
                Drawable drawable = ContextCompat.getDrawable(getContext(),R.drawable.bg_live_status_live_in_process);
                ViewCompat.setBackground(liveStatus, drawable);
                liveStatus.setTextColor(ContextCompat.getColor(getContext(), R.color.B0));
                liveStatus.setText("未知");
            }
        }
    }

    @Override
    public void onBindData(GenericCard card, boolean timeStampVisible) {
        // Set before setFeedbackButtonVisibleState and the two label handlers, which all read the
        // bound card.
        mCard = card;

        setFeedbackButtonVisibleState(card);

        //handle liveStatus
        handleLiveStatus(mCard.liveStatus);
        //handle livePeople
        handleLivePeople(mCard.onlineUsers);
    }

    @Override
    public void onBindActionHelper(IDislikeHelper<GenericCard> dislikeHelper, IOpenDocHelper<GenericCard> openDocHelper) {
        this.dislikeHelper = dislikeHelper;
        this.openDocHelper = openDocHelper;
    }

    @Override
    public void showFeedbackHint() {
        // The one-time hint needs a bound card and a visible feedback button, and is skipped once
        // PopupTipsManager records it as shown. It is keyed by the card id.
        if (mCard != null && fbButton != null && fbButton.getVisibility() == VISIBLE) {
            if (!PopupTipsManager.getInstance().getBadFeedbackHintShown()) {
                BadFeedbackHintUtil.setupFeedbackHint(fbButton.getRootView(), fbButton, mCard.id);
            }
        }
    }

    @Override
    public void setBottomPanelAction(IBottomPanelAction bottomPanelAction) {
    }

    /**
     * Optional extra feedback trigger supplied from outside, sharing onClick and visibility rules
     * with fbButton.
     */
    public View expandAreaFeedbackView;

    @Override
    public void setExpandAreaFeedbackView(View expandAreaFeedbackView) {
        if (expandAreaFeedbackView != null)
            expandAreaFeedbackView.setOnClickListener(this);
        this.expandAreaFeedbackView = expandAreaFeedbackView;
        // Re-applies visibility with the current mCard, so a view attached before any bind stays
        // hidden until onBindData runs.
        setFeedbackButtonVisibleState(this.mCard);
    }

    private void setFeedbackButtonVisibleState(Card card){
        // The controls are visible only for a bound card whose newsFeedBackFobidden flag is false;
        // a null card hides both.
        if (card != null && !card.newsFeedBackFobidden){
            fbButton.setVisibility(View.VISIBLE);
            if(expandAreaFeedbackView!=null)
                expandAreaFeedbackView.setVisibility(View.VISIBLE);
        } else {
            fbButton.setVisibility(View.GONE);
            if(expandAreaFeedbackView!=null)
                expandAreaFeedbackView.setVisibility(View.GONE);
        }
    }
}
