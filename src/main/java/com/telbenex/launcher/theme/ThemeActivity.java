/*
 * Builds the theme detail screen, then lays a full-screen frame over it that holds the ad loader's
 * view, and hides the preview. The dismiss callback receives that frame. finishTheme shows the
 * preview again.
 */
package com.telbenex.launcher.theme;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.telbenex.launcher.theme.base.ThemeDetailActivity;
import com.telbenex.launcher.theme.base.ThemeStatus;

/**
 * The app's start: the theme detail, under a full-screen loading view that stays until the first
 * ad is shown or has failed.
 */
public class ThemeActivity extends ThemeDetailActivity {

    ThemeAdLoader adLoader;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout layout = new FrameLayout(this);
        // Any status other than UnInstall counts as installed.
        boolean launcherInstalled = getThemeStatus() != ThemeStatus.UnInstall;
        adLoader = new ThemeAdLoader(this, launcherInstalled, getPackageName());
        layout.addView(adLoader.getAdView(), new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        addContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // The listener is set only after the ad view is in the frame that the callback receives.
        adLoader.setListener(new DismissCallback(this, layout));
        themeInfo.hidePreview();
    }

    void finishTheme() {
        themeInfo.showPreview();
    }

    @Override
    public void onBackPressed() {
        // Back is consumed whenever a second ad is shown in its place.
        if (!adLoader.tryShowSecondAd()) {
            super.onBackPressed();
        }
    }
}
