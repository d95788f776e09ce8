package com.telbenex.launcher.theme.base.view;

/**
 * The two drawable ids of a page marker.
 */
public class MarkerDrawables {
    int activeImage;
    int inactiveImage;

    public MarkerDrawables(int activeImage, int inactiveImage) {
	this.activeImage = activeImage;
	this.inactiveImage = inactiveImage;
    }
}
