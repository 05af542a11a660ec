package com.wellatro.player.bean.timer;

import com.wellatro.player.utils.PlayerConstants;

/**
 * Countdown timer command that keeps its starting seconds for its identifier and a remaining count
 * that decreaseTime lowers; it ends once the remaining count reaches zero or below.
 */
public class TimerCmd implements Cmd {
  public int mInitSeconds;
  public int mLeftSeconds;
  public String mDisplayInfo;

  @Override
  public void decreaseTime(int seconds) {
    mLeftSeconds -= seconds;

  }

  @Override
  public boolean isEnd() {
    // Using <= means an overshooting decrease still ends it, e.g. 1 second left minus 2 gives -1,
    // which counts as ended.
    return mLeftSeconds <= 0;
  }

  @Override
  public String getDisplayInfo() {
        return mDisplayInfo;
  }

  public TimerCmd(int seconds, String displayInfo) {
    mInitSeconds = seconds;
    mLeftSeconds = seconds;
    mDisplayInfo = displayInfo;
  }

  @Override
  public String getLeftInfo() {
    return PlayerConstants.convertToMinuteSecond(mLeftSeconds);
  }


  @Override
  public String getCmd() {
    // Built from the starting seconds, not the remaining ones, so a 1800-second timer stays
    // "fix_1800" while it counts down.
    return "fix_" + String.valueOf(mInitSeconds);
  }

}
