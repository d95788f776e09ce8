package com.telbenex.launcher.theme;

import android.widget.FrameLayout;

/**
 * Every ad outcome finishes the theme and clears the layout. After a shown ad, this teardown waits
 * 300 ms on the layout's queue.
 */
class DismissCallback implements ThemeAdCallback {
    final ThemeActivity activity;
    final FrameLayout layout;

    DismissCallback(ThemeActivity activity, FrameLayout layout) {
        this.activity = activity;
        this.layout = layout;
    }

    @Override
    public void onShown() {
        layout.postDelayed(new RemoveViewsTask(this), 300);
    }

    @Override
    public void onClosed() {
        activity.finishTheme();
        layout.removeAllViews();
    }

    @Override
    public void onFailed() {
        activity.finishTheme();
        layout.removeAllViews();
    }
}
