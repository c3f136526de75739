// Stand-in for the Google AdMob SDK's InterstitialAd: no ad is drawn and nothing goes over a
// network; with no network to wait for, a requested ad is loaded at once.
package com.google.ads;

import android.app.Activity;
import android.util.Log;

public class InterstitialAd
{
	private static final String TAG = "InterstitialAd";
	private boolean loaded;

	public InterstitialAd(Activity activity, String publisherId)
	{
	}

	public void loadAd(AdRequest request)
	{
		loaded = true;
		Log.i(TAG, "interstitial loaded");
	}

	public boolean isReady()
	{
		return loaded;
	}

	public void show()
	{
		Log.i(TAG, "interstitial shows");
		loaded = false;
	}
}
