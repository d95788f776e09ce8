/*
 * A plain FrameLayout for the preview engine's view, inflatable from XML through its two-argument
 * constructor.
 */
package com.telbenex.launcher.theme.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Holds the preview engine's view.
 */
public class PreviewFrameLayout extends FrameLayout {
    public PreviewFrameLayout(final Context context, final AttributeSet set) {
	super(context, set);
    }
}
