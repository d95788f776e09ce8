package com.telbenex.launcher.theme;

import android.animation.ValueAnimator;

/**
 * Copies the first animator's value, 0 to 0.8, into the view's bar progress.
 */
class ProgressListener implements ValueAnimator.AnimatorUpdateListener {
    final LoadingView view;

    ProgressListener(LoadingView view) {
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        view.progress = Float.parseFloat(animation.getAnimatedValue().toString());
    }
}
