/*
 * Holder form of the four-entry card. The constructor inflates a night or day layout picked when
 * the holder is created, then finds the four name and image views and wires the four tile clicks.
 * onBindViewHolder stores the card and fills each non-null itemList slot. onClick maps the tapped
 * tile id to a slot, opens that slot's url in the in-app web view and submits a report.
 */
package com.wellatro.news.ui.newslist.cardWidgets;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ubix.ssp.R;
import com.wellatro.news.CommonBusinessModule;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.ui.content.HipuWebViewActivity;
import com.wellatro.news.ui.newslist.data.Local58Card;
import com.wellatro.nightmode.preference.NightModeConfig;
import com.wellatro.report.Report;
import com.wellatro.report.ReportProxy;
import com.wellatro.terra.BaseViewHolder;

public class Local58CardViewHolder extends BaseViewHolder<Local58Card> implements View.OnClickListener {

    public TextView name0;
    public TextView name1;
    public TextView name2;
    public TextView name3;

    public YdNetworkImageView image0;
    public YdNetworkImageView image1;
    public YdNetworkImageView image2;
    public YdNetworkImageView image3;

    public Local58Card mCardData;

    public Local58CardViewHolder(ViewGroup viewGroup) {
        // Night mode is read once per holder, so holders created before a switch keep the old
        // layout.
        super(
                viewGroup,
                NightModeConfig.getInstance().getNightMode()
                        ? 2131558739 : 2131558738);
        // Lookups run right after super returns, because findViewById needs the inflated itemView.
        initWidgets();
    }

    @Override
    public void onBindViewHolder(Local58Card card) {
        mCardData = card;
        showItemData();
    }

    public final void initWidgets() {
        name0 = (TextView) findViewById(2131366505);
        name1 = (TextView) findViewById(2131366506);
        name2 = (TextView) findViewById(R.id.text2);
        name3 = (TextView) findViewById(2131366508);

        image0 = (YdNetworkImageView) findViewById(2131363909);
        image1 = (YdNetworkImageView) findViewById(2131363910);
        image2 = (YdNetworkImageView) findViewById(2131363911);
        image3 = (YdNetworkImageView) findViewById(2131363912);

        findViewById(2131364095).setOnClickListener(this);
        findViewById(androidx.core.R.id.item1).setOnClickListener(this);
        findViewById(androidx.core.R.id.item2).setOnClickListener(this);
        findViewById(androidx.core.R.id.item3).setOnClickListener(this);

        // Logged once per holder created. Recycled holders log nothing more when they are bound
        // again.
        ReportProxy.logEvent(getContext(), "Local58Card");
    }

    public final void showItemData() {
        // A null card leaves every view exactly as it was.
        if (mCardData == null) {
            return;
        }

        Local58Card.Item item;
        // This assumes at least four slots. A null slot keeps the previous text and image, which
        // on a recycled holder came from another card.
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

        // Tile ids map to slots 0 to 3 and indexes 1 to 4; any other id leaves index at 0.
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

        // A missing url or an unknown tile skips both the web view and the report.
        if (index != 0 && url != null) {
            Intent intent = new Intent(v.getContext(), HipuWebViewActivity.class);
            intent.putExtra("url", url);
            getContext().startActivity(intent);
            String impId = mCardData != null ? mCardData.impId : "";
            // The report carries the tapped url, the current group ids from CommonBusinessModule
            // and the impression id.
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
