/*
 * Draws one page-indicator dot as two stacked images, an active one and an inactive one. Their
 * alpha and scale are driven to show the selected or unselected look. setActive and setInactive
 * either jump to the end state or animate to it over 175 ms. onFinishInflate must bind both images
 * from the layout before these or setImages run.
 */
package com.telbenex.launcher.theme.base.view;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.telbenex.launcher.theme.base.R;

public class PageIndicatorMarker extends FrameLayout {
    private ImageView activeImage;
    private ImageView inactiveImage;
    private boolean selected;

    public PageIndicatorMarker(final Context context) {
	this(context, null);
    }

    public PageIndicatorMarker(final Context context, final AttributeSet attrs) {
	this(context, attrs, 0);
    }

    public PageIndicatorMarker(final Context context, final AttributeSet attrs, final int defStyle) {
	super(context, attrs, defStyle);
	this.selected = false;
    }

    /**
     * When immediate is true the state is applied at once. Otherwise it animates over 175 ms.
     */
    void setActive(boolean immediate) {
	if (immediate) {
	    // Cancels any running animation first so it cannot overwrite the values set here when it
	    // continues.
	    this.activeImage.animate()
		    .cancel();
	    this.activeImage.setAlpha(1.0f);
	    this.activeImage.setScaleX(1.0f);
	    this.activeImage.setScaleY(1.0f);
	    this.inactiveImage.animate()
		    .cancel();
	    this.inactiveImage.setAlpha(0.0f);
	} else {
	    this.activeImage.animate()
		    .alpha(1.0f)
		    .scaleX(1.0f)
		    .scaleY(1.0f)
		    .setDuration(175L)
		    .start();
	    this.inactiveImage.animate()
		    .alpha(0.0f)
		    .setDuration(175L)
		    .start();
	}
	this.selected = true;
    }

    void setImages(final int activeRes, final int inactiveRes) {
	final Resources resources = this.getResources();
	this.activeImage.setImageDrawable(resources.getDrawable(activeRes));
	this.inactiveImage.setImageDrawable(resources.getDrawable(inactiveRes));
    }

    void setInactive(boolean immediate) {
	if (immediate) {
	    this.inactiveImage.animate()
		    .cancel();
	    this.inactiveImage.setAlpha(1.0f);
	    this.activeImage.animate()
		    .cancel();
	    this.activeImage.setAlpha(0.0f);
	    // Inactive look: the active image fades out and shrinks to half size while the inactive
	    // image is fully opaque.
	    this.activeImage.setScaleX(0.5f);
	    this.activeImage.setScaleY(0.5f);
	} else {
	    this.inactiveImage.animate()
		    .alpha(1.0f)
		    .setDuration(175L)
		    .start();
	    this.activeImage.animate()
		    .alpha(0.0f)
		    .scaleX(0.5f)
		    .scaleY(0.5f)
		    .setDuration(175L)
		    .start();
	}
	this.selected = false;
    }

    @Override
    protected void onFinishInflate() {
	// Both ids must exist in the inflated layout, because the other methods use these fields
	// without null checks.
	this.activeImage = (ImageView) this.findViewById(R.id.active);
	this.inactiveImage = (ImageView) this.findViewById(R.id.inactive);
    }
}
