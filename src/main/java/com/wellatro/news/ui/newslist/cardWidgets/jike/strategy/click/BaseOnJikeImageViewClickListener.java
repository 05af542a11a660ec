/*
 * Base for click handlers on collection-card pictures. onBindData stores the card, a helper of the
 * generic type and a page id in public fields that subclasses read when a click comes in, so it
 * has to run before any click is handled.
 */
package com.wellatro.news.ui.newslist.cardWidgets.jike.strategy.click;

import androidx.annotation.CallSuper;

import com.wellatro.customwidgets.container.YdPicContainerBackUp;
import com.wellatro.news.ui.newslist.cardWidgets.jike.component.JikePicItemView;
import com.wellatro.news.ui.newslist.data.JikeCard;
import com.wellatro.news.ui.newslist.data.JikeImgItemInfo;

/**
 * 集锦中图片点击Listener的标准，集锦框架中，用于点击集锦图片，触发行为
 */
public abstract class BaseOnJikeImageViewClickListener<ActionHelper> implements YdPicContainerBackUp.OnChildClickListener<JikeImgItemInfo, JikePicItemView> {
    public JikeCard card;
    public ActionHelper actionHelper;
    public int pageId;

    /**
     * 防抖动处理,连续点击打开两次SlideActivity会引起问题
     */
    public long sLastClickTime = 0L;


    /**
     * Subclasses that override this must call super so the shared fields still get set.
     */
    @CallSuper
    public void onBindData(JikeCard card, ActionHelper actionHelper, int pageId) {
        this.card = card;
        this.actionHelper = actionHelper;
        this.pageId = pageId;
    }

    /**
     * Records the current time on every call, so taps that keep coming less than 1000 ms apart
     * keep returning true. The first call compares against 0 and returns false.
     */
    public boolean isFastClick() {
        long current = System.currentTimeMillis();
        boolean result = current - sLastClickTime < 1000;
        sLastClickTime = current;
        return result;
    }
}
