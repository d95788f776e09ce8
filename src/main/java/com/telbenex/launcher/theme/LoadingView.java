package com.telbenex.launcher.theme;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.NinePatch;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.cm.util.DimenUtils;

/**
 * Loading screen: a center bar that fills with progress, a caption under it, and three spinning
 * leaves above it.
 */
public class LoadingView extends View {
    /**
     * These values are in dp until initViews overwrites each with its pixel size. The constructor
     * is the only caller, so the conversion happens once per instance.
     */
    private float leftLeafOffset = 8.5f;
    private float rightLeafOffset = 16;
    private float rightLeafX = 4;
    private float lowerLeafOffset = 5;
    private float lowerLeafX = -3;
    private float topBitmapOffset = 30;
    private float labelGap = 10;
    private float labelSize = 12;

    private Bitmap leftLeaf;
    private Bitmap rightLeaf;
    private Bitmap rightLowerLeaf;
    private Bitmap centerBitmap;
    private Bitmap ninePatchBitmap;
    private Bitmap topBitmap;
    private NinePatch ninePatch;
    private String label;

    private Paint leafPaint;
    private Paint centerPaint;
    private Paint topPaint;
    private Paint textPaint;
    private float rotation = 0;
    private Matrix leftMatrix = new Matrix();
    private Matrix rightMatrix = new Matrix();
    private Matrix lowerMatrix = new Matrix();
    private Matrix centerMatrix = new Matrix();
    private Matrix topMatrix = new Matrix();
    private RectF clipRect = new RectF();
    /**
     * Bar fill fraction from 0 to 1. The animator listeners write it and drawContent reads it.
     */
    float progress = 0;
    /**
     * Set when the exit animation ends or the view leaves its window. It stops RedrawThread's loop.
     */
    volatile boolean finished = false;

    // Spins the leaves until the exit animation has finished or the view leaves its window
    Thread redrawThread = new RedrawThread(this);

    public LoadingView(Context context) {
        this(context, null);
    }

    public LoadingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadingView(Context context, AttributeSet attrs, int defstyle) {
        super(context, attrs, defstyle);
        initViews();
    }

    /**
     * Order matters here. Offsets are converted and the bitmaps and paints are built before the
     * progress animation and redraw thread start asking for frames.
     */
    private void initViews() {
        leftLeafOffset = DimenUtils.dpToPx(leftLeafOffset);
        rightLeafOffset = DimenUtils.dpToPx(rightLeafOffset);
        rightLeafX = DimenUtils.dpToPx(rightLeafX);
        lowerLeafOffset = DimenUtils.dpToPx(lowerLeafOffset);
        lowerLeafX = DimenUtils.dpToPx(lowerLeafX);
        topBitmapOffset = DimenUtils.dpToPx(topBitmapOffset);
        labelGap = DimenUtils.dpToPx(labelGap);
        labelSize = DimenUtils.dpToPx(labelSize);
        setBackgroundColor(Color.WHITE);
        leftLeaf = BitmapFactory.decodeResource(getResources(), R.drawable.loading_leaf);
        rightLeaf = BitmapFactory.decodeResource(getResources(), R.drawable.loading_leaf_reverse);
        rightLowerLeaf = BitmapFactory.decodeResource(getResources(), R.drawable.loading_leaf2);
        centerBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.loading_center);
        ninePatchBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.loading_progress);
        topBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.loading_top);
        ninePatch = new NinePatch(ninePatchBitmap, ninePatchBitmap.getNinePatchChunk(), null);
        label = getResources().getString(R.string.app_loading);
        leafPaint = new Paint();
        leafPaint.setAntiAlias(true);
        centerPaint = new Paint();
        centerPaint.setAntiAlias(true);
        topPaint = new Paint();
        topPaint.setAntiAlias(true);
        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(labelSize);
        textPaint.setColor(Color.parseColor("#99333333"));
        // The top bitmap starts fully transparent.
        topPaint.setAlpha(0);
        startProgressAnimation();
        redrawThread.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawContent(canvas);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        finished = true;
    }

    /**
     * Everything is laid out around the center bitmap, which is centered in the view. The caption
     * goes below it; the top bitmap and the leaves go above it.
     */
    private void drawContent(Canvas canvas) {
        float offsetY = (getHeight() - centerBitmap.getHeight()) / 2;
        float offsetX = (getWidth() - centerBitmap.getWidth()) / 2;
        centerMatrix.reset();
        centerMatrix.postTranslate(offsetX, offsetY);
        canvas.drawBitmap(centerBitmap, centerMatrix, centerPaint);
        // The progress bar is drawn over the center bitmap with a minimal visible width
        float rate = progress < 0.02f ? 0.02f : progress;
        clipRect.left = offsetX;
        // The bar grows rightward from the bitmap's left edge. For example, progress 0.5 on a 200
        // px bitmap gives a 100 px bar, and the 0.02 floor keeps it at least 4 px wide.
        clipRect.right = offsetX + rate * centerBitmap.getWidth();
        clipRect.top = offsetY;
        clipRect.bottom = offsetY + centerBitmap.getHeight();
        ninePatch.draw(canvas, clipRect);
        float labelY = offsetY + centerBitmap.getHeight() + labelGap;
        float textWidth = textPaint.measureText(label);
        Paint.FontMetricsInt metricsInt = textPaint.getFontMetricsInt();
        // drawText takes a baseline. Adding the full line height (bottom - top) keeps the
        // caption's glyphs below the gap.
        labelY = labelY + metricsInt.bottom - metricsInt.top;
        float labelX = (getWidth() - textWidth) / 2;
        canvas.drawText(label, labelX, labelY, textPaint);
        float topY = offsetY - topBitmapOffset - topBitmap.getHeight();
        float topX = (getWidth() - topBitmap.getWidth()) / 2;
        topMatrix.reset();
        topMatrix.postTranslate(topX, topY);
        canvas.drawBitmap(topBitmap, topMatrix, topPaint);
        float x = (getWidth() - leftLeaf.getWidth()) / 2;
        float y = offsetY - leftLeafOffset - leftLeaf.getHeight();
        float leftPivotX = (leftLeaf.getWidth() / 2);
        float leftPivotY = (leftLeaf.getHeight() / 2);
        // Rotate each leaf around its own center
        leftMatrix.reset();
        // The post-calls apply in order: move the pivot to the origin, rotate, move back, then
        // place the leaf. Reordering them would swing the leaf around the canvas origin instead.
        leftMatrix.postTranslate(-leftPivotX, -leftPivotY);
        // This leaf turns the opposite way to the other two.
        leftMatrix.postRotate(360 - rotation);
        leftMatrix.postTranslate(leftPivotX, leftPivotY);
        leftMatrix.postTranslate(x, y);
        canvas.drawBitmap(leftLeaf, leftMatrix, leafPaint);

        // Its right edge sits rightLeafX left of the view's center line. Its bottom sits
        // rightLeafOffset below the left leaf's top.
        float x1 = getWidth() / 2 - rightLeaf.getWidth() - rightLeafX;
        float y1 = y - rightLeaf.getHeight() + rightLeafOffset;
        float rightPivotX = (rightLeaf.getWidth() / 2);
        float rightPivotY = (rightLeaf.getHeight() / 2);
        rightMatrix.reset();
        rightMatrix.postTranslate(-rightPivotX, -rightPivotY);
        rightMatrix.postRotate(rotation);
        rightMatrix.postTranslate(rightPivotX, rightPivotY);
        rightMatrix.postTranslate(x1, y1);
        canvas.drawBitmap(rightLeaf, rightMatrix, leafPaint);

        // With lowerLeafX at -3 dp, this leaf starts just left of the center line. Its bottom sits
        // lowerLeafOffset below the left leaf's top.
        float x2 = getWidth() / 2 + lowerLeafX;
        float y2 = y - rightLowerLeaf.getHeight() + lowerLeafOffset;
        float rightLowerPivotX = (rightLowerLeaf.getWidth() / 2);
        float rightLowerPivotY = (rightLowerLeaf.getHeight() / 2);
        lowerMatrix.reset();
        lowerMatrix.postTranslate(-rightLowerPivotX, -rightLowerPivotY);
        lowerMatrix.postRotate(rotation);
        lowerMatrix.postTranslate(rightLowerPivotX, rightLowerPivotY);
        lowerMatrix.postTranslate(x2, y2);
        canvas.drawBitmap(rightLowerLeaf, lowerMatrix, leafPaint);

    }

    /**
     * RedrawThread calls this about every 10 ms. At 3 degrees per step, a full turn takes 120
     * steps, at least 1.2 s. The value stays in 0..360: it reaches 360, then wraps to 0.
     */
    final float advanceRotation() {
        rotation += 3;
        if (rotation > 360) {
            rotation = 0;
        }
        return rotation;
    }

    private void startProgressAnimation() {
        // The first phase fills the bar to 80% over 2 s. The exit animation supplies the rest.
        ValueAnimator animator = ValueAnimator.ofFloat(0.0f, 0.8f);
        animator.setDuration(2000);
        animator.start();
        animator.addUpdateListener(new ProgressListener(this));
    }

    /**
     * The callback may be null. If present, it runs when the exit animation ends.
     */
    public void exitWithCallback(final OnFinishListener callback) {
        startExitAnimation(callback);
    }

    private void startExitAnimation(final OnFinishListener callback) {
        // Finishes the bar from 80% to 100% in 0.5 s, picking up where the first phase stops.
        ValueAnimator animator = ValueAnimator.ofFloat(0.8f, 1.0f);
        animator.setDuration(500);
        animator.start();
        animator.addUpdateListener(new FadeUpdateListener(this));
        animator.addListener(new ExitAnimatorListener(this, callback));
    }
}
