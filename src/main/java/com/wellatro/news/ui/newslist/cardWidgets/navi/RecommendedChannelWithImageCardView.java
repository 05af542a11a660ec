/*
 * Shows a card with a header background image and a horizontal row of navigation items, and passes
 * each item tap to a click helper. Construction inflates the layout. setData binds the card: it
 * looks up child views once through initWidgets and builds a fresh adapter on every call. The
 * adapter calls doWhat on this view when an item is tapped, and doWhat forwards the item to
 * mDelegate.
 */
package com.wellatro.news.ui.newslist.cardWidgets.navi;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.ui.newslist.RecommendedChannelWithImageAdapter;
import com.wellatro.news.ui.newslist.cardWidgets.HorizontalSpaceItemDecoration;
import com.wellatro.news.ui.newslist.data.FullContentNaviCard;
import com.wellatro.news.ui.newslist.data.FullContentNaviItem;
import com.wellatro.news.ui.omni.FullContentNaviClickHelper;
import com.wellatro.news.util.DensityUtil;

/**
 * 带图片的推荐频道
 */
public class RecommendedChannelWithImageCardView extends FrameLayout
        implements RecommendedChannelWithImageAdapter.FullContentNaviItemProcess {
    public final Context mContext;
    /**
     * Sent with every item tap to mDelegate.onClick.
     */
    public int cardLogId = 34;

    public YdNetworkImageView mBgImageView;
    public RecyclerView mListRecyclerView;
    /**
     * Set on the first initWidgets call, so the child lookups and the item decoration happen only
     * once; adding the decoration again would stack the spacing.
     */
    public boolean mbViewInited;

    public FullContentNaviClickHelper mDelegate =
            new FullContentNaviClickHelper("recTabs");

    public RecommendedChannelWithImageCardView(Context context) {
        this(context, null);
    }

    public RecommendedChannelWithImageCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init(context);
    }

    public RecommendedChannelWithImageCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init(context);
    }

    public final void init(Context context) {
        LayoutInflater.from(context).inflate(2131558781, this);
    }

    public void setData(final FullContentNaviCard data) {
        if (data == null) {
            return;
        }
        // A card with no display info or an empty header image URL is skipped entirely, and the
        // view keeps whatever it showed before. Widgets are not looked up until a card passes this
        // check.
        if (data.mDisplayInfo != null && !TextUtils.isEmpty(data.mDisplayInfo.headerBgImage)) {
            initWidgets();

            mBgImageView.setImageUrl(data.mDisplayInfo.headerBgImage, 1, true);

            // A new adapter is created on each bind, so the row shows only this card's items.
            final RecommendedChannelWithImageAdapter adapter = new RecommendedChannelWithImageAdapter(this);
            adapter.setData(data.contentList);
            mListRecyclerView.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        }
    }

    public final void initWidgets() {
        if (mbViewInited) {
            return;
        }
        mbViewInited = true;

        mBgImageView = (YdNetworkImageView) findViewById(2131364002);
        mListRecyclerView = (RecyclerView) findViewById(2131363719);

        final float density = DensityUtil.getDensity();
        // The spacing is given in dp and scaled by density, then truncated by the int cast. For
        // example, 27 at density 3.0 gives 81 px.
        mListRecyclerView.addItemDecoration(new HorizontalSpaceItemDecoration(
                (int) (27 * density), (int) (25 * density)));

        mListRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(),
                RecyclerView.HORIZONTAL, false));
    }

    @Override
    public void doWhat(FullContentNaviItem item) {
        mDelegate.onClick(mContext, item, cardLogId);
    }
}
