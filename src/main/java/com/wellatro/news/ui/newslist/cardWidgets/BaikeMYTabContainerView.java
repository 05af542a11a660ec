/*
 * Builds a horizontal row of tabs for a BaikeMYCard and tracks which tab is selected. onBindData
 * rebuilds one inflated item per tab, each tagged with its BaikeTab, and then selects the card's
 * showTab. tabSelected notifies the listener and restyles every item by comparing tags by
 * reference. A click reports a SUBTAB event before selecting its tab, and onLayout hides tabs that
 * overflow the row width.
 */
package com.wellatro.news.ui.newslist.cardWidgets;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ubix.ssp.R;
import com.wellatro.news.ui.newslist.data.BaikeMYCard;
import com.wellatro.nightmode.widget.YdLinearLayout;
import com.wellatro.nightmode.widget.YdTextView;
import com.wellatro.report.Report;
import com.wellatro.report.ReportPage;

import java.util.ArrayList;

public class BaikeMYTabContainerView extends YdLinearLayout {
    /**
     * Tab item views in the order they were added; each view's tag is its BaikeTab, which
     * tabSelected compares by reference.
     */
    public ArrayList<View> tabViews = new ArrayList<>();
    public TabSelectedListener tabSelectedListener;
    public BaikeMYCard card;

    public BaikeMYTabContainerView(Context context) {
        super(context);
    }

    public BaikeMYTabContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaikeMYTabContainerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Must run before any tab click, since it stores the card and listener that reportTabClick and
     * tabSelected read.
     */
    public void onBindData(BaikeMYCard card, TabSelectedListener listener) {
        this.card = card;
        this.tabSelectedListener = listener;
        // With no tab list, no tabs are shown and nothing is selected.
        tabViews.clear();
        removeAllViews();
        if (card.tabs == null) return;

        for (int i = 0; i < card.tabs.size(); i++) {
            BaikeMYCard.BaikeTab tab = card.tabs.get(i);
            if (tab == null) continue;
            // Null tabs are skipped, and a tab of type "video" is added only when the card has
            // hasVideoTab set.
            if (TextUtils.equals(tab.type, "video") && !card.hasVideoTab) continue;
            // Inflated with attachToRoot false, so the layout params set below apply when addView
            // runs.
            View v = LayoutInflater.from(getContext()).inflate(R.layout.baike_my_tab_pager_item, this, false);
            v.setTag(tab);
            TextView txt = v.findViewById(R.id.baike_my_tab_text);
            txt.setText(tab.name);
            v.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    reportTabClick();
                    tabSelected(tab);
                }
            });
            tabViews.add(v);
            // Weight 1 with wrap_content width splits the leftover row width equally between the
            // tabs.
            LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            lp.weight = 1;
            lp.gravity = Gravity.CENTER_HORIZONTAL;
            v.setLayoutParams(lp);
            addView(v);
        }

        // showTab is used only when it is below the tab count, otherwise index 0 is selected; for
        // example, showTab 5 with 3 tabs selects the first. The index counts over card.tabs as
        // given, not over the views added above.
        int showTab = 0;
        if(card.showTab<card.tabs.size()){
            showTab = card.showTab;
        }
        // The listener fires for this initial selection as well, so the holder renders tab content
        // without any click.
        if (!card.tabs.isEmpty()) tabSelected(card.tabs.get(showTab));
    }

    /**
     * The page id stays 0 when the context is not a ReportPage.
     */
    public final void reportTabClick() {
        int pageId =0;
        if(getContext() instanceof ReportPage){
            pageId = ((ReportPage)getContext()).getPageEnumId();
        }
        new Report.Builder(2502)
                .page(pageId)
                .card(138)
                .channelFromId(card.channelFromId)
                .groupFromId(card.groupFromId)
                .actionId("SUBTAB")
                .submit();
    }

    /**
     * A null tab changes nothing; otherwise the listener is called before the tabs are restyled.
     */
    public final void tabSelected(BaikeMYCard.BaikeTab selectedTab) {
        if (selectedTab == null) return;
        if (tabSelectedListener != null) {
            tabSelectedListener.selectedTab(selectedTab);
        }
        for (int i = 0; i < tabViews.size(); i++) {
            // The matching tab gets the title text color and a visible underline; the others get
            // the other color and an INVISIBLE line, which still takes up its space.
            if (tabViews.get(i).getTag() == selectedTab) {
                ((YdTextView) tabViews.get(i).findViewById(R.id.baike_my_tab_text)).setTextColorAttr(R.attr.daily_news_title_text_color);
                tabViews.get(i).findViewById(R.id.baike_my_tab_line).setVisibility(VISIBLE);
            } else {
                ((YdTextView) tabViews.get(i).findViewById(R.id.baike_my_tab_text)).setTextColorAttr(R.attr.baike_tab_hospital_color);
                tabViews.get(i).findViewById(R.id.baike_my_tab_line).setVisibility(INVISIBLE);
            }
        }

    }

    public interface TabSelectedListener {
        void selectedTab(BaikeMYCard.BaikeTab tab);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);

        // Hide tabs that no longer fit in the available width.
        int width = 0;
        for (int i = 0, count = getChildCount(); i < count; i++) {
            View v = this.getChildAt(i);
            // Hidden tabs are skipped and not counted; nothing here makes a tab visible again,
            // only a new onBindData creates fresh views.
            if (v.getVisibility() == INVISIBLE) continue;
            // Relies on the LinearLayout params that onBindData sets on every tab.
            LayoutParams lp = ((LayoutParams) v.getLayoutParams());
            width += v.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            // Running width includes side margins, and a tab is hidden once the total exceeds the
            // container width. For example, three 100px tabs in 300px all stay visible.
            if (width > this.getWidth()) {
                v.setVisibility(INVISIBLE);
            }
        }
    }
}
