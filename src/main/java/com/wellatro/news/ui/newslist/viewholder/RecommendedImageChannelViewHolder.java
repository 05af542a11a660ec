/*
 * Shows a recommended channel as an icon with its name below. The view constructor finds the
 * views, sets the name text size and the icon and name dimensions, each scaled through
 * FullContentNaviUtils.getRealSize. onBind loads the icon through the image view's builder, sets
 * the title, colours the Olympic channel when its UI flag is on, and makes the whole item
 * clickable through the processor.
 */
package com.wellatro.news.ui.newslist.viewholder;

import com.jalrelia.wellatro.R;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;

import com.wellatro.news.data.Group;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.ui.comment.data.BaseHolder;
import com.wellatro.news.ui.newslist.cardWidgets.navi.widgets.FullContentNaviUtils;
import com.wellatro.news.ui.newslist.data.FullContentNaviItem;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.nightmode.widget.YdTextView;

public class RecommendedImageChannelViewHolder extends BaseHolder {
    public interface FullContentNaviItemProcess {
        void doWhat(FullContentNaviItem navItem);
    }

    public FullContentNaviItemProcess mProcessor;
    public YdNetworkImageView mImageView;
    public YdTextView mNameTextView;
    public LinearLayout mItemAll;
    /**
     * Name layout params, kept from the constructor so changeImageSize can set their width.
     */
    public LinearLayout.LayoutParams nameLayoutParams;
    public RecommendedImageChannelViewHolder(Context context) {
        super(context);
    }

    public RecommendedImageChannelViewHolder(
            View view, FullContentNaviItemProcess processor) {
        super(view);
        mProcessor = processor;
        mImageView = (YdNetworkImageView) view.findViewById(R.id.big_naviicon);
        mNameTextView = (YdTextView) view.findViewById(R.id.channel_name);
        // Must be read before changeImageSize runs, because that method writes the width into
        // these params.
        nameLayoutParams = (LinearLayout.LayoutParams) mNameTextView.getLayoutParams();
        mNameTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP,
                FullContentNaviUtils.getRealSize(12));
        mItemAll = (LinearLayout) view.findViewById(R.id.recommend_channel_item_content_all);
        changeImageSize();
    }

    public final void changeImageSize(){
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams)mImageView.getLayoutParams();
        // The icon is square, with both sides taken from the item height dimension after scaling.
        lp.width =lp.height = getImageSize();
        lp.bottomMargin = FullContentNaviUtils.getRealSize(DensityUtil.dp2pxUsingDimenId(R.dimen.fullcontent_navi_item_bottom_margin));
        mImageView.setLayoutParams(lp);
        // The name width comes from the item width dimension, so the text box and icon may differ
        // in width.
        nameLayoutParams.width =
                FullContentNaviUtils.getRealSize(DensityUtil.dp2pxUsingDimenId(R.dimen.fullcontent_navi_item_width));
        mNameTextView.setLayoutParams(nameLayoutParams);
    }

    public final int getImageSize() {
        return FullContentNaviUtils.getRealSize(DensityUtil.dp2pxUsingDimenId(R.dimen.fullcontent_navi_item_height));
    }
    public void onBind(final FullContentNaviItem item) {
        if (item == null) {
            return;
        }
        mImageView.withStrokeWidth(0)
                .withImage(item.icon)
                .withDirectUrl(true)
                .withImageSize(4)
                .build();
        mNameTextView.setText(item.title);
        // Both the channel-from id match and the Olympic UI flag are needed. No branch resets the
        // colour, so a holder that once showed this channel keeps it on later binds.
        if (TextUtils.equals(item.channelFromId, Group.FROMID_OLYMPIC) && Group.IS_OLYMPIC_UI) {
            mNameTextView.addStableAttrs(2L);
            mNameTextView.setTextColor(getResources().getColor(R.color.olympic_channel));
        }
        // The listener goes on the whole item container, so a click on the icon or the name
        // reaches the processor with the bound item.
        mItemAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mProcessor != null) {
                    mProcessor.doWhat(item);
                }
            }
        });
    }
}
