package com.telbenex.launcher.theme.base.view;

import android.view.View;

/**
 * A download ends: the control button comes back in place of the progress bar.
 */
class RefreshTask implements Runnable {
    final ThemeDetail detail;

    RefreshTask(final ThemeDetail detail) {
	this.detail = detail;
    }

    @Override
    public void run() {
	this.detail.progressBar.setVisibility(View.GONE);
	this.detail.controlButton.setVisibility(View.VISIBLE);
    }
}
