/*
 * Provides visibility setters that ignore null and skip setVisibility when the view is already in
 * the wanted state. Also provides a check for whether a view is on screen, and a rule for which
 * video cards show sub-info.
 */
package com.wellatro.video;

import android.graphics.Rect;
import android.view.View;

import com.wellatro.news.data.card.Card;
import com.wellatro.news.ui.newslist.data.BaseVideoLiveCard;
import com.wellatro.video.model.IVideoData;

public class ViewUtils {

    public static void  doGoneView(View view) {
        if (view != null && view.getVisibility() != View.GONE) {
            view.setVisibility(View.GONE);
        }
    }


    public static void doInvisibleView(View view) {
        if (view != null && view.getVisibility() != View.INVISIBLE) {
            view.setVisibility(View.INVISIBLE);
        }
    }

    public static void doShowView(View view) {
        if (view != null && view.getVisibility() != View.VISIBLE) {
            view.setVisibility(View.VISIBLE);
        }
    }

    public static boolean isViewShown(View view) {
        boolean result = false;
        if (view == null) {
            return false;
        }
        Rect rect = new Rect();
        // getLocalVisibleRect is true when some part of the view is not clipped. When the parent
        // is a View, it must also be shown, which requires it and its ancestors to be visible and
        // attached. A parent that is not a View leaves only the rect test.
        result = view.getLocalVisibleRect(rect);
        if (view.getParent() instanceof View) {
            View parent = (View) view.getParent();
            result = result && parent.isShown();
        }
        return result;
    }


    public static boolean showSubInfoView(IVideoData videoData) {
        if(videoData == null) {
            return false;
        }
        boolean result = false;
        Card card = null;
        if(videoData.getCard() instanceof BaseVideoLiveCard) {
            card = (BaseVideoLiveCard)videoData.getCard();
        }
        if(card == null) {
            return false;
        }
        // Both conditions must hold. For example, cType "VIDEO" with displayType 22 gives true,
        // while the same card with displayType 20 gives false. Cards that are not a
        // BaseVideoLiveCard always give false.
        boolean isVideoCard = "video".equalsIgnoreCase(card.cType) || "video_live".equalsIgnoreCase(card.cType);
        int displayType = card.displayType;
        boolean is3rdVideo =  displayType == 21
                || displayType == 22
                || displayType == 23
                || displayType == 322;
        result = (isVideoCard && is3rdVideo);
        return result;
    }
}
