/*
 * Counts launches in the "apprater" preferences and, from the third launch on, shows a rating
 * dialog until the user taps Rate, which stores dontshowagain. When asked to close, the calling
 * context is cast to Activity and finished once the prompt is skipped or dismissed.
 */
package com.pellalor.fastbatterychargerfree;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.net.Uri;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

public class AppRater
{
	private static final String APP_TITLE = "Fast Battery Charger 2X";
	private static final String APP_PNAME = "com.pellalor.fastbatterychargerfree";

	/**
	 * Added as raw milliseconds to the first-launch time, so with 0 the time check passes whenever
	 * the clock has not gone back since the first launch.
	 */
	private final static int DAYS_UNTIL_PROMPT = 0;// Min number of days
	private final static int LAUNCHES_UNTIL_PROMPT = 3;// Min number of launches

	public static void app_launched(Context mContext)
	{
		app_launched(mContext, false);
	}

	/**
	 * With isToClose true, mContext must be an Activity; it is finished at once when the prompt is
	 * off or launches are below the threshold, otherwise by the dialog on dismiss.
	 */
	public static void app_launched(Context mContext, boolean isToClose)
	{
		SharedPreferences prefs = mContext.getSharedPreferences("apprater", Context.MODE_PRIVATE);
		if (prefs.getBoolean("dontshowagain", false))
		{
			if (isToClose)
				((Activity) mContext).finish();
			return;
		}

		SharedPreferences.Editor editor = prefs.edit();

		// Increment launch counter
		long launch_count = prefs.getLong("launch_count", 0) + 1;
		editor.putLong("launch_count", launch_count);

		// Get date of first launch
		Long date_firstLaunch = prefs.getLong("date_firstlaunch", 0);
		// Zero means no first-launch time was stored yet, so this launch records the current time.
		if (date_firstLaunch == 0)
		{
			date_firstLaunch = System.currentTimeMillis();
			editor.putLong("date_firstlaunch", date_firstLaunch);
		}
		// Wait at least n days before opening
		if (launch_count >= LAUNCHES_UNTIL_PROMPT)
		{
			if (System.currentTimeMillis() >= date_firstLaunch + (DAYS_UNTIL_PROMPT))
			{
				showRateDialog(mContext, editor, isToClose);
			}
		} else if (isToClose)
			((Activity) mContext).finish();
		// Committed after the dialog is created; the Rate button commits this same editor again
		// with dontshowagain.
		editor.commit();
	}

	public static void showRateDialog(final Context mContext, final Editor editor, final boolean isToClose)
	{
		final Dialog dialog = new Dialog(mContext);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

		dialog.setContentView(R.layout.app_rater);
		TextView tvTitel = (TextView) dialog.findViewById(R.id.textViewTitel);
		TextView tvDescription = (TextView) dialog.findViewById(R.id.textViewDescription);
		tvTitel.setText("Rate " + APP_TITLE);
		tvDescription.setText("If you enjoy using " + APP_TITLE + ", please take a moment to rate it. Thanks for your support!");

		Button btnRate = (Button) dialog.findViewById(R.id.btnRate);
		Button btnRateLater = (Button) dialog.findViewById(R.id.btnRateLater);
		btnRate.setText("Rate " + APP_TITLE);
		btnRate.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// editor is null when the dialog is shown directly, and then Rate does not
				// suppress future prompts.
				if (editor != null)
				{
					editor.putBoolean("dontshowagain", true);
					editor.commit();
				}
				mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + APP_PNAME)));
				dialog.dismiss();
			}
		});
		btnRateLater.setText("Remind me later");
		btnRateLater.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				dialog.dismiss();
			}
		});
		if (isToClose)
		{
			dialog.setOnDismissListener(new DialogInterface.OnDismissListener()
			{
				@Override
				public void onDismiss(DialogInterface dialog)
				{
					((Activity) mContext).finish();
				}
			});
		}
		dialog.show();
	}
}
