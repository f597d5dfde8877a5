/*
 * Splash screen: shows the welcome layout, then after 2500 ms starts SecondWelcome and finishes
 * itself, so back does not return here.
 */
package com.renritia.romantichistoricalnovels;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;

public class WelcomeScreen extends Activity {
	private Handler handler;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		setContentView(R.layout.welcome);

		handler = new Handler();
		handler.postDelayed(new SplashRunnable(), 2500);
	}

	@Override
	protected void onDestroy() {
		// A null token removes every pending callback. If the screen is destroyed within 2500 ms,
		// SecondWelcome is never started.
		handler.removeCallbacksAndMessages(null);
		super.onDestroy();
	}

	class SplashRunnable implements Runnable {
		public void run() {
			startActivity(new Intent(WelcomeScreen.this, SecondWelcome.class));
			finish();
		}
	}
}
