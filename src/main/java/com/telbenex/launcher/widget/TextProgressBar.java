/*
 * Draws the bar's progress as a whole percentage in white text, centered over what ProgressBar
 * itself draws.
 */
package com.telbenex.launcher.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import com.cm.util.DimenUtils;

/**
 * Horizontal progress bar that draws its percentage as text in its middle.
 */
public class TextProgressBar extends ProgressBar {
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public TextProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(DimenUtils.dpToPx(14));
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Integer math truncates: progress 2 of max 3 gives 200 / 3 = 66, shown as "66%". A max of
        // zero shows "0%" instead of dividing by zero.
        String text = (getMax() > 0 ? getProgress() * 100 / getMax() : 0) + "%";
        // ascent is negative, so this baseline puts the middle of the text's ascent-to-descent box
        // at half the view's height.
        float y = (getHeight() - textPaint.descent() - textPaint.ascent()) / 2;
        canvas.drawText(text, getWidth() / 2, y, textPaint);
    }
}
