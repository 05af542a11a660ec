/*
 * Null-tolerant static view helpers: setters that change visibility only when it differs, an
 * on-screen test, and a check for whether video data belongs to a video live card with a video
 * layout.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;

import com.wellatro.news.ui.newslist.data.BaseVideoLiveCard;
import com.wellatro.video.model.IVideoData;

public class ViewVisibilityHelper {
    public static void hide(View view) {
        if (view != null && view.getVisibility() != View.GONE) {
            view.setVisibility(View.GONE);
        }
    }

    public static void makeInvisible(View view) {
        if (view != null && view.getVisibility() != View.INVISIBLE) {
            view.setVisibility(View.INVISIBLE);
        }
    }

    public static void show(View view) {
        if (view != null && view.getVisibility() != View.VISIBLE) {
            view.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Visible when part of the view is unclipped and, if its parent is a View, that parent is
     * shown; a view whose parent is not a View relies on the rect test alone.
     */
    public static boolean isVisibleOnScreen(View view) {
        boolean isVisible = false;
        if (view == null) {
            return false;
        }
        isVisible = view.getLocalVisibleRect(new Rect());
        if (view.getParent() instanceof View) {
            if (isVisible && ((View) view.getParent()).isShown()) {
                isVisible = true;
            } else {
                isVisible = false;
            }
        }
        return isVisible;
    }

    /**
     * True only for a BaseVideoLiveCard whose cType is "video" or "video_live", ignoring case, and
     * whose displayType is 21, 22, 23 or 322; "VIDEO" with 22 passes, "video" with 24 fails.
     */
    public static boolean isVideoLiveCard(IVideoData videoData) {
        if (videoData == null) {
            return false;
        }
        if (videoData.getCard() instanceof BaseVideoLiveCard) {
            BaseVideoLiveCard videoCard = (BaseVideoLiveCard) videoData.getCard();
            if (videoCard == null) {
                return false;
            }
            boolean isVideo = false;
            if ("video".equalsIgnoreCase(videoCard.cType) || "video_live".equalsIgnoreCase(videoCard.cType)) {
                isVideo = true;
            } else {
                isVideo = false;
            }
            int displayType = videoCard.displayType;
            boolean isVideoLayout = false;
            if (displayType == 21 || displayType == 22 || displayType == 23 || displayType == 322) {
                isVideoLayout = true;
            } else {
                isVideoLayout = false;
            }
            if (isVideo && isVideoLayout) {
                return true;
            }
        }
        return false;
    }
}
