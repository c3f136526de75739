// Stand-in for the AirPlay ad SDK: no ad is drawn and nothing goes over a network; a started
// smartwall is cached at once and the listener is told.
package com.tufdmg.wgruov131594;

import android.app.Activity;
import android.util.Log;

public class AirPlay
{
	private static final String TAG = "AirPlay";
	private final AdCallbackListener listener;

	public AirPlay(Activity activity, AdCallbackListener listener, boolean caching)
	{
		this.listener = listener;
	}

	public void startSmartWallAd()
	{
		Log.i(TAG, "smartwall started");
		listener.onAdCached(AdCallbackListener.AdType.smartwall);
	}

	public void showCachedAd(Activity activity, AdCallbackListener.AdType type)
	{
		Log.i(TAG, type + " shows");
		listener.onSmartWallAdShowing();
	}
}
