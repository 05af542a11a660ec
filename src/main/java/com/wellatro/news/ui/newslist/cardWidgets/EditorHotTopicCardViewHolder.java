/*
 * Shows the editor hot-topic card as a view holder. Taps on the whole item and on the arrow image
 * both go to onClick, which refreshes editor news through actionHelper and submits a report with
 * the card's impression id. onBindViewHolder stores the card and shows its click hint.
 */
package com.wellatro.news.ui.newslist.cardWidgets;

import com.jalrelia.wellatro.R;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.wellatro.news.ui.newslist.cardWidgets.viewholder.ActionHelperRelatedData;
import com.wellatro.news.ui.newslist.data.EditorHotTopicCard;
import com.wellatro.news.ui.newslist.newstructure.card.helper.FunctionCardViewHelper;
import com.wellatro.report.Report;

public class EditorHotTopicCardViewHolder extends BaseItemViewHolderWithExtraData<EditorHotTopicCard, FunctionCardViewHelper<EditorHotTopicCard>> implements View.OnClickListener {

    public EditorHotTopicCard mCardData;

    public TextView hintTextView;

    public EditorHotTopicCardViewHolder(ViewGroup parent) {
        super(parent, R.layout.item_card_editor_hot_topic, new FunctionCardViewHelper<EditorHotTopicCard>());
        initWidgets();
        // The item and the arrow share this listener, so either tap gives one refresh and one
        // report.
        itemView.setOnClickListener(this);
    }

    public final void initWidgets() {
        hintTextView = (TextView) findViewById(R.id.click_hint_textview);
        findViewById(R.id.arrow_imageview).setOnClickListener(this);
    }

    @Override
    public void onBindViewHolder(EditorHotTopicCard card, ActionHelperRelatedData relatedData) {
        super.onBindViewHolder(card, relatedData);
        mCardData = card;
        showItemData();
    }

    public final void showItemData() {
        // Unlike the custom view, mCardData is not null-checked here; it is set in
        // onBindViewHolder just before this call.
        if ( mCardData.mDisplayInfo == null) {
            return;
        }

        // An empty hint leaves the previous text in place, which may come from a recycled bind.
        if (!TextUtils.isEmpty(mCardData.clickHint)) {
            hintTextView.setText(mCardData.clickHint);
        }
    }

    @Override
    public void onClick(View v) {
        actionHelper.refreshEditorNews();

        //首页单条卡片刷新上报
        String impId = "";
        // An empty impression id is reported if the holder is tapped before any bind.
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
