/*
 * Shows one channel in the guide list with its round avatar, V badge, name and summary, plus a
 * selected marker. A tap asks the listener for the opposite of the current state but does not flip
 * mSelected itself; the marker changes only when changeSelectedState is called, directly or
 * through onBind.
 */
package com.wellatro.news.ui.yidianhao.guide.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalrelia.wellatro.R;
import com.wellatro.news.data.Channel;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.ui.yidianhao.guide.BaseYidianhaoGuideFragment;
import com.wellatro.news.util.ImageUtil;
import com.wellatro.nightmode.widget.YdTextView;

public class YidianhaoItem extends BaseGuideItem<Channel> {

    public final YdNetworkImageView vImage;
    public final YdNetworkImageView vImageVIcon;
    public final YdTextView vName;
    public final TextView vDescription;
    public final ImageView vSelected;
    public final BaseYidianhaoGuideFragment.BaseYidianhaoGuideAdapter.OnItemSelectListener mListener;

    /**
     * Data position from onBind, passed with getAdapterPosition() on each tap.
     */
    public int mPosition;
    public boolean mSelected;

    public YidianhaoItem(View itemView,
            BaseYidianhaoGuideFragment.BaseYidianhaoGuideAdapter.OnItemSelectListener listener) {
        super(itemView);
        vImage = (YdNetworkImageView) itemView.findViewById(R.id.im_yidianhao_guide_icon);
        vImageVIcon = (YdNetworkImageView) itemView.findViewById(R.id.iv_v_icon);
        vName = (YdTextView) itemView.findViewById(R.id.ytv_yidiahao_guide_name);
        vDescription = (TextView) itemView.findViewById(R.id.tv_yidianhao_describe);
        vSelected = (ImageView) itemView.findViewById(R.id.iv_selected);
        mListener = listener;
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != mListener) {
                    // Example: an unselected row sends true, a selected one false.
                    mListener.onItemSelected(!mSelected, mPosition, getAdapterPosition());
                }
            }
        });
    }

    public void onBind(Channel data, boolean isSelected, int position) {
        vName.setText(data.name);
        // Lets code holding only the row view read back the channel id.
        itemView.setTag(data.id);
        vImage.withRoundAsCircle(true).withImageUrl(data.image).withImageSize(8).withDirectUrl(true).build();
        // The badge drawable is chosen by ImageUtil from the channel's wemediaVPlus value.
        vImageVIcon.setImageResource(ImageUtil.selectBigRoundVIcon(data.wemediaVPlus));
        vDescription.setText(data.summary);
        mPosition = position;
        changeSelectedState(isSelected);
    }

    public void changeSelectedState(boolean selected) {
        mSelected = selected;
        // Only the indicator background changes; text and images stay as bound.
        vSelected.setBackgroundResource(selected ? R.drawable.guide_yidianhao_selected :
                R.drawable.guide_yidianhao_unselected);
    }
}
