/*
 * Card with text cut to five lines and all of the item's images, shown with the shared header,
 * bottom bar and amazing comment. Tapping an image launches SlideViewActivity at that image, with
 * a transition animation when TransitionHelper.prepare succeeds, and then logs a tracking event.
 * Tapping the text opens the item through handleAction.
 */
package com.wellatro.news.ui.newslist.cardWidgets;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.PointF;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.wellatro.customwidgets.container.YdPicContainer;
import com.wellatro.customwidgets.textview.ShrinkTextView2;
import com.wellatro.news.R;
import com.wellatro.news.image.YdNetworkImageView;
import com.wellatro.news.ui.content.SlideViewActivity;
import com.wellatro.news.widget.JikePicContainer;

import java.util.List;

import unnamed.ActionTracker;
import unnamed.CardViewManager;
import unnamed.PicInfo;
import unnamed.ShrinkTextUtil;
import unnamed.TransitionHelper;

/**
 * 带图文的卡片布局
 */
@NBSInstrumented
public class JikePicCardView extends JikeBaseCardView implements CardViewManager.CardViewListener {

    private ShrinkTextView2 contentText;
    private JikePicContainer picContainer;

    public JikePicCardView(Context context) {
        super(context);
    }

    public JikePicCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public JikePicCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initViews(Context context) {

        // The base constructor already calls this once, so the guard only matters on a repeat
        // call.
        if (initialized) return;
        initialized = true;

        CardViewManager.getInstance().register(this);
        this.context = context;

        contentText = (ShrinkTextView2) findViewById(R.id.jike_content);
        picContainer = (JikePicContainer) findViewById(R.id.jike_pic_container);
        // Five lines here, against three in JikeNewsCardView.
        contentText.setMaxLines(5);
        findViewById(R.id.jike_content_container).setOnClickListener(this);
        picContainer.setOnChildClickListener(new YdPicContainer.OnChildClickListener<PicInfo, JikePicItemView>() {
            @Override
            public void onChildClick(Context context, JikePicItemView childView, int childIndex, List<PicInfo> childDatas) {

                // Ignored unless the context is a live Activity and the tap comes more than a
                // second after the previous one.
                if (JikePicCardView.this.context instanceof Activity &&
                        !((Activity) JikePicCardView.this.context).isFinishing()) {

                    if (!isDoubleClick()) {
                        Intent i;
                        Bundle bd = new Bundle();
                        // The per-image extra array travels in the bundle with the launch intent.
                        bd.putIntArray("extra_info", cardItem.imageExtraInfo);
                        i = SlideViewActivity.getLaunchIntent(JikePicCardView.this.context, cardItem.images.get(childIndex).url, cardItem, childIndex, cardItem.images.size(), bd, 17);
                        // No transition when the array is absent or holds 1 for this image; when
                        // present, the array must have an entry for every image index that can be
                        // tapped.
                        if (cardItem.imageExtraInfo == null || cardItem.imageExtraInfo[childIndex] == 1) {
                            i.putExtra("use_trans_anim", false);
                            context.startActivity(i);
                        } else {
                            YdNetworkImageView transitionImageView = childView.getItemImageView();
                            // The animation flag follows whether prepare succeeded, and the
                            // default window animation is suppressed only in that case.
                            boolean isSuccess = TransitionHelper.getInstance().prepare(i, transitionImageView, cardItem.images.get(childIndex).url);
                            i.putExtra("use_trans_anim", isSuccess);
                            context.startActivity(i);
                            if (isSuccess) {
                                ((Activity) context).overridePendingTransition(0, 0);
                            }
                        }

                        int actionId;
                        // The event id depends on the tapped image's type: 1 logs 1000 and any
                        // other type logs 3121.
                        if (childDatas.get(childIndex).type == 1) {
                            actionId = 1000;
                        } else {
                            actionId = 3121;
                        }

                        // Logged after the launch, with this card's page ids and the item's doc
                        // id, display scope and impression id.
                        new ActionTracker.Builder(actionId).page(pageEnumId).srcPage(fromPage).docId(cardItem.docId).extra("display_scope", cardItem.displayScope).impId(cardItem.impId).submit();
                    }
                }
            }
        });
    }

    @Override
    protected void bindData() {
        if (!TextUtils.isEmpty(cardItem.content)) {
            contentText.setVisibility(VISIBLE);
            contentText.setText(ShrinkTextUtil.formatContent(cardItem.content, contentText.getTextSize()));
        } else {
            contentText.setVisibility(GONE);
        }

        // Only a single image gets a computed scale. Every other case, including a null or empty
        // list, passes the list as it is, with no cap of three as in JikeNewsCardView.
        if (cardItem.images != null && cardItem.images.size() == 1) {
            PointF scale = computeImageScale(cardItem.images.get(0));
            picContainer.setData(cardItem.images, scale.x, scale.y);
        } else {
            picContainer.setData(cardItem.images);
        }
    }


    /**
     * Same rules as in JikeNewsCardView: (-1, -1) without a usable size, the true ratio for type
     * 1, and a snapped shape otherwise. For example, 600x900 gives 0.67, which is below 1, so the
     * result is (0.67, 0.75) with displayType 1.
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
        return R.layout.card_jike_pic;
    }

    @Override
    public void refresh() {
        CardViewManager.getInstance().refresh((View) this);
    }


    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // Base ids are handled first; this only adds the content area.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.jike_content_container:
                handleAction("normal");
                break;
            default:
        }
        NBSEventTraceEngine.onClickEventExit();
    }

}
