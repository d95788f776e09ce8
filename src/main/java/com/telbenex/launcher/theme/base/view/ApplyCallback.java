/*
 * Relays each page change from the presenter to the detail's indicator, so the active marker
 * follows the preview page shown.
 */
package com.telbenex.launcher.theme.base.view;

import com.telbenex.launcher.theme.base.presenter.ThemePresenter;

/**
 * Moves the page indicator with the preview's page.
 */
class ApplyCallback implements ThemePresenter.Callback {
    final ThemeDetail detail;

    ApplyCallback(final ThemeDetail detail) {
	this.detail = detail;
    }

    @Override
    public void onPageChanged(final int page) {
	this.detail.indicator.setActiveMarker(page);
    }
}
