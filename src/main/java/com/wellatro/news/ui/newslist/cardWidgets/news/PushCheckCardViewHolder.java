/*
 * Shows a push-history button card and reports its exposure only once the hosting page is visible.
 * The holder registers with the default EventBus on attach and unregisters on detach. Binding
 * either reports at once or, if the page is not yet visible, sets shouldReport so the
 * PushHistoryVisibleEvent handler reports later. Clicking the button reports a click and posts a
 * PushCheckEvent.
 */
package com.wellatro.news.ui.newslist.cardWidgets.news;

import com.jalrelia.wellatro.R;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;

import com.wellatro.news.push.event.PushCheckEvent;
import com.wellatro.news.ui.newslist.cardWidgets.NewsBaseViewHolder;
import com.wellatro.news.ui.newslist.cardWidgets.customwidgets.ReadStateTitleView;
import com.wellatro.news.ui.newslist.cardWidgets.viewholder.ActionHelperRelatedData;
import com.wellatro.news.ui.newslist.data.PushHistoryCheckCard;
import com.wellatro.news.ui.newslist.newstructure.card.helper.NewsBaseCardViewHelper;
import com.wellatro.news.ui.newslist.newstructure.pushhistory.PushHistoryVisibleEvent;
import com.wellatro.report.Report;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PushCheckCardViewHolder extends NewsBaseViewHolder<PushHistoryCheckCard, NewsBaseCardViewHelper<PushHistoryCheckCard>> {
    public ReadStateTitleView tvButton;
    public boolean shouldReport;
    public boolean pageVisible;

    public PushCheckCardViewHolder(ViewGroup parent) {
        super(parent, R.layout.push_check_card, new NewsBaseCardViewHelper<PushHistoryCheckCard>());
        // Only this constructor calls init. With the other two, tvButton stays null and has no
        // listener unless a subclass calls init itself.
        init();
    }

    public PushCheckCardViewHolder(ViewGroup parent, @LayoutRes int layoutResId, NewsBaseCardViewHelper<PushHistoryCheckCard> helper) {
        super(parent, layoutResId, helper);
    }

    public PushCheckCardViewHolder(View view, NewsBaseCardViewHelper<PushHistoryCheckCard> helper) {
        super(view, helper);
    }

    public void init() {
        tvButton = findViewById(R.id.button);
        tvButton.setOnClickListener(this);
    }

    @Override
    public void onAttach() {
        super.onAttach();
        // The check avoids registering twice, which greenrobot EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onBindViewHolder(PushHistoryCheckCard item, ActionHelperRelatedData relatedData) {
        super.onBindViewHolder(item, relatedData);
        // If the visibility event has not arrived yet, the report is deferred by setting
        // shouldReport.
        if (pageVisible) {
            reportView();
        } else {
            shouldReport = true;
        }
    }

    @Override
    public void onClick(View v) {
        // Only the button's clicks are handled. super.onClick is not called, so any other view
        // routed here does nothing.
        if (v.getId() == R.id.button) {
            new Report.Builder(1904)
                    .card(6514)
                    .extraParams("type", "PushHistory")
                    .submit();
            EventBus.getDefault().post(new PushCheckEvent(true));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PushHistoryVisibleEvent event) {
        pageVisible = true;
        if (shouldReport) {
            reportView();
        }
    }

    public final void reportView() {
        new Report.Builder(1905)
                .card(6514)
                .extraParams("type", "PushHistory")
                .submit();
    }
}
