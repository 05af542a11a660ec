/*
 * Displays a card with four slots, each showing a title and image taken from a LocalData payload.
 * setItemData unwraps the NewsItem into its CardItem and LocalData. Next, bindViews does one-time
 * view lookups, click wiring and a display event, and then bindData fills the slots. A tap on a
 * slot looks up that slot's URL; when one exists, it opens the URL in HipuWebViewActivity and logs
 * the slot's 1-based index.
 */
package com.jalrelia.wellatro.ui.newslist.cardWidgets;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalrelia.wellatro.R;
import com.wellatro.news.image.YdNetworkImageView;
import com.jalrelia.wellatro.ui.content.HipuWebViewActivity;
import com.wellatro.news.ui.newslist.NewsListView;

import unnamed.CardItem;
import unnamed.LocalData;
import unnamed.NewsItem;
import com.wellatro.report.ReportProxy;

public class Local58CardView extends LinearLayout implements View.OnClickListener {

    public Local58CardView(Context context) {
        this(context, null);
    }

    public Local58CardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public Local58CardView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Guards bindViews so the lookups, listener registration and display event happen once per
     * view instance.
     */
    public boolean initialized = false;
    private NewsListView newsListView = null;
    private NewsItem itemWrapper = null;
    private CardItem cardItem = null;
    LocalData localData = null;

    TextView title0, title1, title2, title3;
    YdNetworkImageView image0, image1, image2, image3;

    private void bindViews() {
        if (!initialized) {
            initialized = true;
            title0 = (TextView) findViewById(R.id.text0);
            title1 = (TextView) findViewById(R.id.text1);
            title2 = (TextView) findViewById(R.id.text2);
            title3 = (TextView) findViewById(R.id.text3);
            image0 = (YdNetworkImageView) findViewById(R.id.img0);
            image1 = (YdNetworkImageView) findViewById(R.id.img1);
            image2 = (YdNetworkImageView) findViewById(R.id.img2);
            image3 = (YdNetworkImageView) findViewById(R.id.img3);
            findViewById(R.id.item0).setOnClickListener(this);
            findViewById(R.id.item1).setOnClickListener(this);
            findViewById(R.id.item2).setOnClickListener(this);
            findViewById(R.id.item3).setOnClickListener(this);

            // Logged only on the first bind of each view instance, so rebinding the same view with
            // new data logs nothing.
            ReportProxy.logEvent(null, "Local58Card");
        }
    }

    private void bindData() {
        if (itemWrapper == null)
            return;

        // items is read at indexes 0 to 3, so the array must hold at least four entries. A null
        // entry leaves that slot's earlier title and image in place.
        LocalData.Item item0 = localData.items[0];
        if (item0 != null) {
            title0.setText(item0.title);
            image0.setImageUrl(item0.imageUrl, 0, true);
        }

        LocalData.Item item1 = localData.items[1];
        if (item1 != null) {
            title1.setText(item1.title);
            image1.setImageUrl(item1.imageUrl, 0, true);
        }

        LocalData.Item item2 = localData.items[2];
        if (item2 != null) {
            title2.setText(item2.title);
            image2.setImageUrl(item2.imageUrl, 0, true);
        }

        LocalData.Item item3 = localData.items[3];
        if (item3 != null) {
            title3.setText(item3.title);
            image3.setImageUrl(item3.imageUrl, 0, true);
        }
    }

    @Override
    public void onClick(View v) {
        // idx stays 0 for any view id outside the four slots, which blocks navigation. Slots map
        // to 1-based indexes; for example, item2 gives idx 3 and the URL of items[2].
        int idx = 0;
        String url = null;
        switch (v.getId()) {
            case R.id.item0: {
                idx = 1;
                url = localData.items[0] == null ? null : localData.items[0].url;
                break;
            }

            case R.id.item1: {
                idx = 2;
                url = localData.items[1] == null ? null : localData.items[1].url;
                break;
            }

            case R.id.item2: {
                idx = 3;
                url = localData.items[2] == null ? null : localData.items[2].url;
                break;
            }

            case R.id.item3: {
                idx = 4;
                url = localData.items[3] == null ? null : localData.items[3].url;
                break;
            }
        }

        // A slot whose item or URL is null does nothing and logs nothing.
        if (idx != 0 && url != null) {
            Intent intent = new Intent(v.getContext(), HipuWebViewActivity.class);
            intent.putExtra("url", url);
            getContext().startActivity(intent);
            ReportProxy.logEventWithParam(getContext(), "click58Card", "itemIdx", String.valueOf(idx));
        }
    }

    public void setItemData(NewsListView newsListView, NewsItem item) {
        this.newsListView = newsListView;
        this.itemWrapper = item;
        cardItem = (CardItem) item.data;
        // The casts assume item.data is a CardItem whose payload is LocalData; anything else
        // throws ClassCastException.
        localData = (LocalData) cardItem.payload;

        bindViews(); // do view bindings first
        bindData();
    }
}
