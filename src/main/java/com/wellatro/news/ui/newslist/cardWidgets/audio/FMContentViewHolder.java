/*
 * Renders one audio card row (title, source, comment count, date and time) and highlights the
 * title of the row whose docid matches the one stored through CacheUtil. Clicking a row that is
 * not highlighted stores its docid, highlights it and posts an FMContentClickEvent. Each attached
 * holder registered on the default EventBus then re-checks its own docid against the stored one,
 * so earlier highlights are cleared. Registration follows onAttach and onDetach, so only attached
 * rows react to the event.
 */
package com.wellatro.news.ui.newslist.cardWidgets.audio;

import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.ubix.ssp.R;
import com.wellatro.news.ui.newslist.cardWidgets.NewsBaseViewHolder;
import com.wellatro.news.ui.newslist.data.AudioCard;
import com.wellatro.news.ui.newslist.newstructure.card.helper.AudioCardViewActionHelper;
import com.wellatro.news.ui.newslist.newstructure.fm.presentation.FMContentClickEvent;
import com.wellatro.news.util.CacheUtil;
import com.wellatro.nightmode.preference.NightModeConfig;
import com.wellatro.nightmode.widget.YdTextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FMContentViewHolder extends NewsBaseViewHolder<AudioCard, AudioCardViewActionHelper> {
    public final YdTextView title;
    public final YdTextView source;
    public final YdTextView commentCount;
    public final YdTextView date;
    public final YdTextView time;
    public final Resources mResources;

    public FMContentViewHolder(ViewGroup parent) {
        super(parent, 2131558798, AudioCardViewActionHelper.createFrom());
        title = (YdTextView) findViewById(R.id.title);
        source = (YdTextView) findViewById(2131366199);
        commentCount = (YdTextView) findViewById(2131362918);
        date = (YdTextView) findViewById(2131363060);
        time = (YdTextView) findViewById(R.id.time);
        mResources = itemView.getResources();
    }

    @Override
    public void onClick(View v) {
        // The title's current color serves as the selection state. If it already equals the
        // highlight color, nothing is stored or posted, and only super.onClick runs.
        if (title.getCurrentTextColor() != mResources.getColor(2131101040)) {
            CacheUtil.setFmSelectedDocid(card.docid);
            setSelectedOrNot(true);
            EventBus.getDefault().post(new FMContentClickEvent());
        }
        super.onClick(v);
    }

    @Override
    public void showItemData() {
        super.showItemData();
        // Holders are reused for other cards, so the highlight is worked out again on every bind.
        setSelectedOrNot(TextUtils.equals(CacheUtil.getFmSelectedDocid(), card.docid));
        title.setText(card.title);

        source.setText(card.source);
        // The "评" suffix is appended to the raw count, so 12 shows as "12评".
        commentCount.setText(card.commentCount + "评");

        final String mDate = card.date;
        final SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // Both strings stay empty when parsing fails, so the views are cleared rather than left
        // with the previous card's date and time.
        String strData = "";
        String strTime = "";
        try {
            final Date date = df.parse(mDate);
            // %tF yields year-month-day joined by dashes, which are then replaced by dots. %tR
            // yields a 24-hour hour:minute string.
            strData = String.format("%tF", date).replaceAll("-", ".");
            strTime = String.format("%tR", date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        this.date.setText(strData);
        this.time.setText(strTime);
    }

    /**
     * Refreshes the highlight when another item of the list has been selected.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventComming(FMContentClickEvent event) {
        // Runs for every registered holder, including the one that posted the event.
        setSelectedOrNot(TextUtils.equals(CacheUtil.getFmSelectedDocid(), card.docid));
    }

    public final void setSelectedOrNot(boolean selected) {
        if (selected) {
            title.setTextColor(mResources.getColor(2131101040));
        } else {
            // The unselected title color depends on the night-mode flag read at call time.
            title.setTextColor(NightModeConfig.getInstance().getNightMode() ? mResources.getColor(2131101239) : mResources.getColor(2131101238));
        }
    }

    @Override
    public void onAttach() {
        super.onAttach();
        // EventBus throws if an object is registered twice, so the guard keeps repeated attaches
        // harmless.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

}
