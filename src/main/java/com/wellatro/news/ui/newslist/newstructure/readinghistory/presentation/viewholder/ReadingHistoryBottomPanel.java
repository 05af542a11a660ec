/*
 * Footer strip for a reading-history row that shows when the card was published and, for content
 * cards, the source name with a small verification icon. Each constructor inflates the same layout
 * and caches the two text views. Binding rewrites both views on every call, so a recycled panel
 * never keeps the previous card's source visibility. The remaining interface callbacks have empty
 * bodies, so the panel reacts to data only.
 */
package com.wellatro.news.ui.newslist.newstructure.readinghistory.presentation.viewholder;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.wellatro.news.data.GlobalDataCache;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.data.card.ContentCard;
import com.wellatro.news.ui.newslist.cardWidgets.bottompanel.IBottomPanelAction;
import com.wellatro.news.ui.newslist.cardWidgets.bottompanel.IBottomPanelView;
import com.wellatro.news.ui.newslist.newstructure.card.helper.IDislikeHelper;
import com.wellatro.news.ui.newslist.newstructure.card.helper.IOpenDocHelper;
import com.wellatro.news.util.ContextUtil;
import com.wellatro.news.util.ImageUtil;
import com.wellatro.news.util.TimeUtil;
import com.wellatro.nightmode.widget.YdFrameLayout;

public class ReadingHistoryBottomPanel extends YdFrameLayout implements IBottomPanelView<Card> {

    public TextView time;
    public TextView source;

    public ReadingHistoryBottomPanel(Context context) {
        super(context);
        init();
    }

    public ReadingHistoryBottomPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ReadingHistoryBottomPanel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Every constructor calls this, so time and source are set whichever constructor the layout
     * inflater picks.
     */
    public final void init() {
        LayoutInflater.from(getContext()).inflate(2131560076, this);
        time = (TextView) findViewById(2131364932);
        source = (TextView) findViewById(2131364927);
    }

    @Override
    public void onBindData(Card card, boolean showTimeStamp) {
        // The publish time is formatted against the globally cached server time offset, and the
        // time view is set on every bind.
        time.setText(TimeUtil.convertNewsTime(card.date, ContextUtil.getContext(), GlobalDataCache.getInstance().mServerTimeOffset));
        // Only ContentCard carries a source name; other cards hide the source view entirely with
        // GONE so it takes no space.
        if(card instanceof ContentCard) {
            source.setText(((ContentCard)card).source);
            // The icon goes in the end slot; a resource id of 0 there leaves that side without a
            // drawable.
            source.setCompoundDrawablesWithIntrinsicBounds(0, 0, ImageUtil.selectSmallVIcon(((ContentCard) card).weMediaPlusV), 0);
            // setCompoundDrawablePadding takes pixels, so this is a 3 px gap between the name and
            // the icon.
            source.setCompoundDrawablePadding(3);

            source.setVisibility(View.VISIBLE);
        } else {
            source.setVisibility(View.GONE);
        }
    }

    /**
     * This panel takes no dislike or open action, so the helper passed in from a view holder is
     * not kept.
     */
    @Override
    public void onBindActionHelper(IDislikeHelper<Card> iDislikeHelper, IOpenDocHelper<Card> openDocHelper) {}

    @Override
    public void setBottomPanelAction(IBottomPanelAction iBottomPanelAction) {

    }

    @Override
    public void showFeedbackHint() {
    }

    @Override
    public void setExpandAreaFeedbackView(View view) {
    }
}
