/*
 * Custom view that draws one of two bitmaps for the boost state. setBoost stores the flag and
 * invalidates the view, so the next draw shows the matching image.
 */
package com.pellalor.fastbatterychargerfree;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

public class OnOffButton extends View
{

	private Bitmap on, off;
	private boolean isEnable;

	public OnOffButton(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		on = BitmapFactory.decodeResource(getResources(), R.drawable.on);
		off = BitmapFactory.decodeResource(getResources(), R.drawable.off);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
	{
		// Size is taken from the on bitmap alone and the parent's measure specs are ignored.
		int w = on.getWidth();
		int h = on.getHeight();
		setMeasuredDimension(w, h);
	}

	@Override
	public void draw(Canvas canvas)
	{
		canvas.drawBitmap(isEnable ? on : off, 0, 0, null);
		super.draw(canvas);
	}

	public boolean isBoostEnable()
	{
		return this.isEnable;
	}

	public void setBoost(boolean isEnable)
	{
		this.isEnable = isEnable;
		invalidate();
	}
}
