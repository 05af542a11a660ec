/*
 * Card that shows text cut to three lines, up to three images and like and comment count labels
 * under the shared header, with a popup-menu button in place of the base bottom bar. initViews
 * turns off the base bottom bar and amazing-comment sections and registers the card with
 * CardViewManager. bindData fills the text and images and then the count labels. A tap on the text
 * or on any image opens the item through handleAction, and the menu button sends the chosen action
 * and the item position to the action helper.
 */
package com.wellatro.news.ui.newslist.cardWidgets;

import android.app.Activity;
import android.content.Context;
import android.graphics.PointF;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.wellatro.customwidgets.container.YdPicContainer;
import com.wellatro.customwidgets.textview.ShrinkTextView2;
import com.wellatro.news.R;
import com.wellatro.news.widget.JikePicContainer;
import com.wellatro.nightmode.widget.YdTextView;

import java.util.List;

import unnamed.CardPopupMenu;
import unnamed.CardViewManager;
import unnamed.PicInfo;
import unnamed.ShrinkTextUtil;
import unnamed.ThumbUpViewUtil;

@NBSInstrumented
public class JikeNewsCardView extends JikeBaseCardView implements CardViewManager.CardViewListener {

    /**
     * The count labels and the menu button are looked up by this class's updateFollowVisibility,
     * not by the base header code.
     */
    private ShrinkTextView2 contentText;
    private JikePicContainer picContainer;

    private YdTextView thumbCountView;
    private YdTextView commentCountView;
    private ImageView toggleButton;

    public JikeNewsCardView(Context context) {
        super(context);
    }

    public JikeNewsCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public JikeNewsCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initViews(Context context) {

        // The base constructor already calls this once, so the guard only matters if it is invoked
        // again.
        if (initialized) return;

        initialized = true;
        // Clearing these before the base init methods run means the bottom bar and amazing-comment
        // views are never looked up and their fields stay null.
        showAmazingComment = false;
        showBottomBar = false;

        // Replaces the base fallback page id used by openProfile tracking.
        pageEnumId = 17;
        this.context = context;

        // refresh later delegates to this same shared manager.
        CardViewManager.getInstance().register(this);

        contentText = (ShrinkTextView2) findViewById(R.id.jike_content);
        picContainer = (JikePicContainer) findViewById(R.id.jike_pic_container);
        updateFollowVisibility();
        contentText.setMaxLines(3);

        findViewById(R.id.jike_content_container).setOnClickListener(this);
        picContainer.setOnChildClickListener(new YdPicContainer.OnChildClickListener<PicInfo, JikePicItemView>() {
            @Override
            public void onChildClick(Context context, JikePicItemView childView, int childIndex, List<PicInfo> childDatas) {

                // Image taps are ignored unless the context is a live Activity and the tap comes
                // more than a second after the previous one; otherwise they open the item just
                // like a text tap.
                if (JikeNewsCardView.this.context instanceof Activity &&
                        !((Activity) JikeNewsCardView.this.context).isFinishing()) {

                    if (!isDoubleClick()) {
                        handleAction("normal");
                    }
                }
            }
        });
    }

    /**
     * Private, so it does not replace the base method of the same name; it only finds the count
     * labels and the menu button and routes the button to onClick.
     */
    private void updateFollowVisibility() {
        thumbCountView = (YdTextView) findViewById(R.id.thumb_info);
        commentCountView = (YdTextView) findViewById(R.id.comment_info);
        toggleButton = (ImageView) findViewById(R.id.btnToggle);
        toggleButton.setOnClickListener(this);
    }

    /**
     * Private and not an override, so the base onClick still calls its own version. This one sets
     * the menu button's visibility and the count labels, and bindData calls it.
     */
    private void onHeaderClick() {
        if(toggleButton != null){
            toggleButton.setVisibility(cardItem.hideToggle?View.GONE:View.VISIBLE);
        }
        if (cardItem.likeCount > 0) {
            ThumbUpViewUtil.setCount(thumbCountView, cardItem.likeCount);
            // setCount writes the formatted count, and the suffix is then appended to whatever it
            // wrote.
            CharSequence charSequence = thumbCountView.getText();
            String postfix = "赞";
            thumbCountView.setText(charSequence+postfix);
        } else {
            // A like count of 0 or less displays "0赞".
            thumbCountView.setText("0赞");
        }

        // The comment label is removed when the count is zero or less, while the like label always
        // shows.
        if (cardItem.commentCount > 0) {
            commentCountView.setVisibility(View.VISIBLE);
            ThumbUpViewUtil.setCount(commentCountView, cardItem.commentCount);
            CharSequence charSequence = commentCountView.getText();
            String postfix = "评";
            commentCountView.setText(charSequence+postfix);
        }else{
            commentCountView.setVisibility(View.GONE);
        }

    }

    @Override
    protected void bindData() {
        if (!TextUtils.isEmpty(cardItem.content)) {
            contentText.setVisibility(VISIBLE);
            contentText.setText(ShrinkTextUtil.formatContent(cardItem.content, contentText.getTextSize()));
        } else {
            contentText.setVisibility(GONE);
        }

        // PIC_COUNT holds the full image count even when fewer are shown: with 5 images it holds 5
        // and only the first 3 are passed. A null list leaves the container untouched, and an
        // empty list goes through the two-or-three branch.
        if (cardItem.images != null) {
            Bundle extraInfo= new Bundle();
            extraInfo.putInt("PIC_COUNT",cardItem.images.size());
            picContainer.setExtraInfo(extraInfo);
            if (cardItem.images.size() == 1) {
                PointF scale = computeImageScale(cardItem.images.get(0));
                picContainer.setData(cardItem.images, scale.x, scale.y);
            } else if (cardItem.images.size() <= 3) {
                picContainer.setData(cardItem.images);
            } else {
                picContainer.setData(cardItem.images.subList(0, 3));
            }
        }
        onHeaderClick();
    }


    /**
     * Returns (-1, -1) when the size is missing or the height is not positive, which also avoids
     * dividing by zero. Type 1 keeps the real width/height ratio. Other types snap to one of three
     * shapes and write displayType onto the PicInfo; for example, 1000x500 gives a ratio of 2, so
     * the result is (0.5, 1.33) with displayType 3.
     */
    private PointF computeImageScale(PicInfo pic) {

        PointF result = new PointF();
        result.set(-1, -1);
        if (pic != null && pic.size != null && pic.size.height > 0) {
            float widthOverHeight = (float) pic.size.width / pic.size.height;
            if (pic.type == 1) {
                result.set(4f / 6f, widthOverHeight);
            } else {
                if (widthOverHeight > 1) {
                    result.set(4f / 8f, 4f / 3f);
                    pic.displayType = 3;
                } else if (widthOverHeight < 1) {
                    result.set(4f / 6f, 3f / 4f);
                    pic.displayType = 1;
                } else {
                    result.set(4f / 8f, 1f);
                    pic.displayType = 2;
                }
            }
        }
        return result;
    }


    @Override
    public int getLayoutResId() {
        return R.layout.card_news_jike_pic;
    }

    @Override
    public void refresh() {
        CardViewManager.getInstance().refresh((View) this);
    }


    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // The base handles the header and shared ids first; this switch then adds the menu button
        // and the content area.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btnToggle:
                // A new popup is built on each tap, and its action is sent to the helper with this
                // view and the adapter position.
                final CardPopupMenu popupMenu = new CardPopupMenu(getContext(), cardItem);

                popupMenu.setListener(new CardPopupMenu.CardPopupMenuListener() {
                    @Override
                    public void onAction(CardPopupMenu.CardPopupMenuAction action) {
                        if (actionHelper != null) {
                            actionHelper.onMenuAction(JikeNewsCardView.this, itemPosition, action);
                        }
                    }
                });

                // The popup is shown against the root view, anchored at the toggle button.
                popupMenu.show(toggleButton.getRootView(),toggleButton);
                break;
            case R.id.jike_content_container:
                handleAction("normal");
                break;
            default:
        }
        NBSEventTraceEngine.onClickEventExit();
    }


}
