/*
 * Checks whether a package is installed by scanning the full installed-package list for an exact
 * name match, stopping at the first hit; it returns false when none matches.
 */
package com.pellalor.fastbatterychargerfree;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.List;

public class Utils {

	public static boolean isAppAlreadyInstalled(String appPckName, Activity act)
	{
		boolean isAppAlreadyInstalled = false;
		PackageManager pkManager = act.getPackageManager();
		List<PackageInfo> lp = pkManager.getInstalledPackages(PackageManager.GET_ACTIVITIES);
		for (PackageInfo packageInfo : lp)
		{
			if (packageInfo.packageName.equals(appPckName))
			{
				isAppAlreadyInstalled = true;
				break;
			}
		}
		return isAppAlreadyInstalled;
	}
	
}
