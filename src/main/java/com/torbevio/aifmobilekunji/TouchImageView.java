/*
 * Keeps one Matrix as the image transform and applies it after every change. The scale listener
 * multiplies the matrix by each pinch step, clamped so the running zoom stays between 1 and
 * maxZoom. The touch listener feeds every event to the detector first. It then drags the matrix by
 * the finger's movement, but only when zoomed in and no pinch is under way.
 */
package com.torbevio.aifmobilekunji;

import android.content.Context;
import android.graphics.Matrix;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.ImageView;

/**
 * An ImageView that zooms with two fingers, from its normal size up to the maximum given, and is
 * dragged with one finger while zoomed.
 */
public class TouchImageView extends ImageView {

	private final Matrix matrix = new Matrix();
	private final ScaleGestureDetector scaleDetector;
	private float maxZoom = 3f;
	private float zoom = 1f;
	private float lastX, lastY;

	public TouchImageView(Context context) {
		super(context);
		// The MATRIX scale type is needed for setImageMatrix to take effect.
		setScaleType(ScaleType.MATRIX);
		scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
			@Override
			public boolean onScale(ScaleGestureDetector detector) {
				// Example: with zoom 2 and maxZoom 3, a factor of 2 is cut to 1.5 so zoom lands at
				// 3. A factor of 0.25 is raised to 0.5 so zoom lands at 1.
				float scale = Math.max(1f / zoom, Math.min(detector.getScaleFactor(), maxZoom / zoom));
				zoom *= scale;
				matrix.postScale(scale, scale, detector.getFocusX(), detector.getFocusY());
				if (zoom == 1f) {
					// At zoom 1 the reset also drops any drag offset, so the image goes back to
					// its unzoomed place.
					matrix.reset();
				}
				setImageMatrix(matrix);
				return true;
			}
		});
		setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				scaleDetector.onTouchEvent(event);
				if (event.getActionMasked() == MotionEvent.ACTION_MOVE && zoom > 1f && !scaleDetector.isInProgress()) {
					matrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
					setImageMatrix(matrix);
				}
				// These are updated on every event, the first touch included, so each drag step is
				// measured from the previous event.
				lastX = event.getX();
				lastY = event.getY();
				return true;
			}
		});
	}

	public void setMaxZoom(float max) {
		maxZoom = max;
	}
}
