/*
 * A card body view shows three rows from a JikeCard: the summary text, an image area and an
 * optional location line. The constructors inflate the layout and wire the text row once.
 * onBindData then shows or hides each row for the given item. Picture display is handed to a
 * strategy object, which is chosen on the first bind unless one was injected beforehand. The view
 * also listens for global font-size changes so the summary is rescaled while visible.
 */
package com.wellatro.news.ui.newslist.cardWidgets.jike.component;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.jalrelia.wellatro.R;
import com.wellatro.customwidgets.container.YdPicContainerBackUp;
import com.wellatro.customwidgets.textview.ShrinkTextView2BackUp;
import com.wellatro.news.data.Group;
import com.wellatro.news.ui.comment.emotion.EmotionHelper;
import com.wellatro.news.ui.newslist.cardWidgets.jike.builder.JikeContentBuilder;
import com.wellatro.news.ui.newslist.cardWidgets.jike.builder.JikePicContainerStrategyBuilder;
import com.wellatro.news.ui.newslist.cardWidgets.jike.strategy.image.IJikePictureContainerShowStrategy;
import com.wellatro.news.ui.newslist.data.CityInfo;
import com.wellatro.news.ui.newslist.data.JikeCard;
import com.wellatro.news.util.DensityUtil;
import com.wellatro.news.util.FontUtil;
import com.wellatro.news.util.ResourceUtil;
import com.wellatro.news.widget.JikePicContainer;
import com.wellatro.nightmode.widget.YdFrameLayout;
import com.wellatro.nightmode.widget.YdTextView;

public class JikeContentView extends YdFrameLayout implements FontUtil.OnFontSizeChangeListener{

    public ShrinkTextView2BackUp mContentText;

    public JikePicContainer mPicContainer;

    public YdTextView mLocation;

    public interface OnCollapseButtonClickListener{
    }

    public OnTitleClickListener mOnTitleClickListener;
    public OnCollapseButtonClickListener onCollapseButtonClickListener;
    /**
     * Once set, whether by the setter or by the first onBindData, this strategy is reused for
     * every later bind of this view.
     */
    public IJikePictureContainerShowStrategy pictureContainerShowStrategy;

    public interface OnTitleClickListener{
        void onTitleClick();
    }

    public JikeContentView(Context context) {
        super(context);
        init(context);
    }

    public JikeContentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public JikeContentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public void setPictureContainerShowStrategy(IJikePictureContainerShowStrategy pictureContainerShowStrategy) {
        this.pictureContainerShowStrategy = pictureContainerShowStrategy;
    }

    /**
     * Every constructor calls this, so the child views are looked up only after the layout is
     * inflated into this frame.
     */
    public final void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.jike_content_view, this);
        mContentText = (ShrinkTextView2BackUp) findViewById(R.id.content);
        mContentText.setHightlightColor(ResourceUtil.getColor(R.color.yd_link_color_title));
        mContentText.setHightLightTextSize(DensityUtil.sp2px(18));
        mContentText.setTextSize(FontUtil.getScaleTextSize(18));
        // This is only an initial limit. Each bind with a non-empty summary replaces it with the
        // item-specific value.
        mContentText.setMaxLines(3);
        // Taps on the summary are forwarded only if a title listener has been set. Without one
        // they are ignored.
        mContentText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnTitleClickListener != null){
                    mOnTitleClickListener.onTitleClick();
                }
            }
        });

        mPicContainer = (JikePicContainer) findViewById(R.id.picture_container);
        mLocation = (YdTextView) findViewById(R.id.location);

        // The view registers itself for font-size callbacks, which land in onFontSizeChange.
        FontUtil.addFontSizeChangeListener(this);
    }

    /**
     * A null item hides the whole view. Otherwise the view is made visible first, because it may
     * have been hidden by an earlier null bind.
     */
    public void onBindData(final JikeCard item) {
        if (item == null){
            this.setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        if (!TextUtils.isEmpty(item.summary)) {
            // The Olympic colouring applies only when the item's channel matches and the global
            // flag is on. Neither branch resets it, so a reused view keeps that colour for later
            // items.
            if (TextUtils.equals(item.channelFromId, Group.FROMID_OLYMPIC) && Group.IS_OLYMPIC_UI) {
                mContentText.addStableAttrs(2);
                mContentText.setTextColor(getResources().getColor(R.color.olympic_text_color_2));
            }
            mContentText.setMaxLines(JikeContentBuilder.Companion.getContentMaxLine(item));
            mContentText.setVisibility(View.VISIBLE);
            // The emotion text is built at the current text size, so any emoji images match the
            // font.
            mContentText.setText(EmotionHelper.getEmotionText(item.summary, mContentText.getTextSize()));
        } else {
            mContentText.setVisibility(View.GONE);
        }

        // This must run before the check below so that the first bind can pick a strategy. If no
        // strategy can be obtained, the picture container is hidden.
        setPicContainerStrategy(item);
        if (pictureContainerShowStrategy != null){
            pictureContainerShowStrategy.showPictureContainer(mPicContainer, item);
        }else{
            mPicContainer.setVisibility(GONE);
        }
        setLocationInfo(item);
    }

    private void setPicContainerStrategy(JikeCard item){
        if(pictureContainerShowStrategy != null){
            return;
        }

        pictureContainerShowStrategy = JikePicContainerStrategyBuilder.Companion.getPicContainerStrategy(item);
    }

    private void setLocationInfo(JikeCard item){
        if (item.getCityInfo() != null) {
            CityInfo cityInfo = item.getCityInfo();
            // City and name are joined with a single space. For example, city "A" and name "B"
            // show as "A B".
            mLocation.setText(cityInfo.city + " " + cityInfo.name);
            mLocation.setVisibility(View.VISIBLE);
        } else {
            mLocation.setVisibility(GONE);
        }
    }

    public void setOnChildClickListener(YdPicContainerBackUp.OnChildClickListener listener) {
        mPicContainer.setOnChildClickListener(listener);
    }

    public void setOnTitleClickListener(OnTitleClickListener listener){
        mOnTitleClickListener = listener;
    }

    @Override
    public void onFontSizeChange() {
        // Hidden summaries are skipped. A later bind applies the current scaled size anyway.
        if (mContentText.getVisibility() == View.VISIBLE){
            mContentText.setTextSize(FontUtil.getScaleTextSize(18));
            // The emotion text is rebuilt from the plain string currently shown, so its images are
            // redrawn at the new size.
            mContentText.setText(EmotionHelper.getEmotionText(mContentText.getText().toString(), mContentText.getTextSize()));
        }
    }

    public void setOnCollapseButtonClickListener(OnCollapseButtonClickListener onClickListener){
        this.onCollapseButtonClickListener = onClickListener;
    }
}
