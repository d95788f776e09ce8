package com.telbenex.launcher.theme.base.view;

import android.view.View;

/**
 * A download starts: the progress bar, at 0, takes the control button's place.
 */
class LoadTask implements Runnable {
    final ThemeDetail detail;

    LoadTask(final ThemeDetail detail) {
	this.detail = detail;
    }

    @Override
    public void run() {
	this.detail.controlButton.setVisibility(View.GONE);
	this.detail.progressBar.setProgress(0);
	this.detail.progressBar.setVisibility(View.VISIBLE);
    }
}
