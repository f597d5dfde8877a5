// Stand-in for the in-app ad SDK's listener types, which are not rebuilt here; nothing calls them.
package com.teayokr.xcjokjc85352;

public interface AdListener {
	enum AdType {
	}

	void onSDKIntegrationError(String message);

	void onAdError(String message);

	void onAdCached(AdType type);

	void noAdAvailableListener();

	void onSmartWallAdShowing();

	void onSmartWallAdClosed();

	interface MraidAdListener {
		void onAdClickListener();

		void onAdLoadedListener();

		void onAdLoadingListener();

		void onAdExpandedListner();

		void onCloseListener();

		void onErrorListener(String errorMsg);

		void noAdAvailableListener();
	}
}
