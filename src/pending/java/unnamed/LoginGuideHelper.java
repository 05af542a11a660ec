/*
 * Shows a login guide once the right conditions hold, then shows the login screen and reports it.
 * getInstance returns a lazily created shared helper. tryShowLoginGuide needs the
 * mobile-login-card flag, a fresh install, an experiment enabled for the entry point and the
 * upgrade flag. It clears both session flags when it shows, and showLoginGuide is the same call
 * with an unknown position.
 */
package unnamed;

import com.wellatro.data.DataProviderManager;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.wellatro.news.ui.guide.NormalLoginPosition;

import org.greenrobot.eventbus.EventBus;

public class LoginGuideHelper {
  public static LoginGuideHelper sInstance;

  public static LoginGuideHelper getInstance() {
    if (sInstance == null) {
      synchronized (LoginGuideHelper.class) {
        if (sInstance == null) {
          sInstance = new LoginGuideHelper();
        }
      }
    }

    return sInstance;
  }

  public void tryShowLoginGuide(Activity activity, @NonNull NormalLoginPosition position, String entryFrom) {
    // Both the session flag and a cache status of 0 must hold; otherwise the call does nothing.
    if (AppSession.getInstance().isMobileLoginCardShown() && isFreshInstall()) {
      LoginGuideExperiment experiment = ExperimentManager.getInstance().getExperiment(LoginGuideExperiment.class);
      if (!experiment.isEnabledFor(entryFrom)) {
        return;
      }

      if (AppSession.getInstance().isUpgrade()) {
        // Both flags are cleared before showing, so a later call returns early unless something
        // sets them again.
        AppSession.getInstance().setMobileLoginCardShow(false);
        AppSession.getInstance().setUpgrade(false);
        DataProviderManager.get(AccountManager.class).showLogin(activity, position);
        EventBus.getDefault().post(new LoginGuideShownEvent());
        // Reports action 81 on page 22, subtype 10, with startloginfrom set to "guidelogin-" plus
        // entryFrom, e.g. "guidelogin-feed".
        new UserActionReporter.Builder(81).page(22).subType(10)
                .addCustomData("startloginfrom", "guidelogin" + "-" + entryFrom).submit();
      }

    }
  }

  public void showLoginGuide(Activity activity, String entryFrom) {
    tryShowLoginGuide(activity, NormalLoginPosition.UNKNOW, entryFrom);
  }

  public boolean isFreshInstall() {
    return DataCacheManager.getInstance().getCacheInfo().status == 0;
  }
}
