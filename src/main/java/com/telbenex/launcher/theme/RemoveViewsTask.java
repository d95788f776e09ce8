package com.telbenex.launcher.theme;

/**
 * Deferred teardown posted by DismissCallback.onShown. It repeats the same steps as onClosed.
 */
class RemoveViewsTask implements Runnable {
    final DismissCallback outer;

    RemoveViewsTask(DismissCallback outer) {
        this.outer = outer;
    }

    @Override
    public void run() {
        outer.activity.finishTheme();
        outer.layout.removeAllViews();
    }
}
