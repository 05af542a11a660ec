package unnamed;

import androidx.annotation.NonNull;

import com.wellatro.yd_annotations.abtest.ABTest;

import org.json.JSONObject;

@ABTest
public class NewsfeedCommentAbTest implements ExperimentConfig {

  public boolean enabled;

  @Override
  public synchronized void applyConfig(@NonNull JSONObject config) {
    // Enabled only when "comment" is exactly 1. A missing key gives 0 and so false.
    enabled = config.optInt("comment") == 1;
  }

  @Override
  public synchronized void forceEnable() {
    enabled = false;
  }

  @Override
  public String getKey() {
    return "newsfeed_comment_card";
  }

  @Override
  public boolean isEnabled() {
    return AbTestUtils.isEnabled(this);
  }

  /**
   * Returns the stored flag itself, whereas isEnabled defers to AbTestUtils.
   */
  public synchronized boolean isEnabled2() {
    return enabled;
  }

  public synchronized void setEnabled(boolean enabled) {
    this.enabled = enabled;
  }
}
