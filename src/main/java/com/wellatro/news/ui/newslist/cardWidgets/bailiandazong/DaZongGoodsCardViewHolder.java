/*
 * RecyclerView holder form of the DaZong goods card: each bind clears the container and adds up to
 * four DaZongGoodsContentView rows built from the card's contents, and each row submits a click
 * report and then opens its entry's url in HipuWebViewActivity. It inflates the same layout id as
 * DaZongGoodsCardView and repeats that view's row logic, but takes its context from the holder
 * instead of a stored field.
 */
package com.wellatro.news.ui.newslist.cardWidgets.bailiandazong;

import android.view.View;
import android.view.ViewGroup;

import com.jalrelia.wellatro.R;
import com.wellatro.news.ui.content.HipuWebViewActivity;
import com.wellatro.news.ui.newslist.cardWidgets.BaseItemViewHolderWithExtraData;
import com.wellatro.news.ui.newslist.cardWidgets.viewholder.ActionHelperRelatedData;
import com.wellatro.news.ui.newslist.data.DaZongCard;
import com.wellatro.news.ui.newslist.newstructure.card.helper.CommonNewsCardViewHelper;
import com.wellatro.nightmode.widget.YdLinearLayout;
import com.wellatro.report.Report;

public class DaZongGoodsCardViewHolder extends BaseItemViewHolderWithExtraData<DaZongCard, CommonNewsCardViewHelper<DaZongCard>> {

    public final YdLinearLayout llRootLayout;
    public DaZongGoodsCardViewHolder(ViewGroup parent) {
        // The layout id matches the one DaZongGoodsCardView inflates, so both look up
        // ll_root_layout in the same layout.
        super(parent, 2131558763, new CommonNewsCardViewHelper());
        llRootLayout= findViewById(R.id.ll_root_layout);
    }
    @Override
    public void onBindViewHolder(final DaZongCard daZongCard, ActionHelperRelatedData relatedData) {
        // The base bind runs first; the rows built below depend only on daZongCard.
        super.onBindViewHolder(daZongCard, relatedData);
        // Holders are reused for different cards, so rows from the previous card are removed
        // before new ones are added.
        llRootLayout.removeAllViews();
        // show at most four goods
        int size=daZongCard.getContents().size();
        if(size>4){
            size=4;
        }
        for(int i=0;i<size;i++){
            final DaZongCard.DaZongContent content= daZongCard.getContents().get(i);
            DaZongGoodsContentView contentView=new DaZongGoodsContentView(getContext());
            // Every row except the last shows its divider; with 2 contents, row 0 shows it and row
            // 1 keeps an invisible placeholder.
            contentView.setType(content.type)
                    .setName(content.name)
                    .setArea(content.area)
                    .setChange(content.change)
                    .setChangetType(content.changeType)
                    .setPrice(content.price)
                    .setDivideLineVisibility(i==size-1? View.INVISIBLE:View.VISIBLE);

            contentView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // daZongCard and content are final, so the listener reads the values from this
                    // bind when the row is clicked.
                    new Report.Builder(300)
                            .card(1048)
                            .pageId(daZongCard.pageId)
                            .impressionId(daZongCard.impId)
                            .submit();
                    HipuWebViewActivity.launch(new HipuWebViewActivity.IntentBuilder(getContext())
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
