/*
 * Image page that scales its bitmap to fit inside the view, centered with its aspect ratio kept.
 * setBitmap only forwards to setImageBitmap.
 */
package com.telbenex.launcher.theme.base.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

/**
 * One full-screen page of the image gallery.
 */
public class ThemeImageView extends ImageView {
    public ThemeImageView(final Context context) {
	super(context);
	this.setScaleType(ScaleType.FIT_CENTER);
    }

    public void setBitmap(final Bitmap bitmap) {
	this.setImageBitmap(bitmap);
    }
}
