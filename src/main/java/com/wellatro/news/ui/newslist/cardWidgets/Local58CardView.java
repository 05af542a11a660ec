/*
 * Shows a card of four entries, each with a name and an image, and opens an entry's url in the
 * in-app web view when its tile is tapped. The constructor inflates a night or day layout, chosen
 * from the night mode setting at that moment. Lookups, click wiring and a one-time "Local58Card"
 * event happen on the first setItemData. Each call refills the four slots from itemList, and
 * onClick maps the tapped tile back to a slot by its view id.
 */
package com.wellatro.news.ui.newslist.cardWidgets;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ubix.ssp.R;
import com.wellatro.news.CommonBusinessModule;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.ui.content.HipuWebViewActivity;
import com.wellatro.news.ui.newslist.data.Local58Card;
import com.wellatro.nightmode.preference.NightModeConfig;
import com.wellatro.report.Report;
import com.wellatro.report.ReportProxy;

public class Local58CardView extends LinearLayout implements View.OnClickListener {

    public TextView name0;
    public TextView name1;
    public TextView name2;
    public TextView name3;

    public YdNetworkImageView image0;
    public YdNetworkImageView image1;
    public YdNetworkImageView image2;
    public YdNetworkImageView image3;

    public boolean mbViewInited = false;
    public Local58Card mCardData;

    public Local58CardView(Context context) {
        this(context, null);
    }

    public Local58CardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public Local58CardView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public final void init(Context context) {
        // The layout is chosen once. A later night mode switch does not change a view that is
        // already inflated.
        if(NightModeConfig.getInstance().getNightMode()) {
            LayoutInflater.from(context).inflate(2131558739, this);
        } else {
            LayoutInflater.from(context).inflate(2131558738, this);
        }
    }

    public final void initWidgets() {
        // mbViewInited makes the lookups, listeners and event log happen once per view instance,
        // not once per bind.
        if (mbViewInited) {
            return;
        }
        mbViewInited = true;

        name0 = (TextView) findViewById(2131366505);
        name1 = (TextView) findViewById(2131366506);
        name2 = (TextView) findViewById(R.id.text2);
        name3 = (TextView) findViewById(2131366508);

        image0 = (YdNetworkImageView) findViewById(2131363909);
        image1 = (YdNetworkImageView) findViewById(2131363910);
        image2 = (YdNetworkImageView) findViewById(2131363911);
        image3 = (YdNetworkImageView) findViewById(2131363912);

        // There are four tiles, one per itemList slot from 0 to 3. onClick switches on these same
        // four ids.
        findViewById(2131364095).setOnClickListener(this);
        findViewById(androidx.core.R.id.item1).setOnClickListener(this);
        findViewById(androidx.core.R.id.item2).setOnClickListener(this);
        findViewById(androidx.core.R.id.item3).setOnClickListener(this);

        // Logged here, so it counts views that were set up, not each bind.
        ReportProxy.logEvent(getContext(), "Local58Card");
    }

    public void setItemData(Card card) {
        // A card of another type throws ClassCastException here. A null card passes the cast, and
        // showItemData then returns without changing anything.
        mCardData = (Local58Card) card;
        initWidgets();
        showItemData();
    }

    public final void showItemData() {
        if (mCardData == null) {
            return;
        }

        Local58Card.Item item;
        // itemList needs at least four entries. A null entry leaves that slot showing its previous
        // name and image.
        item = mCardData.itemList[0];
        if (item != null) {
            name0.setText(item.name);
            image0.setImageUrl(item.image, 0, true);
        }

        item = mCardData.itemList[1];
        if (item != null) {
            name1.setText(item.name);
            image1.setImageUrl(item.image, 0, true);
        }

        item = mCardData.itemList[2];
        if (item != null) {
            name2.setText(item.name);
            image2.setImageUrl(item.image, 0, true);
        }

        item = mCardData.itemList[3];
        if (item != null) {
            name3.setText(item.name);
            image3.setImageUrl(item.image, 0, true);
        }
    }

    @Override
    public void onClick(View v) {
        int index = 0;
        String url = null;

        if (mCardData == null) {
            return;
        }
        // The first tile maps to slot 0 and index 1, item1 to slot 1 and index 2, and so on. index
        // stays 0 for any other id.
        switch (v.getId()) {
            case 2131364095:
                url = mCardData.itemList[0] != null ? mCardData.itemList[0].url : null;
                index = 1;
                break;

            case androidx.core.R.id.item1:
                url = mCardData.itemList[1] != null ? mCardData.itemList[1].url : null;
                index = 2;
                break;

            case androidx.core.R.id.item2:
                url = mCardData.itemList[2] != null ? mCardData.itemList[2].url : null;
                index = 3;
                break;

            case androidx.core.R.id.item3:
                url = mCardData.itemList[3] != null ? mCardData.itemList[3].url : null;
                index = 4;
                break;

        }

        // A tap from an unknown view, or on a slot with no url, opens nothing and reports nothing.
        // For example, tapping item2 when itemList[2].url is set opens that url with index 3.
        if (index != 0 && url != null) {
            Intent intent = new Intent(v.getContext(), HipuWebViewActivity.class);
            intent.putExtra("url", url);
            getContext().startActivity(intent);
            String impId = mCardData.impId;
            // The report carries the tapped url, the current group ids from CommonBusinessModule
            // and the card's impression id.
            new Report.Builder(701)
                    .page(17)
                    .card(29)
                    .url(url)
                    .groupFromId(CommonBusinessModule.getInstance().currentGroupFromId)
                    .groupId(CommonBusinessModule.getInstance().currentGroupId)
                    .impressionId(impId)
                    .submit();
        }
    }
}
