/*
 * Callback that ThemeImageGallery invokes when a page image is tapped.
 */
package com.telbenex.launcher.theme.base;

public interface ImageClickListener {
    public void onImageClick();
}
