package com.pellalor.fastbatterychargerfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.graphics.Color;
import android.os.Looper;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/**
 * One test a job of the app, then the rules they rest on. Ads.isClicked is static and never
 * reset, so btnGetApp is clicked only at the end of the one test of the promo dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class FastBetteryChargingTest
{
	private static FastBetteryCharging start()
	{
		// setup() runs the activity through create, start, resume and visible, so each call is one
		// launch; every call builds a new activity over the same app preferences.
		return Robolectric.buildActivity(FastBetteryCharging.class).setup().get();
	}

	private static TextView label(Activity a)
	{
		return (TextView) a.findViewById(R.id.labelStatus);
	}

	private static OnOffButton button(Activity a)
	{
		return (OnOffButton) a.findViewById(R.id.onOffButton1);
	}

	/**
	 * Acts on the newest dialog and idles the main looper so that dismissals and any follow-on
	 * dialog happen before returning; the returned dialog is the clicked one, not one opened by
	 * the click.
	 */
	private static Dialog click(int id)
	{
		Dialog d = ShadowDialog.getLatestDialog();
		d.findViewById(id).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		return d;
	}

	private static String nextStarted(Activity a)
	{
		// Takes the intent off the shadow's queue, so a second call sees the next one; this throws
		// if nothing was started.
		return shadowOf(a).getNextStartedActivity().getDataString();
	}

	private static List<String> log(String tag)
	{
		// Keeps messages in logging order; entries build up until ShadowLog.clear() is called.
		List<String> lines = new ArrayList<>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag))
			lines.add(item.msg);
		return lines;
	}

	/** Idles the main looper until the boosting dialog has closed itself; returns the texts seen. */
	private static Set<String> finishBoosting(Dialog d) throws InterruptedException
	{
		ProgressBar pb = (ProgressBar) d.findViewById(R.id.progressBar2);
		TextView tv = (TextView) d.findViewById(R.id.boostingStatus);
		Set<String> seen = new HashSet<>();
		// Each round sleeps 20 ms of real time before idling, so the wait is capped near 30 s; the
		// loop stops as soon as the dialog stops showing.
		for (int i = 0; i < 1500 && d.isShowing(); i++)
		{
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
			int p = pb.getProgress();
			// Text must match the current progress band, e.g. progress 42 fails the 50 check and
			// passes the 30 check, so "Stabilizing Power Source..." is expected; below 10 the text
			// must be empty.
			String expected = p >= 50 ? "Optimizing Your Device Settings..." : p >= 30 ? "Stabilizing Power Source..."
					: p >= 10 ? "Starting Fast Charging Service" : "";
			assertEquals("at " + p, expected, tv.getText().toString());
			seen.add(expected);
		}
		// Reaching the cap with the dialog still open fails here rather than passing silently.
		assertFalse(d.isShowing());
		assertEquals(100, pb.getProgress());
		return seen;
	}

	@Test
	public void startShowsStoredFlagAndCountsLaunch()
	{
		FastBetteryCharging a = start();
		assertEquals("Status : OFF", label(a).getText().toString());
		assertEquals(Color.RED, label(a).getCurrentTextColor());
		assertFalse(button(a).isBoostEnable());

		// Written before the second start so the new activity reads the flag while it is created.
		LockStore.setEnableBatteryBoost(a, true);
		a = start();
		assertEquals("Status : ON", label(a).getText().toString());
		assertEquals(Color.GREEN, label(a).getCurrentTextColor());
		assertTrue(button(a).isBoostEnable());
		// Two start() calls in this test give a launch count of 2.
		assertEquals(2, a.getSharedPreferences("apprater", Context.MODE_PRIVATE).getLong("launch_count", 0));
	}

	@Test
	public void boostOnStoresFlagAndOpensDemo()
	{
		FastBetteryCharging a = start();
		button(a).performClick();
		assertEquals("Status : ON", label(a).getText().toString());
		assertEquals(Color.GREEN, label(a).getCurrentTextColor());
		assertTrue(button(a).isBoostEnable());
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.btnBuyPro));
		// A fresh activity reading the flag proves the click stored it, not just the label.
		assertTrue(button(start()).isBoostEnable());
	}

	@Test
	public void boostOffStoresFlagWithoutDialog()
	{
		FastBetteryCharging a = start();
		LockStore.setEnableBatteryBoost(a, true);
		a = start();
		button(a).performClick();
		assertEquals("Status : OFF", label(a).getText().toString());
		assertEquals(Color.RED, label(a).getCurrentTextColor());
		assertFalse(button(a).isBoostEnable());
		assertFalse(LockStore.isBatteryBoost(a));
		// Only two launches happen here, so neither a rate prompt nor a demo dialog has been
		// shown.
		assertNull(ShadowDialog.getLatestDialog());
	}

	@Test
	public void demoDialogBuysOrStartsBoosting() throws Exception
	{
		FastBetteryCharging a = start();
		button(a).performClick();
		Dialog demo = click(R.id.btnBuyPro);
		// Buy Pro opens the paid app's store page and leaves the demo dialog open.
		assertEquals("market://details?id=com.pellalor.fastbatterycharger", nextStarted(a));
		assertTrue(demo.isShowing());
		click(R.id.btnMayBeLater);
		assertFalse(demo.isShowing());
		Dialog boosting = ShadowDialog.getLatestDialog();
		assertTrue(boosting.isShowing());
		finishBoosting(boosting);
	}

	@Test
	public void boostingFillsBarWithStatusTextsAndCloses() throws Exception
	{
		FastBetteryCharging a = start();
		button(a).performClick();
		// Cancelling the demo dialog leads to the same boosting dialog as "Maybe later".
		ShadowDialog.getLatestDialog().cancel();
		shadowOf(Looper.getMainLooper()).idle();
		Set<String> seen = finishBoosting(ShadowDialog.getLatestDialog());
		assertTrue(seen.containsAll(List.of("Starting Fast Charging Service", "Stabilizing Power Source...",
				"Optimizing Your Device Settings...")));
	}

	@Test
	public void ratePromptFromThirdStartUntilRated()
	{
		start();
		start();
		// The prompt first appears on the third launch, not the first two.
		assertNull(ShadowDialog.getLatestDialog());
		start();
		Dialog d = click(R.id.btnRateLater);
		assertEquals("Remind me later", ((TextView) d.findViewById(R.id.btnRateLater)).getText().toString());
		assertFalse(d.isShowing());

		FastBetteryCharging a = start();
		// After "Remind me later", the fourth launch opens a new prompt.
		assertNotSame(d, ShadowDialog.getLatestDialog());
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		click(R.id.btnRate);
		assertEquals("market://details?id=com.pellalor.fastbatterychargerfree", nextStarted(a));
		assertTrue(a.getSharedPreferences("apprater", Context.MODE_PRIVATE).getBoolean("dontshowagain", false));
		Dialog last = ShadowDialog.getLatestDialog();
		start();
		// Once rated, dontshowagain is set and a fifth launch opens no new dialog.
		assertSame(last, ShadowDialog.getLatestDialog());
	}

	@Test
	public void raterClosesOnEveryPathAndNullEditorStoresNothing()
	{
		ActivityController<Activity> c = Robolectric.buildActivity(Activity.class).setup();
		// This is the first launch, so no prompt is shown and passing true finishes the activity
		// at once.
		AppRater.app_launched(c.get(), true);
		assertTrue(c.get().isFinishing());

		AppRater.app_launched(Robolectric.buildActivity(Activity.class).setup().get());
		Activity a = Robolectric.buildActivity(Activity.class).setup().get();
		// Launch counts are shared across these plain activities, so this third call shows the
		// prompt and the activity only finishes once the prompt is closed.
		AppRater.app_launched(a, true);
		assertFalse(a.isFinishing());
		click(R.id.btnRateLater);
		assertTrue(a.isFinishing());

		a = Robolectric.buildActivity(Activity.class).setup().get();
		// With a null editor the rate button still works but stores nothing, and false leaves the
		// activity running.
		AppRater.showRateDialog(a, null, false);
		click(R.id.btnRate);
		assertFalse(a.isFinishing());
		assertFalse(a.getSharedPreferences("apprater", Context.MODE_PRIVATE).getBoolean("dontshowagain", false));

		a.getSharedPreferences("apprater", Context.MODE_PRIVATE).edit().putBoolean("dontshowagain", true).commit();
		// With dontshowagain already stored, the call shows nothing and finishes the activity.
		AppRater.app_launched(a, true);
		assertTrue(a.isFinishing());
	}

	@Test
	public void backPressWithAppLockInstalledShowsPaidAdAtOnce()
	{
		PackageInfo info = new PackageInfo();
		info.packageName = "com.pellalor.applockfree";
		FastBetteryCharging a = start();
		// Installed after start, so what counts is the package's presence when back is pressed.
		shadowOf(a.getPackageManager()).installPackage(info);
		a.onBackPressed();
		assertNull(ShadowDialog.getLatestDialog());
		assertEquals(List.of("smartwall started", "smartwall shows"), log("AirPlay"));
		assertTrue(a.isFinishing());
	}

	@Test
	public void backPressPromoShowsPaidAdUnlessGetAppIsClicked()
	{
		FastBetteryCharging a = start();
		// Idling past 2 s lets the interstitial load; clearing the log then leaves only what the
		// back press causes.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		ShadowLog.clear();
		a.onBackPressed();
		ShadowDialog.getLatestDialog().cancel();
		shadowOf(Looper.getMainLooper()).idle();
		// Cancelling the promo shows the loaded interstitial and no smartwall.
		assertEquals(List.of("interstitial shows"), log("InterstitialAd"));
		assertTrue(log("AirPlay").isEmpty());
		assertTrue(a.isFinishing());

		a = start();
		// No idling here, so this activity's interstitial never loaded; the log still holds the
		// first part's single entry.
		a.onBackPressed();
		Dialog d = click(R.id.btnLater);
		assertFalse(d.isShowing());
		assertEquals(List.of("smartwall started", "smartwall shows"), log("AirPlay"));
		assertEquals(List.of("interstitial shows"), log("InterstitialAd"));
		assertTrue(a.isFinishing());

		ShadowLog.clear();
		a = start();
		a.onBackPressed();
		// Get App opens the app's store page and shows neither ad.
		click(R.id.btnGetApp);
		assertEquals("market://details?id=com.pellalor.applockfree", nextStarted(a));
		assertTrue(log("AirPlay").isEmpty());
		assertTrue(log("InterstitialAd").isEmpty());
		assertTrue(a.isFinishing());
	}

	@Test
	public void optionsMenuHasSettings()
	{
		FastBetteryCharging a = start();
		Menu menu = new RoboMenu(a);
		// The options panel route calls onCreateOptionsMenu, which fills the RoboMenu.
		assertTrue(a.onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, menu));
		assertEquals("Settings", menu.findItem(R.id.menu_settings).getTitle().toString());
	}

	@Test
	public void adsStartTwoSecondsAfterStartAndHearTheActivity()
	{
		ActivityController<FastBetteryCharging> c = Robolectric.buildActivity(FastBetteryCharging.class).setup();
		// The ad request must not fire in the first second but must fire by the second.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertTrue(log("AirPlay").isEmpty());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertEquals(List.of("smartwall started", "smartwall shows"), log("AirPlay"));
		assertEquals(List.of("interstitial loaded"), log("InterstitialAd"));

		// The activity passes its touch and its start and stop to AdSdk, which logs them in order.
		c.get().onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
		c.stop();
		assertEquals(List.of("activityStart", "touch", "activityStop"), log("AdSdk"));
	}
}
