/*
 * Binds one quick-news card to a title, a summary text group, a short time label and a bottom bar,
 * and opens the card's action when the item is tapped. showItemData does all the rendering. It
 * runs on each bind and on each night mode change, because the constructor registers the holder as
 * a weakly held night mode observer. Text color follows a fixed priority: red when the card's
 * audio is playing now, then the card's own color, then theme defaults.
 */
package com.wellatro.news.ui.newslist.cardWidgets.kuaixun;

import com.jalrelia.wellatro.R;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.wellatro.chameleon.parser.view.DashLineView;
import com.wellatro.news.report.card.CardClickReporter;
import com.wellatro.news.ui.newslist.cardWidgets.BaseItemViewHolderWithExtraData;
import com.wellatro.news.ui.newslist.cardWidgets.kuaixun.widgets.NewsItemBottom;
import com.wellatro.news.ui.newslist.cardWidgets.kuaixun.widgets.QuickNewsTextViewGroup;
import com.wellatro.news.ui.newslist.cardWidgets.viewholder.ActionHelperRelatedData;
import com.wellatro.news.ui.newslist.data.QuickNewsCard;
import com.wellatro.news.util.ColorUtil;
import com.wellatro.news.util.nightmodereceiver.INightModeObserver;
import com.wellatro.news.util.nightmodereceiver.NightModeObservable;
import com.wellatro.news.voice.player.PlayerManager;
import com.wellatro.nightmode.preference.NightModeConfig;
import com.wellatro.nightmode.widget.YdTextView;
import com.wellatro.player.bean.base.BaseMusicItem;

public class QuickNewsBaseViewHolder extends BaseItemViewHolderWithExtraData<QuickNewsCard, QuickNewsCardViewHelper>
        implements View.OnClickListener, INightModeObserver {

    public View itemView;
    public DashLineView time_line;
    public QuickNewsTextViewGroup quick_news_text;
    public YdTextView quick_news_title;
    public TextView timeView;
    public NewsItemBottom newsItemBottom;

    public QuickNewsBaseViewHolder(ViewGroup parent, @LayoutRes int layoutResId, @Nullable QuickNewsCardViewHelper actionHelper) {
        super(parent, layoutResId, actionHelper);
        itemView = findViewById(R.id.item_view);
        time_line = (DashLineView) findViewById(R.id.time_line);
        quick_news_text = (QuickNewsTextViewGroup) findViewById(R.id.quick_news_text);
        quick_news_title = (YdTextView) findViewById(R.id.quick_news_title);
        timeView = (TextView) findViewById(R.id.time_view);
        newsItemBottom = (NewsItemBottom) findViewById(R.id.news_item_bottom);
        // Only this inner item view is given the click listener, which is why onClick checks for
        // its id.
        itemView.setOnClickListener(this);
        time_line.setAlpha(0.7f);
        NightModeObservable.getInstance().registerAsWeakReference(this);
    }

    @Override
    public void onBindViewHolder(QuickNewsCard quickNewsCard, @Nullable ActionHelperRelatedData actionHelperRelatedData) {
        super.onBindViewHolder(quickNewsCard, actionHelperRelatedData);
        showItemData();
    }

    public void showItemData() {
        // A night mode change can arrive before the first bind, when no card has been set yet.
        if (card == null) {
            return;
        }
        // The summary text and the bottom bar are clickable only when both action and actionParams
        // are non-empty.
        quick_news_text.setViewClickable(!TextUtils.isEmpty(card.action) && !TextUtils.isEmpty(card.actionParams));
        BaseMusicItem baseMusicItem = PlayerManager.instance.getCurrentPlayingMusic();
        // The playing item matches when its music id equals either the card's docid or its
        // actionParamsDocid.
        if (baseMusicItem != null && (baseMusicItem.getMusicId().equals(card.docid) ||
                baseMusicItem.getMusicId().equals(card.actionParamsDocid))) {
            quick_news_title.setTextColor(getResources().getColor(R.color.red_2));
            quick_news_text.setViewTextColor(getResources().getColor(R.color.red_2));
        } else if (!TextUtils.isEmpty(card.textColor)) {
            // A textColor that cannot be parsed falls back to the default text color resource.
            int colorInt = ColorUtil.getIntColor(card.textColor, R.color.text_color);
            quick_news_title.setTextColor(colorInt);
            quick_news_text.setViewTextColor(colorInt);
        } else {
            quick_news_title.setTextColorAttr(R.attr.ydt_textcolor);
            // The summary gray depends on the night mode flag at render time, which is why a mode
            // change re-renders the card.
            quick_news_text.setViewTextColor(Color.parseColor(NightModeConfig.getInstance().getNightMode() ? "#919191" : "#5a5a5a"));
        }
        quick_news_text.setValue(card.summary_content);
        quick_news_title.setText(card.summary_title);
        // Keeps the characters from length-8 up to length-3, so a value ending in "14:35:20"
        // becomes "14:35". The date must be non-null and at least 8 characters long.
        String time = card.date.substring(card.date.length() - 8, card.date.length() - 3);
        timeView.setText(time);
        newsItemBottom.setClickable(!TextUtils.isEmpty(card.action) && !TextUtils.isEmpty(card.actionParams));
        newsItemBottom.updateData(card);
    }

    @Override
    public void onAttach() {
        super.onAttach();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.item_view) {
            // The click is reported only when refresh data exists; the card's action runs either
            // way.
            if (actionHelper.getRefreshData() != null) {
                CardClickReporter.getInstance().reportClickEvent(actionHelper.getRefreshData().uniqueId, card);
            }
            actionHelper.generalAction(view.getContext(), card, card.action, card.actionParams);
        }
    }

    @Override
    public void onNightModeChange(boolean isNightMode) {
        showItemData();
    }
}
