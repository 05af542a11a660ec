/*
 * Feeds a ViewPager with picture pages that appear to loop. getCount returns the count given to
 * the constructor, and each pager position maps to a list index by modulo. instantiateItem
 * inflates a fresh page for each position and fills it from the mapped item. destroyItem removes
 * the page, and because the page view is itself the key object, isViewFromObject compares
 * identity. Clicks go to the action helper with the data index, then to an optional listener.
 */
package com.wellatro.news.ui.newslist.cardWidgets.discoverycollection.discovery.cardview.widgets;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.ubix.ssp.R;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.ui.newslist.cardWidgets.discoverycollection.DiscoveryCollectionUtils;
import com.wellatro.news.ui.newslist.cardWidgets.discoverycollection.discovery.action.DiscoveryPicGalleryCardActionHelper;
import com.wellatro.news.ui.newslist.data.DiscoveryGalleryPicCard;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.news.util.ResourceUtil;

import java.util.List;

public class DiscoveryPicPageAdapter extends PagerAdapter {
    public final List<DiscoveryGalleryPicCard.DiscoveryGalleryPicContent> datas;
    public final int count;
    public final DiscoveryPicGalleryCardActionHelper actionHelper;
    public OnClickPicListener mOnClickPicListener;
    /**
     * Requested image width: the shorter screen side, so rotation does not change it, minus the
     * card padding and the page gap on both sides. With a 1080 px short side, 45 px padding and 30
     * px gap this is 1080 - 90 - 60 = 930 px.
     */
    public final int IMAGE_WIDTH = Math.min(DensityUtil.getScreenWidth(), DensityUtil.getScreenHeight())
            - DensityUtil.dp2pxUsingDimenId(R.dimen.card_left_right_padding) * 2
            - DensityUtil.dp2pxUsingDimenId(R.dimen.page_padding_gap) * 2;

    public DiscoveryPicPageAdapter(@NonNull List<DiscoveryGalleryPicCard.DiscoveryGalleryPicContent> datas, int count, DiscoveryPicGalleryCardActionHelper actionHelper) {
        this.datas = datas;
        // count is independent of the list size; positions past the list wrap through
        // getDataIndex.
        this.count = count;
        this.actionHelper = actionHelper;
    }

    public void SetOnClickPicListener(OnClickPicListener onClickPicListener) {
        mOnClickPicListener = onClickPicListener;
    }

    @Override
    public int getCount() {
        return count;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as its key, so identity is the match.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = LayoutInflater.from(container.getContext()).inflate(R.layout.discovery_card_big_pic_item, container, false);
        setData(view, position);
        // PagerAdapter requires the page to be added to the container before instantiateItem
        // returns.
        container.addView(view);
        return view;
    }

    public final void setData(@NonNull View view, int position) {
        final YdNetworkImageView title_img = view.findViewById(R.id.title_img);
        final TextView bottom_label = view.findViewById(R.id.bottom_label);
        final TextView bottom_title = view.findViewById(R.id.title);
        // The index and content are captured final so the click handler reports the picture this
        // page was built for.
        final int dataIndex = getDataIndex(position);
        final DiscoveryGalleryPicCard.DiscoveryGalleryPicContent content = datas.get(dataIndex);
        if (content != null) {
            final DiscoveryGalleryPicCard.LabelContent labelContent = content.labelContent;
            if (labelContent == null) {
                bottom_label.setVisibility(View.GONE);
            } else {
                bottom_label.setVisibility(View.VISIBLE);
                bottom_label.setText(labelContent.text);
                final GradientDrawable tag = (GradientDrawable) bottom_label.getBackground();
                // If either color string cannot be parsed, both colors are reset to defaults. This
                // overrides a text color already set when only the background color fails.
                try {
                    bottom_label.setTextColor(Color.parseColor(labelContent.textColor));
                    tag.setColor(Color.parseColor(labelContent.backgroundColor));
                } catch (Exception e) {
                    e.printStackTrace();
                    tag.setColor(ResourceUtil.getColor(R.color.map_news_image_bg));
                    bottom_label.setTextColor(ResourceUtil.getColor(R.color.white));
                }
            }

            bottom_title.setVisibility(View.VISIBLE);
            bottom_title.setText(content.title);
            DiscoveryCollectionUtils.showCustomizedImageUrl(title_img, content.picUrl,
                    IMAGE_WIDTH, DensityUtil.dp2pxUsingDimenId(R.dimen.big_pic_height));
        } else {
            // A null item still gets a page: the label is hidden and the title made INVISIBLE so
            // the page keeps its layout.
            bottom_label.setVisibility(View.GONE);
            bottom_title.setVisibility(View.INVISIBLE);
            DiscoveryCollectionUtils.showCustomizedImageUrl(title_img, null,
                    IMAGE_WIDTH, DensityUtil.dp2pxUsingDimenId(R.dimen.big_pic_height));
        }
        // Set for null items too, in which case the helper receives null content. The pic listener
        // fires only when an action helper exists.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (actionHelper != null) {
                    actionHelper.onClickItem(content, dataIndex);
                    if (mOnClickPicListener != null) {
                        mOnClickPicListener.onClickPic();
                    }
                }
            }
        });
    }

    /**
     * Maps a pager position to an index in the data list.
     */
    public int getDataIndex(int postion) {
        // For example, with 3 items position 151 maps to 151 % 3 = 1.
        return postion % datas.size();
    }

    public DiscoveryGalleryPicCard.DiscoveryGalleryPicContent getData(int postion) {
        // Takes a pager position and applies the mapping itself.
        return datas == null ? null : datas.get(getDataIndex(postion));
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Pages are not reused; returning to a position inflates a new view.
        container.removeView((View) object);
    }

    public interface OnClickPicListener {
        void onClickPic();
    }
}
