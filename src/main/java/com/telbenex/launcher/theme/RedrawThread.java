package com.telbenex.launcher.theme;

/**
 * Background loop that advances the leaf rotation about every 10 ms. It uses postInvalidate
 * because it is not on the UI thread.
 */
class RedrawThread extends Thread {
    final LoadingView view;

    RedrawThread(LoadingView view) {
        this.view = view;
    }

    @Override
    public void run() {
        while (!view.finished) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            view.advanceRotation();
            view.postInvalidate();
        }
    }
}
