/*
 * Notifications from the loader when the loading view exits after the first ad's outcome.
 */
package com.telbenex.launcher.theme;

public interface ThemeAdCallback {
    /**
     * 广告开始展示
     */
    public void onShown();

    /**
     * 第一个广告加载失败
     */
    public void onClosed();

    /**
     * 第一个广告加载超时
     */
    public void onFailed();
}
