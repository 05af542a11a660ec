/*
 * Hosts a SettingsFragment inside the settings wrapper layout and forwards activity results to it.
 */
package com.jalrelia.wellatro.ui.settings;

import android.content.Intent;
import android.os.Bundle;

import com.wellatro.news.HipuApplication;
import com.jalrelia.wellatro.R;
import com.jalrelia.wellatro.ui.HipuBaseFragmentActivity;

import unnamed.SettingsFragment;

public class SettingsActivity extends HipuBaseFragmentActivity {

	SettingsFragment contentFragment = null;

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Results are forwarded only after onCreate has created the fragment. This activity's own
		// handling runs first, through super.
		if (contentFragment != null) {
			// request code 32973 goes to the fragment's dedicated handler
			if (requestCode == 32973)
				contentFragment.handleActivityResult(requestCode, resultCode, data);
			else
				contentFragment.onActivityResult(requestCode, resultCode, data);
		}
	}


	@Override
	public void onBackPressed() {
		super.onBackPressed();
		overridePendingTransition(0, R.anim.slide_out_right);
	}


	@Override
	public void onCreate(Bundle savedInstanceState) {
		pageName = "uiSetting";
		super.onCreate(savedInstanceState);
		if (nightMode) {
			if (HipuApplication.applySystemBarStyle(this, false))
				getWindow().getDecorView().setBackgroundColor(getResources().getColor(R.color.navi_bar_bg_nt));
		} else {
			if (HipuApplication.applySystemBarStyle(this, true))
				getWindow().getDecorView().setBackgroundColor(getResources().getColor(R.color.navi_bar_bg));
		}
		applyTheme();
		setContentView(R.layout.sidebar_setting_wrapper_layout);

		// A new fragment is created on every onCreate and replaces whatever occupies
		// content_frame. The field keeps the reference that result forwarding uses.
		contentFragment = new SettingsFragment();
		getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, contentFragment).commit();

	}

}
