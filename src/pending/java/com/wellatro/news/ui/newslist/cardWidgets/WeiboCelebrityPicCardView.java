/*
 * Shows a celebrity Weibo card with up to three pictures and the post text. The base constructor's
 * setupContext applies the card style once and finds the picture views. Each refresh from
 * setItemData finds them again and binds the picture list and text. A tap on a picture or on the
 * picture background opens the detail page through handleAction("normal"), and the other taps are
 * handled by the base class.
 */
package com.wellatro.news.ui.newslist.cardWidgets;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.wellatro.customwidgets.container.YdPicContainer;
import com.wellatro.news.R;
import com.wellatro.news.ui.newslist.cardWidgets.weibo.WeiboMultiPicItemView;
import com.wellatro.news.widget.WeiboPicContainer;
import com.wellatro.nightmode.widget.YdRelativeLayout;
import com.wellatro.nightmode.widget.YdTextView;

import java.util.List;

import unnamed.CardViewManager;
import unnamed.FontSizeUtil;

@NBSInstrumented
public class WeiboCelebrityPicCardView extends WeiboCelebrityBaseCardView implements CardViewManager.PicCardListener {

    private YdTextView weiboText;
    private WeiboPicContainer picContainer;
    private YdRelativeLayout picBackground;

    public WeiboCelebrityPicCardView(Context context) {
        this(context, null);
    }

    public WeiboCelebrityPicCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WeiboCelebrityPicCardView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void setupContext(Context context) {
        // This is the only place the base class's context field is assigned for this card.
        this.context = context;
        // The initialized flag limits the style application and first lookup to one run per
        // instance.
        if (!initialized) {
            initialized = true;
            CardViewManager.getInstance().applyCardStyle((ViewGroup) this);
            this.initViews();
        }
    }

    @Override
    public void refresh() {
        // The views are looked up again on every refresh, which also replaces the picture
        // container's child-click listener.
        this.initViews();
        this.bindData();
    }

    private void initViews() {
        this.weiboText = (YdTextView) this.findViewById(R.id.weibo_text);
        this.picBackground = (YdRelativeLayout) this.findViewById(R.id.weibo_bg);
        this.picContainer = (WeiboPicContainer) this.findViewById(R.id.weibo_pic_container);
        this.picContainer.setOnChildClickListener(new YdPicContainer.OnChildClickListener<String, WeiboMultiPicItemView>() {
            @Override
            public void onChildClick(Context context, WeiboMultiPicItemView picView, int position, List<String> urlList) {
                WeiboCelebrityPicCardView.this.handleAction("normal");
            }
        });
        this.picBackground.setOnClickListener(this);
    }

    private void bindData() {
        Bundle extraInfo = new Bundle();
        // The full picture count is passed even when fewer pictures are shown; for example, 7 URLs
        // give a count of 7, while the container gets the first 3.
        extraInfo.putInt("totalImageCount", this.item.pictureUrls == null ? 0 : this.item.pictureUrls.size());
        extraInfo.putString("gifMark", this.item.gifMark);
        this.picContainer.setExtraInfo(extraInfo);
        this.bindPictures();
        if (TextUtils.isEmpty(this.item.weiboText)) {
            this.weiboText.setVisibility(View.GONE);
        } else {
            this.weiboText.setVisibility(View.VISIBLE);
            this.weiboText.setText(this.item.weiboText);
            this.weiboText.setTextSize(FontSizeUtil.getCardTextSize());
        }
    }

    private void bindPictures() {
        // With no picture list, the container is cleared with null.
        if (this.item == null || this.item.pictureUrls == null) {
            this.picContainer.setData((List) null);
        } else if (this.item.pictureUrls.size() < 3) {
            this.picContainer.setData(this.item.pictureUrls);
        } else {
            // subList returns a view of the first three entries backed by the item's list.
            this.picContainer.setData(this.item.pictureUrls.subList(0, 3));
        }

    }

    @Override
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        // The base class handles its ids first, and then only weibo_bg adds the detail action
        // here; the trace enter/exit calls nest inside the base's pair.
        super.onClick(view);
        switch (view.getId()) {
            case R.id.weibo_bg:
                this.handleAction("normal");
            default:
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    public int getLayoutId() {
        return R.layout.card_weibo_celebrity_pic;
    }

    @Override
    public int getNewStyleId() {
        return R.layout.card_weibo_celebrity_pic_ns;
    }
}
