/*
 * Holds one progress value and applies it to the detail's progress bar when run.
 */
package com.telbenex.launcher.theme.base.view;

/**
 * Moves the download's progress bar.
 */
class UpdateTask implements Runnable {
    final ThemeDetail detail;
    final int progress;

    UpdateTask(final ThemeDetail detail, final int progress) {
	this.detail = detail;
	this.progress = progress;
    }

    @Override
    public void run() {
	this.detail.progressBar.setProgress(this.progress);
    }
}
