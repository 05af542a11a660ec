/*
 * Shows a splash ad fragment full screen from the config carried in the launching intent, then
 * closes on a timer.
 */
package com.jalrelia.wellatro.test;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;

import com.jalrelia.wellatro.R;
import com.wellatro.ad.data.SplashScreenConfig;
import com.wellatro.ad.ui.splash.SplashScreenFragment;
import com.wellatro.news.ui.HipuBaseAppCompatActivity;

public class TestLaunchScreenActivity extends HipuBaseAppCompatActivity {

  /**
   * Created with the activity, so the delayed finish runs on the thread that ran onCreate.
   */
  private Handler handler = new Handler();

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Window features must be requested before super.onCreate and setContentView; once content has
    // been added, requestFeature throws.
    getWindow().requestFeature(Window.FEATURE_NO_TITLE);
    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

    super.onCreate(savedInstanceState);
    setContentView(R.layout.guide_layout);

    Intent intent = getIntent();
    // Reads the same "splashConfig" key that InternalLaunchScreenActivity writes when its preview
    // button is pressed.
    final SplashScreenConfig config = (SplashScreenConfig) intent.getSerializableExtra("splashConfig");
    if (config != null) {
      SplashScreenFragment splashFragment = SplashScreenFragment.newInstance(config, null);
      // The fragment fills fragment_container1 from guide_layout, so that id must exist in the
      // layout.
      getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container1, splashFragment).commit();
      // The screen closes itself after config.getAdDuration() milliseconds. With no config it stays open
      // with an empty container.
      handler.postDelayed(new Runnable() {
        @Override
        public void run() {
          finish();
        }
      }, config.getAdDuration());
    }
  }

}
