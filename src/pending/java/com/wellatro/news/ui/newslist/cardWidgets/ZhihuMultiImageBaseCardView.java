/*
 * Gives cards built on ZhihuCardData a shared base: a picture strip, author and tag line, like and
 * comment controls, and a menu button, with the card's own layout and header left to subclasses
 * through inflateLayout and bindContent. Construction inflates the subclass layout, then finds the
 * shared views and wires their clicks to this class's onClick. setItemData fills the card in a
 * fixed order: subclass content, then pictures and like state, then the shared text views. User
 * actions go to an optional ZhihuCardActionHelper, which opens the card or comments, reports
 * clicks and applies likes.
 */
package com.wellatro.news.ui.newslist.cardWidgets;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.wellatro.customwidgets.container.YdPicContainer;
import com.wellatro.news.R;
import com.wellatro.news.ui.newslist.cardWidgets.weibo.WeiboMultiPicItemView;
import com.wellatro.news.widget.WeiboPicContainer;
import com.wellatro.nightmode.widget.YdLinearLayout;
import com.wellatro.nightmode.widget.YdRelativeLayout;
import com.wellatro.nightmode.widget.YdTextView;

import java.util.List;

import unnamed.CardItem;
import unnamed.CardPopupMenu;
import unnamed.ThemeColorUtil;
import unnamed.DensityUtil;
import unnamed.ThumbUpUtil;
import unnamed.ThumbUpViewUtil;
import unnamed.ZhihuCardActionHelper;
import unnamed.ZhihuCardData;

@NBSInstrumented
public abstract class ZhihuMultiImageBaseCardView extends YdLinearLayout implements View.OnClickListener {

    /**
     * Set by subclasses inside inflateLayout to inflate the layout only once.
     */
    protected boolean inited;
    protected Context context;

    protected ZhihuCardData cardData = null;
    /**
     * Holds the sourceType argument from setItemData.
     */
    protected int position;

    protected TextView tagView;
    protected TextView authorView;
    protected YdTextView thumbUpView;
    protected YdTextView commentView;
    protected YdTextView countView;
    /**
     * Optional; when null, card, picture, comment and menu clicks and likes do nothing.
     */
    protected ZhihuCardActionHelper actionHelper;
    private View toggleButton;
    private WeiboPicContainer picContainer;
    private YdRelativeLayout bgLayout;

    /**
     * Called from the constructors before any shared view is looked up, so it must inflate a
     * layout containing every id used by initPicContainer and bindViews; it runs before subclass
     * field initializers.
     */
    abstract protected void inflateLayout(Context context);

    public ZhihuMultiImageBaseCardView(Context context) {
        this(context, null);
    }

    public ZhihuMultiImageBaseCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflation has to come first, since both later calls find views in the inflated layout.
        inflateLayout(context);
        initPicContainer();
        bindViews();
    }

    public ZhihuMultiImageBaseCardView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        inflateLayout(context);
        initPicContainer();
        bindViews();
    }

    public void setZhihuCardViewActionHelper(ZhihuCardActionHelper helper) {
        actionHelper = helper;
    }

    public void setItemData(CardItem data, int sourceType) {
        // Any other card type is ignored and leaves the previous content in place.
        if (data instanceof ZhihuCardData) {
            this.cardData = (ZhihuCardData) data;
            position = sourceType;
            bindContent();
            // Must come before updateViews, which reads the thumbedUp value set here.
            updateCardState();
            updateViews();
        }
    }

    abstract protected void bindContent();

    private void bindViews() {
        toggleButton = findViewById(R.id.btnToggle);
        countView = (YdTextView) findViewById(R.id.wenda_count);
        tagView = (TextView) findViewById(R.id.wenda_icon);
        authorView = (TextView) findViewById(R.id.wenda_author);

        thumbUpView = (YdTextView) findViewById(R.id.thumb_up);
        commentView = (YdTextView) findViewById(R.id.write_comment);

        toggleButton.setOnClickListener(this);
        thumbUpView.setOnClickListener(this);
        commentView.setOnClickListener(this);
    }

    private void initPicContainer() {

        bgLayout = (YdRelativeLayout) findViewById(R.id.weibo_bg);
        picContainer = (WeiboPicContainer) findViewById(R.id.weibo_pic_container);
        picContainer.setOnChildClickListener(new YdPicContainer.OnChildClickListener<String, WeiboMultiPicItemView>() {
            @Override
            public void onChildClick(Context context, WeiboMultiPicItemView view, int absoluteIndex, List<String> list) {
                if (actionHelper != null) {
                    actionHelper.openCard(cardData);
                    actionHelper.reportPicClick(cardData);
                }
            }
        });
        bgLayout.setOnClickListener(this);
    }

    private void updateCardState() {
        Bundle bundle = new Bundle();
        // Counts every image even though updatePicContainer shows at most three.
        bundle.putInt("totalImageCount", cardData.imageList == null ? 0 : cardData.imageList.size());
        picContainer.setExtraInfo(bundle);

        updatePicContainer();

        ThumbUpUtil.ThumbState oldState = ThumbUpUtil.getThumbState(cardData.docId);
        // Local like state for the docId replaces whatever the card data carried.
        cardData.thumbedUp = oldState == ThumbUpUtil.ThumbState.THUMB_UP;
    }

    private void updateViews() {

        if (toggleButton != null) {
            toggleButton.setVisibility(cardData.hideToggle ? GONE : VISIBLE);
        }

        // The like count is shown with a fixed text suffix appended.
        countView.setText(String.valueOf(cardData.thumbUpCount + "赞"));

        // The helper sets the icon for the current like state and the result is then extended with
        // one of two suffixes depending on that state; onThumbUpClick repeats this after a
        // successful like.
        ThumbUpViewUtil.updateThumbUpView(thumbUpView, cardData.thumbedUp, 0,
                R.drawable.weibo_card_thmubup_h, R.drawable.weibo_card_thmubup_h,
                R.drawable.weibo_card_thmubup, R.drawable.weibo_card_thmubup);
        if (cardData.thumbedUp) {
            thumbUpView.setText(String.valueOf(thumbUpView.getText() + "已赞"));
        } else {
            thumbUpView.setText(String.valueOf(thumbUpView.getText() + "赞一个"));
        }

        if (TextUtils.isEmpty(cardData.authorName)) {
            authorView.setVisibility(View.GONE);
        } else {
            authorView.setText(cardData.authorName);
            authorView.setVisibility(View.VISIBLE);
        }

        String tagToShow = null;
        if (cardData.tagInfo != null && !TextUtils.isEmpty(cardData.tagInfo.tagName)) {
            tagToShow = cardData.tagInfo.tagName;
        } else if (!TextUtils.isEmpty(cardData.tagText)) {
            tagToShow = cardData.tagLabel;
        }
        // The tag is hidden when neither source gave text; otherwise it gets the outlined
        // background and the blue_in_news_list_card colour.
        if (!TextUtils.isEmpty(tagToShow)) {
            tagView.setBackgroundDrawable(buildTagDrawable(null, null));
            tagView.setTextColor(ThemeColorUtil.getThemeColor(null, R.color.blue_in_news_list_card));
            tagView.setText(tagToShow);
            tagView.setVisibility(View.VISIBLE);
        } else {
            tagView.setVisibility(View.GONE);
        }
    }

    private Drawable buildTagDrawable(String borderColor, String bgColor) {
        GradientDrawable drawable = null;
        // The drawable is cached in the view's tag, so repeated binds restyle one instance instead
        // of allocating a new one.
        if (tagView.getTag() instanceof GradientDrawable) {
            drawable = (GradientDrawable) tagView.getTag();
        } else {
            drawable = new GradientDrawable();
            drawable.setShape(GradientDrawable.RECTANGLE);
            drawable.setCornerRadius(DensityUtil.dipToPx(1.0f));
            tagView.setTag(drawable);
        }

        drawable.setStroke(1, ThemeColorUtil.getThemeColor(borderColor, R.color.blue_in_news_list_card));
        // Overrides the 1 dp radius set at creation with 9 pixels on every call.
        drawable.setCornerRadius(9);
        if (TextUtils.isEmpty(bgColor)) {
            // An empty background colour gives a fill of 0, fully transparent, leaving only the
            // outline.
            drawable.setColor(0);
        } else {
            drawable.setColor(ThemeColorUtil.getThemeColor(bgColor, R.color.blue_in_news_list_card));
        }

        return drawable;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        final int id = v.getId();
        // Ids are dispatched by value; subclasses call this first and then handle their own ids.
        if (id == R.id.btnToggle) {
            View anchorView = findViewById(R.id.btnToggle);
            // The popup is shown relative to the window's root view and anchored on the toggle
            // button.
            showMoreMenu(toggleButton.getRootView(), anchorView);
        } else if (id == R.id.thumb_up) {
            onThumbUpClick(v);
        } else if (id == R.id.write_comment) {
            if (actionHelper != null) {
                actionHelper.openComment(cardData);
                actionHelper.reportCardClick(cardData);
            }
        } else if (id == R.id.weibo_bg) {
            if (actionHelper != null) {
                actionHelper.openCard(cardData);
                actionHelper.reportCardClick(cardData);
            }
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    private void showMoreMenu(View rootView, View anchorView) {
        CardPopupMenu menu = new CardPopupMenu(getContext(), cardData);
        menu.setListener(new CardPopupMenu.CardPopupMenuListener() {
            @Override
            public void onMenuAction(CardPopupMenu.CardPopupMenuAction action) {
                if (actionHelper != null) {
                    actionHelper.handleMenuAction(ZhihuMultiImageBaseCardView.this, cardData, action);
                }
            }
        });
        menu.show(rootView, anchorView);
    }

    /**
     * Reports the tap first, then lets the helper apply it; only a true result from handleThumbUp
     * refreshes the icon, label and count.
     */
    private void onThumbUpClick(View v) {

        boolean succeed = false;

        if (actionHelper != null) {
            actionHelper.reportThumbUp(cardData);
            succeed = actionHelper.handleThumbUp(cardData);
        }

        if (succeed) {
            ThumbUpViewUtil.updateThumbUpView(thumbUpView, cardData.thumbedUp, 0, R.drawable.weibo_card_thmubup_h,
                    R.drawable.weibo_card_thmubup_h, R.drawable.weibo_card_thmubup,
                    R.drawable.weibo_card_thmubup);
            if (cardData.thumbedUp) {
                thumbUpView.setText(String.valueOf(thumbUpView.getText() + "已赞"));
            } else {
                thumbUpView.setText(String.valueOf(thumbUpView.getText() + "赞一个"));
            }
            ThumbUpViewUtil.setThumbUpCountText(countView, cardData.thumbUpCount);
            String text = countView.getText().toString();
            // When the count helper leaves no text, the label falls back to a zero count with the
            // suffix.
            if (TextUtils.isEmpty(text)) {
                countView.setText("0赞");
            } else {
                countView.setText(String.valueOf(text + "赞"));
            }
        }
    }

    /**
     * One or two images show only the first, three or more show the first three; e.g. 2 images
     * show 1, 5 show 3. A null or empty list clears the container.
     */
    private void updatePicContainer() {
        if (cardData != null && cardData.imageList != null) {
            if (cardData.imageList.size() >= 1) {
                if (cardData.imageList.size() < 3) {
                    picContainer.setData(cardData.imageList.subList(0, 1));
                } else {
                    picContainer.setData(cardData.imageList.subList(0, 3));
                }
            } else {
                picContainer.setData(null);
            }
        } else {
            picContainer.setData(null);
        }
    }
}
