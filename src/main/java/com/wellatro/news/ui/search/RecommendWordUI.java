/*
 * Shows a block of hot search words and reports them as an exposure. The constructors inflate one
 * layout into this view and keep the ReBangSearchView from it. setData either hides that view or
 * builds one OnlineEntity per card, submits one report with the first card's source ids, and then
 * passes the click listener and cards to the view. setHint changes the block's title text.
 */
package com.wellatro.news.ui.search;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.ubix.ssp.R;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.HipuBaseAppCompatActivity;
import com.wellatro.news.ui.newslist.data.ReBangCard;
import com.wellatro.news.ui.search.widget.ReBangSearchView;
import com.wellatro.report.OnlineReport;

import java.util.ArrayList;
import java.util.List;

import wellatro.data.rawlog.online.nano.OnlineAlgoMeta;
import wellatro.data.rawlog.online.nano.OnlineEntity;

public class RecommendWordUI extends LinearLayout {
    public View root;
    public ReBangSearchView rebangSearch;

    public RecommendWordUI(Context context) {
        super(context);
        init(context);
    }

    public RecommendWordUI(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public RecommendWordUI(Context context, @Nullable AttributeSet attrs,
                           int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public final void init(Context context) {
        // attachToRoot is true, so the layout's views become children of this LinearLayout and
        // root is this view itself.
        root = LayoutInflater.from(context).inflate(R.layout.rebang_search_rev, this, true);
        rebangSearch = (ReBangSearchView) findViewById(R.id.rebang_search_view);
    }


    public void setData(List<ReBangCard> datas, boolean hasHistory, ReBangSearchView.OnItemClick hotWordClickListener) {
        // Fewer than two cards hides the whole block; a null or empty list is handled the same
        // way.
        if (datas == null || datas.isEmpty() || datas.size() < 2) {
            rebangSearch.setVisibility(GONE);
            return;
        }
        rebangSearch.setVisibility(VISIBLE);
        ArrayList<OnlineEntity> entities = new ArrayList<>();
        String groupFromId = "";
        String fromId = "";
        // Entity i gets position i, so report positions match list order starting at 0.
        for (int i = 0; i < datas.size(); i++) {
            entities.add(generateRviewEntities(i, datas.get(i)));
            // Only the first card supplies fromId and groupFromId; if it is null both stay "".
            if (i == 0 && datas.get(0) != null) {
                fromId = datas.get(0).channelFromId;
                groupFromId = datas.get(0).groupFromId;
            }
        }

        // Requires the hosting context to be a HipuBaseAppCompatActivity.
        int pageId = ((HipuBaseAppCompatActivity) getContext()).getPageEnumId();
        // Every call to setData submits one new report for the full list, before the cards are
        // handed to the view.
        new OnlineReport.Builder(2)
                .page(13)
                .pageId(String.valueOf(pageId))
                .onlineEntity(entities)
                .groupFromId(groupFromId)
                .fromId(fromId)
                .previousPage(0)
                .actionSrc(8)
                .submit();
        // The listener is set before setData, so it is in place when the view gets the new cards.
        rebangSearch.setItemClickListener(hotWordClickListener);
        rebangSearch.setData(datas, 5);
    }

    /**
     * Accepts any Card, which is why ReBangCard items can be passed. algoMeta stays null unless
     * the card has non-empty transInfo, which is then wrapped as a "jsonstring" entry.
     */
    public OnlineEntity generateRviewEntities(int pos, Card card) {
        OnlineAlgoMeta algoMeta = null;
        if (card != null && !TextUtils.isEmpty(card.transInfo)) {
            algoMeta = new OnlineReport.OnlineAlgoMetaBuilder()
                    .transInfo("jsonstring", card.transInfo)
                    .build();
        }
        return new OnlineReport.OnlineEntityBuilder()
                .position(pos, -1, -1)
                .ctype(card.cType)
                .impid(card.impId)
                .id(1, card.docid)
                .pageId(card.pageId)
                .dtype(String.valueOf(card.displayType))
                .cardId(card.id)
                .algoMeta(algoMeta)
                .build();

    }

    public void setHint(String hint) {
        // Looks the title view up in root on each call, not once at inflation.
        TextView hintTitle = (TextView) root.findViewById(R.id.hit_tv);
        hintTitle.setText(hint);
    }
}
