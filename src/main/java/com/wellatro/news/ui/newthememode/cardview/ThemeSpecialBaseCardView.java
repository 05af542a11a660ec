/*
 * Abstract frame for theme cards built as LinearLayout views. Subclasses fill the body through
 * _initWidgets and _showItemData. Each constructor records the context and the night mode flag,
 * then inflates the layout through FeedUiController. setItemData drives each bind: it rejects
 * unusable data, stores the card, passes it to the action helper, sets up the widgets once, and
 * then shows the data. setActionHelper must be called before the first valid setItemData, because
 * setItemData uses mHelper without a null check. The class also supplies shared helpers for
 * showing GIFs, deciding when they autoplay, and opening the bad-feedback window.
 */
package com.wellatro.news.ui.newthememode.cardview;

import com.jalrelia.wellatro.R;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.utils.TextUtils;
import com.wellatro.news.data.ListViewItemData;
import com.wellatro.news.image.YdGifView;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.ui.badfeedback.BadFeedBackHelper;
import com.wellatro.news.ui.badfeedback.BadFeedbackReason;
import com.wellatro.news.ui.badfeedback.OnBadFeedbackReasonListener;
import com.wellatro.news.ui.newslist.FeedUiController;
import com.wellatro.news.ui.newslist.data.ThemeSpecialTopicCard;
import com.wellatro.news.ui.newthememode.adapter.ThemeSpecialHorizontalScrollAdapter;
import com.wellatro.news.ui.newthememode.presenter.ThemeSpecialTopicActionHelper;
import com.wellatro.news.ui.newthememode.widget.ThemeSepcialHeaderView;
import com.wellatro.news.util.ImageUtil;
import com.wellatro.news.util.NetworkUtil;
import com.wellatro.nightmode.preference.NightModeConfig;
import com.wellatro.nightmode.widget.YdLinearLayout;

/**
 * 专题上面框架，下面分地方去写
 */
public abstract class ThemeSpecialBaseCardView extends YdLinearLayout implements View.OnClickListener {
    public ThemeSepcialHeaderView header;
    public View middleDivider;

    public ListViewItemData mItemData;
    public ThemeSpecialTopicCard mCardData;

    /**
     * Captured once in init and not updated by this class.
     */
    public boolean mbNightMode;
    public boolean mbViewInited;
    public ThemeSpecialHorizontalScrollAdapter adapter;

    public Context mContext;
    public ThemeSpecialTopicActionHelper mHelper;

    public ThemeSpecialBaseCardView(Context context) {
        super(context);
        init(context);
    }

    public ThemeSpecialBaseCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ThemeSpecialBaseCardView(Context context, AttributeSet attrs,
                                    int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    /**
     * mContext is set before the layout is inflated.
     */
    public final void init(Context context) {
        mContext = context;
        mbNightMode = NightModeConfig.getInstance().getNightMode();
        inflateLayout();
    }

    /**
     * 填充布局
     */
    public final void inflateLayout() {
        FeedUiController.getInstance().inflateLayout(this);
    }

    /**
     * 设置点击事件管理器
     */
    public void setActionHelper(ThemeSpecialTopicActionHelper helper) {
        mHelper = helper;
    }

    /**
     * widget如何显示设置项
     */
    public void setItemData(ListViewItemData itemData, int adapterPos) {
        // Invalid input returns silently, leaving any previously bound data and widgets as they
        // were.
        if (itemData == null || !(itemData.data instanceof ThemeSpecialTopicCard) || checkSizeInValid((ThemeSpecialTopicCard) itemData.data)) {
            return;
        }
        mItemData = itemData;
        mCardData = (ThemeSpecialTopicCard) itemData.data;
        // mHelper is used here without a null check.
        mHelper.setThemeSpecialTopicCard(mCardData);
        initWidgets();
        showItemData();
    }

    /**
     * Returns true when the card cannot be shown. A null list is always invalid. Display types 81
     * and 82 need at least one entry; type 87 and every other type need at least four. For
     * example, type 81 with 1 entry gives false, and type 87 with 3 entries gives true.
     */
    public final boolean checkSizeInValid(@NonNull final ThemeSpecialTopicCard cardData) {
        if (cardData.contentList != null) {
            int size = cardData.contentList.size();
            switch (cardData.displayType) {
                case 81:
                case 82:
                    return size < 1;
                case 87:
                    return size < 4;
                default:
                    return size < 4;
            }
        }
        return true;
    }

    /**
     * 初始化
     */
    public final void initWidgets() {
        // Widget lookup and adapter creation happen only on the first valid bind. Later binds
        // reuse the same header, divider and adapter.
        if (mbViewInited) {
            return;
        }
        mbViewInited = true;
        header = (ThemeSepcialHeaderView) findViewById(R.id.header);

        middleDivider = findViewById(R.id.middle_divider);
        // A click anywhere on the card reaches onClick unless a child view handles it first.
        setOnClickListener(this);
        adapter = new ThemeSpecialHorizontalScrollAdapter(mContext);
        _initWidgets();
    }

    /**
     * 专题 控件初始化
     */
    public abstract void _initWidgets();

    /**
     * 控件显示数据
     */
    public void showItemData() {
        // The divider is optional in the layout. When present, it is hidden when the item asks to
        // hide its top line and shown otherwise.
        if (middleDivider != null) {
            if (mItemData.hideTopLine) {
                middleDivider.setVisibility(GONE);
            } else {
                middleDivider.setVisibility(VISIBLE);
            }
        }
        _showItemData();
    }

    public abstract void _showItemData();

    /**
     * The header's feedback button calls this, passing the view that the feedback window anchors
     * to.
     */
    public ThemeSepcialHeaderView.IFeedBackListener mFeedBackListener = new ThemeSepcialHeaderView.IFeedBackListener() {
        @Override
        public void onClickBadFeedback(View anchor) {
            clickFeedBack(anchor);
        }
    };

    /**
     * 点击卡片
     */
    @Override
    public void onClick(View v) {
        // A plain card click opens the first content entry as position 0.
        mHelper.launchChannelOrVideo(mContext, mCardData.contentList.get(0), null, 0, 300);
    }

    /**
     * 展示 gif图
     */
    public void showGif(YdGifView gifView, String gifUrl, int imageWidth, int imageHeight){
        // Sets the size, a center-crop thumbnail and the URL, and turns off the built-in thumbnail
        // and the loading progress. build() is called only when autoPlay allows it.
        gifView.withWidthAndHeight(imageWidth,imageHeight);
        gifView.getGifThumb().setmScaleType(ImageView.ScaleType.CENTER_CROP);
        gifView.setUrl(gifUrl, 5, false);
        gifView.withShowThumb(false);
        gifView.withShowLoadingProcess(false);

        if (autoPlay()){
            gifView.build();
        }

        YdNetworkImageView thumb=gifView.getGifThumb();
        // When the GIF URL is null or empty, the thumbnail is sized, given that same URL and made
        // visible, and the GIF image view is hidden.
        if (TextUtils.isEmpty(gifUrl)) {
            if (thumb!=null){
                thumb.setCustomizedImageSize(imageWidth, imageHeight);
                thumb.setImageUrl(gifUrl, 5, false);
                thumb.setVisibility(VISIBLE);
                if (gifView.getGifImage()!=null) {
                    gifView.getGifImage().setVisibility(GONE);
                }
            }
        }
    }

    /**
     * 允许播放
     */
    public final boolean autoPlay(){
        // True only when the network type string equals "wifi" (ignoring case) and
        // ImageUtil.loadingImage is at most 1.
        return "wifi".equalsIgnoreCase(NetworkUtil.getNetworkType())
                && ImageUtil.loadingImage<=1;
    }

    public void clickFeedBack(View anchor) {
        // A null anchor does nothing, because the feedback window needs a view to anchor to.
        if (anchor == null) {
            return;
        }
        BadFeedBackHelper helper = new BadFeedBackHelper();
        helper.showBadFeedbackWindow(getContext(), mCardData, anchor,
                new OnBadFeedbackReasonListener<BadFeedbackReason>() {
                    @Override
                    public void onReason(BadFeedbackReason reason) {
                        // The chosen reason is passed on only if an action helper has been set.
                        if (mHelper != null) {
                            mHelper.dislikeItem(mCardData, reason);
                        }
                    }
                });
    }
}
