package com.jalrelia.wellatro.test;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;

import com.jalrelia.wellatro.R;
import com.jalrelia.wellatro.ui.HipuBaseFragmentActivity;

import unnamed.SplashConfig;
import unnamed.SplashFragment;

public class TestLaunchScreenActivity extends HipuBaseFragmentActivity {

  private Handler handler = new Handler();

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // Window features must be requested before any content is added, so this runs ahead of
    // super.onCreate and setContentView.
    getWindow().requestFeature(Window.FEATURE_NO_TITLE);
    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

    super.onCreate(savedInstanceState);
    setContentView(R.layout.guide_layout);

    Intent intent = getIntent();
    final SplashConfig config = (SplashConfig) intent.getSerializableExtra("splashConfig");
    if (config != null) {
      SplashFragment splashFragment = SplashFragment.newInstance(config, null);
      getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container1, splashFragment).commit();
      // The screen closes itself after config.duration milliseconds. With no config it stays open
      // with an empty container.
      handler.postDelayed(new Runnable() {
        @Override
        public void run() {
          finish();
        }
      }, config.duration);
    }
  }

}
