/*
 * Draws a battery outline with a terminal nub and a fill that grows with the charge. Its size
 * comes from the dp value given to setBatterySize, and its level comes from BatteryWidget; both
 * setters redraw the view.
 */
package qlocker.common.battery;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import com.util.Dimens;

/**
 * A battery icon, batterySize dp wide and half as high inside the padding, filled to its level.
 */
public class BatteryView extends View {

	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	/**
	 * In dp. Until it is set the value is zero, and the view then measures to its padding alone.
	 */
	private float batterySize;
	/**
	 * Used as a percentage of the inner fill width.
	 */
	private int level;

	public BatteryView(Context context) {
		super(context);
		paint.setColor(Color.WHITE);
	}

	public void setBatterySize(float batterySize) {
		this.batterySize = batterySize;
		// A new size changes the measured dimensions, so a layout pass is requested as well as a
		// redraw.
		requestLayout();
		invalidate();
	}

	/**
	 * @param level the charge, 0 to 100
	 */
	void setLevel(int level) {
		this.level = level;
		invalidate();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// The incoming measure specs are ignored. At density 1, 72 dp with 16 px of horizontal
		// padding measures 88 wide, and 36 plus the vertical padding high.
		float width = Dimens.dpToPx(batterySize, getContext());
		setMeasuredDimension((int) width + getPaddingLeft() + getPaddingRight(),
				(int) (width / 2) + getPaddingTop() + getPaddingBottom());
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float left = getPaddingLeft();
		float top = getPaddingTop();
		float right = getWidth() - getPaddingRight();
		float bottom = getHeight() - getPaddingBottom();
		float height = bottom - top;
		// Every part scales with the inner height: the stroke is a tenth of it, and the nub is a
		// fifth of it wide.
		float stroke = height / 10;
		float bodyRight = right - height / 5;
		paint.setStyle(Paint.Style.FILL);
		// The nub covers the middle third of the height at the right edge.
		canvas.drawRect(bodyRight, top + height / 3, right, bottom - height / 3, paint);
		// The fill is inset two strokes from the outline. With 40 px from left to bodyRight,
		// stroke 2 and level 50, it runs from left+4 to left+4+(40-8)*50/100, which is left+20.
		canvas.drawRect(left + 2 * stroke, top + 2 * stroke,
				left + 2 * stroke + (bodyRight - left - 4 * stroke) * level / 100, bottom - 2 * stroke, paint);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(stroke);
		// A stroke is centred on its path, so insetting by half a stroke keeps the outline inside
		// the padding.
		canvas.drawRect(left + stroke / 2, top + stroke / 2, bodyRight - stroke / 2, bottom - stroke / 2, paint);
	}
}
