package com.telbenex.launcher.theme;

import android.animation.Animator;

class ExitAnimatorListener implements Animator.AnimatorListener {
    final LoadingView view;
    final OnFinishListener callback;

    ExitAnimatorListener(LoadingView view, OnFinishListener callback) {
        this.view = view;
        this.callback = callback;
    }

    @Override
    public void onAnimationStart(Animator animation) {

    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (callback != null)
            callback.onFinish();
        view.finished = true;
    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
}
