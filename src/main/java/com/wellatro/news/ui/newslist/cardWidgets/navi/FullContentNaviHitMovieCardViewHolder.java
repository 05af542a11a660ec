/*
 * Binds a three-slot movie card. The constructor inflates the layout and registers this holder as
 * the click listener on a header view and on three fixed slot layouts. Each bind hands the extra
 * data to the shared click helper, stores the card and fills every slot from the card's children.
 * A click on a slot forwards the matching child to the helper as a movie click, while a click on
 * the header opens the card's action URL in a web view and reports the click. onClick reads the
 * card and children stored by the last bind, so it relies on a bind having run first.
 */
package com.wellatro.news.ui.newslist.cardWidgets.navi;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.report.YdReportHelper;
import com.wellatro.news.ui.content.HipuWebViewActivity;
import com.wellatro.news.ui.newslist.cardWidgets.viewholder.ActionHelperRelatedData;
import com.wellatro.news.ui.newslist.data.FullContentNaviCard;
import com.wellatro.news.ui.newslist.data.FullContentNaviItem;
import com.wellatro.news.ui.omni.FullContentNaviClickHelper;
import com.wellatro.terra.BaseViewHolderWithExtraData;

import java.util.ArrayList;

public class FullContentNaviHitMovieCardViewHolder extends BaseViewHolderWithExtraData<FullContentNaviCard, ActionHelperRelatedData> implements View.OnClickListener {

    /**
     * Click helper shared by all three slots; each bind refreshes it with the related data before
     * any click uses it.
     */
    public FullContentNaviClickHelper mDelegate = new FullContentNaviClickHelper("recTabs");
    /**
     * Log id passed both to the click helper and to the H5 click report.
     */
    public int cardLogId = 601;
    /**
     * Slot layout ids; position i in this array matches child i of the card and the order of the
     * slot cases in onClick.
     */
    public final int[] movieIdList = {2131364798, 2131364799, 2131364800};
    public final RelativeLayout[] movieItemLayout = new RelativeLayout[3];
    public FullContentNaviCard mCardData;
    public ArrayList<FullContentNaviItem> mHitMovieItems;

    public FullContentNaviHitMovieCardViewHolder(ViewGroup v) {
        super(v, 2131559465);
        initWidgets();
    }

    /**
     * Runs once from the constructor. Each slot layout is cached so that binds can look up its
     * child views inside that slot only.
     */
    public final void initWidgets() {
        findViewById(2131363812).setOnClickListener(this);
        for (int i = 0; i < movieIdList.length; i++) {
            movieItemLayout[i] = (RelativeLayout) findViewById(movieIdList[i]);
            movieItemLayout[i].setOnClickListener(this);
        }
    }

    @Override
    public void onBindViewHolder(FullContentNaviCard fullContentNaviCard, ActionHelperRelatedData data) {
        mDelegate.updateRelatedData(data);
        mCardData = fullContentNaviCard;
        showItemData();
    }

    public final void showItemData() {
        ((TextView) findViewById(2131364796)).setText(mCardData.mDisplayInfo.headerTitle);
        // The loop reads the first three children by index, so the card is expected to carry at
        // least three.
        mHitMovieItems = mCardData.getChildren();
        for (int i = 0; i < movieIdList.length; i++) {
            ((YdNetworkImageView) movieItemLayout[i].findViewById(2131364797)).setImageUrl(mHitMovieItems.get(i).icon, 1, true);
            ((TextView) movieItemLayout[i].findViewById(2131364802)).setText(mHitMovieItems.get(i).title);
            // A null introduction shows a fixed placeholder text; otherwise the introduction is
            // formatted into a string resource.
            if (mHitMovieItems.get(i).introduction == null) {
                ((TextView) movieItemLayout[i].findViewById(2131364801)).setText("暂无评分");
            } else {
                ((TextView) movieItemLayout[i].findViewById(2131364801)).setText(getContext().getString(2131887688, mHitMovieItems.get(i).introduction));
            }
        }
    }

    @Override
    public void onClick(View v) {
        // The three slot ids map by position to children 0 to 2, and the last case is the header
        // view wired in initWidgets.
        switch (v.getId()) {
            case 2131364798:
                mDelegate.onClick(getContext(), mHitMovieItems.get(0), cardLogId, FullContentNaviClickHelper.ClickType.MOVIE);
                break;
            case 2131364799:
                mDelegate.onClick(getContext(), mHitMovieItems.get(1), cardLogId, FullContentNaviClickHelper.ClickType.MOVIE);
                break;
            case 2131364800:
                mDelegate.onClick(getContext(), mHitMovieItems.get(2), cardLogId, FullContentNaviClickHelper.ClickType.MOVIE);
                break;
            case 2131363812:
                HipuWebViewActivity.launch(new HipuWebViewActivity.IntentBuilder(getContext())
                        .url(mCardData.mDisplayInfo.action)
                        .toolbarType("top")
                        .title(getResources().getString(2131887596))
                        .impId(mCardData.impId)
                        .logMata(mCardData.log_meta));
                // The card's url is set to the action before reporting, so the report carries the
                // same URL that the web view was given.
                mCardData.url = mCardData.mDisplayInfo.action;
                YdReportHelper.reportClickH5(17, cardLogId, mCardData);
                break;
            default:
                break;
        }
    }
}
