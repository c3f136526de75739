// Stand-in for the AirPlay ad SDK's callback interface: the callbacks the app overrides.
package com.tufdmg.wgruov131594;

public interface AdCallbackListener
{
	enum AdType
	{
		smartwall
	}

	void onVideoAdShowing();

	void onVideoAdFinished();

	void onAdCached(AdType ad);

	void onSmartWallAdShowing();

	void onSmartWallAdClosed();

	void onSDKIntegrationError(String errorMessage);

	void onAdError(String errorMessage);
}
