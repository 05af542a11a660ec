/*
 * Sends log lines to android.util.Log at the given priority; isLoggable accepts every level and
 * tag.
 */
package unnamed;

import android.util.Log;

public class AndroidLogger implements LogSink {

  @Override
  public void log(int level, String tag, String message) {
    Log.println(level, tag, message);
  }

  @Override
  public boolean isLoggable(int level, String tag) {
    return true;
  }
}
