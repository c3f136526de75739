/*
 * Main screen: a two-state boost button whose state is read from and written to LockStore, plus ad
 * setup and a rating prompt. Two seconds after creation a smart wall ad is started and an
 * interstitial is requested; Ads.showAds later uses both on back press. Turning boost on shows an
 * upgrade dialog whose dismissal opens a progress dialog that a background thread advances to 100
 * with random pauses and then closes. Turning it off only updates the label and the store.
 */
package com.pellalor.fastbatterychargerfree;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.DialogInterface.OnDismissListener;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.ads.AdRequest;
import com.google.ads.InterstitialAd;
import com.iinmobi.adsdk.AdSdk;
import com.tufdmg.wgruov131594.AdCallbackListener;
import com.tufdmg.wgruov131594.AirPlay;

import java.util.Random;

public class FastBetteryCharging extends Activity
{
	private OnOffButton btnBoost;
	private TextView labelStatus;
	private InterstitialAd interstitial;
	private AirPlay airPlay;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// Whenever the SDK reports a cached ad of any type, the smart wall is shown.
		AdCallbackListener listener = new AdCallbackListener()
		{
			@Override
			public void onVideoAdShowing()
			{
			}

			@Override
			public void onVideoAdFinished()
			{
			}

			// Shows the smartwall once it has been cached.
			@Override
			public void onAdCached(AdType ad)
			{
				airPlay.showCachedAd(FastBetteryCharging.this, AdType.smartwall);

			}

			@Override
			public void onSmartWallAdShowing()
			{
			}

			@Override
			public void onSmartWallAdClosed()
			{
			}

			@Override
			public void onSDKIntegrationError(String errorMessage)
			{
			}

			@Override
			public void onAdError(String errorMessage)
			{
			}
		};
		// On a new activity instance the field is still null, so each onCreate creates the client.
		if (airPlay == null)
			airPlay = new AirPlay(this, listener, false);

		interstitial = new InterstitialAd(this, "YOUR_ADMOB_PUBLISHER_ID");

		// The Handler binds to the main thread's looper, so the delayed ad calls run on the UI
		// thread 2000 ms after onCreate.
		Handler h = new Handler();
		h.postDelayed(new Runnable()
		{

			@Override
			public void run()
			{
				airPlay.startSmartWallAd();
				AdRequest adRequest = new AdRequest();
				interstitial.loadAd(adRequest);

			}
		}, 2000);

		AppRater.app_launched(this);

		setContentView(R.layout.activity_main);

		btnBoost = (OnOffButton) findViewById(R.id.onOffButton1);
		labelStatus = (TextView) findViewById(R.id.labelStatus);
		btnBoost.setBoost(LockStore.isBatteryBoost(FastBetteryCharging.this));
		if (LockStore.isBatteryBoost(FastBetteryCharging.this))
		{
			labelStatus.setText("Status : ON");
			labelStatus.setTextColor(Color.GREEN);
		} else
		{
			labelStatus.setText("Status : OFF");
			labelStatus.setTextColor(Color.RED);
		}
		btnBoost.setOnClickListener(new OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				// !wasEnabled, the state after the click, goes to both the view and the store.
				boolean wasEnabled = btnBoost.isBoostEnable();
				if (wasEnabled)
				{
					labelStatus.setText("Status : OFF");
					labelStatus.setTextColor(Color.RED);
				} else
				{
					showDemoPopUp();
					labelStatus.setTextColor(Color.GREEN);
					labelStatus.setText("Status : ON");
				}
				btnBoost.setBoost(!wasEnabled);
				LockStore.setEnableBatteryBoost(FastBetteryCharging.this, !wasEnabled);
			}
		});
	}

	/**
	 * The dismiss listener is set after show(), which still works because it only fires on a later
	 * dismissal. Buy opens the store but leaves the dialog open, so the boost dialog follows only
	 * once the user dismisses it.
	 */
	private void showDemoPopUp()
	{
		final Dialog d = new Dialog(this);
		d.requestWindowFeature(Window.FEATURE_NO_TITLE);
		d.setContentView(R.layout.demo_dialog_layout);
		Button btnBuy = (Button) d.findViewById(R.id.btnBuyPro);
		Button btnMayBeLater = (Button) d.findViewById(R.id.btnMayBeLater);
		btnBuy.setOnClickListener(new OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.pellalor.fastbatterycharger")));
			}
		});
		btnMayBeLater.setOnClickListener(new OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				d.dismiss();
			}
		});
		d.show();
		d.setOnDismissListener(new OnDismissListener()
		{

			@Override
			public void onDismiss(DialogInterface dialog)
			{
				startBoosting();
			}
		});
	}

	/**
	 * Only the dialog views change here. The worker thread pauses 1 to 200 ms per step, so the 101
	 * steps take roughly 0.1 to 20 seconds.
	 */
	private void startBoosting()
	{
		final Dialog d = new Dialog(this);
		d.requestWindowFeature(Window.FEATURE_NO_TITLE);
		d.setContentView(R.layout.boosting_dialog);
		d.setTitle(null);
		final ProgressBar pb = (ProgressBar) d.findViewById(R.id.progressBar2);
		final TextView tv = (TextView) d.findViewById(R.id.boostingStatus);
		pb.setMax(100);

		Thread t = new Thread(new Runnable()
		{
			@Override
			public void run()
			{
				for (int i = 0; i <= 100; i++)
				{
					final int j = i;
					try
					{
						// wait needs the monitor of this, here the anonymous Runnable; nothing
						// notifies it, so each call just times out.
						synchronized (this)
						{
							// nextInt(200) gives 0 to 199, plus 1 so the timeout is never 0, which
							// would wait indefinitely.
							wait(new Random().nextInt(200) + 1);
						}
					} catch (InterruptedException e)
					{
						e.printStackTrace();
					}
					// Views may only be touched on the UI thread, so j, a final copy of i, is
					// posted there.
					FastBetteryCharging.this.runOnUiThread(new Runnable()
					{

						@Override
						public void run()
						{
							pb.setProgress(j);
							if (j == 10)
								tv.setText("Starting Fast Charging Service");
							else if (j == 30)
								tv.setText("Stabilizing Power Source...");
							else if (j == 50)
								tv.setText("Optimizing Your Device Settings...");
							// A separate if, not part of the chain: at 100 the dialog is dismissed
							// after the last progress update.
							if (j == 100)
								d.dismiss();
						}
					});
				}
			}
		});
		t.start();
		// When called from the dismiss listener this is already the UI thread, so the show runs
		// immediately.
		FastBetteryCharging.this.runOnUiThread(new Runnable()
		{

			@Override
			public void run()
			{
				d.show();
			}
		});

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.activity_main, menu);
		return true;
	}

	@Override
	public void onBackPressed()
	{
		// Replaces the default back behavior; the activity finishes only through Ads.showAds.
		Ads.showAds(FastBetteryCharging.this, interstitial, airPlay);
	}

	@Override
	protected void onStart()
	{
		super.onStart();
		AdSdk.getInstance().activityStart(this);
	}

	@Override
	protected void onStop()
	{
		super.onStop();
		AdSdk.getInstance().activityStop(this);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		// Lets the ad SDK consume touches first; unhandled ones go to the default handling.
		if (AdSdk.getInstance().onTouchEvent(event))
		{
			return true;
		}
		return super.onTouchEvent(event);
	}
}
