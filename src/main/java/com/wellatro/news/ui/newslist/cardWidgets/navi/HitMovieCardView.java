/*
 * A custom card view showing a header title and exactly three movie slots from a navigation card,
 * each slot with an image, a title and a rating line. setData stores the card, wires the click
 * listeners once and then fills the slots. The children list therefore needs at least three items,
 * or get(i) throws. Tapping slot 0, 1 or 2 sends the child at the same index to the click helper
 * as a movie click. Tapping the header opens the card's display action in a web page and reports
 * an H5 click.
 */
package com.wellatro.news.ui.newslist.cardWidgets.navi;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.report.YdReportHelper;
import com.wellatro.news.ui.content.HipuWebViewActivity;
import com.wellatro.news.ui.newslist.FeedUiController;
import com.wellatro.news.ui.newslist.data.FullContentNaviCard;
import com.wellatro.news.ui.newslist.data.FullContentNaviItem;
import com.wellatro.news.ui.omni.FullContentNaviClickHelper;

import java.util.List;

public class HitMovieCardView extends RelativeLayout implements View.OnClickListener, FeedUiController.ISupportPaddingAdjustment {
    /**
     * Set on the first initWidgets call so that listeners and slot lookups happen only once per
     * view, however often setData runs.
     */
    public boolean mbViewInited;
    public FullContentNaviCard mCardData;
    public Context context;
    public List<FullContentNaviItem> mHitMovieItems;
    public FullContentNaviClickHelper mDelegate = new FullContentNaviClickHelper("recTabs");
    public int cardLogId = 601;

    /**
     * Slot view ids in display order. Index i is filled with child i, and onClick maps the same
     * three ids to indices 0, 1 and 2, so the two must stay in the same order.
     */
    public final int[] movieIdList = {
            2131364798,
            2131364799,
            2131364800
    };
    /**
     * Holds one layout per slot id and is filled by initWidgets. showItemData reads it, so it must
     * run after initWidgets.
     */
    public final RelativeLayout[] movieItemLayout = new RelativeLayout[movieIdList.length];

    public HitMovieCardView(Context context) {
        this(context, null);
    }

    public HitMovieCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public HitMovieCardView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public final void init(Context context) {
        this.context = context;
        FeedUiController.getInstance().inflateLayout(this);
    }

    @Override
    public void adjustCardViewPadding() {
        FeedUiController.getInstance().adjustCardViewPadding(this);
    }

    /**
     * A null card is ignored, so the view keeps whatever it showed before.
     */
    public void setData(FullContentNaviCard item) {
        if (item == null) {
            return;
        }
        mCardData = item;
        initWidgets();
        showItemData();
    }

    public final void initWidgets() {
        if (mbViewInited) {
            return;
        }
        mbViewInited = true;
        findViewById(2131363812).setOnClickListener(this);
        for (int i = 0; i < movieIdList.length; i++) {
            movieItemLayout[i] = (RelativeLayout) findViewById(movieIdList[i]);
            movieItemLayout[i].setOnClickListener(this);
        }

    }

    /**
     * mHitMovieItems is reassigned here, and onClick reads from it, so clicks always refer to the
     * children of the card bound most recently.
     */
    public final void showItemData() {
        ((TextView) findViewById(2131364796)).setText(mCardData.mDisplayInfo.headerTitle);
        mHitMovieItems = mCardData.getChildren();
        for (int i = 0; i < movieIdList.length; i++) {
            ((YdNetworkImageView) movieItemLayout[i].findViewById(2131364797)).setImageUrl(mHitMovieItems.get(i).icon, 1, true);
            ((TextView) movieItemLayout[i].findViewById(2131364802)).setText(mHitMovieItems.get(i).title);
            // A null introduction shows fixed placeholder text. Any other value, including an
            // empty string, is formatted into a string resource.
            if (mHitMovieItems.get(i).introduction == null) {
                ((TextView) movieItemLayout[i].findViewById(2131364801)).setText("暂无评分");
            } else {
                ((TextView) movieItemLayout[i].findViewById(2131364801)).setText(context.getString(2131887688, mHitMovieItems.get(i).introduction));
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case 2131364798:
                mDelegate.onClick(context, mHitMovieItems.get(0), cardLogId, FullContentNaviClickHelper.ClickType.MOVIE);
                break;
            case 2131364799:
                mDelegate.onClick(context, mHitMovieItems.get(1), cardLogId, FullContentNaviClickHelper.ClickType.MOVIE);
                break;
            case 2131364800:
                mDelegate.onClick(context, mHitMovieItems.get(2), cardLogId, FullContentNaviClickHelper.ClickType.MOVIE);
                break;
            case 2131363812:
                // Opens the display action URL in a web activity with a top toolbar, passing the
                // card's impression id and log meta.
                HipuWebViewActivity.launch(new HipuWebViewActivity.IntentBuilder(getContext()).url(mCardData.mDisplayInfo.action).toolbarType("top").title(getResources().getString(2131887596)).impId(mCardData.impId).logMata(mCardData.log_meta));
                // The url field is copied from the display action before reporting, so the H5
                // click report carries the page that was opened.
                mCardData.url = mCardData.mDisplayInfo.action;
                YdReportHelper.reportClickH5(17, cardLogId, mCardData);
                break;
            default:
                break;
        }
    }

    @Override
    public int getLayoutResId() {
        // The layout resource id this view reports.
        return 2131559465;
    }
}
