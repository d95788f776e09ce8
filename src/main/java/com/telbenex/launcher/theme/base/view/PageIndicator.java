/*
 * Shows a row of page markers, at most windowSize of them, centered on the current page as far as
 * the ends allow. markers holds every marker in order, while the child views are only those inside
 * the visible window. updateMarkers recomputes that window, removes and inserts children to match
 * it, and sets each marker active or inactive. addMarker and setActiveMarker both end in
 * updateMarkers, so the window and marker states follow every change.
 */
package com.telbenex.launcher.theme.base.view;

import android.animation.LayoutTransition;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.telbenex.launcher.theme.base.R;

import java.util.ArrayList;
import java.util.Iterator;

public class PageIndicator extends LinearLayout {
    /**
     * Last applied window as [start, end) with end exclusive; comparing the new window against it
     * decides whether marker states animate.
     */
    private int[] visibleRange = new int[2];
    private int activeMarker;
    private ArrayList markers = new ArrayList();
    private LayoutInflater inflater;
    private int windowSize;

    public PageIndicator(final Context context) {
	this(context, null);
    }

    public PageIndicator(final Context context, final AttributeSet attrs) {
	this(context, attrs, 0);
    }

    public PageIndicator(final Context context, final AttributeSet attrs, final int defStyle) {
	super(context, attrs, defStyle);
	final TypedArray attributes =
		context.obtainStyledAttributes(attrs,
			R.styleable.PageIndicator, defStyle, 0);
	this.windowSize =
		attributes.getInteger(
			R.styleable.PageIndicator_windowSize, 15);
	this.visibleRange[0] = 0;
	this.visibleRange[1] = 0;
	this.inflater = LayoutInflater.from(context);
	attributes.recycle();
	// Needs a LayoutTransition already set on this layout; 175 ms matches the marker animations.
	this.getLayoutTransition()
		.setDuration(175L);
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    private void disableTransitions() {
	if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
	    final LayoutTransition layoutTransition =
		    this.getLayoutTransition();
	    layoutTransition.disableTransitionType(LayoutTransition.APPEARING);
	    layoutTransition.disableTransitionType(LayoutTransition.DISAPPEARING);
	    layoutTransition.disableTransitionType(LayoutTransition.CHANGE_APPEARING);
	    layoutTransition.disableTransitionType(LayoutTransition.CHANGE_DISAPPEARING);
	}
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    private void enableTransitions() {
	if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
	    final LayoutTransition layoutTransition =
		    this.getLayoutTransition();
	    layoutTransition.enableTransitionType(LayoutTransition.APPEARING);
	    layoutTransition.enableTransitionType(LayoutTransition.DISAPPEARING);
	    layoutTransition.enableTransitionType(LayoutTransition.CHANGE_APPEARING);
	    layoutTransition.enableTransitionType(LayoutTransition.CHANGE_DISAPPEARING);
	}
    }

    void updateMarkers(int page, boolean animated) {
	// A negative page only logs a stack trace; firstIndex then clamps to 0 and no marker matches
	// the page.
	if (page < 0) {
	    new Throwable().printStackTrace();
	}
	final int visibleCount =
		Math.min(this.markers.size(), this.windowSize);
	final int halfCount = visibleCount / 2;
	// With 20 markers and window 15, page 10 gives firstIndex 3, end 18 and start 3; page 18 gives
	// firstIndex 11, end clamped to 20 and start 5, so the window shifts back to stay full.
	final int firstIndex =
		Math.max(0, page - halfCount);
	final int windowEnd =
		Math.min(this.markers.size(), firstIndex + this.windowSize);
	final int windowStart =
		windowEnd - Math.min(this.markers.size(), visibleCount);
	boolean rangeChanged;
	// An unchanged window lets the active state animate, while a moved one applies every marker
	// state immediately.
	if (this.visibleRange[0] == windowStart && this.visibleRange[1] == windowEnd) {
	    rangeChanged = false;
	} else {
	    rangeChanged = true;
	}
	if (!animated) {
	    this.disableTransitions();
	}
	// Walks backwards so removing a child does not shift the indices still to visit.
	for (int i = this.getChildCount() - 1; i >= 0; --i) {
	    final PageIndicatorMarker marker =
		    (PageIndicatorMarker) this
			    .getChildAt(i);
	    final int index = this.markers
		    .indexOf(marker);
	    if (index < windowStart || index >= windowEnd) {
		this.removeView(marker);
	    }
	}
	int i = 0;
	while (i < this.markers.size()) {
	    final PageIndicatorMarker marker =
		    (PageIndicatorMarker) this.markers
			    .get(i);
	    if (windowStart <= i && i < windowEnd) {
		if (this.indexOfChild(marker) < 0) {
		    // Inserting at i - windowStart keeps the child order equal to the marker order.
		    this.addView(marker, i - windowStart);
		}
		if (i == page) {
		    marker.setActive(rangeChanged);
		} else {
		    marker.setInactive(rangeChanged);
		}
	    } else {
		// Markers outside the window are reset immediately, so a marker re-entering the window
		// starts from the inactive look.
		marker.setInactive(true);
	    }
	    ++i;
	}
	// Restores the transitions that were disabled above for a non-animated pass.
	if (!animated) {
	    this.enableTransitions();
	}
	this.visibleRange[0] = windowStart;
	this.visibleRange[1] = windowEnd;
    }

    public void addMarker(final int index, final MarkerDrawables markerDrawables,
	    final boolean animated) {
	// Clamps the insert position to 0..size. For example, index 9 with 3 markers appends at index
	// 3.
	final int position =
		Math.max(0, Math.min(index, this.markers.size()));
	// Inflated without attaching; only updateMarkers adds it as a child, at its window position.
	final PageIndicatorMarker marker =
		(PageIndicatorMarker) this.inflater
			.inflate(R.layout.page_indicator_marker, this, false);
	marker.setImages(markerDrawables.activeImage,
		markerDrawables.inactiveImage);
	this.markers.add(position, marker);
	// activeMarker is an index and is not adjusted, so an insert at or before it moves the
	// highlight to the marker now at that index.
	this.updateMarkers(this.activeMarker, animated);
    }

    public void setActiveMarker(final int activeMarker) {
	this.activeMarker = activeMarker;
	// Always non-animated, so layout transitions are off for this pass.
	this.updateMarkers(this.activeMarker, false);
    }

    public void setMarkerImages() {
	if (this.markers != null) {
	    // Resets every marker to the default drawables, replacing any images given through
	    // addMarker.
	    int current = R.drawable.ic_pageindicator_current;
	    int def = R.drawable.ic_pageindicator_default;
	    Iterator iterator = this.markers.iterator();
	    while (iterator.hasNext()) {
		((PageIndicatorMarker) iterator.next()).setImages(current, def);
	    }
	}
    }
}
