/*
 * A RelativeLayout that tells a CardAttachListener stored as its tag when it is attached to or
 * detached from a window. It passes along its constructor context cast to Activity. The tag is
 * looked up on each event, so the listener can be set or replaced at any time before attach or
 * detach.
 */
package com.jalrelia.wellatro.ui.comment.card;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import unnamed.CardAttachListener;

public class AudioPlayerContentCardLayout extends RelativeLayout {

  /**
   * Kept only for the callbacks, which cast it to Activity. A listener tag on a layout built with
   * a non-Activity context makes that cast throw.
   */
  Context context;
  public AudioPlayerContentCardLayout(Context context) {
    super(context);
    this.context = context;
  }

  public AudioPlayerContentCardLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
    this.context = context;
  }

  public AudioPlayerContentCardLayout(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    this.context = context;
  }

  @TargetApi(Build.VERSION_CODES.LOLLIPOP)
  public AudioPlayerContentCardLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    this.context = context;
  }

  @Override
  protected void onAttachedToWindow(){
    super.onAttachedToWindow();
    Object obj = getTag();
    // Notified after super, so the view is already attached when the listener runs.
    if(obj != null && obj instanceof CardAttachListener)
      ((CardAttachListener)obj).onAttachedToActivity((Activity)context);
  }

  @Override
  protected void onDetachedFromWindow(){
    // Notified before super, while the view is still attached to the window.
    Object obj = getTag();
    if(obj != null && obj instanceof CardAttachListener)
      ((CardAttachListener)obj).onDetachedFromActivity((Activity)context);
    super.onDetachedFromWindow();
  }
}
