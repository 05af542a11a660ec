/*
 * Holds the Discover_default experiment value: applyConfig copies the discover field, falling back
 * to -1 when it is missing or not convertible to an int, and forceEnable resets it to -1.
 * getDiscoverValue reads it under the same instance lock.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.wellatro.yd_annotations.abtest.ABTest;

import org.json.JSONObject;

@ABTest
public class DiscoverAbTest implements ExperimentConfig {

  public int discoverValue = -1;

  @Override
  public synchronized void applyConfig(@NonNull JSONObject config) {
    discoverValue = config.optInt("discover", -1);
  }

  @Override
  public synchronized void forceEnable() {
    discoverValue = -1;
  }

  @Override
  public String getKey() {
    return "Discover_default";
  }

  @Override
  public boolean isEnabled() {
    return AbTestUtils.isEnabled(this);
  }

  public synchronized int getDiscoverValue() {
    return discoverValue;
  }
}
