/*
 * Install and update states of a theme; ThemeSetHandler compares against UnInstall.
 */
package com.telbenex.launcher.theme.base;

public enum ThemeStatus {
    UnInstall, NeedUpdate, CanApply, CanApplyWithRecommendLocker,BigThemeNeedUpdate
}
