// Stand-in for the StartApp ad SDK, which is not rebuilt here: it shows no ad.
package com.startapp.android.publish;

import android.app.Activity;

public class StartAppAd {
	/**
	 * The real SDK shows a slider ad here; this body is empty.
	 */
	public static void showSlider(Activity activity) {
	}
}
