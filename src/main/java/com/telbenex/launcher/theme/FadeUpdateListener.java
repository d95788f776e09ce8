package com.telbenex.launcher.theme;

import android.animation.ValueAnimator;

/**
 * Copies the exit animator's value, 0.8 to 1.0, into the view's bar progress.
 */
class FadeUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final LoadingView view;

    FadeUpdateListener(LoadingView view) {
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        view.progress = Float.parseFloat(animation.getAnimatedValue().toString());
    }
}
