/*
 * Stand-in for the preview renderer's view: shows one page at a time, fitted and centred over the
 * wallpaper. A tap reports a click; a horizontal swipe turns to the next or previous page and
 * reports the change.
 */
package com.preview.engine.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.preview.engine.event.dispatch.EventDispatcher;
import com.preview.engine.event.dispatch.EventListener;

import java.util.ArrayList;
import java.util.List;

public class PreviewView extends View {
    private final EventDispatcher dispatcher;
    private Drawable wallpaper;
    private List<Drawable> pages = new ArrayList<Drawable>();
    private int page;
    private float downX;
    private float downY;

    public PreviewView(Context context, EventDispatcher dispatcher) {
        super(context);
        this.dispatcher = dispatcher;
    }

    public void setPages(Drawable wallpaper, List<Drawable> pages) {
        this.wallpaper = wallpaper;
        this.pages = pages;
        page = 0;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (page >= pages.size() || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        drawFitted(canvas, wallpaper);
        drawFitted(canvas, pages.get(page));
    }

    private void drawFitted(Canvas canvas, Drawable d) {
        float scale = Math.min(getWidth() * 1f / d.getIntrinsicWidth(),
                getHeight() * 1f / d.getIntrinsicHeight());
        int w = (int) (d.getIntrinsicWidth() * scale);
        int h = (int) (d.getIntrinsicHeight() * scale);
        int left = (getWidth() - w) / 2;
        int top = (getHeight() - h) / 2;
        d.setBounds(left, top, left + w, top + h);
        d.draw(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downY = event.getY();
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            float dx = event.getX() - downX;
            float dy = event.getY() - downY;
            int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
            EventListener listener = dispatcher.getListener();
            if (Math.abs(dx) > slop && Math.abs(dx) > Math.abs(dy)) {
                int next = Math.max(0, Math.min(pages.size() - 1, page + (dx < 0 ? 1 : -1)));
                if (next != page) {
                    page = next;
                    invalidate();
                    if (listener != null) {
                        listener.onPageChanged(page);
                    }
                }
            } else if (Math.abs(dx) <= slop && Math.abs(dy) <= slop) {
                performClick();
                if (listener != null) {
                    listener.onPreviewClicked(this);
                }
            }
        }
        return true;
    }
}
