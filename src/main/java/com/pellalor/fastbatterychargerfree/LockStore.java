/*
 * Persists the single boost on/off flag in the private "FastBatteryCharging" preferences, and
 * reads default to false when nothing has been saved. commit writes synchronously, so a read right
 * after a set sees the new value.
 */
package com.pellalor.fastbatterychargerfree;

import android.content.Context;
import android.content.SharedPreferences;

public class LockStore
{

	private static String KEY = "FastBatteryCharging";
	private static String KEY_ENABLE = "EnableBatteryBoost";

	public static void setEnableBatteryBoost(Context act, boolean value)
	{
		SharedPreferences sh = act.getSharedPreferences(KEY, Context.MODE_PRIVATE);
		SharedPreferences.Editor edit = sh.edit();
		edit.putBoolean(KEY_ENABLE, value);
		edit.commit();
	}

	public static boolean isBatteryBoost(Context act)
	{
		SharedPreferences sh = act.getSharedPreferences(KEY, Context.MODE_PRIVATE);
		return sh.getBoolean(KEY_ENABLE, false);
	}
}
