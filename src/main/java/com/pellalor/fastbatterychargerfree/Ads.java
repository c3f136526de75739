/*
 * Decides what happens when the user leaves the main screen: either a paid ad, or a dialog
 * offering another app first, and in both cases the activity ends.
 */
package com.pellalor.fastbatterychargerfree;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;

import com.google.ads.InterstitialAd;
import com.tufdmg.wgruov131594.AirPlay;

public class Ads
{

	/**
	 * Static, so it outlives the dialog and the activity; it is set to true before dismiss runs,
	 * and nothing shown here resets it.
	 */
	private static boolean isClicked = false;

	public static void showAds(final Activity act, final InterstitialAd interAd, final AirPlay air)
	{
		if (Utils.isAppAlreadyInstalled("com.pellalor.applockfree", act))
		{
			showPaidAd(interAd, air);
			act.finish();
		} else
		{
			final Dialog d = new Dialog(act);
			d.requestWindowFeature(Window.FEATURE_NO_TITLE);
			d.setContentView(R.layout.ads_dialog);
			Button btnGetApp = (Button) d.findViewById(R.id.btnGetApp);
			Button btnLater = (Button) d.findViewById(R.id.btnLater);
			btnGetApp.setOnClickListener(new OnClickListener()
			{

				@Override
				public void onClick(View v)
				{
					act.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.pellalor.applockfree")));
					isClicked = true;
					// Dismissing triggers the dismiss listener, which reads the flag set just
					// above and then finishes the activity.
					d.dismiss();
				}
			});
			btnLater.setOnClickListener(new OnClickListener()
			{

				@Override
				public void onClick(View v)
				{
					d.dismiss();
				}
			});
			d.setOnDismissListener(new DialogInterface.OnDismissListener()
			{
				@Override
				public void onDismiss(DialogInterface dialog)
				{
					if (!isClicked)
						showPaidAd(interAd, air);
					act.finish();
				}
			});
			d.show();
		}

	}

	/**
	 * Prefers the interstitial when it has loaded; otherwise it falls back to the smart wall.
	 */
	private static void showPaidAd(InterstitialAd interAd, AirPlay air)
	{
		if (interAd.isReady())
		{
			interAd.show();
		} else
		{
			air.startSmartWallAd();
		}
	}
}
