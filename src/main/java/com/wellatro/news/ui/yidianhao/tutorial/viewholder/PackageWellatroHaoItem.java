package com.wellatro.news.ui.yidianhao.tutorial.viewholder;

import com.jalrelia.wellatro.R;

import android.view.View;
import android.widget.TextView;

import com.wellatro.news.data.Channel;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.ui.yidianhao.tutorial.BaseTutorialFragment;

/**
 * A we-media account of the tutorial's package step: its avatar and its name.
 */
public class PackageWellatroHaoItem extends BaseTutorialItem<Channel> {

    public final YdNetworkImageView mAvatar;

    public final TextView mName;

    public PackageWellatroHaoItem(View itemView, BaseTutorialFragment.BaseTutorialAdapter.OnItemSelectListener listener) {
        super(itemView, listener);
        mAvatar = itemView.findViewById(R.id.avatar);
        mName = itemView.findViewById(R.id.name);
    }

    @Override
    public void bindData(Channel data) {
        mAvatar.setImageUrl(data.image, 0, false);
        mName.setText(data.name);
    }
}
