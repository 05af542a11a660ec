/*
 * Supplies a stock PageCallback that activities query about where they were opened from.
 * parseSourceType stores the intent's source_type extra in the activity's mSourceType, and the
 * special, feed and push checks compare that field with fixed codes, so they depend on it having
 * run. Channel and origin app come from CommonModule, page views go to EventLogger, and the
 * swipe-back value is read from SkinResource colors.
 */
package unnamed;

import android.os.Bundle;

import com.wellatro.news.ui.HipuBaseAppCompatActivity;
import com.wellatro.video.VideoManager;

public class DefaultPageCallbackFactory implements PageCallbackFactory {
    @Override
    public PageCallback createCallback() {
        return new DefaultPageCallback();
    }

    public static class DefaultPageCallback implements PageCallback {

        @Override
        public void reportPageView(HipuBaseAppCompatActivity activity) {
            EventLogger.reportAsync(activity.getPageEnumId(), null);
        }

        @Override
        public String getFromChannel() {
            return CommonModule.getInstance().channelId;
        }

        @Override
        public boolean isSpecialSource(HipuBaseAppCompatActivity activity) {
            // Only source type 34 counts as special.
            return activity.mSourceType == 34;
        }

        @Override
        public String getFromApp() {
            return CommonModule.getInstance().fromSource;
        }

        @Override
        public boolean isVideoPlayerIdle(HipuBaseAppCompatActivity activity) {
            return !VideoManager.getInstance().isVideoActive();
        }

        @Override
        public int getSwipeBackSize(HipuBaseAppCompatActivity activity, boolean nightMode) {
            // An activity that forbids swipe-back gets the error color value and any other gets
            // the link color, each picked for the given night mode.
            if (activity.shouldForbidSwipeBack()) {
                return SkinResource.getInstance().getErrorColor(nightMode);
            }
            return SkinResource.getInstance().getLinkColor(nightMode);
        }

        @Override
        public void parseSourceType(HipuBaseAppCompatActivity activity, Bundle savedInstanceState) {
            // Reset to 0 first, so an exception during the intent lookup leaves 0 rather than an
            // older value; a missing extra also gives 0.
            activity.mSourceType = 0;
            try {
                activity.mSourceType = activity.getIntent().getIntExtra("source_type", 0);
            } catch (Exception e) {
            }

        }

        @Override
        public boolean isFeedSource(HipuBaseAppCompatActivity activity) {
            // Any of the seven listed codes counts as a feed source; every other value, including
            // the default 0, does not.
            return activity.mSourceType == 11 || activity.mSourceType == 30 || activity.mSourceType == 17 || activity.mSourceType == 16 || activity.mSourceType == 26 || activity.mSourceType == 35 || activity.mSourceType == 38;
        }

        @Override
        public boolean isPushSourced(HipuBaseAppCompatActivity activity) {
            // True for a push activity or source type 23, but only while PushStatus has not marked
            // the push as handled.
            return (activity.isPush() || 23 == activity.mSourceType) && !PushStatus.getInstance().isHandled();
        }


        @Override
        public void onPageLeave(HipuBaseAppCompatActivity activity) {
        }
    }
}
