package com.telbenex.launcher.theme.base.view;

import android.animation.LayoutTransition;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.telbenex.launcher.theme.base.R;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Row of page markers that shows at most windowSize of them at once, sliding the window so the
 * active page stays inside it.
 */
public class PageIndicator extends LinearLayout {
    private int[] visibleRange = new int[2];
    private int activeMarker;
    private ArrayList markers = new ArrayList();
    private LayoutInflater inflater;
    private int windowSize;

    public PageIndicator(final Context context) {
	this(context, null);
    }

    public PageIndicator(final Context context, final AttributeSet set) {
	this(context, set, 0);
    }

    public PageIndicator(final Context context, final AttributeSet set, final int n) {
	super(context, set, n);
	final TypedArray obtainStyledAttributes =
		context.obtainStyledAttributes(set,
			R.styleable.PageIndicator, n, 0);
	// Defaults to 15 visible markers when the attribute is not set.
	this.windowSize =
		obtainStyledAttributes.getInteger(
			R.styleable.PageIndicator_windowSize, 15);
	this.visibleRange[0] = 0;
	this.visibleRange[1] = 0;
	this.inflater = LayoutInflater.from(context);
	obtainStyledAttributes.recycle();
	// Dereferences getLayoutTransition(), so this layout must be created with a LayoutTransition.
	// 175 ms matches the marker fade duration.
	this.getLayoutTransition()
		.setDuration(175L);
    }

    @TargetApi
	    (16)
    private void disableTransitions() {
	if (android.os.Build.VERSION.SDK_INT >= 16) {
	    final LayoutTransition layoutTransition =
		    this.getLayoutTransition();
	    // Turns off all four LayoutTransition types, so views added or removed during a
	    // non-animated update appear without transitions.
	    layoutTransition.disableTransitionType(2);
	    layoutTransition.disableTransitionType(3);
	    layoutTransition.disableTransitionType(0);
	    layoutTransition.disableTransitionType(1);
	}
    }

    @TargetApi
	    (16)
    private void enableTransitions() {
	if (android.os.Build.VERSION.SDK_INT >= 16) {
	    final LayoutTransition layoutTransition =
		    this.getLayoutTransition();
	    layoutTransition.enableTransitionType(2);
	    layoutTransition.enableTransitionType(3);
	    layoutTransition.enableTransitionType(0);
	    layoutTransition.enableTransitionType(1);
	}
    }

    /**
     * Example with 20 markers, windowSize 15 and page 18: firstIndex 11, windowEnd 20, windowStart
     * 5. The window moves back so it stays full at the end. With page 3 the window is 0..15.
     */
    void updateMarkers(int page, boolean animated) {
	if (page < 0) {
	    new Throwable().printStackTrace();
	}
	final int visibleCount =
		Math.min(this.markers.size(), this.windowSize);
	final int halfCount = visibleCount / 2;
	final float halfCountF = visibleCount / 2.0f;
	final int firstIndex =
		Math.max(0, page - halfCount);
	final int windowEnd =
		Math.min(this.markers.size(), firstIndex + this.windowSize);
	final int windowStart =
		windowEnd - Math.min(this.markers.size(), visibleCount);
	final int windowCenter = (windowEnd - windowStart) / 2 + windowStart;
	if (windowEnd == this.markers.size()) {
	}
	boolean rangeChanged;
	// When the window has moved, markers snap to their new state instead of animating.
	if (this.visibleRange[0] == windowStart && this.visibleRange[1] == windowEnd) {
	    rangeChanged = false;
	} else {
	    rangeChanged = true;
	}
	if (!animated) {
	    this.disableTransitions();
	}
	// Walks children from the end so removeView does not shift indexes that have not been visited
	// yet.
	for (int i = -1 + this.getChildCount(); i >= 0; i += -1) {
	    final PageIndicatorMarker pageIndicatorMarker =
		    (PageIndicatorMarker) this
			    .getChildAt(i);
	    final int index = this.markers
		    .indexOf(pageIndicatorMarker);
	    if (index < windowStart || index >= windowEnd) {
		this.removeView(pageIndicatorMarker);
	    }
	}
	int i = 0;
	while (i < this.markers.size()) {
	    final PageIndicatorMarker pageIndicatorMarker2 =
		    (PageIndicatorMarker) this.markers
			    .get(i);
	    if (windowStart <= i && i < windowEnd) {
		if (this.indexOfChild(pageIndicatorMarker2) < 0) {
		    // Markers are visited in ascending order, so i - windowStart is their position among
		    // the children already placed.
		    this.addView(pageIndicatorMarker2, i - windowStart);
		}
		if (i == page) {
		    pageIndicatorMarker2.setActive(rangeChanged);
		} else {
		    pageIndicatorMarker2.setInactive(rangeChanged);
		}
	    } else {
		// Markers outside the window are reset at once, so they look correct when they scroll back
		// in.
		pageIndicatorMarker2.setInactive(true);
	    }
	    ++i;
	}
	if (!animated) {
	    this.enableTransitions();
	}
	this.visibleRange[0] = windowStart;
	this.visibleRange[1] = windowEnd;
    }

    public void addMarker(final int value, final MarkerDrawables markerDrawables,
	    final boolean b) {
	// Clamps the insert position to 0..size. For example, value 9 with 3 markers appends at index
	// 3.
	final int max =
		Math.max(0, Math.min(value, this.markers.size()));
	final PageIndicatorMarker pageIndicatorMarker =
		(PageIndicatorMarker) this.inflater
			.inflate(R.layout.page_indicator_marker, this, false);
	pageIndicatorMarker.setImages(markerDrawables.activeImage,
		markerDrawables.inactiveImage);
	this.markers.add(max, pageIndicatorMarker);
	this.updateMarkers(this.activeMarker, b);
    }

    public void setActiveMarker(final int activeMarker) {
	this.activeMarker = activeMarker;
	// Always updates without layout animation.
	this.updateMarkers(this.activeMarker, false);
    }

    public void setMarkerImages() {
	if (this.markers != null) {
	    int current = R.drawable.ic_pageindicator_current;
	    int def = R.drawable.ic_pageindicator_default;
	    Iterator iterator = this.markers.iterator();
	    while (iterator.hasNext()) {
		((PageIndicatorMarker) iterator.next()).setImages(current, def);
	    }
	}
    }
}
