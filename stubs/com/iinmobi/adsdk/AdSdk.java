// Stand-in for the iinmobi ad SDK: it only logs what it hears and never takes a touch.
package com.iinmobi.adsdk;

import android.app.Activity;
import android.util.Log;
import android.view.MotionEvent;

public class AdSdk
{
	private static final String TAG = "AdSdk";
	private static final AdSdk INSTANCE = new AdSdk();

	public static AdSdk getInstance()
	{
		return INSTANCE;
	}

	public void activityStart(Activity activity)
	{
		Log.i(TAG, "activityStart");
	}

	public void activityStop(Activity activity)
	{
		Log.i(TAG, "activityStop");
	}

	public boolean onTouchEvent(MotionEvent event)
	{
		Log.i(TAG, "touch");
		return false;
	}
}
