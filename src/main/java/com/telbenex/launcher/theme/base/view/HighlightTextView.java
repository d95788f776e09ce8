package com.telbenex.launcher.theme.base.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Text button with a repeating shine that sweeps across it. The sweep's timing follows a Bezier
 * ease curve; a disabled view never sweeps.
 */
public class HighlightTextView extends TextView implements ValueAnimator.AnimatorUpdateListener {
    private static final BezierCurve EASE =
	    new BezierCurve(new float[] {0f, 0f, 0.42f, 0f, 0.58f, 1f, 1f, 1f}, 100);
    private final Paint shinePaint = new Paint();
    private boolean highlightEnabled = true;
    private ValueAnimator animator;
    /**
     * Position of the shine, 0 at the left edge to 1 past the right edge; below 0 when none.
     */
    private float shine = -1;

    public HighlightTextView(final Context context, final AttributeSet attrs) {
	super(context, attrs);
	this.shinePaint.setColor(0x66FFFFFF);
    }

    public void setHighlightEnabled(final boolean enabled) {
	this.highlightEnabled = enabled;
	if (!enabled) {
	    this.stopHighlight();
	}
    }

    public void startHighlight() {
	if (!this.highlightEnabled || this.animator != null) {
	    return;
	}
	this.animator = ValueAnimator.ofFloat(0f, 1f);
	this.animator.setDuration(2000L);
	this.animator.setRepeatCount(ValueAnimator.INFINITE);
	this.animator.addUpdateListener(this);
	this.animator.start();
    }

    public void stopHighlight() {
	if (this.animator != null) {
	    this.animator.cancel();
	    this.animator = null;
	}
	this.shine = -1;
	this.invalidate();
    }

    @Override
    public void onAnimationUpdate(final ValueAnimator animation) {
	this.shine = EASE.evaluate(animation.getAnimatedFraction());
	this.invalidate();
    }

    @Override
    protected void onDraw(final Canvas canvas) {
	super.onDraw(canvas);
	if (this.shine >= 0) {
	    final float band = this.getWidth() / 5f;
	    final float left = this.shine * (this.getWidth() + band) - band;
	    canvas.drawRect(left, 0, left + band, this.getHeight(), this.shinePaint);
	}
    }
}
