/*
 * Shows a Weibo post card. Its views are looked up once, and then a WeiboCardItem is bound to
 * them: the content text, author, date, profile image and up to three post images. A tap anywhere
 * on the card submits a tracked action, dispatches an interaction log, opens the post URL through
 * an intent from WeiboIntentBuilder and logs a "clickWeiboCard" event. Each instance registers
 * with CardViewManager when it is created, and margin changes are handed back to the manager.
 */
package com.wellatro.news.ui.newslist.cardWidgets;

import android.annotation.TargetApi;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.wellatro.news.R;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.ui.HipuBaseAppCompatActivity;
import com.wellatro.nightmode.widget.YdLinearLayout;

import unnamed.ActionTracker;
import unnamed.CardItem;
import unnamed.CardViewManager;
import com.wellatro.report.ReportProxy;
import unnamed.FontSizeUtil;
import unnamed.NightModeManager;
import unnamed.WeiboCardItem;
import unnamed.WeiboIntentBuilder;
import unnamed.WeiboInteractionLogger;

@NBSInstrumented
public class WeiboCardView extends YdLinearLayout implements View.OnClickListener, CardViewManager.CardViewListener {
    public boolean initialized = false;
    private WeiboCardItem weiboItem = null;
    YdNetworkImageView profileImage = null;
    View dividerView = null;
    YdNetworkImageView[] imageViews = new YdNetworkImageView[3];
    /**
     * Ids map by position onto imageViews, so both must hold three entries in the same order.
     */
    int[] imageIds = {R.id.news_img1, R.id.news_img2, R.id.news_img3};
    TextView personNameText = null;
    TextView dateText = null;
    TextView contentText = null;
    RelativeLayout seeMoreLayout = null;
    public int channelId = 39;

    public WeiboCardView(Context context) {
        this(context, null);
    }

    public WeiboCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        registerListener();
    }

    @TargetApi(11)
    public WeiboCardView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        registerListener();
    }

    private void registerListener() {
        CardViewManager.getInstance().registerListener(this);
    }

    private void initViews() {
        if (initialized) {
            return;
        }
        initialized = true;

        TextView weiboTileText = (TextView) findViewById(R.id.weibo_title);
        // The title size is the global text size minus 3, scaled and applied in sp; for example, a
        // base of 16 gives the scaled value of 13.
        weiboTileText.setTextSize(TypedValue.COMPLEX_UNIT_SP, FontSizeUtil.scaleSize(FontSizeUtil.getTextSize() - 3.0F));

        contentText = (TextView) findViewById(R.id.txt_content);
        dateText = (TextView) findViewById(R.id.date);
        personNameText = (TextView) findViewById(R.id.person_name);
        dividerView = findViewById(R.id.img_line);
        profileImage = (YdNetworkImageView) findViewById(R.id.profile_img);
        seeMoreLayout = (RelativeLayout) findViewById(R.id.seemore);

        for (int i = 0; i < 3; i++) {
            imageViews[i] = (YdNetworkImageView) findViewById(imageIds[i]);
        }
        // The listener is set on the card itself, so any tap that no child consumes reaches
        // onClick.
        setOnClickListener(this);
    }

    public void setItemData(CardItem item) {
        // Any non-Weibo item throws on this cast; null passes the cast, and bindData then does
        // nothing.
        weiboItem = (WeiboCardItem) item;
        initViews();
        bindData();
    }

    private void bindData() {
        if (weiboItem != null) {
            if (TextUtils.isEmpty(weiboItem.content)) {
                contentText.setVisibility(View.GONE);
            } else {
                contentText.setVisibility(View.VISIBLE);
                contentText.setText(weiboItem.content);
                contentText.setTextSize(FontSizeUtil.getTextSize());
            }

            personNameText.setText(weiboItem.userName);
            dateText.setText(weiboItem.date);

            profileImage.setDefaultImageResId(R.drawable.weibo_card_default_profile);
            if (!TextUtils.isEmpty(weiboItem.profileImageUrl)) {
                profileImage.setImageUrl(weiboItem.profileImageUrl, 4, false);
            }

            // imageUrls must be non-null. With 2 URLs, views 0 and 1 become visible and load, and
            // view 2 is made INVISIBLE. With 0 URLs, the loop hides the divider on its first pass
            // and leaves the image views as they were.
            int imgNum = weiboItem.imageUrls.size();
            for (int i = 0; i < 3; i++) {
                // No images: hide the divider and stop
                if (imgNum == 0) {
                    dividerView.setVisibility(GONE);
                    break;
                }

                if (i < imgNum) {
                    imageViews[i].setVisibility(VISIBLE);

                    // The placeholder is chosen on each bind from the current night mode, unlike
                    // views that cache the mode.
                    if (NightModeManager.getInstance().isNightMode()) {
                        imageViews[i].setDefaultImageResId(R.drawable.article_placeholder_nt);
                    } else {
                        imageViews[i].setDefaultImageResId(R.drawable.article_placeholder);
                    }
                    imageViews[i].setImageUrl(weiboItem.imageUrls.get(i), 3, false);
                } else {
                    imageViews[i].setVisibility(INVISIBLE);
                }
            }
        }
    }

    @Override
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        // Without an item or a URL, a tap does nothing beyond the trace calls; the early exit call
        // keeps them balanced.
        if (weiboItem == null || TextUtils.isEmpty(weiboItem.url)) {
            NBSEventTraceEngine.onClickEventExit();
            return;
        }

        Context context = view.getContext();
        // The action is tracked only when the host context is a HipuBaseAppCompatActivity, since
        // the page id comes from that activity.
        if (context instanceof HipuBaseAppCompatActivity) {
            new ActionTracker.Builder(701).
                    setPage(((HipuBaseAppCompatActivity) context).getPageEnumId()).setCard(39).
                    setImpId(weiboItem.impId).submit();
        }

        WeiboInteractionLogger logger = new WeiboInteractionLogger(null);
        logger.setReportInfo(weiboItem.docId, weiboItem.itemType, weiboItem.impId, weiboItem.pageSource);
        logger.dispatch();

        Intent intent = WeiboIntentBuilder.newBuilder().with(getContext()).setUrl(weiboItem.url)
                .setImpId(weiboItem.impId).setLogMeta(weiboItem.logMeta).build();
        // The intent is started from the view's own context.
        getContext().startActivity(intent);


        ContentValues values = new ContentValues();
        values.put("docId", weiboItem.docId);
        values.put("userName", weiboItem.userName);
        values.put("logmeta", weiboItem.logMeta);
        values.put("impid", weiboItem.impId);
        values.put("itemid", weiboItem.docId);

        ReportProxy.logEvent(getContext(), "clickWeiboCard");
        NBSEventTraceEngine.onClickEventExit();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.weibo_card;
    }

    @Override
    public void onCardMarginChanged() {
        // The manager applies the margins directly to this view.
        CardViewManager.getInstance().applyCardMargin((View) this);
    }
}
