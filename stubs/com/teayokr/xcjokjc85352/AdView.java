// Stand-in for the in-app ad SDK's ad view, which is not rebuilt here: it loads and shows no ad.
package com.teayokr.xcjokjc85352;

import android.app.Activity;

public class AdView {
	public AdView(Activity activity, String zone, String adType, boolean showClose,
			boolean test, String animation) {
	}

	/**
	 * The listener is dropped, so none of its callbacks ever run, unlike the SDK's view.
	 */
	public void setAdListener(AdListener.MraidAdListener listener) {
	}
}
