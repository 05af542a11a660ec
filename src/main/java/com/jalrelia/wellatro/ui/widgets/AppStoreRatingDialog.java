/*
 * Activity shown as a rating prompt: it picks a day or night layout when created, and its two
 * button handlers either open this app's store details page and record the choice, or just close.
 */
package com.jalrelia.wellatro.ui.widgets;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.wellatro.news.util.SettingsUtil;
import com.jalrelia.wellatro.R;

import unnamed.NightModeManager;

public class AppStoreRatingDialog extends Activity {
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if(!NightModeManager.getInstance().isNightMode())
			setContentView(R.layout.appstore_rating_dialog);
		else
			setContentView(R.layout.appstore_rating_dialog_night);
	}
	
	/**
	 * Builds the store page address from this app's package name, opens it, closes the prompt and
	 * stores no_appstore_rating as true. finish() only schedules closing, so the write after it
	 * still runs.
	 */
	public void onConfirm(View none){
		Intent intent = new Intent(Intent.ACTION_VIEW);  
        intent.setData(Uri.parse("http://app.mi.com/details?id=" + this.getApplicationContext().getPackageName()));  
        startActivity(intent);
        finish();
        SettingsUtil.writeBoolean("no_appstore_rating", true);
	}
	
	/**
	 * Closes without touching no_appstore_rating.
	 */
	public void onCancel(View none){
		finish();
	}
}
