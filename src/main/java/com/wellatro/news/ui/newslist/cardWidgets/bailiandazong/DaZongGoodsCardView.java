/*
 * Fills a vertical container with one row per goods entry of a DaZongCard, up to four rows, and
 * makes each row's click submit a report and then open that entry's url in HipuWebViewActivity.
 * The constructor inflates the layout and looks up the container, so setItemData can run any time
 * after construction and can run again to rebind.
 */
package com.wellatro.news.ui.newslist.cardWidgets.bailiandazong;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.jalrelia.wellatro.R;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.content.HipuWebViewActivity;
import com.wellatro.news.ui.newslist.cardWidgets.NewsBaseCardView;
import com.wellatro.news.ui.newslist.data.DaZongCard;
import com.wellatro.nightmode.widget.YdLinearLayout;
import com.wellatro.report.Report;

public class DaZongGoodsCardView extends NewsBaseCardView {

    public YdLinearLayout llRootLayout;
    public final Context mContext;

    public DaZongGoodsCardView(Context context) {
        super(context);
        mContext = context;
        initLayout();
    }

    private void initLayout() {
        // Inflating with this view as root attaches the layout to this view, and the container is
        // then looked up inside it.
        View root = LayoutInflater.from(mContext).inflate(2131558763, this);
        llRootLayout= root.findViewById(R.id.ll_root_layout);
    }

    public void setItemData(final Card card) {
        // Rows from an earlier bind are removed first, so rebinding replaces the rows rather than
        // adding to them; a card that is not a DaZongCard leaves the container empty.
        llRootLayout.removeAllViews();
        if(card instanceof DaZongCard){
            DaZongCard daZongCard = (DaZongCard) card;
            // show at most four goods
            int size=daZongCard.getContents().size();
            if(size>4){
                size=4;
            }
            for(int i=0;i<size;i++){
               final  DaZongCard.DaZongContent content= daZongCard.getContents().get(i);
                DaZongGoodsContentView contentView=new DaZongGoodsContentView(mContext);
                // The last row hides its divider with INVISIBLE, which keeps the divider's space;
                // with six entries, size becomes 4 and only row 3 hides it.
                contentView.setType(content.type)
                        .setName(content.name)
                        .setArea(content.area)
                        .setChange(content.change)
                        .setChangetType(content.changeType)
                        .setPrice(content.price)
                        .setDivideLineVisibility(i==size-1?View.INVISIBLE:View.VISIBLE);

                contentView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The report is submitted before the page opens, using the page and
                        // impression ids of the card passed to this bind, which the final
                        // parameter keeps for the listener.
                        new Report.Builder(300)
                                .card(1048)
                                .pageId(card.pageId)
                                .impressionId(card.impId)
                                .submit();
                        HipuWebViewActivity.launch(new HipuWebViewActivity.IntentBuilder(mContext)
                                .url(content.url)
                                .toolbarType("top")
                                .title(content.name)
                        );

                    }
                });
                llRootLayout.addView(contentView);
            }

        }
    }
}
