/*
 * Shows an empty guide layout and logs the page view, then after a 20 ms delay on a Handler tied
 * to the UI thread starts UserGuideActivity and finishes itself, so the page is not left on the
 * back stack.
 */
package com.jalrelia.wellatro.ui.guide;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.jalrelia.wellatro.R;
import com.wellatro.news.ui.guide.UserGuideActivity;
import com.wellatro.report.ReportProxy;

public class WelcomeActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.guide_empty);

		Handler handler = new Handler();
		handler.postDelayed(new Runnable() {

			public void run() {
				Intent intent = new Intent(WelcomeActivity.this,
						UserGuideActivity.class);
				startActivity(intent);
				finish();
			}

		}, 20);
		
		ReportProxy.logEvent(this, "PageWelcome");
	}

}
