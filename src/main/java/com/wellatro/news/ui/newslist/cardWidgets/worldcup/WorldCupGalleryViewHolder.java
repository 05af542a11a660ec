/*
 * Shows a world-cup card's child cards as an auto-advancing image carousel inside a feed list
 * item. Each bind stores the card and refills the pager with the child cards plus a copy of the
 * first one, and the inner adapter turns them into image views. The indicator, title and exposure
 * record follow the selected page, reduced modulo the real child count. While the holder is
 * attached, the handler moves the pager forward one page every four seconds and requeues itself.
 * Detaching clears that queue, so onAttach and onDetach must stay paired.
 */
package com.wellatro.news.ui.newslist.cardWidgets.worldcup;

import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.jalrelia.wellatro.R;
import com.wellatro.customwidgets.viewpager.ViewPagerScroller;
import com.wellatro.news.data.card.Card;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.report.card.CardExposeReporter;
import com.wellatro.news.ui.newslist.cardWidgets.BaseItemViewHolderWithExtraData;
import com.wellatro.news.ui.newslist.cardWidgets.viewholder.ActionHelperRelatedData;
import com.wellatro.news.ui.newslist.data.WorldCupGalleryCard;
import com.wellatro.news.ui.newslist.newstructure.card.helper.WorldCupActionHelper;
import com.wellatro.news.ui.widgets.IndicatorView;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.news.util.WeakHandler;

import java.util.ArrayList;
import java.util.List;

public class WorldCupGalleryViewHolder extends BaseItemViewHolderWithExtraData<WorldCupGalleryCard, WorldCupActionHelper> {
    public IndicatorView mIndicator;
    public ViewPager viewPager;
    public View bottomView;
    public TextView cardTitle;
    /**
     * Posts the auto-advance ticks; created once per holder in initWidgets and reused across
     * binds.
     */
    public AutoPlayHandler mAutoPlayHandler;
    /**
     * Number of real child cards, without the trailing duplicate; every page position is reduced
     * modulo this value to map it back to a child index.
     */
    public int mPagerRealCount;
    public ImagePagerAdapter pagerAdapter;

    /**
     * Card currently bound; it is set before showItemData runs and is read there and by the page
     * listener and click handlers afterwards.
     */
    public WorldCupGalleryCard mCardData;

    public WorldCupGalleryViewHolder(ViewGroup parent) {
        super(parent, R.layout.world_cup_gallery_viewholder, new WorldCupActionHelper());
        initWidgets();
    }

    @Override
    public void onBindViewHolder(WorldCupGalleryCard webViewCard, ActionHelperRelatedData relatedData) {
        super.onBindViewHolder(webViewCard, relatedData);
        mCardData = webViewCard;
        showItemData();
    }

    /**
     * Widgets are looked up once per holder, and the adapter is created once and refilled on each
     * bind; the indicator gets 6x6 dots aligned right in two resource colors.
     */
    public final void initWidgets() {
        bottomView = itemView.findViewById(R.id.bottom_view);
        viewPager = itemView.findViewById(R.id.viewPager);
        mIndicator = itemView.findViewById(R.id.cyclic_indicator);
        cardTitle = itemView.findViewById(R.id.centent_text);
        pagerAdapter = new ImagePagerAdapter();
        mIndicator.setAlignRight(true, 0);
        mIndicator.setColors(getContext().getResources().getColor(R.color.lightblue),
                getContext().getResources().getColor(R.color.common_red));
        mIndicator.setCircle(6, 6);
        mAutoPlayHandler = new AutoPlayHandler(this);
    }

    /**
     * Example: with three children A, B, C the adapter receives A, B, C, A, so it has 4 pages
     * while mPagerRealCount is 3; page 3 shows A again and maps back to index 0 because 3 % 3 is
     * 0.
     */
    public final void showItemData() {
        mPagerRealCount = mCardData.size();
        bottomView.setVisibility(mCardData.showBottom ? View.VISIBLE : View.GONE);
        List<Card> cardList = new ArrayList(mCardData.getChildren());
        Card subImageCard = mCardData.getSubImageCard(0);
        cardList.add(subImageCard); // the first card again at the end, for looping
        pagerAdapter.setSubCardList(cardList);
        viewPager.setAdapter(pagerAdapter);
        mIndicator.setTotalCount(mPagerRealCount);
        // Installs a custom scroller on the pager; the page-change timing is defined by
        // ViewPagerScroller.
        new ViewPagerScroller(getContext()).initViewPagerScroll(viewPager);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Indicator, title and exposure all use position % mPagerRealCount, so in the
                // example above page 3 lights dot 0 and shows A's title.
                mIndicator.setCurrentIndex(position % mPagerRealCount);
                if (mPagerRealCount > 0 && mCardData != null) {
                    Card subImageCard = mCardData.getSubImageCard(position % mPagerRealCount);
                    if (subImageCard != null) {
                        cardTitle.setText(subImageCard.title);
                    }
                }
                // Records exposure for the child at the mapped index; indices beyond contentList
                // are ignored by storageCardExposeOnlineInfo.
                storageCardExposeOnlineInfo(position % mPagerRealCount);

            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // The initial state mirrors what onPageSelected would set for page 0.
        mIndicator.setCurrentIndex(0);
        if (subImageCard != null) {
            cardTitle.setText(subImageCard.title);
        }
        storageCardExposeOnlineInfo(0);
    }

    @Override
    public void onAttach() {
        super.onAttach();
        // The first tick comes four seconds after attaching, and each handled tick queues the
        // next, so the loop runs until onDetach.
        mAutoPlayHandler.sendEmptyMessageDelayed(AutoPlayHandler.MSG_SET_PAGER, 4000L);

    }

    @Override
    public void onDetach() {
        super.onDetach();
        // A null token removes every pending message, which stops the loop so that no tick reaches
        // a detached holder.
        mAutoPlayHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Reports the child at pos together with the list's refresh data and this holder's adapter
     * position; a pos that is not below contentList.size() reports nothing.
     */
    public final void storageCardExposeOnlineInfo(int pos) {
        if (mCardData.contentList.size() > pos) {
            CardExposeReporter.getInstance().storageCardViewInfo(relatedData.refreshData, getLayoutPosition(),
                    mCardData, pos, mCardData.contentList.get(pos));
        }
    }

    /**
     * Builds one image view per entry up front and hands back the same views; pages are
     * reattached, never recreated.
     */
    public class ImagePagerAdapter extends PagerAdapter {
        public List<Card> subCardList;
        public List<ImageView> images = new ArrayList<>();

        /**
         * Replacing the list discards the old views before building new ones, then tells the pager
         * the data changed.
         */
        public void setSubCardList(List<Card> cardList) {
            this.subCardList = cardList;
            images.clear();
            initSubView();
            notifyDataSetChanged();
        }

        /**
         * Each view gets a 10dp corner radius, a 2dp light-blue stroke and FIT_XY scaling; its
         * click passes the child card and its list index to the action helper, so the trailing
         * duplicate passes index mPagerRealCount.
         */
        public void initSubView() {
            YdNetworkImageView view;
            for (int i = 0; i < subCardList.size(); ++i) {
                final Card subCard = subCardList.get(i);
                view = new YdNetworkImageView(getContext());
                view.setmScaleType(ImageView.ScaleType.FIT_XY);
                view.withRadius(DensityUtil.dp2px(10.0F));
                view.withStrokeWidth(DensityUtil.dp2px(2.0F));
                view.withStrokeColor(getContext().getResources().getColor(R.color.lightblue));
                view.withImageUrl(subCardList.get(i).image).build();
                // Copied into a final local so each click listener captures its own iteration's
                // index.
                final int position = i;
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        actionHelper.onClick(getContext(), mCardData, subCard, relatedData, position);
                    }
                });
                images.add(view);
            }
        }

        @Override
        public int getCount() {
            return (images != null && images.size() >= 1) ? images.size() : 0;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the view itself as the page key, so an identity check is
            // enough.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // A cached view is added only if it has no parent, because ViewGroup.addView throws
            // when the child already belongs to a container.
            if (images.get(position).getParent() == null)
                container.addView(images.get(position), 0);
            return images.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            ((ViewPager) container).removeView((View) object);
        }
    }

    public static class AutoPlayHandler extends WeakHandler<WorldCupGalleryViewHolder> {
        private final static int MSG_SET_PAGER = 0x1;
        private final static int MSG_DEL_RUNNABLE = 0x2;
        private static final int DELAY_TIME_MS = 4 * 1000;

        public AutoPlayHandler(WorldCupGalleryViewHolder ref) {
            super(ref);
        }

        @Override
        public void handleMessage(Message msg, @NonNull WorldCupGalleryViewHolder referent) {
            switch (msg.what) {
                case MSG_SET_PAGER:
                    // Example with 3 real pages: on page 2 the pager jumps to page 3, the
                    // duplicate of the first image; on page 3, 3 % 3 gives 0 and the pager jumps
                    // to page 1; the duplicate shows the same image as page 0.
                    int currentItem = referent.viewPager.getCurrentItem() % referent.mPagerRealCount;
                    if (currentItem == referent.mPagerRealCount) {
                        currentItem = 0;
                    }
                    // Passing false to setCurrentItem moves to the page without a smooth scroll.
                    referent.viewPager.setCurrentItem(currentItem + 1, false);
                    // Requeues itself every DELAY_TIME_MS, 4000 ms, the same delay onAttach uses
                    // for the first tick.
                    sendEmptyMessageDelayed(MSG_SET_PAGER, DELAY_TIME_MS);
                    break;
                // Removes only pending MSG_SET_PAGER ticks and leaves other messages in place.
                case MSG_DEL_RUNNABLE:
                    removeMessages(MSG_SET_PAGER);
                    break;
            }
        }
    }
}
