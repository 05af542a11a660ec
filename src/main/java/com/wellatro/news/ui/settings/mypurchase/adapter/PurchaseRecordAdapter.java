/*
 * Binds FMPayAudioCard records into rows for the purchase-record list. SimpleListAdapter supplies
 * mDataList and the row layout; createViewHolder wraps each new row in a PurchaseRecordViewHolder,
 * and bindView fills that holder from the card at the given position. Callers replace the data by
 * calling clear and then addRecordList, because only addRecordList tells the list to redraw.
 */
package com.wellatro.news.ui.settings.mypurchase.adapter;

import com.jalrelia.wellatro.R;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.wellatro.customwidgets.adapter.BaseViewHolder;
import com.wellatro.customwidgets.adapter.SimpleListAdapter;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.ui.newslist.data.FMPayAudioCard;
import com.wellatro.nightmode.widget.YdLinearLayout;
import com.wellatro.nightmode.widget.YdTextView;
import com.wellatro.nightmode.widget.YdView;

import java.util.List;

public class PurchaseRecordAdapter extends SimpleListAdapter<FMPayAudioCard, PurchaseRecordAdapter.PurchaseRecordViewHolder> {

    public PurchaseRecordAdapter(Context context) {
        super(context, 2131558802);
    }

    @Override
    public PurchaseRecordViewHolder createViewHolder(View itemView, int viewType) {
        return new PurchaseRecordViewHolder(itemView);
    }

    @Override
    public void bindView(PurchaseRecordViewHolder holder, int position) {
        FMPayAudioCard card = mDataList.get(position);
        // Set on every bind, so the cover is always drawn center-cropped at a fixed 180 by 240
        // size.
        holder.imgCover.setmScaleType(ImageView.ScaleType.CENTER_CROP);
        holder.imgCover.setCustomizedImageSize(180, 240);
        // card.image must not be null, or startsWith throws; URLs that begin with http: pass true
        // as the last argument, and all others pass false.
        if(card.image.startsWith("http:")){
            holder.imgCover.setImageUrl(card.image, 5, true);
        }else{
            holder.imgCover.setImageUrl(card.image, 5, false);
        }
        holder.title.setText(card.title);
        holder.purchaseDate.setText(card.purchaseDate);
        holder.price.setText(card.price);
        // Both branches set the visibility so a reused row does not keep the state from an earlier
        // position; only the first row has no top divider.
        if(position == 0){
            holder.sepLineTop.setVisibility(View.GONE);
        }else{
            holder.sepLineTop.setVisibility(View.VISIBLE);
        }
        // Prefixes the order number with a fixed label.
        holder.vOrderNumber.setText("订单号：" + card.orderNumber);
    }

    public static class PurchaseRecordViewHolder extends BaseViewHolder {
        public final YdNetworkImageView imgCover;
        public final YdTextView title;
        public final YdTextView price;
        public final YdTextView redPrice;
        public final YdTextView purchaseDate;
        public final YdTextView vOrderNumber;
        public final YdLinearLayout starGroup;
        public final YdView sepLineTop;

        public PurchaseRecordViewHolder(View v) {
            super(v);
            imgCover = (YdNetworkImageView) findView(R.id.img_cover);
            title = (YdTextView) findView(R.id.title);
            vOrderNumber = (YdTextView) findView(R.id.order_number);
            // Visibilities set here last for the holder's whole life, since bindView never changes
            // them: the date and price are shown, and the red price and star group are hidden.
            purchaseDate = (YdTextView) findView(R.id.txt_num);
            purchaseDate.setVisibility(View.VISIBLE);
            redPrice = (YdTextView) findView(R.id.txt_price);
            redPrice.setVisibility(View.GONE);
            price = (YdTextView) findView(R.id.price);
            price.setVisibility(View.VISIBLE);
            starGroup = (YdLinearLayout) findView(R.id.star_group);
            starGroup.setVisibility(View.GONE);
            sepLineTop = (YdView) findView(R.id.sep_line_top);
        }
    }

    /**
     * Appends rather than replaces, then tells the ListView to redraw.
     */
    public void addRecordList(List<FMPayAudioCard> mRecordList) {
        mDataList.addAll(mRecordList);
        notifyDataSetChanged();
    }

    /**
     * Does not notify, so the list only redraws on the next addRecordList.
     */
    public void clear(){
        mDataList.clear();
    }

}
