/*
 * A-B test flag for the newsfeed comment card, named newsfeed_comment_card by key(). parseJson
 * sets it from the config, resetValue clears it, and the accessor methods are synchronized on the
 * instance.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.wellatro.news.experiment.IExperiment;
import com.wellatro.yd_annotations.abtest.ABTest;

import org.json.JSONObject;

@ABTest
public class NewsfeedCommentAbTest implements IExperiment {

  public boolean enabled;

  @Override
  public synchronized void parseJson(@NonNull JSONObject config) {
    // optInt yields 0 for a missing or non-numeric field, so only a comment value of 1 enables it;
    // 2 or absent leaves it off.
    enabled = config.optInt("comment") == 1;
  }

  @Override
  public synchronized void resetValue() {
    enabled = false;
  }

  @Override
  public String key() {
    return "newsfeed_comment_card";
  }

  @Override
  public boolean isUseCache() {
    return IExperiment.super.isUseCache();
  }

  /**
   * Returns the stored flag itself.
   */
  public synchronized boolean isEnabled2() {
    return enabled;
  }

  public synchronized void setEnabled(boolean enabled) {
    this.enabled = enabled;
  }
}
