/*
 * Forwards image taps from the gallery to the activity's onImageClicked.
 */
package com.telbenex.launcher.theme.base;

class ImageClickBridge implements ImageClickListener{

    final ThemeDetailActivity activity;

    ImageClickBridge(ThemeDetailActivity a){
        activity=a;
    }

    @Override
    public void onImageClick() {
        activity.onImageClicked();
    }

}
