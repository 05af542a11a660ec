/*
 * Lets primary and secondary card actions through to CardActionDispatcher only while
 * DeprecatedCardUtils.isFeatureEnabled() returns true, and otherwise shows a prompt instead. The
 * constructor installs a primary and a secondary card helper built from the given context.
 */
package unnamed;

import android.content.Context;
import com.wellatro.news.util.CustomizedToastUtil;
import com.wellatro.news.report.card.CardReporter;
import com.wellatro.news.util.ResourceUtil;

public class NetworkGuardedPresenter extends CardActionDispatcher {

  public NetworkGuardedPresenter(Context context) {
    // Both helpers share the constructor's context.
    setPrimaryHelper(new PrimaryCardHelper(context));
    setSecondaryHelper(new SecondaryCardHelper(context));
  }

  @Override
  public void handlePrimaryAction(CardUiData uiData, CardReporter.ReportContext reportContext) {
    // A rejected action is dropped after the prompt. It is not queued or retried.
    if (rejectIfOffline()) {
      return;
    }
    super.handlePrimaryAction(uiData, reportContext);
  }

  @Override
  public void handleSecondaryAction(CardUiData uiData, CardReporter.ReportContext reportContext) {
    if (rejectIfOffline()) {
      return;
    }
    super.handleSecondaryAction(uiData, reportContext);
  }

  /**
   * When DeprecatedCardUtils.isFeatureEnabled() is false, shows a toast and returns true. Both
   * actions then stop before reaching the superclass.
   */
  public final boolean rejectIfOffline() {
    if (!DeprecatedCardUtils.isFeatureEnabled()) {
      CustomizedToastUtil.showPrompt(ResourceUtil.getString(2131887229), false);
      return true;
    }
    return false;
  }
}
