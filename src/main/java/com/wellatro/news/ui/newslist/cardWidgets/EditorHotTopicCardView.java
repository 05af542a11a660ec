/*
 * A FrameLayout that shows the editor hot-topic card. It inflates its layout into itself, shows
 * the card's click hint, and handles a tap on the whole view. A tap asks the helper to refresh
 * editor news, then submits a report carrying the card's impression id. setActionHelper should be
 * called before taps for the refresh to happen, and setItemData casts and displays the card.
 */
package com.wellatro.news.ui.newslist.cardWidgets;

import com.jalrelia.wellatro.R;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newslist.data.EditorHotTopicCard;
import com.wellatro.news.ui.newslist.newstructure.card.helper.FunctionCardViewHelper;
import com.wellatro.report.Report;

public class EditorHotTopicCardView extends FrameLayout implements View.OnClickListener {

    public EditorHotTopicCard mCardData;

    public TextView hintTextView;

    public FunctionCardViewHelper mActionHelper;

    public EditorHotTopicCardView(Context context) {
        super(context);
        init(context);
    }

    public final void init(Context context) {
        // With a non-null root, inflate attaches the layout and returns the root, so the listener
        // goes on this whole view.
        LayoutInflater.from(context).inflate(R.layout.item_card_editor_hot_topic, this).setOnClickListener(this);
    }

    public EditorHotTopicCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public EditorHotTopicCardView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public void setActionHelper(FunctionCardViewHelper actionHelper) {
        mActionHelper = actionHelper;
    }

    public void setItemData(Card itemData) {
        // Throws ClassCastException if the card is not an EditorHotTopicCard. The hint view is
        // looked up again on every call.
        mCardData = (EditorHotTopicCard) itemData;
        initWidgets();
        showItemData();
    }

    public final void initWidgets() {
        hintTextView = findViewById(R.id.click_hint_textview);
    }

    public final void showItemData() {
        // With no card or no display info, nothing changes, so text from an earlier bind stays
        // visible.
        if (mCardData == null || mCardData.mDisplayInfo == null) {
            return;
        }

        // An empty or null hint keeps the text already in the view.
        if (!TextUtils.isEmpty(mCardData.clickHint)) {
            hintTextView.setText(mCardData.clickHint);
        }
    }

    @Override
    public void onClick(View v) {
        // The refresh runs only when a helper was set, but the report below is submitted either
        // way.
        if (mActionHelper != null) {
            mActionHelper.refreshEditorNews();
        }

        //首页单条卡片刷新上报
        String impId = "";
        // impId stays empty when no card has been bound.
        if (mCardData != null) {
            impId = mCardData.impId;
        }
        new Report.Builder(801)
            .page(17)
            .card(80)
            .impressionId(impId)
            .submit();
    }
}
